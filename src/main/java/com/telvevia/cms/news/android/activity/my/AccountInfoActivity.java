/*
 * Shows and edits the signed-in user's account. It first fills the rows from the user saved by
 * MySpUtils, then fetches a fresh copy from the server and redraws. Each edit (nickname, gender,
 * birthday, avatar) updates its row at once and sends only that field through updateUserInfo. A
 * 200 reply posts a LoginEvent "change", which this same activity receives and answers with
 * another server fetch. The third-party link rows are reloaded by getBandThirdList after every
 * setUserInfo and drawn by changeThirdState. The user and bandThirdList fields are the shared
 * state, and the EventBus registration made in onCreate is undone in onDestroy.
 */
package com.telvevia.cms.news.android.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.dialog.mydetail.BirthdayDialog;
import com.telvevia.cms.news.android.dialog.mydetail.NickNameDialog;
import com.telvevia.cms.news.android.dialog.mydetail.SexDialog;
import com.telvevia.cms.news.android.dialog.mydetail.UserIconDialog;
import com.telvevia.cms.news.android.eventbus.LoginEvent;
import com.telvevia.cms.news.android.listener.OnPersonListener;
import com.telvevia.cms.news.android.model.BandThird;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.pic.AndroidGalleryEngine;
import com.telvevia.cms.news.android.pic.GlideEngine;
import com.telvevia.cms.news.android.pic.ImageFileCropEngine;
import com.telvevia.cms.news.android.pic.MeOnCameraInterceptListener;
import com.telvevia.cms.news.android.pic.UpPictureSelectorStyle;
import com.telvevia.cms.news.android.utils.MySpUtils;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import spa.lyh.cn.chooser.PicChooser;
import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_image.app.ImageLoadUtil;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;
import spa.lyh.cn.share_sdk.ShareManager;
import spa.lyh.cn.share_sdk.interfaces.UserPlatformListener;
import spa.lyh.cn.share_sdk.share.ShareUserData;

/**
 * 账户信息
 */
public class AccountInfoActivity extends BlackFontActivity {

    private RelativeLayout back;
    private TextView title;

    private RelativeLayout rl_usericon;
    private ImageView iv_usericon;
    private UserIconDialog userIconDialog;

    private LinearLayout ll_nickname;
    private TextView tv_nickname;

    private LinearLayout ll_gender;
    private TextView tv_gender;
    private SexDialog sexDialog;

    private LinearLayout ll_birthday;
    private TextView tv_birthday;
    private BirthdayDialog birthdayDialog;

    private LinearLayout ll_bindphone;
    private TextView tv_bindphone;

    private LinearLayout ll_bindemail;
    private TextView tv_bindemail;

    private LinearLayout ll_weixin;
    private TextView tv_weixin;

    private LinearLayout ll_weibo;
    private TextView tv_weibo;

    private TextView changepwd;

    private LinearLayout ll_set_password;

    private LinearLayout ll_logout;

    /**
     * Copy of the account being shown. Each successful fetch replaces it with the server's copy,
     * and setUserInfo reads it without a null check, so a stored user must exist when this screen
     * opens.
     */
    private User user;
    /**
     * Third-party accounts from the last 200 reply of getBandThirdList. It stays null until that
     * reply arrives, and changeThirdState treats null as nothing bound.
     */
    private List<BandThird> bandThirdList;

    /**
     * Gallery picker built once in initView and reused by every selectPic call.
     */
    private PicChooser pc;

