/*
 * Loads the expiry details of one investment, shows its amounts and the rate of each option, and
 * lets the user pick one of eleven options and submit it as the new handling way. launch passes
 * the investment id and a clickable flag. initViews builds the index-paired view and check-box
 * arrays and their code tags, then calls loadData, whose callback fills the screen, selects the
 * box matching the server's handleWay and applies the amount limit. Row clicks keep exactly one
 * box selected. The OK handler compares the selected tag with handleWay and either reports no
 * change or calls submitHandleWay.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.constant.ContinueStatusStr;
import com.mironor.app.event.ContinueStatusEvent;
import com.mironor.app.model.resp.BaseResp;
import com.mironor.app.model.resp.ExpireHandlePageResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.dialog.AnnounceDialog;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.widget.CheckBox;
import com.mironor.app.widget.LinearLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 到期处理方式
 */
public class DueProcessActivity extends TopBarActivity
{
	@BindView(R.id.tv_due_rate_remind)
	TextView tvDueRateRemind;

	@BindView(R.id.tv_due_buy_date)
	TextView tvDueBuyDate;
	@BindView(R.id.tv_due_day)
	TextView tvDueDay;
	@BindView(R.id.tv_due_money)
	TextView tvDueMoney;
	@BindView(R.id.tv_due_earnings)
	TextView tvDueEarnings;
	@BindView(R.id.tv_due_before_5_day)
	TextView tvDueBefore5Day;
	@BindView(R.id.bt_ok)
	Button mBtOk;
	@BindView(R.id.layout_due)
	android.widget.LinearLayout mLayoutDue;
	@BindView(R.id.tv_expire_title)
	TextView mTvExpireTitle;
	@BindView(R.id.tv_due_desc)
	TextView mTvExpireDesc;

	@BindView(R.id.layout_bxxt_select)
	LinearLayout layoutBxxtSelect;
	@BindView(R.id.layout_bxxt)
	RelativeLayout layoutBxxt;
	@BindView(R.id.layout_bxxt_line)
	TextView layoutBxxtLine;
	@BindView(R.id.layout_bxxt_arrow)
	TextView layoutBxxtArrow;
	@BindView(R.id.item_bxxt_8)
	RelativeLayout itemBxxt8;
	@BindView(R.id.item_bxxt_8_select)
	CheckBox itemBxxt8Select;
	@BindView(R.id.item_bxxt_8_rate)
	TextView itemBxxt8Rate;
	@BindView(R.id.item_bxxt_10)
	RelativeLayout itemBxxt10;
	@BindView(R.id.item_bxxt_10_select)
	CheckBox itemBxxt10Select;
	@BindView(R.id.item_bxxt_10_rate)
	TextView itemBxxt10Rate;
	@BindView(R.id.item_bxxt_11)
	RelativeLayout itemBxxt11;
	@BindView(R.id.item_bxxt_11_select)
	CheckBox itemBxxt11Select;
	@BindView(R.id.item_bxxt_11_rate)
	TextView itemBxxt11Rate;
	@BindView(R.id.item_bxxt_12)
	RelativeLayout itemBxxt12;
	@BindView(R.id.item_bxxt_12_select)
	CheckBox itemBxxt12Select;
	@BindView(R.id.item_bxxt_12_rate)
	TextView itemBxxt12Rate;
	@BindView(R.id.item_bxxt_24)
	RelativeLayout itemBxxt24;
	@BindView(R.id.item_bxxt_24_select)
	CheckBox itemBxxt24Select;
	@BindView(R.id.item_bxxt_24_rate)
	TextView itemBxxt24Rate;
	@BindView(R.id.layout_bjxt)
	RelativeLayout layoutBjxt;
	@BindView(R.id.layout_bjxt_line)
	TextView layoutBjxtLine;
	@BindView(R.id.layout_bjxt_hint)
	TextView layoutBjxtHint;
	@BindView(R.id.layout_bjxt_arrow)
	TextView layoutBjxtArrow;
	@BindView(R.id.layout_bjxt_select)
	LinearLayout layoutBjxtSelect;
	@BindView(R.id.layout_dqtc)
	RelativeLayout layoutDqtc;
	@BindView(R.id.layout_dqtc_check)
	CheckBox layoutDqtcCheck;
	@BindView(R.id.item_bjxt_8)
	RelativeLayout itemBjxt8;
	@BindView(R.id.item_bjxt_8_select)
	CheckBox itemBjxt8Select;
	@BindView(R.id.item_bjxt_8_rate)
	TextView itemBjxt8Rate;
	@BindView(R.id.item_bjxt_10)
	RelativeLayout itemBjxt10;
	@BindView(R.id.item_bjxt_10_select)
	CheckBox itemBjxt10Select;
	@BindView(R.id.item_bjxt_10_rate)
	TextView itemBjxt10Rate;
	@BindView(R.id.item_bjxt_11)
	RelativeLayout itemBjxt11;
	@BindView(R.id.item_bjxt_11_select)
	CheckBox itemBjxt11Select;
	@BindView(R.id.item_bjxt_11_rate)
	TextView itemBjxt11Rate;
	@BindView(R.id.item_bjxt_12)
	RelativeLayout itemBjxt12;
	@BindView(R.id.item_bjxt_12_select)
	CheckBox itemBjxt12Select;
	@BindView(R.id.item_bjxt_12_rate)
	TextView itemBjxt12Rate;
	@BindView(R.id.item_bjxt_24)
	RelativeLayout itemBjxt24;
	@BindView(R.id.item_bjxt_24_select)
	CheckBox itemBjxt24Select;
	@BindView(R.id.item_bjxt_24_rate)
	TextView itemBjxt24Rate;

