/*
 * Stand-in for the app's backend (part of server.StubServer): the after-loan evaluation module's
 * api/app/v1|v2 loan/* endpoints - config, city and brand data, home counts, server time, location,
 * evaluation orders (list, create, submit, rejection, appointment), shooting plans, series, the VIN
 * lookup and the driving-licence reading - on the in-memory data loaded from seed.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.StubServer.*;

final class LoanApi {
    private static final String L = "api/app/v1/loan/";

    private LoanApi() {
    }

    static void register(StubServer s) {
        s.route(L + "getAppConfig", false, r -> s.cfg().get("app_config"));
        s.route(L + "getLocalTime", true, r -> System.currentTimeMillis());
        s.route(L + "locationCity", false, r -> s.cfg().get("location"));
        s.route(L + "getCityBrandInfo", false, r -> {
            String version = s(s.cfg(), "data_version");
            // The app keeps its cached copy when the version it sends is current.
            if (version.equals(r.p("dataVersion"))) return o("dataVersion", version);
            JsonObject brands = s.db.getAsJsonObject("brands");
            return o("dataVersion", version, "cities", s.db.get("cities"), "cvBrands", brands.get("cv"), "pcBrands", brands.get("pc"));
        });
        s.route(L + "getCommercialVehicleType", false, r -> s.cfg().get("commercial_vehicle_types"));
        s.route(L + "getSeriesList", false, r -> {
            String brand = r.need("brandId", "请选择品牌");
            JsonObject series = s.db.getAsJsonObject("series");
            if (!series.has(brand)) throw new Fail(BAD, "该品牌暂无车系");
            JsonArray groups = series.getAsJsonArray(brand);
            if (!r.p("carType").equals("2")) return groups;
            JsonArray flat = new JsonArray();
            groups.forEach(g -> flat.addAll(a(g.getAsJsonObject(), "series")));
            return flat;
        });
        s.route(L + "getShootingPlan", false, r -> {
            JsonObject plans = s.db.getAsJsonObject("shooting_plans");
            String type = r.p("carType").equals("2") ? "2" : "1";
            return plans.get(type);
        });
        s.route(L + "getIndexInfo", false, r -> {
            JsonArray list = new JsonArray();
            Object[][] kinds = {{"待采集", 1}, {"评估中", 3}, {"定价完成", 4}, {"被驳回", -2}};
            for (Object[] k : kinds) {
                List<JsonObject> mine = orders(s, r, (Integer) k[1]);
                list.add(o("name", k[0], "type", k[1], "count", mine.size(),
                        "unReadCount", mine.stream().filter(x -> x.has("unread") && x.get("unread").getAsBoolean()).count()));
            }
            return list;
        });
        s.route(L + "getOrderInfoList", false, r -> {
            int type = r.pi("type", 1);
            String key = r.p("searchKeyword");
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject x : orders(s, r, type)) {
                if (matches(key, s(x, "orderNo"), s(x, "vin"), s(x, "plateNumber"), s(x, "vehicleNumber"), s(x, "seriesName"), s(x, "brandName"))) {
                    x.addProperty("unread", false);
                    JsonObject row = x.deepCopy();
                    for (String k : new String[]{"appointment", "reject", "photos", "user_id", "unread"}) row.remove(k);
                    list.add(row);
                }
            }
            return page(list, r);
        });
        s.route(L + "judgeMessage", false, r -> {
            JsonObject x = order(s, r, r.need("id", "订单id不能为空"));
            if (i(x, "status") != 1) throw new Fail(BAD, "该任务已处理或已关闭");
            return o("orderId", s(x, "orderId"), "status", i(x, "status"));
        });
        s.route(L + "createOrder", false, r -> {
            String vin = r.need("vin", "请输入VIN码").toUpperCase();
            if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) throw new Fail(BAD, "VIN码格式错误");
            if (r.p("brandId").isEmpty() || r.p("seriesId").isEmpty()) throw new Fail(BAD, "请选择品牌车系");
            r.need("cityName", "请选择车辆停放地");
            JsonObject x = r.p("orderId").isEmpty() ? null : order(s, r, r.p("orderId"));
            if (x == null) {
                String id = s.nextId("E");
                x = o("orderId", id, "orderNo", "PG" + now().replaceAll("\\D", "").substring(0, 8) + id.substring(1),
                        "user_id", r.uid(), "status", 2, "hasOnSiteCollection", false);
                s.arr("eval_orders").add(x);
            } else if (i(x, "status") != 1 && i(x, "status") != 2 && i(x, "status") != -2) {
                throw new Fail(BAD, "订单当前状态不可修改");
            } else if (i(x, "status") == 1) {
                x.addProperty("status", 2);
            }
            x.addProperty("vin", vin);
            x.addProperty("city", r.p("cityName"));
            x.addProperty("cityId", r.p("cityId"));
            x.addProperty("provId", r.p("provinceId"));
            x.addProperty("address", r.p("address"));
            x.addProperty("brandId", r.p("brandId"));
            x.addProperty("brandName", r.p("brandName"));
            x.addProperty("seriesId", r.p("seriesId"));
            x.addProperty("seriesName", r.p("seriesName"));
            x.addProperty("modelName", r.p("brandName") + " " + r.p("seriesName"));
            x.addProperty("carType", r.p("carType"));
            x.addProperty("comments", r.p("comments"));
            x.addProperty("updateTime", now());
            return new Answer("订单创建成功", o("orderId", s(x, "orderId"), "orderNo", s(x, "orderNo")));
        });
        s.route(L + "submitOrder", false, r -> {
            JsonObject x = order(s, r, r.need("orderId", "订单id不能为空"));
            if (i(x, "status") != 2 && i(x, "status") != -2) throw new Fail(BAD, "订单当前状态不可提交");
            if (!r.p("photos").isEmpty()) x.addProperty("photos", r.p("photos"));
            if (!r.p("video").isEmpty()) x.addProperty("video", r.p("video"));
            x.addProperty("status", 3);
            x.addProperty("updateTime", now());
            x.remove("reject");
            return new Answer("提交成功", o("orderId", s(x, "orderId"), "status", 3));
        });
        s.route(L + "getRejectionDetailInfo", false, r -> {
            JsonObject x = order(s, r, r.need("orderId", "订单id不能为空"));
            if (i(x, "status") != -2 || !x.has("reject")) throw new Fail(BAD, "该订单不是驳回状态");
            JsonObject info = x.getAsJsonObject("reject").deepCopy();
            info.addProperty("city", s(x, "city"));
            info.addProperty("vin", s(x, "vin"));
            return info;
        });
        s.route(L + "getToBeCollectEvalOrderInfo", false, r -> {
            JsonObject x = order(s, r, r.need("eval_id", "订单id不能为空"));
            return x.has("appointment") ? x.get("appointment") : o();
        });
        s.route("api/app/v2/loan/updateVisitDate", false, r -> {
            JsonObject x = order(s, r, r.need("eval_id", "订单id不能为空"));
            String start = r.need("visit_date", "请选择上门日期");
            String end = r.p("visit_date_end").isEmpty() ? start : r.p("visit_date_end");
            if (end.compareTo(start) < 0) throw new Fail(BAD, "结束时间不能早于开始时间");
            if (i(x, "status") != 1) throw new Fail(BAD, "该任务已处理或已关闭");
            if (!x.has("appointment")) x.add("appointment", new JsonObject());
            x.getAsJsonObject("appointment").addProperty("visit_date", start);
            x.getAsJsonObject("appointment").addProperty("visit_date_end", end);
            return new Answer("预约成功", o());
        });
        s.route(L + "identifyVin", false, r -> {
            // Brand and series of a VIN from its maker code (first 3 characters, seed "vin_wmi").
            String vin = r.need("vin", "请输入VIN码").toUpperCase();
            if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) throw new Fail(BAD, "请输入正确的车架号");
            JsonObject wmi = s.db.getAsJsonObject("vin_wmi");
            String seriesId = wmi.has(vin.substring(0, 3)) ? s(wmi, vin.substring(0, 3)) : "";
            for (var b : s.db.getAsJsonObject("series").entrySet())
                for (JsonElement g : b.getValue().getAsJsonArray())
                    for (JsonElement x : a(g.getAsJsonObject(), "series"))
                        if (s(x.getAsJsonObject(), "id").equals(seriesId))
                            return o("brandId", Integer.parseInt(b.getKey()), "brandName", brandName(s, b.getKey()),
                                    "seriesId", Integer.parseInt(seriesId), "seriesName", s(x.getAsJsonObject(), "name"));
            throw new Fail(BAD, "未能识别该VIN码的品牌车系");
        });
        s.route(L + "identifyDrivingLicense", false, r -> {
            // A stand-in for the OCR service: it accepts only pictures uploaded here and answers
            // the sample licence of the seed.
            String url = r.need("img_url", "请上传行驶证照片");
            if (!s.isStored(url)) throw new Fail(BAD, "智能识别失败，请重试");
            return s.cfg().get("driving_license");
        });
    }

    private static String brandName(StubServer s, String id) {
        for (var kind : s.db.getAsJsonObject("brands").entrySet())
            for (JsonElement l : a(kind.getValue().getAsJsonObject(), "list"))
                for (JsonElement b : a(l.getAsJsonObject(), "brands"))
                    if (s(b.getAsJsonObject(), "id").equals(id)) return s(b.getAsJsonObject(), "name");
        return "";
    }

    private static List<JsonObject> orders(StubServer s, Req r, int status) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.arr("eval_orders")) {
            JsonObject x = e.getAsJsonObject();
            if (s(x, "user_id").equals(r.uid()) && i(x, "status") == status) list.add(x);
        }
        list.sort(Comparator.comparing((JsonObject x) -> s(x, "updateTime")).reversed());
        return list;
    }

    private static JsonObject order(StubServer s, Req r, String id) {
        JsonObject x = s.find("eval_orders", "orderId", id);
        if (x == null || !s(x, "user_id").equals(r.uid())) throw new Fail(BAD, "订单不存在");
        return x;
    }
}
