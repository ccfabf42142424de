/*
 * Holds a single WalletBarView inside a FrameLayout so the home page's Tangram cell machinery can
 * place it. The three lifecycle callbacks are passed straight through to that bar. On construction
 * the bar fills the container and gets 6dp margins on every side. The container takes a resource
 * background and a fixed size of screen width by 68dp.
 */
package com.dalveren.app.ui.home.native_home.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.ui.home.native_home.view.WalletBarView;
import com.dalveren.leego.dataparser.concrete.Style;
import com.dalveren.leego.structure.BaseCell;
import com.dalveren.leego.structure.view.ITangramViewLifeCycle;
import com.dalveren.leego.util.TangramViewMetrics;

public class WalletBarViewContainer extends FrameLayout implements ITangramViewLifeCycle {

	private static final String TAG = "WalletBarViewContainer";

	private WalletBarView walletBarView;

	public WalletBarViewContainer(@NonNull Context context) {
		super(context);
		init();
	}

	public WalletBarViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WalletBarViewContainer(
		@NonNull Context context,
		@Nullable AttributeSet attrs,
		int defStyleAttr
	) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Every constructor calls this. applyMargins must run after addView, because before that the
	 * bar has no FrameLayout.LayoutParams and the margin step does nothing.
	 */
	private void init() {
		walletBarView = new WalletBarView(getContext());
		addView(walletBarView, new LayoutParams(LayoutParams.MATCH_PARENT,
			LayoutParams.MATCH_PARENT));
		walletBarView.applyMargins();
		ViewCompat.setBackground(this,
			ResourcesCompat.getDrawable(getResources(), ResourceIds.walletBarBackground, null));
        // The container sets its own size here, so it is the full screen width and 68dp high
        // regardless of the attributes passed to the constructor.
        setLayoutParams(
				new LayoutParams(
						TangramViewMetrics.screenWidth(),
						Style.dp2px(68)
				)
        );
	    }

	private void init1() {
		MaterialCardView cardContainer = (MaterialCardView) LayoutInflater.from(getContext())
			.inflate(LayoutIds.walletBarCardLayout, this,
				false);
		addView(cardContainer,
			new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		walletBarView = new WalletBarView(getContext());
		cardContainer.addView(walletBarView, new LayoutParams(LayoutParams.MATCH_PARENT,
			LayoutParams.MATCH_PARENT));
		setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT,
			LayoutParams.MATCH_PARENT));
	}

	/**
	 * Triggered after create view.
	 * 视图构造完成后调用
	 *
	 * @param cell cell for the view
	 */
	@Override
	public void cellInited(BaseCell cell) {
		walletBarView.cellInited(cell);
	}


	/**
	 * Triggered after bind data with view.
	 * 视图与数据绑定后调用
	 *
	 * @param cell data for the view
	 */
	@Override
	public void postBindView(BaseCell cell) {
		walletBarView.postBindView(cell);
	}

	@Override
	public void postUnBindView(BaseCell cell) {
		// The bar releases its presenter here and removes its tab-visibility handler from this
		// cell's bus.
		walletBarView.postUnBindView(cell);
	}
}
