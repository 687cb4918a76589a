/*
 * Asks the server whether the user may buy a product, then routes the user by the answer. The
 * check methods store the product fields, and requestCheck turns type and code into a query
 * string. From the reply it either opens the auth or pay-password pages, shows a risk or message
 * dialog, or goes on through goIntoPage. Pages started for a result only continue the flow if the
 * host forwards onActivityResult to onResult, which either moves on to the next page or checks
 * again. goListener, callBackListener and scene change how each branch ends. toResp and applyResp
 * copy the product fields out and back in.
 */
package com.mironor.app.logic;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.mironor.app.AppModule;
import com.mironor.app.model.CheckUserInfoLogicResp;
import com.mironor.app.model.resp.BaseResponse;
import com.mironor.app.model.resp.CheckUserInfoResp;
import com.mironor.app.model.resp.RiskDialogResp;
import com.mironor.app.model.resp.SpecialSaleResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.activity.AuthActivity;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.BaseActivity;
import com.mironor.app.ui.activity.IntoActivity;
import com.mironor.app.ui.activity.SetPayPasswordActivity;
import com.mironor.app.ui.activity.SettingActivity;
import com.mironor.app.ui.callback.DefaultDialogCallBack;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.ui.dialog.DefaultHtmlDialog;
import com.mironor.app.ui.dialog.DefaultVerticalTwoBtDialog;
import com.mironor.app.ui.fragment.BaseFragment;
import com.mironor.app.util.ConfigUtil;

public class CheckUserInfoLogic {
    private WukongClient client = AppModule.getWukongClient();
    /**
     * Product state below is written by the check methods and applyResp, and read by requestCheck,
     * goIntoPage and toResp.
     */
    private BaseActivity activity;
    private Fragment fragment;
    private OnGoListener goListener;
    private OnCallBackListener callBackListener;
    private int type;
    private int code;
    private String specialCode;
    private String specialName;
    private String packetCode;
    private String isShow;
    private SpecialSaleResp.SpecialVo specialVo;
    /**
     * Used only when authentication failed: true lets the flow carry on, false sends the user to
     * real-name authentication.
     */
    private boolean canRetry = true;
    /**
     * When false, the risk dialog in the all-set buy branch is never shown, so the flow skips
     * straight ahead.
     */
    public boolean riskCheck =false  ;
    // "1": 设置支付密码场景, "2": 购买场景
    public String scene  = "1" ;
    //是否应该去设置
    private boolean passwordSetPending;

