package com.beldetia.livevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetia.livevideochat.models.AdsModel;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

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
import org.webrtc.Camera1Capturer;
import org.webrtc.IceCandidate;
import org.webrtc.SurfaceViewRenderer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest extends WithBackend {

    private Application app;
    private final List<ActivityController<CallActivity>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Constant.ADS_MODEL = new AdsModel();
        Constant.ADS_MODEL.setStatus(true);
        Constant.ADS_MODEL.setBanner_ads("test/banner");
        Constant.ADS_MODEL.setNative_ads("test/native");
        Constant.adAdmobNativeOnTalk = null;
    }

    @After
    public void endCalls() {
        for (ActivityController<CallActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /** One app instance: its user and device, tapping to call. */
    CallActivity call(String name, String deviceId) {
        Constant.updateNameAndGender(app, 1, name);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class).setup();
        controllers.add(controller);
        return controller.get();
    }

    static String text(CallActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Two callers, paired by login.php and connected through the signalling server. */
    CallActivity[] pair(String deviceA, String deviceB) throws InterruptedException {
        CallActivity alice = call("Alice", deviceA);
        waitFor("Alice in her room", 10000, () -> alice.signallingClient.isInitiator);
        CallActivity bob = call("Bob", deviceB);
        waitFor("both names shown", 15000,
                () -> text(alice, R.id.txtNameOfOpponent).equals("Bob")
                        && text(bob, R.id.txtNameOfOpponent).equals("Alice"));
        assertEquals(alice.signallingClient.roomName, bob.signallingClient.roomName);
        return new CallActivity[]{alice, bob};
    }

    @Test
    public void twoCallersTalkAndHangUpEndsBoth() throws Exception {
        CallActivity[] callers = pair("device-a1", "device-b1");
        CallActivity alice = callers[0], bob = callers[1];
        SurfaceViewRenderer aliceRemote = alice.remote_gl_surface_view;
        SurfaceViewRenderer bobRemote = bob.remote_gl_surface_view;

        // Offer, answer and candidates went through (Bob drops those that come before his peer
        // connection), and each side shows the other's video.
        waitFor("offer, answer and Bob's candidates", 10000,
                () -> bob.localPeer.getRemoteDescription() != null && alice.localPeer.getRemoteDescription() != null
                        && !alice.localPeer.getRemoteIceCandidates().isEmpty());
        assertEquals("offer", bob.localPeer.getRemoteDescription().type.canonicalForm());
        assertEquals("answer", alice.localPeer.getRemoteDescription().type.canonicalForm());
        waitFor("duration timers", 5000,
                () -> !text(alice, R.id.txtCallDuration).equals("00:00:00")
                        && !text(bob, R.id.txtCallDuration).equals("00:00:00"));
        assertEquals(View.GONE, alice.findViewById(R.id.relWaitingMessage).getVisibility());
        assertNull(alice.timerWaiting);
        assertNull(bob.timerWaiting);
        // The banner comes with the call; Bob waited with the native ad that Alice's screen asked for.
        LinearLayout banner = alice.findViewById(R.id.linearAdsBanner);
        assertEquals(AdSize.BANNER, ((AdView) banner.getChildAt(0)).getAdSize());
        assertEquals(1, bob.linearAdsNative.getChildCount());
        // Audio goes to communication mode on the speakerphone, as the call settings say by default.
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertTrue(audio.isSpeakerphoneOn());

        // Mic off and on again.
        alice.imgMic.performClick();
        assertFalse(alice.localAudioTrack.enabled());
        assertEquals(R.drawable.ic_mic_off_icon, shadowOf(alice.imgMic.getDrawable()).getCreatedFromResId());
        alice.imgMic.performClick();
        assertTrue(alice.localAudioTrack.enabled());
        assertEquals(R.drawable.ic_mic_on_icon, shadowOf(alice.imgMic.getDrawable()).getCreatedFromResId());

        // Camera switch: Alice's back camera, her preview unmirrored, and Bob's view of her too.
        Camera1Capturer camera = (Camera1Capturer) alice.videoCapturerAndroid;
        assertTrue(camera.getDeviceName().contains("front"));
        alice.imgCameraSwitch.performClick();
        assertTrue(camera.getDeviceName().contains("back"));
        assertFalse(alice.local_gl_surface_view.isMirror());
        waitFor("Bob's view unmirrored", 5000, () -> !bobRemote.isMirror());

        // A tap on the video hides the controls, another shows them.
        aliceRemote.performClick();
        assertEquals(View.GONE, alice.linCallContainer.getVisibility());
        aliceRemote.performClick();
        assertEquals(View.VISIBLE, alice.linCallContainer.getVisibility());

        // Bob hangs up; Alice's call ends too.
        bob.imgDisconnectCall.performClick();
        assertTrue(bob.isFinishing());
        assertFalse(bobRemote.isInitialized());
        waitFor("Alice's call ended", 10000, alice::isFinishing);
        assertFalse(aliceRemote.isInitialized());
    }

    @Test
    public void reportSendsBlockAndYesHangsUp() throws Exception {
        Constant.updateAudioMode(app, false);
        CallActivity[] callers = pair("device-a2", "device-b2");
        CallActivity alice = callers[0], bob = callers[1];
        waitFor("the call started", 10000, () -> alice.timerDuration != null && bob.timerDuration != null);
        assertFalse(((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());

        // Both instances share Constant, where each candidate message leaves its sender's device.
        // Alice's camera message, sent after her candidates, tells when Bob has had them all; then
        // one more candidate trickles from Bob, so Alice's side holds his device, as on her phone.
        alice.imgCameraSwitch.performClick();
        waitFor("Bob has Alice's messages", 5000, () -> !bob.remote_gl_surface_view.isMirror());
        IceCandidate late = new IceCandidate("1", 1, "candidate:2 1 udp 1686052607 127.0.0.2 9 typ srflx");
        bob.signallingClient.emitIceCandidate(late);
        waitFor("Bob's late candidate", 5000,
                () -> alice.localPeer.getRemoteIceCandidates().toString().contains(late.sdp));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("device-b2", Constant.opponet_device_id);

        // Alice's device reports (both instances share this process's settings).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-a2");
        alice.reportUser.performClick();
        waitFor("the confirm dialog", 10000,
                () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alice.isFinishing());
        assertEquals("Report user successfully", ShadowToast.getTextOfLatestToast());
        waitFor("Bob's call ended", 10000, bob::isFinishing);

        // The two are not paired again: each gets a room of its own.
        CallActivity alice2 = call("Alice", "device-a2");
        waitFor("Alice in her room", 10000, () -> alice2.signallingClient.isInitiator);
        CallActivity bob2 = call("Bob", "device-b2");
        waitFor("Bob in his room", 10000, () -> bob2.signallingClient.isInitiator);
        assertFalse(alice2.signallingClient.roomName.equals(bob2.signallingClient.roomName));
    }

    @Test
    public void loginReplyAfterLeavingStartsNothing() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-a4");
        CallActivity left = Robolectric.buildActivity(CallActivity.class).create().get();
        left.imgDisconnectCall.performClick();
        waitFor("the login reply", 10000, () -> left.signallingClient.roomName != null);
        assertFalse(left.gotUserMedia);
        // The room it was given waits for nobody else: the next caller takes it.
        CallActivity next = call("Bob", "device-b4");
        waitFor("Bob in that room", 10000, () -> next.signallingClient.isInitiator);
        assertEquals(left.signallingClient.roomName, next.signallingClient.roomName);
    }

    @Test
    public void loginWithoutBodyOrWithoutBackendStartsNothingAndCountdownGoesOn() throws Exception {
        // No device id: login.php answers an error without a body.
        CallActivity noBody = call("Alice", null);
        // Backend down: the request fails.
        stop();
        try {
            CallActivity failed = call("Alice", "device-a3");
            for (CallActivity activity : new CallActivity[]{noBody, failed}) {
                // Before start has made the capturer, the camera switch does nothing.
                activity.imgCameraSwitch.performClick();
                assertTrue(activity.isFrontCameraOn);
                long start = activity.callWaitingCount;
                waitFor("the countdown", 5000, () -> activity.callWaitingCount < start);
                assertEquals(activity.callWaitingCount, activity.circular_progress.getProgress(), 0);
                assertNull(activity.localPeer);
                assertFalse(activity.gotUserMedia);
                assertEquals(View.VISIBLE, activity.findViewById(R.id.relWaitingMessage).getVisibility());
            }
        } finally {
            start();
        }
    }
}
