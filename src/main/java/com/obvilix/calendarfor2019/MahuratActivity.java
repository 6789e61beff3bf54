/*
 * Shows an HTML page bundled in the app's assets inside a WebView, with JavaScript enabled. The
 * page gets the language stored under "language" as a query parameter, and it is rendered dark
 * when the app is in night mode. While a page loads, a progress bar is shown and the action bar
 * title reads a loading text; both are reset once content becomes visible or progress reaches 100.
 * The back key returns to the start page from any other page, and closes the screen when already
 * on the start page or when there is no history.
 */
package com.obvilix.calendarfor2019;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

import unnamed.LocaleHelper;

public class MahuratActivity extends AppCompatActivity {
    public WebView webView;
    public String language;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.applyLocale(this);
        setContentView(R.layout.activity_mahurat);
        setTitle(R.string.title_activity_mahurat);
        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(getDrawable(R.drawable.card_gradient_dark));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        //Ads Loading
        AdView adView = findViewById(R.id.adView);
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequest = adBuilder.build();
        adView.loadAd(adRequest);

        webView = findViewById(R.id.wvMahurat);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return false;
            }
        });

        // Checks only the night bit of the UI mode. Android Q and later use the platform setting.
        // Older versions use the androidx call only when the installed WebView supports it;
        // otherwise the page keeps its normal colours.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                webView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
            } else {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(webView.getSettings(), WebSettings.FORCE_DARK_ON);
                }
            }
        }

        ProgressBar progressBar = findViewById(R.id.wvProgressMahurat);
        // onPageStarted shows the progress bar as each page starts loading, and
        // onPageCommitVisible hides it as soon as the first content is drawn, even before progress
        // reaches 100.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                webView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }

        });
        // Every progress report sets the title to the loading text. Only a report of exactly 100
        // restores the screen title and hides the bar.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                MahuratActivity.this.setTitle(R.string.keyword_loading);
                // Window progress runs from 0 to 10000, so the WebView's 0 to 100 is scaled by
                // 100. For example, 45 becomes 4500.
                MahuratActivity.this.setProgress(progress * 100);
                if (progress == 100) {
                    MahuratActivity.this.setTitle(R.string.title_activity_mahurat);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        Context context = this;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // This uses the androidx preference store. A missing entry gives "en".
        language = preferences.getString("language", "en");

        // Any casing of "en" loads lang=en. Every other stored value is appended exactly as
        // stored, so a value xx loads index.html?lang=xx.
        if (!language.equalsIgnoreCase("en")) {
            webView.loadUrl("file:///android_asset/V2.0/Mahurat/index.html?lang=" + language);
        } else {
            webView.loadUrl("file:///android_asset/V2.0/Mahurat/index.html?lang=en");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press-down of the back key is handled here, and it is always consumed by
        // returning true. All other keys go to the default handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                if (!language.equalsIgnoreCase("en")) {
                    // The current URL must match the start URL character for character. On the
                    // start page the screen closes. On any other page the start page is loaded
                    // again instead of stepping back through the history.
                    if (webView.getUrl().equals("file:///android_asset/V2.0/Mahurat/index.html?lang=" + language)) {
                        finish();
                    } else {
                        webView.loadUrl("file:///android_asset/V2.0/Mahurat/index.html?lang=" + language);
                    }
                } else {
                    if (webView.getUrl().equals("file:///android_asset/V2.0/Mahurat/index.html?lang=en")) {
                        finish();
                    } else {
                        webView.loadUrl("file:///android_asset/V2.0/Mahurat/index.html?lang=en");
                    }
                }
            } else {
                // With no history to go back to, back closes the screen directly.
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow closes this screen and reports the event as handled.
        finish();
        return true;
    }
}
