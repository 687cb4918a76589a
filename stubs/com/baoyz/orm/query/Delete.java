// Stand-in for the baoyz Fastorm library (not served): DELETE FROM a Model's table.
package com.baoyz.orm.query;

import com.baoyz.orm.Cache;
import com.baoyz.orm.Fastorm;

public final class Delete {
    private Class<?> table;
    private String where;
    private String[] args;

    public Delete from(Class<?> table) {
        this.table = table;
        return this;
    }

    public Delete where(String where, Object... args) {
        this.where = where;
        this.args = Update.toStrings(args);
        return this;
    }

    public int execute() {
        Cache.ensureTable(table);
        int n = Fastorm.getDatabase().delete(Cache.getTableName(table), where, args);
        Fastorm.notifyChange(table);
        return n;
    }
}
