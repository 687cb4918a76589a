/*
 * Wires a TabMineFragment to its inflated layout. The constructor looks up each required view
 * under source by resource id and stores text views, the refresh layout, the image view and
 * layouts in the target's fields. It also attaches debounced click listeners that forward to the
 * target's handler methods. Clickable views are kept in this binding's own fields so unbind can
 * detach their listeners later. unbind is meant to run once after construction: it nulls the
 * target's fields, clears each listener and drops the target, so a second call throws.
 */
package com.mironor.app.ui.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.AdjustableImageView;

/**
 * T can be any subclass of TabMineFragment; the fields and handlers it touches must be visible
 * from this package, since they are set and called directly.
 */
public class TabMineFragment_ViewBinding<T extends TabMineFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; a null here marks the binding as cleared.
   */
  protected T target;

  /**
   * Same view as target.mLayoutGift, kept here because unbind nulls the target field before it
   * removes this view's listener.
   */
  private View giftLayout;

  /**
   * These views are only clicked, never stored on the target, so the fields from here on are the
   * only references unbind has to them.
   */
  private View avatarView;

  private View withdrawalButton;

  private View intoButton;

  private View allIncomeLayout;

  private View incomeRowLayout;

  private View allAssetLayout;

  private View accountAssetsLayout;

  private View accountProductAssetsLayout;

  private View accountPrivilegeLayout;

  private View myLayout;

  private View privilegeLayout;

  @UiThread
  public TabMineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error, so a layout missing any of these ids fails
    // construction.
    target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.tv_account_user_phone, "field 'mUsernameTv'", TextView.class);
    target.mIncomeTv = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mIncomeTv'", TextView.class);
    target.mAllAssetTv = Utils.findRequiredViewAsType(source, R.id.tv_all_asset, "field 'mAllAssetTv'", TextView.class);
    target.mAllIncomeTv = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'mAllIncomeTv'", TextView.class);
    target.mTvAccountAssets = Utils.findRequiredViewAsType(source, R.id.tv_account_assets, "field 'mTvAccountAssets'", TextView.class);
    target.mTvSpecialAssets = Utils.findRequiredViewAsType(source, R.id.tv_account_product_assets, "field 'mTvSpecialAssets'", TextView.class);
    target.mTvPrivilegeAssets = Utils.findRequiredViewAsType(source, R.id.tv_account_privilege_principal, "field 'mTvPrivilegeAssets'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvSpecialForward = Utils.findRequiredViewAsType(source, R.id.tv_special_forward, "field 'mTvSpecialForward'", TextView.class);
    // mLayoutGift is both a field and a click target, so the plain View is found once, stored on
    // the target and in giftLayout, then given its listener.
    view = Utils.findRequiredView(source, R.id.ll_account_gift, "field 'mLayoutGift' and method 'onGiftClick'");
    target.mLayoutGift = view;
    giftLayout = view;
    // DebouncingOnClickListener ignores clicks until its posted reset runs, across all such
    // listeners, so a quick double tap calls onGiftClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGiftClick(v);
      }
    });
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.mTvAccountGift = Utils.findRequiredViewAsType(source, R.id.tv_account_gift, "field 'mTvAccountGift'", TextView.class);
    target.mPrivilegeTv = Utils.findRequiredViewAsType(source, R.id.tv_privilege, "field 'mPrivilegeTv'", TextView.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", AdjustableImageView.class);
    target.mLlInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite_2, "field 'mLlInvite'", LinearLayout.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
    target.mTvAccountInvite = Utils.findRequiredViewAsType(source, R.id.tv_account_invite, "field 'mTvAccountInvite'", TextView.class);
    // For views bound only to a method, the error text names just the method.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "method 'onAvatarClick'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_withdrawal, "method 'onWithdrawalClick'");
    withdrawalButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWithdrawalClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_into, "method 'onIntoClick'");
    intoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_income, "method 'onAllIncomeClick'");
    allIncomeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllIncomeClick(v);
      }
    });
    // rl_income shares onAllIncomeClick with ll_all_income; the handler gets whichever view was
    // tapped as v.
    view = Utils.findRequiredView(source, R.id.rl_income, "method 'onAllIncomeClick'");
    incomeRowLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllIncomeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_asset, "method 'onAllAssetClick'");
    allAssetLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllAssetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_assets, "method 'onAccountAssetsClick'");
    accountAssetsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountAssetsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_product_assets, "method 'onAccountSpecialClick'");
    accountProductAssetsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountSpecialClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_privilege_principal, "method 'onAccountPrivilegeClick'");
    accountPrivilegeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountPrivilegeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my, "method 'onMyClick'");
    myLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privilege, "method 'onPrivilegeClick'");
    privilegeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivilegeClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // One read of this.target serves both the cleared check and the field nulling below.
    T target = this.target;
    // A repeat call fails here with a clear message instead of a NullPointerException on
    // giftLayout, which the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block the fragment's view fields read as null until a new binding sets them.
    target.mUsernameTv = null;
    target.mIncomeTv = null;
    target.mAllAssetTv = null;
    target.mAllIncomeTv = null;
    target.mTvAccountAssets = null;
    target.mTvSpecialAssets = null;
    target.mTvPrivilegeAssets = null;
    target.mRefreshLayout = null;
    target.mTvSpecialForward = null;
    target.mLayoutGift = null;
    target.tvGift = null;
    target.mTvAccountGift = null;
    target.mPrivilegeTv = null;
    target.ivActivity = null;
    target.mLlInvite = null;
    target.mTvInvite = null;
    target.mTvAccountInvite = null;

    // Each anonymous listener captures target, so clearing it stops the view from keeping the
    // fragment reachable.
    giftLayout.setOnClickListener(null);
    giftLayout = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    withdrawalButton.setOnClickListener(null);
    withdrawalButton = null;
    intoButton.setOnClickListener(null);
    intoButton = null;
    allIncomeLayout.setOnClickListener(null);
    allIncomeLayout = null;
    incomeRowLayout.setOnClickListener(null);
    incomeRowLayout = null;
    allAssetLayout.setOnClickListener(null);
    allAssetLayout = null;
    accountAssetsLayout.setOnClickListener(null);
    accountAssetsLayout = null;
    accountProductAssetsLayout.setOnClickListener(null);
    accountProductAssetsLayout = null;
    accountPrivilegeLayout.setOnClickListener(null);
    accountPrivilegeLayout = null;
    myLayout.setOnClickListener(null);
    myLayout = null;
    privilegeLayout.setOnClickListener(null);
    privilegeLayout = null;

    // Done last, so any later unbind hits the check above.
    this.target = null;
  }
}
