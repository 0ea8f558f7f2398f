/*
 * Robolectric tests of the screen shown after a call ends. Each test launches BlockUserActivity
 * with optional extras through its full lifecycle and idles the main looper. setUp supplies an
 * enabled AdsModel with AdMob banner and native ids. The tests cover the duration and hang-up
 * text, the Continue countdown that leads to a new CallActivity, the two-step report flow with its
 * reasons dialog, and the banner fallback when the AdMob load fails.
 */
package com.beldetia.livevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.applovin.mediation.ads.MaxAdView;
import com.beldetia.livevideochat.models.AdsModel;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlockUserActivityTest extends WithBackend {

    @Before
    public void setUp() {
        Constant.ADS_MODEL = new AdsModel();
        Constant.ADS_MODEL.setStatus(true);
        Constant.ADS_MODEL.setBanner_ads("test/banner");
        Constant.ADS_MODEL.setNative_ads("test/native");
    }

    @After
    public void loadsSucceedAgain() {
        // The failure switch is static, so leaving it on would make ad loads fail in every later
        // test.
        StandIn.failLoads = false;
    }

    private BlockUserActivity launch(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlockUserActivity.class);
        // A null argument launches with no extras at all, which the screen shows as a disconnect
        // by the peer.
        if (extras != null) {
            intent.putExtras(extras);
        }
        BlockUserActivity activity = Robolectric.buildActivity(BlockUserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(BlockUserActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsDurationAndWhoHungUp() {
        // The Duration extra is shown after a fixed label, and isHangUpCallByButton set to true
        // selects the you-disconnected message.
        BlockUserActivity byButton = launch(new Intent().putExtra("Duration", "00:01:05").putExtra("isHangUpCallByButton", true));
        assertEquals("Call duration : 00:01:05", text(byButton, R.id.tv_duration));
        assertEquals("You have disconnected the call", text(byButton, R.id.tv_disconnected_description));

        BlockUserActivity byPeer = launch(new Intent().putExtra("Duration", "00:00:09").putExtra("isHangUpCallByButton", false));
        assertEquals("Call Disconnected", text(byPeer, R.id.tv_disconnected_description));

        assertEquals("Call Disconnected", text(launch(null), R.id.tv_disconnected_description));
    }

    @Test
    public void continueCountsDownThenOpensNewCall() throws Exception {
        // Leaving the screen stops its countdown.
        ActivityController<BlockUserActivity> left = Robolectric.buildActivity(BlockUserActivity.class).setup();
        TextView leftButton = left.get().findViewById(R.id.btn_continue);
        waitFor("the countdown", 3000, () -> leftButton.getText().toString().startsWith("Continue in 0"));
        // After pause, stop and destroy the text is captured. Real time passes and the looper is
        // idled, and the text must be unchanged, so no tick ran after destroy.
        left.pause().stop().destroy();
        String shown = leftButton.getText().toString();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, leftButton.getText().toString());

        BlockUserActivity activity = launch(null);
        TextView continueButton = activity.findViewById(R.id.btn_continue);
        // Continue starts disabled and is still disabled while the countdown text is showing.
        assertFalse(continueButton.isEnabled());
        waitFor("the countdown", 3000, () -> continueButton.getText().toString().startsWith("Continue in 0"));
        assertFalse(continueButton.isEnabled());

        // The second wait has a longer limit. The button must end up enabled with the plain label
        // Continue.
        waitFor("Continue enabled", 9000, continueButton::isEnabled);
        assertEquals("Continue", continueButton.getText().toString());
        continueButton.performClick();
        // A click starts CallActivity and finishes this screen.
        assertEquals(CallActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Taps Report, presses the given button of the confirm dialog, idles, checks that the confirm
     * dialog has closed, and returns the latest dialog. After Yes that is the reasons dialog;
     * after No it is the closed confirm dialog.
     */
    private AlertDialog confirmReport(BlockUserActivity activity, int button) {
        activity.findViewById(R.id.btn_report).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void reportWithReasonSendsTheReport() throws Exception {
        Constant.opponet_device_id = "device-peer";
        BlockUserActivity activity = launch(null);

        // No, and cancelling the reasons, report nothing.
        confirmReport(activity, DialogInterface.BUTTON_NEGATIVE);
        AlertDialog reasons = confirmReport(activity, DialogInterface.BUTTON_POSITIVE);
        // The reasons dialog lists five entries, and its negative button is the cancel that sends
        // nothing.
        assertEquals(5, reasons.getListView().getAdapter().getCount());
        reasons.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(reasons.isShowing());
        assertNull(ShadowToast.getLatestToast());

        reasons = confirmReport(activity, DialogInterface.BUTTON_POSITIVE);
        // Clicking position 1 picks a reason. The dialog closes at once, before any reply, and the
        // toast appears only once the request returns.
        reasons.getListView().performItemClick(null, 1, 1);
        assertFalse(reasons.isShowing());
        waitFor("the report sent", 10000, () -> ShadowToast.getLatestToast() != null);
        assertEquals("Report user successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsAdmobBannerAndNativeAd() {
        BlockUserActivity activity = launch(null);
        FrameLayout banner = activity.findViewById(R.id.linearAdsBanner);
        // When the load succeeds, the banner container holds only the AdMob view, which carries
        // the unit id from setUp.
        assertEquals("test/banner", ((AdView) banner.getChildAt(0)).getAdUnitId());
        assertEquals(1, banner.getChildCount());
        // The native ad asked for on creation is shown in the next screen's dialogs and containers.
        activity.loadNativeAds(activity.findViewById(R.id.linearAdsNative), activity);
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.linearAdsNative)).getChildCount());
    }

    @Test
    public void failedAdmobBannerIsReplacedByApplovin() {
        // Ad loads now fail, so the AdMob view stays and an AppLovin MAX banner is added after it
        // as the second child.
        StandIn.failLoads = true;
        BlockUserActivity activity = launch(null);
        FrameLayout banner = activity.findViewById(R.id.linearAdsBanner);
        assertEquals(2, banner.getChildCount());
        MaxAdView fallback = (MaxAdView) banner.getChildAt(1);
        assertEquals(Constant.maxBannerId, fallback.getAdUnitId());
        assertEquals("true", fallback.getExtraParameter("adaptive_banner"));
        // The fallback is an adaptive banner whose height is 50 dp in pixels, rounded; for
        // example, at density 2.0 it is 100 px.
        assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density),
                fallback.getLayoutParams().height);
    }
}
