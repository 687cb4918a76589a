/*
 * Listens to a ViewPager's scrolling and adjusts the two cards taking part in it: elevation moves
 * between the adapter's base value and eight times that, and, while scaling is on, scale moves
 * between 1 and 1.1. onPageScrolled works out which card is leaving the front and which is
 * arriving from the direction of the offset change since the last call. transformPage does
 * nothing.
 */
package com.mironor.app.widget.card;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import com.mironor.app.ui.adapter.CardAdapter;

/**
 * Raises and, with scaling enabled, enlarges the card nearest the middle of the pager while the
 * pages scroll; the cards beside it stay flat and small.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private ViewPager viewPager;
    private CardAdapter adapter;
    /**
     * positionOffset from the previous scroll callback, compared with the new one to tell the drag
     * direction.
     */
    private float lastOffset;
    private boolean scalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Only a change of the flag animates the current card, to 1.1 when turned on and back to 1
     * when turned off; passing the current value only stores it again.
     */
    public void enableScaling(boolean enable) {
        if (scalingEnabled && !enable) {
            CardView currentCard = adapter.getCardView(viewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1);
                currentCard.animate().scaleX(1);
            }
        } else if (!scalingEnabled && enable) {
            CardView currentCard = adapter.getCardView(viewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1.1f);
                currentCard.animate().scaleX(1.1f);
            }
        }
        scalingEnabled = enable;
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realCurrentPosition;
        int nextPosition;
        float baseElevation = adapter.getCardElevation();
        float realOffset;
        // A falling offset means the drag goes toward the previous page.
        boolean goingLeft = lastOffset > positionOffset;

        // Going left, the page at position is the next one and the offset runs from 1 down to 0.
        if (goingLeft) {
            realCurrentPosition = position + 1;
            nextPosition = position;
            // E.g. going left at position 2 with offset 0.3, card 3 is the front card, 0.7 of the
            // way out, and card 2 is arriving.
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }

        // past the last card while overscrolling
        if (nextPosition > adapter.getCount() - 1 || realCurrentPosition > adapter.getCount() - 1) {
            return;
        }

        CardView currentCard = adapter.getCardView(realCurrentPosition);
        // null while the page is not instantiated
        if (currentCard != null) {
            if (scalingEnabled) {
                // At realOffset 0 the front card is at 1.1, and at 1 it is back to 1; the arriving
                // card below gets the mirror values.
                currentCard.setScaleX((float) (1 + 0.1 * (1 - realOffset)));
                currentCard.setScaleY((float) (1 + 0.1 * (1 - realOffset)));
            }
            // Elevation runs from base to base * 8: base 2 with realOffset 0.25 gives 2 + 14 *
            // 0.75 = 12.5.
            currentCard.setCardElevation(baseElevation + baseElevation * 7 * (1 - realOffset));
        }

        CardView nextCard = adapter.getCardView(nextPosition);
        if (nextCard != null) {
            if (scalingEnabled) {
                nextCard.setScaleX((float) (1 + 0.1 * realOffset));
                nextCard.setScaleY((float) (1 + 0.1 * realOffset));
            }
            // The arriving card rises as the front card sinks, so the two always add up to 9 times
            // the base elevation.
            nextCard.setCardElevation(baseElevation + baseElevation * 7 * realOffset);
        }

        // Skipped on the early return above, which leaves lastOffset at the last in-range value.
        lastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
