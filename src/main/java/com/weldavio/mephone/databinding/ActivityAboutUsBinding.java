package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;

/**
 * Holds the activity_about_us root and its required children ig_logo, igb_back and tv_version.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Never null: bind throws before the constructor is reached if any child is missing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igLogo;

  @NonNull
  public final ImageButton igbBack;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so only bind creates a binding, and only with every view found.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView igLogo,
      @NonNull ImageButton igbBack, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.igLogo = igLogo;
    this.igbBack = igbBack;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; adding to parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ig_logo;
      // Only views under the root are searched, not the root itself. A root that is not a
      // ViewGroup finds nothing.
      ImageView igLogo = ViewBindings.findChildViewById(rootView, id);
      if (igLogo == null) {
        break missingId;
      }

      id = R.id.igb_back;
      ImageButton igbBack = ViewBindings.findChildViewById(rootView, id);
      if (igbBack == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type.
      return new ActivityAboutUsBinding((LinearLayout) rootView, igLogo, igbBack, tvVersion);
    }
    // Reached only when a required child is missing; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // It throws rather than returning null, so a partial binding never reaches a caller. For
    // example, the message ends in com.weldavio.mephone:id/ig_logo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
