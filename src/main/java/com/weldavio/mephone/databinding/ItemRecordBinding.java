/*
 * Binds item_record, a LinearLayout row with a plain View line and three text views:
 * item_mine_phone, item_other_phone and item_time. inflate creates the row and passes it to bind,
 * which checks each child by id before the constructor stores them. After that the holder is
 * immutable, and getRoot returns the same row.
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

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so a widget of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemMinePhone;

  @NonNull
  public final TextView itemOtherPhone;

  @NonNull
  public final TextView itemTime;

  private ItemRecordBinding(@NonNull LinearLayout rootView, @NonNull View itemLine,
      @NonNull TextView itemMinePhone, @NonNull TextView itemOtherPhone,
      @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.itemMinePhone = itemMinePhone;
    this.itemOtherPhone = itemOtherPhone;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this row, not the parent; bind relies on that.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_mine_phone;
      TextView itemMinePhone = ViewBindings.findChildViewById(rootView, id);
      if (itemMinePhone == null) {
        break missingId;
      }

      id = R.id.item_other_phone;
      TextView itemOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemOtherPhone == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // All four lookups have passed, in the order line, mine phone, other phone, time. A failure
      // in any of them throws and names that id instead.
      return new ItemRecordBinding((LinearLayout) rootView, itemLine, itemMinePhone, itemOtherPhone,
          itemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
