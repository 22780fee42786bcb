/*
 * Lets the user pick a newspaper from a list passed in the intent as a JSON string. The current
 * selection's name is shown in the title. Tapping an entry returns its position as the activity
 * result with code PaperListFragment.SELECT_RESULT and closes the activity. On each resume the
 * bottom spacer and list footer are resized to fit the navigation bar.
 */
package spa.lyh.cn.ft_newspaper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONArray;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;

import java.util.List;

import spa.lyh.cn.ft_newspaper.R;
import spa.lyh.cn.ft_newspaper.adapter.NewspaperSelectAdapter;
import spa.lyh.cn.ft_newspaper.base.BlackFontActivity;
import spa.lyh.cn.ft_newspaper.fragment.PaperListFragment;
import spa.lyh.cn.ft_newspaper.model.NewspaperSelect;
import spa.lyh.cn.ft_newspaper.util.AddViewAdapter;
import spa.lyh.cn.ft_newspaper.util.LanguageUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;

public class NewspaperSelectActivity extends BlackFontActivity {

    private RecyclerView recy;
    private RelativeLayout rl_back;
    private TextView title;
    private String selectName;
    private List<NewspaperSelect> mList;

    private QuickAdapterHelper helper;
    NewspaperSelectAdapter adapter;
    private View footerView;
    private AddViewAdapter addAdapter;
    private View nav_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newspaper_select);

        initView();

    }

    private void initView() {
        // Sizes the status_bar view to the status bar.
        BarUtils.autoFitStatusBar(this,R.id.status_bar);
        nav_bar = findViewById(R.id.nav_bar);
        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        title = findViewById(R.id.title);

        selectName = getIntent().getStringExtra("name");

        // The title is the current_newspaper string followed directly by the selected name, with
        // no separator.
        title.setText(getString(R.string.current_newspaper) + selectName);

        recy = findViewById(R.id.recy);

        // Each element of the JSON array in the listString extra becomes a NewspaperSelect.
        mList = JSONArray.parseArray(getIntent().getStringExtra("listString"), NewspaperSelect.class);

        // selectName is passed on so the adapter can tell which entry is the current one.
        adapter = new NewspaperSelectAdapter(this,mList,selectName);
        recy.setLayoutManager(new LinearLayoutManager(this));

        helper = new QuickAdapterHelper.Builder(adapter).build();

        recy.setAdapter(helper.getAdapter());


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<NewspaperSelect>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<NewspaperSelect, ?> baseQuickAdapter, @NonNull View view, int i) {

                Intent intent = new Intent();

                // The position is the index in mList. No header adapter is added, so it matches
                // the caller's list if the same JSON was sent.
                intent.putExtra("position", i);

                setResult(PaperListFragment.SELECT_RESULT,intent);



                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Status 0 or 1 gives nav_bar the bar height and removes the footer. Status 2 collapses
        // nav_bar and adds a footer of that height under the list. Any other status collapses
        // nav_bar and leaves the footer as it is.
        BarUtils.NavbarHeightCallback(this, new OnNavHeightListener() {
            @Override
            public void getHeight(int height, int NavBarStatus) {
                int expect;
                switch (NavBarStatus){
                    case 0:
                        expect = height;
                        removeAdapterFooter();
                        break;


                    case 1:
                        expect = height;

                        removeAdapterFooter();

                        break;


                    case 2:
                        expect = 0;

                        // 在列表下方加上导航栏高度的间距
                        addAdapterFooter(height);

                        break;


                    default:
                        expect = 0;
                        break;

                }

                ViewGroup.LayoutParams params = nav_bar.getLayoutParams();
                params.height = expect;

                nav_bar.setLayoutParams(params);



            }
        });

    }

    private void addAdapterFooter(int height){
        // The footer is created once, so its height stays at the first height passed in.
        if (footerView == null){
            footerView = new View(this);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);

            footerView.setLayoutParams(params);

            addAdapter = new AddViewAdapter(footerView);

        }


        // This check stops the footer from being added twice when the activity resumes again.
        if (helper.getAfterAdapterList().size() == 0){
            helper.addAfterAdapter(addAdapter);
        }
    }

    private void removeAdapterFooter(){
        // A non-null footerView means addAdapter exists, so it can be removed from the helper.
        if (helper.getAfterAdapterList().size() > 0 && footerView != null){
            helper.getAfterAdapterList().remove(addAdapter);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.attach(newBase));
    }
}
