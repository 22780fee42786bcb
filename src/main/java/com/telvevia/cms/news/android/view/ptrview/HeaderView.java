/*
 * Pull-to-refresh header that shows a spinning icon and a status line, updating both as the
 * PtrFrameLayout reports each refresh stage. Reset shows the app name, prepare stops the spin,
 * begin starts it, and complete shows success or failure text from the flag set through getresult.
 * Position changes swap the hint text when a drag crosses the refresh offset.
 */
package com.telvevia.cms.news.android.view.ptrview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lyh.spa.ptr.PtrFrameLayout;
import cn.lyh.spa.ptr.PtrUIHandler;
import cn.lyh.spa.ptr.indicator.PtrIndicator;

import com.telvevia.cms.news.android.R;

public class HeaderView extends FrameLayout implements PtrUIHandler {
	private ImageView refresh_loading;
	private TextView refresh_text;
	private Context context;
	/**
	 * Read only in onUIRefreshComplete; it starts false, so the failure text shows unless
	 * getresult(true) is called before completion.
	 */
	private boolean result;
	private Animation rotateAnim;

	private View view;

	public HeaderView(Context context) {
		this(context, null);
	}

	public HeaderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}

	private void initView() {
		// Inflated with attachToRoot false and then added explicitly, so the layout params come
		// from this parent.
		view = LayoutInflater.from(getContext()).inflate(R.layout.ptr_view_header, this, false);
		addView(view);
		refresh_loading = view.findViewById(R.id.refresh_loading);
		refresh_text = view.findViewById(R.id.refresh_text);
		refresh_loading.setImageResource(R.drawable.ic_loading);
		rotateAnim = AnimationUtils.loadAnimation(context, R.anim.loading_rotate);
		// Replaces the animation's interpolator so the spinner turns at constant speed.
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		rotateAnim.setInterpolator(linearInterpolator);
	}

	@Override
	public void onUIReset(PtrFrameLayout frame) {
		resetView();
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
		refresh_loading.clearAnimation();
		refresh_text.setText(getResources().getString(R.string.refresh_prepare));
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		refresh_loading.startAnimation(rotateAnim);
		refresh_text.setText(getResources().getString(R.string.refreshing));
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		refresh_loading.clearAnimation();
		if (result) {
			refresh_text.setText(getResources().getString(R.string.refresh_success));
		} else {
			refresh_text.setText(getResources().getString(R.string.refresh_failure));
		}
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
		final int offsetToRefresh = frame.getOffsetToRefresh();
		final int currentPos = ptrIndicator.getCurrentPosY();
		final int lastPos = ptrIndicator.getLastPosY();
		// Reacts only when one move crosses the offset, e.g. offset 100, last 100, current 99
		// gives the prepare text; last 100, current 101 falls to the next branch.
		if (currentPos < offsetToRefresh && lastPos >= offsetToRefresh) {
			// Text changes only while the finger is down and status equals 2.
			if (isUnderTouch && status == 2) {
				refresh_text.setText(getResources().getString(R.string.refresh_prepare));
			}
		} else if (currentPos > offsetToRefresh && lastPos <= offsetToRefresh) {
			if (isUnderTouch && status == 2) {
				refresh_text.setText(getResources().getString(R.string.refresh_begin));
			}
		}
	}

	private void resetView() {
		refresh_text.setText(getResources().getString(R.string.app_name));
	}

	/**
	 * Acts as a setter; call it before the refresh completes.
	 */
	public void getresult(boolean result) {
		this.result = result;
	}

}
