/*
 * Settings screen for the logged-in user, showing the mobile number, ID verification state, invite
 * code, an unread-message dot, the bank section and the risk-test level, all from one UserSetting.
 * The model first arrives from the cache, or as a default built from the account, through
 * onCacheLoaded. onViewCreated binds it at once, and a successful server reply replaces and
 * rebinds it. Returning activities and EventBus events either reload it from the server or patch
 * it locally, and it is saved back to the cache on destroy while logged in.
 */
package com.mironor.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.engine.UserEngine;
import com.mironor.app.event.SetPayPwdEvent;
import com.mironor.app.event.SettingUpdataBank;
import com.mironor.app.model.UserSetting;
import com.mironor.app.model.resp.UserSettingInfoResp;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.activity.AuthActivity;
import com.mironor.app.ui.activity.BankInfoActivtiy;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.MyMessageActivity;
import com.mironor.app.ui.activity.PasswordManageActivity;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.util.ViewUtil;

import de.greenrobot.event.EventBus;

/*
 * describe : 设置
 */
public class SettingsFragment extends BaseContentFragment<UserSetting> implements View.OnClickListener {

  @BindView(R.id.tv_card) TextView mIdCardTv;
  @BindView(R.id.tv_card_hint) TextView mIdCardHintTv;
  @BindView(R.id.tv_inviter_code) TextView mInviteCodeTv;
  @BindView(R.id.iv_message) ImageView mMessageIv;
  @BindView(R.id.layout_auth) RelativeLayout mLayoutAuth;
  @BindView(R.id.tv_username) TextView mUsernameTv;
  @BindView(R.id.layout_bank) LinearLayout mLayoutBank;
  @BindView(R.id.tv_test_style) TextView mTvTestStyle;
  /**
   * Model behind every bound view and click handler; it is read without null checks, so it must be
   * set before onViewCreated runs.
   */
  private UserSetting userSetting;

  UserEngine userEngine = AppModule.getUserEngine();
  WukongClient wukongClient = AppModule.getWukongClient();

