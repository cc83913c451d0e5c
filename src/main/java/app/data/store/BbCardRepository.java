/*
 * Holds the tb_bbcard table name together with a DatabaseManager built on a new SqliteHelper for
 * the given context.
 */
package app.data.store;

import android.content.Context;

import app.data.store.sqlite.DatabaseManager;
import app.data.store.sqlite.SqliteHelper;

public final class BbCardRepository {
    public final DatabaseManager dbManager;
    public final String tableName;
    
    public BbCardRepository(Context context) {
        tableName = "tb_bbcard";
        dbManager = new DatabaseManager(new SqliteHelper(context));
    }
}
