/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout2 (com.flyco.tablayout), which no served
 * repository holds: a horizontal row of tab titles kept in step with a ViewPager2, with only the
 * members the app calls.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import tablayout.OnTabSelectListener;

public class SlidingTabLayout2 extends HorizontalScrollView {
    /**
     * Fixed colours here, and the layout's XML attributes only reach the scroll view, whereas
     * FlycoTabLayout takes its text colours and indicator from its tl_ attributes and draws a
     * sliding indicator, which this stub never draws.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#FF1E5AA8");
    private static final int UNSELECTED_COLOR = Color.parseColor("#FF666666");

    private final LinearLayout tabsContainer;
    private ViewPager2 viewPager;
    private OnTabSelectListener listener;
    private int currentTab;

    public SlidingTabLayout2(Context context) {
        this(context, null);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** One tab per title; a tab tap and a page change select the same index. */
    public void setViewPager(ViewPager2 vp, List<String> titles) {
        if (vp == null || titles == null || titles.isEmpty()) {
            throw new IllegalStateException("ViewPager2 or titles can not be empty");
        }
        viewPager = vp;
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics());
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(vp.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        select(position);
        if (viewPager != null) viewPager.setCurrentItem(position);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TextView getTitleView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        setCurrentTab(position);
        if (listener != null) listener.onTabSelect(position);
    }

    private void select(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setSelected(i == position);
        }
    }
}
