/*
 * Keeps FinancialTransactionViewModelFactory as superclass type argument, so reflection through
 * getGenericSuperclass can read it back despite erasure.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.financialtransactions.viewmodel.FinancialTransactionViewModelFactory;

public final class TypeTokenFinancialTransactionViewModelFactory extends b0<FinancialTransactionViewModelFactory> {
    public TypeTokenFinancialTransactionViewModelFactory() {
    }
}
