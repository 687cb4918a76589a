/*
 * Declares sharing a titled link with an image to a WeChat chat or timeline, and opening the app's
 * market page.
 */
package com.mironor.app.engine;

import android.app.Activity;

public interface ShareEngine {
	/** 分享到朋友 */
	void shareToFriend(String title, String description, String url,String imageUrl);

	/** 分享到朋友圈 */
	void shareToTimeline(String title, String description, String url,String imageUrl);

	/** 打开应用市场 */
	void openMarket(Activity activity);
}
