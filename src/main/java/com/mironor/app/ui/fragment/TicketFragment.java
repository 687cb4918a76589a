/*
 * Shows a page-by-page list of the user's coupons of one kind, rate or deduction, chosen by
 * setMode. The base fragment calls loadPage, which calls requestCoupons. Its callback resets the
 * shared list on page 1, appends each page's matching coupons, and passes the list to the adapter
 * through refreshContent. The empty view only takes over while page is 1, so a failed later page
 * leaves the rows already loaded in place.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.mironor.app.AppModule;
import com.mironor.app.model.UserCouponsListEntity;
import com.mironor.app.model.resp.TicketCouponsResp;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.adapter.TicketCouponsAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 加息券
 */
public class TicketFragment extends BaseNoCacheFragment {

	@Inject
	WukongClient client;
	TicketCouponsAdapter adapter;
	List<UserCouponsListEntity> coupons = new ArrayList<UserCouponsListEntity>();
	private int mode = 0;
	private static String rateCouponType = "JX",deductCouponType = "DX";
	String couponType = rateCouponType;
	private int page = 1;
	/**
	 * This should run before loading, because couponType is sent with each request and mode picks
	 * the adapter format and empty message. Any mode other than 0 or 1 keeps the rate type.
	 */
	public void setMode(int mode){
		this.mode = mode;
		couponType = rateCouponType;
		switch (mode) {
		case 0:
			couponType = rateCouponType;
			break;
		case 1:
			couponType = deductCouponType;
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The client field is filled here, before any request can use it.
		AppModule.inject(this);
		
		adapter = new TicketCouponsAdapter(context);
		setListAdapter(adapter);
	}
	
	@Override
	protected void loadPage(int requestPage) {
		page = requestPage;
		if (page == 1) {
			setNoMoreData(false);
		}
		// The second argument is the coupon state sent to the server, and this fragment only ever
		// requests state 1.
		requestCoupons(requestPage,1);
		
	}
	
	private void requestCoupons(final int requestPage,int couponState) {
		client.getUserCoupons(requestPage, couponState, couponType, new ResponseCallback<TicketCouponsResp>() {
			
			@Override
			public void onSuccess(TicketCouponsResp resp) {
				super.onSuccess(resp);
				if (resp != null) {
					if (resp != null && resp.getUserCouponsList() != null) {
						showList();
						List<UserCouponsListEntity> cs = resp.getUserCouponsList();
						if (requestPage == 1) {
							adapter.clear();
							coupons.clear();
						}
						// The response may hold other coupon types, so only those equal to
						// couponType are kept, and a page can end up adding nothing.
						for(int i=0;i<cs.size();i++){
							if(cs.get(i).getCouponsType().equals(couponType)){
								coupons.add(cs.get(i));
							}
						}
						refreshContent();
					} else {
						if(resp.getUserCouponsList() == null && requestPage!=1){
							setNoMoreData(true);
						}else{
							showEmpty();
						}
					}
				}else{
					showEmpty();
				}
				// Called on the success path as well as in onFailure, so the base fragment is told
				// the load has ended either way.
				onLoadComplete();
			}

			@Override
			public void onFailure(Throwable error, int code) {
				super.onFailure(error, code);
				showEmpty();
				onLoadComplete();
			}
		});
	};
	
	final void refreshContent(){
		if (coupons == null || coupons.size() == 0) {
			showEmpty();
		} else {
			showList();
			switch (mode) {
			case 0:
				bindAdapter();
				break;
			case 1:
				bindAdapter();
				break;

			default:
				break;
			}
		}
	}
	
	private void bindAdapter() {
		// The adapter gets the fragment's own list, so coupons added later appear after the next
		// notify.
		adapter.setCoupons(coupons,mode);
		adapter.notifyDataSetChanged();
	}

	final void showEmpty() {
		if (page == 1) {
			mTvNoData.setVisibility(View.VISIBLE);
			if(mode ==0){
				mTvNoData.setText("很遗憾的说，您暂无加息券哦～");
			}else{
				mTvNoData.setText("很遗憾的说，您暂无满减券哦～");
			}
			mListView.setVisibility(View.GONE);
		}
	}

	final void showList() {
		mTvNoData.setVisibility(View.GONE);
		mListView.setVisibility(View.VISIBLE);
	}

}
