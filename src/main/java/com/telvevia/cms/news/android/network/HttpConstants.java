/*
 * Gathers server endpoint URLs as public static final String constants, each a complete https URL
 * with host and path fixed at compile time. Content lists, detail, search, reading history, nearby
 * search and the user's own comment list sit on one host, while accounts, comments, likes,
 * exposure counts, ads and feedback sit on another. Nothing builds these from a shared base, so
 * moving either host means editing every string that uses it.
 */
package com.telvevia.cms.news.android.network;

public class HttpConstants {

    /**
     * Content reads below share the app host and the app/content prefix, but each path picks its
     * own version segment, if any.
     */
    public static final String GET_NEWS_LIST = "https://app.newsportal.example/app/content/getAppContentListCommon";   // 首页新闻列表


    public static final String GET_VIDEO_LIST = "https://app.newsportal.example/app/content/getVideoContentList";   // 获取视频列表


    public static final String GET_BANNER_LIST = "https://app.newsportal.example/app/content/getBannerList";   //获取banner列表


    public static final String GET_CHANNEL_LIST = "https://app.newsportal.example/app/channel/v1/list";      //获取频道列表


    public static final String GET_HOT_LIST = "https://app.newsportal.example/app/content/getBrowseListByBlock";    // 获取热点列表


    /**
     * Uses the v2 path while search uses v3 and related articles use v1, so a server version
     * change touches only the matching constant.
     */
    public static final String GET_NEWS_DETAIL = "https://app.newsportal.example/app/content/v2/getContentById";    // 获取新闻详情


    public static final String SEARCHNEWSLIST = "https://app.newsportal.example/app/content/v3/search";    // 搜索


    public static final String RELATIVE_ARTICLE = "https://app.newsportal.example/app/content/v1/relatedlist";    // 获取相关文章


    /**
     * Account endpoints use the ums/front prefix on the api host, and GET_VERSION is the one ums
     * constant under ums/app instead.
     */
    public static final String REGISTER_USER = "https://api.newsportal.example/ums/front/registerUser";  // 注册新用户


    public static final String GET_PHONE_CODE = "https://api.newsportal.example/ums/front/verify/mobile"; // 获取电话验证码


    public static final String GET_VERSION = "https://api.newsportal.example/ums/app/versionInfo";    // 获取版本信息


    public static final String GET_BACK_PWD = "https://api.newsportal.example/ums/front/resetPassword";   // 找回密码


    public static final String GETREADRECORD = "https://app.newsportal.example/app/content/getAccess";   // 获取我的阅读记录


    public static final String SAVE_VIEW_HISTORY = "https://app.newsportal.example/app/content/saveAccess";     // 保存阅读记录


    /**
     * Lives on the app host under app/nearBy, not under app/content like the other content reads
     * there.
     */
    public static final String BAIDU_POI_SERTCH = "https://app.newsportal.example/app/nearBy/v1/baiduPOI";   //周边搜索


    public static final String LOGIN_EMAIL = "https://api.newsportal.example/ums/front/loginByEmail";     // 邮箱登录


    public static final String LOGIN_PHONE = "https://api.newsportal.example/ums/front/loginByMobile";   // 手机登录


    public static final String GET_EMAIL_CODE = "https://api.newsportal.example/ums/front/verify/email"; // 通过邮箱获取验证码


    public static final String CHANGE_PWD = "https://api.newsportal.example/ums/front/modifyPassword";  //  修改密码


    public static final String INIT_PWD = "https://api.newsportal.example/ums/front/setPasswordNV"; //初始化密码


    public static final String GET_REPORT_LIST = "https://api.newsportal.example/ctms/dt/findAll";       // 获取举报列表


    public static final String ADD_COMMENT = "https://api.newsportal.example/ctms/app/comm/add";  // 添加评论


    /**
     * Liking and reading like status sit under dsms/back, while the exposure record at COUNT_NO
     * uses dsms/common/direct.
     */
    public static final String GO_ZAN = "https://api.newsportal.example/dsms/api/dsms/back/likeContentOnce";     // 点赞


    public static final String GET_IS_ZAN = "https://api.newsportal.example/dsms/api/dsms/back/getContentLikeStatus"; // 获取是否点赞


    public static final String GET_SECOND_COMMENT_LIST = "https://api.newsportal.example/ctms/app/comm/findbyparentid";   // 获取二级评论


    public static final String REPORT_COMMENT = "https://api.newsportal.example/ctms/app/comm/insertQuestion"; // 添加举报记录


    public static final String COUNT_NO = "https://api.newsportal.example/dsms/api/dsms/common/direct/save";   // 曝光量记录


    /**
     * Ad fetching and ad exposure counting share the ams/appAdverCheck prefix and differ only in
     * the last segment.
     */
    public static final String COUNT_AD = "https://api.newsportal.example/ams/appAdverCheck/count";    // 广告曝光量统计


    public static final String GET_AD = "https://api.newsportal.example/ams/appAdverCheck/getList";    // 获取广告


    public static final String GET_COMMENT_COUNT = "https://api.newsportal.example/ctms/ct/findCommCount";    // 新闻的评论数


    /**
     * The other comment endpoints sit under ctms on the api host, but this list is served from the
     * app host under app/content/comm.
     */
    public static final String MY_COMMENT = "https://app.newsportal.example/app/content/comm/dtlUserId"; // 我的评论列表


    public static final String DELETE_COMMENT = "https://api.newsportal.example/ctms/app/comm/del";    // 移除评论


    /**
     * Root comments come from comm/dtl and their replies from comm/findbyparentid, so the two
     * lists use different paths.
     */
    public static final String GET_FIRST_COMMENT_LIST = "https://api.newsportal.example/ctms/app/comm/dtl";        // 获取根评论列表


    public static final String UPLOADUSERICON = "https://api.newsportal.example/ums/front/uploadImage";


    public static final String GETUSERINFO = "https://api.newsportal.example/ums/front/getFrontUserByFrontUserId";


    /**
     * Feedback types and feedback submission both sit under the fbms service on the api host.
     */
    public static final String GETFEEDBACKTYPE = "https://api.newsportal.example/fbms/customerOpinionType/getCustomerOpinionTypeList";  //获取意见反馈类型


    public static final String UPLOADFEEDBACK = "https://api.newsportal.example/fbms/customerOpinionFeedback/addCustomerOpinionFeedback";   //提交意见反馈


    public static final String GETBANDTHIRDLIST = "https://api.newsportal.example/ums/front/getBindList";   //获取绑定列表


    public static final String UPDATEUSERINFO = "https://api.newsportal.example/ums/front/updateInfo";   //用户信息修改


    public static final String BANDEMAIL = "https://api.newsportal.example/ums/front/bindEmail";     //绑定邮箱

    public static final String BANDPHONE = "https://api.newsportal.example/ums/front/bindMobile";    // 绑定手机

    public static final String LOGINBYTHIRD = "https://api.newsportal.example/ums/front/loginByThird";  //第三方登录

    public static final String CANCELTHIRD = "https://api.newsportal.example/ums/front/cancelAccountByThird";      //注销第三方账号


    public static final String MERGEACCOUNT = "https://api.newsportal.example/ums/front/mergeAccountByType";   //合并信息


    public static final String BANDTHIRD = "https://api.newsportal.example/ums/front/bindThird";


    /**
     * The three cancel constants share ums/front and differ only in what follows cancelAccount in
     * the final segment.
     */
    public static final String CANCELEMAIL = "https://api.newsportal.example/ums/front/cancelAccountByEmail";


    public static final String CANCELLATION = "https://api.newsportal.example/ums/front/cancelAccount";
}
