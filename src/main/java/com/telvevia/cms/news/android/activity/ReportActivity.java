/*
 * Shows the report reasons held in stored preferences, lets the user pick one and hands the choice
 * back to the activity that opened this screen. The submit button starts inactive. Tapping a row
 * marks it in the adapter, keeps that Report and makes the button active. Submitting puts the
 * incoming comment id and the chosen reason's id into the result with code RESULT and then closes.
 * The back button closes with no result.
 */
package com.telvevia.cms.news.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.adapter.ReportAdapter;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.model.Report;
import com.telvevia.cms.news.android.utils.MySpUtils;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.List;

import spa.lyh.cn.lib_utils.translucent.BarUtils;

/**
 * 举报页面
 */
public class ReportActivity extends BlackFontActivity {

    /**
     * Result code the caller checks for; leaving through back gives a different code, so no report
     * is sent.
     */
    public static final int RESULT = 100;
    private RelativeLayout back;
    private TextView title;
    private RecyclerView recy;
    private ReportAdapter adapter;
    private List<Report> list;
    private TextView btn_submit;
    /**
     * Id of the comment being reported, read from the "commId" extra (0 when absent) and passed
     * back unchanged.
     */
    private long commId;
    /**
     * Null until a row is tapped; a later tap replaces it.
     */
    private Report report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        initView();
    }

    private void initView() {
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        back = findViewById(R.id.rl_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = findViewById(R.id.title);
        title.setText(R.string.report);

        commId = getIntent().getLongExtra("commId", 0);
        // The same list backs the adapter, so click position i always maps to list.get(i).
        list = MySpUtils.getReportList(this);
        recy = findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportAdapter(list);
        recy.setAdapter(adapter);

        btn_submit = findViewById(R.id.btn_submit);
        // Unselected and unclickable so nothing can be submitted before a reason is chosen.
        btn_submit.setSelected(false);
        btn_submit.setClickable(false);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guard so a click that arrives before any selection does nothing.
                if (report != null) {
                    Intent intent = new Intent();
                    intent.putExtra("commId", commId);
                    intent.putExtra("commReportId", report.getCommReportId());
                    setResult(RESULT, intent);
                    finish();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<Report>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<Report, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Marks row i as chosen in the adapter before the choice is kept.
                adapter.setSelect(i);
                report = list.get(i);
                btn_submit.setSelected(true);
                btn_submit.setClickable(true);
            }
        });
    }
}
