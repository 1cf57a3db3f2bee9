/*
 * Opens one shared SQLite database and publishes it through the static db and instance fields. The
 * constructor asks for a writable database, so SQLiteOpenHelper runs onCreate when the file is
 * new; there initDb stores the handle and calls init on OrderDb, PhotoDb and VideoDb, and then
 * their create runs. Once db is set, initDb ignores later calls, so the constructor's own call
 * only matters when the file already existed.
 */
package com.ralrevel.common_eval_sdk.model.lib;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralrevel.common_eval_sdk.model.OrderDb;
import com.ralrevel.common_eval_sdk.model.PhotoDb;
import com.ralrevel.common_eval_sdk.model.VideoDb;

public class DbBase extends SQLiteOpenHelper {

    public DbBase(Context context) {
        super(context, "HTAuctionSDK.db", null, 1);
        initDb(getWritableDatabase());
    }

    public static void init(Context context) {
        // Only the first call builds the helper; later calls keep the existing instance, whatever
        // context they pass.
        if (instance == null) {
            instance = new DbBase(context);
        }
    }

    private void initDb(SQLiteDatabase db) {
        if (DbBase.db == null) {
            // The handle is stored before the table inits run, so any of them that reads
            // DbBase.db, as DbTable's constructors do, finds it set.
            DbBase.db = db;
            OrderDb.init();
            PhotoDb.init();
            VideoDb.init();
        }
    }

    public static SQLiteDatabase db;
    public static DbBase instance;

    public boolean checkColumnExist(SQLiteDatabase db, String logTableName, String checkLogColumnExistFieldName) {
        Cursor c = null;
        boolean result = false;
        try {
            c = db.rawQuery(
                    "SELECT * FROM " + logTableName + " LIMIT 0", null);
            result = c != null && c.getColumnIndex(checkLogColumnExistFieldName) != -1;
        } catch (Exception e) {
        } finally {
            if (null != c && !c.isClosed()) {
                c.close();
            }
        }
        return result;
    }

    public void insertColumn(SQLiteDatabase db, String logTableName, String insertLogColumnFieldname, String insertLogColumnFieldtype) {
        boolean hasChecked = checkColumnExist(db, logTableName, insertLogColumnFieldname);
        if (!hasChecked) {
            String SQL_AlterTable = "ALTER TABLE " + logTableName
                    + " ADD COLUMN " + insertLogColumnFieldname + " " + insertLogColumnFieldtype;
            try {
                db.execSQL(SQL_AlterTable);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        initDb(db);
        OrderDb.create();
        PhotoDb.create();
        VideoDb.create();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        initDb(db);
    }
}
