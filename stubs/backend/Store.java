/*
 * Part of the backend stand-in (see Backend): the in-memory store and the answer for each path.
 * Paths without logic answer the data seed.json keeps for them under "answers" (a list is paged);
 * the routes below add the logic the screens need: SMS code and login, the signed-in user, the
 * collections a user creates, lists and deletes, and payments, which always stay unpaid.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

final class Store {
    private interface Route {
        JsonObject answer(Req r);
    }

    private interface UserRoute {
        JsonObject answer(Req r, JsonObject user);
    }

    /** One request: query and form fields, the JSON body and the FToken header. */
    private static final class Req {
        final Map<String, String> params;
        final JsonObject body;
        final String token;

        Req(Map<String, String> params, JsonObject body, String token) {
            this.params = params;
            this.body = body;
            this.token = token;
        }

        String get(String key) {
            if (params.containsKey(key)) {
                return params.get(key);
            }
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    private static final Gson GSON = new Gson();
    private static final JsonObject SEED = load();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    /** collection -> the keys its items carry their id under */
    private static final Map<String, String[]> IDS = new HashMap<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Map<String, JsonObject> USERS = new LinkedHashMap<>();
    private static final Map<String, JsonObject> TOKENS = new HashMap<>();
    private static final Map<String, Map<String, JsonArray>> DATA = new HashMap<>();
    private static final Random RANDOM = new Random();
    private static int lastId = 1000;

    static {
        String u = "user-service/", o = "fuka-order-service/", us = "fuka-user-service/", fs = "fuka-service/";
        ROUTES.put(u + "validationCode/send", Store::sendCode);
        ROUTES.put(u + "login/appLogin", Store::login);
        ROUTES.put(u + "common/bindWechat", Store::bindWechat);
        user(u + "fuka/getUserInfo", (r, user) -> ok("", user));
        user(u + "fuka/update", Store::merge);
        user("api/UserInfo/AuthenticationUser", (r, user) -> {
            user.addProperty("realName", r.get("Name"));
            user.addProperty("idCard", r.get("IdCards"));
            return ok("", new JsonPrimitive(""));
        });
        user(us + "userInfo/extraInfo", (r, user) -> ok("", put(r, one(user, "extraInfo"))));
        user("user-service/common/bindAlipay", (r, user) -> ok("", put(r, one(user, "alipay"))));
        user("user-service/common/getMyAlipay", (r, user) -> ok("", one(user, "alipay")));
        user(us + "areaShop/submitShopInfo", (r, user) -> ok("", put(r, one(user, "shopInfo"))));
        user(us + "areaShop/shopStatus", (r, user) -> ok("", one(user, "shopInfo")));
        user(fs + "privilege/saveMyFocusEntries", (r, user) -> {
            one(user, "focusEntries").add("Cares", r.body.has("entries") ? r.body.get("entries") : new JsonArray());
            return ok("", new JsonPrimitive(""));
        });
        user(fs + "privilege/myFocusEntries", (r, user) -> ok("", one(user, "focusEntries")));

        collection("address", "id");
        user(u + "address/add", (r, user) -> {
            JsonObject a = add(r, user, "address");
            return "1".equals(r.get("isDefault")) ? setDefault(user, a.get("resultValue").getAsString()) : a;
        });
        edit(u + "address/edit", "address", "id");
        remove(u + "address/delete", "address", "id");
        list(u + "address/list", "address");
        user(u + "address/setDefault", (r, user) -> setDefault(user, r.get("id")));

        collection("express", "Id");
        user("fanslife-order-service/orderSubmit/express", (r, user) -> {
            fromBook(r, user, "ToAddressId", "toAddress");
            fromBook(r, user, "AddressId", "fromAddress");
            return add(r, user, "express");
        });
        list(o + "expressSend/orderList", "express");
        detail(o + "expressSend/orderDetail", "express", "id");
        change("api/ExpressSend/Cancel", "express", "OrderId",
                "{Status:-1,StatusDescription:'已取消',AllowCacnel:0,AllowPay:0,AllowDelete:1}");
        remove("api/ExpressSend/Delete", "express", "Id");

        collection("redPackage", "Id");
        create(us + "redPackage/submit", "redPackage");
        list(us + "redPackage/myPublishedList", "redPackage");
        list(us + "redPackage/list", "redPackage");
        detail(us + "redPackage/detail", "redPackage", "id");
        detail(us + "redPackage/editData", "redPackage", "id");
        remove(us + "redPackage/delete", "redPackage", "Id");
        change(us + "redPackage/refund", "redPackage", "Id", "{Status:4,RefundStatus:1,ShowRefund:0}");
        collection("redPackageReceived", "Id");
        user(us + "redPackage/receive", (r, user) -> {
            JsonObject p = find(user, "redPackage", r.get("redPackageId"));
            if (p == null) {
                return fail("404", "红包不存在");
            }
            items(user, "redPackageReceived").add(p.deepCopy());
            return ok("", p);
        });
        list(us + "redPackage/myReceivedList", "redPackageReceived");

        collection("discount", "Id", "DiscountId");
        create(us + "areaShop/submitShopDiscount", "discount");
        list(us + "areaShop/publishedDiscounts", "discount");
        detail(us + "areaShop/shopDiscountInfo", "discount", "id");
        detail(us + "areaShop/shopDiscountWithShopInfo", "discount", "id");
        user(us + "areaShop/quickOperateShopDiscount", (r, user) -> {
            JsonObject d = find(user, "discount", r.get("id"));
            if (d == null) {
                return fail("404", "福利不存在");
            }
            if ("0".equals(r.get("operate"))) {
                items(user, "discount").remove(d);
            } else {
                d.addProperty("Status", r.num("operate", 0));
            }
            return ok("", new JsonPrimitive(""));
        });
        collection("discountReceived", "Id", "ReceiveId");
        user(us + "areaShop/receiveShopDiscount", (r, user) -> {
            JsonObject d = find(user, "discount", r.get("id"));
            if (d == null) {
                return fail("404", "福利不存在");
            }
            JsonObject got = d.deepCopy();
            got.addProperty("ReceiveId", String.valueOf(++lastId));
            got.addProperty("ReceiveStatus", 1);
            items(user, "discountReceived").add(got);
            return ok(got.get("ReceiveId").getAsString(), new JsonPrimitive(""));
        });
        list(us + "areaShop/receivedShopDiscountSummarys", "discountReceived");
        detail(us + "areaShop/receivedShopDiscountInfo", "discountReceived", "id");

        collection("spuOrder", "id", "OrderId");
        user(o + "spuOrder/create", (r, user) -> {
            fromBook(r, user, "recvUserAddressId", "recv");
            return add(r, user, "spuOrder");
        });
        list(o + "spuOrder/list", "spuOrder");
        detail(o + "spuOrder/detail", "spuOrder", "orderId");
        change(o + "spuOrder/confirmReceipt", "spuOrder", "orderId",
                "{StatusDesc:'已完成',statusDesc:'已完成',ShowDelete:1}");
        change(o + "spuOrder/modifyOrderRecvAddr", "spuOrder", "orderId", "{}");
        collection("afterSale", "afterSaleId", "id");
        create(o + "spuAfterSale/apply", "afterSale");
        edit(o + "spuAfterSale/modify", "afterSale", "afterSaleId");
        list(o + "spuAfterSale/list", "afterSale");
        detail(o + "spuAfterSale/detail", "afterSale", "afterSaleId");
        change(o + "spuAfterSale/cancel", "afterSale", "afterSaleId", "{status:-1,statusDesc:'已撤销'}");
        remove(o + "spuAfterSale/delete", "afterSale", "afterSaleId");

        collection("regimentOrder", "Id", "OrderId", "orderId", "id");
        create(o + "regiment-order/submit", "regimentOrder");
        list(o + "welfare/orderList", "regimentOrder");
        detail(o + "regiment-order/detail", "regimentOrder", "id");
        // cancel and delete answer for every kind of order
        user(o + "order/cancel", (r, user) -> forOrder(user, r.get("orderId"),
                "{Status:-1,StatusDesc:'已取消',statusDesc:'已取消',ShowCancel:0,showCancel:0,ShowPay:0,ShowDelete:1}", false));
        user(o + "order/deleteByUser", (r, user) -> forOrder(user, r.get("orderId"), null, true));

        collection("phoneOrder", "OrderId");
        create(o + "mobileRecharge/orderSubmit", "phoneOrder");
        list(o + "mobileRecharge/orderList", "phoneOrder");
        collection("photoOrder", "Id");
        user(o + "identityPhoto/submitOrder", (r, user) -> {
            JsonObject a = add(r, user, "photoOrder");
            a.add("data", new JsonArray());
            return a;
        });
        list(o + "identityPhoto/orderList", "photoOrder");
        detail(o + "identityPhoto/orderDetail", "photoOrder", "orderId");
        collection("privilegeOrder", "Id", "orderId");
        create(o + "privilege/orderSubmit", "privilegeOrder");
        list(o + "privilege/orderList", "privilegeOrder");
        collection("oilOrder", "orderId");
        create(o + "oilCardRecharge/submitOrder", "oilOrder");
        collection("card", "Id");
        create(o + "openCard/submitOrder", "card");
        collection("cardTransfer", "Id");
        create(fs + "api/card/transCard", "cardTransfer");
        list(fs + "api/card/fukaTransHistory", "cardTransfer");

        collection("writeOff", "id");
        create(fs + "writeOff/add", "writeOff");
        edit(fs + "writeOff/edit", "writeOff", "id");
        user(fs + "writeOff/list", (r, user) -> {
            JsonObject page = page(r, items(user, "writeOff"));
            JsonObject list = new JsonObject();
            list.add("list", page.get("data"));
            page.add("data", list);
            return page;
        });
        detail(fs + "writeOff/detail", "writeOff", "id");
        change(fs + "writeOff/onSale", "writeOff", "id", "{productStatus:1,statusName:'出售中'}");
        change(fs + "writeOff/offSale", "writeOff", "id", "{productStatus:2,statusName:'已下架'}");
        change(fs + "writeOff/submitReview", "writeOff", "id", "{auditStatus:0,statusName:'审核中'}");
        change(fs + "writeOff/cancelReview", "writeOff", "id", "{auditStatus:3,statusName:'已撤销'}");
        remove(fs + "writeOff/remove", "writeOff", "id");

        collection("shop", "userId");
        create(us + "yunniu-user/addShopFukaUser", "shop");
        create(u + "fuka/addShopFukaUser", "shop");
        list(us + "yunniu-user/shopList", "shop");
        collection("provider", "userId");
        create(us + "yunniu-user/addServiceProviderFukaUser", "provider");
        list(us + "yunniu-user/serviceProviderList", "provider");
        collection("cashout", "id");
        create(us + "wallet/paymentCashout", "cashout");
        list(us + "wallet/paymentCashoutList", "cashout");

        collection("message", "Id");
        list(us + "api/fukaUesr/messageList", "message");
        change(us + "api/fukaUesr/readMessage", "message", "msgId", "{ReadStatus:1}");
        ROUTES.put(us + "api/fukaUesr/unReadMessageCount", r -> {
            // the home page reads the count as a number, signed in or not
            JsonObject user = r.token == null ? null : TOKENS.get(r.token);
            int n = 0;
            for (JsonElement e : user == null ? new JsonArray() : items(user, "message")) {
                n += e.getAsJsonObject().get("ReadStatus").getAsInt() == 1 ? 0 : 1;
            }
            return ok("", new JsonPrimitive(n));
        });

        for (String p : new String[]{"api/BlackCard/RechargeOrderPay", o + "order/pay", "api/ExpressSend/OrderPay",
                us + "redPackage/pay"}) {
            ROUTES.put(p, Store::pay);
        }
        for (String p : new String[]{"api/Image/UploadImage", "api/image/GetFileUrl"}) {
            ROUTES.put(p, r -> ok("https://img.example/upload/" + (++lastId) + ".png", new JsonPrimitive("")));
        }
    }

    private Store() {
    }

    static synchronized String answer(String method, String path, Map<String, String> params, String body, String token) {
        String p = path.replaceFirst("^/+", "").replaceFirst("^https?://[^/]+/", "");
        JsonObject json = new JsonObject();
        try {
            JsonElement parsed = body == null || body.isEmpty() ? null : JsonParser.parseString(body);
            json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : json;
        } catch (RuntimeException ignored) {
            // a form or multipart body: its fields are in params
        }
        Req r = new Req(params, json, token != null ? token : params.get("FToken"));
        Route route = ROUTES.get(p);
        JsonObject answers = SEED.getAsJsonObject("answers");
        if (route != null) {
            try {
                return GSON.toJson(route.answer(r));
            } catch (RuntimeException e) {
                e.printStackTrace();
                return GSON.toJson(fail("500", "backend stand-in: " + e));
            }
        }
        if (p.startsWith("api/video/")) {
            return GSON.toJson(answers.get("api/video/"));
        }
        JsonElement data = answers.get(p);
        if (data == null) {
            return GSON.toJson(fail("404", "no such path: " + p));
        }
        JsonElement value = SEED.getAsJsonObject("values").get(p);
        return GSON.toJson(data.isJsonArray() ? page(r, data.getAsJsonArray())
                : ok(value == null ? "" : value.getAsString(), data));
    }

    /** The SMS code last sent to this phone, or null (for tests, as the phone would show it). */
    static synchronized String sentCode(String mobile) {
        return CODES.get(mobile);
    }

    private static JsonObject sendCode(Req r) {
        String mobile = r.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail("400", "手机号格式不正确");
        }
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        CODES.put(mobile, code);
        System.out.println("backend: SMS code for " + mobile + " is " + code);
        return ok("", new JsonPrimitive(""));
    }

    private static boolean codeOk(Req r) {
        String mobile = r.get("mobile"), code = r.get("validationCode");
        return mobile != null && code != null && code.equals(CODES.get(mobile));
    }

    private static JsonObject login(Req r) {
        JsonObject user = null;
        if ("0".equals(r.get("loginType")) && codeOk(r)) {
            CODES.remove(r.get("mobile"));
            user = USERS.get(r.get("mobile"));
            if (user == null) {
                user = SEED.getAsJsonObject("user").deepCopy();
                user.addProperty("userId", String.valueOf(++lastId));
                user.addProperty("mobile", r.get("mobile"));
                user.addProperty("FirstLogin", 1);
                USERS.put(r.get("mobile"), user);
            } else {
                user.addProperty("FirstLogin", 0);
            }
        } else if ("1".equals(r.get("loginType"))) {
            for (JsonObject u : USERS.values()) {
                user = u.has("wechatId") && u.get("wechatId").getAsString().equals(r.get("mobile")) ? u : user;
            }
        }
        if (user == null) {
            return fail("400", "0".equals(r.get("loginType")) ? "验证码错误" : "登录失败，请使用手机号登录");
        }
        String token = "tk" + Long.toHexString(RANDOM.nextLong());
        TOKENS.put(token, user);
        user.addProperty("FToken", token);
        user.addProperty("FTokenExpire", "2099-12-31 23:59:59");
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("expireDate", "2099-12-31 23:59:59");
        data.add("firstLogin", user.get("FirstLogin"));
        return ok("", data);
    }

    private static JsonObject bindWechat(Req r) {
        JsonObject user = USERS.get(r.get("mobile"));
        if (!codeOk(r) || user == null) {
            return fail("400", user == null ? "该手机号未注册" : "验证码错误");
        }
        CODES.remove(r.get("mobile"));
        user.addProperty("wechatId", r.get("wechatId"));
        return ok("", new JsonPrimitive(""));
    }

    /** A pay sign for the pay SDK stand-ins, which answer cancelled: the order stays unpaid. */
    private static JsonObject pay(Req r) {
        String id = r.get("OrderId") != null ? r.get("OrderId") : r.get("orderId") != null ? r.get("orderId") : r.get("id");
        JsonObject sign = new JsonObject();
        sign.addProperty("appid", "stand-in");
        sign.addProperty("mch_id", "stand-in");
        sign.addProperty("nonce_str", Long.toHexString(RANDOM.nextLong()));
        sign.addProperty("prepay_id", "unpaid-" + id);
        sign.addProperty("sign", "unpaid");
        sign.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return ok("unpaid-" + id, sign);
    }

    private static JsonObject merge(Req r, JsonObject user) {
        put(r, user);
        return ok("", new JsonPrimitive(""));
    }

    private static final String[] SKIP = {"FToken", "Appkey", "AppNotic", "AppTimestamp", "AppSign", "appSign", "version",
            "guid", "Guid"};

    /**
     * Copies the posted fields onto target, but not over a field of another kind (an object over
     * a text); then fills the target's "$a.b" texts with the posted value at a.b (none: left out).
     */
    private static JsonObject put(Req r, JsonObject target) {
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            JsonElement old = target.get(e.getKey());
            if (old == null || old.isJsonNull() || e.getValue().isJsonNull()
                    || old.isJsonObject() == e.getValue().isJsonObject() && old.isJsonArray() == e.getValue().isJsonArray()) {
                target.add(e.getKey(), e.getValue());
            }
        }
        for (String k : SKIP) {
            target.remove(k);
        }
        for (Map.Entry<String, JsonElement> e : target.entrySet()) {
            String ref = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            if (ref.startsWith("$")) {
                JsonElement v = r.body;
                for (String part : ref.substring(1).split("\\.")) {
                    v = v != null && v.isJsonObject() ? v.getAsJsonObject().get(part) : null;
                }
                e.setValue(v == null || !v.isJsonPrimitive() ? JsonNull.INSTANCE : v);
            }
        }
        return target;
    }

    // ---- collections of the signed-in user

    private static void user(String path, UserRoute route) {
        ROUTES.put(path, r -> {
            JsonObject user = r.token == null ? null : TOKENS.get(r.token);
            if (user == null) {
                return r.token == null || r.token.isEmpty() ? fail("401", "请先登录")
                        : fail("60001", "登录已失效，请重新登录");
            }
            return route.answer(r, user);
        });
    }

    private static void collection(String name, String... idKeys) {
        IDS.put(name, idKeys);
    }

    private static void create(String path, String coll) {
        user(path, (r, user) -> add(r, user, coll));
    }

    private static void list(String path, String coll) {
        user(path, (r, user) -> page(r, items(user, coll)));
    }

    private static void detail(String path, String coll, String key) {
        user(path, (r, user) -> {
            JsonObject item = find(user, coll, r.get(key));
            return item == null ? fail("404", "记录不存在") : ok("", item);
        });
    }

    private static void edit(String path, String coll, String key) {
        user(path, (r, user) -> {
            JsonObject item = find(user, coll, r.get(key));
            return item == null ? fail("404", "记录不存在") : ok("", put(r, item));
        });
    }

    private static void change(String path, String coll, String key, String fields) {
        JsonObject set = JsonParser.parseString(fields).getAsJsonObject();
        user(path, (r, user) -> {
            JsonObject item = find(user, coll, r.get(key));
            if (item == null) {
                return fail("404", "记录不存在");
            }
            for (Map.Entry<String, JsonElement> e : set.entrySet()) {
                item.add(e.getKey(), e.getValue());
            }
            return ok("", new JsonPrimitive(""));
        });
    }

    private static void remove(String path, String coll, String key) {
        user(path, (r, user) -> {
            JsonObject item = find(user, coll, r.get(key));
            if (item == null) {
                return fail("404", "记录不存在");
            }
            items(user, coll).remove(item);
            return ok("", new JsonPrimitive(""));
        });
    }

    private static JsonObject setDefault(JsonObject user, String id) {
        for (JsonElement e : items(user, "address")) {
            e.getAsJsonObject().addProperty("isDefault", matches(e.getAsJsonObject(), "address", id) ? 1 : 0);
        }
        return ok(id, new JsonPrimitive(""));
    }

    /** An address picked from the user's book comes as its id: posts the address under key. */
    private static void fromBook(Req r, JsonObject user, String idKey, String key) {
        JsonObject address = r.body.has(key) ? null : find(user, "address", r.get(idKey));
        if (address != null) {
            r.body.add(key, address.deepCopy());
        }
    }

    /** Changes or deletes the order of any kind with this id. */
    private static JsonObject forOrder(JsonObject user, String id, String fields, boolean delete) {
        for (String coll : new String[]{"spuOrder", "regimentOrder", "photoOrder", "privilegeOrder", "phoneOrder", "express"}) {
            JsonObject item = find(user, coll, id);
            if (item != null && delete) {
                items(user, coll).remove(item);
            } else if (item != null) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(fields).getAsJsonObject().entrySet()) {
                    item.add(e.getKey(), e.getValue());
                }
            }
            if (item != null) {
                return ok("", new JsonPrimitive(""));
            }
        }
        return fail("404", "订单不存在");
    }

    /** Adds the posted item, on the collection's template, newest first; answers its id and the item. */
    private static JsonObject add(Req r, JsonObject user, String coll) {
        JsonElement template = SEED.getAsJsonObject("templates").get(coll);
        JsonObject item = put(r, template == null ? new JsonObject() : template.getAsJsonObject().deepCopy());
        String id = String.valueOf(++lastId);
        for (String key : IDS.get(coll)) {
            item.addProperty(key, id);
        }
        JsonArray items = items(user, coll), sorted = new JsonArray();
        sorted.add(item);
        sorted.addAll(items);
        DATA.get(user.get("userId").getAsString()).put(coll, sorted);
        return ok(id, item);
    }

    private static JsonArray items(JsonObject user, String coll) {
        Map<String, JsonArray> all = DATA.computeIfAbsent(user.get("userId").getAsString(), k -> new HashMap<>());
        JsonElement seeded = SEED.getAsJsonObject("collections").get(coll);
        return all.computeIfAbsent(coll, k -> seeded == null ? new JsonArray() : seeded.getAsJsonArray().deepCopy());
    }

    private static JsonObject one(JsonObject user, String name) {
        JsonArray list = items(user, name);
        if (list.size() == 0) {
            JsonElement template = SEED.getAsJsonObject("templates").get(name);
            list.add(template == null ? new JsonObject() : template.deepCopy());
        }
        return list.get(0).getAsJsonObject();
    }

    private static JsonObject find(JsonObject user, String coll, String id) {
        for (JsonElement e : items(user, coll)) {
            if (matches(e.getAsJsonObject(), coll, id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean matches(JsonObject item, String coll, String id) {
        for (String key : IDS.get(coll)) {
            if (id != null && item.has(key) && id.equals(item.get(key).getAsString())) {
                return true;
            }
        }
        return false;
    }

    // ---- answers

    /** The page the app asks for by pageIndex (from 0) and pageSize, or by minId (first page: none, 0 or 1). */
    private static JsonObject page(Req r, JsonArray all) {
        int size = r.num("pageSize", r.num("PageSize", 10));
        int from = r.num("pageIndex", r.num("PageIndex", 0)) * Math.max(size, 1);
        String minId = r.get("minId");
        if (minId != null && !minId.isEmpty() && !"0".equals(minId) && !"1".equals(minId)) {
            from = all.size();
        }
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < all.size() && page.size() < size; i++) {
            page.add(all.get(i));
        }
        JsonObject answer = ok("", page);
        answer.addProperty("minId", "2");
        answer.addProperty("tbP", "2");
        return answer;
    }

    private static JsonObject ok(String value, JsonElement data) {
        JsonObject a = new JsonObject();
        a.addProperty("status", true);
        a.addProperty("statusCode", "200");
        a.addProperty("statusMessage", "成功");
        a.addProperty("resultValue", value);
        a.add("data", data);
        return a;
    }

    private static JsonObject fail(String code, String message) {
        JsonObject a = new JsonObject();
        a.addProperty("status", false);
        a.addProperty("statusCode", code);
        a.addProperty("statusMessage", message);
        a.addProperty("resultValue", "");
        a.add("data", JsonNull.INSTANCE);
        return a;
    }

    private static JsonObject load() {
        InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("backend/seed.json is not on the class path");
        }
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
