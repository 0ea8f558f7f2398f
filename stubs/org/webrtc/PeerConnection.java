// Stand-in for WebRTC's PeerConnection (org.webrtc, not loadable on this JVM): offer/answer and ICE bookkeeping with made-up SDP; nothing is sent over a network.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Every SdpObserver and Observer callback runs later on the factory's signaling thread, in the
 * order the calls queued them. After close() calls are ignored and queued callbacks are dropped.
 */
public class PeerConnection {
    private final Observer observer;
    private final Executor signalingThread;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<IceCandidate> remoteIceCandidates = new ArrayList<>();
    private SessionDescription remoteDescription;
    private volatile boolean closed;

    PeerConnection(Observer observer, Executor signalingThread) {
        this.observer = observer;
        this.signalingThread = signalingThread;
    }

    public synchronized boolean addStream(MediaStream stream) {
        return localStreams.add(stream);
    }

    public synchronized void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        SessionDescription offer = new SessionDescription(SessionDescription.Type.OFFER, localSdp());
        post(() -> sdpObserver.onCreateSuccess(offer));
    }

    public synchronized void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, localSdp());
        post(() -> sdpObserver.onCreateSuccess(answer));
    }

    /** onSetSuccess, then one onIceCandidate per media section ("a=mid:" line) of the description. */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(sdpObserver::onSetSuccess);
        int index = 0;
        for (String line : sdp.description.split("\r\n")) {
            if (line.startsWith("a=mid:")) {
                IceCandidate candidate = new IceCandidate(line.substring("a=mid:".length()), index++,
                        "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host");
                post(() -> observer.onIceCandidate(candidate));
            }
        }
    }

    /** onSetSuccess, then onAddStream with a video track, and an audio track if the text has audio. */
    public synchronized void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (closed) {
            return;
        }
        remoteDescription = sdp;
        post(sdpObserver::onSetSuccess);
        MediaStream stream = new MediaStream("remote");
        if (sdp.description.contains("m=audio")) {
            stream.addTrack(new AudioTrack());
        }
        stream.addTrack(new VideoTrack());
        post(() -> observer.onAddStream(stream));
    }

    public synchronized boolean addIceCandidate(IceCandidate candidate) {
        return !closed && remoteIceCandidates.add(candidate);
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    /** Test-facing: the candidates given to addIceCandidate, in order. */
    public synchronized List<IceCandidate> getRemoteIceCandidates() {
        return new ArrayList<>(remoteIceCandidates);
    }

    public void close() {
        closed = true;
    }

    private void post(Runnable callback) {
        signalingThread.execute(() -> {
            if (!closed) {
                callback.run();
            }
        });
    }

    /** One media section per track of the local streams, audio tracks before video. */
    private String localSdp() {
        List<String> kinds = new ArrayList<>();
        for (MediaStream stream : localStreams) {
            kinds.addAll(Collections.nCopies(stream.audioTracks.size(), "audio"));
            kinds.addAll(Collections.nCopies(stream.videoTracks.size(), "video"));
        }
        StringBuilder sdp = new StringBuilder("v=0\r\n");
        for (int mid = 0; mid < kinds.size(); mid++) {
            sdp.append("m=").append(kinds.get(mid)).append(" 9 UDP/TLS/RTP/SAVPF 96\r\n")
                    .append("a=mid:").append(mid).append("\r\n");
        }
        return sdp.toString();
    }

    public interface Observer {
        void onIceConnectionChange(IceConnectionState newState);

        void onIceCandidate(IceCandidate candidate);

        void onAddStream(MediaStream stream);
    }

    public enum IceConnectionState {
        DISCONNECTED, CLOSED
    }

    public enum TcpCandidatePolicy {
        DISABLED
    }

    public enum BundlePolicy {
        MAXBUNDLE
    }

    public enum RtcpMuxPolicy {
        REQUIRE
    }

    public enum ContinualGatheringPolicy {
        GATHER_CONTINUALLY
    }

    public enum KeyType {
        ECDSA
    }

    /** No ICE runs here, so the server's address and credentials are taken and not kept. */
    public static class IceServer {
        private IceServer() {
        }

        public static Builder builder(String uri) {
            return new Builder();
        }

        public static class Builder {
            private Builder() {
            }

            public Builder setUsername(String username) {
                return this;
            }

            public Builder setPassword(String password) {
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer();
            }
        }
    }

    public static class RTCConfiguration {
        public TcpCandidatePolicy tcpCandidatePolicy;
        public BundlePolicy bundlePolicy;
        public RtcpMuxPolicy rtcpMuxPolicy;
        public ContinualGatheringPolicy continualGatheringPolicy;
        public KeyType keyType;

        public RTCConfiguration(List<IceServer> iceServers) {
        }
    }
}
