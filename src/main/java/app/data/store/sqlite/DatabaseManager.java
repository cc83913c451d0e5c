/*
 * Keeps one SQLiteDatabase handle from a SqliteHelper and decides when a fresh handle must be
 * fetched before use.
 */
package app.data.store.sqlite;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseManager {
    public SQLiteDatabase database;
    
    public final SqliteHelper helper;
    
    public DatabaseManager(SqliteHelper helperDAO) {
        this.helper = helperDAO;
    }
    
    /**
     * Returns false only when the held handle is open, inside a transaction and locked by this
     * thread, so a running transaction keeps its handle; a null or closed handle gives true.
     */
    public final boolean shouldOpen() {
        SQLiteDatabase itDb = database;
        if (itDb != null) {
            if (itDb.isOpen()) {
                itDb = database;
                
                if (itDb.inTransaction()) {
                    itDb = database;
                    
                    if (itDb.isDbLockedByCurrentThread()) {
                        return false;
                    }
                }
            }
        }
        
        return true;
    }
    
    public final SQLiteDatabase openDatabase() {
        if (shouldOpen()) {
            database = helper.getWritableDatabase();
        }
        
        return database;
    }
}
