/*
 * Stand-in for the maker's lib_https RequestResultListener (not published): how a request pool
 * ended, called on the main thread: every call ran (onFinish), a listener stopped it
 * (onTermination), or a call was cancelled (onCancel).
 */
package spa.lyh.cn.lib_https.listener;

public interface RequestResultListener {

    void onTermination();

    void onCancel();

    void onFinish();
}
