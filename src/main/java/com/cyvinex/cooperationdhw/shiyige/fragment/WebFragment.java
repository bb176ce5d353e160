/*
 * Displays one web page in a com.tencent.smtt WebView and keeps browsing inside the site. The URL
 * comes from the one-argument constructor, is written to the saved state in onSaveInstanceState
 * and is read back in onCreate. createView inflates the layout and binds web_webview. initData
 * then shows a loading overlay, configures the view, installs both clients and loads the URL. The
 * clients share the overlay, and shouldOverrideUrlLoading sends off-site links to AdvOpenActivity.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.activity.AdvOpenActivity;
import com.cyvinex.cooperationdhw.shiyige.base.AppConstants;
import com.cyvinex.cooperationdhw.shiyige.base.BaseFragment;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 加载指定地址的网页
 */
@SuppressLint("ValidFragment")
public class WebFragment extends BaseFragment {
    @Bind(R.id.web_webview)
    WebView web_webview;
    /**
     * Null after the no-argument constructor until onCreate restores it from the "url" key;
     * initWebView passes it to loadUrl as it stands.
     */
    String url;

    /**
     * The loading overlay shown in initData() is cleared by whichever comes first: progress reaching
     * 70, page finished, or an error.
     */
    private WebViewClient webClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            hideLoading();
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            hideLoading();
        }

        // Links without SITE_KEYWORD are forwarded to AdvOpenActivity with type "5"; the site's
        // own links are loaded here.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //不属于本站的链接交给AdvOpenActivity打开
            if (!url.contains(AppConstants.SITE_KEYWORD)) {
                Intent adv1 = new Intent(WebFragment.this.getActivity(), AdvOpenActivity.class);
                adv1.putExtra("adv_url", url);
                adv1.putExtra("type", "5");
                WebFragment.this.startActivity(adv1);
            } else {
                view.loadUrl(url);
            }
            // Returning true tells the WebView the app has handled the URL, so it does not
            // navigate on its own. On-site pages load only through the explicit loadUrl above, and
            // off-site links leave this page unchanged.
            return true;
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only an exact value of 70 triggers this. If progress steps over it, for example from
            // 60 to 80, the overlay waits for onPageFinished or an error.
            if (newProgress == 70) {
                hideLoading();
            }
        }
    };

    /**
     * Used by the system when it recreates the fragment; onCreate restores the URL.
     */
    public WebFragment() {
    }

    /**
     * The URL is set here, kept across a recreation in the saved state, and loaded once, when
     * initWebView runs.
     */
    public WebFragment(String url) {
        this.url = url;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a first creation, where the constructor already set url. Otherwise
        // the system built the fragment with the no-argument constructor, and the URL exists only
        // in the bundle.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.webfragment, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initData() {
        // The overlay goes up before loading starts, so the callbacks fired by the load have an
        // overlay to hide.
        showLoading(getActivity());

        initWebView();
    }

    private void initWebView() {

        WebSettings webSettings = web_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置DOM storage API是否可用。
        webSettings.setDomStorageEnabled(true);
        // 设置webview推荐使用的窗口，使html界面自适应屏幕
        webSettings.setUseWideViewPort(true);
        // 优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDatabaseEnabled(true);
        // One directory under the app's private files dir, built from WEB_CACHE_DIR, serves as
        // both the database path and the app cache path.
        String dir = getActivity().getFilesDir().getAbsolutePath() + AppConstants.WEB_CACHE_DIR;
        // 设置数据库存储路径
        webSettings.setDatabasePath(dir);
        // 设置应用缓存路径
        webSettings.setAppCachePath(dir);
        // 设置Application缓存API是否可用
        webSettings.setAppCacheEnabled(true);

        // Both clients are attached before loadUrl, so the first load's progress, finish and error
        // callbacks reach them.
        web_webview.setWebChromeClient(chromeClient);
        web_webview.setWebViewClient(webClient);
        web_webview.loadUrl(url);
    }


}
