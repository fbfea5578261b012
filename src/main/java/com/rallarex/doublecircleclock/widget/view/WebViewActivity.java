/*
 * Wires the layout's CustomWebView to a WebProgress bar through a WebChromeClient, then loads the
 * address from the intent. The WebView is destroyed before the activity's own teardown.
 */
package com.rallarex.doublecircleclock.widget.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.doublecircleclock.R;

/**
 * Shows the page of a tapped push notification: the address comes in extra "webviewloadUrl" and the title in
 * the notification's title extra.
 */
public class WebViewActivity extends BaseActivity {
    public CustomWebView webView;
    public WebProgress progress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData() {
        // Null when the extra is missing.
        setTitleText(getIntent().getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        webView = findViewById(R.id.webview_cwv);
        progress = findViewById(R.id.webview_progressbar);
        progress.show();
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A value of 100 hides the bar.
                progress.setProgress(newProgress);
            }
        });
        String url = getIntent().getStringExtra("webviewloadUrl");
        // Without the extra nothing is loaded and the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        // Null if initData never ran; destroying the WebView releases its resources before the
        // activity finishes.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
