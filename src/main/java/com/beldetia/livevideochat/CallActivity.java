/*
 * Runs one live video call screen. On create it shows a waiting countdown and asks a login
 * endpoint for the room name, ICE servers and a fallback video link. Once camera and microphone
 * permission are held, start builds the WebRTC factory, camera and microphone tracks, and passes
 * this activity to SignallingClient as its listener. The signalling callbacks then drive the
 * exchange: the initiator sends an offer from onTryToStart, the other side answers in
 * onOfferReceived, and ICE candidates flow both ways. Two timers post to main-thread handlers: the
 * waiting countdown, which falls back to LocalCallActivity, and the duration clock, which starts
 * when the call connects. hangup is the shared teardown: it releases everything in dependency
 * order and then finishes the activity.
 */
package com.beldetia.livevideochat;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.beldetia.livevideochat.models.BlockUserModel;
import com.beldetia.livevideochat.models.StunModel;
import com.beldetia.livevideochat.models.VideoCallUserModel;
import com.beldetia.livevideochat.retro.ApiClient;
import com.beldetia.livevideochat.retro.ApiInterface;
import com.beldetia.livevideochat.utils.CustomPeerConnectionObserver;
import com.beldetia.livevideochat.utils.CustomSdpObserver;
import com.beldetia.livevideochat.utils.SignallingClient;
import com.beldetia.livevideochat.utils.VideoCallAudioManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as click listener for its own views and as the signalling listener, so taps and network
 * events both land in this one object and work on the same fields.
 */
public class CallActivity extends BaseActivity implements View.OnClickListener, SignallingClient.SignalingInterface {
    SurfaceViewRenderer remote_gl_surface_view, local_gl_surface_view;

    ImageView imgDisconnectCall, reportUser, imgMic, imgCameraSwitch;

    /**
     * One EGL context shared by both renderers, the capture texture helper and the codec
     * factories, so hangup releases it only after all of those.
     */
    EglBase rootEglBase;
    LinearLayout linCallContainer, linearAdsNative;
    TextView txtNameOfOpponent, txtCallDuration;
    CircularProgressIndicator circular_progress;
    /**
     * Flipped by a tap on either video view to show or hide the call controls.
     */
    boolean callControlFragmentVisible = true;
    SignallingClient signallingClient;

    boolean isMicOn = true;
    boolean isVolumeOn = true;

    PeerConnectionFactory peerConnectionFactory;

    VideoTrack localVideoTrack;
    AudioTrack localAudioTrack;

    AudioSource audioSource;
    VideoSource videoSource;

    MediaConstraints sdpConstraints;
    MediaConstraints audioConstraints;
    MediaConstraints videoConstraints;

    VideoCapturer videoCapturerAndroid;

    SurfaceTextureHelper surfaceTextureHelper;

    PeerConnection localPeer;
    /**
     * Static, so it outlives one call and is shared by every instance; getLoginInfo refills it,
     * and start falls back to two default servers when it is empty.
     */
    public static List<PeerConnection.IceServer> peerIceServersList = new ArrayList<>();

    boolean gotUserMedia = false;
    final int ALL_PERMISSIONS_CODE = 1;
    private VideoCallAudioManager audioManager;
    RelativeLayout relProgressCenter, relWaitingMessage;
    /**
     * Created during field setup on the thread that builds the activity, which on Android is the
     * main thread; the TimerTask threads post UI work through these handlers.
     */
    final Handler handlerDuration = new Handler();
    Timer timerDuration;
    TimerTask timerTaskDuration;
    /**
     * Seconds since the call connected; startTimer resets it and each duration tick adds one.
     */
    long callduration = 0;

