/*
 * Shows the screen that follows a call. It displays the call duration and who hung up, keeps the
 * Continue button disabled behind a countdown, and offers a two-step report flow. On create it
 * loads native ads and a banner, where an AdMob banner falls back to an AppLovin banner if it
 * fails to load. On resume, the static adShowState decides whether an AdMob interstitial load
 * starts. Countdown ticks fire on a java.util.Timer thread but are posted through the main-thread
 * handler, so views are only touched on the UI thread. Continue opens CallActivity and finishes
 * this screen, and onDestroy cancels the timer and destroys the ad views.
 */
package com.beldetia.livevideochat;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import common.InterstitialLoadCallback;
import common.ReportCancelClickListener;
import common.ReportCancelListener;
import common.ReportReasonClickListener;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class BlockUserActivity extends BaseActivity {
    public TextView durationText;
    public String duration = "";
    /**
     * Starting value only; onCreate overwrites it with a random 5 to 7 before the timer starts.
     */
    public int countdown = 4;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread. This lets the timer's posted runnables update views.
     */
    public Handler handler = new Handler();
    public Timer countdownTimer;
    public TextView continueButton;
    public TextView reportButton;
    public TextView disconnectedDescription;
    /**
     * Holds whichever dialog was shown last: first the report confirmation, then it is replaced by
     * the reason list.
     */
    public AlertDialog alertDialog;
    public AdView adView;
    public MaxAdView maxAdView;
    public FrameLayout fl_adplaceholder;
    public FrameLayout native_ads_container;
    public com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /*
     * Interstitial state: 3 is reset to 0 on resume, and 0 loads an interstitial on resume.
     * */
    public static int adShowState = 1;
    public MaxInterstitialAd maxInterstitialAd;

    /**
     * Acts only when the device is online. If the banner id maps to the AdMob type, the
     * placeholder is cleared and a banner is loaded into it. If the id maps to any other type, the
     * placeholder is left empty.
     */
    public void showBannerAd() {
        if (Constant.isConnected(BlockUserActivity.this)) {
            // Clearing first keeps repeated calls from stacking banners in the placeholder.
            fl_adplaceholder.removeAllViews();
            if (Constant.getAdsType(Constant.ADS_MODEL.getBanner_ads()).equals(Constant.ADMOB_TYPE)) {

                adView = new AdView(this);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                // Adaptive banners are sized in dp, so the pixel width is divided by density. For
                // example, 1080 px at density 2.625 gives about 411 dp.
                float adWidth = widthPixels / density;

                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
                adView.setAdSize(adSize);

                adView.setAdUnitId(Constant.ADS_MODEL.getBanner_ads());
                AdRequest adRequest = new AdRequest.Builder().build();
                fl_adplaceholder.addView(adView);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // fall back to an AppLovin banner
                        maxAdView = new MaxAdView(Constant.maxBannerId, BlockUserActivity.this);
                        // The adaptive banner height comes back in dp and is converted to pixels,
                        // because LayoutParams take pixel sizes.
                        int heightPx = AppLovinSdkUtils.dpToPx(BlockUserActivity.this, MaxAdFormat.BANNER.getAdaptiveSize(BlockUserActivity.this).getHeight());
                        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
                        maxAdView.setExtraParameter("adaptive_banner", "true");
                        maxAdView.setBackgroundColor(Color.BLACK);
                        fl_adplaceholder.addView(maxAdView);
                        maxAdView.loadAd();
                    }
                });
                adView.loadAd(adRequest);
            }
         }
    }

    /**
     * Read from the intent in onCreate; defaults to false when the extra is absent, which selects
     * the "Call Disconnected" text.
     */
    public boolean isHangUpByButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_user);
        native_ads_container = findViewById(R.id.linearAdsNative);
        fl_adplaceholder = findViewById(R.id.linearAdsBanner);

        loadNativeAds(native_ads_container, this);
        // showBannerAd reads Constant.ADS_MODEL and builds ad views; any exception is caught here
        // so the rest of onCreate still wires up the screen.
        if (Constant.isConnected(this)) {
            try {
                showBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        durationText = findViewById(R.id.tv_duration);
        continueButton = findViewById(R.id.btn_continue);
        reportButton = findViewById(R.id.btn_report);
        disconnectedDescription = findViewById(R.id.tv_disconnected_description);
        if (getIntent() != null) {
            duration = getIntent().getStringExtra("Duration");
            isHangUpByButton = getIntent().getBooleanExtra("isHangUpCallByButton", false);

        }
        durationText.setText("Call duration : " + duration);
        // nextInt(3) returns 0, 1 or 2, so the countdown starts at 5, 6 or 7.
        countdown = new Random().nextInt(3) + 5;
        continueButton.setEnabled(false);
        countdownTimer = new Timer();
        // The delay of 0 with a period of 1000 ms makes the first tick run at once. Starting from
        // 5, ticks at 0 to 4 s show 04 down to 00, and the tick at 5 s enables the button. Later
        // ticks keep re-setting "Continue" until onDestroy cancels the timer.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The early return keeps the button disabled while any count remains.
                        // Reaching 0 falls through to enable it.
                        if (countdown != 0) {
                            countdown--;
                            continueButton.setText("Continue in " + String.format("%02d", countdown) + " secs");
                            return;
                        }
                        continueButton.setEnabled(true);
                        continueButton.setText("Continue");
                    }
                });
            }
        }, 0, 1000);
        if (isHangUpByButton) {
            disconnectedDescription.setText("You have disconnected the call");
        } else {
            disconnectedDescription.setText("Call Disconnected");
        }
        // Clicks only work once the countdown has enabled the button.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCallActivity();
            }
        });
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation cannot be dismissed by tapping outside because setCancelable is
                // false; only Yes or No closes it.
                AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(BlockUserActivity.this, R.style.CustomAlertDialog);
                confirmBuilder.setIcon(R.drawable.ic_report);
                confirmBuilder.setTitle("Report user");
                confirmBuilder.setMessage("Are you sure report this user?");
                confirmBuilder.setCancelable(false);
                confirmBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The confirmation is closed before the reason list is built, so only one
                        // dialog is on screen at a time.
                        dialog.cancel();
                        AlertDialog.Builder builder = new AlertDialog.Builder(BlockUserActivity.this, R.style.CustomAlertDialog);
                        builder.setTitle("Report behaviors");
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(BlockUserActivity.this, android.R.layout.select_dialog_singlechoice);
                        arrayAdapter.add("Nude");
                        arrayAdapter.add("Abuse");
                        arrayAdapter.add("Violence");
                        arrayAdapter.add("Video/Audio Quality");
                        arrayAdapter.add("Others");

                        builder.setNegativeButton("cancel", new ReportCancelClickListener(BlockUserActivity.this));
                        // A tap on a reason is handed to ReportReasonClickListener together with
                        // this activity. The list order fixes the index each reason gets: Nude 0
                        // through Others 4.
                        builder.setAdapter(arrayAdapter, new ReportReasonClickListener(BlockUserActivity.this));
                        builder.setOnCancelListener(new ReportCancelListener(BlockUserActivity.this));
                        // Overwrites the reference to the confirmation dialog with the reason
                        // dialog.
                        alertDialog = builder.create();
                        alertDialog.show();

                    }
                });
                confirmBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog = confirmBuilder.create();
                alertDialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // State 3 is turned into 0 here, so the same resume goes on to the load branch below.
        if(adShowState == 3){
            adShowState = 0;
        }
        if (adShowState == 0) {
            if (Constant.isConnected(this)) {
                // A missing ad config or interstitial id loads nothing.
                if (!(Constant.ADS_MODEL == null || Constant.ADS_MODEL.getIntrestitial_ads() == null)) {
                    if (Constant.getAdsType(Constant.ADS_MODEL.getIntrestitial_ads()).equals(Constant.ADMOB_TYPE)) {
                        try {
                            // A new load starts only when no interstitial is held. The result goes
                            // to InterstitialLoadCallback with this activity.
                            if (this.mInterstitialAd == null) {
                                AdRequest adRequest = new AdRequest.Builder().build();
                                com.google.android.gms.ads.interstitial.InterstitialAd.load(this, Constant.ADS_MODEL.getIntrestitial_ads(), adRequest, new InterstitialLoadCallback(this));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // When offline with state 0, a network error dialog is shown instead of loading an
                // interstitial.
                showDialogCustomMessage(getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
            }
        }
        // adView is only set when showBannerAd took the AdMob path, so the null check covers
        // offline and non-AdMob cases.
        if (adView != null)
            adView.resume();
    }

    @Override
    public void onDestroy() {
        // The countdown ends with the screen. Ad views are destroyed before super.onDestroy, while
        // the activity is still valid.
        countdownTimer.cancel();
        if (adView != null) {
            adView.destroy();
        }
        if (maxAdView != null) {
            maxAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the banner while the screen is hidden matches the resume call in onResume.
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Finishing after the start removes this screen from the back stack, so Back from CallActivity
     * does not return here.
     */
    public final void openCallActivity() {
        startActivity(new Intent(this, CallActivity.class));
        finish();
    }
}
