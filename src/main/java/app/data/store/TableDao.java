/*
 * Stores DataModel objects as JSON in one table and tags each row with a basic_filter string, so a
 * group of rows can be replaced or read back together. A write can first delete the rows that
 * carry the same filter and then insert the new JSON. insertItem does both steps inline, while
 * insertList hands them to SqlTable. selectItems reads through SqlTable.select, so each public
 * method opens and closes the database itself and no connection is held between calls.
 */
package app.data.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.data.store.sqlite.DatabaseManager;
import app.data.store.sqlite.SqliteHelper;

public final class TableDao<T> {
    public final DatabaseManager dbManager;
    public final String tableName;
    
    public TableDao(Context context, String table) {
        tableName = table;
        dbManager = new DatabaseManager (new SqliteHelper(context));
    }
    
    
    /**
     * -------------------------------------------------------------------------------------------
     * 										     INSERT ITEM
     * -------------------------------------------------------------------------------------------
     */
    
    public final void insertItem(DataModel item, boolean shouldRemove, String filter) {
        // Deleting and inserting both key on this column, so a later selectItems with the same
        // filter string reads these rows back.
        String key = "basic_filter";
        
        // With shouldRemove, every row already tagged with filter is deleted and the handle is
        // closed before the insert below reopens it, so the delete runs outside the insert's
        // transaction.
        if (shouldRemove) {
            DatabaseManager dbManager = this.dbManager;
            dbManager.openDatabase();
            SQLiteDatabase it = dbManager.database;
            if (it != null) {
                it.delete (tableName, key + " = ?", new String[] {filter});
                
                if (it.isOpen()) {
                    if (it.inTransaction()) {
                        it.endTransaction();
                        
                    }
                    
                    it.close();
                }
            }
        }
        
        ContentValues contentValues = new ContentValues();
        contentValues.put("json", new Gson().toJson(item));
        contentValues.put(key, filter);
        
        dbManager.openDatabase();
        SQLiteDatabase it = dbManager.database;
        // The insert is committed only when it returns a row id; on -1 or an exception, the
        // finally block ends the unmarked transaction, which rolls it back.
        if (it != null) {
            it.beginTransaction();
            
            try {
                long result = it.insert(tableName, null, contentValues);
                if (result != -1L) {
                    it.setTransactionSuccessful ();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (it.isOpen()) {
                    if (it.inTransaction()) {
                        it.endTransaction();
                    }
                    it.close();
                }
            }
        }
    }
    
    /**
     * -------------------------------------------------------------------------------------------
     * 										     INSERT LIST
     * -------------------------------------------------------------------------------------------
     */
    
    public final void insertList(List<? extends DataModel> list, boolean shouldRemove, String filter) {
        // The key column basic_filter lets deleteWhere remove the old group. Each item becomes one
        // row, and insertAll writes all the rows in one transaction, so either all of them are
        // inserted or none is.
        SqlTable<DataModel> table = new SqlTable<DataModel>(tableName, "basic_filter");
    
        if (shouldRemove) {
            table.deleteWhere(dbManager, filter);
        }
        
        SqlTable<DataModel> externalTable = table;
        DatabaseManager dbManager = this.dbManager;
        List<? extends DataModel> externalList = list;
        String key = "basic_filter";
        
        ArrayList<ContentValues> items = new ArrayList<>();
        for (DataModel model : externalList) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("json", new Gson().toJson(model));
            contentValues.put(key, filter);
            items.add(contentValues);
        }
        
        externalTable.insertAll(dbManager, items);
        externalList.size();
    }
    
    /**
     * -------------------------------------------------------------------------------------------
     * 										     SELECT ITEMS
     * -------------------------------------------------------------------------------------------
     */
    
    public final List<T> selectItems(DataModel objectDAO, String filter) {
        // Quotes are doubled so the filter stays inside the SQL string literal
        String where = filter.length() > 0 ? "basic_filter = '".concat(filter.replace("'", "''") + '\'') : "";
        
        String field = "json";
        // Flag 2 blanks the key column, which select never reads; only the table name matters
        // here.
        SqlTable<T> internalDao = new SqlTable<T>(tableName, null, 2);
        // An empty filter produces no WHERE clause, so every row in the table is returned;
        // objectDAO only supplies the class that Gson parses into.
        ArrayList<T> result = internalDao.select(dbManager, field, objectDAO, where);
        ArrayList<T> selectedList = result;
        
        selectedList.size();
        return selectedList;
    }
}
