/*
 * Ticket screen with a two-way segment that switches between two TicketFragment instances. Both
 * are created once in initViews and reused on every switch, so each keeps its own mode.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.ui.fragment.TicketFragment;
import com.mironor.app.widget.TicketSegment;

public class TicketActivity extends TopBarActivity implements TicketSegment.OnTicketTypeChangeListener {

    private static String jxCode = "JX";
    private static String dxCode = "DX";
    /**
     * Modes passed to the two fragments. The values 0 and 1 also match the segment types handled
     * in onTicketTypeChanged.
     */
    private static int jxIndex = 0;
    private static int dxIndex = 1;

    @BindView(R.id.surplusAmouontTv)
    TicketSegment mSegment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TicketActivity.class));
    }

    private TicketFragment jxFragment;
    private TicketFragment dxFragment;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket;
    }

    @Override
    protected void initViews() {
        super.initViews();
        AppModule.inject(this);

        getTopBar().setTitle(R.string.title_ticket);
        initBackButton();

        mSegment.setOnTicketTypeChangedListener(this);
        mSegment.selectType(TicketSegment.DEFAULT_TYPE);
        jxFragment = new TicketFragment();
        jxFragment.setMode(jxIndex);
        dxFragment = new TicketFragment();
        dxFragment.setMode(dxIndex);
        // The first fragment is shown explicitly here, whatever DEFAULT_TYPE is.
        replaceFragment(R.id.content, jxFragment);
    }

    @Override
    public void onTicketTypeChanged(int type) {
        // Type 0 shows the first fragment and 1 the second; any other value keeps the current
        // fragment on screen.
        switch (type) {
            case 0:
                replaceFragment(R.id.content, jxFragment);
                break;
            case 1:
                replaceFragment(R.id.content, dxFragment);
                break;
            default:
                break;
        }
    }
}
