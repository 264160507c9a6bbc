/*
 * Inflates the activity_set_phone layout and holds typed references to its RelativeLayout root, a
 * back image button and three text views. Both inflate overloads finish in bind, which looks up
 * each child by id and then calls the private constructor. An instance therefore exists only when
 * every required view was found. A missing view ends construction with a NullPointerException that
 * names the first absent id.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;

public final class ActivitySetPhoneBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton igbBack;

  @NonNull
  public final TextView tvCommunicate;

  @NonNull
  public final TextView tvPrologue;

  @NonNull
  public final TextView tvQuick;

  private ActivitySetPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton igbBack, @NonNull TextView tvCommunicate,
      @NonNull TextView tvPrologue, @NonNull TextView tvQuick) {
    this.rootView = rootView;
    this.igbBack = igbBack;
    this.tvCommunicate = tvCommunicate;
    this.tvPrologue = tvPrologue;
    this.tvQuick = tvQuick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters here; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_set_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.igb_back;
      ImageButton igbBack = ViewBindings.findChildViewById(rootView, id);
      if (igbBack == null) {
        break missingId;
      }

      id = R.id.tv_communicate;
      TextView tvCommunicate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunicate == null) {
        break missingId;
      }

      id = R.id.tv_prologue;
      TextView tvPrologue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrologue == null) {
        break missingId;
      }

      id = R.id.tv_quick;
      TextView tvQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvQuick == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivitySetPhoneBinding((RelativeLayout) rootView, igbBack, tvCommunicate,
          tvPrologue, tvQuick);
    }
    // Reached only through a break, with id still holding the failed lookup; if tv_prologue and
    // tv_quick are both missing, the message names tv_prologue because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
