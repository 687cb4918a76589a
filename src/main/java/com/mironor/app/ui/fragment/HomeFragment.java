/*
 * Hosts the home tab. A segment control switches among three child pages (month, quarter, year)
 * shown in fl_content, and a network call fetches product rates that are stored per product type
 * for the child pages to read. Start parameters come from the arguments bundle, and EventBus
 * events can change which child is shown or replace the quarter or year page with one for a
 * different code. Events are registered in onViewCreated and unregistered in onDestroyView, and
 * the child array is only built on the first segment change.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.event.BannerChanceEvent;
import com.mironor.app.event.ChangeTabEvent;
import com.mironor.app.event.WebActivityEvent;
import com.mironor.app.model.resp.ProductToDataResp;
import com.mironor.app.model.resp.ProductToDataRespNew;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.callback.BannerItemCallBack;
import com.mironor.app.util.AppUtil;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.ToastUtil;
import com.mironor.app.widget.AccountSegment;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseContentFragment implements BannerItemCallBack, AccountSegment.OnAccountTypeChangeListener {
    WukongClient client = AppModule.getWukongClient();
    @BindView(R.id.ll_top)
    AccountSegment mSegment;
    /**
     * Index 0 is the month page, 1 the quarter page and 2 the year page; the array stays null
     * until onAccountTypeChanged first runs.
     */
    private Fragment[] fragments;
    private Fragment currentFragment;
    /**
     * Read from the "isActStart" argument; false hides the back button and picks the second pair
     * of flags for banner pages.
     */
    private boolean actStart = false;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Segment types used here: 10 selects the month page, 20 the quarter page and anything else
     * the year page; the codes are passed to newInstance of the quarter and year pages.
     */
    private int quarterCode;
    private int yearCode = 0;
    private int segmentType;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().setTitle(R.string.product_home);
        Bundle bundle = getArguments();
        // Without arguments the quarter segment (20) is preselected. With arguments, a missing
        // "type" defaults to the month segment (10) and a missing "code" to 24, while yearCode is
        // 28 on both paths.
        if (bundle == null) {
            actStart = false;
            segmentType = 20;
            quarterCode = 24;
            yearCode = 28;
        } else {
            actStart = bundle.getBoolean("isActStart");
            segmentType = bundle.getInt("type", 10);
            quarterCode = bundle.getInt("code", 24);
            yearCode = 28;
        }

        if (!actStart) {
            getTopBar().hideBack();
        }
        // The segment listener is set before the first selection so that selection can reach
        // onAccountTypeChanged, which builds the child pages.
        EventBus.getDefault().register(this);
        mSegment.setOnAccountTypeChangedListener(this);
        // A stored type of 0 is treated as the quarter segment.
        if (segmentType == 0) {
            segmentType = 20;
        }
        mSegment.selectByType(segmentType);

        loadProducts();
    }

    private void loadProducts() {
        // On success with a null body or null data the callback returns early, before
        // hideProgress.
        client.getProductMoreData(new ResponseCallback<ProductToDataRespNew>() {
            @Override
            public void onSuccess(ProductToDataRespNew bean) {
                super.onSuccess(bean);
                if (bean == null || bean.getData() == null) {
                    return;
                }

                hideProgress();

                // Only a result of "1" is saved; any other result, including an empty one, shows
                // an error toast.
                if (!TextUtils.isEmpty(bean.getData().getResult()) && bean.getData().getResult().equals("1")) {
                    saveProductConfigs(bean);
                } else {
                    ToastUtil.showLongToast(context,"数据异常，请稍后再试");
                }
            }
        });
    }

    /**
     * Each product entity becomes a ProductToData stored under a key chosen by its type (M, Y,
     * Y24, Y36, Y48, Q3, Q6, Q9); other types are dropped, and a repeated type is written to the
     * same key again. For example, an entity of type "Q3" with time length 90 goes to
     * "product_to_data_q3" with closure period "90天". An exception stops the loop, and entries
     * already written stay in place.
     */
    private void saveProductConfigs(ProductToDataRespNew bean) {
        if (bean.getData().getProInfo() != null) {
            HashMap<String, List<ProductToDataRespNew.Data.ProductEntity>> proInfo = bean.getData().getProInfo();
            try {
                for (Map.Entry<String, List<ProductToDataRespNew.Data.ProductEntity>> entry : proInfo.entrySet()) {
                    List<ProductToDataRespNew.Data.ProductEntity> pes = entry.getValue();
                    if (pes != null && pes.size() > 0) {
                        for (ProductToDataRespNew.Data.ProductEntity pe : pes) {
                            ProductToDataResp.ProductToData ptd = new ProductToDataResp.ProductToData();
                            ptd.setBaseYield(pe.getBaseYields());
                            ptd.setClosurePeriod(pe.getTimeLong() + "天");
                            ptd.setId(0);
                            ptd.setMaxYield(pe.getMaxProfit());
                            ptd.setMonthYield(pe.getUpProfit());
                            ptd.setProductName(pe.getProductName());
                            ptd.setProductType(pe.getProductType());
                            ptd.setRestAmount(pe.getRestAmount());
                            ptd.setTimeLong(pe.getTimeLong());

                            if ("M".equals(ptd.getProductType())) {
                                ConfigUtil.putObject("product_to_data_m", ptd);
                            } else if ("Y".equals(ptd.getProductType())) {
                                ConfigUtil.putObject("product_to_data_y", ptd);
                            } else if ("Y24".equals(ptd.getProductType())) {
                                ConfigUtil.putObject("product_to_data_y24", ptd);
                            } else if ("Y36".equals(ptd.getProductType())) {
                                ConfigUtil.putObject("product_to_data_y36", ptd);
                            } else if ("Y48".equals(ptd.getProductType())) {
                                ConfigUtil.putObject("product_to_data_y48", ptd);
                            } else if ("Q3".equals(ptd.getProductType())) {
                                ConfigUtil.putObject("product_to_data_q3", ptd);
                            } else if ("Q6".equals(ptd.getProductType())) {
                                ConfigUtil.putObject("product_to_data_q6", ptd);
                            } else if ("Q9".equals(ptd.getProductType())) {
                                ConfigUtil.putObject("product_to_data_q9", ptd);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tab 1 targets the quarter page and tab 2 the year page. A nonzero code replaces that page
     * with a new instance for the code. When the event's type already matches the current segment,
     * onAccountTypeChanged is called directly so the new page is shown; otherwise the segment is
     * selected. For example, tab 1, code 26, type 20 while on the quarter segment rebuilds the
     * quarter page with 26 and shows it at once.
     */
    public void onEvent(ChangeTabEvent event) {
        if (event.getTab() == 1) {
            if (event.getCode() != 0) {
                quarterCode = event.getCode();
                fragments[1] = HomeQuarterFragment.newInstance(quarterCode);
            }

            if (segmentType == event.getType()) {
                onAccountTypeChanged(event.getType());
            } else {
                selectSegment(event.getType());
            }
        }

        if (event.getTab() == 2) {
            if (event.getCode() != 0) {
                yearCode = event.getCode();
                fragments[2] = HomeYearFragment.newInstance(yearCode);
            }

            if (segmentType == event.getType()) {
                onAccountTypeChanged(event.getType());
            } else {
                selectSegment(event.getType());
            }
        }
    }

    /**
     * The three pages are built on the first call and reused afterwards. For example, type 30
     * matches neither 20 nor 10 and so shows the year page.
     */
    @Override
    public void onAccountTypeChanged(int type) {
        segmentType = type;
        if (fragments == null) {
            fragments = new Fragment[3];
            fragments[0] = HomeMonthFragment.newInstance(this);
            fragments[1] = HomeQuarterFragment.newInstance(quarterCode);
            fragments[2] = HomeYearFragment.newInstance(yearCode);
        }
        if (20 == type) {
            currentFragment = fragments[1];
        } else if (10 == type) {
            currentFragment = fragments[0];
        } else {
            currentFragment = fragments[2];
        }
        replaceChildFragment(R.id.fl_content, currentFragment);
    }

    public void selectSegment(int index) {
        mSegment.selectByType(index);
    }

    @Override
    public void onBannerClick(String url) {
        // The URL has its token replaced before the page opens; actStart swaps the two boolean
        // flags passed to BannerWebActivity.start.
        String realUrl = AppUtil.replaceToken(url);
        if (actStart) {
            BannerWebActivity.start(context, realUrl, true, false);
        } else {
            BannerWebActivity.start(context, realUrl, false, true);
        }
    }

    /**
     * The segment is reselected only when the event names a different one, but WebActivityEvent is
     * posted either way.
     */
    public void onEventMainThread(BannerChanceEvent event) {
        if (segmentType != event.getChance()) {
            mSegment.selectByType(event.getChance());
        }
        EventBus.getDefault().post(new WebActivityEvent());
    }

}
