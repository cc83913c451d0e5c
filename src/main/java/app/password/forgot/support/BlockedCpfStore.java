/*
 * Stores CpfToBlock records in the tb_cpf_to_block table through a TableDao. save passes each
 * record to insertItem along with its CPF. findByCpf returns the first record selected for a CPF,
 * or null. deleteByCpf bypasses the DAO and runs a direct SQLite delete on the basic_filter
 * column, then closes the database.
 */
package app.password.forgot.support;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.data.store.TableDao;
import app.data.store.sqlite.DatabaseManager;

import br.com.garlebex.roadcardapp.data.model.CpfToBlock;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BlockedCpfStore {
    public final TableDao<CpfToBlock> dao;

    public BlockedCpfStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.dao = new TableDao<>(context, "tb_cpf_to_block");
    }

    public final void save(CpfToBlock cpfToBlock) {
        Intrinsics.checkNotNullParameter(cpfToBlock, "cpfToBlock");
        this.dao.insertItem(cpfToBlock, true, cpfToBlock.getCpf());
    }

    public final CpfToBlock findByCpf(String cpf) {
        Intrinsics.checkNotNullParameter(cpf, "cpf");
        ArrayList<CpfToBlock> results = (ArrayList<CpfToBlock>) this.dao.selectItems(new CpfToBlock(), cpf);
        // An empty result gives null. If several rows match, the first in result order is returned
        // and the rest are ignored.
        return results.isEmpty() ? null : results.get(0);
    }

    public final void deleteByCpf(String cpf) {
        Intrinsics.checkNotNullParameter(cpf, "cpf");
        String table = this.dao.tableName;
        DatabaseManager manager = this.dao.dbManager;
        // openDatabase must run first so that manager.database is set. If it is still null
        // afterwards, nothing is deleted and nothing is closed.
        manager.openDatabase();
        SQLiteDatabase database = manager.database;
        if (database != null) {
            database.delete(table, "basic_filter = ?", new String[]{cpf});
            // Release the connection once the row is removed
            if (database.isOpen()) {
                if (database.inTransaction()) {
                    database.endTransaction();
                }
                database.close();
            }
        }
    }
}
