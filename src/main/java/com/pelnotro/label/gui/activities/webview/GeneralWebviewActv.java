/*
 * Shows a web page in a WebView under a toolbar with a back arrow. onCreate reads the url and
 * title extras, so subclasses put their own extras before calling it. The big load overlay is
 * shown before the first load and hidden when a page finishes; back walks the page history first,
 * and onDestroy stops and releases the WebView.
 */
package com.pelnotro.label.gui.activities.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.models.LoginStatusChanged;

/**
 * Opens the page "EXTRA_URL" in a WebView under the title "EXTRA_TITLE"; links stay inside it.
 */
public class GeneralWebviewActv extends BaseAppCompatActivity {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentForActivity(R.layout.general_webview_actv);

        String url = getIntent().getStringExtra("EXTRA_URL");
        String title = getIntent().getStringExtra("EXTRA_TITLE");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A null title falls back to the default string, but an empty one is kept, so "" gives
            // a blank title.
            actionBar.setTitle(title != null ? title : getString(R.string.general_web_view_title));
        }

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link, whatever its host, loads in this same WebView instead of an outside
                // browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for each finished page, so later link loads hide the overlay too, though
                // only the first load showed it.
                AppLoadViewUtil.getInstance().hideBigLoad(GeneralWebviewActv.this);
            }
        });

        // With no url the page stays blank and no overlay is shown, since no page would finish to
        // hide it.
        if (!TextUtils.isEmpty(url)) {
            AppLoadViewUtil.getInstance().showBigLoad(this);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }
}
