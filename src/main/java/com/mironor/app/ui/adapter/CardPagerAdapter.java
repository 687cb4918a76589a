/*
 * Supplies a ViewPager with one card per special-sale product. instantiateItem inflates the card
 * layout, wraps it in a CardViewHolder bound through ButterKnife, and fills its views from the
 * product at that position. bindSpecialVo decides each card's appearance from the product's code,
 * type, yields and stock state, the login state of the shared account, and the safety banner
 * settings. setSpecialVos must be called before the pager asks for items, because getCount is zero
 * until then. Card views are also kept by position so getCardView can hand them back, and taps on
 * a card go through its holder.
 */
package com.mironor.app.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.logic.CheckUserInfoLogic;
import com.mironor.app.model.Account;
import com.mironor.app.model.resp.SpecialSaleResp;
import com.mironor.app.ui.activity.BaseActivity;
import com.mironor.app.ui.activity.InputPhoneActivity;
import com.mironor.app.ui.activity.ProductDetailActivityNew;
import com.mironor.app.util.DimenUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.widget.HtmlTextView;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

  /**
   * Card roots indexed by page position. Slots are filled on instantiate and set to null on
   * destroy, so a slot may hold null for a page the pager has destroyed.
   */
  private List<CardView> cardViews;
  /**
   * Products, one per page, where null means no pages. The list is used as given, and
   * bindSpecialVo may rewrite yield strings inside its items.
   */
  private List<SpecialSaleResp.SpecialVo> specialVos;
  private CheckUserInfoLogic checkUserInfoLogic;
  private int baseElevation;
  /**
   * Fetched once when the adapter is created. Its login state is read again on every bind and
   * every buy tap.
   */
  Account account = AppModule.getAccount();
  private final Context context;
  private String safeText;//安全提示文本
  private String safeMode;//为"T"时显示安全提示


  public CardPagerAdapter(Context context, CheckUserInfoLogic checkUserInfoLogic) {
    cardViews = new ArrayList<>();
    baseElevation = 0;
    this.context = context;
    this.checkUserInfoLogic = checkUserInfoLogic;
    // These defaults show the banner with built-in text until setSafeInfo replaces them.
    safeText = "中国互金协会首批理事单位";
    safeMode = "T";
  }

  /**
   * Does not notify the pager, so callers need notifyDataSetChanged for the new list to show.
   */
  public void setSpecialVos(List<SpecialSaleResp.SpecialVo> specialVos) {
    this.specialVos = specialVos;
  }

  /**
   * safeMode is compared with equals in bindSpecialVo, so it must be non-null. Only the exact
   * value T shows the banner.
   */
  public void setSafeInfo(String safeText, String safeMode) {
    this.safeText = safeText;
    this.safeMode = safeMode;
  }

  @Override
  public float getCardElevation() {
    // Returns 0 in every case, because baseElevation is only assigned in the constructor.
    return baseElevation;
  }

  @Override
  public CardView getCardView(int position) {
    // Returns null for an out-of-range position and also when destroyItem has cleared the slot.
    if (cardViews != null && cardViews.size() > 0 && cardViews.size() > position) {
      return cardViews.get(position);
    } else {
      return null;
    }
  }

  @Override
  public int getCount() {
    return specialVos != null ? specialVos.size() : 0;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = LayoutInflater.from(container.getContext())
        .inflate(R.layout.invest_card_item, container, false);
    container.addView(view);
    bindCardView(position, view);
    return view;
  }

  private void bindCardView(int position, View view) {
    // With no products nothing is bound and the inflated card stays blank. The position is assumed
    // to be valid for the list.
    if (specialVos != null && specialVos.size() > 0) {
      SpecialSaleResp.SpecialVo localSpecialVo = specialVos.get(position);
      final CardViewHolder holder = new CardViewHolder(view, localSpecialVo, checkUserInfoLogic);
      bindSpecialVo(localSpecialVo, holder);
      // Replaces the slot when the list already reaches position and otherwise appends. When pages
      // are created in order from 0, the list index matches the position.
      if (cardViews.size() > position) {
        cardViews.set(position, holder.mCardView);
      } else {
        cardViews.add(holder.mCardView);
      }
    }
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE makes the pager destroy and re-create every page after notifyDataSetChanged,
    // so new product data and the current login state reach the cards.
    return POSITION_NONE;
  }

  private void bindSpecialVo(SpecialSaleResp.SpecialVo localSpecialVo, CardViewHolder holder) {
    // Codes starting with TFB get a two-part title. A name such as A·B splits into A for the
    // highlighted label and -B for the title. A name without the separator, or with more than one,
    // gets the fixed fallback pair.
    if (localSpecialVo.getProductCode().startsWith("TFB")){
      holder.mTvNewerTitle.setVisibility(View.VISIBLE);
      holder.mTvInvestTitle.setTextSize(13);
      holder.mTvInvestTitle.setTextColor(0xff666666);
      holder.mTvInvestTitle.setPadding(DimenUtil.dp2px(context,5),0,0,0);

      try {
        if (localSpecialVo.getProductName().contains("·")){
          String[] nameText = localSpecialVo.getProductName().split("·");
          if (nameText.length == 2){
            holder.mTvNewerTitle.setText(nameText[0]);
            holder.mTvInvestTitle.setText("-"+nameText[1]);
          }else {
            holder.mTvNewerTitle.setText("新手专享");
            holder.mTvInvestTitle.setText("-仅限1笔");
          }
        }else {
          holder.mTvNewerTitle.setText("新手专享");
          holder.mTvInvestTitle.setText("-仅限1笔");
        }
      } catch (Exception e) {
        e.printStackTrace();

      }

    }else {
      holder.mTvNewerTitle.setVisibility(View.GONE);
      holder.mTvInvestTitle.setText(localSpecialVo.getProductName());
    }

    // Any of these extra-profit values means there is no bonus rate. The bonus views are hidden,
    // and the single rate shows max profit for type M and base yields for every other type.
    if (localSpecialVo.getExtraProfit().equalsIgnoreCase("F") ||
        localSpecialVo.getExtraProfit().equalsIgnoreCase("") ||
        localSpecialVo.getExtraProfit().equalsIgnoreCase("0") ||
        localSpecialVo.getExtraProfit().equalsIgnoreCase("0.0") ||
        localSpecialVo.getExtraProfit().equalsIgnoreCase("0.00")) {
      holder.mTvRateAdd.setVisibility(View.GONE);
      holder.mTvRateExtra.setVisibility(View.GONE);
      holder.mTvRateExtraSign.setVisibility(View.GONE);
      holder.mTvRate.setTextSize(46);
      if (localSpecialVo.getProductType().equalsIgnoreCase("M")) {
        holder.mTvRate.setText(localSpecialVo.getMaxProfit());
      } else {
        holder.mTvRate.setText(localSpecialVo.getBaseYields());
      }
    } else {
      // Commas become dots so parseDouble accepts values such as 8,5. The fixed string is written
      // back into the product, so later reads see the dotted form.
      if (localSpecialVo.getBaseYields().contains(",")) {
        localSpecialVo.setBaseYields(localSpecialVo.getBaseYields().replace(",", "."));
      }
      if (localSpecialVo.getExtraProfit().contains(",")) {
        localSpecialVo.setExtraProfit(localSpecialVo.getExtraProfit().replace(",", "."));
      }
      // The main figure is base minus bonus, shown beside the bonus. For example, base 8.5 and
      // extra 1.5 put formatDecimal(7.0) in mTvRate and 1.5 in mTvRateExtra. A value that
      // parseDouble cannot read throws out of the bind.
      Double addRate = Double.parseDouble(localSpecialVo.getBaseYields()) - Double.parseDouble(localSpecialVo.getExtraProfit());
      holder.mTvRateAdd.setVisibility(View.VISIBLE);
      holder.mTvRateExtra.setVisibility(View.VISIBLE);
      holder.mTvRateExtraSign.setVisibility(View.VISIBLE);
      holder.mTvRate.setText(FormatUtil.formatDecimal(addRate.doubleValue()));
      holder.mTvRateExtra.setText(localSpecialVo.getExtraProfit());
      holder.mTvRateAdd.setTextSize(45);
      holder.mTvRate.setTextSize(45);
      holder.mTvRateExtra.setTextSize(45);
    }

    // Type M uses the monthly layout, with an HTML summary built from the base, monthly step and
    // maximum yields. Every other type uses the term layout, with days, minimum, cap and
    // explanation lines.
    if (localSpecialVo.getProductType().equalsIgnoreCase("M")) {//月月投
      setDisplayMode(holder, true);
      holder.mHtvMonth.setText("&lt;font color='#FF5C6C'&gt;"
          + FormatUtil.formatDecimal(localSpecialVo.getBaseYields())
          + "%&lt;/font&gt;起，逐月&lt;font color='#FF5C6C'&gt;+"
          + FormatUtil.formatDecimal(localSpecialVo.getUpProfit())
          + "%&lt;/font&gt;，最高&lt;font color='#FF5C6C'&gt;"
          + FormatUtil.formatDecimal(localSpecialVo.getMaxProfit())
          + "%&lt;/font&gt; &lt;br&gt; 每月可转让&lt;font color='#FF5C6C'&gt;1&lt;/font&gt;次");

    } else {//定期
      setDisplayMode(holder, false);
      holder.mIcDateTitle.setText("封闭期" + localSpecialVo.getTimeLong() + "天");
      holder.mTvLimitAmount.setText(FormatUtil.toInt(localSpecialVo.getMinInvest()) + "元起投");

      // These exact type strings, compared case-sensitively, show no purchase cap. Other term
      // types show the maximum in units of ten thousand, so a value of 50000 shows 5.
      if (localSpecialVo.getProductType().equals("Q")
        || localSpecialVo.getProductType().equals("Q3")
        || localSpecialVo.getProductType().equals("Q6")
        || localSpecialVo.getProductType().equals("Q9")
        || localSpecialVo.getProductType().equals("Y")
          || localSpecialVo.getProductType().equals("Y12")
          || localSpecialVo.getProductType().equals("Y24")
          || localSpecialVo.getProductType().equals("Y36")
          || localSpecialVo.getProductType().equals("Y48")) {
        holder.mTvTotalAmount.setText("投资无上限");
      } else {
        holder.mTvTotalAmount.setText("限购" + FormatUtil.toInt(localSpecialVo.getMaxInvest()) / 10000 + "万元");
      }
      // The explanation line shows when it is flagged or has text. When it is hidden, the second
      // line's margins are zeroed so it moves up into its place. The cast assumes mTvExplain2 sits
      // in a LinearLayout.
      if (localSpecialVo.isShowExtraInfo() || !TextUtils.isEmpty(localSpecialVo.getExtraInfo())) {
        holder.mTvExplain.setVisibility(View.VISIBLE);
        holder.mTvExplain.setText(localSpecialVo.getExtraInfo());
      } else {
        holder.mTvExplain.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.mTvExplain2.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        holder.mTvExplain2.setLayoutParams(lp);
      }

      if (!TextUtils.isEmpty(localSpecialVo.getActivityInfo())){
        holder.mTvExplain2.setVisibility(View.VISIBLE);
        holder.mTvExplain2.setText(localSpecialVo.getActivityInfo());
      }else {
        holder.mTvExplain2.setVisibility(View.GONE);
      }

      // With both explanation lines hidden, the rate row gets a 10dp top margin instead. The cast
      // assumes mLlRate's parent is a RelativeLayout.
      if (holder.mTvExplain.getVisibility() == View.GONE && holder.mTvExplain2.getVisibility() == View.GONE){
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams)holder.mLlRate.getLayoutParams();
        rp.setMargins(0,DimenUtil.dp2px(context,10),0,0);
        holder.mLlRate.setLayoutParams(rp);
      }
    }
    // The three blocks below run in order, and later ones override earlier button state: stock
    // state first, then the green-channel flag, then the logged-out case. The logged-out case
    // enables the button whatever the product state.
    if (localSpecialVo.isShow()) {
      holder.mLlBuy.setEnabled(true);
      holder.mTvBuy.setEnabled(true);
      holder.mTvAmountRest.setEnabled(true);
      holder.mTvBuy.setText("马上投资");
      // A rest amount that is empty or F hides the remaining-amount line.
      if (TextUtils.isEmpty(localSpecialVo.getRestAmount()) || localSpecialVo.getRestAmount().equals("F")) {
        holder.mTvAmountRest.setVisibility(View.GONE);
      } else {
        holder.mTvAmountRest.setText("剩余" + localSpecialVo.getRestAmount() + "元");
      }
    } else {
      holder.mLlBuy.setEnabled(false);
      holder.mTvBuy.setText("已抢光");
      holder.mTvBuy.setEnabled(false);
      holder.mTvAmountRest.setEnabled(false);
      // For products that cannot be bought, a start time that is empty or F clears the line.
      // Otherwise the time is shown as coloured HTML.
      if (TextUtils.isEmpty(localSpecialVo.getSpecialStartTime()) || localSpecialVo.getSpecialStartTime().equalsIgnoreCase("F")) {
        holder.mTvAmountRest.setText("");
      } else {
        holder.mTvAmountRest.setText("<font color='#FF7C8A'>" + localSpecialVo.getSpecialStartTime() + "</font> 开放");
      }
    }
    if (localSpecialVo.isShowGreen()) {
      holder.mLlBuy.setEnabled(true);
      holder.mTvBuy.setText("绿色通道");
      holder.mTvBuy.setEnabled(true);
      holder.mTvAmountRest.setVisibility(View.GONE);
    }
    if (!account.isLogin()) {//未登录
      holder.mTvBuy.setEnabled(true);
      holder.mTvAmountRest.setEnabled(true);
      holder.mLlBuy.setEnabled(true);
      holder.mTvBuy.setText("马上加入");
      holder.mTvAmountRest.setVisibility(View.GONE);
    }

    // Any value other than the exact string T makes the banner INVISIBLE, so it keeps its space in
    // the layout.
    if (safeMode.equals("T")){
      holder.mTvSafe.setVisibility(View.VISIBLE);
      holder.mTvSafe.setText("" + safeText);
    }else {
      holder.mTvSafe.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Switches between the monthly view, which shows only the HTML summary, and the term view, which
   * shows the date and explanation rows.
   */
  private void setDisplayMode(CardViewHolder holder, boolean isYueYueTou) {
    if (isYueYueTou) {//月月投
      holder.mLlDate.setVisibility(View.GONE);
      holder.mLlExplain.setVisibility(View.GONE);
      holder.mHtvMonth.setVisibility(View.VISIBLE);
    } else {
      holder.mLlDate.setVisibility(View.VISIBLE);
      holder.mLlExplain.setVisibility(View.VISIBLE);
      holder.mHtvMonth.setVisibility(View.GONE);
    }
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The slot is nulled rather than removed so later positions keep their indexes in cardViews.
    container.removeView((View) object);
    if (cardViews.size() > position) {
      cardViews.set(position, null);
    }
  }

  /**
   * Non-static so it can reach the adapter's context and account. Each instance keeps the product
   * it was bound with, so taps act on that product even if the adapter's list is later replaced.
   */
  class CardViewHolder {

    CheckUserInfoLogic checkUserInfoLogic;
    SpecialSaleResp.SpecialVo specialVo;
    @BindView(R.id.tv_product_code)
    TextView mTvProductCode;
    @BindView(R.id.tv_newer_title)
    TextView mTvNewerTitle;
    @BindView(R.id.tv_invest_title)
    TextView mTvInvestTitle;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.tv_rate_title)
    TextView mTvRateTitle;
    @BindView(R.id.ic_date_title)
    TextView mIcDateTitle;
    @BindView(R.id.tv_limit_amount)
    TextView mTvLimitAmount;
    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @BindView(R.id.ll_date)
    LinearLayout mLlDate;
    @BindView(R.id.htv_month)
    HtmlTextView mHtvMonth;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_amount_rest)
    HtmlTextView mTvAmountRest;
    @BindView(R.id.ll_buy)
    LinearLayout mLlBuy;
    @BindView(R.id.tv_safe)
    TextView mTvSafe;
    @BindView(R.id.tv_rate)
    TextView mTvRate;
    @BindView(R.id.tv_rate_add)
    TextView mTvRateAdd;
    @BindView(R.id.tv_rate_extra)
    TextView mTvRateExtra;
    @BindView(R.id.tv_rate_extra_sign)
    TextView mTvRateExtraSign;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;
    @BindView(R.id.tv_explain2)
    TextView mTvExplain2;
    @BindView(R.id.ll_rate)
    LinearLayout mLlRate;
    @BindView(R.id.ll_explain)
    LinearLayout mLlExplain;
    @BindView(R.id.cardView)
    CardView mCardView;

    public CardViewHolder(View itemView, SpecialSaleResp.SpecialVo localSpecialVo, CheckUserInfoLogic checkUserInfoLogic) {
      ButterKnife.bind(this, itemView);
      specialVo = localSpecialVo;
      this.checkUserInfoLogic = checkUserInfoLogic;
      // Elevation is zeroed on each card, matching getCardElevation.
      mCardView.setCardElevation(0);
    }

    @OnClick(R.id.cardView)
    public void onDetailClick(View view){
      // Opens the detail screen for this card's product code, and does nothing without a context
      // or product.
      if (context != null && specialVo != null){
        ProductDetailActivityNew.start(context,specialVo.getProductCode());
      }
    }

    @OnClick(R.id.ll_buy)
    public void onBuyClick(View view) {
      // A logged-out tap goes to phone entry instead of a purchase check. Opening that screen
      // needs context to be a BaseActivity, and any exception there is only printed.
      if (account.isLogin()) {
        if (specialVo != null && checkUserInfoLogic != null) {
          // Each listed product type maps to a fixed pair of codes for the check, while M and T
          // use their own check methods. A type not listed here, including Q, does nothing.
          switch (specialVo.getProductType()) {
            case "M":
              checkUserInfoLogic.checkWithPacket(10, specialVo.getProductPackageCode(), specialVo.getIsShow());
              break;
            case "Q3":
              purchase(20, 22);
              break;
            case "Q6":
              purchase(20, 24);
              break;
            case "Q9":
              purchase(20, 26);
              break;
            case "Y":
            case "Y12":
              purchase(30, 28);
              break;
            case "Y24":
              purchase(30, 30);
              break;
            case "Y36":
              purchase(30, 32);
              break;
            case "Y48":
              purchase(30, 34);
              break;
            case "T":
              checkUserInfoLogic.checkSpecial(50,specialVo.getProductName(),specialVo.getProductCode(),specialVo.getProductPackageCode(),specialVo);
              break;
          }
        } else {
          // Reached when the holder lacks a product or check logic, and it only logs.
          Log.e("XYZ", "mSVNull");
        }
      } else {
        try {
          ((BaseActivity) context).openActivity(InputPhoneActivity.class);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    /**
     * Forwards the two codes, together with this card's package code and show flag, to
     * checkWithPacketCode. checkUserInfoLogic must be non-null, which onBuyClick checks before
     * calling this.
     */
    public void purchase(int time, int data) {
      checkUserInfoLogic.checkWithPacketCode(time, data, specialVo.getProductPackageCode(), specialVo.getIsShow());
    }
  }
}
