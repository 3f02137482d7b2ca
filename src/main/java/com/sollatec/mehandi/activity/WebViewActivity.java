package com.sollatec.mehandi.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sollatec.mehandi.R;

/**
 * Shows the "title" extra in its header and loads the "url" extra, as given, in a WebView.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.txtHeader)).setText(getIntent().getStringExtra(TITLE));
        WebView webView = (WebView) findViewById(R.id.webView);
        // Links followed in the page stay in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
