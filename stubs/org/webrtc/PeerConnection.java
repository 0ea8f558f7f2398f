// Stand-in for WebRTC's PeerConnection (org.webrtc, not loadable on this JVM): offer/answer and ICE bookkeeping with made-up SDP; nothing is sent over a network.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every SdpObserver and Observer callback runs later on the factory's signaling thread, in the
 * order the calls queued them; state changes happen inside the call. After close() every call is
 * ignored and queued callbacks are dropped, except the final onIceConnectionChange(CLOSED).
 */
public class PeerConnection {
    private static final AtomicInteger NEXT_PORT = new AtomicInteger(50000);

    private final RTCConfiguration configuration;
    private final Observer observer;
    private final Executor signalingThread;
    private final long sessionId = Math.abs(System.nanoTime() % 1_000_000_000_000L);
    private final String iceUfrag = Long.toString(Math.abs(System.nanoTime() * 31 % 1_000_000L), 36);
    private final int basePort = NEXT_PORT.getAndAdd(16);

    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<IceCandidate> remoteIceCandidates = new ArrayList<>();
    private final Set<String> remoteStreamIds = new LinkedHashSet<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private int sdpVersion = 1;
    private volatile boolean closed;

    PeerConnection(RTCConfiguration configuration, Observer observer, Executor signalingThread) {
        this.configuration = configuration;
        this.observer = observer;
        this.signalingThread = signalingThread;
    }

    public synchronized boolean addStream(MediaStream stream) {
        if (closed || stream == null || localStreams.contains(stream)) {
            return false;
        }
        localStreams.add(stream);
        return true;
    }

