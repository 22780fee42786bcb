/*
 * Exercises the account info screen against the CMS server started by CmsServerRule, with the
 * Screens helpers opening My and account info. The first test edits name, gender and birthday
 * through dialogs. After each save it waits for the user stored from the server's reply, then
 * checks that My and a reopened screen show the new values. The second test runs a gallery pick:
 * it answers the permission request, serves a PNG for the picked Uri, and waits for Glide to show
 * an uploaded image. It then checks that the server holds that image as an 80 × 80 square.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/** The account info screen, opened from My, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();
    @Rule
    public Screens screens = new Screens();

    /** Waits until the user the screen stores from the server's reply (after each saved change) is as expected. */
    private static void awaitServer(Predicate<User> saved) throws InterruptedException {
        // CmsServerRule.await runs at most 500 steps of 20 ms of looper time and fails the test if
        // the stored user never matches.
        CmsServerRule.await(() -> saved.test(MySpUtils.getUser(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void nicknameGenderAndBirthdayAreSavedAndShownInMy() throws Exception {
        ActivityController<MyActivity> my = Screens.myAs("1");
        AccountInfoActivity info = Screens.accountInfo(my);
        // Waiting for the opening load first keeps its reply from landing after the edits below.
        awaitServer(user -> "Reader".equals(user.getFrontUserName()));

        info.findViewById(R.id.ll_nickname).performClick();
        Dialog nickname = ShadowDialog.getLatestDialog();
        ((EditText) nickname.findViewById(R.id.et_name)).setText("");
        // An empty name is refused with a toast and the dialog stays usable, so the same dialog is
        // filled again.
        nickname.findViewById(R.id.tv_save).performClick();
        assertTrue(ShadowToast.showedToast(info.getString(R.string.nicknamenoempty)));
        ((EditText) nickname.findViewById(R.id.et_name)).setText("Nightowl");
        nickname.findViewById(R.id.tv_save).performClick();
        awaitServer(user -> "Nightowl".equals(user.getFrontUserName()));

        info.findViewById(R.id.ll_gender).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        awaitServer(user -> info.getString(R.string.female).equals(user.getFrontUserSex()));

        info.findViewById(R.id.ll_birthday).performClick();
        Dialog birthday = ShadowDialog.getLatestDialog();
        ((DatePicker) birthday.findViewById(R.id.picker)).updateDate(1990, 4, 17);
        birthday.findViewById(R.id.tv_save).performClick();
        awaitServer(user -> "1990-05-17".equals(user.getFrontUserBirthday()));

        info.finish();
        // After info finishes, resuming My makes it read the stored user again.
        my.pause().resume();
        assertEquals("Nightowl", ((TextView) my.get().findViewById(R.id.tv_username)).getText().toString());
        // Reopening the screen shows that gender and birthday come back from storage, not just
        // from the dialogs.
        AccountInfoActivity again = Screens.accountInfo(my);
        assertEquals(info.getString(R.string.female), ((TextView) again.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals("1990-05-17", ((TextView) again.findViewById(R.id.tv_birthday)).getText().toString());
    }

    @Test
    public void aGalleryPickUploadsTheCroppedAvatarAndShowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountInfoActivity account = Screens.accountInfo(Screens.myAs("1"));
        // The user taps a while after the screen opens: the picture selector ignores a tap within 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        account.findViewById(R.id.rl_usericon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photochange).performClick();
        // Idling runs the posted work that sends the permission request, which is answered before
        // the picker result.
        shadowOf(Looper.getMainLooper()).idle();
        allowAsTheSystemDoes(account);

        // The system picker hands back the content Uri of a 120 x 80 picture.
        ShadowActivity.IntentForResult pick = shadowOf(account).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1000");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", png);
        // Each open of the picked Uri gets a new stream of the same 120 × 80 PNG bytes.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        // Feeding the picker's result back starts the crop and the upload.
        shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        ImageView icon = account.findViewById(R.id.iv_usericon);
        String uploads = server.baseUrl() + "/media/upload/";
        // Glide keeps its current request in this view tag; the wait ends once that request has
        // completed with a model under the upload path.
        CmsServerRule.await(() -> {
            Request shown = (Request) icon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            return shown != null && shown.isComplete() && shown.toString().contains("[model=" + uploads);
        });
        // Reads the image address the server now stores for user 1.
        String image = JSONObject.parseObject(server.get("/ums/front/getFrontUserByFrontUserId?frontUserId=1"))
                .getJSONObject("info").getString("frontUserImage");
        assertTrue(icon.isShown());
        // The trailing comma makes the match cover the whole address, not just a prefix.
        assertTrue(icon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString().contains("[model=" + image + ","));
        BufferedImage uploaded = ImageIO.read(new URL(image));
        // The stored picture is a square of the source's shorter side, 80.
        assertEquals(80, uploaded.getWidth());
        assertEquals(80, uploaded.getHeight());
    }

    /** Answers the app's permission request as the system does: granted when the manifest declares it, else refused. */
    private static void allowAsTheSystemDoes(Activity activity) throws Exception {
        // Robolectric records the permission request as an activity started for result.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // The permissions the app's manifest asks for.
        List<String> declared = Arrays.asList(activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The array starts as all zeros, which is PERMISSION_GRANTED, so only refusals need to be
        // set.
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            if (declared.contains(names[i])) {
                // The grant is also recorded on the application, so later permission checks agree
                // with the reply.
                shadowOf(activity.getApplication()).grantPermissions(names[i]);
            } else {
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        // The reply carries the requested names and their results in the extras a permission
        // request returns.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }
}
