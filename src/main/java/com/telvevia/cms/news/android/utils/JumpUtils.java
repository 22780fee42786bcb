/*
 * Turns a News item into the Intent that opens its detail screen, choosing the screen by the
 * item's content type. When asked, it also reports a view or an ad click to the server while the
 * Intent is built. jumpToDetail calls getDetailIntent with recording on and starts the result from
 * an Activity. A null Intent means nothing is opened.
 */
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

    public static void jumpToDetail(Activity context, News news) {
        // Recording is always on here, so each jump through this method may save view history or
        // count an ad.
        Intent intent = getDetailIntent(context, news, true);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static Intent getDetailIntent(Context context, News news, boolean isRecordView) {
        // Items without a static page open nothing. A toast explains why, unless the item is an
        // ad, which stays silent.
        if (TextUtils.isEmpty(news.getContentStaticPage())) {
            if (news.getContentTypeId() != News.AD && news.getContentTypeId() != News.AD_PIC) {
                Toast.makeText(context, context.getString(R.string.no_url_cns), Toast.LENGTH_SHORT).show();
            }
            return null;
        } else {

            Intent intent;
            switch (news.getContentTypeId()) {
                case News.WRONG:
                case News.URL:
                case News.AUDIO: {
                    // History is saved only for a logged-in user and only when recording. It is
                    // saved as soon as the Intent is built, even if the caller never starts it.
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

                case News.BIGIMG: {
                    intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("news", news);
                    return intent;
                }

                case News.VIDEO:
                    intent = new Intent(context, VideoActivity.class);
                    intent.putExtra("news", news);
                    return intent;

                case News.TEXT:
                case News.SMALLIMG: {
                    intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("news", news);
                    return intent;
                }

                case News.AD:
                case News.AD_PIC: {
                    if (isRecordView) {
                        // Ad items are expected to carry an AdInfo. The click is counted before
                        // the screen opens.
                        RequestCenter.countAD(context, news.getAdInfo().getId());
                    }
                    intent = new Intent(context, UrlDetailActivity.class);
                    intent.putExtra("news", news);
                    return intent;
                }

                // Unknown content types return null without any toast, unlike the empty-page case
                // above.
                default:
                    return null;
            }
        }
    }

}
