/*
 * Builds MainActivity under Robolectric and checks each control by the intents and toasts it
 * produces, with nothing rendered. Starts of the browser screen are read through nextAddress,
 * which pops the next started intent, checks that it targets BrowserAivaActivity and returns its
 * "web_address" extra. The tests also cover the suggestion filter, the navigation buttons, a VIEW
 * link from another app and the offline warning.
 */
package com.garralia.uvmini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Gives the tests the package manager and the connectivity service.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the home screen as the splash screen's intent does. */
    static MainActivity open() {
        // setup() takes the activity through create, start and resume, so any toast or start made
        // on opening is already recorded.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    /** The address that the next started BrowserAivaActivity was sent, or null if none started. */
    private static String nextAddress(MainActivity home) {
        Intent started = shadowOf(home).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        // Fails the test if the home screen started some other activity instead.
        assertEquals(BrowserAivaActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("web_address");
    }

    @Test
    public void typedAddressOpensByEnterAndBrowseButton() {
        MainActivity home = open();
        AutoCompleteTextView addressBar = home.addressBar;
        home.findViewById(R.id.browse_internet_image_btn).performClick();
        // With the address bar still empty, the browse button is expected to start nothing.
        assertNull(nextAddress(home));

        addressBar.setText("wikipedia.org");
        // Only the key-down half of Enter should open the page; a key-up alone starts nothing.
        addressBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertNull(nextAddress(home));
        addressBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The extra holds the text as typed; adding a scheme is left to the browser screen.
        assertEquals("wikipedia.org", nextAddress(home));
        home.findViewById(R.id.browse_internet_image_btn).performClick();
        assertEquals("wikipedia.org", nextAddress(home));
    }

    @Test
    public void speedDialIconOpensItsAddress() {
        MainActivity home = open();
        home.findViewById(R.id.icon_football).performClick();
        assertEquals("http://www.livescore.com", nextAddress(home));
    }

    @Test
    public void firstTypedCharacterFiltersSuggestions() throws InterruptedException {
        MainActivity home = open();
        AutoCompleteTextView addressBar = home.addressBar;
        ListAdapter suggestions = addressBar.getAdapter();
        // Of the WebSuggestions entries, only "twitter.com" starts with "t", so exactly one match
        // is expected.
        addressBar.setText("t");
        // The filter runs on its own thread and hands its result to the main looper.
        for (int i = 0; i < 200 && suggestions.getCount() != 1; i++) {
            Thread.sleep(10);
            // Runs the posted filter result so that the adapter's count updates.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, suggestions.getCount());
        assertEquals("twitter.com", suggestions.getItem(0));
    }

    @Test
    public void navigationControls() {
        MainActivity home = open();
        home.findViewById(R.id.go_forward_page).performClick();
        assertEquals("Can't go further", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.home_icon).performClick();
        assertEquals("You are in Home Page Now", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.go_back_page).performClick();
        // Going back from the home page is expected to finish the activity, not open anything.
        assertTrue(home.isFinishing());
    }

    @Test
    public void linkFromAnotherAppOpensBrowser() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page"));
        // Resolves through the manifest, so the assertion below checks that MainActivity handles
        // web links.
        link.setComponent(link.resolveActivity(context.getPackageManager()));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://example.com/page", nextAddress(home));

        // A VIEW intent with no URI is expected to start no browser screen.
        Intent noData = new Intent(Intent.ACTION_VIEW).setClass(context, MainActivity.class);
        assertNull(nextAddress(Robolectric.buildActivity(MainActivity.class, noData).setup().get()));
    }

    @Test
    public void offlineShowsWarning() {
        open();
        assertNull(ShadowToast.getTextOfLatestToast());
        // A null active network makes the device look offline to any later connectivity check.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        open();
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
