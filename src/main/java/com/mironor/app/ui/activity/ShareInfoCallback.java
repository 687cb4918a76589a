/*
 * Handles the share info response for IntoSuccessActivity. When the result is "1" and the data
 * says to show, it copies the share fields into the activity, fills the invite amount, description
 * and code, and switches to the share card. Any other outcome, including a failed request, falls
 * back to showIntoContent with content. Both fields must be set before the callback fires.
 */
package com.mironor.app.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.mironor.app.model.resp.IntoSuccessShareResp;
import com.mironor.app.net.ResponseCallback;

class ShareInfoCallback extends ResponseCallback<IntoSuccessShareResp> {
  String content;
  IntoSuccessActivity intoActivity;

  @Override
  public void onSuccess(IntoSuccessShareResp response) {
    super.onSuccess(response);
    IntoSuccessShareResp.DataEntity data = response.getData();
    if (data == null
        || TextUtils.isEmpty(data.getResult())
        || !data.getResult().equals("1")) {
      intoActivity.showIntoContent(content);
      return;
    }
    if (data.isShow()) {
      intoActivity.shareTitle = data.getShareTitle();
      intoActivity.shareDesc = data.getShareDesc();
      intoActivity.shareUrl = data.getShareUrl();
      intoActivity.shareImageUrl = data.getShareImageUrl();
      intoActivity.mTvIntoMoney.setText(
          "" + data.getInviteAmount());
      intoActivity.mTvIntoMoneyContent.setText("" + data.getInviteDesc());
      // The invite code line is hidden when the response has no code.
      if (TextUtils.isEmpty(data.getInviteCode())) {
        intoActivity.mTvIntoMoneyInvite.setVisibility(View.GONE);
      } else {
        intoActivity.mTvIntoMoneyInvite.setVisibility(View.VISIBLE);
        intoActivity.mTvIntoMoneyInvite.setText("您的邀请码：" + data.getInviteCode());
      }
      intoActivity.showRedPacketShare();
    } else {
      intoActivity.showIntoContent(content);
    }
  }

  @Override
  public void onFailure(Throwable t, int i) {
    super.onFailure(t, i);
    intoActivity.showIntoContent(content);
  }
}
