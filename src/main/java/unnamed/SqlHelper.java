/*
 * Statement helpers for the open delegate: runs one SQL statement on a connection, and copies a
 * list before it is walked.
 */
package unnamed;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.List;

public final class SqlHelper {
    public static void execSql(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }

    public static List toList(List list) {
        return new ArrayList(list);
    }
}
