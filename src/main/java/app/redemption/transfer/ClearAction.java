/*
 * Wraps a fragment so that invoking a() pops the fragment's back stack and returns m_2.a;
 * UseAllCreditObserver uses it behind its OK button.
 */
package app.redemption.transfer;

import r.m_2;
import r.r.b.a;
import r.r.c.k;

public final class ClearAction extends k<m_2> implements a<m_2> {
    public final RedemptionFragment fragment;

    @Override
    public m_2 a() {
        this.fragment.popBackStack();
        return m_2.a;
    }

    public ClearAction(RedemptionFragment redemptionFragment) {
        super(0);
        this.fragment = redemptionFragment;
    }
}
