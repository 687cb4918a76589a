/*
 * Gives the asset list base an in-place newest-first sort for EarningInfo lists.
 */
package com.mironor.app.ui.fragment;

import com.baoyz.orm.Model;
import com.mironor.app.model.EarningInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Base for the income record lists. The empty view, its buy button and the product type come
 * from AssetBaseFragment.
 */
public abstract class EarningBaseFragment<T extends Model, E> extends AssetBaseFragment<T, E> {

    /**
     * Orders the records newest first by their time text.
     */
    protected void sortByTime(List<EarningInfo> list) {
        Collections.sort(list, new Comparator<EarningInfo>() {
            @Override
            public int compare(EarningInfo lhs, EarningInfo rhs) {
                // Swapping rhs and lhs reverses String order. The comparison goes character by
                // character, so it follows time order only when every text has the same
                // fixed-width form; a null time throws, and Collections.sort keeps equal times in
                // their original order.
                return rhs.getEarningTime().compareTo(lhs.getEarningTime());
            }
        });
    }
}
