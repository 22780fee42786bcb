package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.alibaba.fastjson2.JSONObject;
import com.bumptech.glide.request.Request;
import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.MyActivity;
import com.telvevia.cms.news.android.activity.my.AccountInfoActivity;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** J32: the account info screen, opened from the "My" tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void aGalleryPickUploadsTheCroppedAvatarAndShowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        User reader = new User();
        reader.setFrontUserId("1");
        MySpUtils.setUser(app, reader);
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        my.findViewById(R.id.ll_login).performClick();
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class, shadowOf(my).getNextStartedActivity()).setup().get();
        // The user taps a while after the screen opens: the picture selector ignores a tap within 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        account.findViewById(R.id.rl_usericon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photochange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        allowAsTheSystemDoes(account);

        // The system picker hands back the content Uri of a 120 x 80 picture.
        ShadowActivity.IntentForResult pick = shadowOf(account).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1000");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        ImageView icon = account.findViewById(R.id.iv_usericon);
        String uploads = server.baseUrl() + "/media/upload/";
        CmsServerRule.await(() -> {
            Request shown = (Request) icon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            return shown != null && shown.isComplete() && shown.toString().contains("[model=" + uploads);
        });
        String image;
        try (InputStream in = new URL(server.baseUrl() + "/ums/front/getFrontUserByFrontUserId?frontUserId=1").openStream()) {
            image = JSONObject.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("info").getString("frontUserImage");
        }
        assertTrue(icon.isShown());
        assertTrue(icon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString().contains("[model=" + image + ","));
        BufferedImage uploaded = ImageIO.read(new URL(image));
        assertEquals(80, uploaded.getWidth());
        assertEquals(80, uploaded.getHeight());
    }

    /** Answers the app's permission request as the system does: granted when the manifest declares it, else refused. */
    private static void allowAsTheSystemDoes(Activity activity) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        List<String> declared = Arrays.asList(activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            if (declared.contains(names[i])) {
                shadowOf(activity.getApplication()).grantPermissions(names[i]);
            } else {
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }
}
