/*
 * Shows a splash screen at startup and then opens MainActivity. When a network is available it
 * starts a spinner, begins loading an interstitial ad and posts a 5-second fallback; offline, it
 * hides the spinner and posts a 2-second fallback. The adLoaded flag links the two paths: once the
 * ad loads it is shown, and MainActivity opens only when the ad is dismissed. If no ad has loaded
 * when the fallback fires, the fallback opens MainActivity instead. onDestroy cancels the pending
 * fallback and releases the ad.
 */
package com.garralia.uvmini;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.victor.loading.rotate.RotateLoading;

import java.lang.ref.WeakReference;

public class SplashActivity extends AppCompatActivity {

    private InterstitialAd adInterstitial;
    private Handler handler;
    private LaunchRunnable launchTask;

    private boolean adLoaded = false;

    private RotateLoading loadingIndicator;
    private TextView loadingText;


    /**
     * Returns true only when a connectivity service exists and its active network is both
     * connected and in the CONNECTED state. A missing service or no active network yields false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected() && netInfo.getState() == NetworkInfo.State.CONNECTED) {// Check if internet is availabe
                return true;
            }
        }
        return false;
    }

    private void loadInterstitialAd(){
        adInterstitial = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        adInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                //if user dismisses the ad close this activity
                finish();
                // finish() comes first, but startActivity still works afterwards because the
                // activity is only marked as finishing.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Setting this flag makes the pending fallback skip navigation, so the user
                // reaches MainActivity through the dismissal callback.
                adLoaded = true;
                loadingIndicator.stop();
                loadingIndicator.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                adInterstitial.show();
            }


            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        });
        adInterstitial.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        loadingText = (TextView) findViewById(R.id.loadingTxt);
        loadingIndicator = (RotateLoading) findViewById(R.id.rotateloading);

        if(isNetworkConnected(this))
        {
            loadingIndicator.start();

            handler = new Handler();
            launchTask = new LaunchRunnable(this);
            // The ad gets 5000 ms to load. If onAdLoaded has not fired by then, including when
            // loading fails, the fallback opens MainActivity.
            handler.postDelayed(launchTask, 5000);

            loadInterstitialAd();
        }
        else {

            loadingIndicator.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);

            handler = new Handler();
            launchTask = new LaunchRunnable(this);
            handler.postDelayed(launchTask, 2000);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the post stops a fallback that is still queued after the activity has closed.
        handler.removeCallbacks(launchTask);
        if (adInterstitial != null) {
            adInterstitial.destroy();
        }
    }

    /**
     * The class is static and holds only a weak reference, so the delayed post does not keep a
     * destroyed activity alive.
     */
    static class LaunchRunnable implements Runnable {
        WeakReference<SplashActivity> activityRef;

        LaunchRunnable(SplashActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            SplashActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Skipping a finishing activity prevents a second MainActivity launch, for example
            // after the ad path has already called finish().
            if (activity.isFinishing()) {
                return;
            }
            if (!activity.adLoaded) {
                // The spinner is only visible in the online branch, so the offline path skips
                // stopping it.
                if (activity.loadingIndicator.getVisibility() == View.VISIBLE) {
                    activity.loadingIndicator.stop();
                    activity.loadingIndicator.setVisibility(View.GONE);
                }
                activity.finish();
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
        }

    }
}
