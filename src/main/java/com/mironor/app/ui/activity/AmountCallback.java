/*
 * Progress callback that writes the amount from an ActMoney response into the activity's money
 * text view. intoActivity must be set before onSuccess runs, and a null data block changes
 * nothing.
 */
package com.mironor.app.ui.activity;

import android.text.TextUtils;

import com.mironor.app.model.resp.ActMoney;
import com.mironor.app.net.ProgressRespCallback;

class AmountCallback extends ProgressRespCallback<ActMoney> {
  IntoSuccessActivity intoActivity;

  protected AmountCallback() {
    super(null);
  }

  @Override
  public void onSuccess(ActMoney actMoney) {
    super.onSuccess(actMoney);
    ActMoney.Data data = actMoney.getData();
    if (data == null) return;
    intoActivity.mTvIntoMoney.setText(
        TextUtils.isEmpty(data.getAmount()) ? "" : data.getAmount() + "");
  }
}
