/*
 * Robolectric tests of the native ads in BaseActivity's info and exit dialogs. setUp gives an
 * enabled AdsModel and clears both cached native ads and the refresh counter, so each test starts
 * with no cached ad. launchWithNativeId sets the native unit id, builds the activity through its
 * full setup and idles the main looper so the load started on creation completes. In these tests
 * the id decides the provider: test/native yields an AdMob ad and test_facebook_native a Facebook
 * one.
 */
package com.beldetia.livevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.beldetia.livevideochat.models.AdsModel;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Before
    public void setUp() {
        Constant.ADS_MODEL = new AdsModel();
        Constant.ADS_MODEL.setStatus(true);
        Constant.adAdmobNativeOnTalk = null;
        Constant.adFacebookNative = null;
        // These fields are static and survive between tests in one JVM, so they are reset before
        // every test.
        BaseActivity.nativeRefreshCount = 0;
    }

    @After
    public void restoreRefresh() {
        // The first test raises refresh to 3, so it is put back to 1 for the tests after it.
        BaseActivity.refresh = 1;
    }

    private BaseActivity launchWithNativeId(String id) {
        Constant.ADS_MODEL.setNative_ads(id);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The native ad asked for on creation arrives later.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Fails unless the dialog's ad container holds exactly one child, then returns that child.
     */
    private static View adIn(Dialog dialog) {
        LinearLayout container = dialog.findViewById(R.id.linearAdsBanner);
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    @Test
    public void infoDialogShowsCachedAdmobAdAndReloadsEveryRefreshDisplays() {
        BaseActivity.refresh = 3;
        BaseActivity activity = launchWithNativeId("test/native");
        NativeAd cached = Constant.adAdmobNativeOnTalk;
        assertNotNull(cached);

        activity.showDialogCustomMessage("Title", "Message");
        Dialog info = ShadowDialog.getLatestDialog();
        // The single-button form: the message is shown and the negative button is hidden.
        assertEquals("Message", ((android.widget.TextView) info.findViewById(R.id.txtMessageDialog)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.btnNegative).getVisibility());
        // assertSame proves the dialog binds the exact NativeAd cached at launch, not a newly
        // loaded one.
        assertSame(cached, ((NativeAdView) adIn(info).findViewById(R.id.ad_view)).getNativeAd());
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.btnPositive).performClick();
        assertFalse(info.isShowing());

        // Second display: still the same ad; the third asks for a new one, which replaces it.
        activity.showDialogCustomMessage("Title", "Message");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(cached, Constant.adAdmobNativeOnTalk);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        activity.showDialogCustomMessage("Title", "Message");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(cached, Constant.adAdmobNativeOnTalk);
        // The replaced ad lives while the open dialog shows it, and goes with the dialog.
        assertFalse(cached.isDestroyed());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cached.isDestroyed());
    }

    @Test
    public void exitDialogShowsCachedFacebookAd() {
        // With the Facebook id, the cached value is cast to Facebook's NativeAd and must already
        // be loaded before any dialog opens.
        BaseActivity activity = launchWithNativeId("test_facebook_native");
        com.facebook.ads.NativeAd cached = (com.facebook.ads.NativeAd) Constant.adFacebookNative;
        assertTrue(cached.isAdLoaded());

        activity.showExitDialog();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(adIn(exit) instanceof NativeAdLayout);
        // A non-null registered view shows the cached ad was bound to the dialog's layout.
        assertNotNull(cached.getRegisteredView());
        // Showing it asked for the next ad, which replaces it in the cache but not on screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(cached, Constant.adFacebookNative);
        assertTrue(cached.isAdLoaded());

        // The exit dialog's negative button closes the dialog and keeps the activity running.
        // Closing also unloads the ad it showed, which isAdLoaded turning false confirms.
        exit.findViewById(R.id.btnNegative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(cached.isAdLoaded());
    }
}