	/**
	 * Set only from the server response in loadData, not from the launch extra, so submitHandleWay
	 * uses the id the server returned.
	 */
	private String investNo;
	/**
	 * The server's current handling way; onOKBtClick compares each selected tag with it to detect
	 * an unchanged choice.
	 */
	private String handleWay;
	/**
	 * Kept as text for display and parsed with FormatUtil.parseDouble to compare against
	 * continueLimit.
	 */
	private String amount;

	/**
	 * selectBoxes[i] belongs to selectableViews[i]; onCheckClick relies on both arrays having the
	 * same order and length (eleven).
	 */
	private CheckBox[] selectBoxes;
	private View[] selectableViews;
	/**
	 * Read from the "isClick" extra, defaulting to false; when false the toggle and row handlers
	 * return at once.
	 */
	private boolean isClickable;
	/**
	 * Stays null until loadData receives non-null data, which is why onClick checks it.
	 */
	private AnnounceDialog announceDialog;

	WukongClient client = AppModule.getWukongClient();
	private boolean bxxtExpanded = false;
	private boolean bjxtExpanded = false;
	/**
	 * Computed near the end of loadData, after the first expand call there, so that call still
	 * sees false; expandBxxt and expandBjxt read it afterwards.
	 */
	private boolean belowContinueLimit;
	/**
	 * The default of 100 matches the "100" that loadData replaces in the hint text, so no
	 * replacement happens at that value.
	 */
	private int continueLimit = 100;
	/**
	 * True only when the response's tip flag equals "T"; makes the OK handler ask for confirmation
	 * before submitting.
	 */
	private boolean hasTip = false;

	/**
	 * Both extras are read back in initViews; omitting isClick leaves the screen read-only.
	 */
	public static void launch(Context context, String investNo, boolean isClick)
	{
		Intent intent = new Intent(context, DueProcessActivity.class);
		intent.putExtra("investNo", investNo);
		intent.putExtra("isClick", isClick);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_due_process;
	}

	@Override
	protected void initViews()
	{
		super.initViews();
		getTopBar().setTitle("到期处理方式");
		initBackButton();
		// Stays hidden unless loadData gets a non-null data object.
		mLayoutDue.setVisibility(View.GONE);
		// Must run before loadData and disableSelectableViews, because both use the arrays and tags built
		// here.
		initSelectableViews();
		Intent intent = getIntent();
		String investNo = intent.getStringExtra("investNo");
		isClickable = intent.getBooleanExtra("isClick", false);
		loadData(investNo);
		// Read-only mode disables both the OK button and the row views; the click handlers also
		// check isClickable.
		if (!isClickable)
		{
			mBtOk.setEnabled(false);
			disableSelectableViews();
		}
	}

