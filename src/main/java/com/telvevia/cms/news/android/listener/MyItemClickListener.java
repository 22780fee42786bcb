/*
 * Callback that receives a clicked View together with an int position.
 */
package com.telvevia.cms.news.android.listener;

import android.view.View;

public interface MyItemClickListener {
	public void OnMyClick(View v, int pos);
}
