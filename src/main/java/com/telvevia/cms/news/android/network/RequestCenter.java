/*
 * Turns each app action into one HTTP request: a public method picks an HttpConstants endpoint,
 * builds ordered parameters through params, and hands them to get, post or HttpClient directly.
 * Calls for the signed-in user read the stored User afresh through userId each time, so a login or
 * logout between calls changes what is sent. withLoading wraps a listener so that a Loading dialog
 * opens as the request is built and closes before the reply is passed on. IGNORED swallows the
 * replies of fire-and-forget counters, and the create methods only build MultiCalls, which run
 * once given to startRequestPool.
 */
package com.telvevia.cms.news.android.network;

import android.content.Context;
import android.text.TextUtils;

import com.telvevia.cms.news.android.dialog.Loading;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.utils.MySpUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import spa.lyh.cn.lib_https.HttpClient;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_https.listener.DisposeDownloadListener;
import spa.lyh.cn.lib_https.listener.DisposeMultiDataListener;
import spa.lyh.cn.lib_https.listener.RequestResultListener;
import spa.lyh.cn.lib_https.multirequest.MultiCall;

/**
 * Every request the app sends to the CMS, each on its HttpConstants endpoint. Reads are GETs with
 * a query, writes form POSTs; calls made for the logged-in user send the stored user's frontUserId.
 * Replies reach the listeners on the main thread.
 */
public class RequestCenter {

