/*
 * Shows a full-screen WebView that loads the "NotificationMessage" link from the starting intent,
 * or EndPoints.home_url when that extra is missing or empty; onCreate and onNewIntent both go
 * through loadStory, so a running activity switches to a newly delivered story.
 */
package com.selrovo.svk.ayodhyasamachar.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrovo.svk.ayodhyasamachar.utils.EndPoints;

public class MainActivity extends Activity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // Setting a plain WebViewClient keeps followed links inside this view rather than handing
        // them to an external browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        loadStory(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadStory(intent);
    }

    private void loadStory(Intent intent) {
        String link = intent.getStringExtra("NotificationMessage");
        webView.loadUrl(link == null || link.isEmpty() ? EndPoints.home_url : link);
    }
}
