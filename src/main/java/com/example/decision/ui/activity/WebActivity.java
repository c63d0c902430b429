/*
 * Hosts a WebView that is created in code, placed inside the layout's web container and pointed at
 * a URL passed by the caller, with the caller's title in the action bar. onCreate first builds the
 * view, then applies the WebView settings and clients, and only then reads the intent and loads
 * the URL, so mWeb exists before loadUrl uses it. Links keep loading inside the same WebView.
 * Certificate errors are put to the user in a dialog. onDestroy detaches the WebView before
 * destroying it.
 */
package com.example.decision.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.example.decision.R;
import com.example.decision.databinding.ActivityWebBinding;
import com.example.decision.model.Constants;
import com.example.decision.ui.SmartActivity;
import com.example.decision.utils.FileUtil;
import com.example.decision.view.ActionBarView;

import java.io.File;

public class WebActivity extends SmartActivity {

    public ActivityWebBinding binding;

    private WebView mWeb;
    private static final String TAG = "WebActivity";


    /**
     * Expects args[0] as the title and args[1] as the URL, both Strings. Fewer than two arguments
     * throws ArrayIndexOutOfBoundsException, and a non-String argument throws ClassCastException.
     */
    public static void startActivity(Context ctx, Object... args) {
        Intent intent = new Intent(ctx, WebActivity.class);
        intent.putExtra("data1", (String) args[0]);
        intent.putExtra("data2", (String) args[1]);
        ctx.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        binding.setOnClickListener(this);
        initView();
        // initWebView must run before init, because init calls loadUrl, which dereferences mWeb.
        initWebView();
        init();
    }

    private void initView() {

    }

    private void init() {
        String data1 = getIntent().getStringExtra("data1");
        ((ActionBarView) binding.actionBar).updateAllContent(R.mipmap.icon_nav_arrow, data1, "");
        ((ActionBarView) binding.actionBar).setCallback(new ActionBarView.ICallback() {
            @Override
            public void onSendEvent(int event, String msg) {
                if (event == ActionBarView.LEFT_BTN) {
                    finish();
                }
            }
        });
        // loadUrl skips a null or empty URL, which leaves the white background with no page
        // loaded.
        loadUrl(getIntent().getStringExtra("data2"));

    }

    private void initWebView() {
        // The WebView is created here rather than inflated, so this activity owns it and destroys
        // it itself in onDestroy.
        mWeb = new WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWeb.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWeb.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWeb.setBackgroundColor(getResources().getColor(android.R.color.white));
        mWeb.setLayoutParams(params);
        binding.web.addView(mWeb);
        initWebViewSettings(mWeb);
        setWebClientConfig(mWeb);
    }

    private void initWebViewSettings(WebView webView) {
        // CookieManager is a process-wide singleton, so accepting cookies here affects every
        // WebView in the app, not just this one.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        File cacheFile = FileUtil.getAppFilesDir("cache");
        // The app files "cache" directory is used only when FileUtil returns one that already
        // exists. A null result or a missing directory falls back to getCacheDir().
        boolean exists = cacheFile != null && cacheFile.exists();
        String path = exists ? cacheFile.getPath() : getCacheDir().getPath();
        webSettings.setDatabasePath(path);
    }

    private void setWebClientConfig(WebView web) {
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both branches return true, so the WebView never hands a link to another app.
                // tel: links are consumed and ignored, and every other URL is reloaded in this
                // same WebView.
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("tel:")) {
                        return true;
                    }
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler error, SslError sslError) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this);
                String message;
                // In test mode the real error code is replaced, so the dialog always reports an
                // untrusted authority whatever the actual failure was.
                int primaryError = sslError.getPrimaryError();
                if (Constants.TEST_MODEL) {
                    primaryError = SslError.SSL_UNTRUSTED;
                }
                switch (primaryError) {
                    case SslError.SSL_DATE_INVALID:
                        message = "The date of the certificate is invalid";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    default:
                        message = "A generic error occurred";
                        break;
                }
                // Every message, the default included, ends with the same question. For example,
                // an expired certificate shows "The certificate has expired. Do you want to
                // continue anyway?".
                message += " Do you want to continue anyway?";

                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);

                // The SslErrorHandler is held until a button is tapped. Continue lets the load go
                // on despite the certificate error, and Cancel stops it.
                builder.setPositiveButton("Continue",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                error.proceed();
                            }
                        });
                builder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                error.cancel();
                            }
                        });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
        try {
            // Before API 17 the platform registers these interfaces itself, and removing them
            // keeps them away from page scripts, which initWebViewSettings enables. Any exception
            // is ignored so that setup still finishes.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                web.removeJavascriptInterface("searchBoxJavaBridge_");
                web.removeJavascriptInterface("accessibility");
                web.removeJavascriptInterface("accessibilityTraversal");
            }
        } catch (Exception e) {
        }
    }

    private void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Exceptions thrown while starting the load are swallowed, so a bad URL leaves the
            // page blank instead of crashing.
            try {
                Log.e(TAG, "web 加载的链接 " + url);
                mWeb.loadUrl(url);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is taken out of its parent before it is cleared and destroyed, because
        // destroy is meant for a WebView that is no longer in the view tree.
        if (binding.web != null) {
            binding.web.removeView(mWeb);
        }

        mWeb.stopLoading();
        mWeb.clearHistory();
        mWeb.clearFormData();
        mWeb.clearView();
        mWeb.removeAllViews();
        try {
            // Any exception from destroy is ignored so that the rest of the activity teardown is
            // not interrupted.
            mWeb.destroy();
        } catch (Exception e) {
        }
    }

    /**
     * Empties the window's whole view tree before the normal finish, so the WebView's container is
     * already out of the window by the time onDestroy runs.
     */
    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

}
