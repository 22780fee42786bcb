/*
 * Stand-in for JPush's JPushMessage (the push SDK is not served): the result of a tag operation
 * that the SDK hands to the app's JPushMessageReceiver; error code 0 means success.
 */
package cn.jpush.android.api;

/**
 * This holds only the error code; the SDK's class also gives sequence and tags.
 */
public class JPushMessage {
    private final int errorCode;

    public JPushMessage(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
