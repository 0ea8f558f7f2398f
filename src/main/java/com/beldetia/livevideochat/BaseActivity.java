/*
 * Keeps one preloaded native ad per ad network in static fields of Constant and places it into
 * layouts for this activity and its dialogs. onCreate starts a load when nothing is cached, and
 * loadNativeAdsList requests an AdMob or Facebook ad depending on the form of the configured unit
 * id. The load callbacks swap the new ad into the cache. loadNativeAds inflates a view for the
 * cached ad, puts it into a container and, after every refresh-th display, asks for a fresh ad.
 * shownNativeAds and keepShownAd track which ads are on screen, so a replaced ad is destroyed only
 * after its view detaches.
 */
package com.beldetia.livevideochat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beldetia.livevideochat.utils.AdmobUnifiedNativeAdViewHolder;
import com.beldetia.livevideochat.utils.NativeAdViewHolderFb;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Number of loadNativeAds calls between reloads; at 1, every display of an ad also fetches its
     * replacement.
     */
    public static int refresh = 1;
    /**
     * Calls to loadNativeAds since the last reload; shared by all activities because it is static,
     * and reset to 0 when it reaches refresh.
     */
    public static int nativeRefreshCount;
    /**
     * The cached ads that views show now, once per view, so a reload does not destroy an ad on
     * screen.
     */
    static final List<Object> shownNativeAds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preloads only when online, the ad config is present and enabled, and nothing is cached
        // for the configured network. The cache lives in static fields, so an activity opened
        // later reuses the ad an earlier one loaded instead of requesting another.
        if (Constant.isConnected(this) && Constant.ADS_MODEL != null && Constant.ADS_MODEL.isStatus()) {
            // A null or empty unit id gives an empty type that matches neither branch, so nothing
            // is loaded.
            String nativeAdType = Constant.getAdsType(Constant.ADS_MODEL.getNative_ads());
            if (nativeAdType.equals(Constant.ADMOB_TYPE)) {
                if (Constant.adAdmobNativeOnTalk == null) {
                    loadNativeAdsList();
                }
            } else if (nativeAdType.equals(Constant.FACEBOOK_TYPE)) {
                if (Constant.adFacebookNative == null) {
                    loadNativeAdsList();
                }
            }
        }
    }

    /**
     * Shows a full-screen message dialog that cannot be cancelled, so back does not close it and
     * the Ok button is the only way out. The cached native ad goes into linearAdsBanner, and that
     * call also counts toward the reload in loadNativeAds.
     */
    public void showDialogCustomMessage(String title, String msg) {
        Dialog dialogCustomeMessage;
        dialogCustomeMessage = new Dialog(this, R.style.AdsDialog);
        dialogCustomeMessage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCustomeMessage.setContentView(R.layout.cust_dialouge_layout);
        dialogCustomeMessage.setCancelable(false);
        dialogCustomeMessage.show();
        dialogCustomeMessage.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView message, titleMessage;
        Button btnNegative, btnPositive;

        message = dialogCustomeMessage.findViewById(R.id.txtMessageDialog);
        titleMessage = dialogCustomeMessage.findViewById(R.id.txtTileDialog);
        btnNegative = dialogCustomeMessage.findViewById(R.id.btnNegative);
        btnPositive = dialogCustomeMessage.findViewById(R.id.btnPositive);
        LinearLayout linearLayout = dialogCustomeMessage.findViewById(R.id.linearAdsBanner);
        loadNativeAds(linearLayout, BaseActivity.this);
        // The shared layout has two buttons; hiding the negative one leaves Ok as the only
        // control.
        btnNegative.setVisibility(View.GONE);
        titleMessage.setText(title);
        message.setText(msg);
        btnPositive.setText("Ok");
        btnNegative.setText("No");
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCustomeMessage.dismiss();
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCustomeMessage.dismiss();
            }
        });
    }

    /**
     * Uses the same layout as showDialogCustomMessage but keeps both buttons: Yes dismisses the
     * dialog and finishes this activity, and No only dismisses it. It is not cancelable, so back
     * does not close it.
     */
    public void showExitDialog() {
        final Dialog dialogCustomExit = new Dialog(this, R.style.AdsDialog);
        dialogCustomExit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCustomExit.setContentView(R.layout.cust_dialouge_layout);
        dialogCustomExit.setCancelable(false);
        dialogCustomExit.show();
        dialogCustomExit.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView message, titleMessage;
        Button btnNegative, btnPositive;

        message = dialogCustomExit.findViewById(R.id.txtMessageDialog);
        titleMessage = dialogCustomExit.findViewById(R.id.txtTileDialog);
        btnNegative = dialogCustomExit.findViewById(R.id.btnNegative);
        btnPositive = dialogCustomExit.findViewById(R.id.btnPositive);
        LinearLayout linearLayout = dialogCustomExit.findViewById(R.id.linearAdsBanner);
        loadNativeAds(linearLayout, BaseActivity.this);
        titleMessage.setText("Exit");
        message.setText("Are you sure want to exit from app?");
        btnPositive.setText("Yes");
        btnNegative.setText("No");
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCustomExit.dismiss();
                // The dialog is dismissed first so its window is not left attached to a finishing
                // activity.
                finish();
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCustomExit.dismiss();
            }
        });
    }

    /**
     * Requests one new native ad for the configured network. The result is not returned: the load
     * callback stores it in Constant, so it reaches a view only on the next loadNativeAds call.
     * Nothing happens when offline, when ADS_MODEL is null or disabled, or when the unit id yields
     * no type.
     */
    public void loadNativeAdsList() {
        if (Constant.isConnected(this) && Constant.ADS_MODEL != null && Constant.ADS_MODEL.isStatus()) {
            String nativeAdType = Constant.getAdsType(Constant.ADS_MODEL.getNative_ads());
            if (nativeAdType.equals(Constant.ADMOB_TYPE)) {
                try {
                    // The unit id from the config serves as the AdMob ad unit for this loader.
                    AdLoader.Builder builderOnTalk = new AdLoader.Builder(this, Constant.ADS_MODEL.getNative_ads());
                    builderOnTalk.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            // Destroys the previous ad before replacing it, so only one ad is
                            // held. One that a view still shows is left to keepShownAd.
                            if (Constant.adAdmobNativeOnTalk != null) {
                                if (!shownNativeAds.contains(Constant.adAdmobNativeOnTalk)) {
                                    Constant.adAdmobNativeOnTalk.destroy();
                                }
                                Constant.adAdmobNativeOnTalk = null;
                            }
                            Constant.adAdmobNativeOnTalk = unifiedNativeAd;
                        }
                    });

                    AdLoader adLoader = builderOnTalk.withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            // A click starts a new load, so the clicked ad is replaced in the
                            // cache; it stays alive while shownNativeAds still lists it.
                            loadNativeAdsList();
                        }
                    }).build();
                    adLoader.loadAd(new AdRequest.Builder().build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (nativeAdType.equals(Constant.FACEBOOK_TYPE)) {
                try {
                    // Builds a Facebook ad for the same unit id and loads it with the shared
                    // nativeAdListener, whose onAdLoaded stores it in Constant.adFacebookNative.
                    com.facebook.ads.NativeAd fbNativeAd = new com.facebook.ads.NativeAd(this, Constant.ADS_MODEL.getNative_ads());
                    fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replaces the container's children with a view of the ad currently cached for the configured
     * network; when nothing is cached, the container is left as it was. Connectivity is not
     * checked here because only the cached ad is used, but the reload at the end does check it.
     */
    public void loadNativeAds(ViewGroup adViewLinear, Context context) {
        if (Constant.ADS_MODEL != null && Constant.ADS_MODEL.isStatus()) {
            // Every call counts toward the refresh check at the end, including calls that show
            // nothing.
            ++nativeRefreshCount;
            String nativeAdType = Constant.getAdsType(Constant.ADS_MODEL.getNative_ads());
            if (nativeAdType.equals(Constant.ADMOB_TYPE)) {
                if (Constant.adAdmobNativeOnTalk != null) {
                    try {
                        // The view is inflated without a parent, so it takes its layout params
                        // from the container once added.
                        View adView = LayoutInflater.from(context).inflate(R.layout.admob_on_talk_ad_unified, null);
                        AdmobUnifiedNativeAdViewHolder viewHolder = new AdmobUnifiedNativeAdViewHolder(adView);
                        populateNativeAdView(Constant.adAdmobNativeOnTalk, viewHolder.getAdView());
                        adViewLinear.removeAllViews();
                        adViewLinear.addView(adView);
                        // The view is registered after it is added, so the listener fires when
                        // this container is later cleared or leaves its window.
                        keepShownAd(adView, Constant.adAdmobNativeOnTalk);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (nativeAdType.equals(Constant.FACEBOOK_TYPE)) {
                try {
                    if (Constant.adFacebookNative != null) {
                        View adView = LayoutInflater.from(context).inflate(R.layout.facebook_native_layout, null);
                        NativeAdViewHolderFb viewHolder = new NativeAdViewHolderFb(adView);
                        // NativeAdLayout wraps the inflated view and is passed to AdOptionsView as
                        // the ad's root layout.
                        NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
                        nativeAdLayout.addView(adView);
                        com.facebook.ads.NativeAd nativeAd = (com.facebook.ads.NativeAd) Constant.adFacebookNative;
                        // The cached ad may still be registered with a view from an earlier call;
                        // unregistering it first lets it be bound to this new view.
                        nativeAd.unregisterView();
                        MediaView nativeAdIconView = viewHolder.adIconView;
                        TextView nativeAdTitle = viewHolder.tvAdTitle;
                        TextView nativeAdBody = viewHolder.tvAdBody;
                        Button nativeAdCallToAction = viewHolder.btnCTA;
                        LinearLayout adChoicesContainer = viewHolder.adChoicesContainer;
                        MediaView nativeAdMedia = viewHolder.mediaView;
                        TextView nativeAdSocial = viewHolder.sponsorLabel;
                        nativeAdTitle.setText(nativeAd.getAdvertiserName());
                        nativeAdBody.setText(nativeAd.getAdBodyText());
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                        nativeAdSocial.setText(nativeAd.getSponsoredTranslation());
                        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView);
                        // Only the call-to-action button and the media view react to taps; the
                        // title and body do not.
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdCallToAction);
                        clickableViews.add(nativeAdMedia);
                        nativeAd.registerViewForInteraction(viewHolder.container, nativeAdMedia, nativeAdIconView, clickableViews);
                        adViewLinear.removeAllViews();
                        adViewLinear.addView(nativeAdLayout);
                        keepShownAd(nativeAdLayout, nativeAd);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // With refresh at 1, each call moves the count from 0 to 1, which equals refresh, so
            // the count is set back to 0 and loadNativeAdsList runs. With refresh at 3, only every
            // third call would reload. The ad just shown stays on screen because the load
            // callbacks skip destroying ads listed in shownNativeAds.
            if (nativeRefreshCount == refresh) {
                nativeRefreshCount = 0;
                if (Constant.isConnected(BaseActivity.this) && Constant.ADS_MODEL != null && Constant.ADS_MODEL.isStatus()) {
                    loadNativeAdsList();
                }
            }
        }
    }

    /**
     * Counts ad as shown until adView leaves its window. A reload that replaces it in the cache
     * meanwhile leaves it alive, and it is destroyed here once no view shows it.
     */
    private void keepShownAd(View adView, Object ad) {
        // The list may hold the same ad several times, once per view that shows it, so the
        // remove() on detach drops only one occurrence.
        shownNativeAds.add(ad);
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // The listener removes itself, so a later reattach and detach of the same view
                // cannot remove a second occurrence.
                view.removeOnAttachStateChangeListener(this);
                shownNativeAds.remove(ad);
                // The ad is destroyed only when no other view still lists it and it is no longer
                // the cached ad for either network; a still-cached ad is left for the load
                // callback to destroy when replaced. Example: ad A is shown in two dialogs, then
                // replaced by B. The first detach leaves one A in the list; the second finds none,
                // and A is not cached, so A is destroyed.
                if (!shownNativeAds.contains(ad) && ad != Constant.adAdmobNativeOnTalk && ad != Constant.adFacebookNative) {
                    // NativeAd here is the Google type imported above; anything else in the list
                    // is a Facebook Ad.
                    if (ad instanceof NativeAd) {
                        ((NativeAd) ad).destroy();
                    } else {
                        ((Ad) ad).destroy();
                    }
                }
            }
        });
    }

    /**
     * Populates a {@link NativeAdView} object with data from a given {@link NativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToActionView = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_icon);
        TextView priceView = adView.findViewById(R.id.ad_price);
        TextView storeView = adView.findViewById(R.id.ad_store);
        RatingBar ratingBar = adView.findViewById(R.id.ad_stars);

        TextView advertiser = adView.findViewById(R.id.ad_advertiser);


        // When the ad lacks a headline, body or call to action, the layout's existing text stays.
        // The optional assets below are hidden instead.
        if (nativeAd.getHeadline() != null) {
            headlineView.setText(nativeAd.getHeadline());
        }
        if (nativeAd.getBody() != null) {
            body.setText(nativeAd.getBody());
        }


        if (nativeAd.getCallToAction() != null) {
            callToActionView.setText(nativeAd.getCallToAction());
        }

        // These assets aren't guaranteed to be in every native ad, so it's important to
        // check before trying to display them.

        NativeAd.Image iconImage = nativeAd.getIcon();

        if (iconImage == null) {
            // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift
            // between ads that have the asset and ads that do not.
            icon.setVisibility(View.INVISIBLE);
        } else {
            icon.setImageDrawable(iconImage.getDrawable());
            icon.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            priceView.setVisibility(View.INVISIBLE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            storeView.setVisibility(View.INVISIBLE);
        } else {
            storeView.setVisibility(View.VISIBLE);
            storeView.setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            ratingBar.setVisibility(View.INVISIBLE);
        } else {
            ratingBar.setRating(nativeAd.getStarRating().floatValue());
            ratingBar.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            advertiser.setVisibility(View.INVISIBLE);
        } else {
            advertiser.setText(nativeAd.getAdvertiser());
            advertiser.setVisibility(View.VISIBLE);
        }
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Shared by every Facebook load started from this activity; only onAdLoaded changes any state.
     */
    NativeAdListener nativeAdListener = new NativeAdListener() {
        @Override
        public void onMediaDownloaded(Ad ad) {

        }

        // A failed load leaves Constant.adFacebookNative unchanged, so the previously cached ad
        // keeps being displayed.
        @Override
        public void onError(Ad ad, AdError adError) {
            // Native ad failed to load
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Destroys the old ad before storing the new one, so one Facebook ad is cached at a
            // time. One that a view still shows is left to keepShownAd.
            if (Constant.adFacebookNative != null) {
                if (!shownNativeAds.contains(Constant.adFacebookNative)) {
                    Constant.adFacebookNative.destroy();
                }
                Constant.adFacebookNative = null;
            }
            Constant.adFacebookNative = ad;
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Native ad clicked
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Native ad impression
        }

    };

    /**
     * This only calls through. Cached ads outlive the activity because they sit in static fields,
     * and ads on screen are destroyed by keepShownAd when their views detach.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
