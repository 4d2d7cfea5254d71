/*
 * Shows a TV exit screen with a logout button, a see-again button and a single horizontal row of
 * recommended video cards. The cards come from the launching intent's "hotList" extra, or from
 * HomePresenter when that list is empty, whose onHotRecomLoaded callback fills the adapter.
 * Choosing a card opens DetailActivity with the card's content id and closes this screen. A
 * RecyclerViewBridge draws a 1.1x scaled border on the selected card, and lastFocusView carries
 * the previous card between selection callbacks so it can be animated away. releaseResources calls
 * ActivityStack.finishAll and drops cached data keyed by each category id.
 */
package com.mobile.videonews.li.video.tv.act;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.videonews.li.sdk.act.BaseActivity;
import com.mobile.videonews.li.sdk.activity.ActivityStack;
import com.mobile.videonews.li.video.net.http.protocol.common.CategoryInfo;
import com.mobile.videonews.li.video.net.http.protocol.home.HotRecomProtocol;
import com.mobile.videonews.li.video.store.ProtocolCache;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.act.presenter.HomePresenter;
import com.mobile.videonews.li.video.tv.adapter.CardAdapter;
import com.mobile.videonews.li.video.tv.frame.bridge.RecyclerViewBridge;
import com.mobile.videonews.li.video.tv.frame.widget.GridLayoutManagerTV;
import com.mobile.videonews.li.video.tv.frame.widget.MainUpView;
import com.mobile.videonews.li.video.tv.frame.widget.RecyclerViewTV;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;
import com.mobile.videonews.li.video.tv.model.TabInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click, focus-change, presenter and item-selection listener, so the
 * overridden callbacks below are what those components invoke.
 */
