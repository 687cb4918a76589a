/*
 * A three-tab strip in which each tab shows an image and a title and opens a web page in
 * BannerWebActivity when tapped. Default titles and URLs are set at construction. setModules can
 * then replace each tab's URL, image and title from SpecialSaleResp.Module entries, matched by
 * position. Tab widths come from the screen size when it is known and from equal weights
 * otherwise.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mironor.app.R;
import com.mironor.app.model.resp.SpecialSaleResp;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.util.DimenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用专区，视图
 */
public class ActivityCommonView extends LinearLayout {
    @BindViews({R.id.iv_tab1, R.id.iv_tab2, R.id.iv_tab3})
    ImageView[] mIvTabs;
    @BindViews({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3})
    TextView[] mTvTabs;
    @BindViews({R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3})
    RelativeLayout[] mRlTabs;
    @BindView(R.id.ll_container)
    android.widget.LinearLayout mLlContainer;

    /**
     * Constructor context, used for screen size, dp conversion, Glide loading and starting the web
     * page.
     */
    private Context context;

    //H5链接
    private ArrayList<String> tabUrls = new ArrayList<>();
    /**
     * Parallel to tabUrls: index i holds the title of tab i. Both lists hold three entries after
     * initData.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private int tabWidth;

    public ActivityCommonView(Context context) {
        super(context);
        initView(context);
    }

    public ActivityCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ActivityCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        View view = View.inflate(getContext(), R.layout.view_activity_common, this);
        ButterKnife.bind(this, view);

        Point point = DimenUtil.getScreenSize(this.context);
        // With a known screen width, each tab gets a fixed third of it; 1080 px gives 360 px per
        // tab, and integer division drops any remainder.
        if (point != null && point.x != 0) {
            int itemWidth = point.x / 3;
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(itemWidth,
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            for (RelativeLayout rl : mRlTabs) {
                rl.setLayoutParams(params);
            }

        } else {
            // Without a screen width, width 0 with weight 1 makes the three tabs share the row
            // equally.
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(0,
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            for (RelativeLayout rl : mRlTabs) {
                rl.setLayoutParams(params);
            }
        }

        // initData must run first because setTabTitles reads the titles it fills.
        initData();

        setTabTitles();
        invalidate();
    }

    private void initData() {
        // The "{token}" text stays in the URL as written; this view does no substitution.
        tabUrls.add(WukongClient.getH5BaseUrl() + "/weixin/{token}/getStarted.html");
        tabUrls.add(WukongClient.getH5BaseUrl() + "/weixin/safe.html");
        tabUrls.add(WukongClient.getH5BaseUrl() + "/weixin/atv/{token}/gsix/greetSix.html");
        tabTitles.add("新手专区");
        tabTitles.add("安全保障");
        tabTitles.add("邀请拿奖");
        tabWidth = DimenUtil.dp2px(context, 30);
    }


    private void setTabTitles() {
        for (int i = 0; i < tabTitles.size(); i++) {
            mTvTabs[i].setText(tabTitles.get(i));
        }
    }

    /**
     * Only entries with isShow true and a non-empty value override that value, so a module can
     * change just the title and keep the default URL. A null list, or an entry past the third that
     * would set a URL or title, throws and is caught below. Tabs already updated keep their
     * changes, but the setTabTitles refresh is skipped.
     */
    public void setModules(List<SpecialSaleResp.Module> list) {

        try {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getModuleUrl()) && list.get(i).isShow()) {
                    tabUrls.set(i, list.get(i).getModuleUrl());
                }
                if (!TextUtils.isEmpty(list.get(i).getModuleImgUrl()) && list.get(i).isShow()) {
                    loadTabImage(list.get(i).getModuleImgUrl(), i);
                }
                if (!TextUtils.isEmpty(list.get(i).getModuleName()) && list.get(i).isShow()) {
                    tabTitles.set(i, list.get(i).getModuleName());
                }
            }
            setTabTitles();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void loadTabImage(String imgUrl, int position) {
        // The position check keeps images for entries past the third tab from being loaded.
        if (!TextUtils.isEmpty(imgUrl) && position < mIvTabs.length) {
            Glide.with(context).load(imgUrl).into(mIvTabs[position]);
        }
    }

    @OnClick({R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3})
    public void onItemClick(View view) {
        try {

            // Each row id maps to the URL at the same index, which setModules may have replaced.
            switch (view.getId()) {
                case R.id.rl_tab1:
                    BannerWebActivity.start(context, tabUrls.get(0), false, false);
                    break;
                case R.id.rl_tab2:
                    BannerWebActivity.start(context, tabUrls.get(1), false, false);
                    break;
                case R.id.rl_tab3:
                    BannerWebActivity.start(context, tabUrls.get(2), false, false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
