/*
 * Inflates the dialog_select_quick layout and binds its LinearLayout root, a RecyclerView and a
 * title text view. Every path to an instance runs through bind. bind builds the binding only when
 * both children are found under the root, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;

public final class DialogSelectQuickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView, so the view with id dg_recycle must be a RecyclerView or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView dgRecycle;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectQuickBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dgRecycle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dgRecycle = dgRecycle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true, the addView below adds the root
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_select_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectQuickBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dg_recycle;
      RecyclerView dgRecycle = ViewBindings.findChildViewById(rootView, id);
      if (dgRecycle == null) {
        break missingId;
      }

      // The lookup is scoped to rootView, so the tv_title id also used by the web layout's binding
      // does not clash.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new DialogSelectQuickBinding((LinearLayout) rootView, dgRecycle, tvTitle);
    }
    // If both children are missing, dg_recycle is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
