package com.mellalin.nosmoking.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView for the in-app pages: JavaScript is on and links open inside the view, so its history
 * can be walked back.
 */
public class MyWebView extends WebView {
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applies to every page loaded in this view, so pages that rely on scripts work inside the
        // app.
        getSettings().setJavaScriptEnabled(true);
        // A plain client keeps every link in this view instead of handing it to a browser.
        setWebViewClient(new WebViewClient());
    }
}
