/*
 * Shows an update prompt for a version-update entity carried in the launching intent and lets the
 * user start the APK download. start stores the entity under "VERSION_UPDATE_ENTITY", and onCreate
 * reads it back under the same key. The ok button passes the entity's URL and MD5 to an
 * UpdateUtils created in onCreate. The public setters push progress, speed and text into the
 * views, and onDestroy unbinds those views and pauses the download.
 */
package com.mironor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.mironor.app.R;
import com.mironor.app.model.resp.UpdateResp;
import com.mironor.app.util.ToastUtil;
import com.mironor.app.util.update.UpdateUtils;

public class WuKongUpdateDialogActivity extends Activity {

    /**
     * Holds this same instance once onCreate runs; okClick and showToast use it as the toast
     * context, and okClick does nothing while it is null.
     */
    private Activity activity;
    @BindView(R.id.umeng_update_content)
    TextView mUmengUpdateContent;

    @BindView(R.id.number_progress_bar)
    NumberProgressBar mNumberProgressBar;
    @BindView(R.id.tv_speed)
    TextView mTvSpeed;
    @BindView(R.id.umeng_update_wifi_indicator)
    ImageView mUmengUpdateWifiIndicator;
    @BindView(R.id.umeng_update_id_close)
    Button mUmengUpdateIdClose;
    @BindView(R.id.umeng_update_id_check)
    CheckBox mUmengUpdateIdCheck;
    @BindView(R.id.umeng_update_id_cancel)
    Button mUmengUpdateIdCancel;
    @BindView(R.id.umeng_update_id_ok)
    Button mUmengUpdateIdOk;
    @BindView(R.id.umeng_update_id_ignore)
    Button mUmengUpdateIdIgnore;

    private UpdateUtils updateUtils;
    private UpdateResp.Data.VersionUpdateEntity updateEntity;
    private Unbinder unbinder;

    public static void start(Activity activity, UpdateResp.Data.VersionUpdateEntity updateEntity) {
        Intent intent = new Intent(activity, WuKongUpdateDialogActivity.class);
        intent.putExtra("VERSION_UPDATE_ENTITY", updateEntity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wukong_update_dialog);
        unbinder = ButterKnife.bind(this);
        this.activity = this;
        this.updateEntity = getIntent().getParcelableExtra("VERSION_UPDATE_ENTITY");
        updateUtils = new UpdateUtils(this);
        // Resetting the download and clearing the static flag make each new dialog start idle, so
        // the first ok press is allowed to begin a download.
        updateUtils.resetDownload();
        UpdateUtils.isDownloading = false;
        // For a summary "Fixes", version name "1.2" and size 2048, the view shows three lines:
        // Fixes, 版本:1.2 and 大小:2048B.
        setContentText(updateEntity.getUpdateSummary() +
                "\n版本:" + updateEntity.getVersionName() +
                "\n大小:" + updateEntity.getSize() + "B");
    }

    /**
     * Views are null after onDestroy unbinds them, so this setter and the three below ignore any
     * call made after that.
     */
    public void setProgressMax(int max) {
        if (mNumberProgressBar != null) {
            mNumberProgressBar.setMax(max);
        }
    }

    public void setDownloadProgress(int progress) {
        if (mNumberProgressBar != null) {
            mNumberProgressBar.setProgress(progress);
        }
    }

    public void setContentText(String content) {
        if (mUmengUpdateContent != null) {
            mUmengUpdateContent.setText(content);
        }
    }

    public void setSpeedText(String speedText) {
        if (mTvSpeed != null) {
            mTvSpeed.setText(speedText);
        }
    }

    public void showToast(String text) {
        ToastUtil.showShortToast(activity, text);
    }

    @OnClick(R.id.umeng_update_id_cancel)
    public void cancelClick() {
        finish();
    }

    @OnClick(R.id.umeng_update_id_ok)
    public void okClick() {
        if (activity != null && updateEntity != null) {
            // isDownloading is static, so this check spans every instance of the dialog; while it
            // is set, a press only shows a toast.
            if (!UpdateUtils.isDownloading) {
                ToastUtil.showShortToast(activity, "请稍后...");
                updateUtils.downloadApk(updateEntity.getApkUrl(), updateEntity.getMd5());
            } else {
                ToastUtil.showShortToast(activity, "下载中，请稍后...");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (updateUtils != null)
            updateUtils.pauseDownload();
    }
}
