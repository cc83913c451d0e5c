/*
 * Opens DetailContractActivity on click, carrying one ContractTransaction in a Bundle under the
 * key "contractFormArgs". The binder's activity is both the Intent's context and the component
 * that starts it.
 */
package app.cards.pager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.com.garlebex.roadcardapp.data.model.ContractTransaction;
import br.com.garlebex.roadcardapp.ui.financialTransactions.details.DetailContractActivity;

public final class ContractDetailClickListener implements View.OnClickListener {

    public final FinancialViewBinder binder;

    public ContractDetailClickListener(FinancialViewBinder pBinder) {
        binder = pBinder;
    }

    public final void onClick(View it) {
        FinancialViewBinder binder = this.binder;

        Intent intent = new Intent(binder.activity, DetailContractActivity.class);
        Bundle bundle = new Bundle();
        // The transaction is built only from literal arguments, so each click sends the same
        // contract whichever view was tapped.
        bundle.putSerializable(
                "contractFormArgs", new ContractTransaction(887141441L, "486484684684", "18/01/2019", "Pedro Alves", "5236441/655-5521", "Lucas Pereira", "54965844", 2222.0, 100.0, 255.0, 105.0, 10.0, 98.5, 7.0, 450.0, "Cart\u00e3o Bradesco", "54544568", 100.0, "Rafael Costa", "12/03/2021", "12/03/2021", 12000.0
        ));
        intent.putExtras(bundle);
        binder.activity.startActivity(intent);
    }
}
