/*
 * Runs the screen that starts a call. A tap on the call text first shows a terms dialog until it
 * is accepted. After that it either tries an interstitial ad or goes straight to the camera and
 * microphone check that opens CallActivity. A static counter decides that the ad is tried on the
 * first tap of each cycle of three, and onResume resets the cycle and preloads the next AdMob or
 * Facebook interstitial, chosen through Constant.ADS_MODEL. While an ad loads, the tap text is
 * swapped for a waiting message, and the load callbacks swap it back. A rectangle banner, an
 * install-referrer check, a bottom-sheet menu and the exit dialog complete the screen, and the
 * lifecycle methods pause, resume and destroy the ad objects.
 */
package com.beldetia.livevideochat;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class EmoTalkMainActivity extends BaseActivity {

    public static final int RC_CALL = 111;
    /**
     * Static, so the count outlives a recreated activity and is shared by every instance. Taps
     * increment it, and onResume sets it back to 0 only when it reads exactly 3. Example: a tap at
     * 0 tries the ad and makes it 1, the next two taps connect directly (2, then 3), and the next
     * onResume resets it to 0 and preloads an ad.
     */
    public static int fullAdsCounter = 0;
    public InterstitialAd interstitialFacebook;
    /**
     * Set by the AdMob load callback and set back to null once the ad shows or fails to load;
     * reloadFullAds requests a new one only while this is null.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAdmob;
    ImageView img_drawer, img_setting;
    TextView txtTapToCall, txtWaitingMessage;
    TextView txtDisplayName;
    AdView mAdViewAdmob;
    private com.facebook.ads.AdView mAdViewFacebook;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.emo_talk_main_activity);

        initialization();

        // Set Click Event
        txtTapToCall.setOnClickListener(v -> {
            // Until the terms are accepted, each tap only opens the terms dialog and leaves the
            // counter unchanged; the dialog's accept button then runs the same ad-or-connect step.
            if (Constant.isFirstRunApp(this)) {
                showTermContectDialog();
            } else {
                //check for ads counter to show ads in every 3 times..
                if (fullAdsCounter == 0) {
                    showAdsFullScreen();
                } else {
                    connect();
                }
                // Incremented after the branch, so the tap that reads 0 is the one that tries the
                // ad.
                fullAdsCounter = fullAdsCounter + 1;
            }
        });


        txtDisplayName.setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("isEdit", true);
            startActivity(intent);
        });

        // The banner is requested only when online, and any exception while building it is only
        // logged, so the screen still opens.
        if (Constant.isConnected(this)) {
            try {
                addBannnerAdsAdmob();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    // Initialize All View Object
    void initialization() {
        img_drawer = findViewById(R.id.img_drawer);
        img_setting = findViewById(R.id.img_setting);
        txtTapToCall = findViewById(R.id.txtTapToCall);
        txtWaitingMessage = findViewById(R.id.txtWaitingMessage);
        txtDisplayName = findViewById(R.id.txtDisplayName);

        img_drawer.setOnClickListener(v -> showBottomSheetDialog());
        img_setting.setOnClickListener(v -> startActivity(new Intent(this, CallSettingsActivity.class)));
        // On a first run with a network, the privacy policy opens right away; offline it is
        // skipped for this creation.
        boolean isFistTime = Constant.isFirstRunApp(this);
        String display = Constant.getUserName(this);
        if (Constant.isConnected(this)) {
            if (isFistTime) {
                Constant.privacyPolicy(this);
            }
        }

        txtDisplayName.setText("Hey," + display);

        // Called on every creation, but it does nothing once Constant.isLoaded reports that a
        // referrer check has been recorded.
        migrateToInstallReferLib();
    }

    //show continue button to call
    void showContinueButton() {
        txtTapToCall.setVisibility(View.VISIBLE);
        txtWaitingMessage.setVisibility(View.INVISIBLE);

    }

    //hide continue button while loading ads
    void hideContinueButton() {
        txtTapToCall.setVisibility(View.INVISIBLE);
        txtWaitingMessage.setVisibility(View.VISIBLE);

    }

    /**
     * The loader is only the swap of the two texts. The tap text stays hidden until a load
     * callback or an error path calls hideAviAdsLoader, which keeps the user from tapping while an
     * ad is loading.
     */
    void showAviAdsLoader() {
        hideContinueButton();
    }

    void hideAviAdsLoader() {
        showContinueButton();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions run the method annotated with the matching
        // request code once the user grants it.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, EmoTalkMainActivity.this);
    }

    // Check for permission before call
    @AfterPermissionGranted(RC_CALL)
    private void connect() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // Both camera and audio are required. If either is missing, the rationale and system
        // prompt are shown, and the call screen then opens only through the annotation path after
        // a grant.
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivity(new Intent(this, CallActivity.class));
        } else {
            EasyPermissions.requestPermissions(this, "Need some permissions", RC_CALL, perms);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it opens the inherited exit dialog instead.
        showExitDialog();
    }

    void addBannnerAdsAdmob() {
        if (Constant.isConnected(this)) {
            LinearLayout linearLayout = findViewById(R.id.linearAdsBanner);
            // Cleared first, so calling this again replaces the ad instead of adding a second one.
            linearLayout.removeAllViews();
            String typeBanner = Constant.getAdsType(Constant.ADS_MODEL.getBanner_ads());
            String typeNative = Constant.getAdsType(Constant.ADS_MODEL.getRectangle_ads());

            // AdMob is chosen when the banner id maps to it; otherwise Facebook is chosen by the
            // rectangle id, so the two types are read from different fields. If neither matches,
            // the container stays empty.
            if (typeBanner.equals(Constant.ADMOB_TYPE)) {
                mAdViewAdmob = new AdView(EmoTalkMainActivity.this);
                mAdViewAdmob.setAdSize(AdSize.MEDIUM_RECTANGLE);
                mAdViewAdmob.setAdUnitId(Constant.ADS_MODEL.getBanner_ads());
                AdRequest adRequest = new AdRequest.Builder().build();
                linearLayout.addView(mAdViewAdmob);
                mAdViewAdmob.loadAd(adRequest);
            } else if (typeNative.equals(Constant.FACEBOOK_TYPE)) {
                mAdViewFacebook = new com.facebook.ads.AdView(EmoTalkMainActivity.this, Constant.ADS_MODEL.getRectangle_ads(), com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
                // Add the ad view to your activity layout
                linearLayout.addView(mAdViewFacebook);
                // Request an ad
                mAdViewFacebook.loadAd();
            }


        }

    }

    @Override
    public void onPause() {
        if (mAdViewAdmob != null) {
            mAdViewAdmob.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdViewAdmob != null) {
            mAdViewAdmob.resume();
        }

        // The reset happens only at exactly 3, so the cycle restarts after the third tap. At 0
        // (the first visit, or right after a reset) the next interstitial is preloaded so it is
        // ready for the coming tap.
        if (fullAdsCounter == 3) {
            fullAdsCounter = 0;
        }
        if (fullAdsCounter == 0) {
            reloadFullAds();
        }

    }

    @Override
    public void onDestroy() {
        if (mAdViewAdmob != null) {
            mAdViewAdmob.destroy();
        }
        if (mAdViewFacebook != null) {
            mAdViewFacebook.destroy();
        }
        if (interstitialFacebook != null) {
            interstitialFacebook.destroy();
        }
        // These native ads are held in Constant statics, so they are cleared too, and the next
        // screen (or this one, recreated) asks for new ones.
        if (Constant.adAdmobNativeOnTalk != null) {
            Constant.adAdmobNativeOnTalk.destroy();
            Constant.adAdmobNativeOnTalk = null;
        }
        if (Constant.adFacebookNative != null) {
            Constant.adFacebookNative.destroy();
            Constant.adFacebookNative = null;
        }
        super.onDestroy();
    }

    // Show Full Ads Yes/No
    void showAdsFullScreen() {
        // Each branch that cannot show an ad falls through to connect, so the call still starts.
        // Only being offline stops it, with an error dialog instead.
        if (Constant.isConnected(this)) {
            if (Constant.ADS_MODEL != null && Constant.ADS_MODEL.isStatus()) {
                String type = Constant.getAdsType(Constant.ADS_MODEL.getIntrestitial_ads());
                if (type.equals(Constant.ADMOB_TYPE)) {
                    if (mInterstitialAdmob != null) {
                        mInterstitialAdmob.show(EmoTalkMainActivity.this);
                        // The callback is attached right after show is called; dismissal and
                        // failure to show both lead to connect.
                        mInterstitialAdmob.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                connect();
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                // Called when ad fails to show; the call starts without it.
                                super.onAdFailedToShowFullScreenContent(adError);
                                connect();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                mInterstitialAdmob = null;
                                Log.d("TAG", "The ad was shown.");

                            }
                        });
                    } else {
                        connect();
                    }
                } else if (type.equals(Constant.FACEBOOK_TYPE)) {
                    // Shown only when the ad is loaded and still valid. The shared listener's
                    // onInterstitialDismissed then starts the call.
                    if (interstitialFacebook != null && !interstitialFacebook.isAdInvalidated() && interstitialFacebook.isAdLoaded()) {
                        interstitialFacebook.show();
                    } else {
                        connect();
                    }
                } else {
                    connect();
                }
            } else {
                connect();
            }
        } else {
            showDialogCustomMessage(getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
        }
    }

    // Reload Full Ads
    void reloadFullAds() {
        if (Constant.isConnected(this)) {
            // Checks only that an interstitial id exists, not the status flag that
            // showAdsFullScreen checks before showing.
            if (Constant.ADS_MODEL != null && Constant.ADS_MODEL.getIntrestitial_ads() != null) {
                String type = Constant.getAdsType(Constant.ADS_MODEL.getIntrestitial_ads());
                if (type.equals(Constant.ADMOB_TYPE)) {
                    try {
                        if (mInterstitialAdmob == null) {
                            addFullscreenAdsAdmob();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideAviAdsLoader();
                    }
                } else if (type.equals(Constant.FACEBOOK_TYPE)) {
                    try {
                        // A Facebook ad is replaced when it is absent or not yet loaded; a loaded
                        // one is kept for the next show.
                        if (interstitialFacebook == null || !interstitialFacebook.isAdLoaded()) {
                            addFullscreenAdsFacebook();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideAviAdsLoader();
                    }
                } else {
                    hideAviAdsLoader();
                }
            } else {
                hideAviAdsLoader();
            }
        } else {
            showDialogCustomMessage(getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
        }
    }

    /**
     * Shared listener for every Facebook interstitial built in addFullscreenAdsFacebook. A
     * successful load and a load error both restore the tap text, and dismissal starts the call.
     */
    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

        @Override
        public void onInterstitialDisplayed(Ad ad) {
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            connect();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            hideAviAdsLoader();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Interstitial ad is loaded and ready to be displayed
            hideAviAdsLoader();
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    };

    private void addFullscreenAdsFacebook() {

        // The previous ad is destroyed before a new one replaces it in the field.
        if (interstitialFacebook != null) {
            interstitialFacebook.destroy();
        }
        showAviAdsLoader();
        interstitialFacebook = new InterstitialAd(EmoTalkMainActivity.this, Constant.ADS_MODEL.getIntrestitial_ads());
        interstitialFacebook.loadAd(interstitialFacebook.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

    }

    private void addFullscreenAdsAdmob() {
        showAviAdsLoader();
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs asynchronously, so the tap text stays hidden until a callback runs. Both
        // outcomes restore it, and a failure leaves the field null, so showAdsFullScreen connects
        // without an ad.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, Constant.ADS_MODEL.getIntrestitial_ads(), adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        hideAviAdsLoader();
                        mInterstitialAdmob = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        hideAviAdsLoader();
                        mInterstitialAdmob = null;

                    }
                });

    }


    // Show Term and Conditions Dilogbox
    void showTermContectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(EmoTalkMainActivity.this, R.style.CustomAlertDialog);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.alertdialog_content));
        builder.setIcon(R.drawable.ic_report_uer);
        // Not cancelable and given only an accept button, so the dialog can be closed only by
        // accepting.
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.accept_process), (dialog, which) -> {
            // Clears the first-run flag so later taps skip this dialog, then applies the same
            // ad-or-connect step and counter increment as the tap handler.
            Constant.isFirstRunAppUpdate(this, false);
            if (fullAdsCounter == 0) {
                showAdsFullScreen();
            } else {
                connect();
            }
            fullAdsCounter = fullAdsCounter + 1;
        });
        builder.show();
    }

    //Migrate to new lib for install referrer
    void migrateToInstallReferLib() {
        // Skipped when offline, and once an earlier attempt has been recorded as done.
        if (Constant.isConnected(this) && !Constant.isLoaded(this)) {
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            // Connection established
                            Log.d("Install_Reffer", " Connection established");
                            // OK and FEATURE_NOT_SUPPORTED both mark the check as done.
                            // SERVICE_UNAVAILABLE leaves it unmarked, so the next creation while
                            // online tries again.
                            Constant.isLoadedUpdate(EmoTalkMainActivity.this, true);
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            // API not available on the current Play Store app
                            Log.d("Install_Reffer", " API not available on the current Play Store app.");
                            Constant.isLoadedUpdate(EmoTalkMainActivity.this, true);
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            // Connection couldn't be established
                            Log.d("Install_Reffer", " Connection couldn't be established.");
                            break;
                    }
                    // The connection is closed after any response. Only the outcome is recorded;
                    // no referrer details are read here.
                    referrerClient.endConnection();
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {

                }
            });
        }
    }

    // Show Side Menu on Click
    public void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(EmoTalkMainActivity.this, R.style.BottomSheetDialogTheme);
        // Inflated without a parent because the dialog becomes the parent through setContentView
        // below.
        View bottomSheetViewDialog = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bottom_sheet_menu, null);
        LinearLayout liner_profile = bottomSheetViewDialog.findViewById(R.id.liner_profile);
        LinearLayout liner_setting = bottomSheetViewDialog.findViewById(R.id.liner_setting);
        LinearLayout liner_privacy = bottomSheetViewDialog.findViewById(R.id.liner_privacy);
        LinearLayout liner_terms = bottomSheetViewDialog.findViewById(R.id.liner_terms);
        LinearLayout liner_rate = bottomSheetViewDialog.findViewById(R.id.liner_rate);
        LinearLayout liner_share = bottomSheetViewDialog.findViewById(R.id.liner_share);

        // Each menu item performs its action and then dismisses the sheet.
        liner_profile.setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("isEdit", true);
            startActivity(intent);
            bottomSheetDialog.dismiss();

        });
        liner_setting.setOnClickListener(v -> {
            startActivity(new Intent(this, CallSettingsActivity.class));
            bottomSheetDialog.dismiss();
        });
        liner_terms.setOnClickListener(v -> {
            Constant.termsOfServices(this);
            bottomSheetDialog.dismiss();
        });
        liner_privacy.setOnClickListener(v -> {
            Constant.privacyPolicy(EmoTalkMainActivity.this);
            bottomSheetDialog.dismiss();
        });
        liner_rate.setOnClickListener(v -> {

            Constant.rateusDialog(this);
            bottomSheetDialog.dismiss();
        });
        liner_share.setOnClickListener(v -> {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " app install from this link https://play.google.com/store/apps/details?id=" + getPackageName());
            sendIntent.setType("text/plain");
            // Checked first, so a device with no app to handle the share gets a message rather
            // than an ActivityNotFoundException from startActivity.
            boolean available = Constant.isAvailable(sendIntent, EmoTalkMainActivity.this);
            if (available) {
                startActivity(sendIntent);
            } else {
                showDialogCustomMessage("No apps found", "There is no app availalbe for this task. Please install apps first to perform this action!");
            }

            bottomSheetDialog.dismiss();
        });


        bottomSheetDialog.setContentView(bottomSheetViewDialog);
        bottomSheetDialog.show();

    }
}
