package com.mobile.videonews.li.video.tv.frame.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

/**
 * RecyclerView for key navigation. Each attached item gets a focus and a click listener: the item
 * losing focus is reported as pre-selected, the item gaining it as selected, a click (OK) as an
 * item click, and when scrolling stops the focused item is reported again (revise focus follow)
 * so a focus frame can follow it. Item roots must be focusable.
 */
public class RecyclerViewTV extends RecyclerView {

    public interface OnItemListener {
        void onItemPreSelected(RecyclerViewTV parent, View itemView, int position);

        void onItemSelected(RecyclerViewTV parent, View itemView, int position);

        void onReviseFocusFollow(RecyclerViewTV parent, View itemView, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerViewTV parent, View itemView, int position);
    }

    private OnItemListener itemListener;
    private OnItemClickListener itemClickListener;
    private boolean selectedItemCentered;
    private boolean dispatch = true;

    private final OnFocusChangeListener childFocusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View itemView, boolean hasFocus) {
            if (itemListener == null) {
                return;
            }
            int position = getChildLayoutPosition(itemView);
            if (hasFocus) {
                itemListener.onItemSelected(RecyclerViewTV.this, itemView, position);
            } else {
                itemListener.onItemPreSelected(RecyclerViewTV.this, itemView, position);
            }
        }
    };

    private final OnClickListener childClickListener = new OnClickListener() {
        @Override
        public void onClick(View itemView) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(RecyclerViewTV.this, itemView, getChildLayoutPosition(itemView));
            }
        }
    };

    public RecyclerViewTV(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * The focused item is drawn last, so its scaled card lies over its neighbours.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int focused = indexOfChild(getFocusedChild());
        if (focused < 0 || i < focused) {
            return i;
        }
        return i == childCount - 1 ? focused : i + 1;
    }

    public void setOnItemListener(OnItemListener listener) {
        itemListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * When true, the list scrolls each newly focused item to its middle.
     */
    public void setSelectedItemAtCentered(boolean centered) {
        selectedItemCentered = centered;
    }

    /**
     * When true (the default), an arrow key along the scroll direction that would take focus out
     * of the list is swallowed, so focus stays on the end item. False leaves such keys to the
     * normal focus search, for lists that focus leaves that way.
     */
    public void setIsdispatch(boolean dispatch) {
        this.dispatch = dispatch;
    }

    /**
     * Tells the list that a page of items has arrived: once they are laid out, the focused item is
     * reported again through onReviseFocusFollow.
     */
    public void setOnLoadMoreComplete() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                reviseFocusFollow();
            }
        });
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        child.setOnFocusChangeListener(childFocusListener);
        child.setOnClickListener(childClickListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            reviseFocusFollow();
        }
    }

    private void reviseFocusFollow() {
        View focused = getFocusedChild();
        if (itemListener != null && focused != null) {
            itemListener.onReviseFocusFollow(this, focused, getChildLayoutPosition(focused));
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        LayoutManager layout = getLayoutManager();
        if (selectedItemCentered && layout != null) {
            int dx = 0;
            int dy = 0;
            if (layout.canScrollHorizontally()) {
                dx = child.getLeft() + child.getWidth() / 2
                        - (getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2);
            }
            if (layout.canScrollVertically()) {
                dy = child.getTop() + child.getHeight() / 2
                        - (getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2);
            }
            smoothScrollBy(dx, dy);
        }
    }

    /**
     * An item's own next-focus-down id (a home card's tab) comes before the search among the
     * items, which would otherwise find the card below a card that spans both rows.
     */
    @Override
    public View focusSearch(View focused, int direction) {
        View next = direction == FOCUS_DOWN ? getRootView().findViewById(focused.getNextFocusDownId()) : null;
        return next != null && next.isFocusable() ? next : super.focusSearch(focused, direction);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (dispatch && event.getAction() == KeyEvent.ACTION_DOWN && getLayoutManager() != null) {
            int direction = scrollDirection(event.getKeyCode());
            View focused = findFocus();
            if (direction != 0 && focused != null && !isInList(focusSearch(focused, direction))) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The focus direction of an arrow key along the list's scroll direction, or 0.
     */
    private int scrollDirection(int keyCode) {
        LayoutManager layout = getLayoutManager();
        if (layout.canScrollHorizontally()) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                return FOCUS_LEFT;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                return FOCUS_RIGHT;
            }
        }
        if (layout.canScrollVertically()) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                return FOCUS_UP;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                return FOCUS_DOWN;
            }
        }
        return 0;
    }

    private boolean isInList(View view) {
        ViewParent parent = view == null ? null : view.getParent();
        while (parent != null && parent != this) {
            parent = parent.getParent();
        }
        return parent == this;
    }

}
