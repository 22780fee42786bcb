/*
 * Stand-in for the maker's lib_https DisposeDataListener (not published): the reply of one
 * request, called on the main thread.
 */
package spa.lyh.cn.lib_https.listener;

import okhttp3.Headers;
import spa.lyh.cn.lib_https.exception.OkHttpException;

public interface DisposeDataListener {

    void onSuccess(Headers headers, String body);

    void onFailure(OkHttpException exception);
}
