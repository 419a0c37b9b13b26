// Small working replacement of LitePal (org.litepal:core) under the names the code uses:
// a store over Android's SQLite with one table per model class and one column per plain field.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.DataHandler;

import java.util.Arrays;
import java.util.List;

public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;

    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        database = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(new String[0]).find(modelClass);
    }

    /** Deletes the rows matching conditions ({"col = ?", arg...}), or every row when none are given. */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = getDatabase();
        String table = DataHandler.ensureTable(db, modelClass);
        if (conditions == null || conditions.length == 0) {
            return db.delete(table, null, null);
        }
        return db.delete(table, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }
}
