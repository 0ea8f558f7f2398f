/*
 * Loads one ad into the layout's linearAdsBanner container when the device is online, choosing
 * AdMob or Facebook from the configured ad units. The lifecycle overrides pause and resume the
 * AdMob view and destroy whichever ad views exist. Subclasses must call addBannnerAdsAdmob only
 * after their layout is set, because it looks up the container by id.
 */
package com.beldetia.livevideochat;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * LoginActivity's banner, shared with CallSettingsActivity: both layouts hold linearAdsBanner.
 */
public abstract class BannerActivity extends AppCompatActivity {

    AdView mAdViewAdmob;
    private com.facebook.ads.AdView mAdViewFacebook;

    void addBannnerAdsAdmob() {
        if (Constant.isConnected(this)) {
            LinearLayout linearLayoutBanner = findViewById(R.id.linearAdsBanner);
            // Clearing first means a repeated call replaces the earlier ad instead of stacking a
            // second one.
            linearLayoutBanner.removeAllViews();
            String adsType = Constant.getAdsType(Constant.ADS_MODEL.getBanner_ads());
            String adsTypeRect = Constant.getAdsType(Constant.ADS_MODEL.getRectangle_ads());
            // AdMob is decided by the banner unit but Facebook by the rectangle unit; if neither
            // matches, the container is left empty.
            if (adsType.equals(Constant.ADMOB_TYPE)) {
                mAdViewAdmob = new AdView(this);
                mAdViewAdmob.setAdSize(AdSize.MEDIUM_RECTANGLE);
                mAdViewAdmob.setAdUnitId(Constant.ADS_MODEL.getBanner_ads());

                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                linearLayoutBanner.addView(mAdViewAdmob);
                mAdViewAdmob.loadAd(adRequest);
            } else if (adsTypeRect.equals(Constant.FACEBOOK_TYPE)) {
                mAdViewFacebook = new com.facebook.ads.AdView(this, Constant.ADS_MODEL.getRectangle_ads(), com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
                linearLayoutBanner.addView(mAdViewFacebook);
                mAdViewFacebook.loadAd();
            }
        }
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // Only the AdMob view is paused and resumed; the Facebook view is only destroyed.
        if (mAdViewAdmob != null) {
            mAdViewAdmob.pause();
        }
        // The ad is paused before the activity itself pauses, and resumed only after
        // super.onResume.
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdViewAdmob != null) {
            mAdViewAdmob.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (mAdViewAdmob != null) {
            mAdViewAdmob.destroy();
        }
        if (mAdViewFacebook != null) {
            mAdViewFacebook.destroy();
        }
        super.onDestroy();
    }
}
