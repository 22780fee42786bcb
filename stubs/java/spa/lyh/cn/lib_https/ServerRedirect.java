/*
 * Stand-in part of the maker's lib_https (not published): the setting that points the app at the
 * stand-in CMS server. When the Java system property "cms.server" or, if absent, the environment
 * variable CMS_SERVER holds a base URL (e.g. http://127.0.0.1:8080), every request for one of the
 * hosts the app's code names (HttpConstants, the modules' BuildConfig, the agreement pages) goes
 * to that base URL instead, path and query kept. Without the setting nothing is rewritten.
 */
package spa.lyh.cn.lib_https;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class ServerRedirect implements Interceptor {

    private static final Set<String> HOSTS = new HashSet<>(Arrays.asList(
            "api.newsportal.example", "app.newsportal.example", // HttpConstants
            "cms.example", "cmp.example", "newspaper.example", // ft_audio and ft_newspaper BuildConfig
            "app.news.example", "app.portal.example", "app.newsapp.example", "app.example")); // agreement pages

    /** The base URL of the setting, or null when it is not set. */
    private static HttpUrl server() {
        String base = System.getProperty("cms.server");
        if (base == null || base.isEmpty()) {
            base = System.getenv("CMS_SERVER");
        }
        return base == null || base.isEmpty() ? null : HttpUrl.parse(base);
    }

    /** The URL the request goes to: on the stand-in server when the setting is on and the host is the code's. */
    public static String rewrite(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : rewrite(parsed).toString();
    }

    static HttpUrl rewrite(HttpUrl url) {
        HttpUrl server = server();
        if (server == null || !HOSTS.contains(url.host())) {
            return url;
        }
        return server.newBuilder().encodedPath(url.encodedPath()).encodedQuery(url.encodedQuery())
                .encodedFragment(url.encodedFragment()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = rewrite(chain.request().url());
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
