/*
 * Builds the "More" page: it shows the installed version name and maps each row's click to an
 * action. Those actions are settings, config-driven web pages with built-in fallback URLs, the
 * WeChat screen, the app-market rating page and an update check. The update check shows progress,
 * sends app name, channel and version to the client, and from the reply chooses between a forced
 * install, the update dialog or a "latest version" toast.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.engine.ShareEngine;
import com.mironor.app.model.resp.UpdateResp;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.activity.SettingActivity;
import com.mironor.app.ui.activity.WebActivity;
import com.mironor.app.ui.activity.WeixinOpenActivity;
import com.mironor.app.ui.activity.WuKongUpdateDialogActivity;
import com.mironor.app.util.AppUtil;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.ViewUtil;
import com.mironor.app.util.update.UpdateUtils;

public class MoreFragment extends BaseContentFragment {

  @BindView(R.id.tv_update_version) TextView mTvVersion;

  /**
   * Taken from AppModule in the constructor, so it is ready before any view or click exists.
   */
  WukongClient client;
  ShareEngine shareEngine;

  public static MoreFragment newInstance() {
    return new MoreFragment();
  }

  public MoreFragment() {
    client = AppModule.getWukongClient();
    shareEngine = AppModule.getShareEngine();
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_more;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getTopBar().setTitle(R.string.more);
    // Shows the runtime version name, the same value the update request sends.
    mTvVersion.setText(AppUtil.getAppVersionName(context));
  }

  /**
   * 我的设置
   *
   * @param view view
   */
  @OnClick(R.id.tv_my_settings) public void onMySettingsClick(View view) {
    openActivity(SettingActivity.class);
  }

  /**
   * 故事
   *
   * @param view view
   */
  @OnClick(R.id.tv_story) public void onStoryClick(View view) {
    // The "url_story" config entry wins. The built-in address is used only when the entry is
    // absent.
    WebActivity.start(context, ConfigUtil.getStringOrDefault("url_story",
        "https://m.finance-app.example/weixin/story.html"));
  }

  /**
   * 安全保障
   *
   * @param view view
   */
  @OnClick(R.id.tv_security) public void onSecurityClick(View view) {
    // Same lookup pattern, with the "url_security" key.
    WebActivity.start(context, ConfigUtil.getStringOrDefault("url_security",
        "https://m.finance-app.example/weixin/safe.html"));
  }

  /**
   * 问题解答
   *
   * @param view view
   */
  @OnClick(R.id.tv_question) public void onQuestionClick(View view) {
    // Same lookup pattern, with the "url_question" key.
    WebActivity.start(context, ConfigUtil.getStringOrDefault("url_question",
        "https://m.finance-app.example/weixin/questions.html"));
  }

  /**
   * 微信客户号
   *
   * @param view view
   */
  @OnClick(R.id.tv_weixin) public void onWeixinClick(View view) {
    openActivity(WeixinOpenActivity.class);
  }

  /**
   * 去好评
   *
   * @param view view
   */
  @OnClick(R.id.tv_mark) public void onMarkClick(View view) {
    // Hands the current activity to the share engine to open the market page.
    shareEngine.openMarket(getActivity());
  }

  /**
   * 检查更新
   *
   * @param view view
   */
  @OnClick(R.id.rl_update) public void onUpdateClick(View view) {
    // Progress is shown before the request, and each callback path below hides it again.
    showProgress();
    checkUpdate();
  }

  /**
   * Decision path: a null reply or data returns quietly. A flag other than "yes", compared
   * case-insensitively, shows the latest-version toast. For example, a server code of 120 against
   * an installed 110 with isEnable 1 counts as newer. If the "force_update" config value is then
   * 115, 110 < 115 triggers download, install and app exit before the dialog is started.
   */
  private void checkUpdate() {
    // Sends the app name as a fixed string, with the channel, version name and version code read
    // at run time.
    client.update("sampleapp", AppUtil.getUmengChannel(context), AppUtil.getAppVersionName(context),
        String.valueOf(AppUtil.getAppVersionCode(context)), new ResponseCallback<UpdateResp>() {
          @Override
          public void onSuccess(UpdateResp updateResp) {
            hideProgress();
            if (updateResp == null || updateResp.getData() == null) return;
            String updateFlag = updateResp.getData().getUpdateFlag();
            if (updateFlag.equalsIgnoreCase("yes")) {
              UpdateResp.Data.VersionUpdateEntity update = updateResp.getData().getVersionUpdate();
              // 判断是否是最新版本
              if (update.getVersionCode() > AppUtil.getAppVersionCode(context) && update.getIsEnable() == 1) {
                int forceVersionCode = AppUtil.getAppVersionCode(context);
                /**
                 * 开启强制更新
                 */
                if (forceVersionCode < ConfigUtil.getInt("force_update")) {
                  showToast("请安装新版后继续使用");
                  // Failures from download or exit are only printed, and execution continues to
                  // the dialog start.
                  try {
                    UpdateUtils.downloadAndInstall(update.getApkUrl(), update.getMd5(), getActivity());
                    ViewUtil.exitApp();
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
                WuKongUpdateDialogActivity.start(getActivity(), update);
              } else {
                showToast("已经是最新版本");
              }
            } else {
              showToast("已经是最新版本");
            }
          }

          // Progress is hidden on success, failure and finish, so it goes away whichever of these
          // callbacks the client calls.
          @Override public void onFailure(Throwable error, int status) {
            super.onFailure(error, status);
            hideProgress();
          }

          @Override public void onFinish() {
            super.onFinish();
            hideProgress();
          }
        });
  }
}
