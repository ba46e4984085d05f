/*
 * Launches SplashActivity from the launcher intent and moves the main looper's clock to check when
 * and how it hands off to MainActivity. Offline, the loading views are hidden and the hand-off
 * comes at 2000 ms. Online with no ad fill, the loader shows and the hand-off comes at 5000 ms.
 * With InterstitialAd.setFill(true), the ad's display-and-dismiss path opens home at once and the
 * timer adds no second start. launch sets launchedAt and idleUntil reads it, so each test calls
 * launch first.
 */
package com.garralia.uvmini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.facebook.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Uptime at launch; idleUntil measures its targets from here.
     */
    private long launchedAt;

    /** Starts the app as a device's home screen does, from the manifest's launcher entry. */
    private ActivityController<SplashActivity> launch(boolean online) {
        Context context = RuntimeEnvironment.getApplication();
        if (!online) {
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        Intent launcher = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        // Checks that the manifest's launcher entry points at the splash screen.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        launchedAt = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    /** Runs the main looper until the given time after launch, since showing the screen takes some. */
    private void idleUntil(long millis) {
        long now = SystemClock.uptimeMillis();
        // Idles only the rest of the time. For example, with launchedAt 100 and now 130,
        // idleUntil(2000) idles 1970 ms, reaching 2100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(launchedAt + millis - now));
    }

    private static void assertStartsMain(SplashActivity splash) {
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The splash screen is expected to finish itself once home has started.
        assertTrue(splash.isFinishing());
    }

    @After
    public void noFill() {
        // fill is static, so without this reset a filled ad would carry into later tests.
        InterstitialAd.setFill(false);
    }

    @Test
    public void offlineOpensHomeAfterTwoSeconds() {
        SplashActivity splash = launch(false).get();
        assertEquals(View.GONE, splash.findViewById(R.id.rotateloading).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.loadingTxt).getVisibility());
        // Checking 1999 and then 2000 pins the delay to the exact millisecond.
        idleUntil(1999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleUntil(2000);
        assertStartsMain(splash);
    }

    @Test
    public void onlineWithoutAdOpensHomeAfterFiveSeconds() {
        SplashActivity splash = launch(true).get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rotateloading).getVisibility());
        idleUntil(4999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleUntil(5000);
        assertStartsMain(splash);
        assertEquals(View.GONE, splash.findViewById(R.id.rotateloading).getVisibility());
    }

    @Test
    public void filledAdOpensHomeOnceAfterDismissal() {
        InterstitialAd.setFill(true);
        SplashActivity splash = launch(true).get();
        // No idling is needed: the hand-off is expected by the time setup() returns, since show()
        // dismisses the ad at once.
        assertStartsMain(splash);
        idleUntil(5000);
        // The five-second timer must not open home a second time.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void destroyedSplashOpensNothing() {
        ActivityController<SplashActivity> controller = launch(true);
        // Destroying the splash screen before the delay ends is expected to cancel the pending
        // hand-off.
        controller.pause().stop().destroy();
        idleUntil(5000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
