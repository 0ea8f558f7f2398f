/*
 * Starts the app's launcher activity as the launcher would and checks where it goes and what ads
 * config it leaves in Constant.ADS_MODEL. One test compares that config with the backend's
 * settings.json; the other stops the backend and expects LoginActivity with no config. ADS_MODEL
 * is nulled before each test so only the launch being checked can fill it.
 */
package com.beldetia.livevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends WithBackend {

    @Before
    public void clearAdsConfig() {
        // A static field keeps its value across tests, so a config left by another test could hide
        // a failed fetch.
        Constant.ADS_MODEL = null;
    }

    /** Launches the manifest's launcher activity as the device would and waits for its next screen. */
    static Intent launchAndWaitForNextScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        // Up to 15 seconds of real time, since the settings request runs off the main thread.
        waitFor("the screen after the launcher", 15000,
                () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        // getNextStartedActivity also removes the intent, while the peek used by the wait does
        // not.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void startFetchesAdsConfigAndOpensLogin() throws Exception {
        Intent next = launchAndWaitForNextScreen();
        System.out.println("Screen reached: " + next.getComponent().getShortClassName());

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Reads the same settings.json the backend serves, so expected values follow any edit to
        // that file.
        JsonObject ads = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/settings.json")))).getAsJsonObject().getAsJsonObject("ads");
        assertTrue(Constant.ADS_MODEL.isStatus());
        assertEquals(ads.get("banner_ads").getAsString(), Constant.ADS_MODEL.getBanner_ads());
        assertEquals(ads.get("native_ads").getAsString(), Constant.ADS_MODEL.getNative_ads());
        assertEquals(ads.get("intrestitial_ads").getAsString(), Constant.ADS_MODEL.getIntrestitial_ads());
        assertEquals(ads.get("rectangle_ads").getAsString(), Constant.ADS_MODEL.getRectangle_ads());
        assertEquals(ads.get("version_code").getAsInt(), Constant.ADS_MODEL.getVersion_code());
    }

    @Test
    public void unreachableBackendStillOpensLogin() throws Exception {
        stop();
        try {
            Intent next = launchAndWaitForNextScreen();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            // Stays null because clearAdsConfig emptied it and no response arrived to fill it.
            assertNull(Constant.ADS_MODEL);
        } finally {
            // Restarted in finally so later tests and the class teardown find the backend running
            // even if an assertion failed.
            start();
        }
    }
}
