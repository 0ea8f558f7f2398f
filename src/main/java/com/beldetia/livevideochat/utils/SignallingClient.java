package com.beldetia.livevideochat.utils;

import android.util.Log;

import com.beldetia.livevideochat.Constant;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * Socket.io client of the signalling server (Constant.getSocketUrl). It enters roomName by
 * "create or join": the first in a room is the initiator, and when the second joins both channels
 * are ready. Messages travel to the other member of the room.
 */
public class SignallingClient {
    private static final String TAG = "SignallingClient";

    public String roomName = null;
    public boolean isInitiator = false;
    public boolean isStarted = false;
    public boolean isChannelReady = false;

    private Socket socket;
    private SignalingInterface callback;
    private String nikename;
    private String deviceId;

    public void init(SignalingInterface signalingInterface) {
        this.callback = signalingInterface;
        // The sender's name and device id travel with each candidate, so the peer can show the
        // name and report the device.
        nikename = Constant.getUserName(null);
        deviceId = Constant.getDeviceId();
        try {
            socket = IO.socket(Constant.getSocketUrl());
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }
        Socket connecting = socket;
        connecting.on(Socket.EVENT_CONNECT, args -> connecting.emit("create or join", roomName));

        // The first in the room: the peer connection starts from this side.
        socket.on("created", args -> {
            Log.d(TAG, "created room " + roomName);
            isInitiator = true;
            callback.onCreatedRoom();
        });

        socket.on("full", args -> Log.d(TAG, "room " + roomName + " is full"));

        // Told to the first in the room when the second joins.
        socket.on("join", args -> {
            Log.d(TAG, "a peer joined room " + roomName);
            isChannelReady = true;
            callback.onNewPeerJoined();
        });

        // Told to the second in the room.
        socket.on("joined", args -> {
            Log.d(TAG, "joined room " + roomName);
            isChannelReady = true;
            callback.onJoinedRoom();
        });

        socket.on("message", args -> {
            Object message = args.length > 0 ? args[0] : null;
            Log.d(TAG, "message: " + message);
            if (message instanceof String) {
                if (message.equals("got user media")) {
                    callback.onTryToStart();
                } else if (message.equals("bye")) {
                    callback.onRemoteHangUp((String) message);
                }
            } else if (message instanceof JSONObject) {
                JSONObject data = (JSONObject) message;
                String type = data.optString("type");
                switch (type) {
                    case "offer":
                        callback.onOfferReceived(data);
                        break;
                    case "answer":
                        callback.onAnswerReceived(data);
                        break;
                    case "candidate":
                        callback.onIceCandidateReceived(data);
                        break;
                    case "camera":
                        callback.onCameraSwitchNode(data);
                        break;
                    default:
                        callback.onNewMessage(data);
                        break;
                }
            }
        });
        socket.connect();
    }

    public void emitMessage(String message) {
        Log.d(TAG, "emitMessage() called with: message = [" + message + "]");
        emit(message);
    }

    public void emitMessage(SessionDescription message) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", message.type.canonicalForm());
            obj.put("sdp", message.description);
            emit(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void emitIceCandidate(IceCandidate iceCandidate) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", "candidate");
            object.put("label", iceCandidate.sdpMLineIndex);
            object.put("id", iceCandidate.sdpMid);
            object.put("candidate", iceCandidate.sdp);
            object.put("nikename", nikename);
            object.put("device_id", deviceId);
            emit(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Tells the peer which camera faces it now, so it can mirror its remote view.
    public void emitChatSwitchCameramsg(boolean isFrontCamera) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", "camera");
            object.put("cameraFlag", isFrontCamera);
            emit(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Messages after close() are dropped: the call has ended.
    private void emit(Object message) {
        if (socket != null) {
            socket.emit("message", message);
        }
    }

    /**
     * Tells the room that this side leaves, then disconnects. A second call does nothing.
     */
    public void close() {
        if (socket != null) {
            socket.emit("message", "bye");
            socket.disconnect();
            socket.off();
            socket = null;
        }
    }

    public interface SignalingInterface {
        void onRemoteHangUp(String msg);

        void onOfferReceived(JSONObject data);

        void onAnswerReceived(JSONObject data);

        void onIceCandidateReceived(JSONObject data);

        void onTryToStart();

        void onCreatedRoom();

        void onJoinedRoom();

        void onNewPeerJoined();

        void onNewMessage(JSONObject message);

        void onCameraSwitchNode(JSONObject message);
    }
}
