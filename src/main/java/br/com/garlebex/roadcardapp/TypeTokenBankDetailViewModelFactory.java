/*
 * Keeps BankDetailViewModelFactory as superclass type argument, readable through
 * getGenericSuperclass despite erasure.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.driver.viewmodel.BankDetailViewModelFactory;

public final class TypeTokenBankDetailViewModelFactory extends b0<BankDetailViewModelFactory> {
    public TypeTokenBankDetailViewModelFactory() {
    }
}
