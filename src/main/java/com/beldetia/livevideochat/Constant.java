/*
 * Holds app-wide settings and helpers as static members. It stores SharedPreferences keys and
 * accessors for the user's name, gender, first-run, loaded and speaker flags, plus the ad config
 * in ADS_MODEL and the one cached native ad per network that BaseActivity fills and reads. Web
 * addresses for the socket, terms, privacy policy and app base come from native methods in a
 * library loaded when the class initializes. Further helpers show WebView and rating dialogs,
 * check connectivity, installed packages and intent handlers, and classify an ad unit id by its
 * form.
 */
package com.beldetia.livevideochat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.beldetia.livevideochat.models.AdsModel;
import com.facebook.ads.Ad;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static android.content.Context.MODE_PRIVATE;

public class Constant {
    static {
        // Runs once on first use of the class, before any native method below can be called. If
        // the library is missing, the UnsatisfiedLinkError makes class initialization fail, so
        // every member, even isConnected, becomes unusable.
        System.loadLibrary("native-lib");
    }
    public static String TAG = "Nice";
    public static String opponet_device_id;
    public static ArrayList<String> EMOJI_LIST = new ArrayList<>();
    //shared preferences keys..
    public static String PREF_NAME = "PREF_VIDEO";
    public static String IS_FIRST_PREF_KEY = "is_first";
    public static String NAME_PREF_KEY = "name";
    public static String GENDER_PREF_KEY = "gender";
    public static String ISLOADED_PREF_KEY = "isLoaded";
    public static String EMOJI_COUNTER = "emji_count";
    public static String AUDIO_MODE = "audio_mode";

    //web site urls..
    public static String QUREKA_URL = "https://185.win.qureka.com/";
    public static String local_video_url = "";
    /**
     * The one cached Facebook native ad. BaseActivity's nativeAdListener overwrites it and its
     * display code reads it; it stays null until the first load succeeds.
     */
    public static Ad adFacebookNative = null;
    /**
     * The one cached AdMob native ad, written by the AdMob load callback in BaseActivity and read
     * when displaying; null until a load succeeds.
     */
    public static NativeAd adAdmobNativeOnTalk = null;

    /**
     * The ad configuration. While it is null, or while isStatus() is false, BaseActivity neither
     * loads nor shows native ads.
     */
    public static AdsModel ADS_MODEL = null;
    /**
     * getAdsType returns this for unit ids that contain a slash.
     */
    public static String ADMOB_TYPE = "admob";
    // AppLovin banner unit shown in place of an AdMob banner that fails to load.
    public static String maxBannerId = "max_banner_fallback";
    /**
     * getAdsType returns this for non-empty unit ids without a slash.
     */
    public static String FACEBOOK_TYPE = "facebook";

