package app.db.sqlite;

/**
 * Mutable holder for an open helper; starts out empty.
 */
public final class DatabaseHolder {
    /**
     * Stays null until an open helper is assigned, so callers must check for null before use.
     */
    public SqliteOpenHelper helper = null;
}
