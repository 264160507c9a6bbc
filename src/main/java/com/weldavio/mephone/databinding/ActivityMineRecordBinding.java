/*
 * Holds typed references to the views of the activity_mine_record layout: a back image button, a
 * RecyclerView, a SmartRefreshLayout and a title TextView. Inflation goes through inflate, which
 * may add the root to a parent before delegating to bind. bind resolves the four ids in turn and
 * returns an instance only when all of them exist. Otherwise it throws with the name of the first
 * missing id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weldavio.mephone.R;

public final class ActivityMineRecordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; stored as LinearLayout because bind casts the passed view to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton igbBack;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ActivityMineRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton igbBack, @NonNull RecyclerView recycle,
      @NonNull SmartRefreshLayout smRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.igbBack = igbBack;
    this.recycle = recycle;
    this.smRefresh = smRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; parent only supplies layout parameters, and
    // the root is added afterwards when the flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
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

      id = R.id.sm_refresh;
      SmartRefreshLayout smRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityMineRecordBinding((LinearLayout) rootView, igbBack, recycle, smRefresh,
          tvTitle);
    }
    // Turns the failing int id into a readable resource name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
