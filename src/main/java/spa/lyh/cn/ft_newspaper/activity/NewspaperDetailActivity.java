/*
 * Shows one newspaper issue. It fetches the issue's pages by issueId, then shows them in a
 * vertical ViewPager2 with a thumbnail RecyclerView beside it, and the two are kept in step. Hot
 * areas for each page are requested the first time that page is selected and cached in map. A tap
 * on a loaded page is converted to image coordinates and opens the article of the hot area it
 * hits. The menu and back actions slide the mock panel in and out, and onResume resizes the spacer
 * views to fit the navigation bar.
 */
package spa.lyh.cn.ft_newspaper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Headers;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.ft_newspaper.R;
import spa.lyh.cn.ft_newspaper.adapter.PhotoListAdapter;
import spa.lyh.cn.ft_newspaper.adapter.PhotoPaperAdapter;
import spa.lyh.cn.ft_newspaper.model.HotArea;
import spa.lyh.cn.ft_newspaper.model.HotAreaList;
import spa.lyh.cn.ft_newspaper.model.NewspaperDetail;
import spa.lyh.cn.ft_newspaper.model.NewspaperDetailBean;
import spa.lyh.cn.ft_newspaper.network.RequestCenter;
import spa.lyh.cn.ft_newspaper.util.AddViewAdapter;
import spa.lyh.cn.ft_newspaper.util.IntentUtil;
import spa.lyh.cn.ft_newspaper.util.LanguageUtils;
import spa.lyh.cn.ft_newspaper.util.ShareUtil;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_largeimageview.LargeImageView;
import spa.lyh.cn.lib_utils.PixelUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.TranslucentUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;
import spa.lyh.cn.lib_utils.translucent.navbar.NavBarFontColorControler;
import spa.lyh.cn.lib_utils.translucent.statusbar.StatusBarFontColorControler;

public class NewspaperDetailActivity extends AppCompatActivity {

    /**
     * Read from the intent with a default of 0; used only in the share URL.
     */
    private long journalId;
    /**
     * Identifies the issue whose page list getDetail requests; also part of the share URL.
     */
    private long issueId;
    private ImageView back;
    private ImageView menu;
    private ImageView share;
    private ViewPager2 viewPager;
    private ConstraintLayout mock;

    private RecyclerView left_recy;

    /**
     * Page list that both the thumbnail adapter and the pager adapter are built from; getDetail
     * refills it in place and then notifies.
     */
    private ArrayList<NewspaperDetail> imgUrls;
    /**
     * Hot areas cached by page id. An entry is added only on a 200 or 201 reply, so a page whose
     * request failed is requested again the next time it is selected.
     */
    private HashMap<Long, HotAreaList> map;

    private QuickAdapterHelper photoListHelper;

    private PhotoListAdapter photoListAdapter;

    private PhotoPaperAdapter photoPaperAdapter;

    private View nav_bar;

    private View right_bar;

    private AddViewAdapter addAdapter;

    private View footerView;

    /**
     * Created once in initView and only handled through ShareUtil.
     */
    private Object shareDialog;



    /**
     * Issue title from the detail response; null until that response arrives.
     */
    private String issueTitle;

    /**
     * Raw issueTitle extra from the intent, used in the share title and passed through syncTitle
     * to get month.
     */
    private String name;

    private String month;

    /**
     * Stays false until a detail response with code 200 arrives, so the share button does nothing
     * before viewPager and imgUrls are ready.
     */
    private boolean canShare;

    private LinearLayout right_area;



