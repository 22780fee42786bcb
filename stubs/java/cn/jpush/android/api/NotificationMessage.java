/*
 * Stand-in for JPush's NotificationMessage (the push SDK is not served): a push notification the
 * user opened, with the extras JSON its sender attached.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    /**
     * This holds only the extras; the SDK's class also holds the title, content and more.
     */
    public String notificationExtras;
}
