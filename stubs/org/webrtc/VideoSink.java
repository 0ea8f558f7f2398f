// Stand-in for WebRTC's VideoSink (org.webrtc, not loadable on this JVM): where a track's frames would go; no frames exist here.
package org.webrtc;

public interface VideoSink {
}
