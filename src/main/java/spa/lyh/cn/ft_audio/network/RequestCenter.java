/*
 * Builds each GET request the same way. params() starts a fresh query map with siteId, pageNum and
 * pageSize, each method adds its own keys, and the URL and map go to HttpClient.send. The method
 * then returns the resulting Call. getMusicList can also wrap the listener so that a blocking
 * progress dialog stays up until either callback arrives.
 */
package spa.lyh.cn.ft_audio.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import spa.lyh.cn.ft_audio.BuildConfig;
import spa.lyh.cn.lib_https.HttpClient;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;

/**
 * The radio requests, GETs on the module's CMS host (BuildConfig.CMP_URL). Paged calls send
 * pageNum and pageSize; replies reach the listeners on the main thread.
 */
public class RequestCenter {
    /** Channels of one type: 1 offline, 2 live. */
    public static final String MUSIC_CHANNEL = BuildConfig.CMP_URL + "/radio/channel/list";
    /** Programmes of one channel. */
    public static final String MUSIC_LIST = BuildConfig.CMP_URL + "/radio/program/list";
    /** Keyword search: type 2 channels, 3 programmes. */
    public static final String MUSIC_SEARCH = BuildConfig.CMP_URL + "/radio/search";

    private static Map<String, String> params(int pageSize, int page) {
        // LinkedHashMap keeps the entries in insertion order: siteId, pageNum, pageSize, then
        // whatever keys the caller adds. Each call gets its own map, so the extra keys never leak
        // into another request.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteId", BuildConfig.SITE_ID);
        // The numbers are sent as text, for example page 1 and pageSize 20 give pageNum "1" and
        // pageSize "20".
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    public static Call getMusicChannel(Activity activity, int type, int pageSize, int page, DisposeDataListener listener) {
        Map<String, String> params = params(pageSize, page);
        // For example, type 2, pageSize 20 and page 1 give siteId, pageNum=1, pageSize=20, type=2.
        params.put("type", String.valueOf(type));
        return HttpClient.send(HttpClient.get(MUSIC_CHANNEL, params), listener);
    }

    /**
     * With showLoading, a progress dialog covers the screen until the reply has come.
     */
    public static Call getMusicList(Activity activity, long radioChannelId, int pageSize, int page, DisposeDataListener listener, boolean showLoading) {
        Map<String, String> params = params(pageSize, page);
        params.put("radioChannelId", String.valueOf(radioChannelId));
        // The ternary runs before send, so with showLoading the dialog is already on screen when
        // the request goes out.
        return HttpClient.send(HttpClient.get(MUSIC_LIST, params), showLoading ? withLoading(activity, listener) : listener);
    }

    public static Call getMusicSearch(Activity activity, int type, int pageSize, int page, String keyword, DisposeDataListener listener) {
        Map<String, String> params = params(pageSize, page);
        params.put("type", String.valueOf(type));
        params.put("keyword", keyword);
        return HttpClient.send(HttpClient.get(MUSIC_SEARCH, params), listener);
    }

    private static DisposeDataListener withLoading(Activity activity, DisposeDataListener listener) {
        // The dialog is shown at once and cannot be cancelled, so only the wrapper's callbacks
        // close it. The activity must be able to show a dialog at the moment of the call.
        Dialog loading = new AlertDialog.Builder(activity).setView(new ProgressBar(activity)).setCancelable(false).show();
        return new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String body) {
                // Dismisses first and then forwards, on success and on failure alike, so the
                // caller's handler always runs with the dialog already gone.
                loading.dismiss();
                listener.onSuccess(headers, body);
            }

            @Override
            public void onFailure(OkHttpException exception) {
                loading.dismiss();
                listener.onFailure(exception);
            }
        };
    }
}
