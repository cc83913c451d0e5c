/*
 * Runs statements against one named table through a DatabaseManager: reading rows back as objects
 * from a JSON column, deleting rows and bulk-inserting rows. Each method gets its handle from the
 * manager and closes it before returning, so callers need no open or close step of their own.
 * select uses a readable handle and the other methods use a writable one. Only deleteWhere uses
 * the key column.
 */
package app.data.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.data.store.sqlite.DatabaseManager;

public final class SqlTable<T> {
    /**
     * Column matched by deleteWhere; the other methods ignore it, so it may be empty or null when
     * the table is only read.
     */
    public String keyColumn;
    public String tableName;
    
    public SqlTable(String table, String col) {
        tableName = table;
        keyColumn = col;
    }
    
    public SqlTable(String str, String keyColumn, int i) {
        // Bit 1 replaces the table name with ""; bit 2 replaces the key column with "".
        this((i &1 ) != 0 ? "" : str, (i & 2) == 0 ? keyColumn : "");
    }
    
    /**
     * Builds SELECT * over the whole table and adds WHERE only when where is non-empty, so an
     * empty string returns every row. where is pasted into the SQL as it stands, so the caller
     * must quote any literal in it. Each row's field column is parsed with Gson into the runtime
     * class of objectDAO, which serves only as a type sample.
     */
    public final ArrayList<T> select(DatabaseManager managerDAO, String field, DataModel objectDAO, String where) {
        if (managerDAO.shouldOpen()) {
            managerDAO.database = managerDAO.helper.getReadableDatabase();
        }
        SQLiteDatabase database = managerDAO.database;
        
        if (database == null) {
            return new ArrayList<>();
        }
        
        String str = where.length() > 0 ? " WHERE " + where : "";
        Cursor cursor = database.rawQuery(new StringBuilder()
                .append("SELECT * FROM ").append(tableName).append(' ').append(str)
                .toString(), null);
        
        ArrayList<T> resultList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            // Reading stops at the first row whose field column is null, so rows after it are not
            // returned even if they hold JSON.
            while (cursor.moveToNext() && ! cursor.isNull(cursor.getColumnIndex (field))) {
                Object result = new Gson().fromJson(cursor
                                .getString(cursor.getColumnIndex(field)),
                        objectDAO.getClass());
                resultList.add((T) result);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        
        database = managerDAO.database;
        if (database != null) {
            database.close();
        }
        
        return resultList;
    }
    
    /**
     * Deletes rows whose key column equals where, passed as a bound argument rather than pasted
     * into the SQL; returns true only when at least one row was removed.
     */
    public final boolean deleteWhere(DatabaseManager managerDAO, String where) {
        managerDAO.openDatabase();
        SQLiteDatabase database = managerDAO.database;
        boolean isDeleted = false;
        if (database != null) {
            int removed = database.delete(tableName, keyColumn + " = ?", new String[]{where});
            if (removed > 0) {
                isDeleted = true;
            }
            closeDatabase(database);
        }
        
        return isDeleted;
    }
    
    /**
     * Ending a still-open transaction before closing rolls it back unless setTransactionSuccessful
     * was called on it.
     */
    public final void closeDatabase(SQLiteDatabase database) {
        if (database.isOpen()) {
            if (database.inTransaction()) {
                database.endTransaction();
            }
            
            database.close();
        }
    }
    
    /**
     * Deleting with a null where clause clears every row; an already empty table yields false.
     */
    public final boolean deleteAll(DatabaseManager managerDAO) {
        managerDAO.openDatabase();
        SQLiteDatabase itDb = managerDAO.database;
        if (itDb != null) {
            int deleted = itDb.delete(tableName, null, null);
            boolean isDeleted = false;
            if (deleted > 0) {
                isDeleted = true;
            }
            
            closeDatabase(itDb);
            return isDeleted;
        }
        return false;
    }
    
    public final void insertAll(DatabaseManager managerDAO, List<ContentValues> contentValuesList) {
        managerDAO.openDatabase();
        SQLiteDatabase it = managerDAO.database;
        if (it != null) {
            it.beginTransaction ();
            // The first insert that returns -1 stops the loop and leaves the transaction unmarked,
            // so closeDatabase rolls it back. An empty list commits nothing.
            boolean hasFailed = false;
            try {
                for (ContentValues item : contentValuesList) {
                    long result = it.insert(tableName, null, item);
                    if (result == -1L) {
                        hasFailed = true;
                        break;
                    }
                }
                
                if (! hasFailed) {
                    it.setTransactionSuccessful ();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                closeDatabase(it);
            }
        }
    }
}