	/**
	 * The tags set here are the codes that onOKBtClick compares with handleWay and passes to
	 * submitHandleWay.
	 */
	private void initSelectableViews()
	{
		//可点击的view
		selectableViews = new View[]{
				itemBxxt8, itemBxxt10, itemBxxt11, itemBxxt12, itemBxxt24,
				itemBjxt8, itemBjxt10, itemBjxt11, itemBjxt12, itemBjxt24,
				layoutDqtc
		};

		//checkbox
		selectBoxes = new CheckBox[]{
				itemBxxt8Select, itemBxxt10Select, itemBxxt11Select, itemBxxt12Select, itemBxxt24Select,
				itemBjxt8Select, itemBjxt10Select, itemBjxt11Select, itemBjxt12Select, itemBjxt24Select,
				layoutDqtcCheck
		};

		itemBxxt8Select.setTag("BXQ3");
		itemBxxt10Select.setTag("BXQ6");
		itemBxxt11Select.setTag("BXQ9");
		itemBxxt12Select.setTag("BXY12");
		itemBxxt24Select.setTag("BXY24");

		itemBjxt8Select.setTag("BJQ3");
		itemBjxt10Select.setTag("BJQ6");
		itemBjxt11Select.setTag("BJQ9");
		itemBjxt12Select.setTag("BJY12");
		itemBjxt24Select.setTag("BJY24");

		// onOKBtClick compares "DQSH" through isDq as well, so any handleWay that isDq accepts
		// counts as unchanged for this box.
		layoutDqtcCheck.setTag("DQSH");
	}

	private void disableSelectableViews()
	{
		for (View view : selectableViews)
		{
			view.setClickable(false);
		}
	}

	private String getRatePrefix()
	{
		return "";
	}

