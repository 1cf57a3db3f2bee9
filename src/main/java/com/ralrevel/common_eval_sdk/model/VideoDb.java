/*
 * Reads and writes the T_VIDEO table through one DbTable held in a static field, so init must run
 * before any other method, or each one throws Kotlin's uninitialized-property exception. create
 * issues the table's schema, and add, updateLocalPath and updateStorage copy chosen VideoBean
 * fields into ContentValues while also stamping the bean's own times. Every write except clear and
 * updateStatus also moves the owning order's update time through OrderDb.updateUpdateTime. select
 * turns the first row of an order back into a VideoBean by matching column names to field names.
 */
package com.ralrevel.common_eval_sdk.model;

import android.content.ContentValues;

import com.ralrevel.common_eval_sdk.model.lib.DbTable;
import com.ralrevel.common_eval_sdk.model.lib.ExtKt;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoDb {

    /**
     * Every method is static, so this instance holds no state of its own; the only shared state is
     * table.
     */
    public static final VideoDb INSTANCE = new VideoDb();

    private static final String NAME = "T_VIDEO";
    /**
     * Null until init runs; every method checks it before use.
     */
    private static DbTable table;

    private VideoDb() {
    }

    /**
     * Sets create_time and update_time to the same value, then inserts nine columns, so id,
     * status, upload_status, storage and storage_path take their column defaults. The result is
     * whatever DbTable.insert returns.
     */
    public static final long add(VideoBean videoBean, long update) {
        Intrinsics.checkNotNullParameter(videoBean, "bean");
        videoBean.setCreate_time(update);
        videoBean.setUpdate_time(update);
        ContentValues values = ExtKt.add(ExtKt.add(ExtKt.add(ExtKt.add(ExtKt.add(ExtKt.add(ExtKt.add(ExtKt.add(ExtKt.add(new ContentValues(), "order_id", videoBean.getOrder_id()), "reject_id", videoBean.getReject_id()), "local_path", videoBean.getLocal_path()), "size", Integer.valueOf(videoBean.getSize())), "lng", Double.valueOf(videoBean.getLng())), "lat", Double.valueOf(videoBean.getLat())), "addr", videoBean.getAddr()), "create_time", Long.valueOf(videoBean.getCreate_time())), "update_time", Long.valueOf(videoBean.getUpdate_time()));
        // Runs before the table check, so even a call made before init leaves the order's update
        // time changed.
        OrderDb.updateUpdateTime(videoBean.getOrder_id(), update);
        DbTable videoTable = table;
        if (videoTable == null) {
            // This call always throws; the throw null after it only lets the method end without a
            // return.
            Intrinsics.throwUninitializedPropertyAccessException("table");
            throw null;
        }
        return videoTable.insert(values);
    }

    /**
     * Deletes every row of the order and, unlike delete, leaves the order's update time alone.
     */
    public static final long clear(String order_id) {
        Intrinsics.checkNotNullParameter(order_id, "order_id");
        DbTable videoTable = table;
        if (videoTable != null) {
            return videoTable.delete("order_id=?", order_id);
        }
        Intrinsics.throwUninitializedPropertyAccessException("table");
        throw null;
    }

    public static final int count(String order_id) {
        Intrinsics.checkNotNullParameter(order_id, "order_id");
        DbTable videoTable = table;
        if (videoTable != null) {
            // Builds the condition as literal SQL, doubling single quotes so a value like O'1
            // becomes 'O''1' and stays inside the string.
            return videoTable.count("order_id='" + order_id.replace("'", "''") + '\'');
        }
        Intrinsics.throwUninitializedPropertyAccessException("table");
        throw null;
    }

    /**
     * Must run after init. order_id references T_ORDER with ON DELETE CASCADE. lng and lat are
     * declared VARCHAR, yet add writes them as doubles and select parses them back with
     * Double.parseDouble.
     */
    public static final void create() {
        DbTable videoTable = table;
        if (videoTable != null) {
            videoTable.go(StringsKt.trimIndent("\n            CREATE TABLE T_VIDEO ( \n                id            INTEGER PRIMARY KEY AUTOINCREMENT\n                                      NOT NULL,\n                order_id      VARCHAR NOT NULL\n                                      REFERENCES T_ORDER ( order_id ) \n                                      ON DELETE CASCADE,\n                reject_id     VARCHAR,\n                status        INT     DEFAULT ( 0 ),\n                local_path    VARCHAR,\n                size          INT     DEFAULT ( 0 ),\n                upload_status INT     DEFAULT ( 0 ),\n                storage       INT     DEFAULT ( 0 ),\n                storage_path  VARCHAR,\n                lng           VARCHAR DEFAULT ( 0 ),\n                lat           VARCHAR DEFAULT ( 0 ),\n                addr\t\t  VARCHAR,\n                create_time   INT     DEFAULT ( 0 ),\n                update_time   INT     DEFAULT ( 0 ) \n            );\n        "));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("table");
            throw null;
        }
    }

    /**
     * Removes one row by its id; order_id is used only to move the order's update time.
     */
    public static final long delete(String id, String order_id, long update) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(order_id, "order_id");
        OrderDb.updateUpdateTime(order_id, update);
        DbTable videoTable = table;
        if (videoTable != null) {
            return videoTable.delete("id=?", id);
        }
        Intrinsics.throwUninitializedPropertyAccessException("table");
        throw null;
    }

    /**
     * Calling it again swaps in a new DbTable object for the same table name.
     */
    public static final void init() {
        table = new DbTable(NAME);
    }

    /**
     * Returns null when the order has no video; when it has several, only the first row the query
     * returns is used.
     */
    public static final VideoBean select(String order_id) {
        try {
            Intrinsics.checkNotNullParameter(order_id, "order_id");
            DbTable videoTable = table;
            VideoBean bean = null;
            if (videoTable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("table");
                throw null;
            }
            JSONArray query = videoTable.query("select * from T_VIDEO where order_id='" + order_id.replace("'", "''") + "'");
            if (query.length() > 0) {
                JSONObject jsonObject = query.getJSONObject(0);
                // Built before the fields are read, so any column that fails to convert leaves
                // that field at its default.
                Object instance = VideoBean.class.newInstance();
                if (jsonObject != null) {
                    // Also lists the static constants and Companion, which have no matching
                    // column; getString throws for them and they are skipped.
                    Field[] declaredFields = VideoBean.class.getDeclaredFields();
                    Intrinsics.checkNotNullExpressionValue(declaredFields, "T::class.java.declaredFields");
                    int length = declaredFields.length;
                    // Copy each column into the field of the same name, converted by the field's type
                    for (int i = 0; i < length; i++) {
                        Field field = declaredFields[i];
                        field.setAccessible(true);
                        try {
                            String simpleName = field.getType().getSimpleName();
                            // Throws JSONException when the row has no column of this name, and
                            // the catch below leaves the field untouched.
                            String string = jsonObject.getString(field.getName());
                            Object value;
                            switch (simpleName) {
                                case "String":
                                    // An empty String column leaves the "" default in place.
                                    if (CommonUtils.isNotEmpty(string)) {
                                        field.set(instance, string);
                                    }
                                    continue;
                                case "double":
                                case "Double":
                                    if (!CommonUtils.isNotEmpty(string)) {
                                        continue;
                                    }
                                    value = Double.parseDouble(string);
                                    break;
                                case "int":
                                case "Integer":
                                    if (!CommonUtils.isNotEmpty(string)) {
                                        continue;
                                    }
                                    // Parsing through double accepts both "12" and "12.0"; a value
                                    // such as "12.7" is truncated to 12.
                                    value = (int) Double.parseDouble(string);
                                    break;
                                case "long":
                                case "Long":
                                    if (!CommonUtils.isNotEmpty(string)) {
                                        continue;
                                    }
                                    // Timestamps go through the same double parse, so a value over
                                    // about 2^53 would lose its lowest digits.
                                    value = (long) Double.parseDouble(string);
                                    break;
                                case "boolean":
                                case "Boolean":
                                    if (!CommonUtils.isNotEmpty(string)) {
                                        continue;
                                    }
                                    // Takes "1" as true and otherwise reads "true" in any case as
                                    // true; anything else becomes false.
                                    value = "1".equals(string) ? Boolean.TRUE : Boolean.valueOf(Boolean.parseBoolean(string));
                                    break;
                                case "float":
                                case "Float":
                                    if (!CommonUtils.isNotEmpty(string)) {
                                        continue;
                                    }
                                    value = Float.parseFloat(string);
                                    break;
                                // Types not listed here, such as the Companion field, are skipped.
                                default:
                                    continue;
                            }
                            field.set(instance, value);
                        } catch (Exception ignored) {
                        }
                    }
                }
                Intrinsics.checkNotNullExpressionValue(instance, "o");
                bean = (VideoBean) instance;
            }
            return bean;
        } catch (Throwable thrown) {
            // Reflection failures such as InstantiationException pass through unchanged and
            // unchecked instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets upload_status to 0 on both the bean and the row, so a replaced file reads as not yet
     * uploaded, and updates the row by the bean's id.
     */
    public static final long updateLocalPath(VideoBean videoBean, long update) {
        Intrinsics.checkNotNullParameter(videoBean, "bean");
        videoBean.setUpload_status(0);
        videoBean.setUpdate_time(update);
        ContentValues values = ExtKt.add(ExtKt.add(ExtKt.add(ExtKt.add(ExtKt.add(ExtKt.add(ExtKt.add(new ContentValues(), "local_path", videoBean.getLocal_path()), "size", Integer.valueOf(videoBean.getSize())), "lng", Double.valueOf(videoBean.getLng())), "lat", Double.valueOf(videoBean.getLat())), "addr", videoBean.getAddr()), "upload_status", Integer.valueOf(videoBean.getUpload_status())), "update_time", Long.valueOf(videoBean.getUpdate_time()));
        OrderDb.updateUpdateTime(videoBean.getOrder_id(), update);
        DbTable videoTable = table;
        if (videoTable != null) {
            return videoTable.update(values, "id=?", videoBean.getId());
        }
        Intrinsics.throwUninitializedPropertyAccessException("table");
        throw null;
    }

    /**
     * Changes only the status column and moves neither this row's update_time nor the order's.
     */
    public static final long updateStatus(String id, int status) {
        Intrinsics.checkNotNullParameter(id, "id");
        ContentValues values = ExtKt.add(new ContentValues(), "status", Integer.valueOf(status));
        DbTable videoTable = table;
        if (videoTable != null) {
            return videoTable.update(values, "id=?", id);
        }
        Intrinsics.throwUninitializedPropertyAccessException("table");
        throw null;
    }

    /**
     * Stores where the uploaded file went and sets upload_status to 1 on the bean and the row in
     * the same write.
     */
    public static final long updateStorage(VideoBean videoBean, long update) {
        Intrinsics.checkNotNullParameter(videoBean, "bean");
        videoBean.setUpload_status(1);
        videoBean.setUpdate_time(update);
        ContentValues values = ExtKt.add(ExtKt.add(ExtKt.add(ExtKt.add(new ContentValues(), "storage", Integer.valueOf(videoBean.getStorage())), "storage_path", videoBean.getStorage_path()), "upload_status", Integer.valueOf(videoBean.getUpload_status())), "update_time", Long.valueOf(videoBean.getUpdate_time()));
        OrderDb.updateUpdateTime(videoBean.getOrder_id(), update);
        DbTable videoTable = table;
        if (videoTable != null) {
            return videoTable.update(values, "id=?", videoBean.getId());
        }
        Intrinsics.throwUninitializedPropertyAccessException("table");
        throw null;
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast is never checked, so the original throwable leaves
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
