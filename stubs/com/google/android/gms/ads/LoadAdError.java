// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served by any registry here): an AdError of a load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
