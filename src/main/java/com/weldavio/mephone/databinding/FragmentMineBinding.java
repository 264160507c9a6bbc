/*
 * Holds the views of the fragment_mine layout under a RelativeLayout root: two Buttons, four
 * LinearLayout containers, a SmartRefreshLayout and eight TextViews. The inflate overloads build
 * the tree from the layout resource and delegate to bind. bind looks up all fifteen children by
 * id, in alphabetical order of their field names, and constructs the holder only when every lookup
 * succeeds. On the first failed lookup it throws a NullPointerException naming that id, so a
 * returned instance never carries a null view.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weldavio.mephone.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btBasisSet;

  @NonNull
  public final Button btPhoneSet;

  @NonNull
  public final LinearLayout linBindPhone;

  @NonNull
  public final LinearLayout linId;

  @NonNull
  public final LinearLayout linPhone;

  @NonNull
  public final LinearLayout linPoint;

  /**
   * The lookup in bind assigns by generic type, so a view of another class with this id fails with
   * ClassCastException at that assignment rather than giving a null result.
   */
  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final TextView tvConsumptionRecord;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdDesc;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRechargeRecord;

  /**
   * Only bind calls this constructor, after every lookup has passed, so all fields are non-null.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull Button btBasisSet,
      @NonNull Button btPhoneSet, @NonNull LinearLayout linBindPhone, @NonNull LinearLayout linId,
      @NonNull LinearLayout linPhone, @NonNull LinearLayout linPoint,
      @NonNull SmartRefreshLayout smRefresh, @NonNull TextView tvConsumptionRecord,
      @NonNull TextView tvId, @NonNull TextView tvIdDesc, @NonNull TextView tvPhone,
      @NonNull TextView tvPoint, @NonNull TextView tvRate, @NonNull TextView tvRecharge,
      @NonNull TextView tvRechargeRecord) {
    this.rootView = rootView;
    this.btBasisSet = btBasisSet;
    this.btPhoneSet = btPhoneSet;
    this.linBindPhone = linBindPhone;
    this.linId = linId;
    this.linPhone = linPhone;
    this.linPoint = linPoint;
    this.smRefresh = smRefresh;
    this.tvConsumptionRecord = tvConsumptionRecord;
    this.tvId = tvId;
    this.tvIdDesc = tvIdDesc;
    this.tvPhone = tvPhone;
    this.tvPoint = tvPoint;
    this.tvRate = tvRate;
    this.tvRecharge = tvRecharge;
    this.tvRechargeRecord = tvRechargeRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the inflated root has no container and
    // gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the fragment_mine root rather than the parent.
    // Attaching is done below by addView only when attachToParent is true, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, with lin_id and tv_rate both absent, the lookups stop at lin_id, since the lin_
    // fields come before the tv_ fields, and tv_rate is never searched.
    missingId: {
      id = R.id.bt_basis_set;
      Button btBasisSet = ViewBindings.findChildViewById(rootView, id);
      if (btBasisSet == null) {
        break missingId;
      }

      id = R.id.bt_phone_set;
      Button btPhoneSet = ViewBindings.findChildViewById(rootView, id);
      if (btPhoneSet == null) {
        break missingId;
      }

      id = R.id.lin_bind_phone;
      LinearLayout linBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (linBindPhone == null) {
        break missingId;
      }

      id = R.id.lin_id;
      LinearLayout linId = ViewBindings.findChildViewById(rootView, id);
      if (linId == null) {
        break missingId;
      }

      id = R.id.lin_phone;
      LinearLayout linPhone = ViewBindings.findChildViewById(rootView, id);
      if (linPhone == null) {
        break missingId;
      }

      id = R.id.lin_point;
      LinearLayout linPoint = ViewBindings.findChildViewById(rootView, id);
      if (linPoint == null) {
        break missingId;
      }

      id = R.id.sm_refresh;
      SmartRefreshLayout smRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smRefresh == null) {
        break missingId;
      }

      id = R.id.tv_consumption_record;
      TextView tvConsumptionRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionRecord == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_desc;
      TextView tvIdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIdDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_record;
      TextView tvRechargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeRecord == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentMineBinding((RelativeLayout) rootView, btBasisSet, btPhoneSet, linBindPhone,
          linId, linPhone, linPoint, smRefresh, tvConsumptionRecord, tvId, tvIdDesc, tvPhone,
          tvPoint, tvRate, tvRecharge, tvRechargeRecord);
    }
    // The resource name has the package:type/entry form, so a missing sm_refresh is reported as
    // com.weldavio.mephone:id/sm_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that need to detect an incomplete layout must catch a NullPointerException here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
