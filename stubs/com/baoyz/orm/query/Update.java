// Stand-in for the baoyz Fastorm library (not served): UPDATE a Model's table with SET/WHERE clauses.
package com.baoyz.orm.query;

import com.baoyz.orm.Cache;
import com.baoyz.orm.Fastorm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Update {
    private final Class<?> table;
    private String set;
    private String where;
    private final List<Object> args = new ArrayList<Object>();

    public Update(Class<?> table) {
        this.table = table;
    }

    public Update set(String set, Object... args) {
        this.set = set;
        this.args.addAll(0, Arrays.asList(args));
        return this;
    }

    public Update where(String where, Object... args) {
        this.where = where;
        this.args.addAll(Arrays.asList(args));
        return this;
    }

    public void execute() {
        Cache.ensureTable(table);
        String sql = "UPDATE " + Cache.getTableName(table) + " SET " + set
                + (where == null ? "" : " WHERE " + where);
        if (args.isEmpty()) {
            Fastorm.getDatabase().execSQL(sql);
        } else {
            Fastorm.getDatabase().execSQL(sql, args.toArray());
        }
        Fastorm.notifyChange(table);
    }

    static String[] toStrings(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        String[] s = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            s[i] = args[i] == null ? null : String.valueOf(args[i]);
        }
        return s;
    }
}
