/*
 * Shows one News item, read from the parcelable extra "news", as a web page. onCreate wires the
 * share button and sends both the back button and system back through one OnBackPressedCallback.
 * It then configures the WebView and loads the item's page address as returned by
 * ServerRedirect.rewrite. onDestroy releases the WebView.
 */
package com.telvevia.cms.news.android.activity.newsdetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.databinding.ActivityUrlWebActivityBinding;
import com.telvevia.cms.news.android.dialog.UrlShareDialog;
import com.telvevia.cms.news.android.model.News;

import spa.lyh.cn.lib_https.ServerRedirect;
import spa.lyh.cn.lib_utils.translucent.BarUtils;

/**
 * A web page, an agreement, an audio page or an ad: the item's page (extra "news") in a WebView.
 * Back goes back in the page's history first; "more" shares the item.
 */
public class UrlDetailActivity extends BlackFontActivity {
    private ActivityUrlWebActivityBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUrlWebActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        BarUtils.autoFitNavBar(this, R.id.nav_bar);
        News news = getIntent().getParcelableExtra("news");
        UrlShareDialog shareDialog = new UrlShareDialog(this);
        // The picture passed to the dialog is the first list image, or null when the list is null
        // or empty.
        binding.more.setOnClickListener(v -> shareDialog.show(news.getContentTitle(), news.getContentAbstract(),
                news.getContentListImg() == null || news.getContentListImg().isEmpty() ? null : news.getContentListImg().get(0),
                news.getContentStaticPage()));
        // The button goes through the dispatcher, so it takes the same path as system back in the
        // callback below.
        binding.back.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back steps through the page's own history first, and the screen closes only when
                // no history is left.
                if (binding.web.canGoBack()) {
                    binding.web.goBack();
                } else {
                    finish();
                }
            }
        });
        binding.web.getSettings().setJavaScriptEnabled(true);
        binding.web.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links the page follows load inside this WebView rather than
        // being handed to another app.
        binding.web.setWebViewClient(new WebViewClient());
        binding.web.loadUrl(ServerRedirect.rewrite(news.getContentStaticPage()));
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy() runs.
        binding.web.destroy();
        super.onDestroy();
    }
}