    // 快速点击事件的标识和延迟时长
    private static long lastClickTime = 0;
    // 1秒
    private static final int FAST_CLICK_DELAY_TIME = 1 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_newspaper_detail);

        // The next steps must run in this order: initPhotoListAdapter needs imgUrls to exist, and
        // initView must set share before checkShare reads it.
        journalId = getIntent().getLongExtra("journalId",0);

        issueId = getIntent().getLongExtra("issueId",0);

        name = getIntent().getStringExtra("issueTitle");

        // A null extra or one shorter than six characters makes syncTitle throw here and stops
        // onCreate.
        month = syncTitle(name);

        nav_bar = findViewById(R.id.nav_bar);

        right_bar = findViewById(R.id.right_bar);

        imgUrls = new ArrayList<>();

        initPhotoListAdapter();

        TranslucentUtils.setTranslucentBoth(getWindow());

        BarUtils.hideStatusBar(getWindow());

        StatusBarFontColorControler.setStatusBarMode(getWindow(),true);

        NavBarFontColorControler.setNavBarMode(getWindow(), true);

        map = new HashMap<>();

        initView();

        getDetail();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the layout follows changes to the navigation bar. In status 0
        // both nav_bar and right_bar take the bar height. In status 1 only nav_bar does. In status
        // 2 nav_bar collapses and the bar height goes to right_bar and to a footer under the
        // thumbnails. Any other status sets both to 0.
        BarUtils.NavbarHeightCallback(this, new OnNavHeightListener() {
            @Override
            public void getHeight(int height, int NavBarStatus) {
                int expect;
                // Stays 0 for status 1 and for unknown statuses, which collapses right_bar.
                int right_height = 0;

                switch (NavBarStatus){
                    case 0:
                        expect = height;
                        removePhotoListAdapterFooter();

                        right_height = height;
                        break;


                    case 1:
                        expect = height;

                        removePhotoListAdapterFooter();
                        break;


                    case 2:
                        expect = 0;

                        // 在缩略图列表下方加上导航栏高度的间距
                        addPhotoListAdapterFooter(height);

                        right_height = height;

                        break;


                    default:
                        expect = 0;
                        break;

                }

                ViewGroup.LayoutParams params = nav_bar.getLayoutParams();
                params.height = expect;

                nav_bar.setLayoutParams(params);

                ViewGroup.LayoutParams params_1 = right_bar.getLayoutParams();
                params_1.height = right_height;

                right_bar.setLayoutParams(params_1);


            }
        });


        // Re-lays out the share dialog only if it is open while the activity resumes.
        fitDialog();
    }

    /**
     * yyyyMMdd -> yyyy-MM-dd
     */
    private String syncTitle(String name){

        // Inserting at index 6 first leaves index 4 pointing at the original characters. For
        // example, "abcdefgh" becomes "abcdef-gh" and then "abcd-ef-gh".
        StringBuffer stringBuffer = new StringBuffer(name);
        String insert = "-";
        stringBuffer.insert(6,insert);
        stringBuffer.insert(4,insert);

        return stringBuffer.toString();
    }

    private void getDetail(){
        RequestCenter.getNewsPagerDetail(this, issueId, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {

                // code selects the branch; info is read only on 200.
                JsonFromServer<NewspaperDetailBean> object = JSONObject.parseObject(responseObj, new TypeReference<JsonFromServer<NewspaperDetailBean>>() {
                });

                switch (object.code){
                    case 200:

                        issueTitle = object.info.getIssueTitle();

                        // Clearing before adding replaces any earlier page list instead of
                        // appending to it.
                        imgUrls.clear();

                        imgUrls.addAll(object.info.getPageList());

                        photoListAdapter.notifyDataSetChanged();

                        // viewPager is assigned only here, after the page list is filled, so the
                        // pager adapter starts with the full list.
                        initViewPager();

                        canShare = true;

                        break;



                    default:

                        Toast.makeText(NewspaperDetailActivity.this,"数据请求失败",Toast.LENGTH_SHORT).show();

                        break;

                }

            }

            @Override
            public void onFailure(OkHttpException failuer) {
                Toast.makeText(NewspaperDetailActivity.this,"数据请求失败",Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void initPhotoListAdapter(){

        // The adapter gets imgUrls while it is still empty; the thumbnails appear later through
        // notifyDataSetChanged in getDetail.
        photoListAdapter = new PhotoListAdapter(this,imgUrls);

        View view = new View(this);

        // Blank header as tall as the status bar, so the first thumbnail starts below it.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PixelUtils.getStatusBarHeight(this));

        view.setLayoutParams(params);

        photoListHelper = new QuickAdapterHelper.Builder(photoListAdapter).build();

        photoListHelper.addBeforeAdapter(new AddViewAdapter(view));

        left_recy = findViewById(R.id.left_recy);

        left_recy.setLayoutManager(new LinearLayoutManager(this));

        left_recy.setAdapter(photoListHelper.getAdapter());

        photoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<NewspaperDetail>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<NewspaperDetail, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Thumbnail positions match pager positions because both adapters use imgUrls. The
                // helper's header is not counted in i.
                viewPager.setCurrentItem(i);
            }
        });
    }


    /**
     * 移除photoListHelper的底部
     */
    private void removePhotoListAdapterFooter(){
        // A non-null footerView means addAdapter was already created, so there is something to
        // remove.
        if (photoListHelper.getAfterAdapterList().size() > 0 && footerView != null){
            photoListHelper.getAfterAdapterList().remove(addAdapter);

        }
    }

    /**
     * 给photoListHelper 添加底部
     */
    private void addPhotoListAdapterFooter(int height){
        // The footer view is created once, so its height comes from the first call. Later heights
        // are ignored while the same view is reused.
        if (footerView == null){
            footerView = new View(this);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

            footerView.setLayoutParams(params);

            addAdapter = new AddViewAdapter(footerView);

        }

        // This check stops the footer from being added twice on repeated resumes.
        if (photoListHelper.getAfterAdapterList().size() == 0){
            photoListHelper.addAfterAdapter(addAdapter);
        }
    }


    private void initView() {

        mock = findViewById(R.id.mock);

        mock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closing the panel with a tap on it is rate-limited by canClick; back and menu
                // are not.
                if (canClick()){
                    BarUtils.hideStatusBar(getWindow());

                    mock.startAnimation(AnimationUtils.loadAnimation(NewspaperDetailActivity.this,R.anim.left_out_screen));

                    mock.setVisibility(View.GONE);
                }
            }
        });

        back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BarUtils.hideStatusBar(getWindow());

                if (mock.getVisibility() == View.VISIBLE){
                    mock.startAnimation(AnimationUtils.loadAnimation(NewspaperDetailActivity.this,R.anim.left_out_screen));

                    mock.setVisibility(View.GONE);

                }else {
                    finish();
                }


            }
        });

        menu = findViewById(R.id.menu);

        // Toggles mock: if it is visible it slides out, otherwise it is shown and slides in.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BarUtils.hideStatusBar(getWindow());


                if (mock.getVisibility() == View.VISIBLE){
                    mock.startAnimation(AnimationUtils.loadAnimation(NewspaperDetailActivity.this,R.anim.left_out_screen));

                    mock.setVisibility(View.GONE);

                }else {

                    mock.setVisibility(View.VISIBLE);

                    mock.startAnimation(AnimationUtils.loadAnimation(NewspaperDetailActivity.this,R.anim.left_in_screen));

                }



            }
        });

        share = findViewById(R.id.share);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (canShare){

                    showShare();
                }


            }
        });

        checkShare();

        // Created here whatever checkShare decided; fitDialog and showShare use it.
        shareDialog = ShareUtil.initShareDialog(this);

        right_area = findViewById(R.id.right_area);
    }

    private void checkShare(){


        if ("http://paperwap.example".equals("null")){
            share.setVisibility(View.GONE);
            return;
        }

        if (!ShareUtil.isDialogExist()){
            share.setVisibility(View.GONE);

        }
    }


    private void initViewPager() {

        viewPager = findViewById(R.id.viewpager2);

        // Child 0 is the RecyclerView inside ViewPager2; this stops the overscroll glow on it.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Keeps the thumbnail list scrolled to the page shown in the pager.
                left_recy.smoothScrollToPosition(position);

                // Hot areas are requested lazily, only when a page without a cache entry is
                // selected. A request already in flight is not tracked, so selecting the page
                // again before the reply sends another request.
                HotAreaList hotAreaList = map.get(imgUrls.get(position).getPageId());

                if (hotAreaList == null){
                    requestHotZone(imgUrls.get(position).getPageId());
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        photoPaperAdapter = new PhotoPaperAdapter(this, imgUrls);

        viewPager.setAdapter(photoPaperAdapter);

        photoPaperAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BarUtils.hideStatusBar(getWindow());


                LargeImageView imageView = (LargeImageView)view;
                // Until the image has loaded, its size is not known and a touch cannot be mapped.
                if (!imageView.hasLoad()){
                    return;
                }

                int currentItem = viewPager.getCurrentItem();

                long pageId = imgUrls.get(currentItem).getPageId();

                HotAreaList hotAreaList = map.get(pageId);

                if (hotAreaList == null){
                    return;
                }

                // Pages with no hot areas, including the empty entries cached for code 201, end
                // the handling of the tap here.
                if (hotAreaList.getHotareaList() == null || hotAreaList.getHotareaList().size() <=0){
                    return;
                }

                // 当前imageview的宽度
                int imgWidth = imageView.getWidth();

                //实际图像的宽度
                int largeImgWidth = imageView.getImageWidth();

                //实际图像的高度
                int largeImgHeight = imageView.getImageHeight();

                int left = imgUrls.get(currentItem).getLeft();

                int top = imgUrls.get(currentItem).getTop();

                int right = imgUrls.get(currentItem).getRight();

                int bottom = imgUrls.get(currentItem).getBottom();

                int touchX = imageView.getTouchX();

                int touchY = imageView.getTouchY();

                // HotArea可以跳转区域

                syncData(imgWidth,largeImgWidth,largeImgHeight,left,top,right,bottom,touchX,touchY,hotAreaList.getHotareaList());

            }
        });

    }

    /**
     * Turns a view touch into image pixels: scale by the page's bounds width over the view width,
     * subtract half of any overhang of right or bottom beyond the image size, then add left or
     * top. Example: imgWidth 1080, left 0, right 2160, largeImgWidth 2000, touchX 540 gives diffx
     * 80, ratio 2.0 and largeTouchX 1080 - 80 = 1000. The same ratio scales Y.
     */
    private void syncData(int imgWidth,int largeImgWidth,int largeImgHeight,int left,int top,int right,int bottom,int touchX,int touchY,List<HotArea> areas){

        int diffx;

        if (right > largeImgWidth){
            diffx = (right - largeImgWidth)/2;
        }else {
            diffx = 0;
        }

        int diffy;

        if (bottom > largeImgHeight){
            diffy = (bottom - largeImgHeight)/2;
        }else {
            diffy = 0;
        }

        // A single ratio taken from the horizontal bounds is applied to both axes.
        float ratio = ((float) (right - left)) / imgWidth;

        // 如果touchX 属于large image中真实区域内，才会有转换的意义
        int largeTouchX = (int) (touchX * ratio) - diffx + left;

        int largeTouchY = (int) (touchY * ratio) - diffy + top;

        // Touches that map outside the image are ignored; a value equal to the width or height
        // still counts as inside.
        if (largeTouchX < 0 || largeTouchX > largeImgWidth || largeTouchY < 0 || largeTouchY > largeImgHeight){
            return;
        }

        // 判断当前的触摸事件是不是在热区域中，从后往前匹配第一个命中的热区域
        for (int i = areas.size() - 1; i >= 0; i--) {

            if (largeTouchX < areas.get(i).getHotareaStartX() || largeTouchX > areas.get(i).getHotareaEndX()){

                continue;
            }

            if (largeTouchY < areas.get(i).getHotareaStartY() || largeTouchY > areas.get(i).getHotareaEndY()){
                continue;
            }

            if (!TextUtils.isEmpty(areas.get(i).getHotareaArticlePage())){

                Intent urlDetailActivityIntent = IntentUtil.getUrlDetailActivityIntent(this, areas.get(i).getHotareaArticlePage());

                if (urlDetailActivityIntent != null){
                    startActivity(urlDetailActivityIntent);
                }

            }

            // The first hit always ends the scan, even if it has no article page, so an area
            // listed earlier under it is never tried.
            break;
        }
    }


    private void requestHotZone(long pageId){
        RequestCenter.getNewsPagerHotArea(this, pageId, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers header, String responseObj) {
                JsonFromServer<HotAreaList> object = JSONObject.parseObject(responseObj, new TypeReference<JsonFromServer<HotAreaList>>() {
                });

                switch (object.code){
                    case 200:
                        // The cache key comes from the response's page id, not from the pageId
                        // that was requested.
                        map.put(object.info.getPageId(),object.info);
                        break;

                    case 201:
                        // A 201 reply stores an empty entry, so the page is not requested again
                        // and taps on it return early.
                        HotAreaList empty = new HotAreaList();
                        map.put(object.info.getPageId(),empty);
                        break;

                    default:
                        break;

                }
            }

            @Override
            public void onFailure(OkHttpException failuer) {

            }
        });

    }

    private void showShare() {


        List<String> file = new ArrayList<>();

        // Shares the thumbnail of the page currently shown.
        file.add(imgUrls.get(viewPager.getCurrentItem()).getPageThumbnailPath());

        // For example, issueTitle "X" and name "Y" give "【X-Y】".
        String shareTitle = "【" + issueTitle + "-" + name + "】";

        String shareContent = "";

        // month is the dashed form of name that syncTitle made.
        String shareUrl = "http://paperwap.example" + "?journalId=" + journalId + "&issueId=" + issueId + "&month=" + month;

        String imgUrl = file.get(0);

        ShareUtil.showDialog(shareDialog,shareTitle,shareContent,imgUrl,shareUrl);


    }

    private void fitDialog(){

        if (shareDialog != null && ShareUtil.isShowing(shareDialog)){
            ShareUtil.autoFitNavBar(shareDialog);
        }


    }


    /**
     * 判断是否快速点击
     */
    private boolean canClick() {
        // lastClickTime is static, so every instance of this activity shares it.
        long currentTime = System.currentTimeMillis();

        boolean isAllowClick = false;

        //判断点击事件间隔是否大于延迟时长
        if (currentTime - lastClickTime >= FAST_CLICK_DELAY_TIME) {
            isAllowClick = true;
        }

        //记录下每一次点击事件的时间
        lastClickTime = currentTime;

        return isAllowClick;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus){
            // The status bar is hidden again every time the window regains focus.
            BarUtils.hideStatusBar(getWindow());
        }
    }

    @Override
    public void onBackPressed() {

        // Back closes the mock panel first; only when it is hidden does it leave the activity.
        if (mock.getVisibility() == View.VISIBLE){
            BarUtils.hideStatusBar(getWindow());

            mock.startAnimation(AnimationUtils.loadAnimation(NewspaperDetailActivity.this,R.anim.left_out_screen));

            mock.setVisibility(View.GONE);

        }else {
            super.onBackPressed();
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LanguageUtils before anything else uses it.
        super.attachBaseContext(LanguageUtils.attach(newBase));
    }
}
