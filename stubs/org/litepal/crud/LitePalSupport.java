// Small working replacement of LitePal (org.litepal:core) under the names the code uses:
// base of the stored models; save() inserts the object, or updates its row once it has one.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {

    transient long baseObjId;

    public boolean save() {
        synchronized (LitePal.class) {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = DataHandler.ensureTable(db, getClass());
            ContentValues values = DataHandler.values(this);
            if (baseObjId > 0) {
                if (db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                    return true;
                }
            }
            long id = db.insert(table, null, values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            return true;
        }
    }

    public long getBaseObjId() {
        return baseObjId;
    }
}
