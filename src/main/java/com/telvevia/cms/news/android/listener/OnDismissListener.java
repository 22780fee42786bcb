/*
 * Single no-argument callback, onDismiss, for implementers to react to a dismissal.
 */
package com.telvevia.cms.news.android.listener;

public interface OnDismissListener {
	public void onDismiss();
}
