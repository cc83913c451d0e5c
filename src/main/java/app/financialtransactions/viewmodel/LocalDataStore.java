/*
 * Groups the local storage handles the view model reads from: one TableDao per table plus a
 * BbCardRepository, all built from the same Context. Each load task picks one DAO, and
 * fetchExtractWithFilter uses database for the BB card path.
 */
package app.financialtransactions.viewmodel;

import android.content.Context;

import app.data.store.BbCardRepository;
import app.data.store.TableDao;

import br.com.garlebex.roadcardapp.data.model.Transaction;
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentListResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractResponse;

public final class LocalDataStore {
  public final TableDao<ExtractResponse.ExtractTransaction> extractDao;
  public final TableDao<Transaction> transactionDao;
  public final TableDao<Transaction> scheduledDao;
  public final TableDao<BalancePaymentListResponse> balanceDao;
  public final TableDao<Transaction> contractDao;
  /**
   * database.tableName and database.dbManager feed the SqlTable query that fetchExtractWithFilter
   * builds for BB card entries.
   */
  public final BbCardRepository database;

  public LocalDataStore(final Context context) {
    super();
    this.extractDao = new TableDao<ExtractResponse.ExtractTransaction>(context, "tb_extract");
    this.balanceDao = new TableDao<BalancePaymentListResponse>(context, "tb_balance");
    this.transactionDao = new TableDao<Transaction>(context, "tb_transaction");
    this.scheduledDao = new TableDao<Transaction>(context, "tb_scheduled");
    this.contractDao = new TableDao<Transaction>(context, "tb_contracts");
    this.database = new BbCardRepository(context);
  }
}
