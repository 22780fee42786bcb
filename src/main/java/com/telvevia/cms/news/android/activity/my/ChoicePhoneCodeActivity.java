/*
 * Shows an alphabet-indexed list of countries and hands the tapped one back to the caller.
 * onCreate wires the list, its sticky section headers and the side index bar to the single mDatas
 * list. initDatas then fills that list from the JSON read for "country.json", but only when the
 * launching intent asked for the PHONE type. Tapping a row returns its code, name and id with
 * result code 300 and closes the screen. onResume sizes the bottom spacer, and in one case moves
 * that space into a list footer.
 */
package com.telvevia.cms.news.android.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.adapter.CountryAdapter;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.model.CountryBean;
import com.telvevia.cms.news.android.utils.AddViewAdapter;
import com.telvevia.cms.news.android.utils.Utils;
import com.telvevia.cms.news.android.view.SuspensionDecoration;
import com.telvevia.cms.news.android.view.indexBar.IndexBar;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;

import java.util.ArrayList;
import java.util.List;

import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;

public class ChoicePhoneCodeActivity extends BlackFontActivity {
    private RelativeLayout rl_back;
    private TextView title;
    private RecyclerView recy_choice;
    private TextView mTvSideBarHint;
    private IndexBar mIndexBar;
    private SuspensionDecoration mDecoration;
    private LinearLayoutManager mManager;
    private CountryAdapter countryAdapter;
    private QuickAdapterHelper helper;
    /**
     * Read from the "type" intent extra with a default of 0; only a value equal to PHONE makes
     * initDatas load any rows.
     */
    private int type;
    private View nav_bar;
    private View footerView;
    private AddViewAdapter addAdapter;
    /**
     * A caller must pass 3001 as the "type" extra, otherwise the list stays empty.
     */
    public static final int PHONE = 3001;
    /**
     * The adapter, the decoration and the index bar all receive this same instance, so initDatas
     * fills it in place rather than replacing it.
     */
    private List<CountryBean> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_position);
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        nav_bar = findViewById(R.id.nav_bar);
        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = findViewById(R.id.title);
        title.setText(getResources().getString(R.string.choice_country));
        type = getIntent().getIntExtra("type", 0);
        recy_choice = findViewById(R.id.recy_choice);
        mManager = new LinearLayoutManager(ChoicePhoneCodeActivity.this);//RecyclerView的LayoutManager
        recy_choice.setLayoutManager(mManager);
        countryAdapter = new CountryAdapter(mDatas);
        helper = new QuickAdapterHelper.Builder(countryAdapter)
                .build();
        // The helper is built without header adapters, so this count is 0 and the decoration's
        // section positions match mDatas indexes.
        mDecoration = new SuspensionDecoration(this, mDatas)
                //如果添加了HeaderView或者FooterView请一定要调用这个方法,传入HeaderView或者FooterView的数量
                .setHeaderViewCount(helper.getBeforeAdapterList().size());
        setDecoration();
        recy_choice.addItemDecoration(mDecoration);
        recy_choice.setAdapter(helper.getAdapter());
        mTvSideBarHint = findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = findViewById(R.id.indexBar);//IndexBar
        // The index bar shows the pressed letter in the hint view and scrolls the list through
        // mManager, so it must share the manager set on recy_choice.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                .setSourceDatasAlreadySorted(false);
        countryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CountryBean>() {
            @Override
            public void onClick(BaseQuickAdapter<CountryBean, ?> adapter, View view, int position) {
                // The position indexes mDatas directly, which holds only while no header adapter
                // sits before the country adapter.
                setResult(mDatas.get(position), 300);
            }
        });
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BarUtils.NavbarHeightCallback(this, new OnNavHeightListener() {
            @Override
            public void getHeight(int height, int isNavBar) {
                switch (isNavBar) {
                    case 0:
                    case 1:
                        // Drops the footer added by an earlier case-2 callback, so the nav_bar
                        // view alone takes the height; a non-null footerView means one was built.
                        if (helper.getAfterAdapterList().size() > 0 && footerView != null) {
                            helper.getAfterAdapterList().remove(addAdapter);
                        }
                        break;
                    case 2:
                        // 导航栏高度改由列表底部的占位View承担
                        if (footerView == null) {
                            footerView = new View(ChoicePhoneCodeActivity.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, height);
                            footerView.setLayoutParams(params);
                            addAdapter = new AddViewAdapter(footerView);
                        }
                        // This guard stops repeated onResume calls from adding the footer twice.
                        if (helper.getAfterAdapterList().size() == 0)
                            helper.addAfterAdapter(addAdapter);
                        // Zeroing the height collapses nav_bar below so the space is not counted
                        // twice: a height of 48 gives a 48-pixel footer and a 0-height nav_bar.
                        height = 0;
                        break;
                    default:
                        height = 0;
                        break;
                }
                ViewGroup.LayoutParams layoutParams = nav_bar.getLayoutParams();
                layoutParams.height = height;
                nav_bar.setLayoutParams(layoutParams);
            }
        });
    }

    private void setDecoration() {
        if (mDecoration != null) {
            mDecoration.setColorTitleBg(getColor(R.color.color_gray_f4));
            mDecoration.setColorTitleFont(getColor(R.color.color_gray_93));
        }
    }


    private void initDatas() {
        if (type == PHONE) {
            TypeReference<List<CountryBean>> typeReference = new TypeReference<List<CountryBean>>() {

            };
            String json = Utils.getPhoneCountryList(this, "country.json");
            // A null or empty string skips parsing and leaves the list empty.
            if (!TextUtils.isEmpty(json)) {
                List<CountryBean> countryBeans = JSONObject.parseObject(json, typeReference);
                mDatas.addAll(countryBeans);
                // The index bar builds its letters from the filled list, and invalidate redraws it
                // with them.
                mIndexBar.setmSourceDatas(mDatas)
                        .setHeaderViewCount(helper.getBeforeAdapterList().size())//头部HeaderView的数量
                        .invalidate();
                countryAdapter.notifyDataSetChanged();
                mDecoration.setmDatas(mDatas);
            }
        }
    }


    /**
     * Puts the country's code, Chinese name and id under the keys "code", "countryName" and
     * "countryId", sets the given result code and closes the screen.
     */
    private void setResult(CountryBean bean, int result) {
        Intent intent = new Intent();
        intent.putExtra("code", bean.getCode());
        intent.putExtra("countryName", bean.getChineseName());
        intent.putExtra("countryId", bean.getCountryId());
        setResult(result, intent);
        finish();
    }

}
