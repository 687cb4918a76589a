// Stand-in for the baoyz Fastorm library (not served): runs raw SQL on the ORM database.
package com.baoyz.orm.util;

import com.baoyz.orm.Fastorm;

public final class SQLiteUtils {
    private SQLiteUtils() {
    }

    public static void execSql(String sql) {
        Fastorm.getDatabase().execSQL(sql);
    }

    public static void execSql(String sql, Object[] bindArgs) {
        Fastorm.getDatabase().execSQL(sql, bindArgs);
    }
}
