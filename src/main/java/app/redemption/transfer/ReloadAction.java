/*
 * Action that, when a() runs, calls the fragment's updateStage and returns m_2.a, keeping a
 * reference to the fragment it acts on.
 */
package app.redemption.transfer;

import r.m_2;
import r.r.b.a;
import r.r.c.k;

public final class ReloadAction extends k<m_2> implements a<m_2> {
    public final RedemptionFragment fragment;

    @Override
    public m_2 a() {
        this.fragment.updateStage();
        return m_2.a;
    }

    public ReloadAction(RedemptionFragment redemptionFragment) {
        super(0);
        this.fragment = redemptionFragment;
    }
}
