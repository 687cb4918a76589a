/*
 * Runs the home recommendation tab: it fetches a special-sale response and draws product cards, a
 * banner carousel, activity images, a notice ticker and a floating icon from it, keeping the last
 * response as a cache. onCreate registers on EventBus and builds the CheckUserInfoLogic.
 * onViewCreated wires pull-to-refresh, builds the card pager and draws any response cached
 * earlier. onResume rebuilds the banner adapter and then requests both the home data and the
 * announcement. A successful home response passes through postNewInfo, showShowIcon, showModules,
 * setBannerList, renderHomeData and loadFawuImage. The specialSale field is the shared state:
 * renderHomeData writes it and saveCacheOnDestroy stores it.
 */
package com.mironor.app.ui.fragment.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.rd.PageIndicatorView;
import com.rd.animation.AnimationType;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.constant.Const;
import com.mironor.app.event.ChangeTabEvent;
import com.mironor.app.event.NewInfoEvent;
import com.mironor.app.event.UpdateProductToDataEvent;
import com.mironor.app.logic.CheckUserInfoLogic;
import com.mironor.app.model.Account;
import com.mironor.app.model.resp.AnnouncementResp;
import com.mironor.app.model.resp.ProductToDataResp;
import com.mironor.app.model.resp.SpecialSaleResp;
import com.mironor.app.net.Bank9FClient;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.ToastRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.adapter.CardPagerAdapter;
import com.mironor.app.ui.banner.AutoScrollViewPager;
import com.mironor.app.ui.banner.ImagePagerAdapter;
import com.mironor.app.ui.callback.BannerItemCallBack;
import com.mironor.app.ui.fragment.BaseCacheFragment;
import com.mironor.app.util.AppUtil;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.DimenUtil;
import com.mironor.app.util.ViewUtil;
import com.mironor.app.widget.ActivityCommonView;
import com.mironor.app.widget.AdjustableImageView;
import com.mironor.app.widget.AutoScrollTextView2;
import com.mironor.app.widget.CardViewPage;
import com.mironor.app.widget.NoticeRelativeLayout;
import com.mironor.app.widget.RecommendScrollView;
import com.mironor.app.widget.RecommendSwipeRefreshLayout;
import com.mironor.app.widget.ShowIconImage;
import com.mironor.app.widget.card.ShadowTransformer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * Extends BaseCacheFragment typed on SpecialSaleResp so a cached response can arrive through
 * onCacheLoaded, and implements BannerItemCallBack so banner taps come back through onBannerClick.
 */
public class TabRecommendFragment extends BaseCacheFragment<SpecialSaleResp> implements BannerItemCallBack {