public class LoginOutActivity extends BaseActivity implements View.OnClickListener,
		View.OnFocusChangeListener, HomePresenter.HotRecomListener, RecyclerViewTV.OnItemListener {

	private RecyclerViewTV recyclerView;
	private CardAdapter adapter;
	private MainUpView mainUpView;
	private RecyclerViewBridge effectBridge;
	/**
	 * Frame of the most recently selected card; it stays null until the first selection and is
	 * then handed to setUnFocusView on the next one.
	 */
	private View lastFocusView;

	private Button logoutButton;
	private Button seeAgainButton;
	private LinearLayout dividerLayout;
	private ImageView dividerLine;
	private TextView dividerText;

	private HomePresenter presenter;
	/**
	 * The item click casts every entry to TabInfo, so a list passed in through the intent must
	 * hold TabInfo objects as well.
	 */
	private List<Object> hotList = new ArrayList<Object>();
	/**
	 * Used only by releaseResources, to build the cache keys it removes.
	 */
	private List<CategoryInfo> categoryList = new ArrayList<CategoryInfo>();

	@Override
	public void readIntent(Intent intent) {
		// Either extra may be absent. A missing card list keeps the empty one, so the cards are
		// loaded; a missing category list leaves the field null, which releaseResources guards.
		if (intent.hasExtra("hotList")) {
			hotList = (List<Object>) intent.getSerializableExtra("hotList");
		}
		categoryList = (List<CategoryInfo>) intent.getSerializableExtra("CategoryInfo");
	}

	@Override
	public void onDataReset() {

	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_logout);
		recyclerView = (RecyclerViewTV) findViewById(R.id.logout_recyclerview);
		mainUpView = (MainUpView) findViewById(R.id.logout_mainUpView);

		logoutButton = (Button) findViewById(R.id.btn_logout);
		logoutButton.setOnClickListener(this);
		seeAgainButton = (Button) findViewById(R.id.btn_see_again);
		seeAgainButton.setOnClickListener(this);
		dividerLayout = (LinearLayout) findViewById(R.id.div_linear);
		dividerLine = (ImageView) findViewById(R.id.div_line);
		dividerText = (TextView) findViewById(R.id.div_text);

		// initRecyclerView may call presenter.loadHotRecom, so the presenter has to exist before
		// initData runs.
		presenter = new HomePresenter(this);
		presenter.setListener(this);
		// Runs after the findViewById calls because it resizes and repositions those views.
		initViewLayout();

	}

	@Override
	public void initData() {
		initRecyclerView();
		initEffectBridge();
		bindFocusListeners();
	}

	@Override
	public void onPlayerStart() {

	}

	@Override
	public void onPlayerPause() {

	}

	@Override
	public void onPlayerRelease() {

	}

	@Override
	public void onLoadStart() {

	}

	@Override
	public void onRetry2() {

	}

	@Override
	public void onNetError() {

	}

	@Override
	public void releaseResources() {
		// The cache cleanup below is skipped when no category list arrived.
		ActivityStack.finishAll();

		if (categoryList != null) {
			for (CategoryInfo info : categoryList) {
				ProtocolCache.removeCache("FRAG_DATA" + info.getCategoryId());
			}
		}

	}

	/**
	 * 初始化RecyclerView
	 */
	private void initRecyclerView() {
		// A span count of 1 with orientation 0 (horizontal) lays the cards out as a single row.
		GridLayoutManagerTV manager = new GridLayoutManagerTV(LoginOutActivity.this, 1);
		// 水平方向
		manager.setOrientation(0);
		recyclerView.setLayoutManager(manager);
		recyclerView.setFocusable(false);
		adapter = new CardAdapter(LoginOutActivity.this);
		// With an empty list, the adapter is attached with no data and is filled later in
		// onHotRecomLoaded.
		if (hotList.size() == 0) {
			presenter.loadHotRecom();
		} else {

			adapter.setData(hotList);
		}
		recyclerView.setAdapter(adapter);

		recyclerView.setSelectedItemAtCentered(true);
		recyclerView.setOnItemListener(this);
		recyclerView.setOnItemClickListener(new RecyclerViewTV.OnItemClickListener() {
			@Override
			public void onItemClick(RecyclerViewTV parent, View itemView, int position) {
				// The clicked position indexes the adapter's own list, which is the list
				// onHotRecomLoaded refreshes.
				TabInfo tabInfo = (TabInfo) adapter.getData().get(position);
				Intent intent = new Intent(LoginOutActivity.this, DetailActivity.class);
				intent.putExtra("contId", tabInfo.getListContent().getContId());
				startActivity(intent);
				// Finishing here takes this screen off the back stack once the detail page is
				// open.
				finish();
			}
		});
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
					RecyclerView.State state) {
				int position = parent.getChildAdapterPosition(view);
				// Only cards after the first get a left gap of 30 scaled units, so the first card
				// lines up with the list's own margin.
				if (position > 0) {
					outRect.left = (int) ScreenAdapter.getInstance().scaleHeight(30);
				}
			}
		});

	}

	/**
	 * 初始化边框效果
	 */
	private void initEffectBridge() {
		effectBridge = new RecyclerViewBridge();
		mainUpView.setEffectBridge(effectBridge);
		// 设置边框
		effectBridge.setUpRectResource(R.drawable.border_color);
		// The border is pushed 2 scaled units at the top and -1 at the bottom, with no horizontal
		// offset.
		RectF rectF = new RectF(0, ScreenAdapter.getInstance().scaleHeight(2), 0, ScreenAdapter
				.getInstance().scaleHeight(-1));
		// 边框偏移设置
		effectBridge.setDrawUpRectPadding(rectF);
	}

	/**
	 * 设置布局大小
	 */
	private void initViewLayout() {

		// Sizes are in design units that ScreenAdapter scales to the screen: both buttons are 192
		// by 56 with 24-unit text.
		ScreenAdapter.getInstance().setScaledSize(logoutButton, 192, 56);
		ScreenAdapter.getInstance().setScaledTextSize(logoutButton, 24);
		ScreenAdapter.getInstance().setScaledSize(seeAgainButton, 192, 56);

		ScreenAdapter.getInstance().setScaledSize(dividerLine, 728, 1);

		// The logout button sits 426 left and 220 down, and the see-again button 40 to its right.
		ScreenAdapter.getInstance().setScaledMargins(logoutButton, 426, 220, 0, 0);
		ScreenAdapter.getInstance().setScaledMargins(seeAgainButton, 40, 0, 0, 0);
        ScreenAdapter.getInstance().setScaledTextSize(seeAgainButton, 24);
		ScreenAdapter.getInstance().setScaledTextSize(dividerText, 20);
		ScreenAdapter.getInstance().setScaledMargins(dividerLayout, 166, 108, 0, 0);
		ScreenAdapter.getInstance().setScaledMargins(dividerLine, 30, 0, 0, 0);
		ScreenAdapter.getInstance().setScaledMargins(recyclerView, 166, 30, 0, 0);
	}

	/**
	 * 焦点监听
	 */
	private void bindFocusListeners() {
		// 监听全局焦点改变
		recyclerView.getViewTreeObserver().addOnGlobalFocusChangeListener(
				new ViewTreeObserver.OnGlobalFocusChangeListener() {
					@Override
					public void onGlobalFocusChanged(View oldFocus, View newFocus) {
						if (newFocus instanceof Button) {
							effectBridge.setVisibleWidget(true);
						} else {
							// 隐藏边框
							effectBridge.setVisibleWidget(false);
						}
					}
				});

		logoutButton.setOnFocusChangeListener(this);
		seeAgainButton.setOnFocusChangeListener(this);
	}

	@Override
	public void onItemPreSelected(RecyclerViewTV parent, final View itemView, int position) {
		// The previous card's frame is animated out, and only when that animation ends is the
		// card_border inside the view passed to this callback hidden.
		effectBridge.setUnFocusView(lastFocusView, new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				itemView.findViewById(R.id.card_border).setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onItemSelected(RecyclerViewTV parent, View itemView, int position) {
		View frameLayout = itemView.findViewById(R.id.card_framelayout);
		View border = itemView.findViewById(R.id.card_border);
		// The border lookup is null-checked here, unlike in onReviseFocusFollow.
		if (border != null) {
			border.setVisibility(View.VISIBLE);
		}
		effectBridge.setFocusView(parent, frameLayout, 1.1f,false);
		// Remembered so that the next onItemPreSelected can unfocus this frame.
		lastFocusView = frameLayout;
	}

	@Override
	public void onReviseFocusFollow(RecyclerViewTV parent, View itemView, int position) {
		View frameLayout = itemView.findViewById(R.id.card_framelayout);
		itemView.findViewById(R.id.card_border).setVisibility(View.VISIBLE);
		// Repeats the selection highlight at the same 1.1 scale, so the border follows the item
		// when focus is corrected.
		effectBridge.setFocusView(parent, frameLayout, 1.1f,false);
		lastFocusView = frameLayout;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_logout:
			// 退出登录
            ActivityStack.finishAll();

			break;
			
		case R.id.btn_see_again:
			//继续观看
			finish();
			
			break;
		
		default:
			break;
		}
	}

	@Override
	public void onHotRecomLoaded(HotRecomProtocol protocol) {

		// Each entry is wrapped in a TabInfo of card type 0 and appended to whatever hotList already
		// holds.
		for (int j = 0; j < protocol.getContList().size(); j++) {
			TabInfo tinfo = new TabInfo();
			tinfo.setTitle(protocol.getContList().get(j).getName());
			tinfo.setCardType(0);
			tinfo.setListContent(protocol.getContList().get(j));
			hotList.add(tinfo);
		}
		// When the presenter returns no entries and nothing came through the intent, the row is
		// hidden instead of being left empty.
		if (hotList.size() != 0) {
			adapter.refreshData(hotList);
			// Called after refreshData so that the RecyclerView redraws against the replaced data.
			adapter.notifyDataSetChanged();
		} else {
			recyclerView.setVisibility(View.GONE);
		}

	}
	
	

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		
		switch (v.getId()) {
		case R.id.btn_logout:
			// Each button's text switches to btn_text while it has focus and back to
			// btn_text_normal when it loses focus.
			logoutButton.setTextColor(getResources().getColor(hasFocus ? R.color.btn_text : R.color.btn_text_normal));
			
			break;
			
		case R.id.btn_see_again:
			seeAgainButton.setTextColor(getResources().getColor(hasFocus ? R.color.btn_text : R.color.btn_text_normal));
			
			break;
		default:
			break;
		}
		

	}

}
