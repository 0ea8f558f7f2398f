// Stand-in for the Facebook Audience Network's AdError (not served by any registry here): what a failed load reports.
package com.facebook.ads;

public class AdError {
}
