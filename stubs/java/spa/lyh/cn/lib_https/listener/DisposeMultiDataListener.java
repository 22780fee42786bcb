/*
 * Stand-in for the maker's lib_https DisposeMultiDataListener (not published): the reply of one
 * call in a request pool, called on the main thread; returning false stops the pool.
 */
package spa.lyh.cn.lib_https.listener;

import okhttp3.Headers;
import spa.lyh.cn.lib_https.exception.OkHttpException;

public interface DisposeMultiDataListener {

    boolean onSuccess(Headers headers, String body);

    boolean onFailure(OkHttpException exception);
}
