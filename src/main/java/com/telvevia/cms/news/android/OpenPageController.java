package com.telvevia.cms.news.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson2.JSONObject;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.utils.JumpUtils;

/**
 * Opened by a tapped push notification (the push receivers start it by name with the extra
 * "data", the news item as JSON): opens that item as a list tap would, and closes.
 */
public class OpenPageController extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getIntent().getStringExtra("data");
        // A missing or empty "data" extra opens nothing; the activity still closes.
        if (!TextUtils.isEmpty(data)) {
            Intent intent = JumpUtils.getDetailIntent(this, JSONObject.parseObject(data, News.class), true);
            // A null intent means there is nothing to open, so it only closes.
            if (intent != null) {
                startActivity(intent);
            }
        }
        // Reached on every normal path, so this screen never stays in the back stack.
        finish();
    }
}
