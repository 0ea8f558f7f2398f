/*
 * Gson model of one ICE server entry. Its fields are filled from the JSON keys url, unm and psw,
 * and are read only through the getters.
 */
package com.beldetia.livevideochat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ICE server of login.php's stun_server list.
 */
public class StunModel {
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("unm")
    @Expose
    private String unm;
    @SerializedName("psw")
    @Expose
    private String psw;

    public String getUrl() {
        return url;
    }

    public String getUnm() {
        return unm;
    }

    public String getPsw() {
        return psw;
    }
}
