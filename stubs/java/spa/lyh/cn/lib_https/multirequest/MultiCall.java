/*
 * Stand-in for the maker's lib_https MultiCall (not published): one request of a request pool
 * with the listener of its reply; HttpClient.startPool runs them one after another.
 */
package spa.lyh.cn.lib_https.multirequest;

import okhttp3.Request;
import spa.lyh.cn.lib_https.listener.DisposeMultiDataListener;

public class MultiCall {

    public final Request request;
    public final DisposeMultiDataListener listener;

    public MultiCall(Request request, DisposeMultiDataListener listener) {
        this.request = request;
        this.listener = listener;
    }
}
