/*
 * Stand-in for the Audience Network ad SDK, which is an ad service. No ad network is reachable, so
 * a load answers onError on the main thread, unless a test has called setFill(true). It has no ad
 * screen: show() reports the ad displayed, then dismissed at once.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private static boolean fill;
    private InterstitialAdListener listener;

    /**
     * Both arguments are ignored here; the real SDK loads the ad for this placement ID.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    /** Only a test calls this: with true, later loads answer onAdLoaded. */
    public static void setFill(boolean fill) {
        InterstitialAd.fill = fill;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (filled) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, new AdError());
                }
            }
        });
    }

    public boolean show() {
        if (listener == null) {
            return false;
        }
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
