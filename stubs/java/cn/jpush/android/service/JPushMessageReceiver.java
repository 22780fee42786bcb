/*
 * Stand-in for JPush's JPushMessageReceiver (the push SDK is not served): the base of the app's
 * receiver for what the SDK reports; it turns the SDK's RECEIVER_MESSAGE broadcast into
 * onTagOperatorResult. Opened notifications would come from the push cloud, which is not rebuilt.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored here, unlike in the SDK's receiver.
        if (JPushInterface.ACTION_RECEIVER_MESSAGE.equals(intent.getAction())) {
            onTagOperatorResult(context, new JPushMessage(intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0)));
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
