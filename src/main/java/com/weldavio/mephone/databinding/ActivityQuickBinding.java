/*
 * Binds the activity_quick layout's add button, content EditText, back image button and
 * RecyclerView to final fields under a RelativeLayout root. The two inflate overloads inflate the
 * layout, optionally attach it, and pass it to bind. bind checks the four ids in order, and the
 * private constructor runs only when all of them are present. A missing view stops bind with an
 * exception naming that id.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;

/**
 * Public fields are final and set once from bind, so they keep pointing at the views of the root
 * they were bound from.
 */
public final class ActivityQuickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final ImageButton igbBack;

  @NonNull
  public final RecyclerView recycleQuick;

  private ActivityQuickBinding(@NonNull RelativeLayout rootView, @NonNull Button btAdd,
      @NonNull EditText edContent, @NonNull ImageButton igbBack,
      @NonNull RecyclerView recycleQuick) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.edContent = edContent;
    this.igbBack = igbBack;
    this.recycleQuick = recycleQuick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and then adds the root to parent itself when attachToParent is
    // true; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // bt_add is checked first, so with it and recycle_quick both absent the message names
      // bt_add.
      id = R.id.bt_add;
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.igb_back;
      ImageButton igbBack = ViewBindings.findChildViewById(rootView, id);
      if (igbBack == null) {
        break missingId;
      }

      id = R.id.recycle_quick;
      RecyclerView recycleQuick = ViewBindings.findChildViewById(rootView, id);
      if (recycleQuick == null) {
        break missingId;
      }

      // Every lookup has succeeded by here; the cast requires the root to be a RelativeLayout.
      return new ActivityQuickBinding((RelativeLayout) rootView, btAdd, edContent, igbBack,
          recycleQuick);
    }
    // getResourceName gives the full name of the id that failed, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
