/*
 * Pairs a channel with a package name; the public isExist flag starts false.
 */
package com.telvevia.cms.news.android.model;

public class Appinfomation {
	public String channel;
	public String packageName;
	public boolean isExist;
	public Appinfomation(String channel,String packageName){
		this.channel = channel;
		this.packageName = packageName;
	}
}
