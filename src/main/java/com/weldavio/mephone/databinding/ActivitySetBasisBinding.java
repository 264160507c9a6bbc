/*
 * Binds the activity_set_basis layout's logout button, back image button and six text entries to
 * final fields under a RelativeLayout root. Each inflate overload inflates the layout and may add
 * it to a parent before calling bind. bind looks up the eight ids in a fixed order and creates the
 * binding through the private constructor only when each one resolves. Otherwise it throws naming
 * the first id it could not find. getRoot hands back the RelativeLayout that holds all eight
 * views.
 */
package com.weldavio.mephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.mephone.R;

/**
 * Every instance comes from bind, so each of the eight public fields holds a view found under the
 * same root.
 */
public final class ActivitySetBasisBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; stored as RelativeLayout because bind casts the passed
   * view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btLogoutUser;

  @NonNull
  public final ImageButton igbBack;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCheckVersion;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvLogoffUser;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Takes the views in the same order bind finds them and stores them unchecked; only bind calls
   * it.
   */
  private ActivitySetBasisBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btLogoutUser, @NonNull ImageButton igbBack, @NonNull TextView tvAboutUs,
      @NonNull TextView tvCheckVersion, @NonNull TextView tvContactUs,
      @NonNull TextView tvLogoffUser, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btLogoutUser = btLogoutUser;
    this.igbBack = igbBack;
    this.tvAboutUs = tvAboutUs;
    this.tvCheckVersion = tvCheckVersion;
    this.tvContactUs = tvContactUs;
    this.tvLogoffUser = tvLogoffUser;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and false, so nothing is attached.
   */
  @NonNull
  public static ActivitySetBasisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBasisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent serves only for the root's layout
    // parameters until the addView below.
    View root = inflater.inflate(R.layout.activity_set_basis, parent, false);
    // With a true flag, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBasisBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checks run in the order bt_logout_user, igb_back, tv_about_us, tv_check_version,
      // tv_contact_us, tv_logoff_user, tv_privacy_policy, tv_user_agreement; with both igb_back
      // and tv_contact_us missing, the message names igb_back.
      id = R.id.bt_logout_user;
      Button btLogoutUser = ViewBindings.findChildViewById(rootView, id);
      if (btLogoutUser == null) {
        break missingId;
      }

      id = R.id.igb_back;
      ImageButton igbBack = ViewBindings.findChildViewById(rootView, id);
      if (igbBack == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      TextView tvCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_logoff_user;
      TextView tvLogoffUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoffUser == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ActivitySetBasisBinding((RelativeLayout) rootView, btLogoutUser, igbBack,
          tvAboutUs, tvCheckVersion, tvContactUs, tvLogoffUser, tvPrivacyPolicy, tvUserAgreement);
    }
    // getResourceName gives the full resource name of the failing id, such as
    // com.weldavio.mephone:id/tv_about_us.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result, so callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
