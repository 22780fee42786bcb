/*
 * A vertical letter bar beside an indexed list. setmSourceDatas runs the data helper over the
 * entries in order: pinyin, then a tag from its first letter, then the sort, then, with
 * needRealIndex, the letters actually used. setNeedRealIndex and setSourceDatasAlreadySorted
 * therefore only take effect when called before it. A touch maps the finger's height to a letter,
 * shows it in the hint view and scrolls the layout manager to the first entry with that tag,
 * shifted by headerViewCount.
 */
package com.telvevia.cms.news.android.view.indexBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvevia.cms.news.android.R;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The letter bar beside an indexed list: touching a letter shows it in the hint view and scrolls
 * the list to the first entry of that letter. With a real index it shows only the letters the
 * entries have.
 */
public class IndexBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int pressBackground;
    private final IIndexBarDataHelper dataHelper = new PinyinDataHelper();
    /**
     * Starts as all 27 letters, A to Z and "#". setmSourceDatas replaces it only when
     * needRealIndex is set.
     */
    private List<String> indexDatas = new ArrayList<>(Arrays.asList(LETTERS));
    private boolean needRealIndex;
    private boolean sourceDatasAlreadySorted;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private List<? extends BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();
    private int headerViewCount;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndexBar);
        paint.setTextSize(a.getDimensionPixelSize(R.styleable.IndexBar_indexBarTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())));
        paint.setColor(a.getColor(R.styleable.IndexBar_indexBarTextColor, Color.BLACK));
        pressBackground = a.getColor(R.styleable.IndexBar_indexBarPressBackground, Color.TRANSPARENT);
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexDatas.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // A baseline that centers a letter in its cell. Ascent is negative, so subtracting half of
        // ascent plus descent moves the baseline below the cell's middle by about half the glyph
        // height.
        float baseline = itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < indexDatas.size(); i++) {
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, getPaddingTop() + itemHeight * i + baseline, paint);
        }
    }

    private float itemHeight() {
        // Each letter gets an equal share of the height inside the padding. For example, 540
        // pixels for 27 letters gives 20 each. The max with 1 avoids dividing by zero when the
        // list is empty.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) Math.max(indexDatas.size(), 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(pressBackground);
                if (!indexDatas.isEmpty()) {
                    // The finger's height becomes a cell index. With 20-pixel cells and no
                    // padding, y = 65 falls in cell 3, "D". Touches above or below the bar are
                    // clamped to the first or last letter.
                    int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                    press(indexDatas.get(Math.max(0, Math.min(index, indexDatas.size() - 1))));
                }
                return true;
            // Up, cancel and every other action clear the press background and hide the hint.
            // Returning true for all actions keeps the gesture's later events coming to this view.
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
    }

    private void press(String tag) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(VISIBLE);
            mPressedShowTextView.setText(tag);
        }
        if (mLayoutManager == null) {
            return;
        }
        // A linear scan for the first entry with the tag. A letter that no entry has shows the
        // hint but does not scroll.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                return;
            }
        }
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    public IndexBar setSourceDatasAlreadySorted(boolean sourceDatasAlreadySorted) {
        this.sourceDatasAlreadySorted = sourceDatasAlreadySorted;
        return this;
    }

    /** Gives each entry its pinyin and tag, sorts the list in place unless it is sorted already. */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        // convert has to run before fillInexTag, which reads the pinyin that convert writes.
        dataHelper.convert(mSourceDatas).fillInexTag(mSourceDatas);
        if (!sourceDatasAlreadySorted) {
            dataHelper.sortSourceDatas(mSourceDatas);
        }
        if (needRealIndex) {
            indexDatas = new ArrayList<>();
            dataHelper.getSortedIndexDatas(mSourceDatas, indexDatas);
        }
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    /** Pinyin through pinyin4j; entries outside A-Z go under "#", which sorts last. */
    private static class PinyinDataHelper implements IIndexBarDataHelper {
        @Override
        public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> sourceDatas) {
            for (BaseIndexPinyinBean bean : sourceDatas) {
                // Entries outside the index, or with no text, keep whatever pinyin and tag they
                // already had.
                if (!bean.isNeedToPinyin() || bean.getTarget() == null) {
                    continue;
                }
                StringBuilder pinyin = new StringBuilder();
                for (char c : bean.getTarget().toCharArray()) {
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
                    // Each Chinese character takes its first reading with the tone digit removed.
                    // Characters with no reading, such as Latin letters or digits, are kept as
                    // they are. The whole pinyin is then upper-cased in the US locale, so the tag
                    // check sees A to Z.
                    pinyin.append(readings != null && readings.length > 0
                            ? readings[0].replaceAll("\\d", "") : String.valueOf(c));
                }
                bean.setBaseIndexPinyin(pinyin.toString().toUpperCase(Locale.US));
            }
            return this;
        }

        @Override
        public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
            Collections.sort(sourceDatas, (a, b) -> {
                // Entries that need no pinyin sort first, because Boolean.compare puts false
                // before true. Two such entries compare equal, so the stable sort keeps their
                // order at the top.
                if (!a.isNeedToPinyin() || !b.isNeedToPinyin()) {
                    return Boolean.compare(a.isNeedToPinyin(), b.isNeedToPinyin());
                }
                boolean aOther = "#".equals(a.getBaseIndexTag());
                // Within the index, "#" entries go after all lettered ones. Otherwise entries are
                // ordered by pinyin string, with a null pinyin compared as the text "null".
                if (aOther != "#".equals(b.getBaseIndexTag())) {
                    return aOther ? 1 : -1;
                }
                return String.valueOf(a.getBaseIndexPinyin()).compareTo(String.valueOf(b.getBaseIndexPinyin()));
            });
            return this;
        }

        @Override
        public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> sourceDatas) {
            for (BaseIndexPinyinBean bean : sourceDatas) {
                String pinyin = bean.getBaseIndexPinyin();
                if (bean.isNeedToPinyin()) {
                    String first = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
                    // The tag is the first pinyin letter when it is A to Z, else "#". For example,
                    // "北京" becomes "BEIJING" with tag "B", while "3D" stays "3D" and gets "#". A
                    // missing or empty pinyin also gets "#".
                    bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
                }
            }
            return this;
        }

        @Override
        public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> targets) {
            for (BaseIndexPinyinBean bean : sourceDatas) {
                String tag = bean.getBaseIndexTag();
                // Letters are added in the entries' order, so they come out sorted only when the
                // entries are. Letters already added are skipped, and entries outside the index
                // add none.
                if (bean.isNeedToPinyin() && tag != null && !targets.contains(tag)) {
                    targets.add(tag);
                }
            }
            return this;
        }
    }
}
