/*
 * Holds an activity, two container views it looks up once in the constructor and a LayoutInflater
 * built from that activity, so classes such as ContractDetailClickListener can use them.
 */
package app.cards.pager;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.base.BaseActivity;

import br.com.garlebex.roadcardapp.R;

public final class FinancialViewBinder {
    
    public final BaseActivity activity;
    public final ViewGroup groupLayout;
    public final ViewGroup balanceItemsLayout;
    public final LayoutInflater inflater;

    public FinancialViewBinder(BaseActivity baseActivity) {
        activity = baseActivity;
        groupLayout = (ViewGroup)baseActivity.findViewById(R.id.groupFinancialTemplate);
        balanceItemsLayout = (ViewGroup)baseActivity.findViewById(R.id.balanceItemsLayout);
        inflater = LayoutInflater.from(baseActivity);
    }

    /**
     * objects is passed to getString as a single format argument, so a resource like "%1$s"
     * receives exactly one value.
     */
    public final String formatString(int resId, Object objects) {
        String string = activity.getString(resId, objects);
        return string;
    }
}
