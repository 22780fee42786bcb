package com.telvevia.cms.news.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.newsdetail.NewsDetailActivity;
import com.telvevia.cms.news.android.activity.newsdetail.UrlDetailActivity;
import com.telvevia.cms.news.android.activity.newsdetail.VideoActivity;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.network.RequestCenter;

public class JumpUtils {

    /**
     * Starts nothing when no intent can be built for this item.
     */
    public static void jumpToDetail(Activity context, News news) {
        Intent intent = getDetailIntent(context, news, true);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Returns null when the item has no static page or its content type is not handled. For a
     * missing page, a toast shows unless the type is 2100 or 2101, which stay silent.
     */
    public static Intent getDetailIntent(Context context, News news, boolean isRecordView) {
        if (TextUtils.isEmpty(news.getContentStaticPage())) {
            if (news.getContentTypeId() != 2100 && news.getContentTypeId() != 2101) {
                Toast.makeText(context, context.getString(R.string.no_url_cns), Toast.LENGTH_SHORT).show();
            }
            return null;
        } else {

            Intent intent;
            switch (news.getContentTypeId()) {
                case 101:
                case 1104:
                case 1600: {
                    // View history is saved only for a logged-in user and only when the caller
                    // asks for it to be recorded.
                    if (isRecordView) {
                        User user = MySpUtils.getUser(context);
                        if (user != null) {
                            RequestCenter.saveUserViewHistory(context, news);
                        }
                    }
                    intent = new Intent(context, UrlDetailActivity.class);
                    intent.putExtra("news", news);
                    return intent;
                }

                case 1200: {
                    intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("news", news);
                    return intent;
                }

                case 1300:
                    intent = new Intent(context, VideoActivity.class);
                    intent.putExtra("news", news);
                    return intent;

                case 1100:
                case 1101: {
                    intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("news", news);
                    return intent;
                }

                // Types 2100 and 2101 read getAdInfo(), so the ad info must not be null when
                // recording a view.
                case 2100:
                case 2101: {
                    if (isRecordView) {
                        RequestCenter.countAD(context, news.getAdInfo().getId());
                    }
                    intent = new Intent(context, UrlDetailActivity.class);
                    intent.putExtra("news", news);
                    return intent;
                }

                // Unknown content types give null with no toast, even though a static page exists.
                default:
                    return null;
            }
        }
    }

}
