/*
 * Binds the activity_main layout's FrameLayout named fragment, an image button and two radio
 * buttons to final fields. Each inflate overload inflates the layout without attaching it,
 * optionally adds it to parent, and hands it to bind. bind looks up the four ids in order and
 * either builds the binding or throws naming the first id that is absent. getRoot returns the
 * LinearLayout root.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts to LinearLayout, so the layout's top element must be of
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageButton igbMain;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbRecord;

  /**
   * Only bind calls this, after each view has been found, which is what lets the fields be
   * non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragment,
      @NonNull ImageButton igbMain, @NonNull RadioButton rbMine, @NonNull RadioButton rbRecord) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.igbMain = igbMain;
    this.rbMine = rbMine;
    this.rbRecord = rbRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the root itself; a true flag
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.igb_main;
      ImageButton igbMain = ViewBindings.findChildViewById(rootView, id);
      if (igbMain == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_record;
      RadioButton rbRecord = ViewBindings.findChildViewById(rootView, id);
      if (rbRecord == null) {
        break missingId;
      }

      // Needs fragment, igb_main, rb_mine and rb_record all present; with rb_mine and rb_record
      // both absent, the message names rb_mine because it is checked first.
      return new ActivityMainBinding((LinearLayout) rootView, fragment, igbMain, rbMine, rbRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
