/*
 * Binds the activity_check_cost layout to typed fields. inflate builds the tree and calls bind,
 * which resolves eight child ids in a fixed order. bind then either builds the binding from the
 * RelativeLayout root and those views, or throws for the first id it cannot find. Callers then use
 * the final fields directly.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;

public final class ActivityCheckCostBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the incoming view to RelativeLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btQuery;

  @NonNull
  public final EditText edAccount;

  /**
   * igCountry is a plain ImageView while igbBack is an ImageButton; each declared class must match
   * the layout's view at that id, or the lookup's cast fails.
   */
  @NonNull
  public final ImageView igCountry;

  @NonNull
  public final ImageButton igbBack;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvPhonePrice;

  @NonNull
  public final TextView tvTranslatePrice;

  private ActivityCheckCostBinding(@NonNull RelativeLayout rootView, @NonNull Button btQuery,
      @NonNull EditText edAccount, @NonNull ImageView igCountry, @NonNull ImageButton igbBack,
      @NonNull TextView tvArea, @NonNull TextView tvCountry, @NonNull TextView tvPhonePrice,
      @NonNull TextView tvTranslatePrice) {
    this.rootView = rootView;
    this.btQuery = btQuery;
    this.edAccount = edAccount;
    this.igCountry = igCountry;
    this.igbBack = igbBack;
    this.tvArea = tvArea;
    this.tvCountry = tvCountry;
    this.tvPhonePrice = tvPhonePrice;
    this.tvTranslatePrice = tvTranslatePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout's own root is returned, with parent only supplying
    // LayoutParams; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckCostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id tracks the current lookup: if ed_account were absent, bt_query succeeds first, the break
    // leaves id = R.id.ed_account, and that resource name goes into the message.
    missingId: {
      id = R.id.bt_query;
      Button btQuery = ViewBindings.findChildViewById(rootView, id);
      if (btQuery == null) {
        break missingId;
      }

      id = R.id.ed_account;
      EditText edAccount = ViewBindings.findChildViewById(rootView, id);
      if (edAccount == null) {
        break missingId;
      }

      id = R.id.ig_country;
      ImageView igCountry = ViewBindings.findChildViewById(rootView, id);
      if (igCountry == null) {
        break missingId;
      }

      id = R.id.igb_back;
      ImageButton igbBack = ViewBindings.findChildViewById(rootView, id);
      if (igbBack == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_phone_price;
      TextView tvPhonePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePrice == null) {
        break missingId;
      }

      id = R.id.tv_translate_price;
      TextView tvTranslatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatePrice == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the four TextViews share a type, so swapping two
      // would compile and silently cross their fields.
      return new ActivityCheckCostBinding((RelativeLayout) rootView, btQuery, edAccount, igCountry,
          igbBack, tvArea, tvCountry, tvPhonePrice, tvTranslatePrice);
    }
    // Resolves the failing id to its resource name so the error shows a readable name instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
