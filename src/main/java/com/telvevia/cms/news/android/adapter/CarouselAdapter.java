/*
 * Feeds a ViewPager with one banner page per News item in the list it was given. instantiateItem
 * inflates a ViewBannerBinding, fills in the title and first picture, wires the tap and adds the
 * root view to the container. It returns that root as the page key, which destroyItem removes
 * again and isViewFromObject matches by identity. The adapter keeps the caller's list itself
 * rather than a copy, so the caller changes that list and then notifies the adapter.
 */
package com.telvevia.cms.news.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.databinding.ViewBannerBinding;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.utils.JumpUtils;

import java.util.List;

import spa.lyh.cn.lib_image.app.ImageLoadUtil;

/**
 * Pages of the banner: each news item's first picture under its title; a tap opens the item.
 */
public class CarouselAdapter extends PagerAdapter {
    private final Activity activity;
    private final List<News> list;
    /**
     * One options object is shared by every page: the image is center-cropped, with the banner
     * placeholder shown while loading and on error.
     */
    private final RequestOptions options = new RequestOptions().transform(new CenterCrop())
            .placeholder(R.drawable.ic_placeholder_banner).error(R.drawable.ic_placeholder_banner);

    public CarouselAdapter(Activity activity, List<News> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view as its key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewBannerBinding b = ViewBannerBinding.inflate(LayoutInflater.from(activity), container, false);
        News news = list.get(position);
        b.newsTitle.setText(news.getContentTitle());
        // Items with no pictures get no image request, but their title is still set.
        if (news.getContentListImg() != null && !news.getContentListImg().isEmpty()) {
            ImageLoadUtil.displayImage(activity, news.getContentListImg().get(0), b.bannerImg, options);
        }
        // The listener captures the item for this position, so each page opens its own news.
        b.bannerArea.setOnClickListener(v -> JumpUtils.jumpToDetail(activity, news));
        container.addView(b.getRoot());
        return b.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** Pages are built again after the list changes. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page reports POSITION_NONE, so after the list goes from 5 items to 3, no old page
        // is kept at its former index.
        return POSITION_NONE;
    }
}
