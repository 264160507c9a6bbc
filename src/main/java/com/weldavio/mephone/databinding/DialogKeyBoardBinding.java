/*
 * Inflates the dialog_key_board layout and binds its LinearLayout root, twelve buttons, an
 * EditText and a close image button. The buttons are named for the digits zero to nine, plus two
 * named ts1 and ts2. Callers reach the views through either inflate overload or through bind on an
 * existing view. bind checks all fourteen children one by one and calls the private constructor
 * with them positionally. If any child is absent, it throws a NullPointerException naming the
 * first missing id.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;

public final class DialogKeyBoardBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and lookups all follow the alphabetical order of the names, not
   * keypad order.
   */
  @NonNull
  public final Button btDgEight;

  @NonNull
  public final Button btDgFive;

  @NonNull
  public final Button btDgFour;

  @NonNull
  public final Button btDgNine;

  @NonNull
  public final Button btDgOne;

  @NonNull
  public final Button btDgSeven;

  @NonNull
  public final Button btDgSix;

  @NonNull
  public final Button btDgThree;

  @NonNull
  public final Button btDgTs1;

  @NonNull
  public final Button btDgTs2;

  @NonNull
  public final Button btDgTwo;

  @NonNull
  public final Button btDgZero;

  @NonNull
  public final EditText edDgNumber;

  @NonNull
  public final ImageButton igbDgClose;

  /**
   * Twelve of the fifteen parameters share the type Button, so swapping two of them in a call
   * compiles and silently misbinds the views; the call in bind must stay in the same order as this
   * list.
   */
  private DialogKeyBoardBinding(@NonNull LinearLayout rootView, @NonNull Button btDgEight,
      @NonNull Button btDgFive, @NonNull Button btDgFour, @NonNull Button btDgNine,
      @NonNull Button btDgOne, @NonNull Button btDgSeven, @NonNull Button btDgSix,
      @NonNull Button btDgThree, @NonNull Button btDgTs1, @NonNull Button btDgTs2,
      @NonNull Button btDgTwo, @NonNull Button btDgZero, @NonNull EditText edDgNumber,
      @NonNull ImageButton igbDgClose) {
    this.rootView = rootView;
    this.btDgEight = btDgEight;
    this.btDgFive = btDgFive;
    this.btDgFour = btDgFour;
    this.btDgNine = btDgNine;
    this.btDgOne = btDgOne;
    this.btDgSeven = btDgSeven;
    this.btDgSix = btDgSix;
    this.btDgThree = btDgThree;
    this.btDgTs1 = btDgTs1;
    this.btDgTs2 = btDgTs2;
    this.btDgTwo = btDgTwo;
    this.btDgZero = btDgZero;
    this.edDgNumber = edDgNumber;
    this.igbDgClose = igbDgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_key_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyBoardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The check order decides which id is reported: with bt_dg_one and bt_dg_two both missing,
    // bt_dg_one is named because it is the fifth lookup and bt_dg_two the eleventh.
    missingId: {
      id = R.id.bt_dg_eight;
      Button btDgEight = ViewBindings.findChildViewById(rootView, id);
      if (btDgEight == null) {
        break missingId;
      }

      id = R.id.bt_dg_five;
      Button btDgFive = ViewBindings.findChildViewById(rootView, id);
      if (btDgFive == null) {
        break missingId;
      }

      id = R.id.bt_dg_four;
      Button btDgFour = ViewBindings.findChildViewById(rootView, id);
      if (btDgFour == null) {
        break missingId;
      }

      id = R.id.bt_dg_nine;
      Button btDgNine = ViewBindings.findChildViewById(rootView, id);
      if (btDgNine == null) {
        break missingId;
      }

      id = R.id.bt_dg_one;
      Button btDgOne = ViewBindings.findChildViewById(rootView, id);
      if (btDgOne == null) {
        break missingId;
      }

      id = R.id.bt_dg_seven;
      Button btDgSeven = ViewBindings.findChildViewById(rootView, id);
      if (btDgSeven == null) {
        break missingId;
      }

      id = R.id.bt_dg_six;
      Button btDgSix = ViewBindings.findChildViewById(rootView, id);
      if (btDgSix == null) {
        break missingId;
      }

      id = R.id.bt_dg_three;
      Button btDgThree = ViewBindings.findChildViewById(rootView, id);
      if (btDgThree == null) {
        break missingId;
      }

      id = R.id.bt_dg_ts1;
      Button btDgTs1 = ViewBindings.findChildViewById(rootView, id);
      if (btDgTs1 == null) {
        break missingId;
      }

      id = R.id.bt_dg_ts2;
      Button btDgTs2 = ViewBindings.findChildViewById(rootView, id);
      if (btDgTs2 == null) {
        break missingId;
      }

      id = R.id.bt_dg_two;
      Button btDgTwo = ViewBindings.findChildViewById(rootView, id);
      if (btDgTwo == null) {
        break missingId;
      }

      id = R.id.bt_dg_zero;
      Button btDgZero = ViewBindings.findChildViewById(rootView, id);
      if (btDgZero == null) {
        break missingId;
      }

      // The assignment casts to EditText, so a view with this id that is not an EditText throws
      // ClassCastException instead of being reported as missing.
      id = R.id.ed_dg_number;
      EditText edDgNumber = ViewBindings.findChildViewById(rootView, id);
      if (edDgNumber == null) {
        break missingId;
      }

      id = R.id.igb_dg_close;
      ImageButton igbDgClose = ViewBindings.findChildViewById(rootView, id);
      if (igbDgClose == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast needs the layout's root to
      // be a LinearLayout.
      return new DialogKeyBoardBinding((LinearLayout) rootView, btDgEight, btDgFive, btDgFour,
          btDgNine, btDgOne, btDgSeven, btDgSix, btDgThree, btDgTs1, btDgTs2, btDgTwo, btDgZero,
          edDgNumber, igbDgClose);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
