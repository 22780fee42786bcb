/*
 * Callback that hands a single name string to its implementer through onClick.
 */
package com.telvevia.cms.news.android.listener;

public interface OnPersonListener{
    void onClick(String name);
}
