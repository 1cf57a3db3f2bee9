/*
 * Stores and reads order records in the T_ORDER SQLite table through a DbTable held by a
 * singleton. init must run before anything else because every method goes through the lateinit
 * table, and create issues the schema whose column names every other method relies on. Reads build
 * a SQL string, get rows back as a JSONArray and copy each row onto a fresh OrderBean by matching
 * JSON keys to the bean's declared field names through reflection. Writes collect columns into
 * ContentValues with the add extension and target one row by order_id passed as a bound argument,
 * while add and update stamp times from Constants.serverTime.
 */
package com.ralrevel.common_eval_sdk.model

import android.content.ContentValues
import com.ralrevel.common_eval_sdk.Constants
import com.ralrevel.common_eval_sdk.model.lib.DbTable
import com.ralrevel.common_eval_sdk.model.lib.add
import com.ralrevel.common_eval_sdk.util.CommonUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Kotlin object, so table and NAME are shared process-wide by every caller, including Java callers
 * through the JvmStatic methods.
 */
object OrderDb {
    /**
     * Reading this before init has run throws UninitializedPropertyAccessException, so each query
     * and write below depends on init having been called first.
     */
    lateinit var table: DbTable

    const val NAME = "T_ORDER"

    /**
     * Builds the DbTable for NAME; calling it again replaces the shared table instance.
     */
    @JvmStatic
    fun init() {
        table = DbTable(NAME)
    }

    //region select
    @JvmStatic
    fun select(status: Int): ArrayList<OrderBean> {
        // Rows are limited to the current Constants.userId, read at call time.
        val userId = Constants.userId
        // Status -3 widens the filter to three values: select(-3) yields "and ( status=-3 or
        // status=-2 or status=1)", while select(2) yields "and status=2".
        val statusScope =
                if (status == -3)
                    "and ( status=${status} or status=-2 or status=1)"
                else
                    "and status=${status}"

        // Newest rows come first by update_time, which add and update set from
        // Constants.serverTime.
        val la: JSONArray? = table.query(
                """
            select * from ${NAME} 
            where 
                user_id='$userId'
                $statusScope
            order by update_time desc
        """.trimIndent()
        )
        val list = ArrayList<OrderBean>()
        if (la != null) {
            // True only if OrderBean resolves to one of these boxed or String types, in which case
            // each array element is cast directly instead of being mapped field by field.
            val isTypeBasic = when (OrderBean::class.java.name) {
                "java.lang.Integer",
                "java.lang.Float",
                "java.lang.Boolean",
                "java.lang.Long",
                "java.lang.Double",
                "java.lang.String"
                -> true
                else -> false
            }
            val len = la.length()
            if (len > 0) {
                // Each element becomes exactly one list entry, so the result holds as many beans
                // as the query returned rows.
                for (pos in 0 until len) {
                    if (isTypeBasic) {
                        list.add(la.opt(pos) as OrderBean)
                    } else {
                        // optJSONObject yields null when the element is not an object; the bean is
                        // then still added with all fields at their constructor defaults.
                        val json = la.optJSONObject(pos)
                        // Needs a public no-argument constructor; a failure here is outside the
                        // try below and propagates out of select.
                        val obj = OrderBean::class.java.newInstance()
                        json?.let { jo ->
                            OrderBean::class.java.declaredFields.forEach { f ->
                                f.isAccessible = true
                                // Each field is handled on its own: a missing key (getString
                                // throws), an unparsable number or a type mismatch is swallowed
                                // and that field keeps its default, while the remaining fields
                                // still load.
                                try {
                                    val type = f.type.simpleName
                                    val key = f.name
                                    // The JSON key must equal the field name exactly, so the bean
                                    // fields have to mirror the column names in create.
                                    val valStr = jo.getString(key)
                                    // Matching on simpleName covers both the boxed and primitive
                                    // spellings; fields of any other type are skipped.
                                    when (type) {
                                        "String" -> {
                                            // Values failing CommonUtils.isNotEmpty are not
                                            // written, so a blank column leaves the constructor
                                            // default in place.
                                            if (CommonUtils.isNotEmpty(valStr))
                                                f.set(obj, valStr)
                                        }
                                        "Float", "float" -> {
                                            if (CommonUtils.isNotEmpty(valStr))
                                                f.set(obj, valStr.toFloat())
                                        }
                                        "Double", "double" -> {
                                            if (CommonUtils.isNotEmpty(valStr))
                                                f.set(obj, valStr.toDouble())
                                        }
                                        "Integer", "int" -> {
                                            if (CommonUtils.isNotEmpty(valStr))
                                                // Parsing through Double accepts decimal text:
                                                // "12.0" becomes 12 and "12.9" becomes 12 because
                                                // toInt truncates.
                                                f.set(obj, valStr.toDouble().toInt())
                                        }
                                        "Long", "long" -> {
                                            if (CommonUtils.isNotEmpty(valStr))
                                                f.set(obj, valStr.toDouble().toLong())
                                        }
                                        "Boolean", "boolean" -> {
                                            if (CommonUtils.isNotEmpty(valStr))
                                                // "1" maps to true; anything else goes through
                                                // toBoolean, so "true" in any letter case is true
                                                // and "0" or "yes" is false.
                                                f.set(obj, if (valStr == "1") true else valStr.toBoolean())
                                        }
                                    }
                                } catch (e: Exception) {

                                }
                            }
                        }
                        // Added even when some or all fields failed to load.
                        list.add(obj)
                    }
                }
            }
        }

        // Empty when the query returns null or no rows.
        return list
    }

