/*
 * Carries a list of EarningInfo items and reports success unconditionally.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.EarningInfo;

import java.util.List;

/**
 * 项目描述：收益列表
 */
public class EarningListResponse extends BaseResponse {

    private List<EarningInfo> mList;

    /**
     * Always returns true, so callers testing isSuccess never take a failure path for this type.
     */
    @Override
    public boolean isSuccess() {
        return true;
    }

    public List<EarningInfo> getList() {
        return mList;
    }

    public void setList(List<EarningInfo> list) {
        this.mList = list;
    }

}
