/*
 * Hosts the app's four-tab main screen on a FragmentTabHost, with a newcomer guide overlay that
 * can appear only on tab 0. The last tab shows one of two fragments depending on login state.
 * initViews builds the tabs and then restyles them from a JSON config cached under "tab_img".
 * onCreate starts an update check, handles a pending lock check and banner, and replays the
 * launching intent through onNewIntent, so a requested tab and product reach the tab fragments as
 * a ChangeTabEvent. Static fields carry the selected tab, the guide flag and the pending banner
 * across instances and from other screens.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.igexin.sdk.PushManager;
import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.event.ChangeTabEvent;
import com.mironor.app.event.NewInfoEvent;
import com.mironor.app.model.resp.SpecialSaleResp;
import com.mironor.app.model.resp.TabIconResp;
import com.mironor.app.model.resp.UpdateResp;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.service.GetuiPushService;
import com.mironor.app.ui.fragment.HomeFragment;
import com.mironor.app.ui.fragment.tab.TabMineFragment;
import com.mironor.app.ui.fragment.tab.TabMineLoginFragment;
import com.mironor.app.ui.fragment.tab.TabRecommendFragment;
import com.mironor.app.ui.fragment.tab.TabWebFragment;
import com.mironor.app.util.AppUtil;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.DimenUtil;
import com.mironor.app.util.GlideCacheUtil;
import com.mironor.app.util.JPushUtil;
import com.mironor.app.util.RootUtil;
import com.mironor.app.util.TimeUtil;
import com.mironor.app.util.ViewUtil;
import com.mironor.app.util.update.UpdateUtils;
import com.mironor.app.widget.FragmentTabHost;
import com.mironor.app.widget.ShowIconImage;

import de.greenrobot.event.EventBus;

public class MainActivity extends BaseActivity {

    @BindView(R.id.iv_newer_welfare)
    ImageView ivNewerWelfare;
    @BindView(R.id.tv_newer_button)
    TextView tvNewerButton;
    @BindView(R.id.iv_newer_close)
    ImageView ivNewerClose;
    @BindView(R.id.rl_newer_guide)
    RelativeLayout rlNewerGuide;
    /**
     * Client used by checkUpdate for the version check request.
     */
    WukongClient wukongClient = AppModule.getWukongClient();
    @BindView(R.id.tabhost)
    FragmentTabHost mTabHost;
    @BindView(R.id.iv_tab)
    ImageView mIvTab;
    private LayoutInflater inflater;
    /**
     * Fragment classes in tab order. initViews swaps index 3 when the user is not logged in, and
     * because this is an instance field the swap affects only this activity.
     */
    private Class[] tabFragments = {TabRecommendFragment.class, HomeFragment.class,
            TabWebFragment.class, TabMineFragment.class};
    /**
     * Selectors, titles and fragments share indexes, so the three arrays must keep the same length
     * and order.
     */
    private int[] tabIconResIds = {R.drawable.slt_tab_item_recommend, R.drawable.slt_tab_item_money,
            R.drawable.slt_tab_item_privilege, R.drawable.slt_tab_item_mine};
    private String[] tabTitles = {"首页", "投资", "空粉", "我的"};
    /**
     * Filled by createTabView, one entry per tab, and read later by applyCachedTabIcons and its
     * Glide callbacks to restyle tabs by index.
     */
    private ImageView[] tabIcons;
    private TextView[] tabTexts;
    /**
     * Static, so the last selected tab survives recreating the activity: initViews reselects it,
     * and the double-back exit resets it to 0.
     */
    public static int currentTabIndex = 0;
    /**
     * One-shot flag that onCreate acts on and then clears.
     */
    public static boolean needLockCheck = false;
    /**
     * openPendingBanner opens this URL and then clears only pendingBannerOpen, so the URL itself
     * stays set.
     */
    public static String pendingBannerUrl = null;
    public static boolean pendingBannerOpen = false;
    /**
     * Time of the previous back press, compared with the next press in shouldBlockBack.
     */
    private long lastBackPressTime = 0L;

    /**
     * Static; both click handlers clear it, and showNewerGuideContent keeps the guide hidden while
     * it is false.
     */
    public static boolean showNewerGuide = false;
    /**
     * Last gift data received through NewInfoEvent. It stays null until then, which keeps the
     * guide hidden.
     */
    private SpecialSaleResp.XinShou newerGift;

    /**
     * Opens the main screen on tab 1 with a product type; onNewIntent turns these extras into a
     * ChangeTabEvent.
     */
    public static void startWithProductType(Context context, int productType) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab_index", 1);
        intent.putExtra("product_type", productType);
        context.startActivity(intent);
    }

    /**
     * Same as startWithProductType, but also passes a product code for onNewIntent to forward.
     */
    public static void startWithProduct(Context context, int productType, int id) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab_index", 1);
        intent.putExtra("product_type", productType);
        intent.putExtra("product_code", id);
        context.startActivity(intent);
    }

    @Override
    @Instrumented
    protected void onNewIntent(final Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Returns -1 when the extra is missing, so an intent without a tab leaves the current tab
        // alone.
        int tabIndex = intent.getIntExtra("tab_index", -1);
        if (tabIndex >= 0) {
            mTabHost.setCurrentTab(tabIndex);
            if (tabIndex == 1) {
                // The event goes out through postToUi after the tab switch. A missing product type
                // or code falls back to 20 or 24.
                postToUi(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ChangeTabEvent(1, intent.getIntExtra("product_type", 20), intent.getIntExtra("product_code", 24)));
                    }
                });
            } else if (tabIndex == 0) {
                // Tab 0 gets a ChangeTabEvent with zero type and code; any other index only
                // switches the tab.
                postToUi(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ChangeTabEvent(0, 0, 0));
                    }
                });
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_bar;
    }

    @Override
    protected void initViews() {
        super.initViews();
        //个推注册
        PushManager.getInstance()
                .initialize(this.getApplicationContext(), GetuiPushService.class);
        //处理登陆或者未登陆的fragment
        if (!App.getInstance().getAccount().isLogin()) {
            // Logged-out users get the login fragment in the last slot. The check runs once, when
            // the views are built.
            tabFragments[3] = TabMineLoginFragment.class;
        }
        inflater = LayoutInflater.from(this);
        // setup must run before any addTab; real_tab_content is the container the tab fragments
        // are placed in.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.real_tab_content);
        int count = tabFragments.length;
        // Sized before the loop because createTabView writes into them by index.
        tabIcons = new ImageView[count];
        tabTexts = new TextView[count];
        for (int i = 0; i < count; i++) {
            // The title string also serves as the tab's id.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
            mTabHost.addTab(tabSpec, tabFragments[i], null);
        }
        // Removes the dividers drawn between tab indicators.
        mTabHost.getTabWidget().setDividerDrawable(null);

        //初始化之前,对配置好的index选中
        mTabHost.setCurrentTab(currentTabIndex);
        // The listener is attached after the initial selection, so that selection neither rewrites
        // currentTabIndex nor runs updateNewerGuide. onCreate calls updateNewerGuide itself.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                currentTabIndex = mTabHost.getCurrentTab();
                updateNewerGuide();
            }
        });
        // The height is known only after layout, so it is read in a posted runnable. The null
        // check covers the case where unbind has already cleared mTabHost.
        mTabHost.post(new Runnable() {
            @Override
            public void run() {
                if (mTabHost != null) {
                    ShowIconImage.tabHostHeight = mTabHost.getHeight();
                }
            }
        });
        // Runs last, when tabIcons and tabTexts are already filled.
        applyCachedTabIcons();
    }

    /**
     * Runs on every tab change and on new guide data. Any tab other than 0 hides the guide.
     */
    private void updateNewerGuide() {
        if (currentTabIndex == 0) {
            showNewerGuideContent();
        } else {
            rlNewerGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Restyles the tabs from the cached "tab_img" JSON and does nothing when that value is empty.
     * Only a successful response whose data has isShow equal to "T" is used. Any exception during
     * parsing or styling is caught and printed, and the default drawables and colours stay in
     * place.
     */
    private void applyCachedTabIcons() {
        String tabImage = ConfigUtil.getStringOrDefault("tab_img", "");
        if (!TextUtils.isEmpty(tabImage)) {
            try {
                TabIconResp tabIconResp = new Gson().fromJson(tabImage, TabIconResp.class);
                if (tabIconResp != null && tabIconResp.isSuccess() && tabIconResp.getData() != null) {
                    if (tabIconResp.getData().getIsShow().equals("T")) {
                        if (null != tabIconResp.getData().getTabIconList()) {
                            for (final TabIconResp.TabIcon tabIcon : tabIconResp.getData().getTabIconList()) {
                                // Skips null entries and indexes at or beyond the tab count; for
                                // example, index 4 is skipped with four tabs.
                                if (tabIcon == null || tabIcons == null || tabIcon.getIndex() >= tabIcons.length) {
                                    continue;
                                }
                                // Stops starting new loads once the activity is finishing.
                                if (null != activity && activity.isFinishing()) {
                                    return;
                                }
                                // Loads the selected picture first. Only when it is ready does the
                                // normal picture load, so both end up in one StateListDrawable.
                                Glide.with(activity).load(tabIcon.getyPic())
                                        .into(new BaseTarget<GlideDrawable>() {
                                            @Override
                                            public void onResourceReady(final GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                                                //设置selected,activated,pressed 图片
                                                final StateListDrawable stateListDrawable = new StateListDrawable();
                                                // These state entries go in before the wildcard
                                                // entry added later. A StateListDrawable uses the
                                                // first entry whose states match, so a wildcard
                                                // placed first would hide them.
                                                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawable);
                                                stateListDrawable.addState(new int[]{android.R.attr.state_activated}, drawable);
                                                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawable);
                                                // The second load starts unless the activity is
                                                // finishing.
                                                if (null == activity || !activity.isFinishing()) {
                                                    Glide.with(activity).load(tabIcon.getnPic())
                                                            .into(new BaseTarget<GlideDrawable>() {
                                                                @Override
                                                                public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                                                                    stateListDrawable.addState(StateSet.WILD_CARD, drawable);
                                                                    // The tab's icon is replaced only after both
                                                                    // pictures have loaded; if either load fails, the
                                                                    // default selector stays.
                                                                    ImageView iconView = tabIcons[tabIcon.getIndex()];
                                                                    iconView.setImageDrawable(stateListDrawable);
                                                                    iconView.invalidate();
                                                                }

                                                                @Override
                                                                public void getSize(SizeReadyCallback cb) {
                                                                    // Asks for a fixed 38 dp square instead of measuring
                                                                    // a view.
                                                                    cb.onSizeReady(DimenUtil.dp2px(activity, 38), DimenUtil.dp2px(activity, 38));
                                                                }
                                                            });
                                                }
                                            }

                                            @Override
                                            public void getSize(SizeReadyCallback cb) {
                                                cb.onSizeReady(DimenUtil.dp2px(activity, 38), DimenUtil.dp2px(activity, 38));
                                            }
                                        });
                            }
                        }

                        // Colours are applied only when both are given. A "#" value goes through
                        // Color.parseColor. Any other value is read as bare hex with "#" added,
                        // e.g. "ff3300" gives 0xffff3300. An invalid value throws and is caught below.
                        if (!TextUtils.isEmpty(tabIconResp.getData().getColorAppN()) && !TextUtils.isEmpty(tabIconResp.getData().getColorAppY())) {
                            int colorN = 0;
                            if (tabIconResp.getData().getColorAppN().startsWith("#")) {
                                colorN = Color.parseColor(tabIconResp.getData().getColorAppN());
                            } else {
                                colorN = Color.parseColor("#" + tabIconResp.getData().getColorAppN());
                            }
                            int colorY = 0;
                            if (tabIconResp.getData().getColorAppY().startsWith("#")) {
                                colorY = Color.parseColor(tabIconResp.getData().getColorAppY());
                            } else {
                                colorY = Color.parseColor("#" + tabIconResp.getData().getColorAppY());
                            }
                            // A colour that parses to 0, such as "#00000000", skips the text
                            // restyling.
                            if (colorN != 0 && colorY != 0) {
                                // ColorStateList uses the first matching row: pressed, activated
                                // or selected use colorY, and unselected uses colorN. A pressed
                                // but unselected tab matches the first row, so it shows colorY.
                                int[][] states = new int[4][];
                                states[0] = new int[]{android.R.attr.state_pressed};
                                states[1] = new int[]{android.R.attr.state_activated};
                                states[2] = new int[]{android.R.attr.state_selected};
                                states[3] = new int[]{-android.R.attr.state_selected};
                                ColorStateList colorStateList = new ColorStateList(states,
                                        new int[]{colorY, colorY, colorY, colorN});
                                for (TextView textView : tabTexts){
                                    textView.setTextColor(colorStateList);
                                }
                            }
                        }

                        // A tab background picture, when given, is loaded into mIvTab.
                        final String ivTabPic = tabIconResp.getData().getTabPic();
                        if (!TextUtils.isEmpty(ivTabPic)) {
                            Glide.with(activity).load(ivTabPic)
                                    .into(mIvTab);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Also stores the icon and text views by index so applyCachedTabIcons can restyle them later.
     */
    private View createTabView(int index) {
        View tabView = inflater.inflate(R.layout.tab_item, null);
        ImageView iv = (ImageView) tabView.findViewById(R.id.tab_icon);
        // The cast requires each tabIconResIds entry to be a selector drawable;
        // applyCachedTabIcons may replace it later.
        iv.setImageDrawable((StateListDrawable) getResources().getDrawable(tabIconResIds[index]));
        TextView tv = (TextView) tabView.findViewById(R.id.tab_text);
        tv.setText(tabTitles[index]);
        tabIcons[index] = iv;
        tabTexts[index] = tv;
        return tabView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The update request starts before the lock and banner handling below.
        checkUpdate();
        JPushUtil.setPushAlias();


        // Acts on the one-shot flag: restoring is set, and a rooted device is recorded in config
        // under "is_miao_haha", before the flag is cleared.
        if (needLockCheck) {
            Log.i("MainActivity", "BaseLockActivity.onStart" + needLockCheck);
            setRestoring(needLockCheck);
            if (RootUtil.isRooted()) {
                ConfigUtil.putString("is_miao_haha", "T");
            }
            needLockCheck = false;
        }
        // Logged-in users get the pending banner from onGestureUnlocked instead.
        if (!App.getInstance().getAccount().isLogin()) {
            openPendingBanner();
        }
        updateNewerGuide();
        // A tab requested by the starting intent is applied once the tab host is attached, so
        // that its fragments exist for the ChangeTabEvent.
        mTabHost.post(new Runnable() {
            @Override
            public void run() {
                onNewIntent(getIntent());
            }
        });
    }

    /**
     * Sends the installed version name and code to the update service. The update dialog opens
     * whenever the server reports a newer enabled version. A forced download also starts first
     * when the installed code is below the "force_update" config value.
     */
    private void checkUpdate() {
        wukongClient.update("mironor", AppUtil.getUmengChannel(activity), AppUtil.getAppVersionName(activity), String.valueOf(AppUtil.getAppVersionCode(activity)), new ResponseCallback<UpdateResp>() {
            @Override
            public void onSuccess(UpdateResp respModel) {
                // A null response or null data ends the check silently.
                if (respModel == null) {
                    return;
                }

                if (respModel.getData() == null) {
                    return;
                }

                // The comparison ignores case, so "YES" also counts.
                if (respModel.getData().getUpdateFlag().equalsIgnoreCase("yes")) {
                    UpdateResp.Data.VersionUpdateEntity data = respModel.getData().getVersionUpdate();
                    // The installed code is the one sent in the request, so only a strictly
                    // newer server version counts.
                    if (data.getVersionCode() > AppUtil.getAppVersionCode(activity)) {
                        // Only a version with isEnable equal to 1 triggers the toast, download or
                        // dialog.
                        if (data.getIsEnable() == 1) {
                            // The forced path shows a toast, starts the download and finishes
                            // every activity (ViewUtil.exitApp). The dialog below still opens afterwards.
                            if (AppUtil.getAppVersionCode(activity) < ConfigUtil.getInt("force_update")) {
                                showToast("请安装新版后继续使用");
                                try {
                                    UpdateUtils.downloadAndInstall(data.getApkUrl(), data.getMd5(), MainActivity.this);
                                    ViewUtil.exitApp();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            WuKongUpdateDialogActivity.start(activity, data);
                        }
                    }
                }
            }
        });
    }

    /**
     * EventBus subscriber method delivered on the main thread. It stores the gift and re-evaluates
     * the guide, which appears only if tab 0 is current.
     */
    public void onEventMainThread(NewInfoEvent event) {
        newerGift = event.xinShou;
        updateNewerGuide();
    }

    /**
     * The guide is visible only when showNewerGuide is true, newerGift is present and the gift
     * reports isShow. Picture and button text are applied before visibility is decided. An empty
     * picture URL or button name keeps the view's previous content.
     */
    private void showNewerGuideContent() {
        if (!showNewerGuide) {
            rlNewerGuide.setVisibility(View.GONE);
            return;
        }
        if (null == newerGift) {
            rlNewerGuide.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(newerGift.getPicUrl())) {
            Glide.with(this).load(newerGift.getPicUrl()).into(ivNewerWelfare);
        }
        if (!TextUtils.isEmpty(newerGift.getButtonName())) {
            tvNewerButton.setText(newerGift.getButtonName());
        }
        if (newerGift.isShow()) {
            rlNewerGuide.setVisibility(View.VISIBLE);
        } else {
            rlNewerGuide.setVisibility(View.GONE);
        }
    }

    /**
     * A failure while clearing the Glide cache is printed and does not stop the exit.
     */
    private void clearGlideCache() {
        try {
            GlideCacheUtil.getInstance().clearCache(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens a pending banner before the superclass handling runs.
     */
    @Override
    protected void onGestureUnlocked() {
        openPendingBanner();
        super.onGestureUnlocked();
    }

    /**
     * Opens the banner only when the flag is set and the URL is non-empty. Clearing the flag
     * afterwards means each request opens once.
     */
    private void openPendingBanner() {
        if (pendingBannerOpen && !TextUtils.isEmpty(pendingBannerUrl)) {
            BannerWebActivity.start(activity, pendingBannerUrl, false,
                    false);
            pendingBannerOpen = false;
        }
    }


    /**
     * EventBus subscriber; switching the tab here also fires the change listener, which updates
     * currentTabIndex and the guide.
     */
    public void onEvent(ChangeTabEvent event) {
        mTabHost.setCurrentTab(event.getTabIndex());
    }


    /**
     * Always returns true, so back never finishes the screen directly. A second press within 1500
     * ms exits: presses at 10000 and 11200 ms are 1200 ms apart and exit, while presses at 10000
     * and 12000 ms only show the toast again. Every press stores its time.
     */
    @Override
    protected boolean shouldBlockBack() {
        long nowTime = TimeUtil.getCurrentTimeMillis();
        if (nowTime - lastBackPressTime < 1500L) {
            clearGlideCache();
            App.getInstance().exit();
            currentTabIndex = 0;
        } else {
            showToast("再按一次退出星辰钱包");
        }
        lastBackPressTime = nowTime;
        return true;
    }

    /**
     * Clearing the static flag keeps the guide hidden on later tab changes; the guide image is
     * then freed.
     */
    @OnClick(R.id.iv_newer_close)
    public void newerCloseClick() {
        showNewerGuide = false;
        rlNewerGuide.setVisibility(View.GONE);
        ViewUtil.releaseImage(ivNewerWelfare);
    }

    /**
     * Opens the gift's newcomer URL when there is one. In every case the guide is hidden, the flag
     * cleared and the image freed.
     */
    @OnClick(R.id.rl_newer_guide)
    public void newerGuideClick() {
        showNewerGuide = false;
        if (null == newerGift) {
            rlNewerGuide.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(newerGift.getXinshouUrl())) {
                BannerWebActivity.start(activity, newerGift.getXinshouUrl(),
                        false, false);
            }
            rlNewerGuide.setVisibility(View.GONE);
        }
        ViewUtil.releaseImage(ivNewerWelfare);
    }
}
