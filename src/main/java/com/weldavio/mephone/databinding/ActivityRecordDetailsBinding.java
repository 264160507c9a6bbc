/*
 * Binds the activity_record_details layout's back image button, RecyclerView and two language
 * TextViews to final fields under a LinearLayout root. inflate creates the root and optionally
 * adds it to parent, then delegates to bind. bind looks up the four ids in a fixed order. It
 * builds the binding if all are present and otherwise throws naming the first one missing.
 */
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

public final class ActivityRecordDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton igbBack;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvMineLan;

  @NonNull
  public final TextView tvOtherLan;

  /**
   * Only bind reaches this, once each of the four views has been found.
   */
  private ActivityRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton igbBack, @NonNull RecyclerView recycle, @NonNull TextView tvMineLan,
      @NonNull TextView tvOtherLan) {
    this.rootView = rootView;
    this.igbBack = igbBack;
    this.recycle = recycle;
    this.tvMineLan = tvMineLan;
    this.tvOtherLan = tvOtherLan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater; parent only provides layout parameters, and
    // addView below attaches the root when the flag is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Order of checks is igb_back, recycle, tv_mine_lan, tv_other_lan; if recycle and
      // tv_other_lan were both missing, the message would name recycle.
      id = R.id.igb_back;
      ImageButton igbBack = ViewBindings.findChildViewById(rootView, id);
      if (igbBack == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_mine_lan;
      TextView tvMineLan = ViewBindings.findChildViewById(rootView, id);
      if (tvMineLan == null) {
        break missingId;
      }

      id = R.id.tv_other_lan;
      TextView tvOtherLan = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLan == null) {
        break missingId;
      }

      // All four views were found; a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      return new ActivityRecordDetailsBinding((LinearLayout) rootView, igbBack, recycle, tvMineLan,
          tvOtherLan);
    }
    // Converts the failing int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
