/*
 * Binds the activity_prologue layout's back image button and an OnOffView to final fields under a
 * RelativeLayout root. inflate inflates the layout, adds it to parent when asked, and calls bind.
 * bind finds igb_back and then is_open, and throws naming the first one missing.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;
import com.weldavio.mephone.view.OnOffView;

public final class ActivityPrologueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton igbBack;

  @NonNull
  public final OnOffView isOpen;

  /**
   * Called only from bind once both views are found, so neither field is ever null.
   */
  private ActivityPrologueBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton igbBack, @NonNull OnOffView isOpen) {
    this.rootView = rootView;
    this.igbBack = igbBack;
    this.isOpen = isOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrologueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrologueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, if given, only shapes the root's layout parameters until
    // addView below, which needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_prologue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrologueBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.igb_back;
      ImageButton igbBack = ViewBindings.findChildViewById(rootView, id);
      if (igbBack == null) {
        break missingId;
      }

      id = R.id.is_open;
      OnOffView isOpen = ViewBindings.findChildViewById(rootView, id);
      if (isOpen == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top element is another class throws
      // ClassCastException here.
      return new ActivityPrologueBinding((RelativeLayout) rootView, igbBack, isOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
