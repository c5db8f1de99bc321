/*
 * Immutable pair of a table name and an enabled flag. The two constructors take the same values in
 * either order and give identical results.
 */
package app.room.ipc;

public final class TableInfo {
    public final String tableName;
    public final boolean enabled;

    public TableInfo(String tableName, boolean enabled) {
        this.tableName = tableName;
        this.enabled = enabled;
    }

    public TableInfo(boolean enabled, String tableName) {
        this.enabled = enabled;
        this.tableName = tableName;
    }
}