    public CheckUserInfoLogic(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Restores only the seven product fields; listeners, scene, riskCheck and canRetry keep their
     * current values.
     */
    public void applyResp(CheckUserInfoLogicResp cui){
        this.type=cui.getType();
        this.code=cui.getCode();
        this.specialCode=cui.getSpecialCode();
        this.specialName=cui.getSpecialName();
        this.packetCode=cui.getPacketCode();
        this.isShow=cui.getIsShow();
        this.specialVo=cui.getSpecialVo();
    }
    /**
     * Snapshot handed to SetPayPasswordActivity and IntoActivity so the same product can be
     * restored later through applyResp.
     */
    public CheckUserInfoLogicResp  toResp(){
        return new CheckUserInfoLogicResp(type,code,specialCode,specialName,packetCode,isShow, specialVo);
    }

    /**
     * With a fragment, dialogs use the fragment's manager and pages are started from the fragment,
     * so results return to the fragment.
     */
    public CheckUserInfoLogic(Fragment fragment) {
        this((BaseActivity) fragment.getActivity());
        this.fragment = fragment;
    }

    /**
     * 检查普通项目（非专项，非包包）
     *
     * @param type product type
     */
    public void checkType(final int type) {
        // Code 0 matches none of the type 20 or 30 branches in requestCheck, so for those types
        // the query string stays empty.
        checkWithCode(type, 0);
    }
    /**
     * @param type product type
     *             共享包
     */
    public void checkWithPacket(final int type,String packetCode,String isShow ) {
        // packetCode and isShow are set first because checkWithCode does not reset them.
        this.packetCode=packetCode;
        this.isShow=isShow;
        checkWithCode(type, 0);
    }

    /**
     * 检查普通项目（非专项，非包包）
     *
     * @param type product type
     * @param code product code
     */
    public void checkWithCode(final int type, final int code) {
        // Clearing specialCode makes goIntoPage take the product path; packetCode, isShow,
        // specialName and specialVo keep earlier values.
        this.type = type;
        this.code = code;
        this.specialCode = "";
        requestCheck();
    }

    /**
     * 检查包包项目
     *
     * @param type product type
     * @param code product code
     */
    public void checkWithPacketCode(final int type, final int code, String packetCode, String isShow) {
        this.type = type;
        this.code = code;
        this.packetCode = packetCode;
        this.isShow = isShow;
        this.specialCode = "";
        requestCheck();
    }

    /**
     * 检查专项项目
     *
     */
    public void checkSpecial(int type,String specialName,String specialCode,String packetCode,SpecialSaleResp.SpecialVo specialVo) {

        // code is not reset here, and a non-empty specialCode makes goIntoPage start the
        // special-product page.
        this.type = type;
        this.specialCode = specialCode;
        this.specialName = specialName;
        this.packetCode = packetCode;
        this.specialVo = specialVo;
        requestCheck();
    }


    /**
     * 判断用户是否可以购买
     */
    public void requestCheck() {
        // Maps type and code to a query string, e.g. type 20 with code 24 gives "Q6", and type 30
        // with code 40 or any unlisted type gives "".
        final int type =this.type;
        String sp = "";
        switch (type) {
            case 50:
                sp = "T";
                break;
            case 60:
                sp = "H";
                break;
            case 10:
                sp = "M";
                break;
            case 20:
                if (22 == code) {
                    sp = "Q3";
                } else if (24 == code) {
                    sp = "Q6";
                } else if (26 == code) {
                    sp = "Q9";
                }
                break;
            case 30:
                if (28 == code) {
                    sp = "Y12";
                } else if (30 == code) {
                    sp = "Y24";
                } else if (32 == code) {
                    sp = "Y36";
                } else if (34 == code) {
                    sp = "Y48";
                }
                break;
        }


        client.checkUserInfo(sp, new ProgressRespCallback<CheckUserInfoResp>(activity) {
            @Override
            public void onSuccess(CheckUserInfoResp response) {
                super.onSuccess(response);
                CheckUserInfoResp.Data data = response.getData();
                // A reply without data ends the flow silently.
                if (data != null) {
                    if (data.isAllSet()) {
                        // 若走购买流程，才弹窗风险信息
                        // 当前走购买流程
                        if (goListener == null) {
                            // 从来没有做过风险测评，才弹出
                            if (data.isRiskSuccess() || !data.getShowSuccessAlert().equalsIgnoreCase("T") || !riskCheck) {
                                if (callBackListener != null && scene.equalsIgnoreCase("2")){
                                    callBackListener.onSkip();
                                    return ;
                                }
                                else {
                                    goIntoPage();
                                    return;
                                }
                            }
                            // Dialog texts come from the "risk_dialog" config JSON, with the
                            // built-in JSON used when that value is empty; each has pay_pass_word
                            // and buy sections.
                            String risk = ConfigUtil.getStringOrDefault("risk_dialog", "");
                            if (TextUtils.isEmpty(risk))
                                risk = "{\"pay_pass_word\":{\"bt_ok\":\"好哒，立即投资\",\"bt_cancel\":\"不太相符，去测评\",\"htv_hint\":\"已为您设定风险承受度最低的谨慎型偏好\",\"htv_title\":\"恭喜您设置成功\"},\"buy\":{\"bt_ok\":\"好哒，立即投资\",\"bt_cancel\":\"不太相符，去测评\",\"htv_hint\":\"已为您设定风险承受度最低的谨慎型偏好\",\"htv_title\":\"提示\"}}";
                            RiskDialogResp rdr = new Gson().fromJson(risk, RiskDialogResp.class);

                            DefaultVerticalTwoBtDialog dialog;
                            // Scene "1" uses the pay_pass_word texts; any other scene uses the buy
                            // texts.
                            if (scene.equalsIgnoreCase("1"))
                                dialog = DefaultVerticalTwoBtDialog.newInstance(rdr.getPay_pass_word().getHtv_title(), rdr.getPay_pass_word().getHtv_hint(), rdr.getPay_pass_word().getBt_ok(), rdr.getPay_pass_word().getBt_cancel());
                            else
                                dialog = DefaultVerticalTwoBtDialog.newInstance(rdr.getBuy().getHtv_title(), rdr.getBuy().getHtv_hint(), rdr.getBuy().getBt_ok(), rdr.getBuy().getBt_cancel());

                            dialog.setCallback(new DefaultDialogCallBack() {

                                @Override
                                public void onDefaultText(String type) {
                                    // Saves the user's choice to keep the default risk level; the
                                    // flow does not wait for this reply.
                                    client.saveAjaxUserRisk(new ResponseCallback<BaseResponse>() {

                                        @Override
                                        public void onSuccess(BaseResponse response) {
                                            super.onSuccess(response);
                                        }
                                    });
                                    if (callBackListener != null && scene.equalsIgnoreCase("2")){
                                        callBackListener.onConfirm();
                                    }
                                    else {
                                        // Closes the host activity, then opens the next page from
                                        // it.
                                        activity.finish();
                                        goIntoPage();
                                    }

                                }

                                @Override
                                public void onDefaultOk() {
                                    // Either way, the risk assessment page opens next in
                                    // BannerWebActivity.
                                    if (callBackListener != null && scene.equalsIgnoreCase("2"))
                                        callBackListener.onCancel();
                                    else
                                        activity.finish();
                                    BannerWebActivity.start(activity, data.getRiskUrl(), false, false);
                                }
                            });
                            if (fragment != null)
                                dialog.show(fragment.getFragmentManager());
                            else
                                dialog.show(activity.getSupportFragmentManager());

                        } else{
                            // This branch runs when goListener is set; without scene "2"
                            // callbacks, goIntoPage hands control to goListener.
                            if (callBackListener != null && scene.equalsIgnoreCase("2"))
                                callBackListener.onSkip();
                            else
                           goIntoPage();
                        }

                    } else if (data.isNotAllSet()) {
                        // Missing setup and missing card both go to AuthActivity; a RESULT_OK for
                        // 320 then leads on to the pay-password page.
                        startPage(AuthActivity.class, 320);
                    } else if (data.isNotSetCard()) {
                        startPage(AuthActivity.class, 320);
                    } else if (data.isNotSetPass()) {
                        startPageWithResp(SetPayPasswordActivity.class,toResp(),220);
                    } else if (data.isNotAuth()) {
                        // After a failed auth with retry allowed, needPwd marks
                        // passwordSetPending, so the later goIntoPage opens SettingActivity
                        // instead of the purchase page.
                        if (data.isAuthFail()) {
                            if (canRetry) {
                                if (data.needPwd()) {
                                    passwordSetPending = true;
                                    startPageWithResp(SetPayPasswordActivity.class,toResp(),220);
                                } else
                                    goIntoPage();
                            } else
                                startAuthActivity(AuthActivity.class, true);
                        } else
                            startAuthActivity(AuthActivity.class, false);
                    } else if (data.isAuthing()) {
                        // While identity is being verified, the non-buy flow only shows a wait
                        // message, while the buy flow goes on.
                        if (goListener != null) {
                            DefaultDialog dialog = DefaultDialog.newInstance("系统正在验证您的身份信息，请稍候再试");
                            if (fragment != null) {
                                dialog.show(fragment.getFragmentManager());
                            } else
                                dialog.show(activity.getSupportFragmentManager());
                        } else
                                goIntoPage();
                    }else if (data.isNoCashInto()){
                        // The message holds two parts split on "|": e.g. "A|B" gives "A" for the
                        // buy flow and "B" for the goListener flow.
                        String[] msg = response.getMessage().split("\\|");


                        // The first else belongs to the isEmpty test and the second to the
                        // goListener test.
                        if (goListener == null)
                            if (TextUtils.isEmpty(msg[0]))
                                goIntoPage();
                            else
                                showHtmlDialog(msg[0],"好的",false);

                                 else

                           showHtmlDialog(msg[1],"暂不转让退出",true);

                    }
                    else {
                        // Any other status shows the full server message, and closing it through
                        // onCancel still continues to goIntoPage.
                        showHtmlDialog(response.getMessage(),"",false);

                    }
                }
            }
        });
    }

    /**
     * Dismissing via onCancel continues to goIntoPage.
     */
    private void showHtmlDialog( String msg,String canel,boolean hasCancel1) {
        DefaultHtmlDialog dialog = DefaultHtmlDialog.newInstance(msg, canel, hasCancel1);
        dialog.setListener(new DefaultHtmlDialog.DefaultHtmlDialogListener(){
            @Override
            public void onCancel(View v) {
                super.onCancel(v);
                // Runs for every html dialog, including the generic failure message.
                goIntoPage();

            }
        });
        if (fragment!=null)
            dialog.show(fragment.getFragmentManager());
        else
            dialog.show(activity.getSupportFragmentManager());
    }

    /**
     * Uses request code 400, so a RESULT_OK result leads onResult to run requestCheck again.
     */
    public void startAuthActivity(Class<? extends Activity> clazz,boolean isRealName) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra("is_real_name", isRealName);
        intent.putExtra("is_real_name_result", true);

        if (fragment != null) {
            fragment.startActivityForResult(intent, 400);
        } else
            activity.startActivityForResult(intent, 400);
    }

