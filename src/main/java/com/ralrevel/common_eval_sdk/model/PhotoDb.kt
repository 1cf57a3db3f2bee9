/*
 * Stores photo records for orders in the T_PHOTO table through a DbTable helper: init must run
 * before any other call, and create builds the schema. Rows are inserted, updated and deleted by
 * id or order_id. Each add, delete and location or storage update also passes the same time to
 * OrderDb.updateUpdateTime for the photo's order. select reads rows as JSON and maps each column
 * onto the PhotoBean field of the same name by reflection.
 */
package com.ralrevel.common_eval_sdk.model

import android.content.ContentValues
import com.ralrevel.common_eval_sdk.model.lib.DbTable
import com.ralrevel.common_eval_sdk.model.lib.add
import com.ralrevel.common_eval_sdk.ext.isEmptyText
import com.ralrevel.common_eval_sdk.ext.isNotEmptyText
object PhotoDb{
    private const val NAME="T_PHOTO"
    /**
     * Assigned only by init; a call to any other member before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var table:DbTable

    @JvmStatic
    fun init(){
        table= DbTable(NAME)
    }

    @JvmStatic
    fun create(){
        // Photos reference T_ORDER by order_id with ON DELETE CASCADE. Columns that add does not
        // write (status, storage, storage_path, upload_status) take the defaults given here.
        table.go(
            """
            CREATE TABLE $NAME ( 
                id            INTEGER PRIMARY KEY AUTOINCREMENT
                                      NOT NULL,
                order_id      VARCHAR NOT NULL
                                      REFERENCES T_ORDER ( order_id ) 
                                      ON DELETE CASCADE,
                category_id   VARCHAR NOT NULL,
                reject_id     VARCHAR,
                status        INT     DEFAULT ( 0 ),
                picType        INT     DEFAULT ( 1 ),
                comments      VARCHAR,
                local_path    VARCHAR,
                size          INT     DEFAULT ( 0 ),
                upload_status INT     DEFAULT ( 0 ),
                storage       INT     DEFAULT ( 0 ),
                storage_path  VARCHAR,
                lng           VARCHAR DEFAULT ( 0 ),
                lat           VARCHAR DEFAULT ( 0 ),
                addr		  VARCHAR,
                create_time   INT     DEFAULT ( 0 ),
                update_time   INT     DEFAULT ( 0 ) 
            );
        """.trimIndent())
    }

    @JvmStatic
    fun add(bean:PhotoBean,time:Long):Long{
        // Mutates the caller's bean, so after the call it holds the same timestamps as the
        // inserted row.
        bean.create_time=time
        bean.update_time=time
        val values= ContentValues()
            .add("order_id",bean.order_id)
            .add("reject_id",bean.reject_id)
            .add("category_id",bean.category_id)
            .add("picType",bean.picType)
            .add("comments",bean.comments)
            .add("local_path",bean.local_path)
            .add("size",bean.size)
            .add("lng",bean.lng)
            .add("lat",bean.lat)
            .add("addr",bean.addr)
            .add("create_time",bean.create_time)
            .add("update_time",bean.update_time)
        // The parent order's update time is set before the insert, whatever the insert returns.
        OrderDb.updateUpdateTime(bean.order_id,time)
        return table.insert(values)
    }

    @JvmStatic
    fun select(order_id:String,categoryId:String?=null): ArrayList<PhotoBean> {
        // Values are inlined as SQL literals with single quotes doubled, so an order_id of O'1
        // becomes 'O''1'. The category filter is appended only when categoryId is not empty, and
        // rows come back oldest create_time first.
        val array=table.query(
            """
            select * from $NAME 
            where 
                order_id='${order_id.replace("'", "''")}' 
                ${if(isEmptyText(categoryId))"" else "and category_id='${categoryId?.replace("'", "''")}' "}
            order by create_time
        """.trimIndent())
        return ArrayList<PhotoBean>().apply {
            // When the query gives null, the result is an empty list, not null.
            array?.let {
                // The reflective branch is chosen unless PhotoBean's class name is one of the
                // listed java.lang types.
                when(PhotoBean::class.java.name){
                    "java.lang.Integer",
                    "java.lang.Float",
                    "java.lang.Boolean",
                    "java.lang.Long",
                    "java.lang.Double",
                    "java.lang.String"->false
                    else->true
                }.let { should_newInstance ->
                    it.length().let { size->
                        if (size>0){
                            for (i in 0 until size){
                                if (should_newInstance){
                                    // A missing or non-object element gives a bean built with the
                                    // no-arg constructor and left unfilled.
                                    val json=array.optJSONObject(i)
                                    PhotoBean::class.java.newInstance().apply {
                                        if (json != null) {
                                            // copy each column onto the field of the same name, converted by the field's type
                                            PhotoBean::class.java.declaredFields.forEach {  f ->
                                                f.isAccessible=true
                                                // Any failure on a field, such as a missing key
                                                // making getString throw or a bad number, is
                                                // swallowed and leaves that field at its constructed
                                                // value.
                                                try {
                                                    val type=f.type.simpleName
                                                    val v=json.getString(f.name)
                                                    when(type){
                                                        "Integer","int"->if (isNotEmptyText(v))v.toDouble().toInt() else null
                                                        "Long","long"->if (isNotEmptyText(v))v.toDouble().toLong() else null
                                                        "Float","float"->if (isNotEmptyText(v))v.toFloat() else null
                                                        "Double", "double" -> if (isNotEmptyText(v))v.toDouble() else null
                                                        "boolean","Boolean"->if (isNotEmptyText(v)){
                                                                // "1" maps to true. Any other text goes through
                                                                // toBoolean, so "0" gives false.
                                                                if (v=="1")true else v.toBoolean()
                                                            }else null
                                                        "String"->if (isNotEmptyText(v)) v else null
                                                        else->null
                                                    }.let { value ->
                                                        if (value != null) {
                                                            f.set(this,value)
                                                        }
                                                    }
                                                }catch (e:java.lang.Exception){
                                                }
                                            }
                                        }
                                    }
                                }else{
                                    // The non-reflective branch casts the raw array element
                                    // directly.
                                    array.opt(i) as PhotoBean
                                }.apply {
                                    add(this)
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun count(order_id:String): Int {
        // Uses the same quote doubling as select, since the condition is passed as raw text.
        return table.count("order_id='${order_id.replace("'", "''")}'")
    }

    @JvmStatic
    fun delete(id:String,order_id:String,time:Long):Long{
        OrderDb.updateUpdateTime(order_id,time)
        // The order's update time is touched before the delete, whether or not a row with this id
        // exists.
        return table.delete("id=?",id)
    }

    @JvmStatic
    fun clear(order_id:String): Long {
        // Removes every photo of the order. Unlike delete, it leaves the order's update time
        // alone.
        return table.delete("order_id=?",order_id)
    }

    @JvmStatic
    fun updateLocalPath(bean: PhotoBean,time:Long):Long{
        // After a new local file, upload_status goes back to 0 on both the bean and the row.
        bean.upload_status=0
        bean.update_time=time
        val values=ContentValues()
            .add("local_path",bean.local_path)
            .add("size",bean.size)
            .add("lng",bean.lng)
            .add("lat",bean.lat)
            .add("addr",bean.addr)
            .add("upload_status",bean.upload_status)
            .add("update_time",bean.update_time)
        OrderDb.updateUpdateTime(bean.order_id,time)
        return table.update(values,"id=?",bean.id)
    }

    @JvmStatic
    fun updateStorage(bean: PhotoBean,time:Long):Long{
        // Recording the storage location sets upload_status to 1. updateLocalPath is the call that
        // sets it back to 0.
        bean.upload_status=1
        bean.update_time=time
        val values=ContentValues()
            .add("storage",bean.storage)
            .add("storage_path",bean.storage_path)
            .add("upload_status",bean.upload_status)
            .add("update_time",bean.update_time)
        OrderDb.updateUpdateTime(bean.order_id,time)
        return table.update(values,"id=?",bean.id)
    }

    @JvmStatic
    fun updateStatus(id:String,status:Int): Long {
        // Changes only the status column. It touches neither timestamps nor the parent order.
        return table.update(ContentValues().add("status",status),"id=?",id)
    }
}
