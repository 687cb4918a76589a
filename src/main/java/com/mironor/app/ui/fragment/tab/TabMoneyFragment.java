/*
 * Shows one special-sale product on the finance tab and lets the user buy it or open product lists
 * by type. Sale data comes from two places: the cache base class returns the last saved sale
 * through onCacheLoaded, and loadData fetches a fresh one on each resume and on pull-to-refresh.
 * Both pass through bindSale, which also keeps the sale so that saveState can write it back to the
 * cache. The buy button sends logged-out users to phone entry and logged-in users through the
 * user-info check.
 */
package com.mironor.app.ui.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.logic.CheckUserInfoLogic;
import com.mironor.app.model.Account;
import com.mironor.app.model.resp.SpecialSaleResp;
import com.mironor.app.net.ToastRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.activity.InputPhoneActivity;
import com.mironor.app.ui.activity.ProductHomeActivity;
import com.mironor.app.ui.fragment.BaseCacheFragment;

import javax.inject.Inject;

public class TabMoneyFragment extends BaseCacheFragment<SpecialSaleResp.SpecialVo> {

	@Inject
	WukongClient client;
	@Inject
	Account account;

	@InjectView
	TextView mTvRate, mTvDeadline, mTvName, mTvHint;
	@InjectView
	Button mBtBuy;
	@InjectView
	SwipeRefreshLayout mRefreshLayout;

	private SpecialSaleResp.SpecialVo sale;
	private CheckUserInfoLogic userInfoLogic;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_tab_money;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getHostActivity().setTitle("理财");
		// Injection happens here, before onResume calls loadData, which reads both client and
		// account.
		AppModule.inject(this);
		userInfoLogic = new CheckUserInfoLogic(this);
		mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_color));
		mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				loadData();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		loadData();
	}

	@OnClick
	public void onBuyClick(View v) {
		boolean log = account.isLogin();
		if(log){
			userInfoLogic.checkUserInfo(50);
		}else{
			openActivity(InputPhoneActivity.class);
		}
	}

	final void loadData() {
		client.getSpecialSale(account.isLogin(), new ToastRespCallback<SpecialSaleResp>(context) {
			@Override
			public void onSuccess(SpecialSaleResp resp) {
				super.onSuccess(resp);
				// Only a result of "1" is bound, and any other response leaves the previously
				// bound sale on screen.
				if (resp.getData() != null && "1".equals(resp.getData().getResult())) {
					bindSale(resp.getData());
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// The spinner is stopped after a 500 ms delay, and the layout is checked again
				// inside the task because the view may be gone by then.
				if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
					postDelayed(new Runnable() {

						@Override
						public void run() {
							if (mRefreshLayout != null) {
								mRefreshLayout.setRefreshing(false);
							}
						}
					}, 500);
				}
				hideLoading();
			}
		});
	}

	private void bindSale(SpecialSaleResp.SpecialVo sale) {
		this.sale = sale;
		if (this.sale != null) {
			mTvRate.setText(sale.getBaseYields());
			mTvDeadline.setText(sale.getTimeLong());
			mTvName.setText(sale.getProductName());
			if (sale.isShow()) {
				mBtBuy.setEnabled(true);
				mBtBuy.setText("马上投资");
				mTvHint.setText(Html.fromHtml("*剩余投资额度(元)：<font color='#FF7C8A'>" + sale.getRestAmount() + "</font>"));
			} else {
				mBtBuy.setEnabled(false);
				mBtBuy.setText("已抢光");
				mTvHint.setText("*" + sale.getSpecialStartTime() + "开放");
			}
			// When the user is logged out, this overrides the state set above, so the button is
			// enabled with the join label whatever isShow returned.
			if(!(App.getInstance().getAccount().isLogin())){
				mBtBuy.setEnabled(true);
				mBtBuy.setText("马上加入");
			}
		}
	}

	@Override
	protected void onCacheLoaded(SpecialSaleResp.SpecialVo sale) {
		super.onCacheLoaded(sale);
		// With no cached sale a loading indicator is shown, and loadData's onFinish hides it.
		if (sale != null) {
			bindSale(sale);
		} else {
			showLoading();
		}
	}

	@Override
	protected void saveState() {
		super.saveState();
		// Caches the last bound sale, which stays null until bindSale has run with data.
		saveCache(sale);
	}

	@Override
	protected Class<?> getCacheClass() {
		return SpecialSaleResp.SpecialVo.class;
	}

	@OnClick
	public void onMonthClick(View v) {
		// 10, 20 and 30 are the same type codes the coupon adapter passes for match types m, q and
		// y.
		ProductHomeActivity.startMain(context, 10);
	}

	@OnClick
	public void onQuarterClick(View v) {
		ProductHomeActivity.startMain(context, 20);
	}

	@OnClick
	public void onYearClick(View v) {
		ProductHomeActivity.startMain(context, 30);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is also passed to userInfoLogic, after the base class has handled it.
		userInfoLogic.onActivityResult(requestCode, resultCode, data);
	}

}
