/*
 * Single-method listener handing its implementer one String, named url.
 */
package com.mironor.app.ui.callback;

public interface BannerItemCallBack {
    void onBannerClick(String url);
}
