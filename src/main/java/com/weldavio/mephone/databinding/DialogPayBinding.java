/*
 * Inflates the dialog_pay layout and binds its LinearLayout root and two LinearLayout children for
 * the ali and wechat options. Each inflate overload hands the new view to bind. bind looks up both
 * children and builds the binding only if both exist. Otherwise it throws a NullPointerException
 * naming the first one missing.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both children are typed as LinearLayout, so a view with either id of another class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout linPayAli;

  @NonNull
  public final LinearLayout linPayWechat;

  private DialogPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linPayAli,
      @NonNull LinearLayout linPayWechat) {
    this.rootView = rootView;
    this.linPayAli = linPayAli;
    this.linPayWechat = linPayWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the conditional addView below does, and it needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.lin_pay_ali;
      LinearLayout linPayAli = ViewBindings.findChildViewById(rootView, id);
      if (linPayAli == null) {
        break missingId;
      }

      id = R.id.lin_pay_wechat;
      LinearLayout linPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (linPayWechat == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a LinearLayout.
      return new DialogPayBinding((LinearLayout) rootView, linPayAli, linPayWechat);
    }
    // If both children are missing, lin_pay_ali is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
