/*
 * Binds the activity_communicate layout to six typed child fields under a RelativeLayout root.
 * inflate produces the view tree, bind resolves igb_back, is_open and four TextView ids in that
 * order, and the private constructor stores them. A missing id stops bind at once with a
 * NullPointerException that names it.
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
import com.weldavio.mephone.view.OnOffView;

public final class ActivityCommunicateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton igbBack;

  /**
   * isOpen is typed as the app's OnOffView, so the layout must declare that class at is_open; any
   * other view class there fails the cast during bind.
   */
  @NonNull
  public final OnOffView isOpen;

  @NonNull
  public final TextView tvMineLan;

  @NonNull
  public final TextView tvOtherLan;

  @NonNull
  public final TextView tvTextTranslate;

  @NonNull
  public final TextView tvTranslator;

  private ActivityCommunicateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton igbBack, @NonNull OnOffView isOpen, @NonNull TextView tvMineLan,
      @NonNull TextView tvOtherLan, @NonNull TextView tvTextTranslate,
      @NonNull TextView tvTranslator) {
    this.rootView = rootView;
    this.igbBack = igbBack;
    this.isOpen = isOpen;
    this.tvMineLan = tvMineLan;
    this.tvOtherLan = tvOtherLan;
    this.tvTextTranslate = tvTextTranslate;
    this.tvTranslator = tvTranslator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root; attaching, when asked
    // for, happens afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_communicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunicateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // For example, if tv_other_lan were missing, the first three lookups succeed, id becomes
    // R.id.tv_other_lan, and the message names that id even if tv_translator were missing too.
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

      id = R.id.tv_text_translate;
      TextView tvTextTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTranslate == null) {
        break missingId;
      }

      id = R.id.tv_translator;
      TextView tvTranslator = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslator == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the layout's root type, and the four TextView arguments
      // must stay in constructor order, since a swap would still compile.
      return new ActivityCommunicateBinding((RelativeLayout) rootView, igbBack, isOpen, tvMineLan,
          tvOtherLan, tvTextTranslate, tvTranslator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
