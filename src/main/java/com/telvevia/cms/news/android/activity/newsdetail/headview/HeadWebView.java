/*
 * Wraps a WebView for the article at the head of the detail screen and reports each main-frame
 * load result on the default EventBus as a WebLoadFinish. setNews must be called before
 * processUrl, because processUrl reads the item's page address. The holder passes its lifecycle on
 * through onResume, onPause and onDestroy. The failed flag links the client callbacks:
 * onPageStarted clears it, an error sets it, and onPageFinished checks it, so a failed load posts
 * only its error code.
 */
package com.telvevia.cms.news.android.activity.newsdetail.headview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.telvevia.cms.news.android.databinding.DetailWebviewBinding;
import com.telvevia.cms.news.android.eventbus.WebLoadFinish;
import com.telvevia.cms.news.android.model.News;

import org.greenrobot.eventbus.EventBus;

import spa.lyh.cn.lib_https.ServerRedirect;

/**
 * The article page at the head of the detail list. When the page has loaded it posts
 * WebLoadFinish with code 200 and the article's page address; a failed load posts the error.
 */
public class HeadWebView extends FrameLayout {
    private final DetailWebviewBinding b;
    private News news;
    /**
     * True once a code other than 200 has been reported for the current load; onPageStarted clears
     * it.
     */
    private boolean failed;

    @SuppressLint("SetJavaScriptEnabled")
    public HeadWebView(Activity activity) {
        super(activity);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        b = DetailWebviewBinding.inflate(LayoutInflater.from(activity), this, true);
        b.web.getSettings().setJavaScriptEnabled(true);
        b.web.getSettings().setDomStorageEnabled(true);
        // Only main-frame errors count; a failing image or script inside the page neither sets
        // failed nor posts anything.
        b.web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                failed = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    // A load error without an HTTP response has no status code, so 500 is posted
                    // in its place.
                    finish(500);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                if (request.isForMainFrame()) {
                    // Posts the server's own status, for example 404, which also sets failed.
                    finish(response.getStatusCode());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // If an error was reported since the page started, the placeholder stays visible
                // and no 200 is posted.
                if (!failed) {
                    b.defaultView.setVisibility(GONE);
                    finish(200);
                }
            }
        });
    }

    private void finish(int code) {
        // Any code other than 200 marks the load as failed: finish(404) sets failed to true, and
        // finish(200) sets it to false.
        failed = code != 200;
        // With no item set, failed is still updated but nothing is posted.
        if (news != null) {
            EventBus.getDefault().post(new WebLoadFinish(code, news.getContentStaticPage()));
        }
    }

    public void setNews(News news) {
        this.news = news;
    }

    /** Loads the article's page (on the stand-in server when the cms.server setting is on). */
    public void processUrl() {
        b.defaultView.setVisibility(VISIBLE);
        b.web.loadUrl(ServerRedirect.rewrite(news.getContentStaticPage()));
    }

    public void onResume() {
        b.web.onResume();
    }

    public void onPause() {
        b.web.onPause();
    }

    public void onDestroy() {
        // The view tree is removed before its WebView is destroyed.
        removeView(b.getRoot());
        b.web.destroy();
    }
}
