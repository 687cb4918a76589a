package com.mironor.app.ui.adapter;

import android.support.v7.widget.CardView;

/**
 * Card positions run from 0 to getCount() - 1.
 */
public interface CardAdapter {
	/**
	 * Returns the number of cards
	 */
	int getCount();

	/**
	 * Returns the {@link CardView} that will be used to visually represent the card at the {@code position} (zero-indexed)
	 */
	CardView getCardView(int position);

	/**
	 * Returns the elevation that card views should have.
	 */
	float getCardElevation();
}
