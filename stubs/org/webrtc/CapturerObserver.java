// Stand-in for WebRTC's CapturerObserver (org.webrtc, not loadable on this JVM): where a capturer's frames would go; no capturer runs here.
package org.webrtc;

public interface CapturerObserver {
}
