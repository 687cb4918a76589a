/*
 * Shows a promotion screen whose title, header image and rule texts depend on an integer type
 * passed in the launching intent. When the user taps the next button, that type is handed to
 * CheckUserInfoLogic. start packs the type and a content string into the intent, and initViews
 * reads them back after the base class has set up the views. Activity results are forwarded to the
 * same helper, and receiving an IntoOneToMillionFinishEvent closes the screen.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.event.IntoOneToMillionFinishEvent;
import com.mironor.app.logic.CheckUserInfoLogic;
import com.mironor.app.widget.HtmlTextView;

public class IntoOneToMillionActivity extends TopBarActivity {

    @BindView(R.id.tv_invite_content1)
    TextView mTvContent1;
    @BindView(R.id.tv_invite_content2)
    TextView mTvContent2;
    @BindView(R.id.tv_invite_content3)
    TextView mTvContent3;
    @BindView(R.id.iv_into_miriade_top)
    ImageView mIvIntoTop;
    @BindView(R.id.tv_into_million_day)
    HtmlTextView mTvIntoMillionDay;
    @BindView(R.id.rl_into_million_top)
    RelativeLayout mRlTop;
    /**
     * Read once in initViews and reused by the click handler; it is 0 when the extra is missing.
     */
    private int intentType;//标的类型
    CheckUserInfoLogic checkUserInfoLogic;

    /**
     * The content string is only shown for type 40, where it fills in the number of days left.
     */
    public static void start(Context context, int type, String content) {
        Intent intent = new Intent(context, IntoOneToMillionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_into_million;
    }


    @Override
    protected void initViews() {
        super.initViews();
        initBackButton();
        checkUserInfoLogic = new CheckUserInfoLogic(this);
        Intent intent = getIntent();
        // A missing type extra gives 0, which falls to the default branch and leaves the layout's
        // own defaults in place.
        intentType = intent.getIntExtra("type", 0);
        switch (intentType) {
            // Only this case shows mRlTop and uses the content extra; the 42 and 44 cases show the
            // top image and three rule texts instead.
            case 40://1万
                setTopBarTitle("投资1元拿10000元");
                mRlTop.setVisibility(View.VISIBLE);
                mTvIntoMillionDay.setText("还剩 &lt;font color='#E14434'&gt;" + intent.getStringExtra("content") + "&lt;/font&gt; 天结束");
                break;
            case 42://2w
                setTopBarTitle("投资100元拿20000元");
                mIvIntoTop.setImageResource(R.drawable.bg_into_miriade_monkey_month);
                mIvIntoTop.setVisibility(View.VISIBLE);
                mTvContent1.setText(" 1.月账户未成交用户，首次投资月账户100元，可获得20000元虚拟本金，系统将在24小时内发放至用户的月账户中，收益率以用户月账户及特权收益率为准");
                mTvContent2.setText(" 2.该特权仅限月账户未成交用户享受");
                mTvContent3.setText(" 3.20000元虚拟本金有效期3天，3天后系统收回虚拟本金，该虚拟本金产生的收益可取现至银行卡");
                break;
            case 44://3w
                setTopBarTitle("投资1000元拿30000元");
                mIvIntoTop.setImageResource(R.drawable.bg_into_miriade_monkey_year);
                mIvIntoTop.setVisibility(View.VISIBLE);
                mTvContent1.setText(" 1.年账户未成交用户，首次投资年账户1000元，可获得30000元虚拟本金，系统将在24小时内发放至用户的月账户中，收益率以用户月账户及特权收益率为准");
                mTvContent2.setText(" 2.该特权仅限年账户未成交用户享受");
                mTvContent3.setText(" 3.30000元虚拟本金有效期3天，3天后系统收回虚拟本金，该虚拟本金产生的收益可取现至银行卡");
                break;
            default:
                break;

        }
    }

    @OnClick(R.id.bt_next)
    public void onIntoClick(View v) {
        // The same intentType that chose the texts decides which check runs.
        checkUserInfoLogic.checkType(intentType);
    }

    /**
     * Closes this screen when an IntoOneToMillionFinishEvent is delivered to this method.
     */
    public void onEventMainThread(IntoOneToMillionFinishEvent event) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper is created in initViews, and this check skips forwarding if a result arrives
        // while it is still unset.
        if (checkUserInfoLogic != null) {
            checkUserInfoLogic.onResult(requestCode, resultCode, data);
        }
    }


}
