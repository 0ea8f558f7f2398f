/*
 * Holds a RecyclerView row for a Google Mobile Ads native ad. The constructor finds the
 * NativeAdView in the row and registers its media view and each asset view with it, and code that
 * fills the ad later reads it back through getAdView. The row must contain ad_view, or the first
 * setter call throws NullPointerException.
 */
package com.beldetia.livevideochat.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.livevideochat.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdmobUnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {
    private NativeAdView adView;

    public NativeAdView getAdView() {
        return adView;
    }


    public AdmobUnifiedNativeAdViewHolder(View view) {
        super(view);
        adView = view.findViewById(R.id.ad_view);

        // Assets are looked up inside adView rather than the whole row, so they must be its
        // descendants.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }
}