    @BindView(R.id.refreshLayout)
    RecommendSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.scrollview)
    RecommendScrollView scrollview;
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R.id.rl_recommend)
    RelativeLayout mRlRecommend;
    @BindView(R.id.sii_show_icon)
    ShowIconImage mSiiShowIcon;
    @Nullable
    @BindView(R.id.banner_layout)
    RelativeLayout mLayoutBanner;
    @Nullable
    @BindView(R.id.viewpager)
    AutoScrollViewPager mBannerViewPager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.rl_notice)
    NoticeRelativeLayout mRlNotice;
    @BindView(R.id.rl_activity_common)
    ActivityCommonView mRlActivityCommon;
    @BindView(R.id.indicator_invest)
    CircleIndicator mIndicatorInvest;
    /**
     * Built again on each onResume around the same bannerList, so banners that were loaded earlier
     * show at once.
     */
    private ImagePagerAdapter bannerAdapter;
    @BindView(R.id.iv_vrhb)
    AdjustableImageView mIvVrhb;
    /**
     * The response last passed to renderHomeData, from the network or the cache;
     * saveCacheOnDestroy writes it back.
     */
    private SpecialSaleResp specialSale;
    @BindView(R.id.viewPager)
    CardViewPage mCardViewPager;

    /**
     * Created in initCardPager; renderHomeData uses it being null to tell that the view is not set
     * up yet.
     */
    private CardPagerAdapter cardPagerAdapter;
    private ShadowTransformer cardShadowTransformer;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_recommend_new;
    }

    WukongClient wukongClient = AppModule.getWukongClient();
    Bank9FClient bank9FClient = AppModule.getBank9FClient();
    Account account = AppModule.getAccount();
    /**
     * Backs ImagePagerAdapter; updateBanners refills it in place and notifies, so the adapter
     * never needs a new list.
     */
    private List<SpecialSaleResp.BannerList> bannerList = new ArrayList<>();
    /**
     * Created in onCreate, then shared with the card adapter and fed activity results in
     * onActivityResult.
     */
    CheckUserInfoLogic checkUserInfoLogic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lets onEvent receive ChangeTabEvent.
        EventBus.getDefault().register(this);

        checkUserInfoLogic = new CheckUserInfoLogic(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getTopBar().setTitle("示例钱包");
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green));
        // A pull re-issues the same request that onResume makes; the spinner is cleared in that
        // request's onFinish.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHomeData();
            }
        });

        // The card pager must exist before renderHomeData can draw cards, because renderHomeData
        // skips all drawing while cardPagerAdapter is null.
        initCardPager();
        // onCacheLoaded ran before the card pager existed: render the cached answer now
        if (specialSale != null) {
            renderHomeData(specialSale);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initBanner runs before loadHomeData so that bannerAdapter exists when updateBanners
        // calls notifyDataSetChanged on it.
        initBanner();
        loadHomeData();
        loadAnnouncement();
        // The banner pager is optional in the layout, hence the null check; onPause stops what is
        // started here.
        if (mBannerViewPager != null) {
            mBannerViewPager.startAutoScroll();
        }
    }

    private void loadAnnouncement() {
        bank9FClient.getAnnouncement(new ResponseCallback<AnnouncementResp>() {
            @Override
            public void onSuccess(AnnouncementResp resp) {
                super.onSuccess(resp);
                if (resp != null) {
                    if (resp.getData() != null) {
                        final AnnouncementResp.Data data = resp.getData();
                        // The notice bar shows only when isShow is "T", the list is non-empty and
                        // Const.enabled is set; in every other case it is hidden, and entries with
                        // empty content are left out of the ticker.
                        if (data.getIsShow().equals("T") && data.getList().size() > 0 && Const.enabled) {
                            mRlNotice.setVisibility(View.VISIBLE);
                            ArrayList<String> xlSlist = new ArrayList<>();
                            for (AnnouncementResp.Data.ListEntity l : data.getList()) {
                                if (!TextUtils.isEmpty(l.getContent())) {
                                    xlSlist.add(l.getContent());
                                }
                            }
                            AutoScrollTextView2 tvNotice = mRlNotice.getTvNotice();
                            tvNotice.setItems(xlSlist, getActivity());
                            tvNotice.setOnItemClick(new AutoScrollTextView2.OnItemClick() {
                                @Override
                                public void onItemClick(int position) {
                                    // A position of -1 is ignored; any other position indexes
                                    // data.getList(), and its action URL goes through
                                    // WukongClient.resolveUrl before it opens in
                                    // BannerWebActivity.
                                    if (position != -1) {
                                        String url = WukongClient.resolveUrl(data.getList().get(position).getActUrl());
                                        BannerWebActivity.start(context, url, false, false);
                                    }
                                }
                            });
                            // Started only after the items and the click handler are in place.
                            tvNotice.start();
                        } else {
                            mRlNotice.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    //首页卡片初始化
    private void initCardPager() {
        cardPagerAdapter = new CardPagerAdapter(context,checkUserInfoLogic);

        // The transformer reads both the pager and the adapter, so it is built after the adapter
        // and before setPageTransformer.
        cardShadowTransformer = new ShadowTransformer(mCardViewPager, cardPagerAdapter);
        cardShadowTransformer.enableScaling(true);

        // With false for reverse drawing order, pages are drawn in their normal order; an
        // offscreen limit of 3 keeps up to three pages on each side alive for the scaling effect.
        mCardViewPager.setPageTransformer(false, cardShadowTransformer);
        mCardViewPager.setAdapter(cardPagerAdapter);
        mCardViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBannerViewPager != null) {
            mBannerViewPager.stopAutoScroll();
        }
    }

    private void initBanner() {
        // A new adapter wraps the shared bannerList on each call.
        bannerAdapter = new ImagePagerAdapter(context, bannerList);
        if (mBannerViewPager != null) {
            mBannerViewPager.setAdapter(bannerAdapter);
            mBannerViewPager.setInterval(4000);
            mBannerViewPager.setSlideBorderMode(2);
            mBannerViewPager.setStopScrollWhenTouch(true);
            // The click callback is set only when the pager exists; taps are routed to
            // onBannerClick.
            bannerAdapter.setBannerItemCallBack(this);
        }
    }

    private void setBannerList(List<SpecialSaleResp.BannerList> data) {
        updateBanners(data);
    }

    private void updateBanners(List<SpecialSaleResp.BannerList> data) {

        // A null or empty list leaves the earlier banners and the indicator as they were.
        if (data != null && data.size() > 0) {
            bannerList.clear();
            ViewGroup.LayoutParams lp = mLayoutBanner.getLayoutParams();
            android.graphics.Point screen = DimenUtil.getScreenSize((Activity) context);
            lp.width = screen.x;
            // The banner is one third of the screen width, so a 1080 px screen gives a 360 px tall
            // banner.
            lp.height = screen.x / 3;
            mLayoutBanner.setLayoutParams(lp);
            for (SpecialSaleResp.BannerList item : data) {
                bannerList.add(item);
            }

            // The list was refilled in place above, so notifying the existing adapter is enough.
            bannerAdapter.notifyDataSetChanged();
            pageIndicatorView.setVisibility(View.VISIBLE);
            pageIndicatorView.setRadius(3);
            pageIndicatorView.setViewPager(mBannerViewPager);
            pageIndicatorView.setUnselectedColor(Integer.MAX_VALUE);
            pageIndicatorView.setAnimationType(AnimationType.COLOR);
            // The dot count follows the refilled list, and the selection is reset to the first
            // dot.
            pageIndicatorView.setCount(bannerList.size());
            pageIndicatorView.setSelection(0);
        }
    }

    private void loadHomeData() {
        wukongClient.getSpecialSale(account.isLogin(), new ToastRespCallback<SpecialSaleResp>(context) {
            @Override
            public void onSuccess(SpecialSaleResp resp) {
                super.onSuccess(resp);
                // Only a response whose result is "1" is drawn; any other answer leaves the views
                // as they were.
                if (resp.getData() != null && "1".equals(resp.getData().getResult())) {
                    // renderHomeData comes after the other steps; it also stores the response for
                    // the cache.
                    postNewInfo(resp.getData().getXinshou());
                    showShowIcon(resp.getData().getShowicon());
                    showModules(resp.getData().getModule());
                    setBannerList(resp.getData().getBannerList());
                    renderHomeData(resp);
                    loadFawuImage(resp);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Only a pull-driven refresh is stopped, after a 500 ms delay; the runnable checks
                // for null again because unbind can clear the field during the delay.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    postRunnableDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }
                    }, 500);
                }
                // Runs on every finish, matching the showProgress that onCacheLoaded calls when
                // there is no cache.
                hideProgress();
            }
        });
    }

    private void loadFawuImage(SpecialSaleResp resp) {
        // Nothing is loaded when the URL is empty or the view is missing; a local drawable is
        // shown if the load fails.
        if (resp != null && resp.getData() != null && !TextUtils.isEmpty(resp.getData().getFawuImageUrl()) && mIvVrhb != null) {
            Glide.with(context).load(resp.getData().getFawuImageUrl()).error(R.drawable.fawu).into(mIvVrhb);
        }
    }

    private void showModules(List<SpecialSaleResp.Module> modules) {
        // An empty or null list keeps the modules shown before.
        if (modules != null && modules.size() > 0) {
            mRlActivityCommon.setModules(modules);
        }
    }

    private void showShowIcon(final SpecialSaleResp.Showicon showicon) {
        // The icon shows only for "T".
        if (showicon.getIsShow().equals("T")) {
            // Posted so that the bounds are read after layout has run; before layout getTop and
            // the other getters return 0.
            mRlRecommend.post(new Runnable() {
                @Override
                public void run() {
                    mSiiShowIcon.topBound = mRlRecommend.getTop();
                    mSiiShowIcon.rightBound = mRlRecommend.getRight();
                    mSiiShowIcon.leftBound = mRlRecommend.getLeft();
                    mSiiShowIcon.bottomBound = mRlRecommend.getBottom();
                }
            });
            mSiiShowIcon.setVisibility(View.VISIBLE);
            // The click handler is set only when an image URL is present.
            if (!TextUtils.isEmpty(showicon.getImgUrl())) {
                Glide.with(context).load(showicon.getImgUrl()).into(mSiiShowIcon);
                mSiiShowIcon.setOnItemClick(new ShowIconImage.OnItemClick() {
                    @Override
                    public void onItemClick() {
                        BannerWebActivity.start(context, showicon.getActUrl(), false, false);
                    }
                });
            }
        } else {
            mSiiShowIcon.setVisibility(View.GONE);
        }
    }

    private void postNewInfo(final SpecialSaleResp.XinShou xinShou) {
        EventBus.getDefault().post(new NewInfoEvent(xinShou));
    }

    private void renderHomeData(final SpecialSaleResp resp) {
        // Stored before the checks, so the cache and the later render in onViewCreated get the
        // newest response even when nothing is drawn now.
        specialSale = resp;
        // Clears the activity images first, so repeated renders do not stack duplicates.
        mLayoutContent.removeAllViews();
        // A null cardPagerAdapter means onViewCreated has not run yet, so only the stored response
        // is kept.
        if (specialSale != null && cardPagerAdapter != null) {
            if (resp.getData().getSpecialVo() != null && resp.getData().getSpecialVo().size() > 0) {
                mCardViewPager.setVisibility(View.VISIBLE);
                cardPagerAdapter.setSpecialVos(resp.getData().getSpecialVo());
                cardPagerAdapter.setSafeInfo(resp.getData().getSecurityDesc(), resp.getData().getIsShowSecurity());
                mIndicatorInvest.setViewPager(mCardViewPager);
                // Product data is saved for each card before the adapter is notified.
                saveProductData(resp.getData().getSpecialVo());
                cardPagerAdapter.notifyDataSetChanged();

                // Posted so the card moves after the pager has taken the new data; only an index
                // from 1 to size minus 2 is used, so with 4 cards an index of "2" selects the
                // third card, while "0" or "3" leaves the current one.
                mCardViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(resp.getData().getIndex())) {
                            int index = Integer.parseInt(resp.getData().getIndex());
                            if (index > 0 && index < resp.getData().getSpecialVo().size() - 1) {
                                mCardViewPager.setCurrentItem(index);
                            }
                        }
                    }
                });
            }
            // One image is added to mLayoutContent for each activity marked shown, in list order.
            List<SpecialSaleResp.ActivityVo> activityVos = specialSale.getData().getActivityVo();
            if (activityVos != null && activityVos.size() > 0) {
                for (final SpecialSaleResp.ActivityVo vo : activityVos) {
                    if (vo.isShow()) {
                        AdjustableImageView imageView = new AdjustableImageView(context);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (vo.getActivityUrl().startsWith("wklc://")) {
                                    ViewUtil.openScheme(context, vo.getActivityUrl());
                                } else {
                                    BannerWebActivity.start(context, vo.getActivityUrl(), false, false);
                                }
                            }
                        });
                        // The local banner drawable shows until Glide finishes loading the
                        // picture.
                        imageView.setImageResource(R.drawable.bg_banner);
                        imageView.setLayoutParams(createActivityLayoutParams());
                        imageView.setAdjustViewBounds(true);
                        Glide.with(context)
                                .load(vo.getPicName())
                                .placeholder(R.drawable.bg_banner)
                                .into(imageView);
                        mLayoutContent.addView(imageView);
                    }
                }
            }
        }
    }

    private void saveProductData(List<SpecialSaleResp.SpecialVo> list) {
        // Each card becomes a ProductToData with id 0 and a closure period made of timeLong plus
        // the day suffix, so 30 gives "30天".
        for (SpecialSaleResp.SpecialVo s : list) {
            ProductToDataResp.ProductToData data = new ProductToDataResp.ProductToData();
            data.setBaseYield(s.getBaseYields());//基础利率
            data.setClosurePeriod(s.getTimeLong() + "天");//封闭期
            data.setId(0);//产品ID
            data.setMaxYield(s.getMaxProfit());//最大收益
            data.setMonthYield(s.getUpProfit());//月收益
            data.setProductName(s.getProductName());//产品名称
            data.setProductType(s.getProductType());//产品类型
            data.setRestAmount(s.getRestAmount());//剩余可投金额
            data.setTimeLong(s.getTimeLong());//投资时长

            // Stored under one key per product type, so a later card of the same type overwrites
            // an earlier one; other types are not stored.
            if ("M".equals(data.getProductType())) {
                ConfigUtil.putObject("product_to_data_m", data);
            } else if ("Y".equals(data.getProductType())) {
                ConfigUtil.putObject("product_to_data_y", data);
            } else if ("Y24".equals(data.getProductType())) {
                ConfigUtil.putObject("product_to_data_y24", data);
            } else if ("Y36".equals(data.getProductType())) {
                ConfigUtil.putObject("product_to_data_y36", data);
            } else if ("Y48".equals(data.getProductType())) {
                ConfigUtil.putObject("product_to_data_y48", data);
            } else if ("Q3".equals(data.getProductType())) {
                ConfigUtil.putObject("product_to_data_q3", data);
            } else if ("Q6".equals(data.getProductType())) {
                ConfigUtil.putObject("product_to_data_q6", data);
            } else if ("Q9".equals(data.getProductType())) {
                ConfigUtil.putObject("product_to_data_q9", data);
            }
            // Posted once for each card, including cards of a type that was not stored.
            EventBus.getDefault().post(new UpdateProductToDataEvent());
        }
    }

    private ViewGroup.LayoutParams createActivityLayoutParams() {
        // Full width and wrapped height, with a 12 dp bottom margin to separate the stacked
        // activity images.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, DimenUtil.dp2px(context, 12));
        return params;
    }

    @Override
    protected void onCacheLoaded(SpecialSaleResp result) {
        super.onCacheLoaded(result);
        if (result != null) {
            renderHomeData(result);
        } else {
            showProgress();
        }
    }

    @Override
    protected void saveCacheOnDestroy() {
        super.saveCacheOnDestroy();
        // Saves the latest response, which is null if nothing was ever loaded or cached.
        saveCache(specialSale);
    }

    @Override
    protected Class<?> getModelClass() {
        // Matches the generic type passed to BaseCacheFragment.
        return SpecialSaleResp.class;
    }

    @Override
    public void onBannerClick(String link) {
        // The token is substituted into the link first; a link that ends up empty opens nothing.
        link = AppUtil.replaceToken(link);
        if (!TextUtils.isEmpty(link)) {
            BannerWebActivity.start(context, link, false, false);
        }
    }

    /**
     * An EventBus handler found by its onEvent name; a switch to tab 0 scrolls this tab back to
     * the top.
     */
    public void onEvent(ChangeTabEvent event) {
        if (event.getIndex() == 0) {
            scrollview.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the same CheckUserInfoLogic that the card adapter uses.
        checkUserInfoLogic.onResult(requestCode, resultCode, data);
    }
}
