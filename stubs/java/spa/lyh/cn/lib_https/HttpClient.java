/*
 * Stand-in for the request sending of the maker's lib_https (not published), on OkHttp: GET with a
 * query, form POST, multipart upload, file download and a request pool. Every reply is handed to
 * its listener on the main thread. Requests pass through ServerRedirect (the cms.server setting).
 */
package spa.lyh.cn.lib_https;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_https.listener.DisposeDownloadListener;
import spa.lyh.cn.lib_https.listener.RequestResultListener;
import spa.lyh.cn.lib_https.multirequest.MultiCall;

public final class HttpClient {

    private static final int NETWORK_ERROR = -1;
    private static final int CANCEL_REQUEST = -4;
    private static final int SERVER_ERROR = -5;
    private static final int IO_ERROR = -6;

    private static OkHttpClient client;

    private HttpClient() {
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new ServerRedirect())
                    .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
        }
        return client;
    }

    /** A GET of url with params (null values left out) added to its query. */
    public static Request get(String url, Map<String, String> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return new Request.Builder().url(builder.build()).build();
    }

    /** A form POST of params (null values left out). */
    public static Request post(String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }

    /** A multipart POST of params and one file under fileKey. */
    public static Request upload(String url, Map<String, String> params, String fileKey, File file) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                body.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        body.addFormDataPart(fileKey, file.getName(),
                RequestBody.create(file, MediaType.parse("application/octet-stream")));
        return new Request.Builder().url(url).post(body.build()).build();
    }

    /** Sends the request; the reply body (or the failure) reaches the listener on the main thread. */
    public static Call send(Request request, DisposeDataListener listener) {
        Call call = client().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, call.isCanceled() ? CANCEL_REQUEST : NETWORK_ERROR, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        fail(listener, SERVER_ERROR, "HTTP " + response.code());
                        return;
                    }
                    String text = body.string();
                    Headers headers = response.headers();
                    onMain(() -> listener.onSuccess(headers, text));
                } catch (IOException e) {
                    fail(listener, call.isCanceled() ? CANCEL_REQUEST : IO_ERROR, e.toString());
                }
            }
        });
        return call;
    }

    /** Downloads url into dirPath, under the last segment of its path. */
    public static Call download(String url, String dirPath, DisposeDownloadListener listener) {
        Call call = client().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                int code = call.isCanceled() ? CANCEL_REQUEST : NETWORK_ERROR;
                onMain(() -> listener.onFailure(new OkHttpException(code, e.toString())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<String> segments = response.request().url().pathSegments();
                String fileName = segments.get(segments.size() - 1).isEmpty() ? "download" : segments.get(segments.size() - 1);
                File file = new File(dirPath, fileName);
                String path = file.getAbsolutePath();
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new OkHttpException(SERVER_ERROR, "HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    long total = body.contentLength();
                    long done = 0;
                    int shown = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != shown) {
                                shown = progress;
                                onMain(() -> listener.onProgress(false, progress, path, fileName));
                            }
                        }
                    }
                    onMain(() -> {
                        listener.onProgress(true, 100, path, fileName);
                        listener.onSuccess(path, fileName);
                    });
                } catch (OkHttpException e) {
                    onMain(() -> listener.onFailure(e));
                } catch (IOException e) {
                    file.delete();
                    onMain(() -> listener.onFailure(new OkHttpException(IO_ERROR, e.toString())));
                }
            }
        });
        return call;
    }

    /**
     * Runs the calls one after another: each reply goes to its call's listener, and the next call
     * starts only when that listener returns true. Ends with onFinish, onTermination (a listener
     * returned false) or onCancel (a call was cancelled).
     */
    public static void startPool(List<MultiCall> calls, RequestResultListener result) {
        runPool(calls, 0, result);
    }

    private static void runPool(List<MultiCall> calls, int index, RequestResultListener result) {
        if (index == calls.size()) {
            result.onFinish();
            return;
        }
        MultiCall call = calls.get(index);
        send(call.request, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String body) {
                next(call.listener.onSuccess(headers, body));
            }

            @Override
            public void onFailure(OkHttpException exception) {
                if (exception.getEcode() == CANCEL_REQUEST) {
                    result.onCancel();
                } else {
                    next(call.listener.onFailure(exception));
                }
            }

            private void next(boolean goOn) {
                if (goOn) {
                    runPool(calls, index + 1, result);
                } else {
                    result.onTermination();
                }
            }
        });
    }

    private static void fail(DisposeDataListener listener, int code, String message) {
        onMain(() -> listener.onFailure(new OkHttpException(code, message)));
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
