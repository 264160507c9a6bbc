/*
 * Binds the activity_call layout to typed fields. inflate builds the view tree from that layout
 * and hands it to bind. bind looks up each required child id, stops at the first one it cannot
 * find, and otherwise passes every view it found to the private constructor. The object then holds
 * final references to the root LinearLayout and its named children, so callers reach views through
 * fields instead of repeated findViewById calls. The fields are set once in the constructor and
 * never looked up again, so a view swapped into the tree after binding is not seen here.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Instances come only from bind, either directly or through an inflate overload, because the
 * constructor is private; a bind that returns guarantees every field below is non-null.
 */
public final class ActivityCallBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to LinearLayout, so a layout whose
   * root is another type fails with ClassCastException before this is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields from here down mirror the ids looked up in bind, one field per id, each named after
   * its id in camel case: for example, bt_call_eight becomes btCallEight.
   */
  @NonNull
  public final Button btCallEight;

  @NonNull
  public final Button btCallFive;

  @NonNull
  public final Button btCallFour;

  @NonNull
  public final Button btCallHangUp;

  @NonNull
  public final Button btCallKeyboard;

  @NonNull
  public final Button btCallMute;

  @NonNull
  public final Button btCallNine;

  @NonNull
  public final Button btCallOne;

  @NonNull
  public final Button btCallSeven;

  @NonNull
  public final Button btCallSix;

  @NonNull
  public final Button btCallSpeaker;

  @NonNull
  public final Button btCallThree;

  @NonNull
  public final Button btCallTs1;

  @NonNull
  public final Button btCallTs2;

  @NonNull
  public final Button btCallTwo;

  @NonNull
  public final Button btCallZero;

  @NonNull
  public final Button btKeyboard;

  @NonNull
  public final Button btMute;

  @NonNull
  public final Button btSpeaker;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final EditText edText;

  @NonNull
  public final ImageButton ibtHangUp;

  @NonNull
  public final ImageButton ibtKeyboardTrue;

  @NonNull
  public final ImageButton igbQuick;

  @NonNull
  public final ImageButton igbSend;

  @NonNull
  public final LinearLayout linAudio;

  @NonNull
  public final LinearLayout linCalled;

  @NonNull
  public final LinearLayout linKeyboard;

  @NonNull
  public final LinearLayout linOnlyPhone;

  /**
   * Binding only locates this RecyclerView; it shows no items until the caller sets a layout
   * manager and an adapter on it.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvAudioState;

  @NonNull
  public final TextView tvCallOtherPhone;

  @NonNull
  public final TextView tvCallState;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvMinePhone;

  @NonNull
  public final TextView tvOtherPhone;

  /**
   * Stores references only and does no lookup or null check of its own, relying on bind having
   * rejected any missing view first.
   */
  private ActivityCallBinding(@NonNull LinearLayout rootView, @NonNull Button btCallEight,
      @NonNull Button btCallFive, @NonNull Button btCallFour, @NonNull Button btCallHangUp,
      @NonNull Button btCallKeyboard, @NonNull Button btCallMute, @NonNull Button btCallNine,
      @NonNull Button btCallOne, @NonNull Button btCallSeven, @NonNull Button btCallSix,
      @NonNull Button btCallSpeaker, @NonNull Button btCallThree, @NonNull Button btCallTs1,
      @NonNull Button btCallTs2, @NonNull Button btCallTwo, @NonNull Button btCallZero,
      @NonNull Button btKeyboard, @NonNull Button btMute, @NonNull Button btSpeaker,
      @NonNull EditText edNumber, @NonNull EditText edText, @NonNull ImageButton ibtHangUp,
      @NonNull ImageButton ibtKeyboardTrue, @NonNull ImageButton igbQuick,
      @NonNull ImageButton igbSend, @NonNull LinearLayout linAudio, @NonNull LinearLayout linCalled,
      @NonNull LinearLayout linKeyboard, @NonNull LinearLayout linOnlyPhone,
      @NonNull RecyclerView recycle, @NonNull TextView tvAudioState,
      @NonNull TextView tvCallOtherPhone, @NonNull TextView tvCallState,
      @NonNull TextView tvCallTime, @NonNull TextView tvMinePhone,
      @NonNull TextView tvOtherPhone) {
    this.rootView = rootView;
    this.btCallEight = btCallEight;
    this.btCallFive = btCallFive;
    this.btCallFour = btCallFour;
    this.btCallHangUp = btCallHangUp;
    this.btCallKeyboard = btCallKeyboard;
    this.btCallMute = btCallMute;
    this.btCallNine = btCallNine;
    this.btCallOne = btCallOne;
    this.btCallSeven = btCallSeven;
    this.btCallSix = btCallSix;
    this.btCallSpeaker = btCallSpeaker;
    this.btCallThree = btCallThree;
    this.btCallTs1 = btCallTs1;
    this.btCallTs2 = btCallTs2;
    this.btCallTwo = btCallTwo;
    this.btCallZero = btCallZero;
    this.btKeyboard = btKeyboard;
    this.btMute = btMute;
    this.btSpeaker = btSpeaker;
    this.edNumber = edNumber;
    this.edText = edText;
    this.ibtHangUp = ibtHangUp;
    this.ibtKeyboardTrue = ibtKeyboardTrue;
    this.igbQuick = igbQuick;
    this.igbSend = igbSend;
    this.linAudio = linAudio;
    this.linCalled = linCalled;
    this.linKeyboard = linKeyboard;
    this.linOnlyPhone = linOnlyPhone;
    this.recycle = recycle;
    this.tvAudioState = tvAudioState;
    this.tvCallOtherPhone = tvCallOtherPhone;
    this.tvCallState = tvCallState;
    this.tvCallTime = tvCallTime;
    this.tvMinePhone = tvMinePhone;
    this.tvOtherPhone = tvOtherPhone;
  }

  /**
   * Satisfies ViewBinding by returning the same root instance on every call, which is the view
   * that contains all the bound children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no parent-derived LayoutParams
    // and stays detached, so the caller must place it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that LayoutInflater returns the layout's own root rather
    // than parent; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    // Attaching is done by hand after inflating; attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root may already sit inside parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate; each lookup uses
   * ViewBindings.findChildViewById, which searches the children of rootView rather than rootView
   * itself, and the first null ends the search.
   */
  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id is reassigned before each lookup, so whichever check breaks out, id still names the view
    // that failed; because the lookups run in this fixed order, only the first missing view in
    // that order is reported when several are absent.
    missingId: {
      // For example, if a layout had every view except bt_call_mute, the six lookups from
      // bt_call_eight through bt_call_keyboard succeed, the break happens with id =
      // R.id.bt_call_mute, and the thrown message ends in id/bt_call_mute.
      id = R.id.bt_call_eight;
      Button btCallEight = ViewBindings.findChildViewById(rootView, id);
      if (btCallEight == null) {
        break missingId;
      }

      id = R.id.bt_call_five;
      Button btCallFive = ViewBindings.findChildViewById(rootView, id);
      if (btCallFive == null) {
        break missingId;
      }

      id = R.id.bt_call_four;
      Button btCallFour = ViewBindings.findChildViewById(rootView, id);
      if (btCallFour == null) {
        break missingId;
      }

      id = R.id.bt_call_hang_up;
      Button btCallHangUp = ViewBindings.findChildViewById(rootView, id);
      if (btCallHangUp == null) {
        break missingId;
      }

      id = R.id.bt_call_keyboard;
      Button btCallKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btCallKeyboard == null) {
        break missingId;
      }

      id = R.id.bt_call_mute;
      Button btCallMute = ViewBindings.findChildViewById(rootView, id);
      if (btCallMute == null) {
        break missingId;
      }

      id = R.id.bt_call_nine;
      Button btCallNine = ViewBindings.findChildViewById(rootView, id);
      if (btCallNine == null) {
        break missingId;
      }

      id = R.id.bt_call_one;
      Button btCallOne = ViewBindings.findChildViewById(rootView, id);
      if (btCallOne == null) {
        break missingId;
      }

      id = R.id.bt_call_seven;
      Button btCallSeven = ViewBindings.findChildViewById(rootView, id);
      if (btCallSeven == null) {
        break missingId;
      }

      id = R.id.bt_call_six;
      Button btCallSix = ViewBindings.findChildViewById(rootView, id);
      if (btCallSix == null) {
        break missingId;
      }

      id = R.id.bt_call_speaker;
      Button btCallSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btCallSpeaker == null) {
        break missingId;
      }

      id = R.id.bt_call_three;
      Button btCallThree = ViewBindings.findChildViewById(rootView, id);
      if (btCallThree == null) {
        break missingId;
      }

      id = R.id.bt_call_ts1;
      Button btCallTs1 = ViewBindings.findChildViewById(rootView, id);
      if (btCallTs1 == null) {
        break missingId;
      }

      id = R.id.bt_call_ts2;
      Button btCallTs2 = ViewBindings.findChildViewById(rootView, id);
      if (btCallTs2 == null) {
        break missingId;
      }

      id = R.id.bt_call_two;
      Button btCallTwo = ViewBindings.findChildViewById(rootView, id);
      if (btCallTwo == null) {
        break missingId;
      }

      id = R.id.bt_call_zero;
      Button btCallZero = ViewBindings.findChildViewById(rootView, id);
      if (btCallZero == null) {
        break missingId;
      }

      id = R.id.bt_keyboard;
      Button btKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btKeyboard == null) {
        break missingId;
      }

      id = R.id.bt_mute;
      Button btMute = ViewBindings.findChildViewById(rootView, id);
      if (btMute == null) {
        break missingId;
      }

      id = R.id.bt_speaker;
      Button btSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btSpeaker == null) {
        break missingId;
      }

      id = R.id.ed_number;
      EditText edNumber = ViewBindings.findChildViewById(rootView, id);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.ed_text;
      EditText edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.ibt_hang_up;
      ImageButton ibtHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ibtHangUp == null) {
        break missingId;
      }

      id = R.id.ibt_keyboard_true;
      ImageButton ibtKeyboardTrue = ViewBindings.findChildViewById(rootView, id);
      if (ibtKeyboardTrue == null) {
        break missingId;
      }

      id = R.id.igb_quick;
      ImageButton igbQuick = ViewBindings.findChildViewById(rootView, id);
      if (igbQuick == null) {
        break missingId;
      }

      id = R.id.igb_send;
      ImageButton igbSend = ViewBindings.findChildViewById(rootView, id);
      if (igbSend == null) {
        break missingId;
      }

      id = R.id.lin_audio;
      LinearLayout linAudio = ViewBindings.findChildViewById(rootView, id);
      if (linAudio == null) {
        break missingId;
      }

      id = R.id.lin_called;
      LinearLayout linCalled = ViewBindings.findChildViewById(rootView, id);
      if (linCalled == null) {
        break missingId;
      }

      id = R.id.lin_keyboard;
      LinearLayout linKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (linKeyboard == null) {
        break missingId;
      }

      id = R.id.lin_only_phone;
      LinearLayout linOnlyPhone = ViewBindings.findChildViewById(rootView, id);
      if (linOnlyPhone == null) {
        break missingId;
      }

      id = R.id.recycle;
      // A view at this id that is not a RecyclerView fails the implicit cast with
      // ClassCastException instead of being reported as missing; the same holds for every typed
      // lookup in this method.
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_audio_state;
      TextView tvAudioState = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioState == null) {
        break missingId;
      }

      id = R.id.tv_call_other_phone;
      TextView tvCallOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallOtherPhone == null) {
        break missingId;
      }

      id = R.id.tv_call_state;
      TextView tvCallState = ViewBindings.findChildViewById(rootView, id);
      if (tvCallState == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_mine_phone;
      TextView tvMinePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePhone == null) {
        break missingId;
      }

      id = R.id.tv_other_phone;
      TextView tvOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPhone == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the arguments must follow the
      // constructor's parameter order, since many share the Button type and a swap would compile
      // but bind the wrong view to a field.
      return new ActivityCallBinding((LinearLayout) rootView, btCallEight, btCallFive, btCallFour,
          btCallHangUp, btCallKeyboard, btCallMute, btCallNine, btCallOne, btCallSeven, btCallSix,
          btCallSpeaker, btCallThree, btCallTs1, btCallTs2, btCallTwo, btCallZero, btKeyboard,
          btMute, btSpeaker, edNumber, edText, ibtHangUp, ibtKeyboardTrue, igbQuick, igbSend,
          linAudio, linCalled, linKeyboard, linOnlyPhone, recycle, tvAudioState, tvCallOtherPhone,
          tvCallState, tvCallTime, tvMinePhone, tvOtherPhone);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message; it
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time, rather than as a null field
    // that fails later at some distant use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
