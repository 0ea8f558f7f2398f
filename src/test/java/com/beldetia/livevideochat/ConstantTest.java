/*
 * Tests the shared helpers in Constant and RandomUtil under Robolectric. They cover stored
 * preferences and their defaults, including the fallback to the application when the context is
 * null, and the bounds of the random helpers. They also check how ad ids are sorted into types and
 * that the rate dialog picks an alternate store when that package is installed. Each test stands
 * alone; the rate test builds a themed activity and idles the main looper so the dialog's click
 * work runs. The last test inflates every generated view binding reflectively and requires each
 * bound view to be present.
 */
package com.beldetia.livevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import com.beldetia.livevideochat.databinding.AdmobOnTalkAdUnifiedBinding;
import com.beldetia.livevideochat.databinding.BottomSheetMenuBinding;
import com.beldetia.livevideochat.databinding.CallActivityBinding;
import com.beldetia.livevideochat.databinding.CallSettingsActivityBinding;
import com.beldetia.livevideochat.databinding.CustDialougeLayoutBinding;
import com.beldetia.livevideochat.databinding.EmoTalkMainActivityBinding;
import com.beldetia.livevideochat.databinding.FacebookNativeLayoutBinding;
import com.beldetia.livevideochat.databinding.LocalCallActivityBinding;
import com.beldetia.livevideochat.databinding.LoginActivityBinding;
import com.beldetia.livevideochat.databinding.SplashActivityBinding;
import com.beldetia.livevideochat.utils.RandomUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class ConstantTest {

    @Test
    public void preferencesHaveDefaultsAndNullContextUsesTheApplication() {
        // Before any write, each getter returns its default; a null context falls back to the
        // application's preferences, as the later reads through getApplication show.
        assertTrue(Constant.isFirstRunApp(null));
        assertEquals("No Name", Constant.getUserName(null));
        assertEquals(1, Constant.getGender(null));
        assertFalse(Constant.isLoaded(null));
        assertTrue(Constant.isSpeakerEnable(null));

        // Writes also go through a null context and are read back through the application, so both
        // routes must reach the same store.
        Constant.isFirstRunAppUpdate(null, false);
        Constant.updateNameAndGender(null, 3, "Eve");
        Constant.isLoadedUpdate(null, true);
        Constant.updateAudioMode(null, false);
        assertFalse(Constant.isFirstRunApp(RuntimeEnvironment.getApplication()));
        assertEquals("Eve", Constant.getUserName(RuntimeEnvironment.getApplication()));
        assertEquals(3, Constant.getGender(RuntimeEnvironment.getApplication()));
        assertTrue(Constant.isLoaded(RuntimeEnvironment.getApplication()));
        assertFalse(Constant.isSpeakerEnable(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void randomNumbersStayInTheirRanges() {
        // One flag each for 5, 6 and 7; all three must turn up in 300 draws, which shows the lower
        // bound 5 is included and the upper bound 8 excluded.
        boolean[] seen = new boolean[3];
        for (int i = 0; i < 300; i++) {
            int n = Constant.getRandomNoBetweenTwoNo(5, 8);
            assertTrue(n >= 5 && n < 8);
            seen[n - 5] = true;
            int r = RandomUtil.generateRandomBetween(3, 10);
            assertTrue(r >= 3 && r < 10);
        }
        assertTrue(seen[0] && seen[1] && seen[2]);
        // With equal bounds the result is that bound, 4, rather than an error.
        assertEquals(4, RandomUtil.generateRandomBetween(4, 4));
    }

    @Test
    public void adIdsAreToldApart() {
        // These two id shapes map to ADMOB_TYPE and FACEBOOK_TYPE; empty and null both give the
        // empty string instead of throwing.
        assertEquals(Constant.ADMOB_TYPE, Constant.getAdsType("ca-app-pub-1/2"));
        assertEquals(Constant.FACEBOOK_TYPE, Constant.getAdsType("123_456"));
        assertEquals("", Constant.getAdsType(""));
        assertEquals("", Constant.getAdsType(null));
    }

    @Test
    public void rateOpensTheAlternateStoreWhenItIsInstalled() {
        // Installing a package under this name makes the rate dialog send the user to that store's
        // details page instead of the default one.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.sec.android.app.samsungapps";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The AlertDialog from androidx.appcompat needs an AppCompat theme on the context it is
        // built with.
        activity.setTheme(R.style.AppTheme);

        Constant.rateusDialog(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The started intent is read only after the main looper has run the work posted by the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://apps.samsung.com/appquery/appDetail.as?appId=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        // Inflating through a themed context lets layouts that use theme attributes resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Class<?>[] bindings = {AdmobOnTalkAdUnifiedBinding.class, BottomSheetMenuBinding.class,
                CallActivityBinding.class, CallSettingsActivityBinding.class, CustDialougeLayoutBinding.class,
                EmoTalkMainActivityBinding.class, FacebookNativeLayoutBinding.class, LocalCallActivityBinding.class,
                LoginActivityBinding.class, SplashActivityBinding.class};
        for (Class<?> type : bindings) {
            // Each binding class has a static inflate(LayoutInflater); calling it on null invokes
            // that static method and returns a binding whose root must be non-null.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(type.getSimpleName(), binding.getRoot());
            // getFields returns public fields; every non-static one is a bound view and must be
            // filled after inflate, while static fields are skipped.
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
