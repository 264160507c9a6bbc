/*
 * Inflates the dialog_select_lan layout and binds its LinearLayout root, four buttons, two
 * OnOffView toggles and a price text view. Callers go through one of the inflate overloads or bind
 * an existing view. bind looks up the seven children in a fixed order and passes them positionally
 * to the private constructor. If any child is absent, it throws a NullPointerException naming the
 * first missing id.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;
import com.weldavio.mephone.view.OnOffView;

public final class DialogSelectLanBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCall;

  @NonNull
  public final Button btMineLan;

  @NonNull
  public final Button btOtherLan;

  @NonNull
  public final Button btTranslator;

  /**
   * OnOffView comes from the app's own view package; the view with this id must be that class or a
   * subclass, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final OnOffView offPlay;

  @NonNull
  public final OnOffView offTranslate;

  @NonNull
  public final TextView tvPrice;

  /**
   * Four Button parameters sit side by side, so the call in bind must keep the same order or
   * buttons are bound to the wrong fields without a compile error.
   */
  private DialogSelectLanBinding(@NonNull LinearLayout rootView, @NonNull Button btCall,
      @NonNull Button btMineLan, @NonNull Button btOtherLan, @NonNull Button btTranslator,
      @NonNull OnOffView offPlay, @NonNull OnOffView offTranslate, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btCall = btCall;
    this.btMineLan = btMineLan;
    this.btOtherLan = btOtherLan;
    this.btTranslator = btTranslator;
    this.offPlay = offPlay;
    this.offTranslate = offTranslate;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_lan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run from bt_call through tv_price; with off_play and tv_price both missing, off_play
    // is reported because it comes first.
    missingId: {
      id = R.id.bt_call;
      Button btCall = ViewBindings.findChildViewById(rootView, id);
      if (btCall == null) {
        break missingId;
      }

      id = R.id.bt_mine_lan;
      Button btMineLan = ViewBindings.findChildViewById(rootView, id);
      if (btMineLan == null) {
        break missingId;
      }

      id = R.id.bt_other_lan;
      Button btOtherLan = ViewBindings.findChildViewById(rootView, id);
      if (btOtherLan == null) {
        break missingId;
      }

      id = R.id.bt_translator;
      Button btTranslator = ViewBindings.findChildViewById(rootView, id);
      if (btTranslator == null) {
        break missingId;
      }

      // Found the same way as the buttons; only the target type differs.
      id = R.id.off_play;
      OnOffView offPlay = ViewBindings.findChildViewById(rootView, id);
      if (offPlay == null) {
        break missingId;
      }

      id = R.id.off_translate;
      OnOffView offTranslate = ViewBindings.findChildViewById(rootView, id);
      if (offTranslate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new DialogSelectLanBinding((LinearLayout) rootView, btCall, btMineLan, btOtherLan,
          btTranslator, offPlay, offTranslate, tvPrice);
    }
    // id holds the failed lookup, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