    /**
     * @param code activity最后返回的code
     */
    public void startPage(Class<? extends Activity> cls, int code) {
        // A fragment host must be a BaseFragment, because the cast is unchecked.
        if (fragment != null)
            ((BaseFragment) fragment).openActivityForResult(cls, code);
        else
            activity.openActivityForResult(cls, code);

    }

    /**
     * @param code activity最后返回的code
     */
    public void startPageWithResp(Class<? extends Activity> cls, CheckUserInfoLogicResp cui, int code) {
        // Passes the product snapshot so the opened page can restore it.
        if (fragment != null)
            ((BaseFragment) fragment).openActivityWithUserInfo(cls,cui, code);
        else
            activity.openActivityWithModel(cls,cui, code);

    }

    /**
     * Only RESULT_OK continues: 320 opens the password page, while 220, 120 and 400 run the check
     * again. Any other result ends the flow here.
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 320: startPageWithResp(SetPayPasswordActivity.class,toResp(), 220); break;
                case 220: case 120: case 400: requestCheck(); break;
                default: break;
            }
        }
    }

    /**
     * goListener takes priority. The pending flag is cleared after opening SettingActivity, so the
     * next call opens the purchase page. A non-empty specialCode chooses the special-product start
     * over the product start.
     */
    public void goIntoPage() {
        if (goListener == null) {
            if (passwordSetPending) {
                activity.startActivity(new Intent(activity, SettingActivity.class));
                passwordSetPending = false;
            } else {
                if (!TextUtils.isEmpty(specialCode))
                    IntoActivity.startForSpecial(activity,
                            0,
                            this.type,
                            specialName,
                            specialCode,
                            packetCode ,
                            specialVo ,
                            toResp());
                else
                    IntoActivity.startForProduct(activity, 0, this.type, code, packetCode, isShow ,toResp());
            }
        } else
            goListener.onGo();
    }

    public void setCanRetry(boolean canRetry) {
        this.canRetry = canRetry;
    }

    /**
     * A non-null listener switches the all-set, authing and no-cash branches to their non-buy
     * handling and receives goIntoPage's final step.
     */
    public void setGoListener(OnGoListener goListener) {
        this.goListener = goListener;
    }

    /**
     * Only consulted when scene is "2".
     */
    public void setCallBackListener(OnCallBackListener listener) {
        callBackListener = listener;
    }

    /**
     * 购买之后的回调
     */
    public interface OnCallBackListener {
        /**
         * Called when the user keeps the default risk level in the risk dialog.
         */
        void onConfirm();

        /**
         * Called when the user chooses the assessment; the risk page still opens afterwards.
         */
        void onCancel();

        /**
         * Called when no risk dialog is needed.
         */
        void onSkip();

    }


    public interface OnGoListener {
        /**
         * Called by goIntoPage in place of opening the purchase page.
         */
        void onGo();
    }
}
