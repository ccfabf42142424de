/*
 * One tappable column of the wallet bar, holding an icon, a balance line and a smaller grey line
 * inflated from walletRowLayout. bindData applies fixed sizes and colors, then reports the grey
 * text's line count to the owning WalletBarView. That view compares the counts from both rows and
 * sets a shared minimum through setMinLines. The remaining setters place text, load the icon image
 * and set the click action.
 */
package com.dalveren.app.ui.home.native_home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.home.native_home.cell.SimpleImgView;
import com.dalveren.app.ui.home.native_home.comps.ComponentBinder;
import com.dalveren.leego.dataparser.concrete.Style;
import com.dalveren.leego.util.ImageUtils;

import org.json.JSONObject;

public class WalletRowView extends LinearLayout {

	public static String WALLET_TYPE = "wallet";
	public static String COIN_TYPE = "coin";

	public final WalletBarView parentBar;
	public SimpleImgView icon;
	public TextView balanceText;
	public TextView greyText;

	public WalletRowView(@NonNull Context context, WalletBarView parent) {
		super(context);
		parentBar = parent;
		initViews();
	}

	/**
	 * A null parent is tolerated by skipping the report.
	 */
	private void notifyLineCountChanged(){
		int lineCount = greyText.getLineCount();
		if(parentBar != null){
			parentBar.updateLineCount(this, lineCount);
		}
	}
	public final void initViews() {
		setOrientation(VERTICAL);
		// Setup all of the views
		View view = LayoutInflater.from(getContext()).inflate(LayoutIds.walletRowLayout, this, false);
		// The layout is inflated without attaching so its root can be added with full-size params.
		// The child lookups below go through that inflated root.
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		icon = view.findViewById(ViewIds.icon);
		balanceText = view.findViewById(ViewIds.balanceText);
		greyText = view.findViewById(ViewIds.greyText);

	}

	public void bindData(JSONObject data) {
		try {
			// Decide on the appropriate color for text
			int balanceTextColor = Style.parseColor("#FF000000");
			int greyTextColor = Style.parseColor("#FF888888");

			// Adjust icon size
			int sizeDp = 16;
			// The icon's parent in walletRowLayout must supply LinearLayout.LayoutParams.
			// Otherwise this cast throws, the catch prints the stack trace, and the remaining
			// styles stay unset.
			ViewGroup.LayoutParams rawIconParams = icon.getLayoutParams();
			LayoutParams iconParams = (LayoutParams) rawIconParams;
			iconParams.width = Style.dp2px(sizeDp);
			iconParams.height = Style.dp2px(sizeDp);
			// Only the right margin changes, to 5dp; the other three margins are kept.
			iconParams.setMargins(iconParams.leftMargin, iconParams.topMargin, Style.dp2px(5), iconParams.bottomMargin);
			icon.setLayoutParams(iconParams);

			// Adjust balance text size and color
			balanceText.setTextSize(14);
			balanceText.setTextColor(balanceTextColor);

			// Adjust grey text size and color
			greyText.setTextSize(10);
			greyText.setTextColor(greyTextColor);
			// getLineCount returns 0 until the text has been laid out, so the count is read in a
			// task posted to the view's message queue after the pending layout.
			greyText.post(()->notifyLineCountChanged());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void bindClickAction(String url, String type) {
		// This replaces any earlier listener. A click records click_coin for COIN_TYPE, or
		// click_wallet for any other type, then opens the URL.
		setOnClickListener((data) -> {
			if (type.equals(COIN_TYPE)) {
				ComponentBinder.INSTANCE.trackEvent("click_coin", null);
			} else {
				ComponentBinder.INSTANCE.trackEvent("click_wallet", null);
			}
			ComponentBinder.openUrl(url);
		});
	}

	public void setMinLines(int minLines){
		greyText.setMinLines(minLines);
	}
	public void setBalanceText(String text) {
		balanceText.setText(text);
	}

	public void setGreyText(String text) {
		greyText.setText(text);
	}

	public void setImageUrl(String url) {
		ImageUtils.doLoadImageUrl(icon, url);
	}
}
