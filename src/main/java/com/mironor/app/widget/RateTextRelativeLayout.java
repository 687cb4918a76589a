/*
 * Shows a rate as a row of fixed-height cells, each cell a ViewHolder inflated from item_rate_text
 * and added to the mLlRate container. setQuarterYear splits one number into one cell per
 * character. showPlusRate and showMinusRate instead build three cells: a number, an operator and a
 * number. showPlusRate falls back to setQuarterYear when the extra part is zero-like. Every
 * display method first empties mLlRate, so each call replaces the previous row, and every cell
 * width comes from setItemLayout.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mironor.app.R;
import com.mironor.app.util.DimenUtil;
import com.mironor.app.util.FormatUtil;

public class RateTextRelativeLayout extends RelativeLayout {


    /**
     * Kept from the constructor because every ViewHolder and every DimenUtil.dp2px call needs it.
     */
    private Context context;

    public RateTextRelativeLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }


    /**
     * The container for the cells; every display method clears it and then refills it.
     */
    @BindView(R.id.ll_rate)
    android.widget.LinearLayout mLlRate;

    /**
     * 初始化view
     */
    private void initViews() {
        // Passing this as the root attaches view_rate directly to this layout. The bind call then
        // fills mLlRate through RateTextRelativeLayout_ViewBinding, and every display method
        // depends on that field being set.
        View view = inflate(getContext(), R.layout.view_rate, this);
        ButterKnife.bind(this, view);

    }


    public void showPlusRate(String rate, String extra) {
        // These values count as no extra: "F" in any case, an empty string, or zero written with
        // up to two decimals. Other zero forms, such as "0.000", take the three-cell path. extra
        // must be non-null.
        if (extra.equalsIgnoreCase("F") || extra.equalsIgnoreCase("") || extra.equalsIgnoreCase("0")
                || extra.equalsIgnoreCase("0.0") || extra.equalsIgnoreCase("0.00")) {
            setQuarterYear(rate);
        } else {
            // The first cell shows rate minus extra. For example, rate "8.5" and extra "1.5" pass
            // 7.0 to FormatUtil.formatDecimal, and the row then reads that result + "1.5".
            String plus = FormatUtil.formatDecimal(Double.parseDouble(rate) - Double.parseDouble(extra));
            // The row is cleared only after parsing, so a rate or extra that Double.parseDouble
            // rejects throws before the old row is removed.
            mLlRate.removeAllViews();
            ViewHolder holder1 = new ViewHolder(context);
            // Number cells show the sign view; the operator cell hides it.
            holder1.getTvSign().setVisibility(View.VISIBLE);
            holder1.getTvRate().setText(plus);
            holder1.getTvRate().setTextSize(30);

            // A cell's width comes from setItemLayout. For "7.00" with offset 20 and onedp 25: the
            // dot leaves length 3 and adds 15 to the offset, so 3*25+10+35 = 120 goes to
            // DimenUtil.dp2px.
            setItemLayout(plus, holder1, 20, 25);
            mLlRate.addView(holder1);

            ViewHolder holderPlus = new ViewHolder(context);
            holderPlus.getTvSign().setVisibility(View.GONE);
            holderPlus.getTvRate().setText("+");
            // Adds 5 dp of bottom padding to the operator text.
            holderPlus.getTvRate().setPadding(0, 0, 0, DimenUtil.dp2px(context, 5));

            // "+" has no dot, so the width is 1*30+10+20 = 60 dp.
            setItemLayout("+", holderPlus, 20, 30);

            mLlRate.addView(holderPlus);

            ViewHolder holder2 = new ViewHolder(context);
            holder2.getTvSign().setVisibility(View.VISIBLE);
            holder2.getTvRate().setText(extra);
            holder2.getTvRate().setTextSize(30);
            // extra is used as given, not reformatted, so "1.5" gives 2*25+10+35 = 95 dp.
            setItemLayout(extra, holder2, 20, 25);
            mLlRate.addView(holder2);
        }
    }

    /**
     * Builds rate, "-" and extra as three cells, with no zero check and no arithmetic, so the
     * first cell shows rate exactly as passed. Number cells get offset 0 here instead of the 20
     * used by showPlusRate, so "8.5" measures 2*25+10+15 = 75 dp.
     */
    public void showMinusRate(String rate, String extra) {
        mLlRate.removeAllViews();
        ViewHolder holder1 = new ViewHolder(context);
        holder1.getTvSign().setVisibility(View.VISIBLE);
        holder1.getTvRate().setText(rate);
        holder1.getTvRate().setTextSize(30);
        setItemLayout(rate, holder1, 0, 25);
        mLlRate.addView(holder1);

        ViewHolder holderMinus = new ViewHolder(context);
        holderMinus.getTvSign().setVisibility(View.GONE);
        holderMinus.getTvRate().setText("-");
        holderMinus.getTvRate().setPadding(0, 0, 0, DimenUtil.dp2px(context, 5));
        setItemLayout("-", holderMinus, 20, 30);
        mLlRate.addView(holderMinus);

        ViewHolder holder2 = new ViewHolder(context);
        holder2.getTvSign().setVisibility(View.VISIBLE);
        holder2.getTvRate().setText(extra);
        holder2.getTvRate().setTextSize(30);
        setItemLayout(extra, holder2, 0, 25);
        mLlRate.addView(holder2);
    }

    /**
     * Draws a single number with one character per cell, integer digits first. For example, "12.5"
     * gives the cells "1", "2." and "5", and only the last fraction cell shows the sign view.
     */
    public void setQuarterYear(String input) {
        mLlRate.removeAllViews();
        if (!input.contains(".")) {
            // This guarantees a fraction part: "3" is shown as "3." and "0", and an empty string
            // becomes a lone "0" cell.
            input += ".0";
        }
        // Only the first dot splits the number; any later character, even another dot, gets its
        // own fraction cell.
        int integerSection = input.indexOf(".");
        char[] chars = input.toCharArray();

        for (int i = 0; i < integerSection; i++) {
            char c = chars[i];
            StringBuilder rate = new StringBuilder(c + "");
            ViewHolder holder = new ViewHolder(context);
            // The dot rides on the last integer digit instead of taking a cell of its own.
            if (i == integerSection - 1) {
                rate.append(".");
            }
            holder.getTvRate().setText(rate.toString());
            holder.getTvSign().setVisibility(View.GONE);
            // For "2.": the dot is dropped from the length and 15 is added to the offset, so
            // 1*46+10+15 = 71 is passed to DimenUtil.dp2px.
            setItemLayout(rate.toString(), holder, 0, 46);
            mLlRate.addView(holder);
        }

        for (int i = integerSection + 1; i < chars.length; i++) {
            char c = chars[i];
            ViewHolder holder = new ViewHolder(context);
            holder.getTvSign().setVisibility(View.GONE);
            if (i == chars.length - 1) {
                holder.getTvSign().setVisibility(View.VISIBLE);
            }
            holder.getTvRate().setText(String.valueOf(c));
            // Fraction digits get an extra 20 dp offset: "5" measures 46+10+20 = 76 dp, against 56
            // dp for a plain integer digit such as "1".
            setItemLayout(String.valueOf(c), holder, 20, 46);
            mLlRate.addView(holder);
        }
    }

    /**
     * Sets a cell's size. The width in dp is the character count times onedp, plus 10, plus
     * offsetMargin. A dot is not counted but adds 15 to the offset, once however many dots appear.
     * The height is always 75 dp, both values go through DimenUtil.dp2px, and the content is
     * centred.
     */
    void setItemLayout(String rate, ViewHolder holder, int offsetMargin, int onedp) {
        int length = rate.length();
        if (rate.contains(".")) {
            length--;
            offsetMargin += 15;
        }
        int width = DimenUtil.dp2px(context, length * onedp + 10 + offsetMargin);
        holder.setLayoutParams(new RelativeLayout.LayoutParams(width, DimenUtil.dp2px(context, 75)));
        holder.setGravity(Gravity.CENTER);
    }

    /**
     * One cell of the row, inflated from item_rate_text. Its views are filled by
     * RateTextRelativeLayout$ViewHolder_ViewBinding when inflateItem binds it.
     */
    public class ViewHolder extends RelativeLayout {

        @BindView(R.id.v_rate_top)
        View mVRateTop;
        @BindView(R.id.v_rate_center)
        View mVRateCenter;
        @BindView(R.id.v_rate_bottom)
        View mVRateBottom;
        @BindView(R.id.tv_rate)
        TextView mTvRate;
        @BindView(R.id.tv_sign)
        TextView mTvSign;
        @BindView(R.id.rl_item_rate)
        RelativeLayout mRlItemRate;
        @BindView(R.id.ll_rate)
        RelativeLayout mLlRate;

        public ViewHolder(Context context) {
            super(context);

            inflateItem(context);
        }

        void inflateItem(Context context) {
            // Inflating into this makes the item layout a child of the holder before the bind
            // looks up the seven ids.
            View view = inflate(context, R.layout.item_rate_text, this);
            ButterKnife.bind(this, view);
        }

        public View getVRateTop() {
            return mVRateTop;
        }

        public void setVRateTop(View mVRateTop) {
            this.mVRateTop = mVRateTop;
        }

        public View getVRateCenter() {
            return mVRateCenter;
        }

        public void setVRateCenter(View mVRateCenter) {
            this.mVRateCenter = mVRateCenter;
        }

        public View getVRateBottom() {
            return mVRateBottom;
        }

        public void setVRateBottom(View mVRateBottom) {
            this.mVRateBottom = mVRateBottom;
        }

        public TextView getTvRate() {
            return mTvRate;
        }

        public void setTvRate(TextView mTvRate) {
            this.mTvRate = mTvRate;
        }

        public TextView getTvSign() {
            return mTvSign;
        }

        public void setTvSign(TextView mTvSign) {
            this.mTvSign = mTvSign;
        }

        public RelativeLayout getRlItemRate() {
            return mRlItemRate;
        }

        public void setRlItemRate(RelativeLayout mRlItemRate) {
            this.mRlItemRate = mRlItemRate;
        }
    }
}
