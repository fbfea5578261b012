/*
 * Turns on JavaScript, DOM storage, wide-viewport and overview-mode layout from every constructor,
 * so an instance built in code or inflated from XML always starts with the same settings.
 */
package com.rallarex.doublecircleclock.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The app's in-page browser: a WebView with JavaScript, DOM storage and wide-viewport layout turned on, as the
 * campaign pages and their appSdk bridge need.
 */
public class CustomWebView extends WebView {

    /**
     * Each constructor calls super first, because getSettings() needs the WebView to be
     * constructed.
     */
    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, this makes a page that is wider than the view open
        // zoomed out to fit its width.
        settings.setLoadWithOverviewMode(true);
    }
}
