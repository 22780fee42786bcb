/*
 * Bundles an integer code and a URL string into one object with public fields.
 */
package com.telvevia.cms.news.android.eventbus;

public class WebLoadFinish {
    public int code;
    public String url;

    public WebLoadFinish(int code,String url){
        this.code = code;
        this.url =url;
    }
}
