/*
 * Handles JPush notification-opened broadcasts by parsing the JSON extras, taking their "data"
 * string and starting the host app's OpenPageController class with it, if that class loads. Any
 * other action is ignored, and failures are only printed.
 */
package spa.lyh.cn.ft_jpush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import cn.jpush.android.api.JPushInterface;

public class MyReceiver extends BroadcastReceiver {

	private String openPageController = ".OpenPageController";


	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String pkgName = context.getPackageName();
			Bundle bundle = intent.getExtras();
			if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
				String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
				JSONObject jsonObject = JSONObject.parseObject(extras);
				String data = jsonObject.getString("data");
				// The class name is the app package plus this suffix, so package com.example gives
				// com.example.OpenPageController.
				String clasePath = pkgName + openPageController;
				Class cla = getClazz(clasePath);
				if (cla != null) {
					Intent intent1 = new Intent(context, cla);
					intent1.putExtra("data", data);
					// A new task is needed because a receiver's context is not an activity.
					intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Class getClazz(String clasePath) {
		try {
			return Class.forName(clasePath);
		} catch (Exception e) {
			// class not present in the host app
		}
		return null;
	}
}
