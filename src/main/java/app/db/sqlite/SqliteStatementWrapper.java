package app.db.sqlite;

import android.database.sqlite.SQLiteStatement;

import sqldriver.SqlStatement;

/**
 * Wraps a framework `SQLiteStatement` behind the {@link SqlStatement} interface.
 */
public final class SqliteStatementWrapper extends SqliteProgram implements SqlStatement {

    /**
     * Wrapped statement.
     */
    public final SQLiteStatement statement;

    /**
     * The statement is passed to the superclass as well and kept here for statement-only calls.
     */
    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    /**
     * Returns the row count reported by the wrapped statement for an UPDATE or DELETE.
     */
    public final int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
