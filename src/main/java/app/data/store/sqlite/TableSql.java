/*
 * Builds the CREATE TABLE IF NOT EXISTS statement shared by the JSON tables, with id_,
 * basic_filter and json columns.
 */
package app.data.store.sqlite;

public final class TableSql {
    
    public static final String createTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName +
            " (id_ INTEGER PRIMARY KEY AUTOINCREMENT," +
            "basic_filter TEXT NULL," +
            "json TEXT NULL);";
    }
    
}
