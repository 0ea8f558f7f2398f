/*
 * Gson target for the reply to a block request; it declares no accessors for its status and
 * message.
 */
package com.beldetia.livevideochat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockUserModel {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
}
