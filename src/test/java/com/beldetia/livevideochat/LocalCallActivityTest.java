/*
 * Drives CallActivity and LocalCallActivity under Robolectric, with the local backend started by
 * WithBackend running for the class. fallbackVideo lets a call go unanswered until CallActivity
 * hands off to LocalCallActivity, then returns the video URL left in Constant; repeated calls show
 * which stored video comes next. The other tests build LocalCallActivity directly and click its
 * controls, checking icons, camera facing, panel visibility, the report dialog and hang-up.
 */
package com.beldetia.livevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.potyvideo.library.AndExoPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LocalCallActivityTest extends WithBackend {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Fixes the secure ANDROID_ID before any activity is built, so every run reads the same
        // device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-alone");
    }

    /** A call that nobody answers: the countdown ends and the next stored video plays instead. */
    private String fallbackVideo() throws InterruptedException {
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class).setup();
        CallActivity call = controller.get();
        // Polls in real time while draining the main looper, since joining a room finishes on
        // other threads.
        waitFor("the caller in a room", 10000, () -> call.signallingClient.isInitiator);
        // Zeroing the wait count cuts the countdown short, so the hand-off comes within the next 5
        // seconds instead of after the full wait.
        call.callWaitingCount = 0;
        waitFor("the local video call", 5000, () -> shadowOf(call).peekNextStartedActivity() != null);
        Intent next = shadowOf(call).getNextStartedActivity();
        assertEquals(LocalCallActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(call.isFinishing());
        // Tearing the call down lets the next fallbackVideo start from a fresh CallActivity.
        controller.pause().stop().destroy();
        return Constant.local_video_url;
    }

    @Test
    public void countdownEndPlaysStoredVideosInTurn() throws Exception {
        // Built from PORT so the expected URLs point at the same backend the app is configured
        // for.
        String base = "http://localhost:" + PORT + "/videos/";
        // Two calls in a row must give 1.mp4 then 2.mp4, so each fallback advances the pick by
        // one.
        assertEquals(base + "1.mp4", fallbackVideo());
        assertEquals(base + "2.mp4", fallbackVideo());
        // After video_count (3) it wraps to the first.
        app.getSharedPreferences("video_c", Context.MODE_PRIVATE).edit().putInt("count", 3).commit();
        // commit() writes synchronously, so this third call already sees the preset count.
        assertEquals(base + "1.mp4", fallbackVideo());
    }

    @Test
    public void localCallPlaysVideoWithCameraAndControls() {
        // Set before the activity is built, because the player's source is compared with this
        // value.
        Constant.local_video_url = "http://localhost:" + PORT + "/videos/2.mp4";
        LocalCallActivity activity = Robolectric.buildActivity(LocalCallActivity.class).setup().get();
        AndExoPlayerView player = activity.findViewById(R.id.andExoPlayerView);
        assertEquals(Constant.local_video_url, player.getSource());

        // Advances the looper's clock by 2 seconds; the expected label is tied to that advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00:03", ((TextView) activity.findViewById(R.id.txtCallDuration)).getText().toString());

        ImageView mic = activity.findViewById(R.id.imgMic);
        mic.performClick();
        // getCreatedFromResId tells which drawable resource the icon was loaded from; two clicks
        // must return it to the on icon.
        assertEquals(R.drawable.ic_mic_off_icon, shadowOf(mic.getDrawable()).getCreatedFromResId());
        mic.performClick();
        assertEquals(R.drawable.ic_mic_on_icon, shadowOf(mic.getDrawable()).getCreatedFromResId());

        CameraView camera = activity.findViewById(R.id.camera);
        Facing facing = camera.getFacing();
        activity.findViewById(R.id.imgCameraSwitch).performClick();
        // Only checks that the facing changed, not which side it moved to.
        assertNotEquals(facing, camera.getFacing());

        player.performClick();
        // A tap on the video hides the call controls and a second tap shows them again.
        assertEquals(View.GONE, activity.findViewById(R.id.linCallContainer).getVisibility());
        player.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linCallContainer).getVisibility());

        activity.findViewById(R.id.reportUser).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets work posted by the button run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the report keeps the call open; confirming it, below, closes the screen.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.reportUser).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hangUpEndsTheLocalCall() {
        LocalCallActivity activity = Robolectric.buildActivity(LocalCallActivity.class).setup().get();
        activity.findViewById(R.id.imgDisconnectCall).performClick();
        assertTrue(activity.isFinishing());
    }
}
