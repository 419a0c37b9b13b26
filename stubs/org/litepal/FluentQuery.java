// Small working replacement of LitePal (org.litepal:core) under the names the code uses:
// the query built by LitePal.where(...); the values are bound as arguments.
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.DataHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions == null ? new String[0] : conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        synchronized (LitePal.class) {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = DataHandler.ensureTable(db, modelClass);
            String selection = conditions.length > 0 ? conditions[0] : null;
            String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
            List<T> result = new ArrayList<>();
            Cursor cursor = db.query(table, null, selection, args, null, null, "id");
            try {
                while (cursor.moveToNext()) {
                    result.add(DataHandler.read(cursor, modelClass));
                }
            } finally {
                cursor.close();
            }
            return result;
        }
    }
}
