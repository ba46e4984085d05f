/*
 * Drives the home screen into starting the browser screen, then builds that browser activity from
 * the captured intent and reads the URL its WebView was asked to load. One test sends an address
 * that already has a scheme, so it loads unchanged; the other sends a bare domain, which goes
 * through URLUtil.guessUrl first.
 */
package com.garralia.uvmini;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserAivaActivityTest {

    /** The URL that the browser screen loads for the activity that the home screen started. */
    private static String loadedUrl(MainActivity home) {
        // Takes the intent off the started-activity queue, so each call sees the next start only
        // once.
        Intent started = shadowOf(home).getNextStartedActivity();
        BrowserAivaActivity browser =
                Robolectric.buildActivity(BrowserAivaActivity.class, started).setup().get();
        // Robolectric's WebView shadow records the URL passed to loadUrl without fetching
        // anything.
        return shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void fullAddressLoadsAsItIs() {
        MainActivity home = MainActivityTest.open();
        home.findViewById(R.id.icon_gmail).performClick();
        assertEquals("https://gmail.com", loadedUrl(home));
    }

    @Test
    public void addressWithoutSchemeGetsOne() {
        MainActivity home = MainActivityTest.open();
        home.addressBar.setText("wikipedia.org");
        home.findViewById(R.id.browse_internet_image_btn).performClick();
        assertEquals("http://wikipedia.org/", loadedUrl(home));
    }
}
