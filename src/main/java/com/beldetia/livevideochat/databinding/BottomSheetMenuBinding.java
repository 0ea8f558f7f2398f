/*
 * Holds typed references to the bottom_sheet_menu layout: a root LinearLayout, also exposed as
 * bottomSheet, and six child rows looked up by id. inflate builds the view tree and hands its root
 * to bind. bind returns the binding only if every row exists and otherwise throws
 * NullPointerException naming the missing id.
 */
package com.beldetia.livevideochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.livevideochat.R;

public final class BottomSheetMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout linerPrivacy;

  @NonNull
  public final LinearLayout linerProfile;

  @NonNull
  public final LinearLayout linerRate;

  @NonNull
  public final LinearLayout linerSetting;

  @NonNull
  public final LinearLayout linerShare;

  @NonNull
  public final LinearLayout linerTerms;

  private BottomSheetMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull LinearLayout linerPrivacy, @NonNull LinearLayout linerProfile,
      @NonNull LinearLayout linerRate, @NonNull LinearLayout linerSetting,
      @NonNull LinearLayout linerShare, @NonNull LinearLayout linerTerms) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.linerPrivacy = linerPrivacy;
    this.linerProfile = linerProfile;
    this.linerRate = linerRate;
    this.linerSetting = linerSetting;
    this.linerShare = linerShare;
    this.linerTerms = linerTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent separately so that bind receives the layout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout before any id is checked, so a root of another type fails
   * with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public static BottomSheetMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    int id;
    missingId: {
      // Rows are checked in this order, so when several are missing the first one here is the one
      // reported.
      id = R.id.liner_privacy;
      LinearLayout linerPrivacy = rootView.findViewById(id);
      if (linerPrivacy == null) {
        break missingId;
      }

      id = R.id.liner_profile;
      LinearLayout linerProfile = rootView.findViewById(id);
      if (linerProfile == null) {
        break missingId;
      }

      id = R.id.liner_rate;
      LinearLayout linerRate = rootView.findViewById(id);
      if (linerRate == null) {
        break missingId;
      }

      id = R.id.liner_setting;
      LinearLayout linerSetting = rootView.findViewById(id);
      if (linerSetting == null) {
        break missingId;
      }

      id = R.id.liner_share;
      LinearLayout linerShare = rootView.findViewById(id);
      if (linerShare == null) {
        break missingId;
      }

      id = R.id.liner_terms;
      LinearLayout linerTerms = rootView.findViewById(id);
      if (linerTerms == null) {
        break missingId;
      }

      return new BottomSheetMenuBinding((LinearLayout) rootView, bottomSheet, linerPrivacy,
          linerProfile, linerRate, linerSetting, linerShare, linerTerms);
    }
    // id holds the lookup that failed, and it is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