    /**
     * Spacer views whose heights onResume sets from the navigation bar callback.
     */
    private View nav_bar, block_bar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);

        // Registered before initView so that the LoginEvent "change" posted after edits made on
        // this screen comes back to onMessageEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);

        initView();

    }

    private void initView() {
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        nav_bar = findViewById(R.id.nav_bar);
        block_bar = findViewById(R.id.block_bar);
        back = findViewById(R.id.rl_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title = findViewById(R.id.title);
        title.setText(R.string.accountinfo);


        rl_usericon = findViewById(R.id.rl_usericon);
        iv_usericon = findViewById(R.id.iv_usericon);
        // The listener reads userIconDialog, which is only assigned below. This works because a
        // click can only arrive after initView has returned.
        rl_usericon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userIconDialog.show();
            }
        });
        // The first listener starts the camera path and the second the gallery path. Both ask for
        // permissions before anything opens, and permissionAllowed picks the path.
        userIconDialog = new UserIconDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCamera();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImages();
            }
        });

        ll_nickname = findViewById(R.id.ll_nickname);
        tv_nickname = findViewById(R.id.tv_nickname);
        ll_nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made on each click and seeded with the name now shown. The
                // chosen name appears in the row before the server answers. If the update fails,
                // only a toast appears, and the row keeps the new text until a later fetch redraws
                // it.
                new NickNameDialog(AccountInfoActivity.this, new OnPersonListener() {
                    @Override
                    public void onClick(String string) {
                        tv_nickname.setText(string);
                        updateUserInfo(string, null, null, null);
                    }
                }).show(tv_nickname.getText().toString());
            }
        });

        ll_gender = findViewById(R.id.ll_gender);
        tv_gender = findViewById(R.id.tv_gender);
        ll_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexDialog.show();
            }
        });
        // The dialog reports a code: "1" maps to male, "2" to female, and anything else to
        // secrecy. The localized label, not the code, is sent to the server; for example "2" sends
        // getString(R.string.female). setUserInfo later puts the server's sex text straight into
        // tv_gender.
        sexDialog = new SexDialog(this, new OnPersonListener() {
            @Override
            public void onClick(String string) {
                String s = "";
                if ("1".equals(string)) {
                    tv_gender.setText(R.string.male);
                    s = getString(R.string.male);
                } else if ("2".equals(string)) {
                    tv_gender.setText(R.string.female);
                    s = getString(R.string.female);
                } else {
                    tv_gender.setText(R.string.secrecy);
                    s = getString(R.string.secrecy);
                }
                updateUserInfo(null, s, null, null);
            }
        });

        ll_birthday = findViewById(R.id.ll_birthday);
        tv_birthday = findViewById(R.id.tv_birthday);
        ll_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                birthdayDialog.show(tv_birthday.getText().toString().trim());
            }
        });
        // Gets the shown birthday, trimmed, from the row's click. The returned string goes first
        // into the row and then to the server as the birthday argument, with null for the other
        // three fields.
        birthdayDialog = new BirthdayDialog(this, new OnPersonListener() {
            @Override
            public void onClick(String string) {
                tv_birthday.setText(string);
                updateUserInfo(null, null, string, null);
            }
        });

        ll_bindphone = findViewById(R.id.ll_bindphone);
        tv_bindphone = findViewById(R.id.tv_bindphone);
        // The phone and email rows open the same BandActivity and differ only in the isEmail
        // extra. setUserInfo turns a row's click off once that contact is bound, so this listener
        // only runs while the contact is unbound.
        ll_bindphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountInfoActivity.this, BandActivity.class);
                intent.putExtra("isEmail", false);
                startActivity(intent);
            }
        });

        ll_bindemail = findViewById(R.id.ll_bindemail);
        tv_bindemail = findViewById(R.id.tv_bindemail);
        ll_bindemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountInfoActivity.this, BandActivity.class);
                intent.putExtra("isEmail", true);
                startActivity(intent);
            }
        });

        ll_weixin = findViewById(R.id.ll_weixin);
        tv_weixin = findViewById(R.id.tv_weixin);
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked in addition to the row's clickable flag. The label equals the
                // alreadybind text once changeThirdState has seen a type 3 entry, and then no
                // authorization starts.
                if (tv_weixin.getText().toString().equals(getString(R.string.alreadybind)))
                    return;
                // Asks the platform for the user's identity. On success, the id, name and icon are
                // sent to the server with type 3, the same typeId that changeThirdState maps back
                // to this row. Errors show the platform's message; a cancel does nothing.
                ShareManager.getInstance().getUserInfo(AccountInfoActivity.this, ShareManager.PlatformType.Wechat, new UserPlatformListener() {
                    @Override
                    public void onComplete(ShareUserData bean) {
                        bandThird(bean.getUserId(), 3, bean.getUserName(), bean.getUserIcon());
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        ll_weibo = findViewById(R.id.ll_weibo);
        tv_weibo = findViewById(R.id.tv_weibo);
        ll_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_weibo.getText().toString().equals(getString(R.string.alreadybind)))
                    return;
                // Same flow as the ll_weixin row, but with type 1, which changeThirdState maps to
                // this row.
                ShareManager.getInstance().getUserInfo(AccountInfoActivity.this, ShareManager.PlatformType.Weibo, new UserPlatformListener() {
                    @Override
                    public void onComplete(ShareUserData bean) {
                        bandThird(bean.getUserId(), 1, bean.getUserName(), bean.getUserIcon());
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        ll_logout = findViewById(R.id.ll_logout);
        ll_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout clears the stored user and posts "bu_ok". onMessageEvent ignores that
                // string, so this screen does not start a fetch before it closes.
                MySpUtils.setUser(AccountInfoActivity.this, null);
                EventBus.getDefault().post(new LoginEvent("bu_ok"));
                showToast(getString(R.string.logouts));
                finish();
            }
        });

        // change_pwd is only shown or hidden by setUserInfo; the click that opens
        // ChangePwdActivity belongs to ll_set_password.
        changepwd = findViewById(R.id.change_pwd);
        ll_set_password = findViewById(R.id.ll_set_password);
        ll_set_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountInfoActivity.this, ChangePwdActivity.class);
                startActivity(intent);
            }
        });

        // 图片选择器
        pc = new PicChooser()
                .setImageEngine(GlideEngine.createGlideEngine())
                .openGallery(SelectMimeType.ofImage())
                .isGif(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setSelectorUIStyle(new UpPictureSelectorStyle())
                .setOpenGalleryEngine(new AndroidGalleryEngine(this))
                .setCropEngine(new ImageFileCropEngine().initResultLauncher(this));

        //用户信息
        user = MySpUtils.getUser(this);
        // Draws the cached user at once, then refreshes from the server. Passing true lets that
        // refresh post "bu_ok" if the account turns out to be cancelled or the server answers 201.
        setUserInfo();
        getUserInfo(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The callback gives a height and a source code, and the code decides which spacer gets
        // the height. For example, height 48 with from 1 gives nav_bar 48 and block_bar 0. From 0
        // gives both 48. Any code other than 0, 1 or 2 sets both to 0. This runs on every resume,
        // so the spacers are set again after returning from another screen.
        BarUtils.NavbarHeightCallback(this, new OnNavHeightListener() {
            @Override
            public void getHeight(int height, int from) {

                int bar_height = 0;
                int nav_height = 0;
                switch (from) {
                    case 0:
                        nav_height = height;
                        bar_height = height;
                        break;
                    case 1:
                        nav_height = height;
                        break;
                    case 2:
                        bar_height = height;
                        break;
                    default:
                        break;
                }
                ViewGroup.LayoutParams layoutParams = nav_bar.getLayoutParams();
                layoutParams.height = nav_height;
                nav_bar.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams2 = block_bar.getLayoutParams();
                layoutParams2.height = bar_height;
                block_bar.setLayoutParams(layoutParams2);
            }
        });
    }


    /**
     * 从服务器获取用户信息
     */
    private void getUserInfo(final boolean isSend) {
        // For reply code 200 the info field carries the user. Code 201 clears the stored user,
        // shows the server's message and closes the screen. Other codes and network failures leave
        // the screen as it is.
        RequestCenter.getUserInfo(AccountInfoActivity.this, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String result) {
                JsonFromServer<User> json = JSONObject.parseObject(result, new TypeReference<JsonFromServer<User>>() {
                });
                switch (json.code) {
                    case 200:
                        user = json.info;
                        // frontUserState 2 clears the stored user, shows the usercancel text and
                        // closes the screen. Any other state, 0 included, stores the user and
                        // redraws the rows.
                        if (user.getFrontUserState() == 0) {
                            MySpUtils.setUser(AccountInfoActivity.this, user);
                            setUserInfo();
                        } else if (user.getFrontUserState() == 2) {
                            MySpUtils.setUser(AccountInfoActivity.this, null);
                            // isSend is false when onMessageEvent started the fetch, so a refresh
                            // caused by an event never posts "bu_ok" itself.
                            if (isSend) {
                                EventBus.getDefault().post(new LoginEvent("bu_ok"));
                            }
                            showToast(getString(R.string.usercancel));
                            finish();
                        } else {
                            MySpUtils.setUser(AccountInfoActivity.this, user);
                            setUserInfo();
                        }
                        break;
                    case 201:
                        MySpUtils.setUser(AccountInfoActivity.this, null);
                        showToast(json.msg);
                        if (isSend) {
                            EventBus.getDefault().post(new LoginEvent("bu_ok"));
                        }
                        finish();
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException event) {

            }
        });
    }


    /**
     * A non-empty mobile or email marks that row as bound and turns its click off; an empty one
     * restores the unbind label and the click. change_pwd is visible only when a password value is
     * present, and INVISIBLE keeps its space in the layout. The method ends by fetching the
     * third-party list, so each redraw also refreshes the two link rows.
     */
    private void setUserInfo() {
        ImageLoadUtil.displayImage(
                this,
                user.getFrontUserImage(),
                iv_usericon,
                new RequestOptions().circleCrop());
        tv_nickname.setText(user.getFrontUserName());
        tv_gender.setText(user.getFrontUserSex());
        tv_birthday.setText(user.getFrontUserBirthday());
        if (!TextUtils.isEmpty(user.getFrontUserMobile())) {
            tv_bindphone.setText(R.string.alreadybind);
            ll_bindphone.setClickable(false);
        } else {
            tv_bindphone.setText(R.string.unbind);
            ll_bindphone.setClickable(true);
        }
        if (!TextUtils.isEmpty(user.getFrontUserEmail())) {
            tv_bindemail.setText(R.string.alreadybind);
            ll_bindemail.setClickable(false);
        } else {
            tv_bindemail.setText(R.string.unbind);
            ll_bindemail.setClickable(true);
        }
        if (!TextUtils.isEmpty(user.getFrontUserPassword())) {
            changepwd.setVisibility(View.VISIBLE);
        } else {
            changepwd.setVisibility(View.INVISIBLE);
        }
        //获取绑定于用户的第三方账号
        getBandThirdList();
    }

    /**
     * Both link rows are made clickable first. Then each entry with typeId 1 locks ll_weibo and
     * each entry with typeId 3 locks ll_weixin; other types are ignored. For example, a list with
     * typeIds [3, 5] changes only the ll_weixin row, and a null list leaves both rows clickable.
     */
    private void changeThirdState() {
        ll_weibo.setClickable(true);
        ll_weixin.setClickable(true);
        if (bandThirdList != null) {
            for (int i = 0; i < bandThirdList.size(); i++) {
                int typeId = bandThirdList.get(i).getTypeId();
                if (typeId == 1) {
                    tv_weibo.setText(R.string.alreadybind);
                    ll_weibo.setClickable(false);
                } else if (typeId == 3) {
                    tv_weixin.setText(R.string.alreadybind);
                    ll_weixin.setClickable(false);
                }
            }
        }
    }


    /**
     * 获取绑定于当前用户的第三方账号
     */
    private void getBandThirdList() {
        RequestCenter.getBandThirdList(AccountInfoActivity.this, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String result) {
                JsonFromServer<List<BandThird>> json = JSONObject.parseObject(result, new TypeReference<JsonFromServer<List<BandThird>>>() {
                });
                switch (json.code) {
                    case 200:
                        // Only a 200 reply replaces the list; other codes keep the previous one.
                        bandThirdList = json.info;
                        changeThirdState();
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException event) {

            }
        });
    }

    /**
     * 权限通过后要执行的操作：0 拍照，1 选择照片
     */
    private int pMark;

    /**
     * pMark records which action permissionAllowed runs once the request is granted, here 0 for
     * the camera. The camera path asks for both listed permissions, and the gallery path asks for
     * the second one alone.
     */
    private void showCamera() {
        pMark = 0;
        String[] permissions = {
                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE_BLOW_ANDROID_13"
        };
        askForPermission(1, permissions);
    }

    private void showImages() {
        // Set to 1 so that permissionAllowed opens the gallery picker.
        pMark = 1;
        String[] permissions = {
                "android.permission.READ_EXTERNAL_STORAGE_BLOW_ANDROID_13"
        };
        askForPermission(3, permissions);
    }

    /**
     * 当权限得到用户准许时调用
     */
    @Override
    public void permissionAllowed() {
        super.permissionAllowed();
        // Any pMark other than 0 goes to the gallery, so the last showCamera or showImages call
        // decides the action.
        if (pMark == 0) {
            takePhoto();
        } else {
            selectPic();
        }
    }

    /**
     * 拍摄照片
     */
    private void takePhoto() {
        // Opens the camera for an image with a crop step. The result goes to updateIcon, which
        // accepts only an item with a crop path.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCameraInterceptListener(new MeOnCameraInterceptListener())
                .setCropEngine(new ImageFileCropEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        updateIcon(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 选择照片
     */
    private void selectPic() {
        // Uses the picker configured in initView. Its result goes through the same crop-path check
        // in updateIcon as a camera photo.
        pc.forResult(AccountInfoActivity.this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> list) {
                updateIcon(list);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 设置照片
     * 并开始上传
     *
     * @param list 照片集合
     */
    private void updateIcon(ArrayList<LocalMedia> list) {
        String strIcon = "";
        // Only the first item is used, and only through its crop path. A null list, an empty list
        // or a missing crop path shows the failure toast and uploads nothing.
        if (list != null && !list.isEmpty() && !TextUtils.isEmpty(list.get(0).getCutPath())) {
            // 如果选取不为空
            // 如果裁剪地址不为空
            strIcon = list.get(0).getCutPath();
        } else {
            showToast(getString(R.string.changeusericonfails));
            return;
        }
        // The local crop is shown at once as a preview. If the upload succeeds, the address the
        // server returns replaces it.
        ImageLoadUtil.displayImage(
                this,
                strIcon,
                iv_usericon,
                new RequestOptions().circleCrop());
        uploadUserIcon(strIcon);
    }


    /**
     * 绑定第三方账号
     *
     * @param openid   第三方账号id
     * @param typeId   第三方类型
     * @param userName 第三方昵称
     * @param userIcon 第三方头像
     */
    private void bandThird(String openid, int typeId, String userName, String userIcon) {
        // On 200 the list is fetched again, so changeThirdState can lock the newly bound row.
        // Every reply shows the server's message, and a network failure shows the bandf text.
        RequestCenter.bandThird(this, openid, typeId, userIcon, userName, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String result) {
                JsonFromServer json = JSONObject.parseObject(result, JsonFromServer.class);
                switch (json.code) {
                    case 200:
                        getBandThirdList();
                        showToast(json.msg);
                        break;
                    default:
                        showToast(json.msg);
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException event) {
                showToast(getString(R.string.bandf));
            }
        });
    }

    /**
     * 上传新头像
     *
     * @param iconPath 头像路图片路径
     */
    private void uploadUserIcon(String iconPath) {
        RequestCenter.uploadUserIcon(this, iconPath, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String result) {
                JsonFromServer<String> json = JSONObject.parseObject(result, new TypeReference<JsonFromServer<String>>() {
                });
                // On 200, info holds the image address from the server. It is sent on as the icon
                // argument of updateUserInfo and loaded into the avatar in place of the local
                // preview.
                switch (json.code) {
                    case 200:
                        updateUserInfo(null, null, null, json.info);
                        ImageLoadUtil.displayImage(
                                AccountInfoActivity.this,
                                json.info,
                                iv_usericon,
                                new RequestOptions().circleCrop());
                        break;
                    default:
                        showToast(getString(R.string.changeusericonfails));
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException event) {
                showToast(getString(R.string.changeusericonfails));
            }
        });
    }

    /**
     * 更新用户信息
     *
     * @param userName 用户名
     * @param sex      性别
     * @param birthday 生日
     * @param icon     头像地址
     */
    private void updateUserInfo(String userName, String sex, String birthday, String icon) {
        // Every caller fills exactly one of the four arguments and passes null for the others. A
        // 200 reply posts "change", which reaches onMessageEvent here and leads to
        // getUserInfo(false), so the rows are reloaded from the server after each edit. Other
        // codes show the server's message, and failures show servererror.
        RequestCenter.updateUserInfo(this, userName, sex, birthday, icon, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String result) {
                JsonFromServer json = JSONObject.parseObject(result, JsonFromServer.class);
                switch (json.code) {
                    case 200:
                        EventBus.getDefault().post(new LoginEvent("change"));
                        break;
                    default:
                        showToast(json.msg);
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException event) {
                showToast(getString(R.string.servererror));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep delivering
        // events to a finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the refresh it starts can update views. Only "ok" and
     * "change" start a fetch, with isSend false; "bu_ok" and any other string are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event.string.equals("ok") || event.string.equals("change")) {
            getUserInfo(false);
        }
    }

}