    /**
     * Same mapping as select, with a substring match on four columns added to the status filter.
     */
    @JvmStatic
    fun selectSearch(status: Int, sk: String): ArrayList<OrderBean> {
        val userId = Constants.userId
        // Unlike select, -3 here covers only -3 and -2; rows with status 1 are not included.
        val statusScope =
                if (status == -3)
                    "and ( status=${status} or status=-2 )"
                else
                    "and status=${status}"
        // quotes are doubled so the search text stays inside the SQL literal
        val safeSk = sk.replace("'", "''")

        // safeSk is wrapped in % on both sides, so "AB" matches any brand, series, order number or
        // VIN containing AB, and an empty sk matches every row of the status.
        val la: JSONArray? = table.query(
                """
            select * from ${NAME} 
            where 
                user_id='$userId'
                ${statusScope}
                and ( 
                    brand_name LIKE '%$safeSk%' 
                    or series_name LIKE '%$safeSk%' 
                    or order_no LIKE '%$safeSk%' 
                    or vin LIKE '%$safeSk%' )
            order by update_time desc
        """.trimIndent()
        )

        // The mapping loop below repeats the one in select, so a change to type handling has to be
        // made in all three read methods.
        val list = ArrayList<OrderBean>()
        if (la != null) {
            val isTypeBasic = when (OrderBean::class.java.name) {
                "java.lang.Integer",
                "java.lang.Float",
                "java.lang.Boolean",
                "java.lang.Long",
                "java.lang.Double",
                "java.lang.String"
                -> true
                else -> false
            }
            val len = la.length()
            if (len > 0) {
                for (pos in 0 until len) {
                    if (isTypeBasic) {
                        list.add(la.opt(pos) as OrderBean)
                    } else {
                        val json = la.optJSONObject(pos)
                        val obj = OrderBean::class.java.newInstance()
                        json?.let { jo ->
                            OrderBean::class.java.declaredFields.forEach { f ->
                                f.isAccessible = true
                                try {
                                    val type = f.type.simpleName
                                    val key = f.name
                                    val valStr = jo.getString(key)
                                    when (type) {
                                        "String" -> {
                                            if (CommonUtils.isNotEmpty(valStr))
                                                f.set(obj, valStr)
                                        }
                                        "Float", "float" -> {
                                            if (CommonUtils.isNotEmpty(valStr))
                                                f.set(obj, valStr.toFloat())
                                        }
                                        "Double", "double" -> {
                                            if (CommonUtils.isNotEmpty(valStr))
                                                f.set(obj, valStr.toDouble())
                                        }
                                        "Integer", "int" -> {
                                            if (CommonUtils.isNotEmpty(valStr))
                                                f.set(obj, valStr.toDouble().toInt())
                                        }
                                        "Long", "long" -> {
                                            if (CommonUtils.isNotEmpty(valStr))
                                                f.set(obj, valStr.toDouble().toLong())
                                        }
                                        "Boolean", "boolean" -> {
                                            if (CommonUtils.isNotEmpty(valStr))
                                                f.set(obj, if (valStr == "1") true else valStr.toBoolean())
                                        }
                                    }
                                } catch (e: Exception) {

                                }
                            }
                        }
                        list.add(obj)
                    }
                }
            }
        }

        return list
    }

