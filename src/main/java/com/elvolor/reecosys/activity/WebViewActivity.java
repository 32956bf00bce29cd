/*
 * Opens a screen that loads a page in a WebView with JavaScript on, showing pbWebView from each
 * page start to its finish, including links followed inside the view. The toolbar title comes from
 * the intent, and the back control closes the screen with the exit animation.
 */
package com.elvolor.reecosys.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.utils.AppUtils;

/**
 * Shows a web page (terms, privacy policy) in the app. Started with the String extras "url" and
 * "title".
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Kept as a field because the WebViewClient callbacks toggle it long after onCreate returns.
     */
    private ProgressBar pbWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // A status bar styling failure is only logged, so the page still loads.
        try {
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.llBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
                finishActivityAnimation();
            }
        });

        pbWebView = findViewById(R.id.pbWebView);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a client set, links open in this WebView instead of a browser
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shown again for every page start, so each link followed inside the view gets its
                // own spinner.
                pbWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pbWebView.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
