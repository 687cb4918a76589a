// Stand-in for the baoyz Fastorm library (not served): table/column names of Model classes, and
// on-demand table creation.
package com.baoyz.orm;

import com.baoyz.orm.annotation.Column;
import com.baoyz.orm.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Cache {
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<Class<?>, List<Field>>();
    private static final Set<String> CREATED = new HashSet<String>();

    private Cache() {
    }

    public static String getTableName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        return table != null && table.name().length() > 0 ? table.name() : type.getSimpleName();
    }

    static String getColumnName(Field field) {
        Column column = field.getAnnotation(Column.class);
        return column != null && column.name().length() > 0 ? column.name() : "wk_" + field.getName();
    }

    /** The stored fields: every non-static, non-transient field between the class and Model. */
    static synchronized List<Field> getFields(Class<?> type) {
        List<Field> fields = FIELDS.get(type);
        if (fields == null) {
            fields = new ArrayList<Field>();
            for (Class<?> c = type; c != null && c != Model.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()
                            && sqlType(f.getType()) != null) {
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
            }
            FIELDS.put(type, fields);
        }
        return fields;
    }

    static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        return null;
    }

    /** Creates the class's table when it does not exist yet. */
    public static synchronized void ensureTable(Class<?> type) {
        String table = getTableName(type);
        Fastorm.getDatabase(); // (re)opens the database of the running application first, which may clear CREATED
        if (CREATED.contains(table)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : getFields(type)) {
            sql.append(", ").append(getColumnName(f)).append(' ').append(sqlType(f.getType()));
        }
        Fastorm.getDatabase().execSQL(sql.append(')').toString());
        CREATED.add(table);
    }

    static synchronized void clearCreated() {
        CREATED.clear();
    }
}
