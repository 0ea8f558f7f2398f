// Stand-in for WebRTC's SessionDescription (org.webrtc, not loadable on this JVM): an SDP text and its type.
package org.webrtc;

public class SessionDescription {
    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return (type == null ? "null" : type.canonicalForm()) + ": " + description;
    }

    public enum Type {
        OFFER, PRANSWER, ANSWER;

        public String canonicalForm() {
            return name().toLowerCase(java.util.Locale.US);
        }

        /** "offer", "pranswer" or "answer"; anything else throws IllegalArgumentException. */
        public static Type fromCanonicalForm(String canonical) {
            for (Type t : values()) {
                if (t.canonicalForm().equals(canonical)) {
                    return t;
                }
            }
            throw new IllegalArgumentException("Unknown session description type: " + canonical);
        }
    }
}
