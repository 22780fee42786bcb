/*
 * Calls RequestCenter's static methods against the CmsServerRule server and checks the JSON
 * replies. Reply stores the body and whether onSuccess ran on the main looper. Its await runs that
 * looper until a body arrives, asserts the main-thread flag, and parses the body with fastjson2
 * into a JsonFromServer of the requested type. logIn stores a User holding only an id, which the
 * user calls send. The upload test passes the returned URL to downloadFile and compares the bytes.
 */
package com.telvevia.cms.news.android.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.model.NewsList;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Headers;
import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_https.listener.DisposeDownloadListener;

/** RequestCenter against the stand-in CMS server, which the cms.server setting points it at. */
@RunWith(RobolectricTestRunner.class)
public class RequestCenterTest {

    /**
     * One application context serves every RequestCenter call and the stored user.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public CmsServerRule server = new CmsServerRule();

    /** Keeps the reply, and whether it came on the main thread. */
    private static final class Reply implements DisposeDataListener {
        /**
         * Both fields are volatile because a callback may write them on another thread than the
         * one polling them.
         */
        volatile String body;
        volatile boolean onMainThread;

        @Override
        public void onSuccess(Headers headers, String body) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            this.body = body;
        }

        @Override
        public void onFailure(OkHttpException exception) {
            // A failure also sets body, so waiting stops. The assert then fails because
            // onMainThread is still false, and the failure message carries the error code.
            body = "failed " + exception.getEcode();
        }

        <T> JsonFromServer<T> await(TypeReference<JsonFromServer<T>> type) throws InterruptedException {
            RequestCenterTest.await(() -> body != null);
            assertTrue(body, onMainThread);
            return JSONObject.parseObject(body, type);
        }
    }

    /** Runs the paused main looper until done, as the app's main thread would. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 s. Each round sleeps before idling, so a reply
        // posted from a network thread reaches the looper before it is run.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails with "no reply".
        assertTrue("no reply", done.getAsBoolean());
    }

    private void logIn(String frontUserId) {
        User user = new User();
        user.setFrontUserId(frontUserId);
        // MySpUtils keeps the user in the app's stored preferences, which is where the user calls
        // read it.
        MySpUtils.setUser(context, user);
    }

    @Test
    public void userCallsSendTheStoredUser() throws Exception {
        // On the server's data user "2" is named Editor.
        logIn("2");
        Reply reply = new Reply();
        RequestCenter.getUserInfo(context, reply);
        JsonFromServer<User> json = reply.await(new TypeReference<JsonFromServer<User>>() {});
        assertEquals(200, json.code);
        assertEquals("Editor", json.info.getFrontUserName());
    }

    @Test
    public void newsListAsksForThePageOfItsChannels() throws Exception {
        Reply second = new Reply();
        // Asks for page 2, 8 per page, of channel 1; on the server's data this page starts with
        // content id 9.
        RequestCenter.getNewsList(context, 2, 8, List.of(1L), false, second);
        JsonFromServer<NewsList> page = second.await(new TypeReference<JsonFromServer<NewsList>>() {});
        assertEquals(200, page.code);
        assertEquals(2, page.info.getArticleList().getPageNum());
        assertEquals(9, page.info.getArticleList().getList().get(0).getContentId());

        Reply third = new Reply();
        RequestCenter.getNewsList(context, 3, 8, List.of(1L), false, third);
        // For page 3 the server answers code 201 instead of 200.
        assertEquals(201, third.await(new TypeReference<JsonFromServer<NewsList>>() {}).code);
    }

    @Test
    public void uploadedIconCanBeDownloadedFromItsUrl() throws Exception {
        // The upload is made as a logged-in user, so an id is stored first.
        logIn("1");
        File icon = File.createTempFile("icon", ".png");
        Files.write(icon.toPath(), new byte[]{1, 2, 3, 4});
        Reply reply = new Reply();
        RequestCenter.uploadUserIcon(context, icon.getPath(), reply);
        JsonFromServer<String> url = reply.await(new TypeReference<JsonFromServer<String>>() {});
        assertEquals(200, url.code);

        // A one-element array lets the anonymous listener hand back a value. null means still
        // waiting, and an empty string marks a failure, which then fails on reading the file.
        String[] saved = new String[1];
        File dir = Files.createTempDirectory("download").toFile();
        RequestCenter.downloadFile(context, url.info, dir.getPath(), new DisposeDownloadListener() {
            @Override
            public void onProgress(boolean done, int progress, String filePath, String fileName) {
            }

            @Override
            public void onSuccess(String filePath, String fileName) {
                saved[0] = filePath;
            }

            @Override
            public void onFailure(OkHttpException exception) {
                saved[0] = "";
            }
        });
        await(() -> saved[0] != null);
        // The downloaded file must hold the same four bytes that were uploaded.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(new File(saved[0]).toPath()));
    }
}
