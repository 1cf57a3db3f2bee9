/*
 * Wraps one named table on a database handle, which comes from DbBase.db unless one is passed in.
 * It offers table creation, raw statements, row changes through ContentValues, and queries
 * returned as JSON arrays of string values. Constructors that take fields or SQL create the table
 * at once and ignore any failure, such as the table already existing, so the same table object can
 * be built again on every start. goTransaction groups the calls made inside its callback.
 */
package com.ralrevel.common_eval_sdk.model.lib;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrevel.common_eval_sdk.util2.Concat;
import com.ralrevel.common_eval_sdk.text.ConcatPair;

import org.json.JSONArray;
import org.json.JSONObject;

public class DbTable {

    private SQLiteDatabase db;
    private String name;

    public DbTable() {
        db = DbBase.db;
    }

    public DbTable(String name) {
        db = DbBase.db;
        this.name = name;
    }

    public DbTable(String name, String sql) {
        db = DbBase.db;
        this.name = name;
        try {
            db.execSQL(sql);
        } catch (Exception e) {
        }
    }

    public DbTable(String name, DbField... params) {
        db = DbBase.db;
        create(name, params);
    }

    public DbTable(SQLiteDatabase db) {
        this.db = db;
    }

    public DbTable(SQLiteDatabase db, String name, DbField... params) {
        this.db = db;
        create(name, params);
    }

    public void create(String name, DbField... params) {
        this.name = name;
        StringBuffer sb = new StringBuffer(Concat.concat("create table ", name, "("));
        for (int i = 0; i < params.length; i++) {
            // Fields are joined with commas inside the parentheses, and each one is rendered by
            // its toString, which is getS.
            sb.append(params[i] + (i == params.length - 1 ? "" : ","));
        }
        sb.append(")");
        try {
            db.execSQL(sb.toString());
        } catch (Exception e) {
        }
    }

    public SQLiteDatabase getDb() {

        return db;
    }

    public String getName() {
        return name;
    }

    /**
     * Reports success as 1 and any failure as 0 instead of throwing. Because of this, addColumn
     * returns 0 rather than failing when the column already exists.
     */
    public long go(String sql) {
        try {
            db.execSQL(sql);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    public long insert(ContentValues values) {
        return db.insert(name, null, values);
    }

    public long replace(ContentValues values) {
        return db.replace(name, null, values);
    }

    public long delete(String whereClause, String... whereArgs) {
        return db.delete(name, whereClause, whereArgs);
    }

    public long update(ContentValues values, String whereClause, String... whereArgs) {
        return db.update(name, values, whereClause, whereArgs);
    }

    public long addColumn(String column) {
        return go("ALTER TABLE " + name + " ADD COLUMN " + column);
    }

    /**
     * Unlike go, drop and clear let SQL errors propagate to the caller.
     */
    public void drop() {
        db.execSQL("drop table " + name);
    }

    public void clear() {
        db.execSQL("delete from " + name);
    }

    /**
     * 查询表的记录条数
     *
     * @param where 查询条件，可为null，例子："id=1"
     */
    public int count(String where) {
        // A null or empty condition counts all rows. For "id=1", " where id=1" is appended to the
        // select, and the result is read under the key count() because SQLite names the column
        // after the expression.
        if (where != null && !where.isEmpty()) {
            where = ConcatPair.concat(" where ", where);
        } else {
            where = "";
        }
        JSONArray a = query("select count() from " + name + where);
        if (a.length() > 0) return a.optJSONObject(0).optInt("count()");
        return 0;
    }

    public JSONArray query() {
        return query("select * from " + name);
    }

    /**
     * Each column of each row is read with getString and stored under its column name. SQL NULLs
     * come back as null, and JSONObject.put then leaves that key out. On an error the rows
     * gathered so far are returned, so an empty array means either no rows or a failure before the
     * first row.
     */
    public JSONArray query(String sql) {
        Cursor cursor = null;
        JSONArray array = new JSONArray();

        try {
            cursor = db.rawQuery(sql, null);
            String[] columnNames = cursor.getColumnNames();
            int rowCount = cursor.getCount();
            if (rowCount != 0) {
                while (cursor.moveToNext()) {
                    JSONObject c = new JSONObject();
                    for (int i = 0; i < columnNames.length; i++) {
                        c.put(columnNames[i], cursor.getString(i));
                    }
                    array.put(c);
                }
            }
            cursor.close();
        } catch (Exception e) {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return array;
    }

    /**
     * Works the same as query(sql), with the ? placeholders in sql bound to selectionArgs in
     * order.
     */
    public JSONArray query(String sql, String... selectionArgs) {
        Cursor cursor = null;
        JSONArray array = new JSONArray();

        try {
            cursor = db.rawQuery(sql, selectionArgs);
            String[] columnNames = cursor.getColumnNames();
            int rowCount = cursor.getCount();
            if (rowCount != 0) {
                while (cursor.moveToNext()) {
                    JSONObject c = new JSONObject();
                    for (int i = 0; i < columnNames.length; i++) {
                        c.put(columnNames[i], cursor.getString(i));
                    }
                    array.put(c);
                }
            }
            cursor.close();
        } catch (Exception e) {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return array;
    }

    public boolean goTransaction(CallBack callBack) {
        // If the callback throws, endTransaction runs without setTransactionSuccessful, so the
        // changes are rolled back.
        db.beginTransaction();
        try {
            callBack.run();
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            db.endTransaction();
            return false;
        }
        db.endTransaction();
        // Returns true only when the transaction was marked successful; a rollback returns false.
        return true;
    }

    /**
     * The work to run inside goTransaction; any Throwable it throws rolls the transaction back.
     */
    public interface CallBack {
        void run();
    }
}
