// Stand-in for the baoyz Fastorm library (not served): base class of stored models. Each row has
// an autoincrement "_id"; the fields are stored in columns named by Cache.
package com.baoyz.orm;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public abstract class Model {
    /** The row id; transient so Gson and the column list leave it out. */
    private transient Long mId;

    public void loadFromCursor(Cursor cursor) {
        int idIndex = cursor.getColumnIndex("_id");
        if (idIndex >= 0) {
            mId = cursor.getLong(idIndex);
        }
        try {
            for (Field f : Cache.getFields(getClass())) {
                int i = cursor.getColumnIndex(Cache.getColumnName(f));
                if (i < 0) {
                    continue;
                }
                Class<?> t = f.getType();
                if (cursor.isNull(i)) {
                    if (!t.isPrimitive()) {
                        f.set(this, null);
                    }
                } else if (t == String.class) {
                    f.set(this, cursor.getString(i));
                } else if (t == int.class || t == Integer.class) {
                    f.set(this, cursor.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(this, cursor.getLong(i));
                } else if (t == short.class || t == Short.class) {
                    f.set(this, cursor.getShort(i));
                } else if (t == byte.class || t == Byte.class) {
                    f.set(this, (byte) cursor.getInt(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(this, cursor.getInt(i) != 0);
                } else if (t == double.class || t == Double.class) {
                    f.set(this, cursor.getDouble(i));
                } else if (t == float.class || t == Float.class) {
                    f.set(this, cursor.getFloat(i));
                } else if (t == char.class || t == Character.class) {
                    String s = cursor.getString(i);
                    if (s.length() > 0) {
                        f.set(this, s.charAt(0));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Inserts the row, or rewrites it when it has an id; notify tells the table's loaders. */
    public long save(boolean notify) {
        Cache.ensureTable(getClass());
        ContentValues values = toValues(null);
        String table = Cache.getTableName(getClass());
        if (mId == null) {
            mId = Fastorm.getDatabase().insert(table, null, values);
        } else {
            values.put("_id", mId);
            Fastorm.getDatabase().replace(table, null, values);
        }
        if (notify) {
            Fastorm.notifyChange(getClass());
        }
        return mId;
    }

    /** Writes only the named columns of this row. */
    public void update(String[] columns) {
        Cache.ensureTable(getClass());
        Fastorm.getDatabase().update(Cache.getTableName(getClass()), toValues(Arrays.asList(columns)),
                "_id=?", new String[]{String.valueOf(mId)});
        Fastorm.notifyChange(getClass());
    }

    private ContentValues toValues(List<String> only) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : Cache.getFields(getClass())) {
                String column = Cache.getColumnName(f);
                if (only != null && !only.contains(column)) {
                    continue;
                }
                Object v = f.get(this);
                if (v == null) {
                    values.putNull(column);
                } else if (v instanceof Boolean) {
                    values.put(column, (Boolean) v ? 1 : 0);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(column, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(column, ((Number) v).longValue());
                } else {
                    values.put(column, String.valueOf(v));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }
}
