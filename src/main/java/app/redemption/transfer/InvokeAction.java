/*
 * Delegates to another action: a() runs the wrapped action's a(), discards its result and returns
 * m_2.a.
 */
package app.redemption.transfer;

import r.m_2;
import r.r.b.a;
import r.r.c.k;

public final class InvokeAction extends k<m_2> implements a<m_2> {
    public final a<m_2> $action;

    @Override
    public m_2 a() {
        this.$action.a();
        return m_2.a;
    }

    public InvokeAction(a<m_2> action) {
        super(0);
        this.$action = action;
    }
}
