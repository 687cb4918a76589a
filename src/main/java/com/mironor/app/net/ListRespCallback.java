package com.mironor.app.net;

import com.mironor.app.App;
import com.mironor.app.model.resp.BaseResponse;
import com.mironor.app.ui.BaseList;

import java.util.List;

/**
 * Feeds one page of results into a BaseList. Subclasses must override extractList, because the
 * base version returns null.
 */
public class ListRespCallback<T extends BaseResponse> extends ToastRespCallback<T> {
    private BaseList list;
    private int page;

    public ListRespCallback(BaseList list, int page) {
        super(App.getInstance());
        this.list = list;
        this.page = page;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(T resp) {
        super.onSuccess(resp);
        if (resp != null && list != null) {
            if (resp.isSuccess()) {
                List items = null;
                try {
                    items = extractList(resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null or empty list on page 1 is still passed to setItems, so the first page is
                // replaced even when there is nothing. On later pages, null or empty resets the page.
                if ((items == null || items.size() < 1) && page == 1) {
                    list.setItems(page, items);
                } else if (items == null || items.size() < 1) {
                    list.resetPage();
                } else {
                    list.setItems(page, items);
                }
            } else {
                list.resetPage();
            }
            // finishLoading runs after every non-null response, whichever branch was taken.
            list.finishLoading();
        }
    }

    public List extractList(T resp) {
        return null;
    }

    @Override
    public void onFailure(Throwable error, int code) {
        super.onFailure(error, code);
        // After the superclass shows its toast, failure also resets the page and finishes the load.
        list.resetPage();
        list.finishLoading();
    }
}
