/*
 * Shows a banner carousel: an auto-scrolling pager of news items above a row of small dot
 * indicators, built from an inflated layout inside this RelativeLayout. The pager height is fixed
 * at 16:9 of the screen width. setList copies the items into the list the adapter shares and
 * rebuilds one dot per item, with sizes scaled to the screen width. loadData then attaches the
 * adapter, starts auto-scrolling and highlights the current dot, and the page-change listener
 * keeps that highlight in step. reset recomputes the sizes and repeats both steps for the current
 * list.
 */
package com.telvevia.cms.news.android.view;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import cn.lyh.spa.autoscrollviewpager.AutoScrollViewPager;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.adapter.CarouselAdapter;
import com.telvevia.cms.news.android.model.News;

import java.util.ArrayList;
import java.util.List;

import spa.lyh.cn.lib_utils.PixelUtils;

public class CarouselView extends RelativeLayout {

    private Activity mActivity;
    private AutoScrollViewPager mViewPager;
    private LinearLayout ll_indicator;
    private RelativeLayout mRootView;
    private CarouselAdapter mAdapter;
    private List<News> mData;
    private List<ImageView> indicatorImg;
    /**
     * Pixel sizes produced by getRightLength; they stay zero until setList or reset runs.
     */
    private int radius, divider, wh, indicatorTopMargin, indicatorLRMargin;

    public CarouselView(Activity activity) {
        this(activity, null);
    }

    public CarouselView(Activity activity, AttributeSet attrs) {
        this(activity, attrs, 0);
    }

    public CarouselView(Activity activity, AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        this.mActivity = activity;
        initView();
    }

    private void initView() {
        indicatorImg = new ArrayList<>();
        // Inflating with this as the root attaches the layout to this view and returns this, so
        // the cast to RelativeLayout holds.
        mRootView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_banner, this);
        mViewPager = mRootView.findViewById(R.id.pager);
        // Must come after the pager lookup, because it reads and rewrites the pager's layout
        // params.
        resetViewHeight();
        ll_indicator = mRootView.findViewById(R.id.ll_indicator);
        mData = new ArrayList<>();
        // The adapter holds the same list object as mData, so setList changes what it shows once
        // it is notified.
        mAdapter = new CarouselAdapter(mActivity, mData);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Each newly selected page recolours the dots so only the matching one is
                // highlighted.
                setData(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Only copies the items and rebuilds the dots; the pager does not show the new items until
     * loadData sets the adapter and notifies it. An empty list leaves no dots.
     */
    public void setList(List<News> list) {
        mData.clear();
        mData.addAll(list);
        wh = getRightLength(7f);
        // The radius is half the dot size, so each square dot is drawn as a circle.
        radius = getRightLength(3.5f);
        divider = getRightLength(5f);
        indicatorTopMargin = getRightLength(10f);
        indicatorLRMargin = getRightLength(15f);
        initIndicatorImg();
    }

    private void setData(final int pos) {
        setIndicatorImg(pos);
    }

    public void loadData() {
        resetViewHeight();
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.startAutoScroll(4000);
        // Highlights the first dot right away, because the listener only fires when the page
        // changes later.
        setData(mViewPager.getCurrentItem());
        mAdapter.notifyDataSetChanged();
    }

    private void resetViewHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a 1080 px wide screen gives 1080 / 16 * 9 = 607.5, which is truncated to
        // 607 px.
        int bannerHeight = (int) (dm.widthPixels / 16f * 9);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        params.height = bannerHeight;
        mViewPager.setLayoutParams(params);
    }

    public void reset() {
        wh = getRightLength(7f);
        radius = getRightLength(3.5f);
        divider = getRightLength(5f);
        indicatorTopMargin = getRightLength(10f);
        indicatorLRMargin = getRightLength(15f);
        initIndicatorImg();
        loadData();
    }


    private void initIndicatorImg() {
        indicatorImg.clear();
        ll_indicator.removeAllViews();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_indicator.getLayoutParams();
        params.topMargin = indicatorTopMargin;
        params.leftMargin = indicatorLRMargin;
        params.rightMargin = indicatorLRMargin;
        // Adds one dot per item, each with a left margin of divider, including the first dot.
        for (int i = 0; i < mData.size(); i++) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(wh, wh);
            layoutParams.setMargins(divider, 0, 0, 0);
            imageView.setLayoutParams(layoutParams);
            indicatorImg.add(imageView);
            ll_indicator.addView(imageView);
        }
    }

    private void setIndicatorImg(int pos) {
        for (int i = 0; i < indicatorImg.size(); i++) {
            // A pos outside the range of dots leaves every dot in the unselected colour.
            if (pos == i) {
                indicatorImg.get(pos).setBackground(shapeSolid(radius, getResources().getColor(R.color.color_gray_93, null)));
            } else {
                indicatorImg.get(i).setBackground(shapeSolid(radius, getResources().getColor(R.color.color_gray_f4, null)));
            }
        }
    }

    // Scales a length from a 345-unit design width to the screen width minus 30dp of padding
    private int getRightLength(float dp) {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels - PixelUtils.dip2px(mActivity, 30f);
        // With 990 px of usable width, 5 gives 5 / 345 * 990 = 14.35, which is truncated to 14 px.
        return (int) ((dp / 345f) * width);
    }

    /**
     * Returns a new drawable on every call, so each dot gets its own background object. The corner
     * radius is in pixels.
     */
    public GradientDrawable shapeSolid(int cornersRadius, int bgColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(cornersRadius);
        return drawable;
    }

}
