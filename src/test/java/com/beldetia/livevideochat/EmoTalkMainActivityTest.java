/*
 * Drives the home screen through its tap-to-call paths, back button and drawer menu under
 * Robolectric. Shared state is reset before each test: the static fullAdsCounter,
 * Constant.ADS_MODEL with interstitial and banner ids, and the stored user name. Each test builds
 * the activity, usually through launch, which also drains the main looper so posted startup work
 * has run, then taps views and checks the latest dialog or the next started intent. Helpers find a
 * WebView inside a dialog by type to read the URL it loaded, and read the title of the app's
 * custom dialog layout.
 */
package com.beldetia.livevideochat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetia.livevideochat.models.AdsModel;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EmoTalkMainActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // fullAdsCounter is static, so without this reset it would carry over between tests in the
        // same process; later tests assert its exact value.
        EmoTalkMainActivity.fullAdsCounter = 0;
        Constant.ADS_MODEL = new AdsModel();
        Constant.ADS_MODEL.setStatus(true);
        Constant.ADS_MODEL.setIntrestitial_ads("test/interstitial");
        Constant.ADS_MODEL.setBanner_ads("test/banner");
        // The greeting checked below, "Hey,Bob", is built from this stored name.
        Constant.updateNameAndGender(app, 1, "Bob");
    }

    private EmoTalkMainActivity launch() {
        EmoTalkMainActivity activity = Robolectric.buildActivity(EmoTalkMainActivity.class).setup().get();
        // Anything posted during setup has run before a test looks at dialogs, ads or started
        // intents.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Searches depth-first in child order and returns the root itself if it matches, else the
     * first match among descendants, or null when none is found.
     */
    static <T extends View> T findByType(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findByType(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String loadedUrl(Dialog dialog) {
        // The search starts at the window's decor view so views anywhere in the dialog are
        // covered; the shadow's last loaded URL is what the dialog showed.
        return shadowOf(findByType(dialog.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    static String customDialogTitle(Dialog dialog) {
        // Reads txtTileDialog from the app's custom dialog layout, so it applies only to dialogs
        // built from that layout.
        return ((TextView) dialog.findViewById(R.id.txtTileDialog)).getText().toString();
    }

    @Test
    public void greetsByNameAndShowsPrivacyPolicyOnFirstRun() {
        EmoTalkMainActivity activity = launch();
        assertEquals("Hey,Bob", ((TextView) activity.findViewById(R.id.txtDisplayName)).getText().toString());
        LinearLayout banner = activity.findViewById(R.id.linearAdsBanner);
        assertEquals("test/banner", ((AdView) banner.getChildAt(0)).getAdUnitId());
        // On first run the latest dialog is a showing AlertDialog whose WebView has loaded the
        // privacy policy URL from Constant.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof AlertDialog && privacy.isShowing());
        assertEquals(Constant.getPrivacyPolicyUrl(), loadedUrl(privacy));
        // No Play Store here: the referrer API is not supported, which is final, so it is not asked again.
        assertTrue(Constant.isLoaded(activity));
    }

    @Test
    public void firstTapAcceptsTermsThenShowsInterstitialThenStartsCall() {
        // With both permissions already granted, the tap goes on toward the call without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        EmoTalkMainActivity activity = launch();
        // The interstitial is loaded on resume, so it exists before the first tap.
        assertNotNull("interstitial preloaded on resume", activity.mInterstitialAdmob);

        activity.findViewById(R.id.txtTapToCall).performClick();
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.alertdialog_content),
                ((TextView) terms.findViewById(android.R.id.message)).getText().toString());
        // Accepting the terms clears the first-run flag and, starting from 0, raises
        // fullAdsCounter to 1.
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Constant.isFirstRunApp(activity));
        assertEquals(1, EmoTalkMainActivity.fullAdsCounter);

        // The interstitial was shown (which drops it) and dismissed, and its dismissal opened the call.
        assertNull(activity.mInterstitialAdmob);
        // The call screen is started from the interstitial's dismissal, so this intent confirms
        // the whole chain of terms, ad and dismissal.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
    }

    @Test
    public void interstitialThatFailsToShowStillStartsCall() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // With the first run marked done, the tap skips the terms dialog and goes straight to the
        // ad.
        Constant.isFirstRunAppUpdate(app, false);
        EmoTalkMainActivity activity = launch();
        // failShows makes the interstitial fail when shown; the finally block resets it so a
        // failed assertion cannot leak it into other tests.
        StandIn.failShows = true;
        try {
            activity.findViewById(R.id.txtTapToCall).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            StandIn.failShows = false;
        }
        // Even when the ad fails to show, the call screen is still started.
        assertEquals(CallActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterTapAsksForCameraAndMicrophone() {
        Constant.isFirstRunAppUpdate(app, false);
        // Starting at 1, the tap below takes the counter to 2, as asserted after it.
        EmoTalkMainActivity.fullAdsCounter = 1;
        EmoTalkMainActivity activity = launch();
        activity.findViewById(R.id.txtTapToCall).performClick();

        assertEquals(2, EmoTalkMainActivity.fullAdsCounter);
        // Without the permissions, the tap requests camera and microphone together; the request
        // appears as a started intent with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Granting them goes on to the call.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Request code RC_CALL with both results 0, which equals PERMISSION_GRANTED, sends the
        // activity on to the call.
        activity.onRequestPermissionsResult(EmoTalkMainActivity.RC_CALL,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, new int[]{0, 0});
        assertEquals(CallActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTapShowsNetworkError() {
        Constant.isFirstRunAppUpdate(app, false);
        // A null active network makes the device look offline to the activity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        EmoTalkMainActivity activity = launch();
        // Clearing recorded dialogs means the latest one afterwards can only be the one the tap
        // opened.
        ShadowDialog.reset();

        activity.findViewById(R.id.txtTapToCall).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.network_error_title), customDialogTitle(dialog));
        // While offline no activity is started, only the network error dialog is shown.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeExiting() {
        // After a rotation, the exit dialog's native ad is a live one.
        Constant.ADS_MODEL.setNative_ads("test/native");
        // recreate destroys and rebuilds the activity, as a rotation does; the native ad kept in
        // Constant must still be live afterwards.
        EmoTalkMainActivity activity = Robolectric.buildActivity(EmoTalkMainActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Constant.adAdmobNativeOnTalk.isDestroyed());
        // Back only opens the exit dialog; the activity keeps running until the positive button is
        // tapped.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Exit", customDialogTitle(exit));
        assertFalse(activity.isFinishing());

        exit.findViewById(R.id.btnPositive).performClick();
        // The positive button dismisses the dialog and then finishes the activity.
        assertFalse(exit.isShowing());
        assertTrue(activity.isFinishing());
    }

    /**
     * Opens the drawer menu dialog, taps the given item and checks that the tap closed the menu;
     * returns that menu.
     */
    private Dialog openMenuAndTap(EmoTalkMainActivity activity, int item) {
        activity.findViewById(R.id.img_drawer).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(item).performClick();
        assertFalse(menu.isShowing());
        return menu;
    }

    @Test
    public void menuOpensProfileSettingsAndPolicies() {
        EmoTalkMainActivity activity = launch();

        openMenuAndTap(activity, R.id.liner_profile);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), profile.getComponent().getClassName());
        // The profile entry opens LoginActivity with the isEdit extra set to true.
        assertTrue(profile.getBooleanExtra("isEdit", false));

        openMenuAndTap(activity, R.id.liner_setting);
        assertEquals(CallSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        openMenuAndTap(activity, R.id.liner_privacy);
        // Privacy and terms each open a dialog whose WebView loads the matching URL from Constant.
        assertEquals(Constant.getPrivacyPolicyUrl(), loadedUrl(ShadowDialog.getLatestDialog()));

        openMenuAndTap(activity, R.id.liner_terms);
        assertEquals(Constant.getTermsUrl(), loadedUrl(ShadowDialog.getLatestDialog()));

        // With no alternate store installed, confirming the rate dialog opens the default store's
        // details page for this package.
        openMenuAndTap(activity, R.id.liner_rate);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                store.getDataString());
    }

    @Test
    public void menuShareStartsShareIntentOrSaysNoAppsFound() {
        EmoTalkMainActivity activity = launch();

        openMenuAndTap(activity, R.id.liner_share);
        // While no app can take a plain-text send, the custom dialog titled "No apps found"
        // appears and nothing is started.
        assertEquals("No apps found", customDialogTitle(ShadowDialog.getLatestDialog()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.example.share";
        handler.activityInfo.name = "ShareActivity";
        // Registering one handler for ACTION_SEND with type text/plain makes the share resolvable
        // on the second tap.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), handler);
        openMenuAndTap(activity, R.id.liner_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with a store link that carries this package's id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
    }
}
