package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;

/**
 * Holds the activity_bind root and its required children bt_bind, ed_account, ed_code, ig_logo,
 * igb_back, tv_area and tv_send_code.
 */
public final class ActivityBindBinding implements ViewBinding {
  /**
   * Never null: bind throws before the constructor is reached if any of the seven children is
   * missing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBind;

  @NonNull
  public final EditText edAccount;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final ImageView igLogo;

  @NonNull
  public final ImageButton igbBack;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Private, so only bind creates a binding, and only with every view found.
   */
  private ActivityBindBinding(@NonNull LinearLayout rootView, @NonNull Button btBind,
      @NonNull EditText edAccount, @NonNull EditText edCode, @NonNull ImageView igLogo,
      @NonNull ImageButton igbBack, @NonNull TextView tvArea, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.btBind = btBind;
    this.edAccount = edAccount;
    this.edCode = edCode;
    this.igLogo = igLogo;
    this.igbBack = igbBack;
    this.tvArea = tvArea;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; adding to parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A labelled block: each break skips to the code after it, with id still holding the view that
    // was not found.
    missingId: {
      id = R.id.bt_bind;
      // Only views under the root are searched, not the root itself. If an id appears twice, the
      // first match in child order wins.
      Button btBind = ViewBindings.findChildViewById(rootView, id);
      if (btBind == null) {
        break missingId;
      }

      id = R.id.ed_account;
      EditText edAccount = ViewBindings.findChildViewById(rootView, id);
      if (edAccount == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ig_logo;
      ImageView igLogo = ViewBindings.findChildViewById(rootView, id);
      if (igLogo == null) {
        break missingId;
      }

      id = R.id.igb_back;
      ImageButton igbBack = ViewBindings.findChildViewById(rootView, id);
      if (igbBack == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type.
      return new ActivityBindBinding((LinearLayout) rootView, btBind, edAccount, edCode, igLogo,
          igbBack, tvArea, tvSendCode);
    }
    // Reached only when a required child is missing; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // It throws rather than returning null, so a partial binding never reaches a caller. For
    // example, the message ends in com.weldavio.mephone:id/bt_bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
