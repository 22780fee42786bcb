/*
 * Callback passing a name, a frontUserId string and a User model to onClick.
 */
package com.telvevia.cms.news.android.listener;

import com.telvevia.cms.news.android.model.User;

public interface OnSelectUserListener {
    void onClick(String name, String frontUserId, User user);
}
