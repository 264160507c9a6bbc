/*
 * Displays a web page whose title and URL come from the launching Intent's extras, with a back
 * button and a progress bar. initView reads both keys and calls initWeb only when extras exist, so
 * without a Bundle the WebView is never set up or loaded. initWeb turns on JavaScript, DOM storage
 * and file access, disables zoom, and installs two clients. The chrome client drives the progress
 * bar and the header title. The view client keeps every navigation inside this WebView and cancels
 * loads that hit an SSL error. Loading starts only when the url extra is non-null.
 */
package com.weldavio.mephone.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldavio.mephone.R;
import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.databinding.ActivityWebBinding;
import com.weldavio.mephone.utills.ThrottleClickListener;

public class WebActivity extends ViewBindingActivity<ActivityWebBinding> {

    private String url;
    private String titleS;

    @Override
    protected ActivityWebBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityWebBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            url = bundle.getString("url");
            titleS = bundle.getString("title");
            // A missing title extra sets null text here; onReceivedTitle then shows the page's own
            // title instead.
            bd.tvTitle.setText(titleS);
            initWeb();
        }
        bd.igbBack.setOnClickListener(new ThrottleClickListener(view -> finishThis()));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb(){
        WebSettings webSettings = bd.webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 打开窗口
        webSettings.setJavaScriptEnabled(true);//打开js
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);// 设置显示缩放按钮
        webSettings.setSupportZoom(false); // 设置支持缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDefaultFontSize(14);
        webSettings.setMinimumFontSize(8);
        webSettings.setTextZoom(100);

        webSettings.setDomStorageEnabled(true);

        bd.webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100 and shown and updated for any lower value, so each new
                // navigation makes it reappear.
                if (newProgress == 100) {
                    bd.webProgressBar.setVisibility(View.GONE);
                } else {
                    bd.webProgressBar.setVisibility(View.VISIBLE);
                    bd.webProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
               try {
                   // A non-empty title extra wins, with two exceptions: a page title that exactly
                   // matches the error string below is replaced by the localized network-error
                   // text, and a null page title falls back to view.getTitle(). With no title
                   // extra, the page's title is always shown.
                   if (!TextUtils.isEmpty(titleS)) {
                       if (title != null && !TextUtils.isEmpty(titleS)) {
                           if ("网页无法打开".equals(title)) {
                               bd.tvTitle.setText(getString(R.string.http_network_error));
                           } else {
                               if (!TextUtils.isEmpty(titleS)) {
                                   bd.tvTitle.setText(titleS);
                               } else {
                                   bd.tvTitle.setText(title);
                               }
                           }
                       } else {
                           bd.tvTitle.setText(view.getTitle());
                       }
                   }else {
                       bd.tvTitle.setText(view.getTitle());
                   }
                }catch (Exception e){
                   e.printStackTrace();
                }
            }
        });

        //所有链接跳转会走此方法
        bd.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl keeps links inside this WebView. A null url falls
                // back to the default handling.
                if (url == null) {
                    return false;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, final String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String stUrl) {
                super.onPageFinished(view, WebActivity.this.url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate problem aborts the load instead of proceeding.
                handler.cancel();
            }

        });
        // A Bundle without a url key leaves the configured WebView blank.
        if (url != null)
            bd.webView.loadUrl(url);
    }
}