	/**
	 * Calls super.onSuccess first; when the data object is null nothing is filled and the due
	 * layout stays hidden.
	 */
	private void loadData(String investNo)
	{
		client.getExpireHandlePage(investNo, new ProgressRespCallback<ExpireHandlePageResp>(this)
		{
			@Override
			public void onSuccess(ExpireHandlePageResp resp)
			{
				super.onSuccess(resp);
				ExpireHandlePageResp.Data data = resp.getData();
				if (data != null)
				{
					mLayoutDue.setVisibility(View.VISIBLE);
					amount = data.getAmount();
					DueProcessActivity.this.investNo = data.getInvestNo();
					tvDueBuyDate.setText(data.getEndTime());
					tvDueDay.setText(data.getRestTime());
					tvDueMoney.setText(amount);
					tvDueEarnings.setText(data.getTotalIncome());
					tvDueBefore5Day.setText(getString(R.string.due_before5_day, data.getBefore5()));

					// An empty value or "F" leaves the text from the layout in place.
					if (!TextUtils.isEmpty(data.getExpireTitle()) && !data.getExpireTitle().equals("F"))
					{
						mTvExpireTitle.setText(data.getExpireTitle());
					}
					if (!TextUtils.isEmpty(data.getExpireDesc()) && !data.getExpireDesc().equals("F"))
					{
						mTvExpireDesc.setText(data.getExpireDesc() + "  详情 >");
					}

					// Keeps up to three non-empty content lines in order for the announcement
					// dialog opened by onClick.
					List<String> contentList = new ArrayList<>();
					if (!TextUtils.isEmpty(data.getExpireContent1()))
					{
						contentList.add(data.getExpireContent1());
					}
					if (!TextUtils.isEmpty(data.getExpireContent2()))
					{
						contentList.add(data.getExpireContent2());
					}
					if (!TextUtils.isEmpty(data.getExpireContent3()))
					{
						contentList.add(data.getExpireContent3());
					}
					// Falls back to a fixed title when the server sends none.
					String contentTitle = TextUtils.isEmpty(data.getContentTitle()) ? "活动规则" : data.getContentTitle();
					announceDialog = new AnnounceDialog();
					announceDialog.setContent(contentTitle, contentList);

					if (!TextUtils.isEmpty(data.getTishiFlag()) && data.getTishiFlag().equals("T"))
						hasTip = true;

					// Each text is prefix, formatted base rate, then formatRate (extra rate and
					// description) only for the row matching handleWay, otherwise just the
					// description; e.g. extra "0.5" with description "gift" on the current row
					// gives the base, "% + ", formatted 0.5, "% + gift".
					itemBxxt8Rate.setText(getRatePrefix() + FormatUtil.formatDecimal(data.getProductQ3()) + (ContinueStatusStr.isBxq3(data.getHandleWay()) ? formatRate(data.getProductExtraQ3(), data.getExtraInfoQ3()) : formatExtraRate(data.getExtraInfoQ3())));
					itemBxxt10Rate.setText(getRatePrefix() + FormatUtil.formatDecimal(data.getProductQ6()) + (ContinueStatusStr.isBxq6(data.getHandleWay()) ? formatRate(data.getProductExtraQ6(), data.getExtraInfoQ6()) : formatExtraRate(data.getExtraInfoQ6())));
					itemBxxt11Rate.setText(getRatePrefix() + FormatUtil.formatDecimal(data.getProductQ9()) + (ContinueStatusStr.isBxq9(data.getHandleWay()) ? formatRate(data.getProductExtraQ9(), data.getExtraInfoQ9()) : formatExtraRate(data.getExtraInfoQ9())));
					itemBxxt12Rate.setText(getRatePrefix() + FormatUtil.formatDecimal(data.getProductY()) + (ContinueStatusStr.isBxy12(data.getHandleWay()) ? formatRate(data.getProductExtraY(), data.getExtraInfoY()) : formatExtraRate(data.getExtraInfoY())));
					itemBxxt24Rate.setText(getRatePrefix() + FormatUtil.formatDecimal(data.getProductY24()) + (ContinueStatusStr.isBxy24(data.getHandleWay()) ? formatRate(data.getProductExtraY24(), data.getExtraInfoY24()) : formatExtraRate(data.getExtraInfoY24())));

					// This group reuses the same product and extra values as the first; only the
					// isBj checks that decide which row shows the extra rate differ.
					itemBjxt8Rate.setText(getRatePrefix() + FormatUtil.formatDecimal(data.getProductQ3()) + (ContinueStatusStr.isBjq3(data.getHandleWay()) ? formatRate(data.getProductExtraQ3(), data.getExtraInfoQ3()) : formatExtraRate(data.getExtraInfoQ3())));
					itemBjxt10Rate.setText(getRatePrefix() + FormatUtil.formatDecimal(data.getProductQ6()) + (ContinueStatusStr.isBjq6(data.getHandleWay()) ? formatRate(data.getProductExtraQ6(), data.getExtraInfoQ6()) : formatExtraRate(data.getExtraInfoQ6())));
					itemBjxt11Rate.setText(getRatePrefix() + FormatUtil.formatDecimal(data.getProductQ9()) + (ContinueStatusStr.isBjq9(data.getHandleWay()) ? formatRate(data.getProductExtraQ9(), data.getExtraInfoQ9()) : formatExtraRate(data.getExtraInfoQ9())));
					itemBjxt12Rate.setText(getRatePrefix() + FormatUtil.formatDecimal(data.getProductY()) + (ContinueStatusStr.isBjy12(data.getHandleWay()) ? formatRate(data.getProductExtraY(), data.getExtraInfoY()) : formatExtraRate(data.getExtraInfoY())));
					itemBjxt24Rate.setText(getRatePrefix() + FormatUtil.formatDecimal(data.getProductY24()) + (ContinueStatusStr.isBjy24(data.getHandleWay()) ? formatRate(data.getProductExtraY24(), data.getExtraInfoY24()) : formatExtraRate(data.getExtraInfoY24())));

					// The branch chosen below expands one group, collapses the other and selects
					// one box; a handleWay matching no check leaves every box unselected and the
					// groups as laid out.
					handleWay = data.getHandleWay();
					if (ContinueStatusStr.isBx(handleWay))
					{
						expandBxxt();
						collapseBjxt();
						if (ContinueStatusStr.isBxq3(handleWay))
						{
							selectOnly(itemBxxt8Select);
						}
						else if (ContinueStatusStr.isBxq6(handleWay))
						{
							selectOnly(itemBxxt10Select);
						}
						else if (ContinueStatusStr.isBxq9(handleWay))
						{
							selectOnly(itemBxxt11Select);
						}
						else if (ContinueStatusStr.isBxy12(handleWay))
						{
							selectOnly(itemBxxt12Select);
						}
						else if (ContinueStatusStr.isBxy24(handleWay))
						{
							selectOnly(itemBxxt24Select);
						}
					}
					else if (ContinueStatusStr.isBj(handleWay))
					{
						expandBjxt();
						collapseBxxt();
						if (ContinueStatusStr.isBjq3(handleWay))
						{
							selectOnly(itemBjxt8Select);
						}
						else if (ContinueStatusStr.isBjq6(handleWay))
						{
							selectOnly(itemBjxt10Select);
						}
						else if (ContinueStatusStr.isBjq9(handleWay))
						{
							selectOnly(itemBjxt11Select);
						}
						else if (ContinueStatusStr.isBjy12(handleWay))
						{
							selectOnly(itemBjxt12Select);
						}
						else if (ContinueStatusStr.isBjy24(handleWay))
						{
							selectOnly(itemBjxt24Select);
						}
					}
					else if (ContinueStatusStr.isDq(handleWay))
					{
						expandBxxt();
						collapseBjxt();
						selectOnly(layoutDqtcCheck);
					}

					// Example: amount "80" and limit "100" give 80 < 100, so the 12 and 24 rows of
					// both groups are hidden and the second group header can no longer be clicked.
					continueLimit = Integer.parseInt(data.getContinueLimitAmount());
					belowContinueLimit = FormatUtil.parseDouble(amount) < continueLimit;
					// Needed because the expand call above ran while belowContinueLimit was still
					// false and showed the 12 and 24 rows.
					if (belowContinueLimit)
					{
						itemBxxt12.setVisibility(View.GONE);
						itemBjxt12.setVisibility(View.GONE);
						layoutBjxt.setClickable(false);
						layoutBjxtArrow.setVisibility(View.GONE);
						String bjxtHint = getString(R.string.due_process_bjxt_hint);
						// Every "100" in the hint text is replaced by the limit, e.g. a limit of
						// 200 turns each "100" into "200".
						if (continueLimit != 100)
						{
							try
							{
								bjxtHint = bjxtHint.replace("100", String.valueOf(continueLimit));
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
						layoutBjxtHint.setText(bjxtHint);

						itemBxxt12.setEnabled(false);
						itemBjxt12.setEnabled(false);
						itemBxxt24.setVisibility(View.GONE);
						itemBjxt24.setVisibility(View.GONE);
						layoutBjxt.setClickable(false);
						layoutBjxtArrow.setVisibility(View.GONE);
						itemBxxt24.setEnabled(false);
						itemBjxt24.setEnabled(false);
					}
				}
			}
		});
	}

	/**
	 * Starts from "%" so it follows the base rate; an extra rate that is empty, "0", "0.0", "0.00"
	 * or "F" adds nothing. For example, ("0", "") returns "%".
	 */
	private String formatRate(String extraRate, String extraDesc)
	{
		String result = "%";
		if (!TextUtils.isEmpty(extraRate) && !extraRate.equals("0")
				&& !extraRate.equals("0.0") && !extraRate.equals("0.00") && !extraRate.equals("F"))
		{
			result += " + " + FormatUtil.formatDecimal(extraRate) + "%";
		}

		if (!TextUtils.isEmpty(extraDesc))
		{
			result += " + " + extraDesc;
		}

		return result;
	}

	/**
	 * Same as formatRate without the extra rate: "%" or "% + description".
	 */
	private String formatExtraRate(String extraDesc)
	{
		String result = "%";
		if (!TextUtils.isEmpty(extraDesc))
		{
			result += " + " + extraDesc;
		}

		return result;
	}

	/**
	 * 只选择某一个
	 */
	private void selectOnly(CheckBox checkBox)
	{
		// Matches by reference, so a box not in selectBoxes clears every selection.
		int len = selectBoxes.length;
		for (int i = 0; i < len; i++)
		{
			if (checkBox == selectBoxes[i])
			{
				selectBoxes[i].setSelected(true);
			}
			else
			{
				selectBoxes[i].setSelected(false);
			}
		}
	}

	/**
	 * The 12 and 24 rows appear only when the amount is not below the limit; sets bxxtExpanded for
	 * the next toggle.
	 */
	private void expandBxxt()
	{
		layoutBxxtArrow.setBackgroundResource(R.drawable.ic_arrow_top);
		layoutBxxtLine.setVisibility(View.VISIBLE);
		itemBxxt8.setVisibility(View.VISIBLE);
		itemBxxt10.setVisibility(View.VISIBLE);
		itemBxxt11.setVisibility(View.VISIBLE);
		if (belowContinueLimit)
		{
			itemBxxt12.setVisibility(View.GONE);
			itemBxxt24.setVisibility(View.GONE);
		}
		else
		{
			itemBxxt12.setVisibility(View.VISIBLE);
			itemBxxt24.setVisibility(View.VISIBLE);
		}
		bxxtExpanded = true;
	}

	/**
	 * Hides all five rows and the divider whatever the limit.
	 */
	private void collapseBxxt()
	{
		layoutBxxtArrow.setBackgroundResource(R.drawable.ic_arrow_down);
		layoutBxxtLine.setVisibility(View.GONE);
		itemBxxt8.setVisibility(View.GONE);
		itemBxxt10.setVisibility(View.GONE);
		itemBxxt11.setVisibility(View.GONE);
		itemBxxt12.setVisibility(View.GONE);
		itemBxxt24.setVisibility(View.GONE);
		bxxtExpanded = false;
	}

	/**
	 * Mirrors expandBxxt for the second group, with the same limit rule for the 12 and 24 rows.
	 */
	private void expandBjxt()
	{
		layoutBjxtArrow.setBackgroundResource(R.drawable.ic_arrow_top);
		layoutBjxtLine.setVisibility(View.VISIBLE);
		itemBjxt8.setVisibility(View.VISIBLE);
		itemBjxt10.setVisibility(View.VISIBLE);
		itemBjxt11.setVisibility(View.VISIBLE);
		if (belowContinueLimit)
		{
			itemBjxt12.setVisibility(View.GONE);
			itemBjxt24.setVisibility(View.GONE);
		}
		else
		{
			itemBjxt12.setVisibility(View.VISIBLE);
			itemBjxt24.setVisibility(View.VISIBLE);
		}
		bjxtExpanded = true;
	}

	private void collapseBjxt()
	{
		layoutBjxtArrow.setBackgroundResource(R.drawable.ic_arrow_down);
		layoutBjxtLine.setVisibility(View.GONE);
		itemBjxt8.setVisibility(View.GONE);
		itemBjxt10.setVisibility(View.GONE);
		itemBjxt11.setVisibility(View.GONE);
		itemBjxt12.setVisibility(View.GONE);
		itemBjxt24.setVisibility(View.GONE);
		bjxtExpanded = false;
	}

	/**
	 * Toggles on bxxtExpanded, so the flag must stay in step with what expandBxxt and collapseBxxt
	 * show.
	 */
	@OnClick(R.id.layout_bxxt)
	public void onBxxtClick(View v)
	{
		if (!isClickable)
		{
			return;
		}

		if (bxxtExpanded)
		{
			collapseBxxt();
		}
		else
		{
			expandBxxt();
		}
	}

	/**
	 * Below the limit loadData makes this header unclickable, so the second group keeps its
	 * initial state.
	 */
	@OnClick(R.id.layout_bjxt)
	public void onBjxtClick(View v)
	{
		if (!isClickable)
		{
			return;
		}

		if (bjxtExpanded)
		{
			collapseBjxt();
		}
		else
		{
			expandBjxt();
		}
	}

	/**
	 * Finds the clicked view's index and selects only the box at that index, keeping the exclusive
	 * selection that onOKBtClick relies on.
	 */
	@OnClick({R.id.item_bxxt_8, R.id.item_bxxt_10, R.id.item_bxxt_11, R.id.item_bxxt_12, R.id.item_bxxt_24, R.id.item_bjxt_8, R.id.item_bjxt_10, R.id.item_bjxt_11, R.id.item_bjxt_12, R.id.item_bjxt_24, R.id.layout_dqtc})
	public void onCheckClick(View v)
	{
		if (!isClickable)
		{
			return;
		}

		int len = selectBoxes.length;
		for (int i = 0; i < len; i++)
		{
			if (v == selectableViews[i])
			{
				selectBoxes[i].setSelected(true);
			}
			else
			{
				selectBoxes[i].setSelected(false);
			}
		}
	}

	/**
	 * Acts on each selected box; with exclusive selection that is at most one, and when none is
	 * selected nothing happens.
	 */
	@OnClick(R.id.bt_due_ok)
	public void onOKBtClick(View v)
	{
		int len = selectBoxes.length;
		for (int i = 0; i < len; i++)
		{
			CheckBox checkBox = selectBoxes[i];
			if (checkBox.isSelected())
			{
				final String tag = (String) checkBox.getTag();
				// An unchanged choice only shows a notice and closes the screen on confirm;
				// nothing is sent.
				if (handleWay.equals(tag) || ("DQSH".equals(tag) && ContinueStatusStr.isDq(handleWay)))
				{
					DefaultDialog dialog = DefaultDialog.newInstance("您尚未进行任何修改");
					dialog.setDialogListener(new DefaultDialog.DefaultDialogListener()
					{
						@Override
						public void onConfirmClick(View v)
						{
							super.onConfirmClick(v);
							activity.finish();
						}
					});
					dialog.show(getSupportFragmentManager());
				}
				else
				{
					// With the tip flag set, the new way is submitted only after the user confirms
					// the dialog.
					if (hasTip)
					{
						DefaultDialog dialog = DefaultDialog
								.newInstanceWithButtons("修改到期处理方式后，将不再延续原订单收益率，是否确定修改？", "确定", "再想想");
						dialog.setDialogListener(new DefaultDialog.DefaultDialogListener()
						{
							@Override
							public void onConfirmClick(View v)
							{
								super.onConfirmClick(v);
								submitHandleWay(tag);
							}
						}).show(getSupportFragmentManager());
					}
					else
					{
						submitHandleWay(tag);
					}
				}
			}
		}
	}

	/**
	 * The parameter shadows the handleWay field; investNo is the id stored from the loadData
	 * response.
	 */
	private void submitHandleWay(final String handleWay)
	{
		client.expireHandle(investNo, handleWay, (ResponseCallback) new ProgressRespCallback<BaseResp>(activity)
		{
			@Override
			public void onSuccess(BaseResp baseResp)
			{
				super.onSuccess(baseResp);
				BaseResp.Data data = baseResp.getData();
				if (data != null)
				{
					// Result "5" posts a ContinueStatusEvent with the id and new way, then closes
					// the screen; "6" shows the server message and closes on confirm; any other
					// result only shows the message, and a null data object does nothing.
					if ("5".equals(data.getResult()))
					{
						EventBus.getDefault().post(new ContinueStatusEvent(investNo, handleWay));
						activity.finish();
					}
					else if ("6".equals(data.getResult()))
					{
						DefaultDialog dialog2 = DefaultDialog.newInstance(baseResp.getMessage());
						dialog2.setDialogListener(new DefaultDialog.DefaultDialogListener()
						{
							@Override
							public void onConfirmClick(View v)
							{
								super.onConfirmClick(v);
								finish();
							}
						}).show(getSupportFragmentManager());
					}
					else
					{
						showMessage(baseResp.getMessage());
					}
				}
			}
		});
	}

	/**
	 * Does nothing until loadData has created the dialog.
	 */
	@OnClick(R.id.ll_expire)
	public void onClick()
	{
		if (announceDialog != null)
		{
			announceDialog.show(getSupportFragmentManager());
		}
	}
}
