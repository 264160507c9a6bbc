/*
 * Holds the views of the fragment_record layout under a RelativeLayout root: three ImageView and
 * TextView pairs and a RecyclerView. inflate builds the tree and passes it to bind, which finds
 * all seven children by id in alphabetical order of their field names. bind returns a holder only
 * when none is missing; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView igAll;

  @NonNull
  public final ImageView igNotAnswered;

  @NonNull
  public final ImageView igTranslated;

  /**
   * The RecyclerView is only stored here; setting its adapter and layout manager is left to the
   * code using the binding.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvNotAnswered;

  @NonNull
  public final TextView tvTranslated;

  private FragmentRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView igAll,
      @NonNull ImageView igNotAnswered, @NonNull ImageView igTranslated,
      @NonNull RecyclerView recycle, @NonNull TextView tvAll, @NonNull TextView tvNotAnswered,
      @NonNull TextView tvTranslated) {
    this.rootView = rootView;
    this.igAll = igAll;
    this.igNotAnswered = igNotAnswered;
    this.igTranslated = igTranslated;
    this.recycle = recycle;
    this.tvAll = tvAll;
    this.tvNotAnswered = tvNotAnswered;
    this.tvTranslated = tvTranslated;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the fragment_record root even when a parent is given, so
    // bind receives the layout root rather than the container. Passing attachToParent true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ig_all;
      ImageView igAll = ViewBindings.findChildViewById(rootView, id);
      if (igAll == null) {
        break missingId;
      }

      id = R.id.ig_not_answered;
      ImageView igNotAnswered = ViewBindings.findChildViewById(rootView, id);
      if (igNotAnswered == null) {
        break missingId;
      }

      id = R.id.ig_translated;
      ImageView igTranslated = ViewBindings.findChildViewById(rootView, id);
      if (igTranslated == null) {
        break missingId;
      }

      // The RecyclerView lookup sits between the ig_ and tv_ lookups, so if recycle and tv_all are
      // both absent, recycle is the one reported.
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_not_answered;
      TextView tvNotAnswered = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAnswered == null) {
        break missingId;
      }

      id = R.id.tv_translated;
      TextView tvTranslated = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslated == null) {
        break missingId;
      }

      // All locals are non-null here, and the cast requires a RelativeLayout root.
      return new FragmentRecordBinding((RelativeLayout) rootView, igAll, igNotAnswered,
          igTranslated, recycle, tvAll, tvNotAnswered, tvTranslated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
