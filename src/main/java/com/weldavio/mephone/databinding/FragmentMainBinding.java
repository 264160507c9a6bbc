/*
 * Holds the views of the fragment_main layout under a RelativeLayout root: ten digit Buttons, call
 * and delete ImageButtons, a country image and its container, and two TextViews. inflate creates
 * the tree from the layout resource and hands it to bind. bind resolves all sixteen children by id
 * and builds the instance only when each lookup succeeds; otherwise it throws, naming the missing
 * id. The fields are final and public, so callers read them directly, and the instance keeps no
 * state beyond these references.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ten digit buttons are declared and looked up in alphabetical order of their names, not
   * numeric order, and that order decides which missing id is reported first.
   */
  @NonNull
  public final Button btEight;

  @NonNull
  public final Button btFive;

  @NonNull
  public final Button btFour;

  @NonNull
  public final Button btNine;

  @NonNull
  public final Button btOne;

  @NonNull
  public final Button btSeven;

  @NonNull
  public final Button btSix;

  @NonNull
  public final Button btThree;

  @NonNull
  public final Button btTwo;

  @NonNull
  public final Button btZero;

  @NonNull
  public final ImageButton ibtCall;

  @NonNull
  public final ImageButton ibtDelete;

  @NonNull
  public final ImageView igCountry;

  @NonNull
  public final LinearLayout linCountry;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * argument is non-null.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btEight,
      @NonNull Button btFive, @NonNull Button btFour, @NonNull Button btNine, @NonNull Button btOne,
      @NonNull Button btSeven, @NonNull Button btSix, @NonNull Button btThree,
      @NonNull Button btTwo, @NonNull Button btZero, @NonNull ImageButton ibtCall,
      @NonNull ImageButton ibtDelete, @NonNull ImageView igCountry,
      @NonNull LinearLayout linCountry, @NonNull TextView tvArea,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btEight = btEight;
    this.btFive = btFive;
    this.btFour = btFour;
    this.btNine = btNine;
    this.btOne = btOne;
    this.btSeven = btSeven;
    this.btSix = btSix;
    this.btThree = btThree;
    this.btTwo = btTwo;
    this.btZero = btZero;
    this.ibtCall = ibtCall;
    this.ibtDelete = ibtDelete;
    this.igCountry = igCountry;
    this.linCountry = linCountry;
    this.tvArea = tvArea;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated standalone and the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here so inflate returns the fragment_main root itself. The parent
    // still supplies layout params, and the addView below attaches the root when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order follows the field names alphabetically, so with both bt_two and bt_eight absent
    // the search stops at bt_eight and that is the id reported.
    missingId: {
      id = R.id.bt_eight;
      Button btEight = ViewBindings.findChildViewById(rootView, id);
      if (btEight == null) {
        break missingId;
      }

      id = R.id.bt_five;
      Button btFive = ViewBindings.findChildViewById(rootView, id);
      if (btFive == null) {
        break missingId;
      }

      id = R.id.bt_four;
      Button btFour = ViewBindings.findChildViewById(rootView, id);
      if (btFour == null) {
        break missingId;
      }

      id = R.id.bt_nine;
      Button btNine = ViewBindings.findChildViewById(rootView, id);
      if (btNine == null) {
        break missingId;
      }

      id = R.id.bt_one;
      Button btOne = ViewBindings.findChildViewById(rootView, id);
      if (btOne == null) {
        break missingId;
      }

      id = R.id.bt_seven;
      Button btSeven = ViewBindings.findChildViewById(rootView, id);
      if (btSeven == null) {
        break missingId;
      }

      id = R.id.bt_six;
      Button btSix = ViewBindings.findChildViewById(rootView, id);
      if (btSix == null) {
        break missingId;
      }

      id = R.id.bt_three;
      Button btThree = ViewBindings.findChildViewById(rootView, id);
      if (btThree == null) {
        break missingId;
      }

      id = R.id.bt_two;
      Button btTwo = ViewBindings.findChildViewById(rootView, id);
      if (btTwo == null) {
        break missingId;
      }

      id = R.id.bt_zero;
      Button btZero = ViewBindings.findChildViewById(rootView, id);
      if (btZero == null) {
        break missingId;
      }

      id = R.id.ibt_call;
      ImageButton ibtCall = ViewBindings.findChildViewById(rootView, id);
      if (ibtCall == null) {
        break missingId;
      }

      id = R.id.ibt_delete;
      ImageButton ibtDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibtDelete == null) {
        break missingId;
      }

      id = R.id.ig_country;
      ImageView igCountry = ViewBindings.findChildViewById(rootView, id);
      if (igCountry == null) {
        break missingId;
      }

      id = R.id.lin_country;
      LinearLayout linCountry = ViewBindings.findChildViewById(rootView, id);
      if (linCountry == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Every local here is non-null, because each failed lookup has already broken out of the
      // block. A root that is not a RelativeLayout throws ClassCastException on this cast.
      return new FragmentMainBinding((RelativeLayout) rootView, btEight, btFive, btFour, btNine,
          btOne, btSeven, btSix, btThree, btTwo, btZero, ibtCall, ibtDelete, igCountry, linCountry,
          tvArea, tvPhoneNumber);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name, and that
    // exception then replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