    /**
     * Shows the privacy policy page, whose address comes from the native library, in a WebView
     * inside a dialog that cannot be cancelled, so only the Agree button closes it.
     */
    public static void privacyPolicy(Context context) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.CustomAlertDialog);
        alertDialog.setTitle("Privacy Policy");
        alertDialog.setCancelable(false);
        WebView wv = new WebView(context);
        wv.loadUrl(getPrivacyPolicyUrl());

        // Both overrides load the clicked link in the same WebView and return false, keeping
        // navigation inside the dialog. The String form serves older platform versions, and the
        // request form serves newer ones.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            // NewApi is suppressed because the platform calls this overload only on versions that
            // have it.
            @SuppressLint("NewApi")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return false;
            }

        });
        alertDialog.setView(wv);
        alertDialog.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();

    }


    /**
     * Builds the same dialog as privacyPolicy but loads the terms page from the native library.
     */
    public static void termsOfServices(Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.CustomAlertDialog);
        alertDialog.setTitle("Terms And Condition");
        alertDialog.setCancelable(false);
        WebView wv = new WebView(context);
        wv.loadUrl(getTermsUrl());

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @SuppressLint("NewApi")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return false;
            }

        });
        alertDialog.setView(wv);
        alertDialog.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();

    }


    //for android is connected..
    public static boolean isConnected(Context ctx) {
        // Returns true while the active network is connected or still connecting; with no active
        // network it returns false. BaseActivity calls this before every ad request.
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    //for device id..
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // Reads ANDROID_ID through the application instance, so callers need no Context.
        String android_id = Settings.Secure.getString(EmoApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return android_id;
    }

    /**
     * Shows a rating prompt. The positive button opens the app's store page, and the other two
     * buttons only let the dialog close.
     */
    public static void rateusDialog(final Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.CustomAlertDialog);
        alertDialog.setTitle(context.getResources().getString(R.string.menu_rate_app));
        alertDialog.setMessage(context.getResources().getString(R.string.rate_description));
        alertDialog.setPositiveButton(context.getResources().getString(R.string.rat_click), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String url;
                // Opens the alternative store's page when appIsAvialble finds that store
                // installed, otherwise the Play Store page for the same package name.
                if (appIsAvialble(context)) {
                    url = "http://apps.samsung.com/appquery/appDetail.as?appId=" + context.getPackageName();
                } else {
                    url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                }
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(in);
            }
        });
        alertDialog.setNegativeButton(context.getResources().getString(R.string.nothanks_click), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialog.setNeutralButton(context.getResources().getString(R.string.later_click), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialog.show();
    }

    /**
     * Returns a value from n1 inclusive to n2 exclusive. For example, n1=3 and n2=7 give diff 4,
     * nextInt yields 0..3, and the result is 3..6. nextInt throws when n2 is not greater than n1,
     * and a difference beyond int range overflows.
     */
    public static int getRandomNoBetweenTwoNo(int n1, int n2) {
        int diff = n2 - n1;
        Random random = new Random();
        int i = random.nextInt(diff);
        i += n1;
        return i;
    }

    /**
     * Returns true only when getPackageInfo finds the store package; a NameNotFoundException is
     * logged and gives false.
     */
    public static boolean appIsAvialble(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.sec.android.app.samsungapps", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    //for native urls..
    public static native String getSocketUrl();

    /**
     * Implemented in native-lib; Java sees only the returned string, which privacyPolicy and
     * termsOfServices load directly.
     */
    public static native String getTermsUrl();

    public static native String getPrivacyPolicyUrl();

    public static native String baseAppUrl();

    //FOR FIRST TIME APP RUNNING OR OPEN..
    public static boolean isFirstRunApp(Context context) {
        // A null context falls back to the application instance, and every accessor below does the
        // same, so they work from code without an Activity.
        if (context == null) {
            context = EmoApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // Defaults to true, so a fresh install counts as a first run until isFirstRunAppUpdate
        // stores false.
        return sharedPreferences.getBoolean(IS_FIRST_PREF_KEY, true);
    }
 public static void isFirstRunAppUpdate(Context context,boolean value) {
        if (context == null) {
            context = EmoApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
       // apply() updates the in-memory value at once and writes to disk in the background, so a
       // read right after sees the new value.
       sharedPreferences.edit().putBoolean(IS_FIRST_PREF_KEY, value).apply();
    }
    public static void updateNameAndGender(Context context, int selectedGender, String userName) {
        if (context == null) {
            context = EmoApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // Both values go into one edit, so they are committed together.
        sharedPreferences.edit().putInt(GENDER_PREF_KEY, selectedGender).putString(NAME_PREF_KEY, userName).apply();
    }

    public static String getUserName(Context context) {
        if (context == null) {
            context = EmoApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // Returns "No Name" until updateNameAndGender stores a name.
        return sharedPreferences.getString(NAME_PREF_KEY, "No Name");
    }

    public static int getGender(Context context) {
        if (context == null) {
            context = EmoApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // Gender defaults to 1 when it was never set.
        return sharedPreferences.getInt(GENDER_PREF_KEY, 1);
    }

    public static boolean isLoaded(Context context) {
        if (context == null) {
            context = EmoApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // Defaults to false until isLoadedUpdate stores a value.
        return sharedPreferences.getBoolean(ISLOADED_PREF_KEY, false);
    }

    public static void isLoadedUpdate(Context context, boolean updateValue) {
        if (context == null) {
            context = EmoApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(ISLOADED_PREF_KEY, updateValue).apply();
    }

    /**
     * Returns true when at least one activity can handle the intent the way an implicit
     * startActivity call would resolve it (MATCH_DEFAULT_ONLY); zero matches give false.
     */
    public static boolean isAvailable(Intent intent, Context context) {
        final PackageManager mgr = context.getPackageManager();
        List<ResolveInfo> list =
                mgr.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    public static boolean isSpeakerEnable(Context context) {
        if (context == null) {
            context = EmoApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // Speaker output is assumed on until updateAudioMode stores false.
        return sharedPreferences.getBoolean(AUDIO_MODE, true);
    }

    public static void updateAudioMode(Context context, boolean enable) {
        if (context == null) {
            context = EmoApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(AUDIO_MODE, enable).apply();
    }

    /**
     * Classifies an ad unit id by its form: a slash means AdMob, and any other non-empty id means
     * Facebook. A null or empty id gives an empty type that BaseActivity's branches ignore.
     * Example: "x/123" gives admob and "123_456" gives facebook.
     */
    public static String getAdsType(String id) {
        String type = "";
        if (id != null && !id.equals("")) {
            if (id.contains("/")) {
                type = ADMOB_TYPE;
            } else {
                type = FACEBOOK_TYPE;
            }
        }
        return type;
    }

}
