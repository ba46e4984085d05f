/*
 * Serves as the app's home screen, from which each action opens BrowserAivaActivity with an
 * address passed under the "web_address" extra. The address comes from a fixed shortcut icon, from
 * text typed in the address bar (sent by the browse button or the Enter key), or from the data of
 * an incoming view intent. onCreate binds every view, wires the listeners, forwards any launch
 * link, fills the address bar's suggestion list and then warns if there is no network. The back,
 * forward and home icons never open the browser: they use default back handling or show a toast.
 */
package com.garralia.uvmini;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garralia.uvmini.utils.WebSuggestions;

public class MainActivity extends AppCompatActivity  {


    /**
     * Shortcut icons, each bound in onCreate to one fixed address that it hands to openInBrowser.
     */
    ImageView googleIcon, facebookIcon,youtubeIcon, twitterIcon, gmailIcon,
            amazonIcon, cricbuzzIcon, footballIcon, wikipediaIcon, instagramIcon;
    ImageView browseButton, homeIcon;
    ImageView goBackIcon, goForwardIcon;

    AutoCompleteTextView addressBar;

    /**
     * Data string of the intent that started this activity, set once in onCreate.
     */
    String launchUrl;
    TextView speedDial;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the framework throws
        // when content has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        speedDial = (TextView) findViewById(R.id.speed_dial);



        googleIcon = (ImageView) findViewById(R.id.icon_g);
        facebookIcon = (ImageView) findViewById(R.id.icon_fb);
        youtubeIcon = (ImageView) findViewById(R.id.icon_ytube);
        twitterIcon = (ImageView) findViewById(R.id.icon_twitter);
        gmailIcon = (ImageView) findViewById(R.id.icon_gmail);
        amazonIcon = (ImageView) findViewById(R.id.icon_azon);
        cricbuzzIcon = (ImageView) findViewById(R.id.icon_cric_buzz);
        footballIcon = (ImageView) findViewById(R.id.icon_football);
        instagramIcon = (ImageView) findViewById(R.id.icon_instagram);
        wikipediaIcon = (ImageView) findViewById(R.id.icon_wikipedia);

        goBackIcon = (ImageView) findViewById(R.id.go_back_page);
        goForwardIcon = (ImageView) findViewById(R.id.go_forward_page);
        homeIcon = (ImageView) findViewById(R.id.home_icon);

        addressBar = (AutoCompleteTextView) findViewById(R.id.auto_complete_web_address);
        browseButton = (ImageView) findViewById(R.id.browse_internet_image_btn);

        // The custom asset font is applied only to the speed dial title; the other views keep the
        // theme font.
        Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/chakra_petch_regular.ttf");
        speedDial.setTypeface(customFont);

        browseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToAddress();
            }
        });

        // Only the ACTION_DOWN event of Enter navigates, so one key press (down plus up) opens the
        // browser once. Returning true consumes Enter, and every other key returns false so normal
        // typing still reaches the field.
        addressBar.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    navigateToAddress();
                    return true;
                }
                return false;
            }
        });


        googleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://www.google.com/");
            }
        });

        facebookIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://www.facebook.com/");
            }
        });

        youtubeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://www.youtube.com/");
            }
        });

        twitterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://twitter.com/");
            }
        });

        gmailIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://gmail.com");
            }
        });

        amazonIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://www.amazon.com");
            }
        });

        cricbuzzIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://cricbuzz.com");
            }
        });

        footballIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("http://www.livescore.com");
            }
        });

        instagramIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://www.instagram.com/");
            }
        });

        wikipediaIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://www.wikipedia.org/");
            }
        });

        goBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed only calls super, so this icon acts exactly like the system back
                // key, which normally closes this activity.
                onBackPressed();
            }
        });

        goForwardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no page history here, so the forward icon can only report that it
                // cannot move.
                showCannotGoForward();
            }
        });

        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this, "You are in Home Page Now", Toast.LENGTH_SHORT).show();
            }
        });





        // A view intent carrying a link opens it straight away in the browser. A normal launcher
        // start has a different action, and null or empty data is skipped, so either case leaves
        // the user on the home screen.
        Intent intent = getIntent();
        String action = intent.getAction();
        launchUrl = intent.getDataString();
        if(Intent.ACTION_VIEW.equals(action) && launchUrl != null && !launchUrl.isEmpty()){
            openInBrowser(launchUrl);
        }


        // This runs even after a launch link has opened the browser, so the home screen is ready
        // underneath when the user returns.
        setupSuggestions();

        checkInternet();
    }


    /**
     * The address is passed unchanged, with no scheme or format check; the receiver must read the
     * same "web_address" key.
     */
    private void openInBrowser(String webAddress) {
        Intent browser = new Intent(this, BrowserAivaActivity.class);
        browser.putExtra("web_address", webAddress);
        startActivity(browser);

    }


    private void setupSuggestions() {
        // Each dropdown row uses the platform select_dialog_item layout. A threshold of 1 shows
        // matches after the first typed character.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout
                .select_dialog_item, new WebSuggestions().suggestions);
        addressBar.setThreshold(1);
        addressBar.setAdapter(adapter);
    }



    private void navigateToAddress() {

        // The text is not trimmed, so input such as a single space counts as non-empty and is
        // sent. Empty input does nothing and shows no message.
        String enteredDomain = addressBar.getText().toString();
        if(!enteredDomain.isEmpty()){
            Intent navigate = new Intent(this, BrowserAivaActivity.class);
            navigate.putExtra("web_address", enteredDomain);
            startActivity(navigate);
        }
    }

    private void checkInternet() {
        // The check reuses SplashActivity's static helper with the application context. It only
        // warns and does not block any of the browse actions.
        if(!SplashActivity.isNetworkConnected(getApplicationContext())){
            Toast.makeText(this, "Please Check Internet Connection",
                    Toast.LENGTH_SHORT).show();}
    }
    private void showCannotGoForward() {
        Toast.makeText(this, "Can't go further", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
