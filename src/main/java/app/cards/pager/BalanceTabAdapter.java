/*
 * Declares a final subtype of b0 bound to FinancialTransactionViewModelFactory, with no members of
 * its own.
 */
package app.cards.pager;

import app.financialtransactions.viewmodel.FinancialTransactionViewModelFactory;

import i.a.a.b0;

public final class BalanceTabAdapter extends b0<FinancialTransactionViewModelFactory> {
}
