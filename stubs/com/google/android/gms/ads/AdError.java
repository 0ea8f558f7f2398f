// Stand-in for the Google Mobile Ads SDK's AdError (not served by any registry here): what a failed load or show reports.
package com.google.android.gms.ads;

public class AdError {
}
