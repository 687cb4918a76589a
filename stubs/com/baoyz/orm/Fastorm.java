// Stand-in for the baoyz Fastorm library (not served): a small ORM over Android's SQLite. The
// database is opened by FastormProvider (declared in the manifest) or by init(Context).
package com.baoyz.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class Fastorm {
    static final String DATABASE_NAME = "fastorm.db";
    private static Context context;
    private static SQLiteOpenHelper helper;

    private Fastorm() {
    }

    public static synchronized void init(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (app == context && helper != null) {
            return;
        }
        context = app;
        if (helper != null) {
            helper.close();
        }
        helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        Cache.clearCreated();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        return helper().getWritableDatabase();
    }

    /**
     * Opens the database from the running application when the provider has not done so yet, or
     * reopens it when the application has changed (a new test run in the same process).
     */
    private static synchronized SQLiteOpenHelper helper() {
        Context app = null;
        try {
            app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            // no running application: keep what init was given
        }
        if (app != null && app != context) {
            init(app);
        }
        if (helper == null) {
            throw new IllegalStateException("Fastorm is not initialized");
        }
        return helper;
    }

    private static Context context() {
        helper();
        return context;
    }

    /** content://<package>.orm/<table>, served by FastormProvider. */
    public static Uri createUri(Class<?> type) {
        Cache.ensureTable(type);
        return tableUri(Cache.getTableName(type));
    }

    private static Uri tableUri(String table) {
        return new Uri.Builder().scheme("content").authority(context().getPackageName() + ".orm")
                .appendPath(table).build();
    }

    public static void notifyChange(Class<?> type) {
        context().getContentResolver().notifyChange(createUri(type), null);
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }

    /** Deletes every row of every table and resets the row ids. */
    public static void truncateDatabase() {
        SQLiteDatabase db = getDatabase();
        List<String> tables = new ArrayList<String>();
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'"
                + " AND name NOT IN ('android_metadata','sqlite_sequence')", null);
        try {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        } finally {
            c.close();
        }
        for (String table : tables) {
            db.delete(table, null, null);
            context().getContentResolver().notifyChange(tableUri(table), null);
        }
        if (!tables.isEmpty()) {
            db.delete("sqlite_sequence", null, null);
        }
    }
}