    /** Builds the parameters from name, value pairs; null values are not sent. */
    private static Map<String, String> params(Object... namesAndValues) {
        // LinkedHashMap keeps the pairs in the order they were passed, so parameters go out in
        // that order; a repeated name keeps only its last value.
        Map<String, String> params = new LinkedHashMap<>();
        // Arguments come as name, value pairs. An odd count throws ArrayIndexOutOfBoundsException
        // at i + 1, and a name that is not a String throws ClassCastException.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            // Values become text through String.valueOf, so true gives "true" and 42L gives "42".
            // A null value stays a null entry rather than the text "null".
            params.put((String) namesAndValues[i], value == null ? null : String.valueOf(value));
        }
        return params;
    }

    /** The stored user's id, or null when nobody is logged in. */
    private static String userId(Context context) {
        // The stored user is read on every call, so a login or logout shows up in the very next
        // request.
        User user = MySpUtils.getUser(context);
        return user == null ? null : user.getFrontUserId();
    }

    private static Call get(String url, Map<String, String> params, DisposeDataListener listener) {
        // HttpClient.get builds the request with its query and send starts it; the returned Call
        // lets a caller cancel it.
        return HttpClient.send(HttpClient.get(url, params), listener);
    }

    private static Call post(String url, Map<String, String> params, DisposeDataListener listener) {
        return HttpClient.send(HttpClient.post(url, params), listener);
    }

    /** A listener for the requests whose reply nobody reads. */
    private static final DisposeDataListener IGNORED = new DisposeDataListener() {
        @Override
        public void onSuccess(Headers headers, String body) {
        }

        @Override
        public void onFailure(OkHttpException exception) {
        }
    };

    /** Shows the loading dialog, when there is one, until the reply has come. */
    private static DisposeDataListener withLoading(Loading loading, DisposeDataListener listener) {
        // Without a dialog, the listener is used as is, with no wrapping.
        if (loading == null) {
            return listener;
        }
        // show runs when the wrapper is built, which happens while the request call's arguments
        // are evaluated, so the dialog is up before the request is sent.
        loading.show();
        return new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String body) {
                // The dialog is dismissed before forwarding, on success and failure alike, so it
                // is gone even if the listener then throws.
                loading.dismiss();
                listener.onSuccess(headers, body);
            }

            @Override
            public void onFailure(OkHttpException exception) {
                loading.dismiss();
                listener.onFailure(exception);
            }
        };
    }

    private static DisposeMultiDataListener withLoading(Loading loading, DisposeMultiDataListener listener) {
        if (loading == null) {
            return listener;
        }
        loading.show();
        // Applies the same wrapping to pooled calls; the boolean each callback returns goes back
        // to the pool untouched.
        return new DisposeMultiDataListener() {
            @Override
            public boolean onSuccess(Headers headers, String body) {
                loading.dismiss();
                return listener.onSuccess(headers, body);
            }

            @Override
            public boolean onFailure(OkHttpException exception) {
                loading.dismiss();
                return listener.onFailure(exception);
            }
        };
    }

    /**
     * Joins ids with commas: [3, 7, 12] gives "3,7,12", and an empty list gives an empty string.
     */
    private static String join(List<Long> ids) {
        return TextUtils.join(",", ids);
    }

    // -------------------------------------- content --------------------------------------

    /** The home channels (isIndex) or the channels under parentId. */
    public static void getChannelList(Context context, boolean isIndex, String parentId, DisposeDataListener listener) {
        get(HttpConstants.GET_CHANNEL_LIST, params("isIndex", isIndex, "parentId", parentId), listener);
    }

    /**
     * Only builds the banner call, which runs once handed to startRequestPool. The loading dialog,
     * however, opens here at build time.
     */
    public static MultiCall createBannerListRequest(Context context, int size, List<Long> channelIds, Loading loading, DisposeMultiDataListener listener) {
        return new MultiCall(HttpClient.get(HttpConstants.GET_BANNER_LIST, params("channelIds", join(channelIds), "pageSize", size)),
                withLoading(loading, listener));
    }

    /**
     * Uses the same newsListParams as getNewsList, so the pooled and direct news requests send
     * identical parameters.
     */
    public static MultiCall createNewsListRequest(Context context, int page, int size, List<Long> channelIds, boolean includeSubChannels, DisposeMultiDataListener listener) {
        return new MultiCall(HttpClient.get(HttpConstants.GET_NEWS_LIST, newsListParams(page, size, channelIds, includeSubChannels)), listener);
    }

    public static void getNewsList(Context context, int page, int size, List<Long> channelIds, boolean includeSubChannels, DisposeDataListener listener) {
        get(HttpConstants.GET_NEWS_LIST, newsListParams(page, size, channelIds, includeSubChannels), listener);
    }

    /**
     * Example: page 2, size 20, ids [5, 9] and true give channelIds=5,9, pageNum=2, pageSize=20
     * and includeSubChannels=true.
     */
    private static Map<String, String> newsListParams(int page, int size, List<Long> channelIds, boolean includeSubChannels) {
        return params("channelIds", join(channelIds), "pageNum", page, "pageSize", size, "includeSubChannels", includeSubChannels);
    }

    /** The videos that follow the video lastContentId. */
    public static Call getVideoList(Context context, long lastContentId, int size, DisposeDataListener listener) {
        // Pages by the last content id seen instead of a page number. The Call is returned so that
        // a stale request can be cancelled.
        return get(HttpConstants.GET_VIDEO_LIST, params("contentId", lastContentId, "pageSize", size), listener);
    }

    public static void getHotList(Context context, DisposeDataListener listener) {
        get(HttpConstants.GET_HOT_LIST, params(), listener);
    }

    /**
     * Search goes through withLoading, so the dialog covers the whole wait.
     */
    public static void getSearchList(Context context, int page, int size, String keyword, Loading loading, DisposeDataListener listener) {
        get(HttpConstants.SEARCHNEWSLIST, params("keyword", keyword, "pageNum", page, "pageSize", size), withLoading(loading, listener));
    }

    public static void getRelativeList(Context context, int page, int size, long contentId, DisposeDataListener listener) {
        get(HttpConstants.RELATIVE_ARTICLE, params("contentId", contentId, "pageNum", page, "pageSize", size), listener);
    }

    /**
     * The detail is fetched by content id only; no user id goes with it.
     */
    public static void getNewsDetail(Context context, long contentId, DisposeDataListener listener) {
        get(HttpConstants.GET_NEWS_DETAIL, params("contentId", contentId), listener);
    }

    /** adType: 1 splash, 2 in the list, 3 in a detail page, 4 pop-up, 5 list top. */
    public static void getAD(Context context, int adType, int count, DisposeDataListener listener) {
        get(HttpConstants.GET_AD, params("adType", adType, "count", count), listener);
    }

    /**
     * Sends the same query as getAD, but built as a MultiCall for the pool and without a loading
     * dialog.
     */
    public static MultiCall createADRequest(Context context, int adType, int count, DisposeMultiDataListener listener) {
        return new MultiCall(HttpClient.get(HttpConstants.GET_AD, params("adType", adType, "count", count)), listener);
    }

    public static void startRequestPool(Context context, List<MultiCall> calls, RequestResultListener listener) {
        // Hands every call to HttpClient.startPool, which reports the outcome through listener.
        HttpClient.startPool(calls, listener);
    }

    // -------------------------------------- comments and likes --------------------------------------

    public static void getCommentCount(Context context, long contentId, DisposeDataListener listener) {
        get(HttpConstants.GET_COMMENT_COUNT, params("contentId", contentId), listener);
    }

    /**
     * Comments are paged per article by contentId, while replies are paged per parent in
     * getSecondCommentList.
     */
    public static void getFirstCommentList(Context context, long contentId, int page, int size, DisposeDataListener listener) {
        get(HttpConstants.GET_FIRST_COMMENT_LIST, params("contentId", contentId, "pageNum", page, "pageSize", size), listener);
    }

    /**
     * parentId is the id of the first-level comment whose replies are paged.
     */
    public static void getSecondCommentList(Context context, long parentId, int page, int size, DisposeDataListener listener) {
        get(HttpConstants.GET_SECOND_COMMENT_LIST, params("parentId", parentId, "pageNum", page, "pageSize", size), listener);
    }

    /** parentId 0 makes a first-level comment. */
    public static void addComment(Context context, long contentId, String commContent, long parentId, DisposeDataListener listener) {
        // frontUserId comes from the stored user at call time and is null when nobody is logged
        // in.
        post(HttpConstants.ADD_COMMENT, params("frontUserId", userId(context), "contentId", contentId,
                "commContent", commContent, "parentId", parentId), listener);
    }

    public static void delComment(Context context, long commId, DisposeDataListener listener) {
        post(HttpConstants.DELETE_COMMENT, params("frontUserId", userId(context), "commId", commId), listener);
    }

    public static void reportComment(Context context, long commId, String commReportId, DisposeDataListener listener) {
        post(HttpConstants.REPORT_COMMENT, params("frontUserId", userId(context), "commId", commId, "commReportId", commReportId), listener);
    }

    public static void getReportList(Context context, DisposeDataListener listener) {
        get(HttpConstants.GET_REPORT_LIST, params(), listener);
    }

    /**
     * A GET with the user and content ids, unlike goZan, which POSTs the same two fields.
     */
    public static void isZan(Context context, long contentId, DisposeDataListener listener) {
        get(HttpConstants.GET_IS_ZAN, params("frontUserId", userId(context), "contentId", contentId), listener);
    }

    public static void goZan(Context context, long contentId, DisposeDataListener listener) {
        post(HttpConstants.GO_ZAN, params("frontUserId", userId(context), "contentId", contentId), listener);
    }

    // -------------------------------------- counters, history, downloads --------------------------------------

    public static void saveUserViewHistory(Context context, News news) {
        // news must be non-null because its content id is read here; the reply goes to IGNORED.
        post(HttpConstants.SAVE_VIEW_HISTORY, params("frontUserId", userId(context), "contentId", news.getContentId()), IGNORED);
    }

    /**
     * A fire-and-forget counter that sends no user id and discards the reply through IGNORED.
     */
    public static void countNo(Context context, long contentId) {
        post(HttpConstants.COUNT_NO, params("contentId", contentId), IGNORED);
    }

    public static void countAD(Context context, String adId) {
        post(HttpConstants.COUNT_AD, params("adId", adId), IGNORED);
    }

    public static void downloadFile(Context context, String url, String dirPath, DisposeDownloadListener listener) {
        // Bypasses send: HttpClient.download fetches url into dirPath and reports through the
        // download listener.
        HttpClient.download(url, dirPath, listener);
    }

    /**
     * The history and own-comment pages are both keyed by the stored user's id plus page and size.
     */
    public static void getReadRecord(Context context, int page, int size, DisposeDataListener listener) {
        get(HttpConstants.GETREADRECORD, params("frontUserId", userId(context), "pageNum", page, "pageSize", size), listener);
    }

    public static void getMyComment(Context context, int page, int size, DisposeDataListener listener) {
        get(HttpConstants.MY_COMMENT, params("frontUserId", userId(context), "pageNum", page, "pageSize", size), listener);
    }

    // -------------------------------------- account --------------------------------------

    public static void loginByEmail(Context context, String email, String password, DisposeDataListener listener) {
        // Sends no frontUserId, since none is known before login.
        post(HttpConstants.LOGIN_EMAIL, params("email", email, "password", password), listener);
    }

    public static void loginByPhone(Context context, String areaCode, String mobile, String password, DisposeDataListener listener) {
        post(HttpConstants.LOGIN_PHONE, params("areaCode", areaCode, "mobile", mobile, "password", password), listener);
    }

    /** typeId 1 Weibo, 3 WeChat. */
    public static void loginByThird(Context context, int typeId, String openId, String nickName, String image, DisposeDataListener listener) {
        // Takes the same fields as bandThird, but in a different argument order: typeId comes
        // first here and openId first there.
        post(HttpConstants.LOGINBYTHIRD, params("typeId", typeId, "openId", openId, "nickName", nickName, "image", image), listener);
    }

    public static void getEmailCode(Context context, String email, DisposeDataListener listener) {
        post(HttpConstants.GET_EMAIL_CODE, params("email", email), listener);
    }

    public static void getPhoneCode(Context context, String areaCode, String mobile, DisposeDataListener listener) {
        post(HttpConstants.GET_PHONE_CODE, params("areaCode", areaCode, "mobile", mobile), listener);
    }

    /** The account is an e-mail address or, with areaCode, a mobile number. */
    private static Map<String, String> accountParams(boolean isEmail, String account, String areaCode, String code, String password) {
        // isEmail chooses the account's key: true sends it as email and false as mobile. areaCode
        // is sent either way, as given.
        return params(isEmail ? "email" : "mobile", account, "areaCode", areaCode, "code", code, "password", password);
    }

    public static void registerUser(Context context, boolean isEmail, String account, String areaCode, String code, String password, DisposeDataListener listener) {
        // Registration and password recovery share accountParams, so a field change there reaches
        // both.
        post(HttpConstants.REGISTER_USER, accountParams(isEmail, account, areaCode, code, password), listener);
    }

    public static void getbackPwd(Context context, boolean isEmail, String account, String areaCode, String code, String password, DisposeDataListener listener) {
        post(HttpConstants.GET_BACK_PWD, accountParams(isEmail, account, areaCode, code, password), listener);
    }

    public static void changePwd(Context context, String oldPassword, String password, DisposeDataListener listener) {
        // changePwd sends the old password along with the new one, while initPwd sends only the
        // new one.
        post(HttpConstants.CHANGE_PWD, params("frontUserId", userId(context), "oldPassword", oldPassword, "password", password), listener);
    }

    public static void initPwd(Context context, String password, DisposeDataListener listener) {
        post(HttpConstants.INIT_PWD, params("frontUserId", userId(context), "password", password), listener);
    }

    public static void getUserInfo(Context context, DisposeDataListener listener) {
        get(HttpConstants.GETUSERINFO, params("frontUserId", userId(context)), listener);
    }

    public static void getBandThirdList(Context context, DisposeDataListener listener) {
        get(HttpConstants.GETBANDTHIRDLIST, params("frontUserId", userId(context)), listener);
    }

    public static void bandThird(Context context, String openId, int typeId, String image, String nickName, DisposeDataListener listener) {
        post(HttpConstants.BANDTHIRD, params("frontUserId", userId(context), "openId", openId, "typeId", typeId,
                "image", image, "nickName", nickName), listener);
    }

    /** Sends the image file as the multipart part "file". */
    public static void uploadUserIcon(Context context, String filePath, DisposeDataListener listener) {
        // frontUserId stays a form field beside the file part. The path is wrapped in a File with
        // no check here that it exists.
        HttpClient.send(HttpClient.upload(HttpConstants.UPLOADUSERICON, params("frontUserId", userId(context)), "file", new File(filePath)), listener);
    }

    /** Changes the fields given; null ones stay as they are. */
    public static void updateUserInfo(Context context, String frontUserName, String frontUserSex, String frontUserBirthday, String frontUserImage, DisposeDataListener listener) {
        post(HttpConstants.UPDATEUSERINFO, params("frontUserId", userId(context), "frontUserName", frontUserName,
                "frontUserSex", frontUserSex, "frontUserBirthday", frontUserBirthday, "frontUserImage", frontUserImage), listener);
    }

    public static void bandEmail(Context context, String email, String code, DisposeDataListener listener) {
        post(HttpConstants.BANDEMAIL, params("frontUserId", userId(context), "email", email, "code", code), listener);
    }

    public static void bandPhone(Context context, String areaCode, String mobile, String areaCodeName, String code, DisposeDataListener listener) {
        // areaCodeName goes along with the areaCode and mobile; all four, plus the user id, are
        // sent as form fields.
        post(HttpConstants.BANDPHONE, params("frontUserId", userId(context), "areaCode", areaCode, "mobile", mobile,
                "areaCodeName", areaCodeName, "code", code), listener);
    }

    /** Merges the account sourceFrontUserId into targetFrontUserId, which is kept. */
    public static void mergeAccount(Context context, String sourceFrontUserId, String targetFrontUserId, boolean isEmail, DisposeDataListener listener) {
        // isEmail is sent as the text true or false through String.valueOf.
        post(HttpConstants.MERGEACCOUNT, params("frontUserId", userId(context), "sourceFrontUserId", sourceFrontUserId,
                "targetFrontUserId", targetFrontUserId, "isEmail", isEmail), listener);
    }

    public static void cancelEmail(Context context, String email, String code, DisposeDataListener listener) {
        post(HttpConstants.CANCELEMAIL, params("frontUserId", userId(context), "email", email, "code", code), listener);
    }

    public static void cancellation(Context context, String areaCode, String mobile, String code, DisposeDataListener listener) {
        // Unbinding a phone sends areaCode and mobile with the code, in the same way that
        // cancelEmail sends the email with the code.
        post(HttpConstants.CANCELLATION, params("frontUserId", userId(context), "areaCode", areaCode, "mobile", mobile, "code", code), listener);
    }

    public static void cancelThird(Context context, String openId, int typeId, DisposeDataListener listener) {
        post(HttpConstants.CANCELTHIRD, params("frontUserId", userId(context), "openId", openId, "typeId", typeId), listener);
    }

    /**
     * The version check sends no parameters, so it does not depend on a logged-in user.
     */
    public static void getVersion(Context context, DisposeDataListener listener) {
        get(HttpConstants.GET_VERSION, params(), listener);
    }

    // -------------------------------------- feedback --------------------------------------

    public static void getFeedBackType(Context context, DisposeDataListener listener) {
        get(HttpConstants.GETFEEDBACKTYPE, params(), listener);
    }

    public static void uploadFeedBack(Context context, String typeId, String description, String contact, String otherOpinionDescription, DisposeDataListener listener) {
        // typeId is taken as a String here, unlike the int typeId of the third-party account
        // calls.
        post(HttpConstants.UPLOADFEEDBACK, params("frontUserId", userId(context), "typeId", typeId, "description", description,
                "contact", contact, "otherOpinionDescription", otherOpinionDescription), listener);
    }
}
