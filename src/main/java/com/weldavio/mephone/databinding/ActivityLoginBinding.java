/*
 * Binds the views of the activity_login layout to typed final fields, so callers reach them
 * without their own lookups. Both inflate overloads inflate the layout and end in bind; a caller
 * with an already inflated view can call bind directly. bind looks up twelve required ids in a
 * fixed order. It builds the object through the private constructor only when every lookup
 * succeeds, and otherwise throws naming the first id it could not find. getRoot returns the
 * LinearLayout that all the fields sit under.
 */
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
 * Instances come only from bind, so every public field holds a non-null view found under the same
 * root.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the passed view to LinearLayout, so a
   * root of another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btWechatLogin;

  @NonNull
  public final EditText edAccount;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final ImageView igLogo;

  @NonNull
  public final ImageButton igbAgree;

  @NonNull
  public final ImageButton igbBack;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Private so that only bind can create a binding, after it has checked each view; the
   * constructor itself stores the references without further checks.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin,
      @NonNull Button btWechatLogin, @NonNull EditText edAccount, @NonNull EditText edCode,
      @NonNull ImageView igLogo, @NonNull ImageButton igbAgree, @NonNull ImageButton igbBack,
      @NonNull TextView tvAgreement, @NonNull TextView tvArea, @NonNull TextView tvCustomer,
      @NonNull TextView tvPrivacy, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btWechatLogin = btWechatLogin;
    this.edAccount = edAccount;
    this.edCode = edCode;
    this.igLogo = igLogo;
    this.igbAgree = igbAgree;
    this.igbBack = igbBack;
    this.tvAgreement = tvAgreement;
    this.tvArea = tvArea;
    this.tvCustomer = tvCustomer;
    this.tvPrivacy = tvPrivacy;
    this.tvSendCode = tvSendCode;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, leaving the caller to place the
   * returned root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false; parent is passed only so the inflater can build
    // the root's layout parameters from it, and attaching is done just below by addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids; the lookups follow field order, so
   * with both ed_account and tv_privacy absent the message names ed_account.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_wechat_login;
      Button btWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (btWechatLogin == null) {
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

      id = R.id.igb_agree;
      ImageButton igbAgree = ViewBindings.findChildViewById(rootView, id);
      if (igbAgree == null) {
        break missingId;
      }

      id = R.id.igb_back;
      ImageButton igbBack = ViewBindings.findChildViewById(rootView, id);
      if (igbBack == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ActivityLoginBinding((LinearLayout) rootView, btLogin, btWechatLogin, edAccount,
          edCode, igLogo, igbAgree, igbBack, tvAgreement, tvArea, tvCustomer, tvPrivacy,
          tvSendCode);
    }
    // getResourceName turns the int id into its full name, such as
    // com.weldavio.mephone:id/bt_login, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull result of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
