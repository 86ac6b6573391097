/*
 * Loads the configured URL into an X5 web view. onCreateView runs loadConfig, which reads the URL
 * and shows toprelative only when the URL is empty. It then runs setupWebView, which installs
 * clients for logging and the progress bar, applies web settings, loads the page, and registers a
 * JavaScript bridge named Android. Page script can call four bridge methods, each sending a
 * different video playback Bundle to the X5 extension. setupWebView depends on loadConfig having
 * set url first, and onDestroy destroys the web view.
 */
package com.quarerel.mingpianzanlike.fragments;

import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarerel.mingpianzanlike.MyApplication;
import com.quarerel.mingpianzanlike.R;
import com.quarerel.mingpianzanlike.model.MyConfig;
import com.quarerel.mingpianzanlike.txwebview.WebViewJavaScriptFunction;
import com.quarerel.mingpianzanlike.txwebview.X5WebView;
import com.quarerel.mingpianzanlike.util.L;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URL;

public class UseVideoFragment extends Fragment {

    @BindView(R.id.mwebview)
    X5WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.toprelative)
    View toprelative;
    /**
     * Parsed form of urlString; it stays null when config is missing or the string does not parse,
     * and setupWebView then shows a toast instead of loading.
     */
    private URL url;
    private MyConfig config;
    private String urlString;

    public UseVideoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_use_video, container, false);
        ButterKnife.bind(this, rootView);
        loadConfig();
        setupWebView();
        // This changes the pixel format of the whole hosting window, not only this fragment's
        // views.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return rootView;
    }

    private void loadConfig() {
        config = MyApplication.getInstance().getConfig();
        // Only a loaded config touches toprelative: an empty URL shows it, any other URL hides it,
        // and with no config it keeps its layout visibility.
        if (config != null) {
            urlString = config.getUrl();
            if (TextUtils.isEmpty(urlString)) {
                toprelative.setVisibility(View.VISIBLE);
            } else {
                toprelative.setVisibility(View.GONE);
            }
        }

        // For example, a null config leaves urlString null, so new URL(null) fails, the exception
        // is printed and url stays null. "abc" without a scheme also fails, but toprelative was
        // already hidden for it.
        try {
            url = new URL(urlString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupWebView() {
        Log.e("0819", " before is " + System.currentTimeMillis());
        Log.e("0819", " after is " + System.currentTimeMillis());
        Log.w("grass", "Current SDK_INT:" + Build.VERSION.SDK_INT);
        prepareWebView();
        mWebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Returning false from shouldOverrideUrlLoading keeps every link navigation inside this
        // web view; the other two overrides only log and then defer to the default behavior.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Log.e("should", "request.getUrl().toString() is " + request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                L.log("页面加载加载完毕：" + url + "  customHtmlaa+");
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                L.log("title: " + title);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                L.log("jindujindu进度：" + newProgress);
                // progressBar is checked because the binding clears it on unbind. A value of 100
                // hides the bar and any other value, 0 to 99, shows it, so a reload brings it
                // back.
                if (progressBar != null) {
                    if (newProgress != 100) {
                        progressBar.setVisibility(View.VISIBLE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Settings are applied before loadUrl so the first page already runs with JavaScript, DOM
        // storage, file access and the no-cache mode.
        WebSettings webSetting = mWebView.getSettings();
        //支持JavaScript
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许访问文件
        webSetting.setAllowFileAccess(true);
        // Zoom controls and zoom support are both off, while the wide view port lets the page's
        // own viewport setting drive the layout width.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);

        webSetting.setSupportMultipleWindows(true);

        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 不使用缓存，始终从网络加载
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // before and after bracket only the loadUrl call or the toast, so the logged cost is the
        // time to start loading, not the page load; completion is logged by onPageFinished.
        long before = System.currentTimeMillis();

        if (url != null) {
            mWebView.loadUrl(url.toString());
        } else {
            Toast.makeText(getActivity(), "访问地址不存在!", Toast.LENGTH_LONG).show();
        }
        L.log("加载完成");
        long after = System.currentTimeMillis();
        L.log("time-cost", "cost time: " + (after - before));
        // createInstance must run before getInstance, which expects an existing instance; sync
        // then pushes the current cookies to storage.
        CookieSyncManager.createInstance(getActivity());
        CookieSyncManager.getInstance().sync();

        // Page script reaches these methods as window.Android methods. Each of the four annotated
        // ones maps one button to one playback mode, and onScriptMessage ignores its argument.
        mWebView.addJavascriptInterface(new WebViewJavaScriptFunction() {

            @Override
            public void onScriptMessage(String message) {
            }

            @JavascriptInterface
            public void onX5ButtonClicked() {
                enableX5Fullscreen();
            }

            @JavascriptInterface
            public void onCustomButtonClicked() {
                disableX5Fullscreen();
            }

            @JavascriptInterface
            public void onLiteWndButtonClicked() {
                enableLiteWnd();
            }

            @JavascriptInterface
            public void onPageVideoClicked() {
                enablePageVideo();
            }
        }, "Android");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The four mode methods differ only in the Bundle. In key order standardFullScreen,
     * supportLiteWnd, DefaultVideoScreen, X5 full screen is false, false, 2; custom is true,
     * false, 2; small window is false, true, 2; and in-page is false, false, 1. Each does nothing,
     * not even the toast, when getX5WebViewExtension returns null.
     */
    private void enableX5Fullscreen() {
        Log.i("jsToAndroid", "enableX5FullscreenFunc happend!");
        if (null != mWebView.getX5WebViewExtension()) {
            Toast.makeText(getActivity(), "开启X5全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    private void disableX5Fullscreen() {
        Log.i("jsToAndroid", "disableX5FullscreenFunc happend!");
        if (null != mWebView.getX5WebViewExtension()) {
            Toast.makeText(getActivity(), "恢复webkit初始状态", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    private void enableLiteWnd() {
        Log.i("jsToAndroid", "enableLiteWndFunc happend!");
        if (null != mWebView.getX5WebViewExtension()) {
            Toast.makeText(getActivity(), "开启小窗模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    private void enablePageVideo() {
        Log.i("jsToAndroid", "enablePageVideoFunc happend!");
        if (null != mWebView.getX5WebViewExtension()) {
            Toast.makeText(getActivity(), "页面内全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放

            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }


    private void prepareWebView() {

    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super and then nulled, so a second pass finds null and
        // skips it.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
