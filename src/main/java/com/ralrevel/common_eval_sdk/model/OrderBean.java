/*
 * Holds one evaluation order's vehicle, location, timing and progress data as a mutable,
 * serializable bean, and turns its integer status codes into Chinese display labels. Status,
 * upload-status and car-type codes are plain int constants. The label lookups live in the nested
 * Companion, and callers reach them either through the static wrappers, which take any status, or
 * through getStatusName(), which uses the bean's own status. The shared DATE_FORMAT renders
 * update_time for display. Most setters accept null, so anyone reading a boxed field must expect
 * null. At the start, every reference field is non-null except user_id and model_name.
 */
package com.ralrevel.common_eval_sdk.model;


import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderBean implements Serializable {

    /**
     * Renders millisecond timestamps as year-month-day followed by 24-hour time, in the JVM
     * default time zone. One instance is shared by every bean.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * String keys equal to the field names order_id and order_no.
     */
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_ORDER_NO = "order_no";


    public static final int STATUS_PREUPLOAD = 2;
    public static final int STATUS_EVAL = 3;
    public static final int STATUS_COMPLETE = 4;
    public static final int STATUS_REJECT = -2;
    public static final int STATUS_TODO = 1;
    public static final int STATUS_DRAFTS = -3;
    public static final int STATUS_TODOED = -1;

    /**
     * Values for local_status, which starts at LOCAL_NEW (0).
     */
    public static final int LOCAL_NEW = 0;
    public static final int LOCAL_TODO = 1;

    /**
     * car_type is a primitive int with no initializer, so a fresh bean holds 0, which matches none
     * of these. getLeftFront45Id treats every value except CAR_TYPE_BUSI the same way.
     */
    public static final int CAR_TYPE_CAR = 1;
    public static final int CAR_TYPE_BUSI = 2;
    public static final int CAR_TYPE_ALL = 3;

    /**
     * Codes for upload_status, which starts at UPLOAD_STATUS_NORMAL (0). WAITING (99) lies outside
     * the -1..2 range used by the other codes.
     */
    public static final int UPLOAD_STATUS_NORMAL = 0;
    public static final int UPLOAD_STATUS_SUCCESS = 1;
    public static final int UPLOAD_STATUS_UPLOADING = 2;
    public static final int UPLOAD_STATUS_WAITING = 99;
    public static final int UPLOAD_STATUS_FAILURE = -1;

    /**
     * Single holder of the status-label lookups. It is built with a null marker because its only
     * public constructor takes one.
     */
    public static final Companion Companion = new Companion(null);

    private String id = "";
    private String order_id = "";
    private String order_no = "";
    /**
     * Unlike the neighbouring strings, user_id and model_name start as null.
     */
    private String user_id;
    private String img_url = "";
    /**
     * Boxed, so it may be null. Every label lookup checks for null before unboxing and falls back
     * to its default label.
     */
    private Integer status = 0;
    private int car_type;
    private Integer local_status = 0;
    private Integer upload_status = 0;
    private Integer brand_id = 0;
    private Integer series_id = 0;
    private String brand_name = "";
    private String series_name = "";
    private String vin = "";
    private Integer city_id = 0;
    private Integer prov_id = 0;
    private String city_name = "";
    private String prov_name = "";
    private Integer residual_months = 0;
    private String uploader_comments = "";
    private Double lng = 0.0;
    private Double lat = 0.0;
    private String addr = "";
    private Long create_time = 0L;
    private Long update_time = 0L;
    private String bus_cartype_name = "";
    private Integer bus_cartype_id = 0;
    private Integer model_id = 0;
    private String model_name;
    private boolean isSelect;

    public final String getAddr() {
        return this.addr;
    }

    public final Integer getBrand_id() {
        return this.brand_id;
    }

    public final String getBrand_name() {
        return this.brand_name;
    }

    public final Integer getBus_cartype_id() {
        return this.bus_cartype_id;
    }

    public final String getBus_cartype_name() {
        return this.bus_cartype_name;
    }

    public final int getCar_type() {
        return this.car_type;
    }

    public final Integer getCity_id() {
        return this.city_id;
    }

    public final String getCity_name() {
        return this.city_name;
    }

    public final Long getCreate_time() {
        return this.create_time;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImg_url() {
        return this.img_url;
    }

    public final Double getLat() {
        return this.lat;
    }

    /**
     * Picks one of two fixed photo ids by vehicle kind. car_type 2 (CAR_TYPE_BUSI) gives "122",
     * and every other value, including 1 and the fresh-bean 0, gives "67".
     */
    public final String getLeftFront45Id() {
        return this.car_type == CAR_TYPE_BUSI ? "122" : "67";
    }

    public final Double getLng() {
        return this.lng;
    }

    public final Integer getLocal_status() {
        return this.local_status;
    }

    public final Integer getModel_id() {
        return this.model_id;
    }

    public final String getModel_name() {
        return this.model_name;
    }

    public final String getOrder_id() {
        return this.order_id;
    }

    public final String getOrder_no() {
        return this.order_no;
    }

    public final Integer getProv_id() {
        return this.prov_id;
    }

    public final String getProv_name() {
        return this.prov_name;
    }

    public final Integer getResidual_months() {
        return this.residual_months;
    }

    public final Integer getSeries_id() {
        return this.series_id;
    }

    public final String getSeries_name() {
        return this.series_name;
    }

    public final Integer getStatus() {
        return this.status;
    }

    /**
     * Static forms for callers that hold only a status code. Each delegates to the Companion, so a
     * null argument yields that lookup's fallback label.
     */
    public static String getStatusName(Integer status) {
        return Companion.getStatusName(status);
    }

    public static String getStatusTitle(Integer status) {
        return Companion.getStatusTitle(status);
    }

    public static String getStatusSearchName(Integer status) {
        return Companion.getStatusSearchName(status);
    }

    /**
     * Labels this bean's own status. For example, status 3 gives 评估中 (evaluating), while null, 0
     * and DRAFTS (-3) fall through to 待采集 (to be collected).
     */
    public final String getStatusName() {
        return OrderBean.Companion.getStatusName(this.status);
    }

    /**
     * Only null yields an empty string. The default 0L is not null, so a bean whose time was never
     * set shows the epoch in the default time zone.
     */
    public final String getUpdateTimeString() {
        return this.update_time != null ? DATE_FORMAT.format(new Date(this.update_time)) : "";
    }

    public final Long getUpdate_time() {
        return this.update_time;
    }

    public final String getUploadStatusName() {
        // Copies the field once so that every null-guarded comparison sees the same value. The
        // codes map to 待上传 (waiting to upload), 上传中 (uploading), 上传成功 (upload succeeded), 上传失败
        // (upload failed) and 排队中 (queued). Null and unknown codes fall back to the NORMAL label;
        // for example, 5 gives 待上传.
        Integer uploadStatus = this.upload_status;
        return (uploadStatus != null && uploadStatus.intValue() == UPLOAD_STATUS_NORMAL) ? "待上传" : (uploadStatus != null && uploadStatus.intValue() == UPLOAD_STATUS_UPLOADING) ? "上传中" : (uploadStatus != null && uploadStatus.intValue() == UPLOAD_STATUS_SUCCESS) ? "上传成功" : (uploadStatus != null && uploadStatus.intValue() == UPLOAD_STATUS_FAILURE) ? "上传失败" : (uploadStatus != null && uploadStatus.intValue() == UPLOAD_STATUS_WAITING) ? "排队中" : "待上传";
    }

    public final Integer getUpload_status() {
        return this.upload_status;
    }

    public final String getUploader_comments() {
        return this.uploader_comments;
    }

    public final String getUser_id() {
        return this.user_id;
    }

    public final String getVin() {
        return this.vin;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setAddr(String addr) {
        this.addr = addr;
    }

    public final void setBrand_id(Integer brand_id) {
        this.brand_id = brand_id;
    }

    public final void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public final void setBus_cartype_id(Integer bus_cartype_id) {
        this.bus_cartype_id = bus_cartype_id;
    }

    public final void setBus_cartype_name(String bus_cartype_name) {
        this.bus_cartype_name = bus_cartype_name;
    }

    public final void setCar_type(int car_type) {
        this.car_type = car_type;
    }

    public final void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public final void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public final void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public final void setLat(Double lat) {
        this.lat = lat;
    }

    public final void setLng(Double lng) {
        this.lng = lng;
    }

    public final void setLocal_status(Integer local_status) {
        this.local_status = local_status;
    }

    public final void setModel_id(Integer model_id) {
        this.model_id = model_id;
    }

    public final void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public final void setOrder_id(String order_id) {
        // Unlike most setters here, the setters for order_id and order_no reject null with an
        // exception that names the parameter <set-?>. As a result, these two fields stay non-null
        // through the setters.
        Intrinsics.checkNotNullParameter(order_id, "<set-?>");
        this.order_id = order_id;
    }

    public final void setOrder_no(String order_no) {
        Intrinsics.checkNotNullParameter(order_no, "<set-?>");
        this.order_no = order_no;
    }

    public final void setProv_id(Integer prov_id) {
        this.prov_id = prov_id;
    }

    public final void setProv_name(String prov_name) {
        this.prov_name = prov_name;
    }

    public final void setResidual_months(Integer residual_months) {
        this.residual_months = residual_months;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public final void setSeries_id(Integer series_id) {
        this.series_id = series_id;
    }

    public final void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    public final void setUpload_status(Integer upload_status) {
        this.upload_status = upload_status;
    }

    public final void setUploader_comments(String uploader_comments) {
        this.uploader_comments = uploader_comments;
    }

    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public final void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Quotes only order_id and order_no. Other strings print bare, and null values print as null.
     */
    @Override
    public String toString() {
        return "OrderBean(id=" + id + ", order_id='" + order_id + "', order_no='" + order_no + "', user_id=" + user_id + ", img_url=" + img_url + ", status=" + status + ", car_type=" + car_type + ", upload_status=" + upload_status + ", brand_id=" + brand_id + ", series_id=" + series_id + ", brand_name=" + brand_name + ", series_name=" + series_name + ", vin=" + vin + ", city_id=" + city_id + ", prov_id=" + prov_id + ", city_name=" + city_name + ", prov_name=" + prov_name + ", residual_months=" + residual_months + ", uploader_comments=" + uploader_comments + ", lng=" + lng + ", lat=" + lat + ", addr=" + addr + ", create_time=" + create_time + ", update_time=" + update_time + ", bus_cartype_name=" + bus_cartype_name + ", bus_cartype_id=" + bus_cartype_id + ", model_id=" + model_id + ", model_name=" + model_name + ", isSelect=" + isSelect + ')';
    }


    /**
     * Stateless label tables keyed by status. Every comparison checks for null first, so a null
     * status is never unboxed and always reaches the final fallback.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final String getStatusName(Integer status) {
            return (status != null && status.intValue() == STATUS_PREUPLOAD) ? "待上传" : (status != null && status.intValue() == STATUS_REJECT) ? "被驳回" : (status != null && status.intValue() == STATUS_EVAL) ? "评估中" : (status != null && status.intValue() == STATUS_COMPLETE) ? "定价完成" : (status != null && status.intValue() == STATUS_TODO) ? "待采集" : (status != null && status.intValue() == STATUS_TODOED) ? "已关闭" : "待采集";
        }

        public final String getStatusTitle(Integer status) {
            return (status != null && status.intValue() == STATUS_PREUPLOAD) ? "待上传列表" : (status != null && status.intValue() == STATUS_REJECT) ? "被驳回列表" : (status != null && status.intValue() == STATUS_EVAL) ? "评估中列表" : (status != null && status.intValue() == STATUS_COMPLETE) ? "定价完成列表" : (status != null && status.intValue() == STATUS_DRAFTS) ? "草稿箱" : (status != null && status.intValue() == STATUS_TODO) ? "待办任务" : (status != null && status.intValue() == STATUS_TODOED) ? "已关闭列表" : "草稿箱";
        }

        public final String getStatusSearchName(Integer status) {
            return ((status != null && status.intValue() == STATUS_PREUPLOAD) || (status != null && status.intValue() == STATUS_TODO) || (status != null && status.intValue() == STATUS_TODOED)) ? "请输入车辆编号/车牌号/vin码/品牌车系" : ((status != null && status.intValue() == STATUS_REJECT) || (status != null && status.intValue() == STATUS_EVAL) || (status != null && status.intValue() == STATUS_COMPLETE)) ? "请输入订单号/车牌号/vin码/品牌车系" : "搜索";
        }
    }

}
