/*
 * Builds an on-screen TV keyboard for entering search text. A six-column grid holds the letters
 * and digits, with clear and delete buttons beside it. Clicking a grid item appends its character
 * to the `input` buffer, shows the buffer in the search box and passes it to
 * `ContentView.suggestKeywords`. Clear and delete edit the same buffer and report the result the
 * same way. Every gain of focus calls `moveToHome` on the listener and records in `focusPosition`
 * where focus was, so `restoreFocus` can return to that spot later.
 */
package com.mobile.videonews.li.video.tv.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.act.ContentView;
import com.mobile.videonews.li.video.tv.adapter.SearchAdapter;
import com.mobile.videonews.li.video.tv.frame.widget.GridLayoutManagerTV;
import com.mobile.videonews.li.video.tv.frame.widget.RecyclerViewTV;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;
import com.mobile.videonews.li.video.util.AppUtils;

/**
 * TV搜索view，内部包含字符搜索键盘
 *
 */
public class TVSearchView extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * A grid position is used directly as an index here: 0–25 are the letters A–Z and 26–35 are
     * the digits. The adapter is filled in this same order, so reordering the array changes what
     * every grid cell types.
     */
    private static String[] CHARACTERS = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "0"};// 预置的关键字

    private View topView;

    private View searchTextLayout;
    private View searchHintIcon;
    private TextView searchText;
    private View clearDeleteLayout;

    private View clearButton;
    private TextView clearText;
    private ImageView clearIcon;
    private View deleteButton;
    private TextView deleteText;
    private ImageView deleteIcon;
    private RecyclerViewTV charRecycler;

    private StringBuffer input;// 用来拼接关键字
    /**
     * Holds a grid position (0 or more), -1 for the clear button or -2 for the delete button.
     * Before any focus event it is 0, the first grid cell.
     */
    private int focusPosition;// 标记当前获取焦点的view
    private SearchAdapter charAdapter;// 提供预置关键字集合

    private ContentView listener;

    public TVSearchView(Context context) {
        super(context);
        initViews();
        setupViews();
    }

    public TVSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setupViews();
    }

    public TVSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setupViews();
    }


    public void setSearchViewInterface(ContentView searchViewInterface) {
        this.listener = searchViewInterface;
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_tv_search, this);

        topView = findViewById(R.id.view_tv_search_top);

        searchTextLayout = findViewById(R.id.ll_search_text);
        searchHintIcon = findViewById(R.id.iv_search_text);
        charRecycler = (RecyclerViewTV) findViewById(R.id.rv_tv_search_view);
        searchText = (TextView) findViewById(R.id.tv_search_text);

        clearDeleteLayout = findViewById(R.id.ll_search_clear_delete);

        clearButton = findViewById(R.id.ll_search_clear);
        deleteButton = findViewById(R.id.ll_search_delete);
        clearIcon = (ImageView) findViewById(R.id.iv_search_view_clear);
        deleteIcon = (ImageView) findViewById(R.id.iv_search_delete);

        // Six columns split the 36 characters into six rows of six.
        charRecycler.setLayoutManager(new GridLayoutManagerTV(getContext(), 6));

        clearText = (TextView) findViewById(R.id.tv_search_view_clear);
        deleteText = (TextView) findViewById(R.id.tv_search_view_delete);
    }

    private void setupViews() {

        ScreenAdapter.getInstance().setScaledSize(searchTextLayout, 288, 58);
        ScreenAdapter.getInstance().setScaledSize(searchHintIcon, 34, 34);
        ScreenAdapter.getInstance().setScaledMargins(searchHintIcon, 24, 0, 0, 0);
        ScreenAdapter.getInstance().setScaledMargins(searchText, 15, 0, 24, 0);

        ScreenAdapter.getInstance().setScaledSize(topView, -1, 57);
        ScreenAdapter.getInstance().setScaledMargins(charRecycler, 0, 36, 0, 0);
        ScreenAdapter.getInstance().setScaledMargins(clearDeleteLayout, 0, 30, 0, 0);
        ScreenAdapter.getInstance().setScaledSize(clearButton, 130, 40);
        ScreenAdapter.getInstance().setScaledSize(deleteButton, 130, 40);
        ScreenAdapter.getInstance().setScaledMargins(deleteButton, 28, 0, 0, 0);
        ScreenAdapter.getInstance().setScaledSize(clearIcon, 15, 16);
        ScreenAdapter.getInstance().setScaledSize(deleteIcon, 22, 16);

        ScreenAdapter.getInstance().setScaledMargins(clearText, 10, 0, 0, 0);
        ScreenAdapter.getInstance().setScaledMargins(deleteText, 10, 0, 0, 0);


        ScreenAdapter.getInstance().setScaledTextSize(searchText, 16);
        ScreenAdapter.getInstance().setScaledTextSize(clearText, 16);
        ScreenAdapter.getInstance().setScaledTextSize(deleteText, 16);

        input = new StringBuffer();

        clearButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // The listener that fires when a grid cell is focused reports it to `listener` as well as
        // recording it.
        charAdapter = new SearchAdapter(getContext());

        charRecycler.setOnItemListener(new RecyclerViewTV.OnItemListener() {
            @Override
            public void onItemPreSelected(RecyclerViewTV parent, View itemView, int position) {
                // Runs for the cell that is losing selection: it removes the focus background and
                // restores the normal text colour.
                TextView textView = (TextView) itemView.findViewById(R.id.tv_item_view_search);
                textView.setTextColor(AppUtils.getColor(R.color.default_white));
                textView.setBackgroundResource(R.color.transparent);

                // Positions 26 and above are the digits and get their own colour. For example,
                // position 26 holds "1".
                if (position >= 26) {
                    textView.setTextColor(Color.parseColor("#C1C1C1"));
                } else {
                    textView.setTextColor(Color.parseColor("#FAFAFA"));
                }

            }

            @Override
            public void onItemSelected(RecyclerViewTV parent, View itemView, int position) {
                // Records the cell so that `restoreFocus` can return to it.
                focusPosition = position;
                TextView textView = (TextView) itemView.findViewById(R.id.tv_item_view_search);
                textView.setTextColor(AppUtils.getColor(R.color.default_black));
                textView.setBackgroundResource(R.drawable.search_char_focus);
                if (listener != null) {
                    listener.moveToHome();
                }
            }

            @Override
            public void onReviseFocusFollow(RecyclerViewTV parent, View itemView, int position) {

            }
        });

        charRecycler.setOnItemClickListener(new RecyclerViewTV.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewTV parent, View itemView, int position) {
                // Position 2, for example, appends "C". The display then switches from the hint
                // style (icon shown, margin 15, size 16) to the typed style (icon hidden, margin
                // 30, size 28, yellow text).
                input.append(CHARACTERS[position]);
                searchHintIcon.setVisibility(GONE);
                searchText.setText(input);
                searchText.setTextColor(Color.parseColor("#ffe100"));
                ScreenAdapter.getInstance().setScaledMargins(searchText, 30, 0, 24, 0);
                ScreenAdapter.getInstance().setScaledTextSize(searchText, 28);
                if (listener != null) {
                    // The whole buffer is sent after each character, so for "AB" the listener
                    // receives "AB", not just "B".
                    listener.suggestKeywords(input.toString());
                }
            }
        });

        charRecycler.setOnLoadMoreComplete();
        // The adapter is filled in `CHARACTERS` order, which keeps adapter positions aligned with
        // the indexes used in the click handler.
        for (int i = 0; i < CHARACTERS.length; i++) {
            charAdapter.addItem(CHARACTERS[i]);
        }
        charRecycler.setAdapter(charAdapter);
        charRecycler.setIsdispatch(false);

        clearButton.setOnFocusChangeListener(this);
        deleteButton.setOnFocusChangeListener(this);

        // The grid takes the initial focus, so keyboard navigation starts on the keys.
        charRecycler.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search_clear:
                // Clear empties the whole buffer and reports "" to the listener. The check below
                // then restores the hint text and its style.
                input.delete(0, input.length());
                if (listener != null) {
                    listener.suggestKeywords("");
                }
                if (TextUtils.isEmpty(input)) {
                    searchText.setText("首字母、全拼搜索");
                    searchHintIcon.setVisibility(VISIBLE);
                    ScreenAdapter.getInstance().setScaledMargins(searchText, 15, 0, 24, 0);
                    searchText.setTextColor(Color.parseColor("#C1C1C1"));
                    ScreenAdapter.getInstance().setScaledTextSize(searchText, 16);
                } else {
                    searchText.setText(input);
                    ScreenAdapter.getInstance().setScaledMargins(searchText, 30, 0, 24, 0);
                    searchHintIcon.setVisibility(GONE);
                    searchText.setTextColor(Color.parseColor("#ffe100"));
                    ScreenAdapter.getInstance().setScaledTextSize(searchText, 28);
                }
                break;
            case R.id.ll_search_delete:
                // Delete on an empty buffer returns early: the listener is not called and the
                // display is left as it is.
                if (input.length() == 0) {
                    return;
                }
                // Removes only the last character. For example, "AB" becomes "A" and the listener
                // receives "A". When the buffer reaches "", the hint text and icon come back.
                input.delete(input.length() - 1, input.length());
                if (listener != null) {
                    listener.suggestKeywords(input.toString());
                }
                if (TextUtils.isEmpty(input)) {
                    searchText.setText("首字母、全拼搜索");
                    ScreenAdapter.getInstance().setScaledMargins(searchText, 15, 0, 24, 0);
                    searchHintIcon.setVisibility(VISIBLE);
                    searchText.setTextColor(Color.parseColor("#C1C1C1"));
                    ScreenAdapter.getInstance().setScaledTextSize(searchText, 16);
                } else {
                    searchText.setText(input);
                    searchHintIcon.setVisibility(GONE);
                    ScreenAdapter.getInstance().setScaledMargins(searchText, 30, 0, 24, 0);
                    searchText.setTextColor(Color.parseColor("#ffe100"));
                    ScreenAdapter.getInstance().setScaledTextSize(searchText, 28);
                }
                break;
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.ll_search_clear:
                if (hasFocus) {
                    // -1 marks the clear button for `restoreFocus`. The button's focused look is
                    // also swapped in here, because its icon and text are separate views.
                    focusPosition = -1;
                    clearIcon.setImageResource(R.drawable.search_clear_focus);
                    clearButton.setBackgroundResource(R.drawable.bg_search_conner);
                    clearText.setTextColor(Color.parseColor("#333333"));
                    if (listener != null) {
                        listener.moveToHome();
                    }
                } else {
                    clearIcon.setImageResource(R.drawable.search_clear);
                    clearButton.setBackgroundResource(R.drawable.clear_delete_bg);
                    clearText.setTextColor(Color.parseColor("#fafafa"));
                }
                break;
            case R.id.ll_search_delete:
                if (hasFocus) {
                    // -2 marks the delete button, and the same focused and unfocused styling is
                    // applied to it as to the clear button.
                    focusPosition = -2;
                    deleteIcon.setImageResource(R.drawable.search_delete_focus);
                    deleteButton.setBackgroundResource(R.drawable.bg_search_conner);
                    deleteText.setTextColor(Color.parseColor("#333333"));
                    if (listener != null) {
                        listener.moveToHome();
                    }
                } else {
                    deleteIcon.setImageResource(R.drawable.search_delete);
                    deleteButton.setBackgroundResource(R.drawable.clear_delete_bg);
                    deleteText.setTextColor(Color.parseColor("#fafafa"));
                }
                break;
        }
    }

    /**
     * Sends focus back to the view recorded in `focusPosition`. -1 and -2 select the buttons, and
     * -3 takes no action. Any other value is a grid position, which the layout manager may not
     * have laid out; in that case `findViewByPosition` returns null and focus is left unchanged.
     */
    public void restoreFocus() {
        if (focusPosition == -1) {
            clearButton.requestFocus();
        } else if (focusPosition == -2) {
            deleteButton.requestFocus();
        } else if (focusPosition == -3) {
        } else {
            View child = charRecycler.getLayoutManager().findViewByPosition(focusPosition);
            if (child != null) {
                child.requestFocus();
            }
        }
    }
}
