package app.redemption.transfer;

import r.m_2;
import r.r.b.a;
import r.r.c.k;

/**
 * Zero-argument action that re-runs the fragment's stage update.
 */
public final class ReloadAction extends k implements a<m_2> {
    public final RedemptionFragment fragment;

    @Override
    public Object a() {
        this.fragment.updateStage();
        return m_2.a;
    }

    public ReloadAction(RedemptionFragment redemptionFragment) {
        super(0);
        this.fragment = redemptionFragment;
    }
}