    public synchronized void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed) {
            return;
        }
        SessionDescription offer = new SessionDescription(SessionDescription.Type.OFFER, buildSdp(true));
        post(() -> sdpObserver.onCreateSuccess(offer), sdpObserver);
    }

    /** Fails (onCreateFailure) unless a remote offer is set, as the real one does. */
    public synchronized void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed) {
            return;
        }
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            post(() -> sdpObserver.onCreateFailure("CreateAnswer called without a remote offer"), sdpObserver);
            return;
        }
        SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, buildSdp(false));
        post(() -> sdpObserver.onCreateSuccess(answer), sdpObserver);
    }

    /** onSetSuccess, then one onIceCandidate (host 127.0.0.1) per media section of the description. */
    public synchronized void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (closed) {
            return;
        }
        if (sdp == null || sdp.type == null || sdp.description == null) {
            post(() -> sdpObserver.onSetFailure("SessionDescription is NULL."), sdpObserver);
            return;
        }
        localDescription = sdp;
        post(sdpObserver::onSetSuccess, sdpObserver);
        List<String[]> sections = mediaSections(sdp.description);
        for (int i = 0; i < sections.size(); i++) {
            IceCandidate candidate = new IceCandidate(sections.get(i)[1], i, "candidate:" + (i + 1)
                    + " 1 udp 2122260223 127.0.0.1 " + (basePort + i) + " typ host generation 0 ufrag "
                    + iceUfrag);
            post(() -> observer.onIceCandidate(candidate), observer);
        }
        maybeConnect();
    }

    /**
     * onSetSuccess, then (once per remote stream id) onAddStream with a stream holding a video
     * track, and an audio track when the description has an audio section.
     */
    public synchronized void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (closed) {
            return;
        }
        if (sdp == null || sdp.type == null || sdp.description == null) {
            post(() -> sdpObserver.onSetFailure("SessionDescription is NULL."), sdpObserver);
            return;
        }
        remoteDescription = sdp;
        post(sdpObserver::onSetSuccess, sdpObserver);

        List<String[]> sections = mediaSections(sdp.description);
        String streamId = "remote_stream";
        String audioTrackId = null;
        String videoTrackId = null;
        boolean hasAudio = false;
        for (String[] section : sections) {
            if (section[2] != null) {
                streamId = section[2];
            }
            if ("audio".equals(section[0]) && !hasAudio) {
                hasAudio = true;
                audioTrackId = section[3] != null ? section[3] : "remote_audio_" + section[1];
            } else if ("video".equals(section[0]) && videoTrackId == null) {
                videoTrackId = section[3] != null ? section[3] : "remote_video_" + section[1];
            }
        }
        if (remoteStreamIds.add(streamId)) {
            MediaStream stream = new MediaStream(streamId);
            if (hasAudio) {
                stream.addTrack(new AudioTrack(audioTrackId));
            }
            stream.addTrack(new VideoTrack(videoTrackId != null ? videoTrackId : "remote_video"));
            post(() -> observer.onAddStream(stream), observer);
        }
        maybeConnect();
    }

    /** Keeps the candidate; true unless the connection is closed or the candidate is null. */
    public synchronized boolean addIceCandidate(IceCandidate candidate) {
        if (closed || candidate == null) {
            return false;
        }
        remoteIceCandidates.add(candidate);
        maybeConnect();
        return true;
    }

    public synchronized SessionDescription getLocalDescription() {
        return localDescription;
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public synchronized IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    /** Ends the connection: state CLOSED, the observer gets onIceConnectionChange(CLOSED). */
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
            iceConnectionState = IceConnectionState.CLOSED;
        }
        signalingThread.execute(() -> {
            if (observer != null) {
                observer.onIceConnectionChange(IceConnectionState.CLOSED);
            }
        });
    }

    /** Test-facing: the streams given to addStream, in order. */
    public synchronized List<MediaStream> getLocalStreams() {
        return new ArrayList<>(localStreams);
    }

    /** Test-facing: the candidates given to addIceCandidate, in order. */
    public synchronized List<IceCandidate> getRemoteIceCandidates() {
        return new ArrayList<>(remoteIceCandidates);
    }

    /** Test-facing: the configuration given to createPeerConnection. */
    public RTCConfiguration getConfiguration() {
        return configuration;
    }

    /** With both descriptions set and a remote candidate kept, ICE goes CHECKING, then CONNECTED. */
    private void maybeConnect() {
        if (iceConnectionState == IceConnectionState.NEW && localDescription != null
                && remoteDescription != null && !remoteIceCandidates.isEmpty()) {
            iceConnectionState = IceConnectionState.CONNECTED;
            post(() -> observer.onIceConnectionChange(IceConnectionState.CHECKING), observer);
            post(() -> observer.onIceConnectionChange(IceConnectionState.CONNECTED), observer);
        }
    }

    /** Queues a callback on the signaling thread; it is dropped if the connection has closed by then. */
    private void post(Runnable callback, Object target) {
        if (target == null) {
            return;
        }
        signalingThread.execute(() -> {
            if (!closed) {
                callback.run();
            }
        });
    }

    /** SDP with one media section per track of the local streams, audio tracks before video. */
    private String buildSdp(boolean offer) {
        List<String> sections = new ArrayList<>();
        StringBuilder media = new StringBuilder();
        StringBuilder streamIds = new StringBuilder();
        for (MediaStream stream : localStreams) {
            streamIds.append(' ').append(stream.getId());
            List<MediaStreamTrack> tracks = new ArrayList<>(stream.audioTracks);
            tracks.addAll(stream.videoTracks);
            for (MediaStreamTrack track : tracks) {
                String mid = Integer.toString(sections.size());
                sections.add(mid);
                boolean audio = track instanceof AudioTrack;
                media.append(audio ? "m=audio 9 UDP/TLS/RTP/SAVPF 111" : "m=video 9 UDP/TLS/RTP/SAVPF 96")
                        .append("\r\nc=IN IP4 0.0.0.0")
                        .append("\r\na=ice-ufrag:").append(iceUfrag)
                        .append("\r\na=setup:").append(offer ? "actpass" : "active")
                        .append("\r\na=mid:").append(mid)
                        .append("\r\na=sendrecv")
                        .append("\r\na=msid:").append(stream.getId()).append(' ').append(track.id())
                        .append("\r\na=rtcp-mux")
                        .append(audio ? "\r\na=rtpmap:111 opus/48000/2" : "\r\na=rtpmap:96 VP8/90000")
                        .append("\r\n");
            }
        }
        return "v=0\r\no=- " + sessionId + " " + (sdpVersion++) + " IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
                + "a=group:BUNDLE " + String.join(" ", sections) + "\r\n"
                + "a=msid-semantic: WMS" + streamIds + "\r\n"
                + media;
    }

    /** Each media section of an SDP text as {kind, mid, msid stream id, msid track id}. */
    private static List<String[]> mediaSections(String sdp) {
        List<String[]> sections = new ArrayList<>();
        String[] current = null;
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                int end = line.indexOf(' ');
                current = new String[]{line.substring(2, end > 2 ? end : line.length()),
                        Integer.toString(sections.size()), null, null};
                sections.add(current);
            } else if (current != null && line.startsWith("a=mid:")) {
                current[1] = line.substring("a=mid:".length()).trim();
            } else if (current != null && line.startsWith("a=msid:")) {
                String[] ids = line.substring("a=msid:".length()).trim().split(" ");
                current[2] = ids[0];
                current[3] = ids.length > 1 ? ids[1] : null;
            }
        }
        return sections;
    }

    public interface Observer {
        void onIceConnectionChange(IceConnectionState newState);

        void onIceCandidate(IceCandidate candidate);

        void onAddStream(MediaStream stream);
    }

    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum TcpCandidatePolicy {
        ENABLED, DISABLED
    }

    public enum BundlePolicy {
        BALANCED, MAXBUNDLE, MAXCOMPAT
    }

    public enum RtcpMuxPolicy {
        NEGOTIATE, REQUIRE
    }

    public enum ContinualGatheringPolicy {
        GATHER_ONCE, GATHER_CONTINUALLY
    }

    public enum KeyType {
        RSA, ECDSA
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(Collections.singletonList(uri));
        }

        @Override
        public String toString() {
            return urls + " [" + username + ":" + password + "]";
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(Collections.unmodifiableList(urls), username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public KeyType keyType = KeyType.ECDSA;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }
}
