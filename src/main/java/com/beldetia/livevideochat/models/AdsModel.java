/*
 * Holds the app's remote configuration as Gson maps it from JSON: a status flag, a version code,
 * strings for native, interstitial, banner and rectangle ads, and two link strings. Each field is
 * read and written through a plain getter and setter pair. The JSON keys are fixed by the
 * SerializedName annotations, so renaming a Java field keeps the mapping, while editing an
 * annotation changes which key is read.
 */
package com.beldetia.livevideochat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsModel {
    /**
     * Keys absent from the JSON leave fields at Java defaults: status false, version_code 0, and
     * the strings null. Expose only matters when Gson is built with
     * excludeFieldsWithoutExposeAnnotation.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("native_ads")
    @Expose
    private String native_ads;
    @SerializedName("version_code")
    @Expose
    private int version_code;
    /**
     * The annotation string must match the payload's key character for character, as spelled here,
     * or this field stays null.
     */
    @SerializedName("intrestitial_ads")
    @Expose
    private String intrestitial_ads;
    @SerializedName("banner_ads")
    @Expose
    private String banner_ads;
    @SerializedName("rectangle_ads")
    @Expose
    private String rectangle_ads;
    @SerializedName("privercy_policy")
    @Expose
    private String privercy_policy;
    @SerializedName("more_app_link")
    @Expose
    private String more_app_link;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getBanner_ads() {
        return banner_ads;
    }

    public void setBanner_ads(String banner_ads) {
        this.banner_ads = banner_ads;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getIntrestitial_ads() {
        return intrestitial_ads;
    }

    public void setIntrestitial_ads(String intrestitial_ads) {
        this.intrestitial_ads = intrestitial_ads;
    }

    public String getNative_ads() {
        return native_ads;
    }

    public void setNative_ads(String native_ads) {
        this.native_ads = native_ads;
    }

    public String getRectangle_ads() {
        return rectangle_ads;
    }

    public void setRectangle_ads(String rectangle_ads) {
        this.rectangle_ads = rectangle_ads;
    }

    public String getPrivercy_policy() {
        return privercy_policy;
    }

    public void setPrivercy_policy(String privercy_policy) {
        this.privercy_policy = privercy_policy;
    }

    public String getMore_app_link() {
        return more_app_link;
    }

    public void setMore_app_link(String more_app_link) {
        this.more_app_link = more_app_link;
    }
}
