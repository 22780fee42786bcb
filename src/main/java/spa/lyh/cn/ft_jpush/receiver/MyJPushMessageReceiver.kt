/*
 * Handles two push-library callbacks: tag-operation results and taps on notifications. A failed
 * tag operation is retried by calling PushHelper.setTags again after a five-second delay on a new
 * thread. The retries are counted in retryTimes, so one run of failures schedules at most ten of
 * them. For a tapped notification, the extras are parsed as JSON and the data string is forwarded
 * to an activity found by name at runtime, if that class exists.
 */
package spa.lyh.cn.ft_jpush.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.alibaba.fastjson2.JSONObject
import spa.lyh.cn.ft_jpush.app.PushHelper

class MyJPushMessageReceiver : JPushMessageReceiver() {
    private var retryTimes = 0
    private val openPageController = ".OpenPageController"
    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        val errorCode = jPushMessage.errorCode //错误码为0标识成功
        when (errorCode) {
            0 -> {
                Log.e("JIGUANG", "TAG注册成功")
                retryTimes = 0
            }

            // This code is only logged; no retry is scheduled.
            6012 -> Log.e("JIGUANG", "极光服务未启动不能注册信息")
            else -> {
                Log.e("JIGUANG", "TAG注册失败，代码：$errorCode")
                //注册信息失败的处理，重新尝试注册等
                if (retryTimes < 10) {
                    retryTimes++
                    object : Thread() {
                        override fun run() {
                            super.run()
                            try {
                                sleep(5000)
                                PushHelper.setTags(context, "release")
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                    }.start()
                } else {
                    retryTimes = 0
                }
            }
        }
        super.onTagOperatorResult(context, jPushMessage)
    }

    /**
     * 点击通知打开页面的回调
     *
     * @param message
     */
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        try {
            val pkgName = context.packageName
            val jpushExtras = message.notificationExtras
            val jsonObject = JSONObject.parseObject(jpushExtras)
            val data = jsonObject.getString("data")
            // For package a.b, the class looked up is a.b.OpenPageController. If that class is not
            // found, no activity is started.
            val clazz = getClazz(pkgName + openPageController)
            if (clazz != null) {
                val intent = Intent(context, clazz)
                intent.putExtra("data", data)
                // Starting an activity from a context that is not an Activity needs this flag.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        } catch (pE: Exception) {
            // Any failure while parsing the extras or launching the activity stops here, so the
            // super call below still runs.
            pE.printStackTrace()
        }
        super.onNotifyMessageOpened(context, message)
    }

    /**
     * Returns null instead of throwing on any exception, such as a class that is absent.
     */
    private fun getClazz(pClazzName: String): Class<*>? {
        return try {
            Class.forName(pClazzName)
        } catch (pE: Exception) {
            null
        }
    }

}
