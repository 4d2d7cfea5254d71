// Stand-in for the PagerSlidingTabStrip fork the home screen uses (a tab strip bound to a ViewPager):
// a row of focusable TextView tabs built from the adapter's page titles, with dividers between the tabs
// and an indicator under the current page's tab. Only the members MainActivity calls, under the names
// their use there shows (setViewPager and notifyDataSetChanged as in the library itself).
package com.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends HorizontalScrollView {
    private static final int TAB_PADDING = 24;
    private static final int INDICATOR_HEIGHT = 8;
    private static final int DIVIDER_WIDTH = 1;
    private static final int DIVIDER_PADDING = 12;

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int tabTag;
    private int indicatorColor = 0xFF666666;
    private int dividerColor = 0x1A000000;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Binds the strip to the pager and builds its tabs; every tab carries tabTag as its tag.
     */
    public void setViewPager(ViewPager pager, int tabTag) {
        this.pager = pager;
        this.tabTag = tabTag;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager adapter's titles.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        invalidate();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setPadding(TAB_PADDING, 0, TAB_PADDING, 0);
        tab.setId(View.generateViewId());
        tab.setTag(tabTag);
        tab.setFocusable(true);
        tab.setDefaultFocusHighlightEnabled(false);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
            }
        });
        tab.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pager.setCurrentItem(position);
                }
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The view id of the tab at position.
     */
    public int getTabId(int position) {
        return tabsContainer.getChildAt(position).getId();
    }

    /**
     * Moves the focus to the tab at position, which selects its page.
     */
    public void focusTab(int position) {
        tabsContainer.getChildAt(position).requestFocus();
    }

    /**
     * Whether the tab at position has the focus.
     */
    public boolean isTabFocused(int position) {
        return tabsContainer.getChildAt(position).isFocused();
    }

    /**
     * Whether the tab at position is the current page's tab.
     */
    public boolean isCurrentTab(int position) {
        return pager.getCurrentItem() == position;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (pager == null || count == 0) {
            return;
        }
        int height = getHeight();
        paint.setColor(dividerColor);
        for (int i = 0; i < count - 1; i++) {
            int right = tabsContainer.getChildAt(i).getRight();
            canvas.drawRect(right, DIVIDER_PADDING, right + DIVIDER_WIDTH, height - DIVIDER_PADDING, paint);
        }
        View current = tabsContainer.getChildAt(pager.getCurrentItem());
        if (current != null) {
            paint.setColor(indicatorColor);
            canvas.drawRect(current.getLeft(), height - INDICATOR_HEIGHT, current.getRight(), height, paint);
        }
    }
}
