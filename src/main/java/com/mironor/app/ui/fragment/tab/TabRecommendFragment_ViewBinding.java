/*
 * Connects the fragment's view fields to the inflated layout and later releases them. The
 * constructor looks up each id in the source view and assigns the cast result to the matching
 * field. unbind then sets every one of those fields to null and drops the target, so a second
 * unbind throws.
 */
package com.mironor.app.ui.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.mironor.app.R;
import com.mironor.app.ui.banner.AutoScrollViewPager;
import com.mironor.app.widget.ActivityCommonView;
import com.mironor.app.widget.AdjustableImageView;
import com.mironor.app.widget.CardViewPage;
import com.mironor.app.widget.NoticeRelativeLayout;
import com.mironor.app.widget.RecommendScrollView;
import com.mironor.app.widget.RecommendSwipeRefreshLayout;
import com.mironor.app.widget.ShowIconImage;

import me.relex.circleindicator.CircleIndicator;

/**
 * Generic in T, so a subclass of TabRecommendFragment can use the same binding.
 */
public class TabRecommendFragment_ViewBinding<T extends TabRecommendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TabRecommendFragment_ViewBinding(T target, View source) {
    // The target is kept so that unbind can clear the same fragment's fields.
    this.target = target;

    // A required lookup fails when the id is missing or the view has another type; the quoted
    // field name is used in the error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RecommendSwipeRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", RecommendScrollView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mRlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'mRlRecommend'", RelativeLayout.class);
    target.mSiiShowIcon = Utils.findRequiredViewAsType(source, R.id.sii_show_icon, "field 'mSiiShowIcon'", ShowIconImage.class);
    // Only the two fields declared @Nullable are bound with findOptionalViewAsType; all the others are required.
    target.mLayoutBanner = Utils.findOptionalViewAsType(source, R.id.banner_layout, "field 'mLayoutBanner'", RelativeLayout.class);
    target.mBannerViewPager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'mBannerViewPager'", AutoScrollViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.mRlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'mRlNotice'", NoticeRelativeLayout.class);
    target.mRlActivityCommon = Utils.findRequiredViewAsType(source, R.id.rl_activity_common, "field 'mRlActivityCommon'", ActivityCommonView.class);
    target.mIndicatorInvest = Utils.findRequiredViewAsType(source, R.id.indicator_invest, "field 'mIndicatorInvest'", CircleIndicator.class);
    target.mIvVrhb = Utils.findRequiredViewAsType(source, R.id.iv_vrhb, "field 'mIvVrhb'", AdjustableImageView.class);
    target.mCardViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mCardViewPager'", CardViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop views that are gone; the fragment's null checks in
    // onPause and in its delayed refresh runnable rely on this.
    target.mRefreshLayout = null;
    target.scrollview = null;
    target.mLayoutContent = null;
    target.mRlRecommend = null;
    target.mSiiShowIcon = null;
    target.mLayoutBanner = null;
    target.mBannerViewPager = null;
    target.pageIndicatorView = null;
    target.mRlNotice = null;
    target.mRlActivityCommon = null;
    target.mIndicatorInvest = null;
    target.mIvVrhb = null;
    target.mCardViewPager = null;

    // Cleared last, which marks the binding as spent for the check above.
    this.target = null;
  }
}
