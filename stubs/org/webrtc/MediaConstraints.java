// Stand-in for WebRTC's MediaConstraints (org.webrtc, not loadable on this JVM): key/value constraint lists; nothing here reads them.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
    public final List<KeyValuePair> mandatory = new ArrayList<>();

    public static class KeyValuePair {
        public KeyValuePair(String key, String value) {
        }
    }
}