    /**
     * Looks up by order_id, which create declares UNIQUE, so at most one row is expected and only
     * the first is used.
     */
    @JvmStatic
    fun selectOne(orderId: String): OrderBean? {
        // quotes are doubled so the id stays inside the SQL literal
        val safeOrderId = orderId.replace("'", "''")
        val la: JSONArray = table.query("select * from $NAME where order_id='$safeOrderId'")
        // No matching row returns null rather than an empty bean.
        if (la.length() > 0) {
            // getJSONObject throws if the first element is not an object, and that is not caught
            // here.
            val jo: JSONObject? = la.getJSONObject(0)
            val obj = OrderBean::class.java.newInstance()
            jo?.let { it ->
                OrderBean::class.java.declaredFields.forEach { f ->
                    f.isAccessible = true
                    try {
                        val type = f.type.simpleName
                        val key = f.name
                        val valStr = it.getString(key)
                        when (type) {
                            "String" -> {
                                if (CommonUtils.isNotEmpty(valStr))
                                    f.set(obj, valStr)
                            }
                            "Float", "float" -> {
                                if (CommonUtils.isNotEmpty(valStr))
                                    f.set(obj, valStr.toFloat())
                            }
                            "Double", "double" -> {
                                if (CommonUtils.isNotEmpty(valStr))
                                    f.set(obj, valStr.toDouble())
                            }
                            "Integer", "int" -> {
                                if (CommonUtils.isNotEmpty(valStr))
                                    f.set(obj, valStr.toDouble().toInt())
                            }
                            "Long", "long" -> {
                                if (CommonUtils.isNotEmpty(valStr))
                                    f.set(obj, valStr.toDouble().toLong())
                            }
                            "Boolean", "boolean" -> {
                                if (CommonUtils.isNotEmpty(valStr))
                                    f.set(obj, if (valStr == "1") true else valStr.toBoolean())
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
            }

            // Returned even if every field failed to parse.
            return obj
        }

        return null
    }

//endregion


    //region update

    @JvmStatic
    fun updateStatus(orderId: String, status: Int): Long {
        // Changes only the status column; update_time is left as is, so the row keeps its place in
        // the update_time ordering.
        val values = ContentValues().add("status", status)
        // order_id is passed as a bound argument for the ? placeholder rather than spliced into
        // the SQL text; the result is whatever table.update reports.
        return table.update(values, "order_id=?", orderId)
    }

    @JvmStatic
    fun updateUploadStatus(orderId: String, uploadStatus: Int): Long {
        // upload_status is written only by this method; neither add nor update includes it.
        val values = ContentValues().add("upload_status", uploadStatus)
        return table.update(values, "order_id=?", orderId)
    }

    @JvmStatic
    fun updateImgUrl(orderId: String, imgUrl: String): Long {
        // img_url is likewise only set here; add leaves it NULL.
        val values = ContentValues().add("img_url", imgUrl)
        return table.update(values, "order_id=?", orderId)
    }

    @JvmStatic
    fun updateUpdateTime(orderId: String, updateTime: Long): Long {
        // Lets a caller move an order in the update_time ordering without touching other columns.
        val values = ContentValues().add("update_time", updateTime)
        return table.update(values, "order_id=?", orderId)
    }

    @JvmStatic
    fun update(bean: OrderBean): Long {
        // Mutates the caller's bean, so after the call it carries the new update_time.
        bean.update_time = Constants.serverTime
        // order_id, user_id, create_time, img_url and upload_status are left out, so an update
        // keeps their stored values and cannot reassign the row to another user.
        val values = ContentValues()
                .add("brand_id", bean.brand_id)
                .add("series_id", bean.series_id)
                .add("brand_name", bean.brand_name)
                .add("series_name", bean.series_name)
                .add("status", bean.status)
                .add("vin", bean.vin)
                .add("city_id", bean.city_id)
                .add("prov_id", bean.prov_id)
                .add("city_name", bean.city_name)
                .add("prov_name", bean.prov_name)
                .add("car_type", bean.car_type)
                .add("residual_months", bean.residual_months)
                .add("uploader_comments", bean.uploader_comments)
                .add("lng", bean.lng)
                .add("lat", bean.lat)
                .add("addr",bean.addr)
                .add("update_time", bean.update_time)
                .add("model_id", bean.model_id)
                .add("model_name", bean.model_name)
                .add("order_no",bean.order_no)
                .add("bus_cartype_id",bean.bus_cartype_id)
                .add("bus_cartype_name",bean.bus_cartype_name)
                .add("local_status",bean.local_status)
        // Matches by the bean's order_id; a bean whose id has no row affects no rows.
        return table.update(values, "order_id=?", bean.order_id)
    }
//endregion

    //region delete

    @JvmStatic
    fun delete(orderId: String): Long {
        // Removes the row by order_id passed as a bound argument.
        return table.delete(
                "order_id=?", orderId
        )
    }

//endregion


    //region add

    @JvmStatic
    fun add(bean: OrderBean): Long {
        // Both stamps come from Constants.serverTime and are written back onto the caller's bean
        // before the insert.
        bean.create_time = Constants.serverTime
        bean.update_time = Constants.serverTime
        // img_url and upload_status are absent, so the schema defaults apply: NULL and 0.
        val values = ContentValues()
                .add("order_id", bean.order_id)
                .add("order_no", bean.order_no)
                .add("status", bean.status)
                .add("user_id", bean.user_id)
                .add("car_type", bean.car_type)
                .add("brand_id", bean.brand_id)
                .add("series_id", bean.series_id)
                .add("brand_name", bean.brand_name)
                .add("series_name", bean.series_name)
                .add("vin", bean.vin)
                .add("city_id", bean.city_id)
                .add("prov_id", bean.prov_id)
                .add("city_name", bean.city_name)
                .add("prov_name", bean.prov_name)
                .add("residual_months", bean.residual_months)
                .add("uploader_comments", bean.uploader_comments)
                .add("lng", bean.lng)
                .add("lat", bean.lat)
                .add("addr",bean.addr)
                .add("create_time", bean.create_time)
                .add("update_time", bean.update_time)
                .add("model_id", bean.model_id)
                .add("model_name", bean.model_name)
                .add("bus_cartype_id",bean.bus_cartype_id)
                .add("bus_cartype_name",bean.bus_cartype_name)
                .add("local_status",bean.local_status)
        // order_id is UNIQUE in the schema, so SQLite rejects a second bean with an existing
        // order_id; how that shows in the return value depends on DbTable.insert.
        return table.insert(values)
    }

    //endregion

    //region create

    @JvmStatic
    fun create() {
        // Plain CREATE TABLE with no IF NOT EXISTS, so SQLite rejects it when T_ORDER already
        // exists and it has to run once per database; lng and lat are stored as text and the times
        // as integers.
        table.go(
                """
            CREATE TABLE $NAME ( 
                id                INTEGER PRIMARY KEY AUTOINCREMENT
                                          NOT NULL,
                order_id          VARCHAR NOT NULL  UNIQUE,
                order_no          VARCHAR,
                user_id           VARCHAR NOT NULL,
                img_url           VARCHAR,
                status            INT     DEFAULT ( 0 ),
                upload_status     INT     DEFAULT ( 0 ),
                car_type          INT     DEFAULT ( 1 ),
                brand_id          INT     DEFAULT ( 0 ),
                series_id         INT     DEFAULT ( 0 ),
                brand_name        VARCHAR,
                series_name       VARCHAR,
                vin               VARCHAR,
                city_id           INT     DEFAULT ( 0 ),
                prov_id           INT     DEFAULT ( 0 ),
                city_name         VARCHAR,
                prov_name         VARCHAR,
                residual_months   INT     DEFAULT ( 0 ),
                uploader_comments VARCHAR,
                lng               VARCHAR DEFAULT ( 0 ),
                lat               VARCHAR DEFAULT ( 0 ),
                addr		      VARCHAR,
                create_time       INT     DEFAULT ( 0 ),
                update_time       INT     DEFAULT ( 0 ),
                model_id          INT,
                model_name        VARCHAR,
                bus_cartype_id    INT     DEFAULT ( 0 ),
                bus_cartype_name  VARCHAR,
                local_status            INT     DEFAULT ( 0 )
            );
        """.trimIndent()
        )
    }

    //endregion
}
