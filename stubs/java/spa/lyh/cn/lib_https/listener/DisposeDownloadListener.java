/*
 * Stand-in for the maker's lib_https DisposeDownloadListener (not published): progress and end of
 * a file download, called on the main thread.
 */
package spa.lyh.cn.lib_https.listener;

import spa.lyh.cn.lib_https.exception.OkHttpException;

public interface DisposeDownloadListener {

    void onProgress(boolean done, int progress, String filePath, String fileName);

    void onSuccess(String filePath, String fileName);

    void onFailure(OkHttpException exception);
}
