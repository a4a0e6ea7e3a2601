/*
 * One expected column of a table (name, type, NOT NULL, primary-key position, default value,
 * origin); toColumns turns a map of them into Room's TableInfo columns for schema validation.
 */
package unnamed;

import androidx.room.util.TableInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ColumnInfo {
    public final String name;

    public final String type;

    public final boolean notNull;

    public final int primaryKeyPosition;

    public final String defaultValue;

    public final int createdFrom;

    public ColumnInfo(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
    }

    public static Map<String, TableInfo.Column> toColumns(Map<String, ColumnInfo> columns) {
        Map<String, TableInfo.Column> result = new LinkedHashMap<>();
        for (ColumnInfo c : columns.values()) {
            result.put(c.name, new TableInfo.Column(c.name, c.type, c.notNull, c.primaryKeyPosition, c.defaultValue, c.createdFrom));
        }
        return result;
    }
}