  public static SettingsFragment newInstance() {
    return new SettingsFragment();
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_settings;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getTopBar().setTitle(R.string.my_settings);
    // The request is asynchronous, so the bind below first shows the cached or default setting and
    // the reply rebinds it later.
    loadUserSetting();
    bindUserSetting();

    // Registered for the view's lifetime and unregistered in onDestroyView, so events only reach
    // live views.
    EventBus.getDefault().register(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  private void loadUserSetting() {
    // A reply with no data or a failed flag keeps the current setting and skips the rebind.
    wukongClient.getUserSettingInfo("", new ResponseCallback<UserSettingInfoResp>() {
      @Override public void onSuccess(UserSettingInfoResp resp) {
        UserSettingInfoResp.Data data = resp.getData();
        if (data != null && data.isSuccess()) {
          userSetting = data.getUserSettingInfo();
          bindUserSetting();
        }
      }
    });
  }

  private void bindUserSetting() {
    mUsernameTv.setText(FormatUtil.formatMobile(userSetting.getMobile()));
    // With a real-name record, "T" means verified and "F" pending, and both lock the row; "S"
    // means failed and reopens it; any other value leaves the hint text and clickability as they
    // were.
    if ("T".equals(userSetting.getIsReal())) {
      if ("T".equals(userSetting.getIsVerifyIdcard())) {
        mIdCardHintTv.setText("(已认证)");
        mLayoutAuth.setClickable(false);
      } else if ("F".equals(userSetting.getIsVerifyIdcard())) {
        mIdCardHintTv.setText("(待验证)");
        mLayoutAuth.setClickable(false);
      } else if ("S".equals(userSetting.getIsVerifyIdcard())) {
        mIdCardHintTv.setText("(未通过)");
        mLayoutAuth.setClickable(true);
      }
      mIdCardTv.setTextColor(getResources().getColor(R.color.gray_dark_2));
      mIdCardTv.setText(FormatUtil.formatIdCard(userSetting.getIdCardNo()));
      mIdCardHintTv.setVisibility(View.VISIBLE);
    } else {
      mIdCardTv.setTextColor(getResources().getColor(R.color.red));
      mIdCardTv.setText("点我认证");
      mIdCardHintTv.setVisibility(View.GONE);
      mLayoutAuth.setClickable(true);
    }
    mInviteCodeTv.setText(userSetting.getInvitecode());
    // The dot is visible while isReaded is false.
    mMessageIv.setVisibility(userSetting.isReaded() ? View.GONE : View.VISIBLE);
    if (userSetting.isShowBankInfo()) {
      mLayoutBank.setVisibility(View.VISIBLE);
    } else {
      mLayoutBank.setVisibility(View.GONE);
    }
    String ristTestingLevel = userSetting.getRistTestingLevel();
    if (TextUtils.isEmpty(ristTestingLevel)) {
      mTvTestStyle.setText("去测评");
    } else {
      mTvTestStyle.setText(ristTestingLevel);
    }
  }

  @Override protected void saveCacheOnDestroy() {
    // Skipped when logged out, so a logged-out session writes no setting to the cache.
    if (account.isLogin()) {
      saveCache(userSetting);
    }
  }

  @Override protected void onCacheLoaded(UserSetting userSetting) {
    this.userSetting = userSetting;
    // Nothing cached yet: build a default setting from the logged-in user
    if (this.userSetting == null) {
      this.userSetting = new UserSetting();
      if (account == null) {
        // Falls back to the app-wide account when the inherited one is not set yet.
        account = App.getInstance().getAccount();
      }
      this.userSetting.setExtralProfit(account.getUser().getExtralProfit());
      this.userSetting.setIdCardNo(account.getUser().getIdCardNo());
      this.userSetting.setInvitecode(account.getUser().getInviteCode());
      // "F" (nothing unread) keeps the unread-message dot hidden until a server reply says otherwise.
      this.userSetting.setIsReaded("F");
      this.userSetting.setMobile(account.getUser().getMobile());
    }
  }

  @Override protected Class<?> getModelClass() {
    return UserSetting.class;
  }

  @OnClick public void onExitClick(View view) {
    // Logout runs off the main thread, with progress shown before it starts. Once it finishes, the
    // progress is hidden on the main thread, the newer guide is flagged and the app returns to the
    // main screen.
    new AsyncTask<Void, Void, Void>() {
      @Override protected Void doInBackground(Void... voids) {
        userEngine.logout();
        return null;
      }

      @Override protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        hideProgress();
        MainActivity.showNewerGuide = true;
        ViewUtil.backToMain(context);
      }

      @Override protected void onPreExecute() {
        super.onPreExecute();
        showProgress();
      }
    }.execute();
  }

  @OnClick public void onAuthClick(View view) {
    // For a real-name user, the dialog takes priority when isVerifyCount is true; otherwise only
    // the "S" (failed) state reopens AuthActivity, and verified or pending users get no action.
    if ("T".equals(userSetting.getIsReal())) {
      if (userSetting.isVerifyCount()) {
        DefaultDialog.newInstance(getString(R.string.auth_real_name_three_hint)).show(getFragmentManager());
      } else if ("S".equals(userSetting.getIsVerifyIdcard())) {
        openActivityForResult(AuthActivity.class, 1);
      }
    } else {
      openActivityForResult(AuthActivity.class, 1);
    }
  }

  @OnClick public void onPasswordClick(View view) {
    PasswordManageActivity.start(context, userSetting);
  }

  @OnClick public void onMessageClick(View view) {
    openActivityForResult(MyMessageActivity.class, 3);
  }

  @OnClick public void onBankClick() {
    openActivity(BankInfoActivtiy.class);
  }

  @OnClick public void onTestStyle(View view) {
    // Only a non-empty risk-test URL opens the web page; otherwise the tap does nothing.
    String ristTestingUrl = userSetting.getRistTestingUrl();
    if (!TextUtils.isEmpty(ristTestingUrl)) {
      BannerWebActivity.start(context, ristTestingUrl, false, false);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request codes 1 (auth) and 3 (messages) refetch the setting; code 2 only marks the pay
    // password as set locally, with no rebind.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 1:
          loadUserSetting();
          break;
        case 2:
          userSetting.setIsExistPayPwd("T");
          break;
        case 3:
          loadUserSetting();
          break;
      }
    }
  }

  /**
   * EventBus calls this on the main thread; it sets the same local flag as request code 2.
   */
  public void onEventMainThread(SetPayPwdEvent event) {
    userSetting.setIsExistPayPwd("T");
  }

  public void onEventMainThread(SettingUpdataBank settingUpdateBank) {
    // A refetch happens only when the bank details actually changed.
    if (settingUpdateBank.isBankUpdated()) {
      loadUserSetting();
    }
  }
}
