/*
 * Horizontal wallet bar laid out from left to right as a QR icon, a 1dp divider, a wallet row, a
 * second 1dp line and a coin row. An injected WalletBarPresenter pushes text, images and click
 * URLs into it through the setter methods. Construction builds and styles the children and
 * attaches the presenter. postBindView hands the Tangram cell to the presenter, records a wallet
 * impression and subscribes to home-tab visibility events, and postUnBindView undoes the presenter
 * and subscription steps. Each row reports its grey-text line count back here so both rows can be
 * given the same minimum height.
 */
package com.dalveren.app.ui.home.native_home.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.core.view.ViewCompat;

import com.dalveren.app.ui.home.native_home.HomeActivityHolder;
import com.dalveren.app.ui.home.native_home.cell.SimpleImgView;
import com.dalveren.app.ui.home.native_home.comps.ComponentBinder;
import com.dalveren.app.ui.home.native_home.tracker.WalletTracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.leego.dataparser.concrete.Style;
import com.dalveren.leego.eventbus.BusSupport;
import com.dalveren.leego.eventbus.Event;
import com.dalveren.leego.eventbus.EventHandlerWrapper;
import com.dalveren.leego.structure.BaseCell;
import com.dalveren.leego.structure.view.ITangramViewLifeCycle;
import com.dalveren.leego.util.ImageUtils;

import org.json.JSONObject;

public class WalletBarView extends LinearLayout implements ITangramViewLifeCycle {

	/**
	 * The home component fills this during initViews, and it must be set before presenter.attach
	 * runs.
	 */
	public WalletBarPresenter presenter;
	public WalletRowView walletRow;
	public WalletRowView coinRow;
	public SimpleImgView qrImage;
	public View divider;
	/**
	 * These hold the last grey-text line count reported by each row, and updateLineCount compares
	 * them.
	 */
	public int walletLines = 1;
	public int coinLines = 1;
	public BaseCell cell;
	/**
	 * Dispatches bus events named onHomeTabVisibilityChanged to the method of the same name on
	 * this view. It is registered on each bound cell's bus in postBindView.
	 */
	public EventHandlerWrapper tabVisibilityHandler = BusSupport.wrapEventHandler("onHomeTabVisibilityChanged", null, this, "onHomeTabVisibilityChanged");

	public WalletBarView(Context context) {
		super(context);
		initViews();
	}

	/**
	 * The layout params are cast to LinearLayout.LayoutParams, so the view must already have been
	 * added to this bar. The result is a 1dp-wide grey line inset 14dp at the left, top and
	 * bottom.
	 */
	private void setDividerStyle(final View dividerView) {
		int dividerWidth = Style.dp2px(1);
		ViewGroup.LayoutParams rawLayoutParams = dividerView.getLayoutParams();
		LayoutParams layoutParams = (LayoutParams) rawLayoutParams;
		layoutParams.width = dividerWidth;
		dividerView.setBackgroundColor(Color.parseColor("#ebebeb"));
		int dividerMargin = Style.dp2px(14);
		layoutParams.setMargins(dividerMargin, dividerMargin, 0, dividerMargin);
		dividerView.setLayoutParams(layoutParams);
	}

	public void setContentVisible(boolean visible) {
		LayoutParams layoutParams = (LayoutParams) walletRow.getLayoutParams();
		// Hiding removes the QR icon, the divider and the wallet row's left margin, so the wallet
		// row then starts at the bar's padding edge.
		if (!visible) {
			qrImage.setVisibility(GONE);
			divider.setVisibility(GONE);
			layoutParams.setMargins(0, 0, 0, 0);
		} else {
			qrImage.setVisibility(VISIBLE);
			divider.setVisibility(VISIBLE);
			layoutParams.setMargins(Style.dp2px(14), 0, 0, 0);
		}
		walletRow.setLayoutParams(layoutParams);
	}

