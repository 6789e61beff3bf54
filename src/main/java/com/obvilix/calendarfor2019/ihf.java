/*
 * Shows a festival list from an HTML page bundled in the app's assets, inside a WebView under a
 * banner ad. The page language is taken from the "language" preference, which defaults to "en".
 * CalendarEventBridge is exposed to the page's JavaScript under the name "setReminder". A tap
 * there passes a "date--title" string, which becomes a calendar intent for an all-day event. In
 * night mode the WebView is forced dark where the platform or WebView supports it, and the title
 * shows a loading text until progress reaches 100.
 */
package com.obvilix.calendarfor2019;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;


public class ihf extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival);

        setTitle(R.string.title_activity_hindu_festival);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.card_gradient_dark));
        //bannerAd
        AdView mAdView;
        mAdView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        final CalendarEventBridge webAppInterface = new CalendarEventBridge(this);
        webView = findViewById(R.id.wvFestivals);
        // Page scripts reach onButtonClick through this "setReminder" name; the interface is added
        // before loadUrl so it exists when the page's scripts run.
        webView.addJavascriptInterface(webAppInterface, "setReminder");
        webView.getSettings().setJavaScriptEnabled(true);
        // Masking keeps only the night-mode bits of uiMode so they can be compared with
        // UI_MODE_NIGHT_YES.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            // Handle night mode
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                webView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
            } else if(WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettings.FORCE_DARK_ON);
            }
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // Both callbacks make the WebView visible, so it shows as soon as loading starts
                // or content commits, whichever comes first.
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webView.setVisibility(View.VISIBLE);
            }


        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                ihf.this.setTitle(R.string.keyword_loading);
                // Progress arrives as 0 to 100 and setProgress takes 0 to 10000, so 50 becomes
                // 5000; at 100 the title goes back to the festival title.
                ihf.this.setProgress(progress * 100);
                if (progress == 100) {
                    ihf.this.setTitle(R.string.title_activity_hindu_festival);
                }
            }


        });
        //loading url
        final String lang = PreferenceManager.getDefaultSharedPreferences(this).getString("language", "en");

        // A value such as "hi" is passed as lang=hi; "en" in any letter case takes the else
        // branch, which loads lang=en.
        if (!lang.equalsIgnoreCase("en")) {
            webView.loadUrl("file:///android_asset/V2.0/festival/index.html?lang=" + lang);
        } else {
            webView.loadUrl("file:///android_asset/V2.0/festival/index.html?lang=en");
        }
    }

    public class CalendarEventBridge {
        public Context context;

        public CalendarEventBridge(Context context) {
            this.context = context;
        }

        /**
         * on tap data return by festivals
         *
         * @param eventDetails
         */
        @JavascriptInterface
        public void onButtonClick(String eventDetails) {
            try {
                // Expects "DD/MM/YYYY--Title"; the part before the first "--" is the date and the
                // next part is the title. Only ParseException is caught here, so input without
                // "--" throws an exception that this catch does not handle.
                String[] val = eventDetails.split("--");
                String eventDate = val[0];
                String eventTitle = val[1];
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                // The parsed date is midnight of that day in the device's default time zone.
                Date date = format.parse(eventDate);
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra("beginTime", date.getTime());
                // The end is 120 milliseconds after the start; with allDay set, the calendar app
                // treats it as a single-day event.
                intent.putExtra("endTime", date.getTime() + 120);
                intent.putExtra("allDay", true);
                intent.putExtra("title", eventTitle);
                // Calls the outer activity's startActivity; JavascriptInterface methods are
                // invoked on a WebView thread, not the UI thread.
                startActivity(intent);
            } catch (ParseException e) {
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly rather than stepping back through WebView page history.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}
