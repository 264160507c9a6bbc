package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;

/**
 * Holds the activity_add_point root and its required children igb_back, recycle and tv_point.
 */
public final class ActivityAddPointBinding implements ViewBinding {
  /**
   * Never null: bind throws before the constructor is reached if any child is missing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton igbBack;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvPoint;

  /**
   * Private, so only bind creates a binding, and only with every view found.
   */
  private ActivityAddPointBinding(@NonNull LinearLayout rootView, @NonNull ImageButton igbBack,
      @NonNull RecyclerView recycle, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.igbBack = igbBack;
    this.recycle = recycle;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; adding to parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_point, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPointBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.igb_back;
      // Only views under the root are searched, not the root itself. A root that is not a
      // ViewGroup finds nothing.
      ImageButton igbBack = ViewBindings.findChildViewById(rootView, id);
      if (igbBack == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type.
      return new ActivityAddPointBinding((LinearLayout) rootView, igbBack, recycle, tvPoint);
    }
    // Reached only when a required child is missing; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // It throws rather than returning null, so a partial binding never reaches a caller. For
    // example, the message ends in com.weldavio.mephone:id/recycle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
