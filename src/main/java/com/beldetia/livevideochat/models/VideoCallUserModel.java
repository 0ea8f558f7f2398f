/*
 * Carries the reply to a login call: user and room ids, a video count, a video link and a list of
 * STUN server entries. With no SerializedName annotations, Gson matches JSON keys to the field
 * names exactly as written.
 */
package com.beldetia.livevideochat.models;

import java.util.ArrayList;

public class VideoCallUserModel {
    private String user_id;
    private String room_id;
    private int video_count;
    private String video_link;
    private ArrayList<StunModel> stun_server;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    /**
     * Returns the stored list itself, so a caller's changes show in this object; it is null when
     * the JSON had no stun_server key.
     */
    public ArrayList<StunModel> getStun_server() {
        return stun_server;
    }

    public void setStun_server(ArrayList<StunModel> stun_server) {
        this.stun_server = stun_server;
    }

    public int getVideo_count() {
        return video_count;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }

    public String getVideo_link() {
        return video_link;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }
}
