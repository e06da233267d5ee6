/*
 * Shows a news post in a WebView, titled by the post. onCreate reads the post from the launching
 * Intent as JSON and titles the toolbar from it. It then configures the WebView and loads one of
 * two things: HTML fetched through GetHtmlContentTask and wrapped in a fixed style sheet, or the
 * post's original URL. A full-screen loading view is shown before loading starts and is hidden by
 * the WebViewClient when a page finishes. On destroy the WebView is torn down after the
 * zoom-controls timeout, and the fetch task is closed.
 */
package com.pelnotro.label.gui.activities.webview;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.request.api.GetHtmlContentTask;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.NewsPost;
import com.dorlelio.sdk.model.NewsPostContent;

public class GeneralRenderWebviewActv extends BaseAppCompatActivity
{
    // COMPONENTS
    private static final long   ZOOM_CONTROLS_TIMEOUT      = ViewConfiguration.getZoomControlsTimeout();

    // WIDGET
    @BindView(R.id.toolbar)     Toolbar                     toolbar;
    @BindView(R.id.webview)     WebView                     webView;

    // DATA
    private NewsPost                                        post;

    // TASKS
    private GetHtmlContentTask                              taskHtml;

    /**
     * ================================================================================================
     * ACTIVITY OVERRIDES
     * ================================================================================================
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.general_webview_actv);

        //  BIND BUTTERKNIFE VIEWS
        ButterKnife.bind(this);

        // Order matters here. setupActionbar and loadUrl both read post, so getBundleExtra must
        // run first. ButterKnife.bind must run before all three so that toolbar and webView are
        // set.
        getBundleExtra();
        setupActionbar();
        loadUrl();
    }
    /**
     * ================================================================================================
     * OVERRIDE METHODS
     * ================================================================================================
     */
    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged)
    {
        //  NOT USE
    }
    /**
     * ================================================================================================
     * UI DATA ACTIONS
     * ================================================================================================
     */
    private void getBundleExtra()
    {
        Bundle extraBundle = getIntent().getExtras();
        if (extraBundle != null)
        {
            String postJson = extraBundle.getString("EXTRA_NEWS_POST");
            // Gson returns null for a null string, so a missing EXTRA_NEWS_POST extra leaves post
            // null, as does an absent extras bundle.
            post            = AppGson.getInstance().getGson().fromJson(postJson, NewsPost.class);
        }
    }
    /**
     * ================================================================================================
     * UI ACTIONS
     * ================================================================================================
     */
    private void setupActionbar()
    {
        //  SET TOOLBAR AS ACTIONBAR
        setActionBar(toolbar);

        //  GET ACTIONBAR
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setElevation(0);

            //  UPDATE ACTIONBAR TITLE BY CONTENT
            actionBar.setTitle(getString(R.string.general_web_view_title));
            // With no post the generic title set just above stays; otherwise it is replaced by the
            // decoded post title.
            if (post != null)
            {
                actionBar.setTitle(AppUtils.getInstance().decodeString(post.getTitle()));
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrl()
    {
        //  SHOW BIG LOAD WHILE LOADING PAGE
        AppLoadViewUtil.getInstance().showBigLoad(this);

        //  ENABLE CACHE FOR WEBSITE LOADING
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        //  WEBVIEW ENABLE PLUGIN AVAILABLE
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //  ALLOW WEBSITE HAVE INTERACT WITH JAVASCRIPT METHOD
        webView.getSettings().setJavaScriptEnabled(true);

        // Settings and the WebViewClient are installed before any load starts, so onPageFinished
        // is already in place to hide the loading view for the first page.
        webViewSetups();


        // With no post, no load is started here.
        if (post != null)
        {

            NewsPostContent content = post.getContent();

            //  LOAD WEBVIEW CONTENT
            if (content != null && !TextUtils.isEmpty(content.getBucket()) && !TextUtils.isEmpty(content.getKey()))
            {
                // Content that has both a bucket and a key is fetched as raw HTML from the URL
                // built by AppAssets and rendered locally. A post whose content is null, or has an
                // empty bucket or key, takes the else branch and loads its original URL directly.
                String url = AppAssets.getInstance().getUnSignedSDImageUrl(post.getContent());

                getHtmlContent(url);

            }
            else
            {
                String url = post.getOriginalUrl();

                // This load goes through the WebViewClient installed in webViewSetups, so
                // onPageFinished hides the loading view when the page completes.
                webView.loadUrl(url);
            }

        }
    }

    private void webViewSetups()
    {
        WebSettings settings = webView.getSettings();
        // Enable form data
        settings.setSaveFormData(true);
        settings.setDomStorageEnabled(true);
        // getDimension returns pixels as a float; the int cast truncates them before they become
        // the default font size.
        settings.setDefaultFontSize((int)getResources().getDimension(R.dimen.text_size_12));
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setBuiltInZoomControls(false);
        // A wide viewport combined with overview mode lays the page out at its own width and then
        // zooms out so that it fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // setInitialScale takes a percentage, so pages start at 30 percent zoom.
        webView.setInitialScale(30);
        webView.setWebViewClient(new WebViewClient()
        {
            // Runs only while the activity is not finishing. The dialog names the primary error
            // for four known codes. Any other code, or a null error, leaves errMessage empty, so
            // the ssl_message template is formatted with an empty insert.
            @Override
            public void onReceivedSslError(@Nullable WebView view, @Nullable final SslErrorHandler handler, @Nullable SslError error)
            {
                // SKIP IF IS ALREADY FINISHING
                if (!isFinishing())
                {

                    // GET SSL ERR
                    String errMessage           = "";
                    if (error != null)
                    {
                        switch (error.getPrimaryError())
                        {
                            case SslError.SSL_IDMISMATCH:
                                errMessage      = getString(R.string.ssl_err_id_mismatch);
                                break;

                            case SslError.SSL_NOTYETVALID:
                                errMessage      = getString(R.string.ssl_err_not_yet_valid);
                                break;

                            case SslError.SSL_EXPIRED:
                                errMessage      = getString(R.string.ssl_err_expired);
                                break;

                            case SslError.SSL_UNTRUSTED:
                                errMessage      = getString(R.string.ssl_err_untrusted);
                                break;
                        }
                    }

                    // MESSAGE
                    String message              = String.format(getString(R.string.ssl_message), errMessage);
                    AppDialogs.getInstance().general(getString(R.string.ssl_dialog_title), message)
                                             .withPositiveButtonListener(getString(R.string.ssl_dialog_continue), new DialogInterface.OnClickListener()
                                             {
                                                 @Override
                                                 public void onClick(DialogInterface dialog, int which)
                                                 {
                                                     // HIDE DIALOG
                                                     dialog.dismiss();
                                                     // Both buttons cancel the handler, so the page with
                                                     // the certificate error is not loaded from this
                                                     // dialog; the cancel button additionally calls
                                                     // onBackPressed to leave the screen.
                                                     if (handler != null)  handler.cancel();
                                                 }
                                             })
                                             .withNegativeButtonListener(getString(R.string.ssl_dialog_cancel), new DialogInterface.OnClickListener()
                                             {
                                                 @Override
                                                 public void onClick(DialogInterface dialog, int which)
                                                 {
                                                     // HIDE DIALOG
                                                     dialog.dismiss();
                                                     if (handler != null)  handler.cancel();
                                                     // CANCEL AND GO BACK
                                                     onBackPressed();
                                                 }
                                             }).show();
                }
            }

            // Returning true tells the WebView the app has handled the navigation. The URL is
            // instead loaded into this same view, which keeps link clicks inside the screen; while
            // the activity is finishing, the URL is dropped.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // SKIP IF IS ALREADY FINISHING
                if (!isFinishing())
                {
                    // LOAD WEB URL
                    view.loadUrl(url);
                }

                // RETURN
                return true;
            }

            //  HIDE LOAD WHEN PAGE FINISHES
            @Override
            public void onPageFinished(WebView view, String url)
            {
                // Keeps the loading view from being touched once the activity is finishing.
                if (!isFinishing())
                {
                    AppLoadViewUtil.getInstance().hideBigLoad(GeneralRenderWebviewActv.this);


                }
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private void getHtmlContent(String url)
    {
        // The task is kept in taskHtml so that onDestroy can close it through AppTasksWrapper.
        taskHtml = (GetHtmlContentTask) new GetHtmlContentTask() {
            @Override
            protected void onPostExecute(String htmlContent)
            {
                super.onPostExecute(htmlContent);

                // The header opens the document and a style block that makes images and iframes
                // full width. Iframes are 56.25vw high, and since 9 / 16 = 0.5625, embedded frames
                // keep a 16:9 shape at any screen width.
                final String header = "<!DOCTYPE html>\n<html lang=\"en-us\">\n<head>\n<style>\n" +
                        "html {font-size:100%; margin: 40px;}\n@media(min-width:60em){ html {font-size: 95%} }\n" +
                        "body { font-size: 26px; }\n" +
                        "img { width: 100%; }\n" +
                        "iframe { width: 100%; height: 56.25vw; }\n" +
                        "p {font-size:120%;line-height:1.2;}\n" +
                        "ul {line-height:200%;}\n" +
                        "</style>\n</head>\n<body>\n";


                String footer           = "</body>\n</html>";
                // The fetched fragment is placed between header and footer; for example,
                // "<p>Hi</p>" becomes the header, then "<p>Hi</p>", then "</body>\n</html>".
                String htmlContentFormatted = header.concat(htmlContent);
                htmlContentFormatted = htmlContentFormatted.concat(footer);

                System.out.println(htmlContentFormatted);

                // Load the HTML into the webview
                webView.loadDataWithBaseURL("", htmlContentFormatted, "text/html", "UTF-8", "");
            }
        }.execute(url);
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        //  DESTROY WEBVIEW AFTER ZOOM CONTROLS TIMEOUT
        webView.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The delay is ZOOM_CONTROLS_TIMEOUT, the platform's zoom-controls timeout in
                // milliseconds. Loading is stopped before the view is destroyed, and the field is
                // then cleared so that nothing later reaches a destroyed WebView.
                if (webView != null)
                {
                    webView.stopLoading();
                    webView.destroy();
                    webView = null;
                }
            }
        }, ZOOM_CONTROLS_TIMEOUT);

        // CANCEL URL TASK RUNNING
        AppTasksWrapper.getInstance().closeExecutedTask(taskHtml);
    }
}
