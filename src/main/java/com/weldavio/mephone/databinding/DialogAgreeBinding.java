/*
 * Inflates the dialog_agree layout and binds its LinearLayout root, two buttons and a description
 * text view. Both inflate overloads call bind. bind looks up the three children in order and
 * passes them to the private constructor only if all are present. If one is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;

public final class DialogAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is assigned once in the constructor and never replaced, so references held by
   * callers stay valid for the binding's lifetime.
   */
  @NonNull
  public final Button btAgree;

  @NonNull
  public final Button btDisagree;

  @NonNull
  public final TextView tvDesc;

  private DialogAgreeBinding(@NonNull LinearLayout rootView, @NonNull Button btAgree,
      @NonNull Button btDisagree, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.btDisagree = btDisagree;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the addView step below does that, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bt_agree;
      Button btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.bt_disagree;
      Button btDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btDisagree == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Casting to LinearLayout means the layout's root element must be a LinearLayout or this
      // throws ClassCastException.
      return new DialogAgreeBinding((LinearLayout) rootView, btAgree, btDisagree, tvDesc);
    }
    // Runs only after a break; if bt_agree and tv_desc are both missing, bt_agree is reported
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
