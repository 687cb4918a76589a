package com.mironor.app.model.resp;

import com.mironor.app.model.BankModel;

/**
 * 银行列表的返回, 与缓存的 BankModel 同一结构 (见 IntoActivityPay 写入 bank_cache)
 */
public class BankListResp extends BankModel {
}