    /**
     * Set by the disconnect button so onDestroy, reached through the finish in hangup, does not
     * tear down a second time.
     */
    boolean isHangUpCallByButton = false, isFrontCameraOn = true;
    /**
     * Number of fallback videos reported by login; it is the upper bound of the rotating index in
     * startLocalVideActivity and stays 0 if login never answered.
     */
    int total_video_count;
    final Handler handlerWaiting = new Handler();
    Timer timerWaiting;
    TimerTask timerTaskWaiting;
    /**
     * Seconds left before falling back to a local video; it is also the progress ring's current
     * value.
     */
    long callWaitingCount;
    AdView mAdViewAdmob;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.call_activity);

        // Views are looked up first, because the listener setup and the waiting UI below both use
        // these fields.
        initializeView();
        setOnClickListenerToViews();
        showProgressForWaiting();

        signallingClient = new SignallingClient();
        // The countdown starts here, before login, so the fallback still happens if login never
        // replies or returns nothing.
        showWaitingDialog();

        loadNativeAds(linearAdsNative, this);

        // The reply to this request is what eventually calls start, or asks for permissions first.
        getLoginInfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // getLoginInfo asks for camera and audio together, so exactly two results are expected;
        // any denial, or an empty result from a cancelled request, closes the screen.
        if (requestCode == ALL_PERMISSIONS_CODE && grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            start();
        } else {
            finish();
        }
    }

    private void setOnClickListenerToViews() {
        remote_gl_surface_view.setOnClickListener(this);
        local_gl_surface_view.setOnClickListener(this);
        imgDisconnectCall.setOnClickListener(this);
        reportUser.setOnClickListener(this);
        imgMic.setOnClickListener(this);
        imgCameraSwitch.setOnClickListener(this);
    }

    private void initializeView() {
        remote_gl_surface_view = findViewById(R.id.remote_gl_surface_view);
        local_gl_surface_view = findViewById(R.id.local_gl_surface_view);
        relProgressCenter = findViewById(R.id.relProgressCenter);
        txtNameOfOpponent = findViewById(R.id.txtNameOfOpponent);
        txtNameOfOpponent.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtCallDuration = findViewById(R.id.txtCallDuration);
        linCallContainer = findViewById(R.id.linCallContainer);
        imgDisconnectCall = findViewById(R.id.imgDisconnectCall);
        reportUser = findViewById(R.id.reportUser);
        imgMic = findViewById(R.id.imgMic);
        imgCameraSwitch = findViewById(R.id.imgCameraSwitch);
        circular_progress = findViewById(R.id.circular_progress);

        relWaitingMessage = findViewById(R.id.relWaitingMessage);
        linearAdsNative = findViewById(R.id.linearAdsNative);
    }

    private void toggleCallControlFragmentVisibility() {
        // The flag is flipped first, and the new value decides the controls' visibility.
        callControlFragmentVisible = !callControlFragmentVisible;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (callControlFragmentVisible) {
            linCallContainer.setVisibility(View.VISIBLE);
        } else {
            linCallContainer.setVisibility(View.GONE);
        }
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remote_gl_surface_view:
            case R.id.local_gl_surface_view:
                toggleCallControlFragmentVisibility();
                break;
            case R.id.reportUser:
                reportUser();
                break;

            case R.id.imgDisconnectCall:
                // Set before hangup so the onDestroy that follows finish skips its own hangup.
                isHangUpCallByButton = true;
                hangup();
                break;

            case R.id.imgMic:
                // The track is null until start runs, so the mic button does nothing before media
                // exists; toggling the enabled flag stops or resumes sending captured audio while
                // the track stays in the call.
                if (localAudioTrack != null) {
                    if (isMicOn) {
                        isMicOn = false;
                        imgMic.setImageResource(R.drawable.ic_mic_off_icon);
                        localAudioTrack.setEnabled(false);
                    } else {
                        isMicOn = true;
                        imgMic.setImageResource(R.drawable.ic_mic_on_icon);
                        localAudioTrack.setEnabled(true);
                    }
                }

                break;
            case R.id.imgCameraSwitch:
                // The local preview is mirrored only for the front camera. The remote side is told
                // the new facing, so it can set its own mirroring in onCameraSwitchNode. Before
                // start has created the capturer, or without a camera, the button does nothing.
                if (videoCapturerAndroid != null) {
                    isFrontCameraOn = !isFrontCameraOn;
                    local_gl_surface_view.setMirror(isFrontCameraOn);
                    signallingClient.emitChatSwitchCameramsg(isFrontCameraOn);

                    ((CameraVideoCapturer) videoCapturerAndroid).switchCamera(null);
                }
                break;
            default:
                break;
        }
    }

    private void initVideos() {

        // A single EGL context is created before anything else in start, because the renderers,
        // the codec factories and SurfaceTextureHelper all take its context.
        rootEglBase = EglBase.create();
        local_gl_surface_view.init(rootEglBase.getEglBaseContext(), null);
        local_gl_surface_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        remote_gl_surface_view.init(rootEglBase.getEglBaseContext(), null);
        // The local preview fits the whole frame inside its view, while the remote video fills the
        // screen and may crop its edges.
        remote_gl_surface_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        // Draws the small local preview above the full-screen remote surface.
        local_gl_surface_view.setZOrderMediaOverlay(true);
        local_gl_surface_view.setEnableHardwareScaler(true);
        local_gl_surface_view.setEnableHardwareScaler(false);
    }

    public void start() {

        initVideos();
        // The defaults are used only when login supplied no servers, because getLoginInfo clears
        // this list and refills it just before calling start.
        if (peerIceServersList == null || peerIceServersList.size() == 0) {
            peerIceServersList = new ArrayList<>();
            PeerConnection.IceServer ice_server_google = PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer();
            peerIceServersList.add(ice_server_google);
            PeerConnection.IceServer turn_ice_server = PeerConnection.IceServer.builder("turn:numb.viagenie.ca")
                    .setUsername("TURN_USERNAME").setPassword("TURN_PASSWORD").createIceServer();
            peerIceServersList.add(turn_ice_server);
        }
        // From here signalling callbacks can arrive, which is why onTryToStart also checks that
        // localVideoTrack already exists.
        signallingClient.init(this);

        // PeerConnectionFactory.initialize must run before the builder below; the field trial
        // switches on the Intel VP8 path to match the encoder flag passed further down.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(this)
                        .setFieldTrials("WebRTC-IntelVP8/Enabled/")
                        .setEnableInternalTracer(true)
                        .createInitializationOptions());

        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        DefaultVideoEncoderFactory defaultVideoEncoderFactory = new DefaultVideoEncoderFactory(
                rootEglBase.getEglBaseContext(), /* enableIntelVp8Encoder */true, /* enableH264HighProfile */true);
        DefaultVideoDecoderFactory defaultVideoDecoderFactory = new DefaultVideoDecoderFactory(rootEglBase.getEglBaseContext());
        AudioDeviceModule adm = createJavaAudioDevice();

        // The factory gets the Java audio module with hardware effects off and EGL-backed video
        // codecs.
        peerConnectionFactory = PeerConnectionFactory.builder()
                .setOptions(options)
                .setAudioDeviceModule(adm)
                .setVideoEncoderFactory(defaultVideoEncoderFactory)
                .setVideoDecoderFactory(defaultVideoDecoderFactory)
                .createPeerConnectionFactory();

        // Uses the Camera1 API; the false argument asks for byte-buffer frames rather than capture
        // to texture.
        videoCapturerAndroid = createCameraCapturer(new Camera1Enumerator(false));
        audioConstraints = new MediaConstraints();
        videoConstraints = new MediaConstraints();

        // Without a camera the video source stays empty, so the call goes on with audio alone.
        videoSource = peerConnectionFactory.createVideoSource(videoCapturerAndroid != null && videoCapturerAndroid.isScreencast());
        if (videoCapturerAndroid != null) {
            surfaceTextureHelper = SurfaceTextureHelper.create(
                    "CaptureThread", rootEglBase.getEglBaseContext());
            // The capture thread exists only when a camera was found.
            videoCapturerAndroid.initialize(surfaceTextureHelper, this,
                    videoSource.getCapturerObserver());
        }

        // The ids "100", "101" and the stream id "102" are only local labels for the tracks and
        // the stream.
        localVideoTrack = peerConnectionFactory.createVideoTrack("100", videoSource);

        audioSource = peerConnectionFactory.createAudioSource(audioConstraints);
        localAudioTrack = peerConnectionFactory.createAudioTrack("101", audioSource);

        if (videoCapturerAndroid != null) {
            // Arguments are width, height and frames per second; capture starts only when a camera
            // was found.
            videoCapturerAndroid.startCapture(1024, 720, 30);
        }
        //adding track to local view
        localVideoTrack.addSink(local_gl_surface_view);
        // Both views start mirrored to match the front camera assumed by isFrontCameraOn; remote
        // mirroring later follows the peer's messages in onCameraSwitchNode.
        local_gl_surface_view.setMirror(true);
        remote_gl_surface_view.setMirror(true);
        gotUserMedia = true;

        // Only the initiator tries to start right away; the other side waits until an offer
        // arrives in onOfferReceived.
        if (signallingClient.isInitiator) {
            onTryToStart();
        }

    }

    @Override
    public void onTryToStart() {
        // All work is posted to the main thread, so the check and the setting of isStarted from
        // different callers run one after another and cannot both pass.
        runOnUiThread(() -> {
            // Three conditions must all hold: no connection yet, local media ready from start, and
            // the remote peer present in the channel.
            if (!signallingClient.isStarted && localVideoTrack != null && signallingClient.isChannelReady) {
                createPeerConnection();
                signallingClient.isStarted = true;
                // Only the initiator creates an offer; the other side only answers.
                if (signallingClient.isInitiator) {
                    doCall();
                }
            }
        });
    }

    private void createPeerConnection() {
        // The ICE server list is read when the connection is created, so later changes to it do
        // not affect this call.
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(peerIceServersList);

        // Only UDP candidates are gathered, all media shares one transport with RTCP multiplexed
        // on it, gathering keeps going after the first candidates, and certificates use ECDSA
        // keys.
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        rtcConfig.keyType = PeerConnection.KeyType.ECDSA;

        localPeer = peerConnectionFactory.createPeerConnection(rtcConfig,
                new CustomPeerConnectionObserver("localPeerCreation") {
                    @Override
                    public void onIceCandidate(IceCandidate iceCandidate) {
                        super.onIceCandidate(iceCandidate);
                        // Each locally gathered candidate is sent to the peer through signalling.
                        onIceCandidateReceived(iceCandidate);
                    }

                    @Override
                    public void onAddStream(MediaStream mediaStream) {
                        super.onAddStream(mediaStream);
                        // The remote stream arrives here once the remote description has media; it
                        // is routed to the full-screen renderer.
                        gotRemoteStream(mediaStream);
                    }

                    @Override
                    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
                        super.onIceConnectionChange(iceConnectionState);
                        // The state is compared by its enum name, so only DISCONNECTED ends the
                        // call here; FAILED or CLOSED do not.
                        if (iceConnectionState != null && iceConnectionState.toString().equals("DISCONNECTED")) {
                            // Observer callbacks come on a WebRTC thread, and teardown touches
                            // views, so it is posted to the main thread.
                            runOnUiThread(() -> hangup());
                        }
                    }
                });

        addStreamToLocalPeer();
    }

    private void addStreamToLocalPeer() {
        //creating local mediastream
        MediaStream stream = peerConnectionFactory.createLocalMediaStream("102");
        // Audio and video go out in one stream added to the connection.
        stream.addTrack(localAudioTrack);
        stream.addTrack(localVideoTrack);
        localPeer.addStream(stream);
    }

    private void doCall() {
        sdpConstraints = new MediaConstraints();
        // The offer asks to receive both audio and video from the peer.
        sdpConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        localPeer.createOffer(new CustomSdpObserver("localCreateOffer") {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                super.onCreateSuccess(sessionDescription);
                // The local description is set before the offer is sent, so candidates gathered
                // for it match what the peer receives.
                localPeer.setLocalDescription(new CustomSdpObserver("localSetLocalDesc"), sessionDescription);
                signallingClient.emitMessage(sessionDescription);
            }
        }, sdpConstraints);
    }

    private void gotRemoteStream(MediaStream stream) {
        //we have remote video stream. add to the renderer.
        final VideoTrack videoTrack = stream.videoTracks.get(0);

        runOnUiThread(() -> {
            try {
                // A failure to attach is logged, and the call goes on without showing remote
                // video.
                videoTrack.addSink(remote_gl_surface_view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onCreatedRoom() {
        // Both room callbacks send the same readiness message to the peer.
        signallingClient.emitMessage("got user media");
    }

    @Override
    public void onNewPeerJoined() {

    }

    @Override
    public void onJoinedRoom() {
        signallingClient.emitMessage("got user media");
        // The joining side starts the duration clock here; the initiator starts it in
        // onAnswerReceived.
        startTimer();
    }

    public void onIceCandidateReceived(IceCandidate iceCandidate) {
        //send the locally gathered ice candidate to the other peer.
        signallingClient.emitIceCandidate(iceCandidate);
    }

    @Override
    public void onNewMessage(JSONObject message) {

    }

    @Override
    public void onCameraSwitchNode(JSONObject message) {
        // cameraFlag carries the value the peer sent from its camera switch button: true means its
        // front camera, so the remote view is mirrored, and a back camera shows unmirrored.
        if (message != null) {
            try {
                boolean isCameraOn = message.getBoolean("cameraFlag");
                remote_gl_surface_view.setMirror(isCameraOn);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onRemoteHangUp(String msg) {
        runOnUiThread(() -> hangup());
    }

    @Override
    public void onOfferReceived(JSONObject data) {
        runOnUiThread(() -> {
            // The answering side builds its connection here. Since this already runs on the main
            // thread, runOnUiThread inside onTryToStart runs at once, so localPeer exists by the
            // check below if its conditions held.
            if (!signallingClient.isInitiator && !signallingClient.isStarted) {
                onTryToStart();
            }
            try {
                // If start has not run yet, localPeer is null and the offer is dropped.
                if (localPeer != null) {
                    localPeer.setRemoteDescription(new CustomSdpObserver("localSetRemote"),
                            new SessionDescription(SessionDescription.Type.OFFER,
                                    data.getString("sdp")));
                    // The answer is created only after the remote offer is set, and the local
                    // preview then shrinks to a corner.
                    doAnswer();
                    updateVideoViews();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void doAnswer() {
        localPeer.createAnswer(new CustomSdpObserver("localCreateAns") {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                super.onCreateSuccess(sessionDescription);
                // hangup may have cleared localPeer before this asynchronous callback runs, so it
                // is checked again here.
                if (localPeer != null) {
                    Log.e("testing", "doAnswer : onCreateSuccess " + sessionDescription);
                    localPeer.setLocalDescription(new CustomSdpObserver("localSetLocal"), sessionDescription);
                    signallingClient.emitMessage(sessionDescription);
                }
            }
        }, new MediaConstraints());
    }

    @Override
    public void onAnswerReceived(JSONObject data) {
        try {
            // The type text is lowercased to the canonical form, so "ANSWER" becomes "answer"
            // before the lookup.
            SessionDescription.Type type = SessionDescription.Type.fromCanonicalForm(data.getString("type").toLowerCase());
            localPeer.setRemoteDescription(new CustomSdpObserver("localSetRemote"), new SessionDescription(type,
                    data.getString("sdp")));
            updateVideoViews();
            // On the initiating side the call counts as connected once the answer is applied.
            startTimer();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIceCandidateReceived(JSONObject data) {
        try {

            // Each candidate message also carries the opponent's nickname and device id, and those
            // update the header on the main thread.
            if (data != null) {
                runOnUiThread(() -> {
                    try {
                        String nikename = data.getString("nikename");
                        // Kept in Constant for reportUser; until a candidate message arrives it is
                        // whatever an earlier call left there.
                        Constant.opponet_device_id = data.getString("device_id");
                        txtNameOfOpponent.setText(nikename);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
            if (localPeer != null) {
                // The JSON fields map in order to the candidate's media id, m-line index and
                // candidate line.
                localPeer.addIceCandidate(new IceCandidate(data.getString("id"), data.getInt("label"),
                        data.getString("candidate")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updateVideoViews() {
        runOnUiThread(() -> {
            if (local_gl_surface_view != null) {
                // The cast requires the preview's parent to be a FrameLayout.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) local_gl_surface_view.getLayoutParams();
                // The preview becomes a 100 dp square at the end edge; the margins are raw pixels,
                // not dp.
                params.height = dpToPx(100);
                params.width = dpToPx(100);
                params.setMargins(10, 10, 10, 10);
                params.gravity = Gravity.END;
                local_gl_surface_view.setLayoutParams(params);

            }
        });
    }

    private void hangup() {
        try {
            // Both timers stop first, so no tick touches views or fields that are released below.
            stoptimertask();
            stoptimertaskForWaiting();

            if (localPeer != null) {
                localPeer.close();
                localPeer = null;
            }
            // The signalling channel closes after the peer connection, once no more SDP or
            // candidates need to go out.
            signallingClient.close();

            if (local_gl_surface_view != null) {
                // Each released object is set to null, so a second hangup skips it.
                local_gl_surface_view.release();
                local_gl_surface_view = null;
            }

            if (remote_gl_surface_view != null) {
                remote_gl_surface_view.release();
                remote_gl_surface_view = null;
            }

            if (videoCapturerAndroid != null) {
                // Capture is stopped before the capturer is disposed, and the capturer goes before
                // the texture helper it draws into.
                videoCapturerAndroid.stopCapture();
                videoCapturerAndroid.dispose();
                videoCapturerAndroid = null;
            }
            if (surfaceTextureHelper != null) {
                surfaceTextureHelper.dispose();
                surfaceTextureHelper = null;
            }
            // start makes both sources right after the factory, and the factory goes after them.
            if (peerConnectionFactory != null) {
                videoSource.dispose();
                audioSource.dispose();
                peerConnectionFactory.dispose();
                peerConnectionFactory = null;
            }
            // EGL is released after the renderers, the capture helper and the factory that used
            // its context.
            if (rootEglBase != null) {
                rootEglBase.release();
                rootEglBase = null;
            }

            if (audioManager != null) {
                audioManager.stop();
                audioManager = null;
            }

            PeerConnectionFactory.stopInternalTracingCapture();
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            // The activity finishes even when a release step throws.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes; onDestroy then runs hangup, because the button flag is still false.
        finish();
    }

    @Override
    public void onDestroy() {
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Every exit other than the disconnect button tears down here; parts already released by
        // an earlier hangup are null and are skipped.
        if (!isHangUpCallByButton) {
            hangup();
        }
        if (mAdViewAdmob != null) {
            mAdViewAdmob.destroy();
        }
        super.onDestroy();
    }

    public int dpToPx(int dp) {
        // Scales dp by the screen's horizontal dots per inch over the default 160; with an xdpi of
        // 320, 100 dp becomes 200 px.
        float density = getResources().getDisplayMetrics().xdpi;
        return Math.round(dp * (density / DisplayMetrics.DENSITY_DEFAULT));
    }


    /**
     * Returns the first front camera that opens, else the first other camera that opens, else
     * null.
     */
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();

        // First, try to find front facing camera
        Logging.d(Constant.TAG, "Looking for front facing cameras.");
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                Logging.d(Constant.TAG, "Creating front facing camera capturer.");
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                // A null capturer means the device could not be opened, so the loop moves on to
                // the next name.
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // Front facing camera not found, try something else
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // A null result makes start skip the capture setup, so the call goes on with audio only.
        return null;
    }


    AudioDeviceModule createJavaAudioDevice() {
        JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback = new JavaAudioDeviceModule.AudioRecordErrorCallback() {
            @Override
            public void onWebRtcAudioRecordInitError(String errorMessage) {

            }

            @Override
            public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {

            }

            @Override
            public void onWebRtcAudioRecordError(String errorMessage) {

            }
        };


        JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback = new JavaAudioDeviceModule.AudioTrackErrorCallback() {
            @Override
            public void onWebRtcAudioTrackInitError(String errorMessage) {

            }

            @Override
            public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {

            }

            @Override
            public void onWebRtcAudioTrackError(String errorMessage) {

            }
        };


        // The device's built-in echo canceler and noise suppressor are turned off for this audio
        // module.
        return JavaAudioDeviceModule.builder(this)
                .setUseHardwareAcousticEchoCanceler(false)
                .setUseHardwareNoiseSuppressor(false)
                .setAudioRecordErrorCallback(audioRecordErrorCallback)
                .setAudioTrackErrorCallback(audioTrackErrorCallback)
                .createAudioDeviceModule();
    }

    private void onAudioManagerDevicesChanged(
            final VideoCallAudioManager.AudioDevice device, final Set<VideoCallAudioManager.AudioDevice> availableDevices) {

    }


    void getLoginInfo() {
        // The request runs asynchronously; Retrofit on Android delivers both callbacks on the main
        // thread.
        ApiClient.getClient().create(ApiInterface.class).
                getLoginInformation(Constant.getDeviceId(), Constant.getUserName(this))
                .enqueue(new Callback<VideoCallUserModel>() {
                    @Override
                    public void onResponse(Call<VideoCallUserModel> call, Response<VideoCallUserModel> response) {
                        VideoCallUserModel videoCallUserModel = response.body();
                        // A null body, such as from an error status, starts nothing; the waiting
                        // countdown then falls back to a local video.
                        if (videoCallUserModel != null) {
                            Constant.local_video_url = videoCallUserModel.getVideo_link();
                            signallingClient.roomName = videoCallUserModel.getRoom_id();

                            ArrayList<StunModel> stun_list = videoCallUserModel.getStun_server();
                            total_video_count = videoCallUserModel.getVideo_count();

                            // Each login gives this call's servers; those of an earlier call
                            // are dropped first.
                            peerIceServersList.clear();
                            if (stun_list != null && stun_list.size() > 0) {
                                for (int i = 0; i < stun_list.size(); i++) {

                                    StunModel stunModel = stun_list.get(i);
                                    // Each entry's url, unm and psw become one ICE server with
                                    // those credentials.
                                    PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(stunModel.getUrl())
                                            .setUsername(stunModel.getUnm()).setPassword(stunModel.getPsw()).createIceServer();

                                    peerIceServersList.add(iceServer);
                                }
                            }

                            // A reply that comes after the user has left starts nothing.
                            if (isFinishing()) {
                                return;
                            }
                            // With both permissions already held the call starts now; otherwise
                            // the flow continues in onRequestPermissionsResult.
                            if (ContextCompat.checkSelfPermission(CallActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(CallActivity.this,
                                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

                                start();
                            } else {
                                ActivityCompat.requestPermissions(CallActivity.this,
                                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                                        ALL_PERMISSIONS_CODE);
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<VideoCallUserModel> call, Throwable t) {
                    }
                });
    }

    void reportUser() {
        // Sends this device's id and the stored opponent id.
        ApiClient.getClient().create(ApiInterface.class).
                blockUser(Constant.getDeviceId(), Constant.opponet_device_id)
                .enqueue(new Callback<BlockUserModel>() {
                    @Override
                    public void onResponse(Call<BlockUserModel> call, Response<BlockUserModel> response) {
                        // The same confirmation dialog appears whether the request succeeded or
                        // failed.
                        showBannedDialog();
                    }

                    @Override
                    public void onFailure(Call<BlockUserModel> call, Throwable t) {
                        showBannedDialog();
                    }
                });
    }

    void showBannedDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(CallActivity.this, R.style.CustomAlertDialog);
        builder.setTitle("Report This user");
        builder.setMessage("Are you sure want to report this user?");
        // Yes ends the call before the toast; No only closes the dialog.
        builder.setPositiveButton("Yes", (dialog, which) -> {
            hangup();
            Toast.makeText(CallActivity.this, "Report user successfully", Toast.LENGTH_SHORT).show();

        });
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.show();
    }


    public void initializeTimerTask() {

        // The task runs on the Timer's own thread, so the counter and the label are updated
        // through the main-thread handler.
        timerTaskDuration = new TimerTask() {
            public void run() {
                //use a handler to update the call duration on the main thread
                handlerDuration.post(() -> {
                    callduration = callduration + 1;
                    txtCallDuration.setText(formatHHMMSS(callduration));
                });
            }
        };
    }

    /**
     * Splits seconds into hours, minutes and seconds, each padded to two digits; 3725 gives 5
     * seconds, 62 total minutes, 2 minutes, 1 hour, so "01:02:05". Hours above 99 print more
     * digits.
     */
    public static String formatHHMMSS(long seconds) {
        int secondsValue = (int) seconds % 60;
        long totalMins = (seconds - secondsValue) / 60;
        long minutesValue = totalMins % 60;
        long totalHours = (totalMins - minutesValue) / 60;

        return String.format("%02d", totalHours) + ":"
                + String.format("%02d", minutesValue) + ":" +
                String.format("%02d", secondsValue);

    }

    public void startTimer() {

        // The UI steps are posted because startTimer is also reached from signalling callbacks
        // such as onAnswerReceived.
        runOnUiThread(this::hideWaitingDialog);
        runOnUiThread(this::showBannerAds);
        runOnUiThread(this::hideProgressForWaiting);

        // A new audio manager is created and started on each call to startTimer.
        audioManager = VideoCallAudioManager.create(getApplicationContext());
        Log.d(Constant.TAG, "Starting the audio manager...");
        audioManager.start(this::onAudioManagerDevicesChanged);

        // Any earlier clock is cancelled so only one timer counts the duration.
        if (timerDuration != null) {
            timerDuration.cancel();
            timerDuration = null;
        }

        if (timerTaskDuration != null) {
            timerTaskDuration.cancel();
            timerTaskDuration = null;
        }

        callduration = 0;
        timerDuration = new Timer();
        initializeTimerTask();
        // No initial delay with a one-second period, so the first tick shows 00:00:01 right away.
        timerDuration.schedule(timerTaskDuration, 0, 1000);

    }

    public void stoptimertask() {
        //stop the timer, if it's not already null
        if (timerDuration != null) {
            timerDuration.cancel();
            timerDuration = null;
        }

        if (timerTaskDuration != null) {
            timerTaskDuration.cancel();
            timerTaskDuration = null;
        }
    }

    void showBannerAds() {
        if (Constant.isConnected(this)) {
            try {
                addBannnerAdsAdmob();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void addBannnerAdsAdmob() {
        if (Constant.isConnected(CallActivity.this)) {
            LinearLayout linearAdsBanner = findViewById(R.id.linearAdsBanner);
            // Old banners are removed first, so repeated calls do not stack ads.
            linearAdsBanner.removeAllViews();

            String banner_type = Constant.getAdsType(Constant.ADS_MODEL.getBanner_ads());
            String rectangle_type = Constant.getAdsType(Constant.ADS_MODEL.getRectangle_ads());
            // AdMob is used when the banner type matches it; otherwise the com.facebook.ads banner
            // is used when the rectangle type matches; with neither, the container stays empty.
            if (banner_type.equals(Constant.ADMOB_TYPE)) {
                String admob_banner_id = Constant.ADS_MODEL.getBanner_ads();

                mAdViewAdmob = new AdView(CallActivity.this);
                mAdViewAdmob.setAdSize(AdSize.BANNER);
                mAdViewAdmob.setAdUnitId(admob_banner_id);

                AdRequest adRequest = new AdRequest.Builder().build();

                linearAdsBanner.addView(mAdViewAdmob);
                mAdViewAdmob.loadAd(adRequest);

            } else if (rectangle_type.equals(Constant.FACEBOOK_TYPE)) {

                String fb_rectangle_id = Constant.ADS_MODEL.getBanner_ads();
                com.facebook.ads.AdView adView;
                adView = new com.facebook.ads.AdView(CallActivity.this, fb_rectangle_id,
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50);

                linearAdsBanner.addView(adView);
                adView.loadAd();
            }

        }
    }

    void showProgressForWaiting() {
        relProgressCenter.setVisibility(View.VISIBLE);
    }

    void hideProgressForWaiting() {
        relProgressCenter.setVisibility(View.GONE);
    }

    void showWaitingDialog() {
        // Showing the waiting message also starts the countdown, and hiding it stops the
        // countdown.
        relWaitingMessage.setVisibility(View.VISIBLE);

        startTimerForCallWaiting();
    }

    void hideWaitingDialog() {
        relWaitingMessage.setVisibility(View.GONE);

        stoptimertaskForWaiting();
    }

    public void startTimerForCallWaiting() {
        if (timerWaiting != null) {
            timerWaiting.cancel();
            timerWaiting = null;
        }

        if (timerTaskWaiting != null) {
            timerTaskWaiting.cancel();
            timerTaskWaiting = null;
        }

        // The random count sets how many seconds to wait for a peer before the fallback.
        callWaitingCount = Constant.getRandomNoBetweenTwoNo(30, 50);
        timerWaiting = new Timer();
        initializeTimerTaskForWaiting();
        timerWaiting.schedule(timerTaskWaiting, 0, 1000);
        // The ring's maximum is set to the starting count, so it empties as the countdown falls.
        circular_progress.setMaxProgress(callWaitingCount);
    }

    public void initializeTimerTaskForWaiting() {
        timerTaskWaiting = new TimerTask() {
            @Override
            public void run() {
                handlerWaiting.post(() -> {
                    // count down; when no peer answered in time, fall back to a local video
                    if (callWaitingCount != 0) {
                        // With a count of 30, ticks at 0 to 29 seconds bring it to zero, and the
                        // tick at about 30 seconds launches the fallback.
                        callWaitingCount = callWaitingCount - 1;
                    } else {
                        // The timer stops before the fallback starts, so it cannot launch a second
                        // local video.
                        stoptimertaskForWaiting();
                        startLocalVideActivity();
                    }

                    circular_progress.setCurrentProgress(callWaitingCount);

                });
            }
        };
    }

    void startLocalVideActivity() {
        // The index is stored in preferences so each fallback shows the next video across
        // launches.
        SharedPreferences prefs = getSharedPreferences("video_c", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        int local_video_count = prefs.getInt("count", 0);
        local_video_count = local_video_count + 1;
        // The index wraps around: stored 4 with a total of 5 gives 5, and the next time 6 wraps to
        // 1; with a total of 0 it is always 1.
        if (local_video_count > total_video_count) {
            local_video_count = 1;
        }

        // Takes the last path segment and the extension after its last dot; a name with no dot, or
        // only a leading dot, gives an empty extension.
        String input = Constant.local_video_url.substring(Constant.local_video_url.lastIndexOf("/") + 1);
        String result = "";
        int index = input.lastIndexOf('.');
        if (index > 0) {
            result = input.substring(index + 1);
        }

        // The file name is replaced by the index plus the same extension, so ".../7.mp4" with
        // index 5 becomes ".../5.mp4".
        Constant.local_video_url = Constant.local_video_url.replace(input, local_video_count + "." + result);

        editor.putInt("count", local_video_count);
        editor.apply();

        Intent intent = new Intent(this, LocalCallActivity.class);
        // LocalCallActivity starts first, then hangup tears this call down and finishes this
        // screen.
        startActivity(intent);
        hangup();
    }

    public void stoptimertaskForWaiting() {
        //stop the timer, if it's not already null
        if (timerWaiting != null) {
            timerWaiting.cancel();
            timerWaiting = null;
        }

        if (timerTaskWaiting != null) {
            timerTaskWaiting.cancel();
            timerTaskWaiting = null;
        }
    }

    // admob banner lifecycle
    @Override
    public void onPause() {
        // Pauses the AdMob banner along with the activity, and onResume resumes it.
        if (mAdViewAdmob != null)
            mAdViewAdmob.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdViewAdmob != null)
            mAdViewAdmob.resume();
    }
}
