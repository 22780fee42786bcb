package spa.lyh.cn.ft_newspaper.network;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import spa.lyh.cn.ft_newspaper.BuildConfig;
import spa.lyh.cn.lib_https.HttpClient;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;

/**
 * The e-paper's requests: journals and their issues on the CMP host, an issue's pages and a page's
 * hot areas on the newspaper host. All are GETs with a query; replies reach the listeners on the
 * main thread.
 */
public class RequestCenter {
    private static final String JOURNAL_LIST = BuildConfig.CMP_URL + "/newspaper/journal/list";
    private static final String ISSUE_LIST = BuildConfig.CMP_URL + "/newspaper/issue/list";
    private static final String ISSUE_DETAIL = BuildConfig.NEWSPAPER_URL + "/newspaper/issue/detail";
    private static final String PAGE_HOT_AREA = BuildConfig.NEWSPAPER_URL + "/newspaper/page/hotarea";

    /**
     * Every request goes through here. The returned OkHttp Call lets a caller cancel its request.
     */
    private static Call get(String url, Map<String, String> params, DisposeDataListener listener) {
        return HttpClient.send(HttpClient.get(url, params), listener);
    }

    /** Every journal (刊物). */
    public static void getKanwuList(Context context, DisposeDataListener listener) {
        get(JOURNAL_LIST, new LinkedHashMap<>(), listener);
    }

    /** Page page (from 1) of journalId's issues (期), size a page, newest first. */
    public static Call getMeiqiList(Context context, long journalId, int size, int page, DisposeDataListener listener) {
        // LinkedHashMap keeps the query parameters in the order they are put.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("journalId", String.valueOf(journalId));
        // Counts from 1 and is sent as given, with no check. The server reports the page it served
        // as PaperList.pageNum.
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(size));
        // This is the only request that hands back its Call.
        return get(ISSUE_LIST, params, listener);
    }

    /** The pages of an issue. */
    public static void getNewsPagerDetail(Context context, long issueId, DisposeDataListener listener) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("issueId", String.valueOf(issueId));
        get(ISSUE_DETAIL, params, listener);
    }

    /** The hot areas of a page. */
    public static void getNewsPagerHotArea(Context context, long pageId, DisposeDataListener listener) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pageId", String.valueOf(pageId));
        get(PAGE_HOT_AREA, params, listener);
    }
}
