/*
 * Binds the activity_select layout's search EditText, back image button, search container,
 * RecyclerView and title TextView to final fields under a RelativeLayout root. Callers inflate
 * through either inflate overload, which adds the root to parent when asked and then calls bind.
 * bind resolves the five ids in order and constructs the binding only if none is missing.
 * Otherwise it throws with the first absent id's name.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;

public final class ActivitySelectBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageButton igbBack;

  /**
   * A LinearLayout inside the tree, separate from the root, which here is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind after every lookup has succeeded, so all five fields are
   * non-null.
   */
  private ActivitySelectBinding(@NonNull RelativeLayout rootView, @NonNull EditText edSearch,
      @NonNull ImageButton igbBack, @NonNull LinearLayout linSearch,
      @NonNull RecyclerView recycle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.igbBack = igbBack;
    this.linSearch = linSearch;
    this.recycle = recycle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; parent, when given, only supplies layout parameters until addView
    // below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.igb_back;
      ImageButton igbBack = ViewBindings.findChildViewById(rootView, id);
      if (igbBack == null) {
        break missingId;
      }

      // lin_search is checked third, so if it and tv_title were both absent the message would name
      // lin_search.
      id = R.id.lin_search;
      LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
      if (linSearch == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all five views found; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ActivitySelectBinding((RelativeLayout) rootView, edSearch, igbBack, linSearch,
          recycle, tvTitle);
    }
    // Builds the message from the failing id's full resource name, not the raw int, so the missing
    // view can be read off directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
