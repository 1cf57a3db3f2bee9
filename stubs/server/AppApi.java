/*
 * Stand-in for the app's backend (part of server.StubServer): the auction app's endpoints - login,
 * SMS code, register, user info, password, rooms, filters, vehicles, packages, bids, follows,
 * orders, pay, pickup info, receipt, addresses, margins, messages, permissions, push-out (stash)
 * records and the minio upload - working on the in-memory data loaded from seed.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static server.StubServer.*;

final class AppApi {
    private static final String V1 = "api/app/v1/";
    private final StubServer s;

    private AppApi(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        AppApi api = new AppApi(s);
        for (JsonElement room : s.arr("rooms")) api.times(room.getAsJsonObject(), null);
        for (JsonElement a : s.arr("auctions")) {
            JsonObject au = a.getAsJsonObject();
            api.times(au, s.find("rooms", "id", s(au, "room_id")));
        }
        api.login();
        api.auction();
        api.orders();
        api.mine();
    }

    /** Turns the seed's minute offsets (start_min/end_min, relative to the start) into times. */
    private void times(JsonObject o, JsonObject parent) {
        JsonObject src = o.has("start_min") || parent == null ? o : parent;
        o.addProperty("start_at", s.startedAt + (long) (d(src, "start_min") * 60000));
        o.addProperty("end_at", s.startedAt + (long) (d(src, "end_min") * 60000));
    }

    // ---------------- login, register, user ----------------

    private JsonObject userByName(String name) {
        JsonObject u = s.find("users", "phone", name);
        return u != null ? u : s.find("users", "user_name", name);
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail(BAD, "请输入正确的手机号");
    }

    /** Whether dotted version a is below b (missing parts count as 0). */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D", "")) : 0,
                    i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D", "")) : 0);
            if (d != 0) return d < 0;
        }
        return false;
    }

    private void checkCode(String type, String phone, String code) {
        String[] c = s.codes.get(type + ":" + phone);
        if (c == null || !c[0].equals(code) || System.currentTimeMillis() > Long.parseLong(c[1])) {
            throw new Fail(BAD, "验证码错误或已过期");
        }
        s.codes.remove(type + ":" + phone);
    }

    private void login() {
        s.route(V1 + "login/getVerificationCode", true, r -> {
            String type = r.p("type").isEmpty() ? "1" : r.p("type");
            String phone = r.need("phone", "请输入手机号");
            checkPhone(phone);
            boolean known = s.find("users", "phone", phone) != null;
            if (type.equals("1") && !known) throw new Fail(BAD, "该手机号未注册");
            if (type.equals("2") && known) throw new Fail(BAD, "该手机号已注册");
            String code = String.format("%06d", new Random().nextInt(1000000));
            String until = String.valueOf(System.currentTimeMillis() + i(s.cfg(), "code_ttl_sec") * 1000L);
            s.codes.put(type + ":" + phone, new String[]{code, until});
            s.codes.put(phone, new String[]{code, until});
            System.out.println("[stub server] SMS code for " + phone + ": " + code);
            return new Answer("验证码已发送", o());
        });
        s.route(V1 + "login/login", true, r -> {
            String name = r.need("userName", "请输入手机号");
            JsonObject u = userByName(name);
            if (r.p.containsKey("passWord")) {
                String pw = r.need("passWord", "请输入密码");
                if (u == null || !s(u, "password").equals(pw)) throw new Fail(BAD, "账号或密码错误");
            } else {
                String code = r.need("code", "请输入短信验证码");
                if (u == null) throw new Fail(BAD, "该手机号未注册");
                checkCode("1", s(u, "phone"), code);
            }
            String token = uuid();
            s.tokens.put(token, s(u, "id"));
            return new Answer("登录成功", o("accessToken", token, "id", s(u, "id"), "userName", s(u, "user_name"),
                    "userRealName", s(u, "real_name"), "phone", s(u, "phone"), "permissionTypeList", a(u, "permission_types")));
        });
        s.route(V1 + "login/register", true, r -> {
            String phone = r.need("phone", "请输入手机号");
            String name = r.need("userName", "请输入用户名");
            String pw = r.need("passWord", "请输入密码");
            String code = r.need("code", "请输入验证码");
            checkPhone(phone);
            if (pw.length() < 6) throw new Fail(BAD, "密码至少6位");
            if (s.find("users", "phone", phone) != null) throw new Fail(BAD, "该手机号已注册");
            if (s.find("users", "user_name", name) != null) throw new Fail(BAD, "用户名已存在");
            checkCode("2", phone, code);
            String id = s.nextId("u");
            s.arr("users").add(o("id", id, "phone", phone, "user_name", name, "password", pw, "real_name", name,
                    "avatar", "", "margin", 0, "permission_types", a(s.cfg(), "default_permissions")));
            return new Answer("注册成功", o("id", id));
        });
        s.route(V1 + "login/getUserInfo", false, r -> {
            JsonObject u = r.user;
            long follows = s.arr("auctions").asList().stream().filter(a -> a(a.getAsJsonObject(), "followers").contains(json(r.uid()))).count();
            JsonArray work = a(u, "workbench").size() > 0 ? a(u, "workbench") : a(s.cfg(), "workbench");
            return o("id", s(u, "id"), "avatar", s(u, "avatar"), "userRealName", s(u, "real_name"),
                    "margin", String.valueOf((long) d(u, "margin")), "tel", a(s.cfg(), "tels"), "workbench", work,
                    "follower", String.valueOf(follows), "operationManualUrl", s(s.cfg(), "operation_manual_url"),
                    "hasMargin", has(u, 1), "hasFollow", has(u, 1), "hasMyBid", has(u, 1), "hasCollectCart", has(u, 1),
                    "hasEvalOperate", has(u, 2));
        });
        s.route(V1 + "login/updatePassword", false, r -> {
            String old = r.need("oldPassword", "请输入原密码");
            String pw = r.need("newPassword", "请输入新密码");
            if (!s(r.user, "password").equals(old)) throw new Fail(BAD, "原密码错误");
            if (pw.length() < 6) throw new Fail(BAD, "新密码至少6位");
            r.user.addProperty("password", pw);
            s.tokens.values().removeIf(r.uid()::equals);
            return new Answer("密码修改成功，请重新登录", o());
        });
        s.route(V1 + "common/getSystemAuthorityList", true, r ->
                o("title", s(s.cfg(), "permission_title"), "list", a(s.cfg(), "permissions")));
        s.route(V1 + "common/checkAppUpdate", true, r -> {
            JsonObject u = s.cfg().getAsJsonObject("app_update").deepCopy();
            String v = r.p("version");
            u.addProperty("update_status", older(v, s(u, "min_version")) ? 2 : older(v, s(u, "version")) ? 1 : 0);
            return u;
        });
        s.route(V1 + "common/getCityList", true, r -> s.db.get("provinces"));
        s.route("minio/object/upload", false, r -> {
            if (r.file == null) throw new Fail(BAD, "请选择文件");
            String name = r.p("objectName").isEmpty() ? uuid() + "." + r.p("fileSuffix") : r.p("objectName");
            String url = s.store(r.p("objectPrefix") + name, r.file, r.fileType);
            return new Answer("上传成功", o("resultObject", o("url", url, "objectName", name)));
        });
    }

    private static boolean has(JsonObject u, int type) {
        return a(u, "permission_types").contains(json(type));
    }

    // ---------------- auctions ----------------

    private JsonObject auction(String id) {
        JsonObject a = s.find("auctions", "id", id);
        if (a == null) throw new Fail(BAD, "拍卖不存在");
        return a;
    }

    private JsonObject room(JsonObject a) {
        return s.find("rooms", "id", s(a, "room_id"));
    }

    private int roomStatus(JsonObject room) {
        long now = System.currentTimeMillis();
        if (room == null || room.has("enabled") && !room.get("enabled").getAsBoolean()) return 1;
        return now < d(room, "start_at") ? 2 : now < d(room, "end_at") ? 3 : 5;
    }

    /** 2 not started, 3 bidding, then 4 reserve not met, 5 sold (winner gets an order), 6 no bids. */
    private int status(JsonObject a) {
        long now = System.currentTimeMillis();
        if (now < d(a, "start_at")) return 2;
        if (now < d(a, "end_at")) return 3;
        if (!a.has("result")) {
            JsonObject top = top(a, null);
            int result = top == null ? 6 : d(top, "price") < d(a, "reserve_price") ? 4 : 5;
            a.addProperty("result", result);
            if (result == 5) {
                a.addProperty("winner_id", s(top, "user_id"));
                a.addProperty("hammer_price", d(top, "price"));
                if (!a.has("order")) a.add("order", o("status", 1, "order_number", "PM" + s(a, "id") + (long) d(a, "end_at") % 100000));
            }
        }
        return i(a, "result");
    }

    private static JsonObject top(JsonObject a, String uid) {
        JsonObject best = null;
        for (JsonElement e : a(a, "bids")) {
            JsonObject b = e.getAsJsonObject();
            if ((uid == null || s(b, "user_id").equals(uid)) && (best == null || d(b, "price") > d(best, "price"))) best = b;
        }
        return best;
    }

    private JsonObject order(JsonObject a, JsonObject user) {
        status(a);
        return user != null && s(a, "winner_id").equals(s(user, "id")) && a.has("order") ? a.getAsJsonObject("order") : null;
    }

    /** The Auction object the lists and details read. */
    private JsonObject auctionJson(JsonObject a, JsonObject user) {
        int st = status(a);
        JsonObject room = room(a);
        JsonObject top = top(a, null), mine = top(a, s(user, "id")), ord = order(a, user);
        boolean open = i(room, "type") != 2 || st >= 4;
        return o("auction_order_id", Long.parseLong(s(a, "id")), "auction_start_time", time((long) d(a, "start_at")),
                "auction_end_time", time((long) d(a, "end_at")), "auction_room_type", i(room, "type"),
                "auction_status", st, "order_status", ord == null ? 0 : i(ord, "status"),
                "current_price", top != null && open ? d(top, "price") : null,
                "hammer_price", a.has("hammer_price") ? d(a, "hammer_price") : null,
                "winner_bidder_price", a.has("hammer_price") ? d(a, "hammer_price") : null,
                "is_with_reserve", d(a, "reserve_price") > 0 ? 1 : 0, "my_price", mine == null ? null : d(mine, "price"),
                "count_down", st == 3 ? (long) d(a, "end_at") - System.currentTimeMillis() : 0,
                "starting_price", d(a, "starting_price"), "bid_increment", d(a, "bid_increment"),
                "min_auction_margin", d(a, "min_auction_margin"), "auction_delay_cycle", d(a, "delay_min"),
                "perfect_info", ord != null && ord.has("perfect_info") && ord.get("perfect_info").getAsBoolean());
    }

    private String label(String kind, JsonObject v) {
        JsonObject labels = s.cfg().getAsJsonObject("labels").getAsJsonObject(kind);
        return labels != null && labels.has(s(v, kind)) ? labels.get(s(v, kind)).getAsString() : s(v, kind);
    }

    /** The vehicle object (VehicleInfo and VehicleDetail keys). */
    private JsonObject vehicleJson(JsonObject v, JsonObject a, JsonObject user) {
        JsonObject o = v.deepCopy();
        o.addProperty("id", Long.parseLong(s(v, "id")));
        o.addProperty("city", s(v, "city_name"));
        o.addProperty("model", s(v, "vehicle_model"));
        o.addProperty("is_follow", a != null && followed(a, user) ? 1 : 0);
        for (String k : new String[]{"lease", "vehicle_type", "auction_attributes"}) o.addProperty(k, i(v, k));
        return o;
    }

    private boolean followed(JsonObject a, JsonObject user) {
        return a(a, "followers").contains(json(s(user, "id")));
    }

    private JsonObject packageJson(JsonObject p, JsonObject a, JsonObject user) {
        return o("id", Long.parseLong(s(p, "id")), "asset_package_name", s(p, "name"), "url", s(p, "url"),
                "target_count", a(p, "vehicle_ids").size(), "asset_package_status", status(a),
                "is_follow", followed(a, user) ? 1 : 0, "has_vehicle_certificate", i(p, "has_vehicle_certificate"));
    }

    private JsonObject vehicle(String id) {
        return s.find("vehicles", "id", id);
    }

    private JsonObject pack(JsonObject a) {
        return s.find("packages", "id", s(a, "package_id"));
    }

    private List<JsonObject> packVehicles(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : a(p, "vehicle_ids")) list.add(vehicle(id.getAsString()));
        return list;
    }

    /** The MineAssetInfo object of the bid, order and follow lists. */
    private JsonObject mineAsset(JsonObject a, JsonObject user) {
        boolean isPack = a.has("package_id");
        JsonObject o = o("target_type", isPack ? 2 : 1, "auction", auctionJson(a, user));
        if (isPack) o.add("asset_package", packageJson(pack(a), a, user));
        else o.add("vehicle", vehicleJson(vehicle(s(a, "vehicle_id")), a, user));
        return o;
    }

    private String keywords(JsonObject a) {
        if (a.has("package_id")) {
            StringBuilder b = new StringBuilder(s(pack(a), "name"));
            packVehicles(pack(a)).forEach(v -> b.append('|').append(s(v, "vin")).append('|').append(s(v, "plate_number")));
            return b.toString();
        }
        JsonObject v = vehicle(s(a, "vehicle_id"));
        return s(v, "vin") + "|" + s(v, "plate_number") + "|" + s(v, "vehicle_model");
    }

    private List<JsonObject> auctions() {
        List<JsonObject> list = new ArrayList<>();
        s.arr("auctions").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private JsonObject marginShort(JsonObject room, JsonObject user) {
        double need = d(room, "min_margin"), have = d(user, "margin");
        if (have >= need) return null;
        return o("low_margin_price", fmt(need), "balance_margin_price", fmt(have), "need_margin_price", fmt(need - have));
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static List<Map.Entry<String, String>> kv(Object... pairs) {
        List<Map.Entry<String, String>> list = new ArrayList<>();
        for (int n = 0; n + 1 < pairs.length; n += 2) list.add(Map.entry((String) pairs[n], String.valueOf(pairs[n + 1])));
        return list;
    }

    private static JsonArray kvJson(List<Map.Entry<String, String>> list) {
        JsonArray arr = new JsonArray();
        list.forEach(e -> arr.add(o("key", e.getKey(), "value", e.getValue())));
        return arr;
    }

    private static String yesNo(JsonObject v, String k, String yes, String no) {
        return !v.has(k) ? "--" : i(v, k) == 1 ? yes : no;
    }

    /** AssetDetailBaseInfo: the detail of one vehicle (alone or inside a package). */
    private JsonObject detailJson(JsonObject a, JsonObject v, JsonObject user) {
        JsonObject au = auctionJson(a, user);
        JsonObject room = room(a);
        List<Map.Entry<String, String>> info = kv("起拍价", "¥" + fmt(d(a, "starting_price")), "保证金", "¥" + fmt(d(a, "min_auction_margin")));
        if (i(room, "type") != 2) info.addAll(kv("加价幅度", "¥" + fmt(d(a, "bid_increment")), "延时周期", fmt(d(a, "delay_min")) + "分钟"));
        info.addAll(kv("出价次数", a(a, "bids").size() + "次", "保留价", d(a, "reserve_price") > 0 ? "有" : "无"));
        JsonArray pics = a(v, i(v, "auction_attributes") == 1 ? "vehicle_info" : "body_photo");
        JsonArray banner = new JsonArray();
        for (int n = 0; n < Math.min(5, pics.size()); n++) banner.add(pics.get(n));
        JsonObject o = o("vehicle_model", s(v, "vehicle_model"), "is_follow", followed(a, user) ? 1 : 0,
                "vehicle_info", a(v, "vehicle_info"), "auction_info", kvJson(info),
                "vehicle_base_info", kvJson(kv("车牌号", s(v, "plate_number"), "VIN码", s(v, "vin"), "车型", s(v, "vehicle_model"),
                        "年份", s(v, "year"), "车辆类型", label("vehicle_type", v), "使用性质", label("using_property", v),
                        "租赁方式", label("lease", v), "车源所在地", s(v, "city_name"), "委托人", s(v, "user_name"))),
                "vehicle_additional_info", kvJson(kv("年检是否逾期", yesNo(v, "overdue_annual_inspection", "是", "否"),
                        "总违章", i(v, "total_violations_number") == 0 ? "无" : i(v, "total_violations_number") + "次",
                        "是否有钥匙", yesNo(v, "has_vehicle_key", "有", "无"), "是否有行驶证", yesNo(v, "has_driving_license", "有", "无"),
                        "是否有产证", yesNo(v, "has_birth_certificate", "有", "无"), "是否有备胎", yesNo(v, "has_spare_tire", "有", "无"))),
                "vehicle_rating_info", v.has("vehicle_status") ? o("vehicle_status", s(v, "vehicle_status"), "desc", s(v, "rating_desc"),
                        "no_price_report_url", s(v, "report_url")) : null,
                "banner_photo_info", banner, "has_vehicle_certificate", a.has("package_id") ? i(pack(a), "has_vehicle_certificate") : i(v, "has_vehicle_certificate"));
        for (String k : new String[]{"auction_start_time", "auction_end_time", "current_price", "my_price", "auction_room_type",
                "auction_status", "count_down", "starting_price", "order_status", "bid_increment", "auction_order_id"}) {
            o.add(k, au.get(k));
        }
        return o;
    }

    private JsonObject targetJson(JsonObject a, JsonObject user) {
        JsonObject au = auctionJson(a, user);
        JsonObject o = o("target_type", a.has("package_id") ? 2 : 1, "auction_room_status", roomStatus(room(a)));
        for (String k : new String[]{"auction_end_time", "auction_status", "order_status", "bid_increment", "current_price",
                "my_price", "starting_price", "count_down"}) {
            o.add(k, au.get(k));
        }
        return o;
    }

    private void auction() {
        s.route(V1 + "auction/getAuctionRoomList", false, r -> {
            List<JsonElement> list = new ArrayList<>();
            s.arr("rooms").asList().stream().map(JsonElement::getAsJsonObject).filter(room -> roomStatus(room) != 1)
                    .sorted(Comparator.comparingInt((JsonObject room) -> roomStatus(room) == 3 ? 0 : roomStatus(room) == 2 ? 1 : 2)
                            .thenComparingDouble(room -> d(room, "start_at"))).forEach(room -> {
                        String id = s(room, "id");
                        long count = auctions().stream().filter(a -> s(a, "room_id").equals(id)).count();
                        list.add(o("id", Long.parseLong(id), "auction_room_status", roomStatus(room), "auction_room_type", i(room, "type"),
                                "auction_room_name", s(room, "name"), "target_count", count, "target_type", i(room, "target_type"),
                                "auction_start_time", time((long) d(room, "start_at")), "auction_end_time", time((long) d(room, "end_at")),
                                "auction_desc", s(room, "desc")));
                    });
            return page(list, r);
        });
        s.route(V1 + "vehicle/getFilterItem", false, r -> {
            String roomId = r.need("auction_room_id", "拍卖场id不能为空");
            Map<String, Map<String, String>> items = new LinkedHashMap<>();
            for (String k : new String[]{"plate_abbr", "city", "lease", "using_property", "vehicle_type"}) items.put(k, new LinkedHashMap<>());
            auctions().stream().filter(a -> s(a, "room_id").equals(roomId) && a.has("vehicle_id")).forEach(a -> {
                JsonObject v = vehicle(s(a, "vehicle_id"));
                String plate = s(v, "plate_number");
                if (!plate.isEmpty()) items.get("plate_abbr").put(plate.substring(0, 1), plate.substring(0, 1));
                items.get("city").put(s(v, "city_id"), s(v, "city_name"));
                for (String k : new String[]{"lease", "using_property", "vehicle_type"}) items.get(k).put(s(v, k), label(k, v));
            });
            JsonObject out = new JsonObject();
            items.forEach((k, m) -> {
                JsonArray arr = new JsonArray();
                m.forEach((key, value) -> arr.add(o("key", key, "value", value)));
                out.add(k, arr);
            });
            return out;
        });
        s.route(V1 + "vehicle/queryVehicleInfo", false, r -> {
            String roomId = r.need("auction_id", "拍卖场id不能为空");
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject a : auctions()) {
                if (!s(a, "room_id").equals(roomId) || !a.has("vehicle_id")) continue;
                JsonObject v = vehicle(s(a, "vehicle_id"));
                boolean ok = matches(r.p("search_value"), s(v, "vin"), s(v, "plate_number"), s(v, "vehicle_model"))
                        && (r.p("city_id").isEmpty() || r.p("city_id").equals(s(v, "city_id")))
                        && s(v, "plate_number").startsWith(r.p("plate_abbr"));
                for (String k : new String[]{"lease", "using_property", "vehicle_type"}) ok &= r.p(k).isEmpty() || r.p(k).equals(s(v, k));
                if (ok) list.add(o("vehicle", vehicleJson(v, a, r.user), "auction", auctionJson(a, r.user)));
            }
            return page(list, r);
        });
        s.route(V1 + "vehicle/getVehicleBaseInfo", false, r -> {
            JsonObject a = auction(r.need("auction_order_id", "拍卖id不能为空"));
            JsonObject v;
            if (a.has("package_id")) {
                String vid = r.need("vehicle_id", "车辆id不能为空");
                if (!a(pack(a), "vehicle_ids").contains(json(vid))) throw new Fail(BAD, "车辆不在该资产包内");
                v = vehicle(vid);
            } else {
                v = vehicle(s(a, "vehicle_id"));
            }
            return detailJson(a, v, r.user);
        });
        s.route(V1 + "auction/freshTargetInfo", false, r -> targetJson(auction(r.need("auction_order_id", "拍卖id不能为空")), r.user));
        s.route(V1 + "auction/isAccessAuctionRoom", false, r -> {
            JsonObject room = s.find("rooms", "id", r.need("auction_room_id", "拍卖场id不能为空"));
            if (room == null) throw new Fail(BAD, "拍卖场不存在");
            JsonObject lack = marginShort(room, r.user);
            if (lack != null) throw new Fail(4101, "保证金不足", lack);
            return o("auction_room_id", Long.parseLong(s(room, "id")));
        });
        s.route(V1 + "auction/getAssetPackageList", false, r -> {
            String roomId = r.need("auction_room_id", "拍卖场id不能为空");
            List<JsonElement> list = new ArrayList<>();
            auctions().stream().filter(a -> s(a, "room_id").equals(roomId) && a.has("package_id"))
                    .forEach(a -> list.add(o("asset_package", packageJson(pack(a), a, r.user), "auction", auctionJson(a, r.user))));
            return page(list, r);
        });
        s.route(V1 + "auction/getAssetPackageInfo", false, r -> {
            String id = r.need("id", "资产包id不能为空");
            JsonObject a = auctions().stream().filter(x -> s(x, "package_id").equals(id)).findFirst()
                    .orElseThrow(() -> new Fail(BAD, "资产包不存在"));
            JsonArray vehicles = new JsonArray();
            packVehicles(pack(a)).forEach(v -> vehicles.add(vehicleJson(v, a, r.user)));
            return o("asset_package", packageJson(pack(a), a, r.user), "auction", auctionJson(a, r.user), "vehicle_list", vehicles);
        });
        s.route(V1 + "vehicle/getVehicleCertificate", false, r -> {
            JsonObject a = auction(r.need("auction_order_id", "拍卖id不能为空"));
            JsonObject ord = order(a, r.user);
            if (ord == null || i(ord, "status") < 2) throw new Fail(BAD, "支付完成后可查看车辆证书");
            JsonArray list = new JsonArray();
            List<JsonObject> vs = a.has("package_id") ? packVehicles(pack(a)) : List.of(vehicle(s(a, "vehicle_id")));
            vs.forEach(v -> list.add(o("vin", s(v, "vin"), "certificatePhoto", a(v, "certificate_photo"))));
            return o("list", list, "vehicle_certificate_url", s.fileBase + "seed/certificate-" + s(a, "id") + ".png");
        });
        s.route(V1 + "auction/offerPrice", false, r -> {
            JsonObject a = auction(r.need("auction_order_id", "拍卖id不能为空"));
            String priceText = r.p("price").isEmpty() ? r.p("offer_price") : r.p("price");
            double price;
            try {
                price = Double.parseDouble(priceText);
            } catch (NumberFormatException e) {
                throw new Fail(BAD, "请输入出价金额");
            }
            if (status(a) != 3) throw new Fail(BAD, "当前不在竞拍时间内");
            JsonObject lack = marginShort(room(a), r.user);
            if (lack != null) throw new Fail(4101, "保证金不足", lack);
            JsonObject top = top(a, null);
            boolean sealed = i(room(a), "type") == 2;
            double min = top == null || sealed ? d(a, "starting_price") : d(top, "price") + d(a, "bid_increment");
            if (price <= 0) throw new Fail(BAD, "出价必须大于0");
            if (price < min) throw new Fail(BAD, "出价需大于等于" + fmt(min));
            if (sealed) a(a, "bids").asList().removeIf(b -> s(b.getAsJsonObject(), "user_id").equals(r.uid()));
            if (!a.has("bids")) a.add("bids", new JsonArray());
            a.getAsJsonArray("bids").add(o("user_id", r.uid(), "price", price, "time", now()));
            long left = (long) d(a, "end_at") - System.currentTimeMillis(), delay = (long) (d(a, "delay_min") * 60000);
            if (!sealed && left < delay) a.addProperty("end_at", (long) d(a, "end_at") + delay);
            return new Answer("出价成功", targetJson(a, r.user));
        });
        s.route(V1 + "auction/followAuction", false, r -> {
            JsonObject a = auction(r.need("auction_order_id", "拍卖id不能为空"));
            boolean follow = r.p("is_follow").isEmpty() ? !followed(a, r.user) : r.p("is_follow").equals("1");
            if (!a.has("followers")) a.add("followers", new JsonArray());
            a.getAsJsonArray("followers").remove(json(r.uid()));
            if (follow) a.getAsJsonArray("followers").add(r.uid());
            return new Answer(follow ? "关注成功" : "已取消关注", o("is_follow", follow ? 1 : 0));
        });
        s.route(V1 + "auction/getUserFollowerAuctionList", false, r -> {
            List<JsonElement> list = new ArrayList<>();
            auctions().stream().filter(a -> followed(a, r.user)).forEach(a -> list.add(mineAsset(a, r.user)));
            return page(list, r);
        });
        s.route(V1 + "auction/getUserAuctionList", false, r -> {
            int want = r.pi("auction_status", 0);
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject a : auctions()) {
                if (top(a, r.uid()) == null || !matches(r.p("search_keyword"), keywords(a))) continue;
                int st = status(a);
                int tab = st == 3 ? 1 : st == 4 ? 2 : st >= 5 ? 3 : 0;
                if (want == 0 || want == tab) list.add(mineAsset(a, r.user));
            }
            return page(list, r);
        });
    }

    // ---------------- orders ----------------

    private JsonObject myOrder(Req r) {
        JsonObject a = s.find("auctions", "id", r.need("auction_order_id", "订单id不能为空"));
        JsonObject ord = a == null ? null : order(a, r.user);
        if (ord == null) throw new Fail(3334, "订单不存在");
        return ord;
    }

    private JsonObject address(String id, Req r) {
        JsonObject addr = s.find("addresses", "id", id);
        return addr != null && s(addr, "user_id").equals(r.uid()) ? addr : null;
    }

    private static JsonArray jsonList(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw new Fail(BAD, "图片数据格式错误");
        }
    }

    private void orders() {
        s.route(V1 + "auction/getUserAuctionOrderList", false, r -> {
            int want = r.pi("auction_order_status", 0);
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject a : auctions()) {
                JsonObject ord = order(a, r.user);
                if (ord != null && (want == 0 || i(ord, "status") == want) && matches(r.p("search_keyword"), keywords(a))) {
                    list.add(mineAsset(a, r.user));
                }
            }
            return page(list, r);
        });
        s.route(V1 + "auction/getAuctionOrderInfo", false, r -> {
            JsonObject ord = myOrder(r);
            JsonObject a = auction(r.p("auction_order_id"));
            JsonObject mine = mineAsset(a, r.user);
            JsonObject bank = s.cfg().getAsJsonObject("bank").deepCopy();
            bank.add("pay_file_info", a(ord, "pay_file_info"));
            JsonObject person = o("lift_cart_name", s(ord, "lift_cart_name"), "lift_cart_phone", s(ord, "lift_cart_phone"),
                    "lift_cart_id_card", s(ord, "lift_cart_id_card"), "lift_cart_time", s(ord, "lift_cart_time"),
                    "lift_cart_additional_info", a(ord, "lift_cart_additional_info"));
            return o("auction_order_number", s(ord, "order_number"), "pay_time", s(ord, "pay_time"),
                    "collect_cart_info", ord.get("collect_cart_info"), "lift_cart_info", person,
                    "garage_address_info", s.cfg().get("garage_address"), "target_type", mine.get("target_type"),
                    "auction", mine.get("auction"), "vehicle", mine.get("vehicle"), "asset_package", mine.get("asset_package"),
                    "vehicle_pay_info", bank);
        });
        s.route(V1 + "auction/updateCollectCartInfo", false, r -> {
            JsonObject ord = myOrder(r);
            if (i(ord, "status") > 3) throw new Fail(BAD, "当前订单状态不可修改");
            if (!r.p("collect_cart_id").isEmpty()) {
                JsonObject addr = address(r.p("collect_cart_id"), r);
                if (addr == null) throw new Fail(BAD, "收货地址不存在");
                ord.add("collect_cart_info", addr.deepCopy());
            }
            if (!r.p("lift_cart_phone").isEmpty()) checkPhone(r.p("lift_cart_phone"));
            for (String k : new String[]{"lift_cart_name", "lift_cart_phone", "lift_cart_id_card", "lift_cart_time"}) {
                if (!r.p(k).isEmpty()) ord.addProperty(k, r.p(k));
            }
            if (!r.p("lift_cart_additional_info").isEmpty()) ord.add("lift_cart_additional_info", jsonList(r.p("lift_cart_additional_info")));
            if (!r.p("pay_file_info").isEmpty()) ord.add("pay_file_info", jsonList(r.p("pay_file_info")));
            boolean complete = !s(ord, "lift_cart_name").isEmpty() && !s(ord, "lift_cart_phone").isEmpty()
                    && !s(ord, "lift_cart_id_card").isEmpty() && !s(ord, "lift_cart_time").isEmpty();
            ord.addProperty("perfect_info", complete);
            // The platform releases the vehicle once the pickup details are complete: awaiting receipt.
            if (complete && i(ord, "status") == 2) ord.addProperty("status", 3);
            return new Answer("保存成功", o());
        });
        s.route(V1 + "auction/pay", false, r -> {
            JsonObject ord = myOrder(r);
            if (i(ord, "status") != 1) throw new Fail(BAD, "订单状态已变更，请刷新");
            if (a(ord, "pay_file_info").isEmpty()) throw new Fail(BAD, "请上传付款凭证");
            ord.addProperty("status", 2);
            ord.addProperty("pay_time", now());
            return new Answer("支付成功", o());
        });
        s.route(V1 + "auction/confirmReceivedVehicle", false, r -> {
            JsonObject ord = myOrder(r);
            if (i(ord, "status") != 3) throw new Fail(BAD, "当前订单不可确认收车");
            ord.addProperty("status", 4);
            ord.addProperty("receive_time", now());
            return new Answer("确认收车成功", o());
        });
    }

    // ---------------- addresses, margins, messages, stash ----------------

    private void mine() {
        s.route(V1 + "auction/listDeliveryAddress", false, r -> {
            List<JsonElement> list = new ArrayList<>();
            s.arr("addresses").asList().stream().map(JsonElement::getAsJsonObject).filter(x -> s(x, "user_id").equals(r.uid()))
                    .sorted(Comparator.comparing(x -> !s(x, "is_default").equals("1"))).forEach(list::add);
            return page(list, r);
        });
        Route save = r -> {
            JsonObject addr = new JsonObject();
            boolean update = r.p.containsKey("id");
            if (update) {
                addr = address(r.need("id", "地址id不能为空"), r);
                if (addr == null) throw new Fail(BAD, "地址不存在");
            }
            String name = r.need("name", "请输入收货人姓名");
            String phone = r.need("phone", "请输入收货人手机号");
            checkPhone(phone);
            if (r.p("prov_name").isEmpty() || r.p("city_name").isEmpty()) throw new Fail(BAD, "请选择所在地区");
            String detail = r.need("address", "请输入详细地址");
            boolean def = r.p("is_default").equals("1");
            if (def) s.arr("addresses").forEach(e -> {
                if (s(e.getAsJsonObject(), "user_id").equals(r.uid())) e.getAsJsonObject().addProperty("is_default", "0");
            });
            if (!update) {
                addr.addProperty("id", s.nextId(""));
                addr.addProperty("user_id", r.uid());
                s.arr("addresses").add(addr);
            }
            addr.addProperty("name", name);
            addr.addProperty("phone", phone);
            addr.addProperty("address", detail);
            addr.addProperty("is_default", def ? "1" : "0");
            for (String k : new String[]{"prov_name", "prov_id", "city_name", "city_id", "dist_name", "dist_id"}) addr.addProperty(k, r.p(k));
            return new Answer(update ? "修改成功" : "添加成功", o("id", s(addr, "id")));
        };
        s.route(V1 + "auction/createDeliveryAddress", false, r -> {
            r.p.remove("id");
            return save.run(r);
        });
        s.route(V1 + "auction/updateDeliveryAddress", false, save);
        s.route(V1 + "auction/delDeliveryAddress", false, r -> {
            JsonObject addr = address(r.need("id", "地址id不能为空"), r);
            if (addr == null) throw new Fail(BAD, "地址不存在");
            s.arr("addresses").remove(addr);
            return new Answer("删除成功", o());
        });
        s.route("api/app/v2/margin/getMarginLevelEnableList", false, r ->
                o("margin_level_list", s.arr("margin_levels"), "margin_desc", s(s.cfg(), "margin_desc")));
        s.route(V1 + "margin/createMarginRecord", false, r -> {
            double amount = r.pi("margin_amount", 0);
            boolean level = s.arr("margin_levels").asList().stream().anyMatch(l -> d(l.getAsJsonObject(), "level_amount") == amount);
            if (amount <= 0 || !level) throw new Fail(BAD, "请选择保证金档位");
            boolean auto = s.cfg().get("margin_auto_approve").getAsBoolean();
            if (auto) r.user.addProperty("margin", d(r.user, "margin") + amount);
            s.arr("margin_records").add(o("user_id", r.uid(), "margin_type", r.pi("margin_type", 1), "created_at", now(),
                    "record_desc", "充值保证金 ¥" + fmt(amount), "margin_status", auto ? 1 : 2, "amount", amount));
            return new Answer(auto ? "充值成功" : "提交成功，等待审核", o("margin", fmt(d(r.user, "margin"))));
        });
        s.route(V1 + "margin/queryMarginRecord", false, r -> {
            List<JsonElement> list = new ArrayList<>();
            s.arr("margin_records").asList().stream().map(JsonElement::getAsJsonObject).filter(x -> s(x, "user_id").equals(r.uid()))
                    .sorted(Comparator.comparing((JsonObject x) -> s(x, "created_at")).reversed()).forEach(list::add);
            return page(list, r);
        });
        s.route(V1 + "message/getMsgCategory", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement g : s.arr("message_groups")) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                List<JsonObject> msgs = messages(r, s(group, "alias"));
                group.addProperty("unread_num", msgs.stream().filter(m -> !a(m, "read_by").contains(json(r.uid()))).count());
                group.addProperty("info", msgs.isEmpty() ? "暂无消息" : s(msgs.get(0), "title"));
                group.addProperty("time", msgs.isEmpty() ? "" : s(msgs.get(0), "create_time"));
                list.add(group);
            }
            return o("list", list);
        });
        s.route(V1 + "message/getMsgRecord", false, r -> {
            List<JsonElement> all = new ArrayList<>(messages(r, r.need("business_key", "消息类型不能为空")));
            JsonArray slice = page(all, r).getAsJsonArray("list");
            JsonArray out = new JsonArray();
            for (JsonElement e : slice) {
                JsonObject m = e.getAsJsonObject();
                if (!m.has("read_by")) m.add("read_by", new JsonArray());
                if (!a(m, "read_by").contains(json(r.uid()))) m.getAsJsonArray("read_by").add(r.uid());
                out.add(o("record_id", s(m, "record_id"), "title", s(m, "title"), "content", s(m, "content"),
                        "create_time", s(m, "create_time"), "payload", m.get("payload")));
            }
            return out;
        });
        s.route(V1 + "pushOutRecord/getAppPushOutRecordList", false, r -> {
            int tab = r.pi("examine_status", 0);
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : s.arr("stash")) {
                JsonObject x = e.getAsJsonObject();
                if ((tab == 0 || s(x, "examine_status").equals(String.valueOf(tab - 1)))
                        && matches(r.p("search_keyword"), s(x, "vin"), s(x, "plate_number"), s(x, "model_name"), s(x, "examine_id"))) {
                    list.add(o("examine_id", s(x, "examine_id"), "task_type", i(x, "task_type"), "examine_status", s(x, "examine_status"),
                            "model_name", s(x, "model_name"), "vin", s(x, "vin"), "plate_number", s(x, "plate_number"),
                            "garage_name", s(x, "garage_name"), "finish_time", s(x, "finish_time")));
                }
            }
            return page(list, r);
        });
        s.route(V1 + "pushOutRecord/getAppPushOutRecordDetail", false, r -> {
            JsonObject x = s.find("stash", "examine_id", r.need("examine_id", "记录id不能为空"));
            if (x == null) throw new Fail(BAD, "记录不存在");
            return x;
        });
        s.route(V1 + "pushOutRecord/verifyPushOutRecord", false, r -> {
            JsonObject x = s.find("stash", "examine_id", r.need("examine_id", "记录id不能为空"));
            if (x == null) throw new Fail(BAD, "记录不存在");
            if (i(x, "has_editor") == 0) throw new Fail(BAD, "该记录已处理");
            Map<String, String> urls = new LinkedHashMap<>();
            for (JsonElement e : r.p("photos").isEmpty() ? new JsonArray() : jsonList(r.p("photos"))) {
                urls.put(s(e.getAsJsonObject(), "photo_id"), s(e.getAsJsonObject(), "url"));
            }
            // The app blocks a photo flagged optional=1 while it has no picture; the server checks the same.
            for (JsonElement p : a(x, "photos")) {
                JsonObject photo = p.getAsJsonObject();
                if (i(photo, "optional") == 1 && urls.getOrDefault(s(photo, "id"), s(photo, "path")).isEmpty()) {
                    throw new Fail(BAD, s(photo, "name") + "照片不能为空");
                }
            }
            JsonObject video = x.has("video") && x.get("video").isJsonObject() ? x.getAsJsonObject("video") : null;
            if (video != null && i(video, "optional") == 1 && r.p("video").isEmpty()) throw new Fail(BAD, "视频不能为空");
            for (JsonElement p : a(x, "photos")) {
                JsonObject photo = p.getAsJsonObject();
                if (urls.containsKey(s(photo, "id"))) photo.addProperty("path", urls.get(s(photo, "id")));
            }
            if (video != null) video.addProperty("path", r.p("video"));
            x.addProperty("handover_info", r.p("handover_remark"));
            x.addProperty("has_editor", 0);
            x.addProperty("examine_status", "1");
            x.addProperty("finish_time", now().substring(0, 10));
            return new Answer("提交成功", o());
        });
    }

    private List<JsonObject> messages(Req r, String alias) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.arr("messages")) {
            JsonObject m = e.getAsJsonObject();
            String to = s(m, "user_id");
            if (s(m, "alias").equals(alias) && (to.equals("*") || to.equals(r.uid()))) list.add(m);
        }
        list.sort(Comparator.comparing((JsonObject m) -> s(m, "create_time")).reversed());
        return list;
    }
}
