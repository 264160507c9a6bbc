/*
 * Binds the item_call_message layout: a LinearLayout root holding two LinearLayout groups, named
 * mine and other, each with an original and a translated TextView. inflate builds the tree and
 * passes it to bind, which resolves all six children by id. bind constructs the holder only when
 * every child is present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;

public final class ItemCallMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired with itemLinOther; the binding exposes both groups and leaves any choice of which to
   * show to its caller.
   */
  @NonNull
  public final LinearLayout itemLinMine;

  @NonNull
  public final LinearLayout itemLinOther;

  @NonNull
  public final TextView itemMineOriginal;

  @NonNull
  public final TextView itemMineTranslate;

  @NonNull
  public final TextView itemOtherOriginal;

  @NonNull
  public final TextView itemOtherTranslate;

  private ItemCallMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLinMine,
      @NonNull LinearLayout itemLinOther, @NonNull TextView itemMineOriginal,
      @NonNull TextView itemMineTranslate, @NonNull TextView itemOtherOriginal,
      @NonNull TextView itemOtherTranslate) {
    this.rootView = rootView;
    this.itemLinMine = itemLinMine;
    this.itemLinOther = itemLinOther;
    this.itemMineOriginal = itemMineOriginal;
    this.itemMineTranslate = itemMineTranslate;
    this.itemOtherOriginal = itemOtherOriginal;
    this.itemOtherTranslate = itemOtherTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the item root rather than the parent; the
    // parent only contributes its layout params to the root.
    View root = inflater.inflate(R.layout.item_call_message, parent, false);
    // With attachToParent true and a null parent, this addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the fields' alphabetical order, so with item_mine_translate and
    // item_lin_other both absent, item_lin_other is reported.
    missingId: {
      id = R.id.item_lin_mine;
      LinearLayout itemLinMine = ViewBindings.findChildViewById(rootView, id);
      if (itemLinMine == null) {
        break missingId;
      }

      id = R.id.item_lin_other;
      LinearLayout itemLinOther = ViewBindings.findChildViewById(rootView, id);
      if (itemLinOther == null) {
        break missingId;
      }

      id = R.id.item_mine_original;
      TextView itemMineOriginal = ViewBindings.findChildViewById(rootView, id);
      if (itemMineOriginal == null) {
        break missingId;
      }

      id = R.id.item_mine_translate;
      TextView itemMineTranslate = ViewBindings.findChildViewById(rootView, id);
      if (itemMineTranslate == null) {
        break missingId;
      }

      id = R.id.item_other_original;
      TextView itemOtherOriginal = ViewBindings.findChildViewById(rootView, id);
      if (itemOtherOriginal == null) {
        break missingId;
      }

      id = R.id.item_other_translate;
      TextView itemOtherTranslate = ViewBindings.findChildViewById(rootView, id);
      if (itemOtherTranslate == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view; the cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItemCallMessageBinding((LinearLayout) rootView, itemLinMine, itemLinOther,
          itemMineOriginal, itemMineTranslate, itemOtherOriginal, itemOtherTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
