/*
 * Carries one string tag for a login-related event; the three constants are ready-made tag values
 * to build it with.
 */
package com.telvevia.cms.news.android.eventbus;

/**
 * 用户登陆有关的事件
 */

public class LoginEvent {
    public static final String CHANGE = "change";

    /**
     * 登陆成功
     */
    public static final String OK = "ok";

    public static final String BU_OK = "bu_ok";

    public String string;

    public LoginEvent(String string) {
        this.string = string;
    }
}
