/*
 * Result screen shown after a pay order or a record, started by one of two static methods that
 * pass the account type, product code and either the order model or record data in the Intent.
 * initViews reads those extras and, by account type and then product code, sets the type text, the
 * extra-content area, the handling code and the asset type. The confirm button either shares
 * through ShareEngine using the share fields, or sends the order number and handling code to
 * WukongClient.expireHandle and opens the asset page when the result is "5". The other buttons
 * start MainActivity with tab_index 3 or hide the newer panel.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.engine.ShareEngine;
import com.mironor.app.model.PayOrderModel;
import com.mironor.app.model.resp.BaseResp;
import com.mironor.app.model.resp.SomeSwitchesResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.util.SwitchesUtil;
import com.mironor.app.util.ToastUtil;
import com.mironor.app.util.ViewUtil;

public class IntoSuccessActivity extends TopBarActivity {

  @BindView(R.id.layout_into_month)
  LinearLayout mLayoutMonth;
  @BindView(R.id.iv_money_monkey)
  ImageView mIvMoneyMonkey;
  @BindView(R.id.tv_into_type)
  TextView mTvIntoType;
  @BindView(R.id.tv_into_money)
  TextView mTvIntoMoney;
  @BindView(R.id.tv_into_money_content)
  TextView mTvIntoMoneyContent;
  @BindView(R.id.tv_into_money_invite)
  TextView mTvIntoMoneyInvite;
  @BindView(R.id.layout_redpacket)
  RelativeLayout mLayoutRedpacket;
  @BindView(R.id.tv_into_title)
  TextView mTvIntoTitle;
  @BindView(R.id.tv_into_content)
  TextView mTvIntoContent;
  @BindView(R.id.ll_redpacket1)
  LinearLayout mRedpacket1;
  @BindView(R.id.tv_into_ok)
  TextView mTvIntoOk;
  @BindView(R.id.tv_into_no)
  TextView mTvIntoNo;
  @BindView(R.id.rl_newer_xt)
  RelativeLayout mRlNewerXt;
  @BindView(R.id.iv_newer_xt)
  ImageView mIvNewerXt;
  @BindView(R.id.iv_newer_xt_bt)
  ImageView mIvNewerXtBt;
  @BindView(R.id.iv_newer_xt_close)
  ImageView mIvNewerXtClose;
  @BindView(R.id.tv_money_ok)
  TextView mTvMoneyOk;

  /**
   * Static, so every instance shares it and the start method that ran last sets it; initViews
   * recomputes it from the Intent.
   */
  private static boolean fromPayOrder = true;
  /**
   * Set only when the Intent carries the model extra; onIntoOk reads its order number when
   * fromPayOrder is true.
   */
  private PayOrderModel payOrder;
  private String message;
  private int accountType;//账户类型
  private int productCode;//产品code

  /**
   * Chosen in initViews from account type and product code, then passed to expireHandle. Some
   * branches never assign it, and there it stays null.
   */
  private String handleCode;
  /**
   * Asset page type opened after expireHandle returns "5"; initViews sets it to 20 or 30, and
   * otherwise it stays 0.
   */
  private int assetType;//跳转资产页面


  ShareEngine shareEngine = AppModule.getShareEngine();
  WukongClient wukongClient = AppModule.getWukongClient();

  /**
   * shareToFriend in onIntoOk sends whatever these hold at click time; ShareInfoCallback fills
   * them when the server allows sharing.
   */
  String shareTitle = "";
  String shareDesc = "";
  String shareUrl = "";
  String shareImageUrl = "";

  /**
   * Record-path order number, used by onIntoOk in place of payOrder when fromPayOrder is false.
   */
  private String recordOrderNo = "";//订单号
  private String recordMoney = "";//金额

  private String mProductCode = "";

  /**
   * 带下单信息进入
   */
  public static void startFromPayOrder(Context context, int accountType, int productCode,
                                       PayOrderModel payOrder, String msg, String mProductCode) {
    // Set before starting, but initViews overwrites it from the model extra, so the Intent decides
    // the path.
    fromPayOrder = true;

    Intent intent = new Intent(context, IntoSuccessActivity.class);
    intent.putExtra("account_type", accountType);
    intent.putExtra("product_code", productCode);
    intent.putExtra("model", payOrder);
    intent.putExtra("msg", msg);
    intent.putExtra("m_product_code", mProductCode);
    context.startActivity(intent);
  }

  /**
   * Record entry: it puts no model extra, so initViews takes the record path and fills
   * recordOrderNo and recordMoney instead of payOrder.
   */
  public static void startFromRecord(Context context, int accountType, int productCode,
                                     String msg, String mProductCode) {
    fromPayOrder = false;
    Intent intent = new Intent(context, IntoSuccessActivity.class);
    intent.putExtra("account_type", accountType);
    intent.putExtra("product_code", productCode);
    intent.putExtra("" +
        "", msg);
    intent.putExtra("", mProductCode);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_into_success;
  }

  /**
   * Relies on the bound view fields being non-null, since several branches call setText or
   * setVisibility on them directly.
   */
  @Override
  protected void initViews() {
    super.initViews();
    setTopBarTitle(getString(R.string.into_success));
    getTopBar().setLeftButton(R.drawable.slt_ic_nav_back, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ViewUtil.goBack(activity);
      }
    });
    Intent extras = getIntent();
    // A missing int extra defaults to 0, which matches no case in the switch below, so only the
    // final setText on the type view runs.
    accountType = extras.getIntExtra("account_type", 0);
    productCode = extras.getIntExtra("product_code", 0);
    // May be null when absent; the case 50 branch checks TextUtils.isEmpty first, which also
    // covers null, before calling startsWith.
    mProductCode = extras.getStringExtra("m_product_code");
    // Only startFromPayOrder puts "model": a screen recreated after the static reset keeps its kind
    fromPayOrder = extras.hasExtra("model");
    if (fromPayOrder) {
      payOrder = extras.getParcelableExtra("model");
      message = extras.getStringExtra("msg");
    } else {
      recordOrderNo = extras.getStringExtra("");
      recordMoney = extras.getStringExtra("");
    }

    String smsg = "";
    String content = "";
    // The outer switch picks by account type and the inner ones by product code. Each branch
    // decides smsg, content, handleCode, assetType and what showIntoContent shows, and the two
    // strings are joined into the type text at the end. For example, type 20 with product 24 sets
    // content and handleCode and uses assetType 20, and on the record path it also fills the money
    // view.
    switch (accountType) {
      case 10:
        smsg = "";
        showIntoContent("");
        break;
      case 20:
        switch (productCode) {
          case 22:
            content = "";
            handleCode = "";
            break;
          case 24:
            content = "";
            handleCode = "";
            break;
          case 26:
            content = "";
            handleCode = "";
            break;
          default:
            content = "";
            break;
        }

        // Only the record path writes the money view here, from recordMoney.
        if (!fromPayOrder) {
          mTvIntoMoney.setText(TextUtils.isEmpty(recordMoney) ? "" : recordMoney + "");
        }

        showIntoContent("" + content);
        assetType = 20;
        smsg = "";
        break;
      case 30:
      // Types 30 and 44 share one product switch. Products 32 and 34 set no handleCode or
      // assetType because onIntoOk sends those combinations to sharing instead of expireHandle.
      case 44:
        switch (productCode) {
          case 32:
            smsg = "";
            content = "";
            showIntoContent("");
            break;
          case 34:
            smsg = "";
            content = "";
            showIntoContent("");
            break;
          default:
            if (fromPayOrder) {
              if (productCode == 28 || productCode != 30) {
              }
            } else {
              mTvIntoMoney.setText(TextUtils.isEmpty(recordMoney) ? "" : recordMoney + "");
            }
            showIntoContent("");
            handleCode = "";
            // The default product for types 30 and 44 uses assetType 30, so a handled expireHandle
            // opens that asset page.
            assetType = 30;
            smsg = "";
            break;
        }
        break;
      case 50:
        showIntoContent("");
        // The newer panel is made visible only when the product code passes this check and the
        // switches setting matches. The else branch hides it, while a failed setting match leaves
        // its visibility as the layout set it.
        if (!TextUtils.isEmpty(mProductCode) && mProductCode.startsWith("")) {
          SomeSwitchesResp someSwitchesResp = SwitchesUtil.getInstance().getSwitches();
          String newer_xt = "";
          // getSwitches may return null, in which case newer_xt keeps its default; the isEmpty
          // check below also covers a null getter result.
          if (someSwitchesResp != null) {
            newer_xt = someSwitchesResp.getNewer_xutou();
          }
          if (TextUtils.isEmpty(newer_xt)) {
            newer_xt = "";
          }
          if (newer_xt.equalsIgnoreCase("")) {
            mRlNewerXt.setVisibility(View.VISIBLE);
          }
        } else {
          mRlNewerXt.setVisibility(View.GONE);
        }
        smsg = "";
        break;
      default:
        break;
    }

    mTvIntoType.setText(smsg + content);
  }


  /**
   * 其他入账信息
   */
  final void showIntoContent(String content) {
    // Does nothing if any of the three views is null, as they are before binding and after unbind,
    // so late callers cause no crash.
    if (null != mTvIntoContent && null != mLayoutMonth && null != mIvMoneyMonkey) {
      mTvIntoContent.setText(content);
      mLayoutMonth.setVisibility(View.VISIBLE);
      mIvMoneyMonkey.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Switches the red packet card to its share background and makes the tv_into_ok button read as
   * an invite prompt; ShareInfoCallback calls it once sharing is allowed.
   */
  final void showRedPacketShare() {
    mRedpacket1.setBackgroundResource(R.drawable.bg_into_red_packet1_share);
    mTvIntoOk.setText("邀请好友拿红包");
    mTvIntoNo.setText("");
  }

  /**
   * Both the no button and the money OK button start the main screen on tab 3; this screen is not
   * finished here.
   */
  @OnClick({R.id.tv_into_no, R.id.tv_money_ok})
  public void onOkClick(View view) {
    goToMainTab();
  }

  /**
   * Starts the main screen, then openAssetTab starts it again on the same tab before opening the
   * asset page and finishing this screen.
   */
  @OnClick(R.id.iv_newer_xt_bt)
  public void onNewerClick(View v) {
    ToastUtil.showShortToast(activity, "请稍等，正在加载");
    goToMainTab();
    openAssetTab("");
  }

  @OnClick(R.id.iv_newer_xt_close)
  public void onCloseClick(View v) {
    // When the panel is bound, close only hides it; if the field is null, the screen goes to the
    // main tab instead.
    if (mRlNewerXt != null) {
      mRlNewerXt.setVisibility(View.GONE);
    } else {
      goToMainTab();
    }
  }

  void goToMainTab() {
    Intent intent = new Intent(activity, MainActivity.class);
    intent.putExtra("tab_index", 3);
    startActivity(intent);
  }

  /**
   * Type 10 or 50, or type 30 or 44 with product 32 or 34, goes to sharing with the current share
   * fields; every other combination calls expireHandle. For example, type 20 with product 22 calls
   * expireHandle and, on result "5", opens the asset page with assetType 20 and finishes.
   */
  @OnClick(R.id.tv_into_ok)
  public void onIntoOk(View view) {
    if (accountType == 10
        || accountType == 50
        || (accountType == 30 && productCode == 32)
        || (accountType == 30 && productCode == 34)
        || (accountType == 44 && productCode == 32)
        || (accountType == 44 && productCode == 34)) {
      // A single posted Runnable shows the loading dialog first and then calls shareToFriend.
      postToUi(new Runnable() {
        @Override
        public void run() {
          showLoadingDialog(true);
          shareEngine.shareToFriend(shareTitle, shareDesc, shareUrl, shareImageUrl);
        }
      });
    } else {
      // fromPayOrder came from hasExtra("model"), so this path reads the parceled order; the
      // record path uses recordOrderNo.
      String orderNo = fromPayOrder ? payOrder.getNo_order() : recordOrderNo;
      wukongClient.expireHandle(orderNo, handleCode, new ProgressRespCallback<BaseResp>(activity) {
        @Override
        public void onSuccess(BaseResp baseResp) {
          super.onSuccess(baseResp);
          BaseResp.Data data = baseResp.getData();
          if (data != null) {
            // Only result "5" opens the asset page for assetType and closes this screen; any other
            // result shows the server message, and null data does nothing.
            if ("5".equals(data.getResult())) {
              AssetActivity.start(activity, assetType);
              activity.finish();
            } else {
              showMessage(baseResp.getMessage());
            }
          }
        }
      });
    }
  }

  /**
   * 打开对应的资产tab
   */
  public void openAssetTab(String productCode) {
    // Maps a one-letter code to an account type and defaults to 20 for Q and any unmatched code;
    // for example, Y gives 30. The local accountType shadows the field, so the screen's own type
    // is unchanged. productCode must not be null, since a String switch dereferences it.
    int accountType = 20;
    switch (productCode) {
      case "M":
        accountType = 10;
        break;
      case "Y":
        accountType = 30;
        break;
      case "T":
        accountType = 50;
        break;
      case "H":
        accountType = 60;
        break;
      case "Q":
      default:
        break;
    }
    // The main screen is started first and the asset page after it, then this screen finishes, so
    // the asset page sits above the newly started main screen.
    Intent intent = new Intent(activity, MainActivity.class);
    intent.putExtra("tab_index", 3);
    activity.startActivity(intent);
    AssetActivity.start(activity, accountType);
    activity.finish();
  }
}
