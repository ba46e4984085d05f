package com.garralia.uvmini;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Browser screen. It shows the page sent under the "web_address" extra and follows links inside
 * its own WebView.
 */
public class BrowserAivaActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_aiva);

        webView = (WebView) findViewById(R.id.web_view);
        // Without a WebViewClient, a clicked link would be handed to another app instead of
        // loading in this WebView.
        webView.setWebViewClient(new WebViewClient());
        // The speed-dial sites need JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);

        // Typed text arrives as entered, so an address with no scheme gets one here.
        String webAddress = getIntent().getStringExtra("web_address");
        if (!URLUtil.isValidUrl(webAddress)) {
            webAddress = URLUtil.guessUrl(webAddress);
        }
        webView.loadUrl(webAddress);
    }
}
