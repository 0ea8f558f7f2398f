// Stand-in for the Facebook Audience Network's AdSize (not served by any registry here): the sizes
// the app picks; nothing here reads their dimensions.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();

    private AdSize() {
    }
}
