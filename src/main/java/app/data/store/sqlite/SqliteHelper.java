/*
 * Creates and upgrades the SQLite database file roadcard_db at schema version 3. A new install
 * builds every table in onCreate. An existing install gets, in onUpgrade, only the tables added
 * after its version. Most tables share the TableSql layout, while tb_bbcard declares its own
 * columns.
 */
package app.data.store.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SqliteHelper extends SQLiteOpenHelper {
    public SqliteHelper(Context context) {
        super(context, "roadcard_db", null, 3);
    }
    
    // :::::: On database created, CREATE tables
    @Override
    public void onCreate(SQLiteDatabase database) {
        if (database != null) {
            database.execSQL(TableSql.createTableSql("tb_transaction"));
            database.execSQL(TableSql.createTableSql("tb_balance"));
            database.execSQL(TableSql.createTableSql("tb_extract"));
            database.execSQL(TableSql.createTableSql("tb_scheduled"));
            database.execSQL(TableSql.createTableSql("tb_lantelin"));
            database.execSQL(TableSql.createTableSql("tb_documents"));
            
            database.execSQL(TableSql.createTableSql("tb_banner"));
            database.execSQL(TableSql.createTableSql("tb_cpf_to_block"));
            
            // tb_bbcard has bbcard_type and bbcard_period columns in place of basic_filter.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS tb_bbcard (id_ INTEGER PRIMARY KEY AUTOINCREMENT," +
                "bbcard_type TEXT NULL," +
                "bbcard_period TEXT NULL," +
                "json TEXT NULL);"
            );
        }
    }
    
    // :::::: Event onUpgrade
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Every block newer than oldVersion runs in order. IF NOT EXISTS
        // makes running a block again harmless.
        if (oldVersion < 2) {
            if (database != null) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS tb_bbcard (id_ INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "bbcard_type TEXT NULL," +
                    "bbcard_period TEXT NULL," +
                    "json TEXT NULL);"
                );
            }
        }
        
        // For example, upgrading from 1 to 3 runs both blocks, while upgrading from 2 runs only
        // this one and adds the two newest tables.
        if (oldVersion < 3) {
            if (database != null) {
                database.execSQL(TableSql.createTableSql("tb_banner"));
            }
            
            if (database != null) {
                database.execSQL(TableSql.createTableSql("tb_cpf_to_block"));
            }
        }
    }
}