	public final void initViews() {
		// Injection has to come first because it sets presenter, which the next line uses.
		HomeActivityHolder.INSTANCE.getHomeComponent().injectWalletBar(this);

		presenter.attach(this);

		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		// QR ImageView
		qrImage = new SimpleImgView(getContext());
		walletRow = new WalletRowView(getContext(), this);
		coinRow = new WalletRowView(getContext(), this);
		divider = new View(getContext());
		View spacer = new View(getContext());
		LayoutParams qrImageLayoutParams = new LayoutParams(Style.dp2px(24), Style.dp2px(24));
		qrImageLayoutParams.leftMargin = Style.dp2px(1);
		LayoutParams walletRowLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.f);
		LayoutParams coinRowLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.f);
		coinRowLayoutParams.setMargins(Style.dp2px(12), 0, 0, 0);
		LayoutParams dividerParams = new LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.MATCH_PARENT
		);
		LayoutParams spacerParams = new LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.MATCH_PARENT
		);
		// The order of the addView calls sets the left-to-right order. The two rows share the
		// leftover width equally through zero width and weight 1.
		addView(qrImage, qrImageLayoutParams);
		addView(divider, dividerParams);
		addView(walletRow, walletRowLayoutParams);
		addView(spacer, spacerParams);
		addView(coinRow, coinRowLayoutParams);
		// Styling comes after addView because setDividerStyle reads the params that addView
		// attached. The spacer gets the same 1dp line look as the divider.
		setDividerStyle(divider);
		setDividerStyle(spacer);
		applyPadding();
		refreshBackground();
	}

	/**
	 * Triggered after create view.
	 * 视图构造完成后调用
	 *
	 * @param cell cell for the view
	 */
	@Override
	public void cellInited(BaseCell cell) {
		// This repeats the attach already made during construction.
		presenter.attach(this);
	}

	public void loadQrImage(String url) {
		ImageUtils.doLoadImageUrl(qrImage, url);
	}

	public void bindCoin(JSONObject data) {
		coinRow.bindData(data);
	}

	public void bindWallet(JSONObject data) {
		walletRow.bindData(data);
	}

	public void refreshBackground() {
		ViewCompat.setBackground(this, createBackground(null));
		applyPadding();
		applyMargins();
	}

	public void applyMargins() {
		// While this bar has no parent, getLayoutParams is null and nothing changes, which is the
		// case when refreshBackground runs from initViews. WalletBarViewContainer calls this
		// method again after adding the bar. A parent that supplies non-FrameLayout params would
		// fail this cast.
		FrameLayout.LayoutParams layoutParams =
			(FrameLayout.LayoutParams) getLayoutParams();
		if (layoutParams != null) {
			layoutParams.topMargin = Style.dp2px(6);
			layoutParams.bottomMargin = Style.dp2px(6);
			layoutParams.leftMargin = Style.dp2px(6);
			layoutParams.rightMargin = Style.dp2px(6);
			setLayoutParams(layoutParams);
		}
	}

	public final void applyPadding() {
		setPadding(Style.dp2px(14), Style.dp2px(1), Style.dp2px(14), Style.dp2px(1));
	}

	public final Drawable createBackground(Bitmap sourceBitmap) {
		Resources resources = getResources();

		// Plain white rounded background when no bitmap is given
		Drawable backgroundDrawable = null;
		if (sourceBitmap == null) {
			GradientDrawable bg = new GradientDrawable();
			backgroundDrawable = bg;
			bg.setColor(Color.WHITE);
			bg.setCornerRadius(Style.dp2px(4));
		} else {
			Bitmap bitmap = sourceBitmap;
			backgroundDrawable = new BitmapDrawable(resources, bitmap);
		}

		return backgroundDrawable;
	}

	public void setCoinAppRl(String coinAppRl) {
		coinRow.bindClickAction(coinAppRl, WalletRowView.COIN_TYPE);
	}

	public void setCoinBalanceText(String coinBalanceText) {
		coinRow.setBalanceText(coinBalanceText);
	}

	public void setCoinGreyText(String coinGreyText) {
		coinRow.setGreyText(coinGreyText);
	}

	public void setImageUrlToCoin(String imageUrl) {
		coinRow.setImageUrl(imageUrl);
	}

	public void setImageUrlToWallet(String imageUrl) {
		walletRow.setImageUrl(imageUrl);
	}

	public void setQrClickListener(String qrClickListener) {
		// Each click records click_wallet_qr and then opens the given string as a URL.
		qrImage.setOnClickListener((data) -> {
			ComponentBinder.INSTANCE.trackEvent("click_wallet_qr", null);
			ComponentBinder.openUrl(qrClickListener);
		});
	}

	public void setWalletAppRl(String walletAppRl) {
		walletRow.bindClickAction(walletAppRl, WalletRowView.WALLET_TYPE);
	}

	public void setWalletBalanceText(String walletBalanceText) {
		walletRow.setBalanceText(walletBalanceText);
	}

	public void setWalletGreyText(String walletGreyText) {
		walletRow.setGreyText(walletGreyText);
	}

	/**
	 * WalletRowView calls this once its grey text has been laid out.
	 */
	public void updateLineCount(WalletRowView walletRowView, int lineCount) {
		if (walletRowView == coinRow) {
			coinLines = lineCount;
		} else {
			walletLines = lineCount;
		}

		// Give both rows the same minimum line count so they stay aligned
		if (walletLines < coinLines && coinLines >= 2 || walletLines > coinLines && walletLines >= 2) {
			walletRow.setMinLines(2);
			coinRow.setMinLines(2);
		} else if (coinLines == walletLines && coinLines == 1) {
			walletRow.setMinLines(1);
			coinRow.setMinLines(1);
		}
	}

	@Keep
	public void onHomeTabVisibilityChanged(Event e) {
		if ("true".equals(e.args.get("visible"))) {
			if (cell.mIsExposed) {
				final PageTracker pageTracker = HomeActivityHolder.INSTANCE.getBiTracker();
				if (pageTracker != null) {
					WalletTracker.INSTANCE.trackImpression(pageTracker, presenter.isRegionToggleEnabled());
				}
			}
		} else {
			WalletTracker.INSTANCE.resetImpression();
		}
	}


	/**
	 * Triggered after bind data with view.
	 * 视图与数据绑定后调用
	 *
	 * @param cell data for the view
	 */
	@Override
	public void postBindView(BaseCell cell) {
		// The cell is stored before the handler is registered so that onHomeTabVisibilityChanged
		// can read mIsExposed.
		this.cell = cell;
		presenter.bindCell(cell);
		PageTracker tracker = HomeActivityHolder.INSTANCE.getBiTracker();
		if (tracker != null) {
			WalletTracker.INSTANCE.trackImpression(tracker, presenter.isRegionToggleEnabled());
		}
		// The handler is registered on the bound cell's own bus service, and postUnBindView
		// removes it from that same cell's bus.
		BusSupport busSupport = cell.serviceManager.getService(BusSupport.class);
		busSupport.register(tabVisibilityHandler);
	}

	@Override
	public void postUnBindView(BaseCell cell) {
		presenter.onDestroy();
		BusSupport busSupport = cell.serviceManager.getService(BusSupport.class);
		busSupport.unregister(tabVisibilityHandler);
	}
}
