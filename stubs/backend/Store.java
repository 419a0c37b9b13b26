/*
 * Part of the backend stand-in (see Backend): the in-memory store and the answer for each path.
 * Paths without logic answer the data seed.json keeps for them under "answers" (a list is paged);
 * the routes below add the logic the screens need: SMS code and login, the signed-in user, the
 * collections a user creates, lists and deletes, the shops nearby with their welfare, the wallet's withdrawals, the
 * catalogue lists by the filter, sort, page and place asked and their details by id, orders made from what is posted,
 * and payments, which always stay unpaid.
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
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
    /** phone -> the password last set for it */
    private static final Map<String, String> PASSWORDS = new HashMap<>();
    private static final Map<String, JsonObject> USERS = new LinkedHashMap<>();
    private static final Map<String, JsonObject> TOKENS = new HashMap<>();
    private static final Map<String, Map<String, JsonArray>> DATA = new HashMap<>();
    private static final Random RANDOM = new Random();
    /** the URLs of the files uploaded */
    private static final java.util.Set<String> FILES = new java.util.HashSet<>();
    private static int lastId = 1000;

    static {
        String u = "user-service/", o = "fuka-order-service/", us = "fuka-user-service/", fs = "fuka-service/";
        ROUTES.put(u + "validationCode/send", Store::sendCode);
        ROUTES.put(u + "login/appLogin", Store::login);
        ROUTES.put(u + "common/bindWechat", Store::bindWechat);
        // a new password for the registered phone the SMS code was sent to
        ROUTES.put("api/UserInfo/UpdatePassword", r -> {
            String code = CODES.get(r.get("Mobile"));
            if (code == null || !code.equals(r.get("ValidationCode")) || !USERS.containsKey(r.get("Mobile"))) {
                return fail("400", USERS.containsKey(r.get("Mobile")) ? "验证码错误" : "该手机号未注册");
            }
            CODES.remove(r.get("Mobile"));
            PASSWORDS.put(r.get("Mobile"), r.get("Password"));
            return ok("", new JsonPrimitive(""));
        });
        // whether a user has bound the WeChat id asked (bindWechat)
        ROUTES.put(u + "common/isBindWechat", r -> {
            for (JsonObject user : USERS.values()) {
                if (user.has("wechatId") && user.get("wechatId").getAsString().equals(r.get("wechatId"))) {
                    return ok("1", new JsonPrimitive(""));
                }
            }
            return fail("400", "该微信未绑定手机号");
        });
        user(u + "fuka/getUserInfo", (r, user) -> ok("", user));
        user(u + "fuka/update", Store::merge);
        user("api/UserInfo/AuthenticationUser", (r, user) -> {
            user.addProperty("realName", r.get("Name"));
            user.addProperty("idCard", r.get("IdCards"));
            return ok("", new JsonPrimitive(""));
        });
        user(us + "userInfo/extraInfo", (r, user) -> ok("", put(r, one(user, "extraInfo"))));
        user("user-service/common/bindAlipay", (r, user) -> {
            // the SMS code sent to the bound phone; the holder's name is posted as realName
            String code = CODES.get(r.get("Mobile"));
            if (code == null || !code.equals(r.get("validationCode"))) {
                return fail("400", "验证码错误");
            }
            CODES.remove(r.get("Mobile"));
            one(user, "alipay").addProperty("alipayAccount", r.get("alipayAccount"));
            one(user, "alipay").addProperty("alipayName", r.get("realName"));
            return ok("", new JsonPrimitive(""));
        });
        user("user-service/common/getMyAlipay", (r, user) -> ok("", one(user, "alipay")));
        // sent for review: the shop under the merchant's id, pending
        user(us + "areaShop/submitShopInfo", (r, user) -> {
            JsonObject shop = put(r, one(user, "shopInfo"));
            shop.addProperty("ShopId", "S" + user.get("userId").getAsString());
            shop.addProperty("AuditStatus", 0);
            shop.addProperty("HasAuditData", 1);
            for (String image : new String[]{"Logo", "ImageBusinessLicense", "ImageStorePhoto", "ImageHygienePermit"}) {
                shop.add(image, shop.get(image + "Id"));
            }
            return ok("", shop);
        });
        user(us + "areaShop/shopStatus", (r, user) -> ok("", one(user, "shopInfo")));
        // the shop the merchant submitted (none yet: an empty form)
        user(us + "areaShop/shopInfo", (r, user) -> ok("", one(user, "shopInfo").get("HasAuditData").getAsInt() == 1
                ? one(user, "shopInfo") : new JsonObject()));
        user(fs + "privilege/saveMyFocusEntries", (r, user) -> {
            one(user, "focusEntries").add("Cares", r.body.has("entries") ? r.body.get("entries") : new JsonArray());
            return ok("", new JsonPrimitive(""));
        });
        // the entries followed, in the saved order, taken from the national catalogue and the shops the
        // user follows; the catalogue (Privileges) and the followed shops (Shops) mark them IsCare 1
        user(fs + "privilege/myFocusEntries", (r, user) -> {
            JsonArray groups = SEED.getAsJsonObject("answers").getAsJsonArray(fs + "privilege/brand/nationalGroupEntries").deepCopy();
            JsonArray shops = new JsonArray(), cares = new JsonArray();
            for (JsonElement e : SEED.getAsJsonArray("shops")) {
                JsonObject shop = e.getAsJsonObject(), entry = new JsonObject();
                if (items(user, "follows").contains(shop.get("ShopId"))) {
                    entry.add("Code", shop.get("ShopId"));
                    entry.add("Name", shop.get("ShopName"));
                    entry.add("EntryType", shop.get("ShopType"));
                    entry.add("Image", shop.get("ShopLogo"));
                    entry.addProperty("Enabled", 1);
                    shops.add(entry);
                }
            }
            for (JsonElement saved : one(user, "focusEntries").getAsJsonArray("Cares")) {
                JsonElement code = saved.getAsJsonObject().get("Code");
                JsonArray all = new JsonArray();
                all.addAll(shops);
                for (JsonElement g : groups) {
                    all.addAll(g.getAsJsonObject().getAsJsonArray("Items"));
                }
                for (JsonElement e : all) {
                    if (e.getAsJsonObject().get("Code").equals(code)) {
                        e.getAsJsonObject().addProperty("IsCare", 1);
                        cares.add(e);
                    }
                }
            }
            JsonObject a = new JsonObject();
            a.add("Cares", cares);
            a.add("Privileges", groups);
            a.add("Shops", shops);
            return ok("", a);
        });

        collection("address", "id");
        // the district posted (districtId) gives the address its province, city and district
        user(u + "address/add", (r, user) -> {
            JsonObject a = add(place(r), user, "address");
            return "1".equals(r.get("isDefault")) ? setDefault(user, a.get("resultValue").getAsString()) : a;
        });
        user(u + "address/edit", (r, user) -> find(user, "address", r.get("id")) == null ? fail("404", "记录不存在")
                : ok("", put(place(r), find(user, "address", r.get("id")))));
        remove(u + "address/delete", "address", "id");
        list(u + "address/list", "address");
        user(u + "address/setDefault", (r, user) -> setDefault(user, r.get("id")));

        collection("express", "Id");
        user("fanslife-order-service/orderSubmit/express", (r, user) -> {
            fromBook(r, user, "ToAddressId", "toAddress");
            fromBook(r, user, "AddressId", "fromAddress");
            // placed now: the list counts the time left to pay from it
            r.body.addProperty("CreateOn", now());
            return add(r, user, "express");
        });
        // a tab's orders: no status lists all, another the orders in that state (0 unpaid, 3 done, -1 cancelled)
        user(o + "expressSend/orderList", (r, user) -> page(r, where(items(user, "express"),
                e -> r.get("status") == null || r.get("status").isEmpty() || e.get("Status").getAsString().equals(r.get("status")))));
        detail(o + "expressSend/orderDetail", "express", "id");
        change("api/ExpressSend/Cancel", "express", "OrderId",
                "{Status:-1,StatusDescription:'已取消',AllowCacnel:0,AllowPay:0,AllowDelete:1}");
        remove("api/ExpressSend/Delete", "express", "Id");
        ROUTES.put(fs + "privilege/expressSend/salePrice", r -> {
            // the seed's first-kilo fee and fee per further kilo, for the weight asked
            JsonObject price = SEED.getAsJsonObject("answers").getAsJsonObject(fs + "privilege/expressSend/salePrice").deepCopy();
            double weight = r.get("weight") == null ? 1 : Math.ceil(Double.parseDouble(r.get("weight")));
            String total = String.format("%.2f", price.get("Fee").getAsDouble() + price.get("AddFee").getAsDouble() * Math.max(0, weight - 1));
            price.addProperty("TotalOriFee", total);
            return ok(total, price);
        });

        // a user's own red packets (published: status "0" paid ones, "1" unpaid ones); the nearby list
        // holds the seeded packets of others, which anyone grabs once (their share of the money)
        collection("redPackage", "Id");
        // the state and the buttons are the server's: the zeros the app posts for them are left out
        user(us + "redPackage/submit", (r, user) -> {
            for (String k : new String[]{"Status", "ShowPay", "ShowEdit", "ShowDelete", "ShowRefund", "RefundStatus", "ReceivedCount", "ReceivedMoney"}) {
                r.body.remove(k);
            }
            return find(user, "redPackage", r.get("Id")) == null
                    ? add(r, user, "redPackage") : ok(r.get("Id"), put(r, find(user, "redPackage", r.get("Id"))));
        });
        user(us + "redPackage/myPublishedList", (r, user) -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : items(user, "redPackage")) {
                if ("1".equals(r.get("status")) == (e.getAsJsonObject().get("Status").getAsInt() == 0)) {
                    mine.add(e);
                }
            }
            return page(r, mine);
        });
        user(us + "redPackage/list", (r, user) -> {
            JsonArray near = new JsonArray();
            for (JsonElement e : SEED.getAsJsonObject("answers").getAsJsonArray(us + "redPackage/list")) {
                String ranges = e.getAsJsonObject().get("Ranges").toString(), district = r.get("districtId");
                if (district == null || district.isEmpty() || ranges.equals("[]") || ranges.contains("\"" + district + "\"")) {
                    near.add(packet(user, e.getAsJsonObject().get("Id").getAsString(), 2, 1));
                }
            }
            return page(r, near);
        });
        user(us + "redPackage/detail", (r, user) -> packet(user, r.get("id"), 1, 2) == null ? fail("404", "红包不存在")
                : ok("", packet(user, r.get("id"), 1, 2)));
        detail(us + "redPackage/editData", "redPackage", "id");
        remove(us + "redPackage/delete", "redPackage", "Id");
        change(us + "redPackage/refund", "redPackage", "Id", "{Status:1,RefundStatus:1,ShowRefund:0,RefundOn:'2024-06-02 10:00:00'}");
        collection("redPackageReceived", "Id");
        user(us + "redPackage/receive", (r, user) -> {
            JsonObject p = packet(null, r.get("redPackageId"), 0, 0);
            if (p == null || find(user, "redPackageReceived", r.get("redPackageId")) != null) {
                return fail("400", p == null ? "红包不存在" : "您已领取过该红包");
            }
            int got = p.get("ReceivedCount").getAsInt(), count = p.get("TotalCount").getAsInt();
            if (got >= count) {
                return fail("400", "红包已领完");
            }
            String money = String.format("%.2f", p.get("Money").getAsDouble() / count);
            p.addProperty("ReceivedCount", String.valueOf(got + 1));
            JsonObject top = new JsonObject();
            top.add("UserName", user.get("nickName"));
            top.add("UserImage", user.get("userImage"));
            top.addProperty("ReceiveMoney", money);
            top.addProperty("ReceiveOn", "2024-06-01 12:00:00");
            p.getAsJsonArray("Tops").add(top);
            JsonObject receipt = p.deepCopy();
            receipt.addProperty("Status", 2);
            receipt.add("Owner", top);
            receipt.addProperty("ReceiveMoney", money);
            receipt.addProperty("ReceiveOn", "2024-06-01 12:00:00");
            items(user, "redPackageReceived").add(receipt);
            return ok(money, receipt);
        });
        user(us + "redPackage/myReceivedList", (r, user) -> {
            double total = 0;
            for (JsonElement e : items(user, "redPackageReceived")) {
                total += e.getAsJsonObject().get("ReceiveMoney").getAsDouble();
            }
            JsonObject page = page(r, items(user, "redPackageReceived"));
            page.addProperty("resultValue", String.format("%.2f", total));
            return page;
        });
        // the ranking of a packet: its receivers, and the user's own receipt as Owner (none: not received)
        user(us + "redPackage/receivedTopList", (r, user) -> {
            JsonObject p = packet(user, r.get("id"), 1, 2);
            if (p == null) {
                return fail("404", "红包不存在");
            }
            JsonObject mine = find(user, "redPackageReceived", r.get("id"));
            p.add("Owner", mine == null ? JsonNull.INSTANCE : mine.get("Owner"));
            return ok("", p);
        });
        detail(us + "redPackage/receivedOverview", "redPackage", "id");
        user(us + "redPackage/receivedUserList", (r, user) -> {
            JsonObject p = find(user, "redPackage", r.get("id"));
            return p == null ? fail("404", "红包不存在") : page(r, p.getAsJsonArray("Tops"));
        });

        collection("discount", "Id", "DiscountId");
        // a new welfare waits for review; the server fills in what the screens read from the posted fields
        user(us + "areaShop/submitShopDiscount", (r, user) -> {
            JsonObject old = find(user, "discount", r.get("Id"));
            JsonObject a = old == null ? add(r, user, "discount") : ok(r.get("Id"), put(r, old));
            JsonObject d = welfare(r, user, a.getAsJsonObject("data"));
            d.addProperty("CreateTime", now());
            d.addProperty("AuditStatus", 0);
            d.addProperty("StatusText", "审核中");
            rights(d);
            return a;
        });
        // the form as its page shows it, with the merchant's shop; nothing is kept
        user(us + "areaShop/previewShopDiscount", (r, user) -> {
            JsonObject d = welfare(r, user, put(r, SEED.getAsJsonObject("templates").getAsJsonObject("discount").deepCopy()));
            d.add("ShopInfo", shopView(user, one(user, "shopInfo")));
            return ok("", d);
        });
        // auditStatus 2: every one
        user(us + "areaShop/publishedDiscounts", (r, user) -> page(r, where(items(user, "discount"),
                e -> r.num("auditStatus", 2) == 2 || e.get("AuditStatus").getAsInt() == r.num("auditStatus", 2))));
        detail(us + "areaShop/shopDiscountInfo", "discount", "id");
        // a welfare of any shop, as the signed-in user sees it: its shop, followed or not, received or not
        user(us + "areaShop/shopDiscountWithShopInfo", (r, user) -> {
            JsonObject[] found = discountOf(r.get("id"));
            if (found == null) {
                return fail("404", "福利不存在");
            }
            JsonObject d = found[0].deepCopy(), got = received(user, r.get("id"));
            d.add("ShopInfo", shopView(user, found[1]));
            d.addProperty("ReceiveStatus", got == null ? 0 : got.get("ReceiveStatus").getAsInt());
            d.addProperty("ReceiveId", got == null ? "" : got.get("ReceiveId").getAsString());
            return ok("", d);
        });
        // operate 0 deletes; another is the welfare's new status (3: ended early), and its row buttons follow
        user(us + "areaShop/quickOperateShopDiscount", (r, user) -> {
            JsonObject d = find(user, "discount", r.get("id"));
            if (d == null) {
                return fail("404", "福利不存在");
            }
            if ("0".equals(r.get("operate"))) {
                items(user, "discount").remove(d);
            } else {
                d.addProperty("Status", r.num("operate", 0));
                rights(d);
            }
            return ok("", new JsonPrimitive(""));
        });
        collection("discountReceived", "Id", "ReceiveId");
        // type 1: received by sharing, at the shared value; a shared one upgrades the one received before
        user(us + "areaShop/receiveShopDiscount", (r, user) -> {
            JsonObject[] found = discountOf(r.get("id"));
            if (found == null) {
                return fail("404", "福利不存在");
            }
            JsonObject got = received(user, r.get("id"));
            boolean shared = "1".equals(r.get("type"));
            if (got != null && (!shared || got.get("ReceiveStatus").getAsInt() == 2)) {
                return fail("400", "您已领取过该福利");
            }
            if (got == null) {
                got = found[0].deepCopy();
                String id = String.valueOf(++lastId);
                got.addProperty("Id", id);
                got.addProperty("ReceiveId", id);
                got.addProperty("Code", String.valueOf(100000 + RANDOM.nextInt(900000)));
                got.addProperty("Status", 0);
                got.addProperty("ReceiveOn", now());
                got.add("ShopInfo", shopView(user, found[1]));
                got.add("UserName", user.get("nickName"));
                got.add("UserMobile", user.get("mobile"));
                got.add("UserImage", user.get("userImage"));
                items(user, "discountReceived").add(got);
            }
            got.addProperty("ReceiveStatus", shared ? 2 : 1);
            got.addProperty("ReceiveType", shared ? 1 : 0);
            got.add("FaceValue", found[0].get(shared ? "FaceValueShared" : "FaceValue"));
            return ok(got.get("ReceiveId").getAsString(), new JsonPrimitive(""));
        });
        // status 0: not used yet; any other: used
        user(us + "areaShop/receivedShopDiscountSummarys", (r, user) -> page(r, where(items(user, "discountReceived"),
                e -> (e.get("Status").getAsInt() == 0) == (r.num("status", 0) == 0))));
        detail(us + "areaShop/receivedShopDiscountInfo", "discountReceived", "id");
        // the code of a received welfare, used once: at the shop of its welfare (validType 1, the merchant), or checked in by its holder
        user(us + "areaShop/validShopDicount", (r, user) -> {
            String code = r.get("code") == null ? "" : r.get("code").replaceFirst("^fanscard", "");
            for (JsonObject owner : USERS.values()) {
                for (JsonElement e : DATA.containsKey(owner.get("userId").getAsString()) ? items(owner, "discountReceived") : new JsonArray()) {
                    JsonObject got = e.getAsJsonObject();
                    if (code.equals(got.get("Code").getAsString())) {
                        if ("1".equals(r.get("validType")) ? find(user, "discount", got.get("DiscountId").getAsString()) == null : owner != user) {
                            return fail("400", "非本店福利，无法核销");
                        }
                        if (got.get("Status").getAsInt() != 0) {
                            return fail("400", "该福利已核销");
                        }
                        got.addProperty("Status", 1);
                        got.addProperty("ValidOn", now());
                        return ok("", new JsonPrimitive(""));
                    }
                }
            }
            return fail("404", "核销码不存在");
        });
        user(us + "areaShop/changeShopFollowStatus", (r, user) -> {
            JsonArray follows = items(user, "follows");
            JsonPrimitive id = new JsonPrimitive(String.valueOf(r.get("id")));
            boolean was = follows.remove(id);
            if (!was) {
                follows.add(id);
            }
            return ok(was ? "0" : "1", new JsonPrimitive(""));
        });
        // type: the kinds asked for, one bit each (1 shop, 2 online shop, 4 streamer; none: all); searchKey in the name;
        // districtId: the shops of that district (none: all)
        user(us + "areaShop/list", (r, user) -> {
            JsonArray found = new JsonArray();
            String key = r.get("searchKey") == null ? "" : r.get("searchKey"), district = r.get("districtId");
            for (JsonElement e : shops()) {
                JsonObject shop = shopView(user, e.getAsJsonObject());
                if ((r.num("type", 0) == 0 || (r.num("type", 0) & (1 << (shop.get("ShopType").getAsInt() - 1))) != 0)
                        && shop.get("ShopFullName").getAsString().contains(key)
                        && (district == null || district.isEmpty() || district.equals(shop.get("DistrictId").getAsString()))) {
                    JsonArray ds = e.getAsJsonObject().getAsJsonArray("DiscountInfos");
                    shop.add("Discount", ds.size() > 0 ? ds.get(0).deepCopy() : new JsonObject());
                    found.add(shop);
                }
            }
            return page(r, found);
        });
        // a shop's page: the signed-in merchant's own (no id), or a shop found nearby
        user(us + "areaShop/shopInfoWithDiscount", (r, user) -> {
            JsonObject shop = null;
            JsonArray ds = new JsonArray();
            for (JsonElement e : shops()) {
                if (e.getAsJsonObject().get("ShopId").getAsString().equals(r.get("id"))) {
                    shop = e.getAsJsonObject();
                    for (JsonElement d : shop.getAsJsonArray("DiscountInfos")) {
                        JsonObject got = received(user, d.getAsJsonObject().get("DiscountId").getAsString());
                        JsonObject row = d.getAsJsonObject().deepCopy();
                        row.addProperty("ReceiveStatus", got == null ? 0 : got.get("ReceiveStatus").getAsInt());
                        ds.add(row);
                    }
                }
            }
            boolean own = r.get("id") == null || r.get("id").isEmpty();
            if (shop == null && !own) {
                return fail("404", "店铺不存在");
            }
            JsonObject a = new JsonObject();
            a.add("ShopInfo", shopView(user, own ? one(user, "shopInfo") : shop));
            a.add("DiscountInfos", own ? items(user, "discount") : ds);
            a.addProperty("IsOwner", own ? 1 : 0);
            a.add("IsCared", a.getAsJsonObject("ShopInfo").get("IsCared"));
            return ok("", a);
        });
        // a welfare's totals and the users who received it (validStatus 0: not used yet, 1: used, other: all; searchKey: phone)
        user(us + "areaShop/shopDiscountValidOverview", (r, user) -> {
            JsonObject d = find(user, "discount", r.get("id"));
            if (d == null) {
                return fail("404", "福利不存在");
            }
            int normal = 0, shared = 0, normalUsed = 0, sharedUsed = 0;
            for (JsonObject got : receivers(r.get("id"))) {
                boolean s = got.get("ReceiveType").getAsInt() == 1, used = got.get("Status").getAsInt() != 0;
                normal += s ? 0 : 1;
                shared += s ? 1 : 0;
                normalUsed += !s && used ? 1 : 0;
                sharedUsed += s && used ? 1 : 0;
            }
            JsonObject totals = new JsonObject();
            totals.addProperty("TotalCount", d.get("TotalCount").getAsInt() == -1 ? "不限" : d.get("TotalCount").getAsString());
            totals.addProperty("ReceiveCount", String.valueOf(normal + shared));
            totals.addProperty("ValidCount", String.valueOf(normalUsed + sharedUsed));
            totals.addProperty("NormalReceiveCount", String.valueOf(normal));
            totals.addProperty("SharedReceiveCount", String.valueOf(shared));
            totals.addProperty("NormalValidCount", String.valueOf(normalUsed));
            totals.addProperty("SharedValidCount", String.valueOf(sharedUsed));
            return ok("", totals);
        });
        user(us + "areaShop/shopDiscountReceivedUsers", (r, user) -> {
            JsonArray found = new JsonArray();
            String key = r.get("searchKey") == null ? "" : r.get("searchKey");
            for (JsonObject got : find(user, "discount", r.get("discountId")) == null ? new java.util.ArrayList<JsonObject>() : receivers(r.get("discountId"))) {
                int status = got.get("Status").getAsInt() == 0 ? 0 : 1;
                if ((r.num("validStatus", 2) > 1 || r.num("validStatus", 2) == status)
                        && got.get("UserMobile").getAsString().contains(key)) {
                    JsonObject row = new JsonObject();
                    for (String k : new String[]{"UserName", "UserMobile", "UserImage", "ReceiveType", "ValidType"}) {
                        row.add(k, got.get(k));
                    }
                    row.add("ReceiveDate", got.get("ReceiveOn"));
                    row.add("ValidDate", got.has("ValidOn") ? got.get("ValidOn") : new JsonPrimitive(""));
                    row.addProperty("ValidStatus", status);
                    found.add(row);
                }
            }
            return page(r, found);
        });

        collection("spuOrder", "id", "OrderId");
        // the skus posted (shoppingInfoJsonArray: skuId, number) make the order: the first one's product and
        // price, the number of pieces and the total of each sku's price times its number
        user(o + "spuOrder/create", (r, user) -> {
            JsonElement posted = r.body.get("shoppingInfoJsonArray");
            JsonArray bought = posted == null ? new JsonArray() : posted.isJsonArray() ? posted.getAsJsonArray()
                    : JsonParser.parseString(posted.getAsString()).getAsJsonArray();
            JsonObject product = null, first = null;
            double total = 0;
            int count = 0;
            for (JsonElement e : bought) {
                JsonObject[] sku = sku(e.getAsJsonObject().get("skuId").getAsString());
                int number = e.getAsJsonObject().get("number").getAsInt();
                if (sku == null || number < 1) {
                    return fail("400", "商品不存在");
                }
                product = product == null ? sku[1] : product;
                first = first == null ? sku[0] : first;
                total += sku[0].get("sellingPrice").getAsDouble() * number;
                count += number;
            }
            if (product == null) {
                return fail("400", "请选择商品");
            }
            fromBook(r, user, "recvUserAddressId", "recv");
            JsonObject a = add(r, user, "spuOrder"), order = a.getAsJsonObject("data");
            for (String k : new String[]{"orderName", "productName"}) {
                order.add(k, product.get("productName"));
            }
            for (String k : new String[]{"ProductImage", "productImage"}) {
                order.add(k, product.get("displayImage"));
            }
            order.add("ProductStandard", first.get("standardMix"));
            order.add("ProductPrice", first.get("sellingPrice"));
            order.addProperty("ProductCount", String.valueOf(count));
            order.addProperty("payMoney", Math.round(total * 100) / 100.0);
            return a;
        });
        // my orders, the e-commerce and the local ones, newest first: a tab's (status 4 lists all, another
        // the orders in that state: 0 unpaid, 3 done) whose name holds the keyword
        user(o + "spuOrder/list", (r, user) -> {
            JsonArray all = new JsonArray();
            all.addAll(items(user, "spuOrder"));
            all.addAll(items(user, "regimentOrder"));
            String key = r.get("keyword") == null ? "" : r.get("keyword");
            return page(r, sortBy(where(all, e -> (r.num("status", 4) == 4 || e.get("Status").getAsInt() == r.num("status", 4))
                    && e.get("orderName").getAsString().contains(key)), e -> -e.get("id").getAsDouble()));
        });
        detail(o + "spuOrder/detail", "spuOrder", "orderId");
        change(o + "spuOrder/confirmReceipt", "spuOrder", "orderId",
                "{Status:3,StatusDesc:'已完成',statusDesc:'已完成',ShowDelete:1}");
        change(o + "spuOrder/modifyOrderRecvAddr", "spuOrder", "orderId", "{}");
        collection("afterSale", "afterSaleId", "id");
        create(o + "spuAfterSale/apply", "afterSale");
        edit(o + "spuAfterSale/modify", "afterSale", "afterSaleId");
        list(o + "spuAfterSale/list", "afterSale");
        detail(o + "spuAfterSale/detail", "afterSale", "afterSaleId");
        change(o + "spuAfterSale/cancel", "afterSale", "afterSaleId", "{status:-1,statusDesc:'已撤销'}");
        remove(o + "spuAfterSale/delete", "afterSale", "afterSaleId");

        collection("regimentOrder", "Id", "OrderId", "orderId", "id");
        // the standard posted (productStandardId) makes the order: its product, its price times the count, its stores
        user(o + "regiment-order/submit", (r, user) -> {
            JsonObject p = byKey(seeded(fs + "api/regimentProduct/list").getAsJsonArray(), "ProductStandardId", r.get("productStandardId"));
            int count = r.num("productCount", 0);
            if (p == null || count < 1) {
                return fail("400", p == null ? "商品不存在" : "请选择购买数量");
            }
            JsonObject a = add(r, user, "regimentOrder"), order = a.getAsJsonObject("data");
            double pay = Math.round(p.get("SellingPrice").getAsDouble() * count * 100) / 100.0;
            for (String k : new String[]{"ProductName", "orderName"}) {
                order.add(k, p.get("ProductName"));
            }
            order.add("ProductImage", p.get("ProductImage"));
            order.add("ProductStandard", p.get("StandardName"));
            order.add("ProductPrice", p.get("SellingPrice"));
            order.addProperty("PayMoney", pay);
            order.addProperty("payMoney", pay);
            JsonArray stores = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("Stores")) {
                JsonObject store = e.getAsJsonObject().deepCopy();
                store.add("StoreAddress", store.remove("Address"));
                stores.add(store);
            }
            order.add("Stores", stores);
            String[][] rows = {{"订单编号", a.get("resultValue").getAsString()}, {"套餐", p.get("StandardName").getAsString()},
                    {"数量", String.valueOf(count)}, {"手机号", String.valueOf(r.get("mobile"))}};
            for (String[] row : rows) {
                JsonObject kv = new JsonObject();
                kv.addProperty("Key", row[0]);
                kv.addProperty("Value", row[1]);
                order.getAsJsonArray("KeyValueList").add(kv);
            }
            return a;
        });
        collection("mallOrder", "orderId");
        // the user's orders on the shopping platforms (orderListType 3: the featured mall's), of the platform
        // (orderFrom 0 Taobao, 1 JD, 2 PDD) and state (orderStatus 0 unsettled, 1 settled) asked; -1 for all
        user(o + "welfare/orderList", (r, user) -> page(r, where(items(user, "mallOrder"),
                e -> e.get("ListType").getAsInt() == r.num("orderListType", 0)
                        && (r.num("orderFrom", -1) == -1 || e.get("OrderFrom").getAsInt() == r.num("orderFrom", -1))
                        && (r.num("orderStatus", -1) == -1 || e.get("orderStatus").getAsInt() == r.num("orderStatus", -1)))));
        detail(o + "regiment-order/detail", "regimentOrder", "id");
        // cancel and delete answer for every kind of order
        user(o + "order/cancel", (r, user) -> forOrder(user, r.get("orderId") != null ? r.get("orderId") : r.get("ordId"),
                "{Status:-1,StatusDesc:'已取消',statusDesc:'已取消',ShowCancel:0,showCancel:0,ShowPay:0,ShowDelete:1,"
                        + "OrderStatus:'已取消',ShowBtnCancel:0,ShowBtnRepay:0}", false));
        user(o + "order/deleteByUser", (r, user) -> forOrder(user, r.get("orderId"), null, true));

        collection("phoneOrder", "OrderId");
        placed(o + "mobileRecharge/orderSubmit", "phoneOrder", "OrderTime");
        ROUTES.put(o + "mobileRecharge/orderCalculate", r -> {
            // the pay money of the picked amount is its product's discount price, times the value of a
            // coupon of the user's (in tenths, 9.5: 95%) that the amount may use
            JsonObject page = SEED.getAsJsonObject("answers").getAsJsonObject(o + "mobileRecharge/pageMetadata");
            JsonObject c = page.getAsJsonObject("Calculation").deepCopy();
            JsonObject user = r.token == null ? null : TOKENS.get(r.token);
            JsonObject coupon = user == null ? null : find(user, "rechargeCoupon", r.get("couponId"));
            if (coupon != null && !usable(coupon, r)) {
                coupon = null;
            }
            for (JsonElement e : page.getAsJsonArray("Products")) {
                if (e.getAsJsonObject().get("price").getAsString().equals(r.get("rechargeMoney"))) {
                    double pay = e.getAsJsonObject().get("discountPrice").getAsDouble()
                            * (coupon == null ? 1 : coupon.get("CouponValue").getAsDouble() / 10);
                    if (coupon != null) {
                        c.add("CouponId", coupon.get("CouponId"));
                        c.add("CouponName", coupon.get("CouponName"));
                    }
                    c.addProperty("PayMoney", String.format(Locale.CHINA, "%.2f", pay));
                    c.addProperty("TotalDiscount", String.format(Locale.CHINA, "%.2f", r.num("rechargeMoney", 0) - pay));
                }
            }
            return ok("", c);
        });
        list(o + "mobileRecharge/orderList", "phoneOrder");
        // the user's coupons: couponStatus 0 lists the usable ones, 2 the used or expired ones, 1 every
        // unused one (the order screen marks those its price can't use); resultValue counts "usable,spent"
        user(o + "coupon/couponList", (r, user) -> {
            String now = now();
            JsonArray usable = new JsonArray(), spent = new JsonArray(), unused = new JsonArray();
            for (JsonElement e : items(user, "coupon")) {
                boolean used = e.getAsJsonObject().get("Used").getAsInt() == 1;
                (!used && e.getAsJsonObject().get("EndDate").getAsString().compareTo(now) > 0 ? usable : spent).add(e);
                if (!used) {
                    unused.add(e);
                }
            }
            int status = r.num("couponStatus", 0);
            JsonObject a = page(r, status == 0 ? usable : status == 2 ? spent : unused);
            a.addProperty("resultValue", usable.size() + "," + spent.size());
            return a;
        });
        // recharge coupons: the seeded ones of each user and the one claimed by friends' assist;
        // couponStatus 1 lists the expired ones
        collection("rechargeCoupon", "CouponId");
        user(o + "mobileRecharge/couponList", (r, user) -> page(r, where(items(user, "rechargeCoupon"),
                e -> e.get("Expired").getAsInt() == r.num("couponStatus", 0))));
        user(o + "mobileRecharge/couponSelection", (r, user) -> {
            JsonArray usable = new JsonArray(), unusable = new JsonArray();
            for (JsonElement e : items(user, "rechargeCoupon")) {
                if (e.getAsJsonObject().get("Expired").getAsInt() == 0) {
                    (usable(e.getAsJsonObject(), r) ? usable : unusable).add(e);
                }
            }
            JsonObject a = new JsonObject();
            a.add("AvailableList", usable);
            a.add("UnavailablList", unusable);
            return ok("", a);
        });
        // the user's assist page: the friends who helped (new users and old ones) and the stages they
        // reached (2 reached, 1 under way, 0 no help yet); the second stage's coupon is claimed once
        user(o + "mobileRecharge/powerActivity/sharedPageInfo", (r, user) -> {
            JsonObject page = SEED.getAsJsonObject("answers").getAsJsonObject(o + "mobileRecharge/powerActivity/sharedPageInfo").deepCopy();
            int all = items(user, "powerRecord").size(), fresh = where(items(user, "powerRecord"), e -> e.get("IsNewUser").getAsInt() == 1).size();
            page.addProperty("PowerHaveNew", fresh);
            page.addProperty("PowerHaveOld", all - fresh);
            for (JsonElement e : page.getAsJsonArray("Stages")) {
                JsonObject stage = e.getAsJsonObject();
                stage.addProperty("StageState", all >= stage.get("StageNeedAll").getAsInt()
                        && fresh >= stage.get("StageNeedNew").getAsInt() ? 2 : all > 0 ? 1 : 0);
            }
            page.addProperty("SharedId", "P" + user.get("userId").getAsString());
            page.addProperty("SharedUrl", page.get("SharedUrl").getAsString() + "P" + user.get("userId").getAsString());
            return ok("", page);
        });
        // the friends who helped the share asked
        user(o + "mobileRecharge/powerActivity/records", (r, user) -> {
            for (JsonObject owner : USERS.values()) {
                if (("P" + owner.get("userId").getAsString()).equals(r.get("sharedId"))) {
                    return page(r, items(owner, "powerRecord"));
                }
            }
            return fail("404", "助力活动不存在");
        });
        user(o + "mobileRecharge/powerActivity/recvCouponForInitiater", (r, user) -> {
            if (!("P" + user.get("userId").getAsString()).equals(r.get("sharedId"))) {
                return fail("404", "助力活动不存在");
            }
            for (JsonElement e : items(user, "rechargeCoupon")) {
                if (e.getAsJsonObject().has("SharedId")) {
                    return fail("400", "优惠券已领取");
                }
            }
            JsonObject coupon = SEED.getAsJsonObject("templates").getAsJsonObject("rechargeCoupon").deepCopy();
            coupon.addProperty("CouponId", String.valueOf(++lastId));
            coupon.addProperty("SharedId", r.get("sharedId"));
            JsonArray coupons = new JsonArray();
            coupons.add(coupon);
            coupons.addAll(items(user, "rechargeCoupon"));
            DATA.get(user.get("userId").getAsString()).put("rechargeCoupon", coupons);
            JsonObject a = new JsonObject();
            a.add("CouponText", coupon.get("CouponName"));
            a.add("ExpireOn", coupon.get("ExpireOn"));
            return ok("", a);
        });
        collection("photoOrder", "Id");
        ROUTES.put(fs + "identityPhoto/product/list", r -> page(r, where(SEED.getAsJsonObject("answers").getAsJsonArray(fs + "identityPhoto/product/list"),
                e -> e.get("Name").getAsString().contains(r.get("name") == null ? "" : r.get("name")))));
        ROUTES.put(fs + "identityPhoto/product/detail", r -> photoSize(r.get("id")) == null
                ? fail("404", "规格不存在") : ok("", photoSize(r.get("id"))));
        // the order holds the photo on each background of its size; makePhoto answers them again
        user(o + "identityPhoto/submitOrder", (r, user) -> {
            JsonObject size = photoSize(r.get("ProductId"));
            if (size == null || r.get("Image") == null) {
                return fail("400", size == null ? "规格不存在" : "请上传照片");
            }
            JsonObject a = add(r, user, "photoOrder");
            JsonObject order = a.getAsJsonObject("data");
            JsonArray bgs = new JsonArray();
            for (JsonElement c : size.getAsJsonArray("BackGroundColor")) {
                JsonObject bg = c.getAsJsonObject().deepCopy();
                bg.add("Color", bg.remove("Name"));
                bg.addProperty("FileName", bg.get("Color").getAsString() + "_" + a.get("resultValue").getAsString() + ".jpg");
                bg.add("ImageUrl", r.body.get("Image"));
                bg.add("PrintUrl", r.body.get("Image"));
                bg.add("Image", r.body.get("Image"));
                bgs.add(bg);
            }
            order.add("OrderList", bgs);
            order.add("ProductName", size.get("Name"));
            order.addProperty("Sepc", size.get("SizePrintWidth") + "x" + size.get("SizePrintHeight") + "mm");
            order.add("Price", size.get("Price"));
            order.add("TotalMoney", size.get("Price"));
            a.add("data", bgs);
            return a;
        });
        user(o + "identityPhoto/makePhoto", (r, user) -> {
            JsonObject order = find(user, "photoOrder", r.get("OrderId"));
            return order == null ? fail("404", "订单不存在") : ok("", order.get("OrderList"));
        });
        // the print (clothes 1, for a size that prints) and all backgrounds (backgroundColor 1) chosen
        // for the order, priced on the seed's priceInfo; one background keeps its file (fileName)
        user(o + "identityPhoto/savePhoto", (r, user) -> {
            JsonObject order = find(user, "photoOrder", r.get("orderId"));
            if (order == null) {
                return fail("404", "订单不存在");
            }
            JsonObject size = photoSize(order.get("ProductId").getAsString()), prices = SEED.getAsJsonObject("answers").getAsJsonObject(fs + "identityPhoto/priceInfo");
            boolean print = r.num("clothes", 0) == 1 && size.get("IsPrint").getAsInt() == 1, all = r.num("backgroundColor", 0) == 1;
            java.math.BigDecimal price = size.get("Price").getAsBigDecimal().add(print ? prices.get("PrintPrice").getAsBigDecimal() : java.math.BigDecimal.ZERO);
            int back = all ? prices.get("AddPriceBack").getAsInt() : 0;
            order.addProperty("IsPrint", print ? 1 : 0);
            order.addProperty("AllBackground", all ? 1 : 0);
            order.addProperty("FileName", all ? "" : r.get("fileName"));
            order.addProperty("Price", price.stripTrailingZeros().toPlainString());
            order.addProperty("AddPriceBack", back);
            order.addProperty("TotalMoney", price.add(java.math.BigDecimal.valueOf(back)).stripTrailingZeros().toPlainString());
            return ok("", new JsonPrimitive(""));
        });
        list(o + "identityPhoto/orderList", "photoOrder");
        detail(o + "identityPhoto/orderDetail", "photoOrder", "orderId");
        collection("privilegeOrder", "Id", "orderId");
        // the product picked, of a brand's list: the order keeps its brand, name and price
        user(o + "privilege/orderSubmit", Store::topUp);
        // a brand's orders (brandCode; none: every brand's)
        user(o + "privilege/orderList", (r, user) -> page(r, where(items(user, "privilegeOrder"), e -> r.get("brandCode") == null
                || r.get("brandCode").isEmpty() || r.get("brandCode").equals(e.get("BrandCode").getAsString()))));
        // a brand's products: the seed keeps them by brand code under either list, which both answer (none for another brand)
        String[] lists = {fs + "privilege/brand/productList", fs + "api/index/RechargeProductList"};
        for (String list : lists) {
            ROUTES.put(list, r -> {
                JsonElement products = null;
                for (String each : lists) {
                    products = products != null ? products : SEED.getAsJsonObject("answers").getAsJsonObject(each).get(String.valueOf(r.get("brandCode")));
                }
                return page(r, products == null ? new JsonArray() : products.getAsJsonArray());
            });
        }
        // a brand of the seed's "brands" (its page template, account title, description), else the common answer
        ROUTES.put(fs + "privilege/brand/detail", r -> {
            JsonObject brand = SEED.getAsJsonObject("answers").getAsJsonObject(fs + "privilege/brand/detail").deepCopy();
            JsonObject own = r.get("brandCode") == null ? null : SEED.getAsJsonObject("brands").getAsJsonObject(r.get("brandCode"));
            for (Map.Entry<String, JsonElement> e : own == null ? new JsonObject().entrySet() : own.entrySet()) {
                brand.add(e.getKey(), e.getValue());
            }
            return ok("", brand);
        });
        // the same brands for the general service tabs, under the names that page reads
        ROUTES.put(fs + "api/index/RechargeBlandDetail", r -> {
            JsonObject own = r.get("brandCode") == null ? null : SEED.getAsJsonObject("brands").getAsJsonObject(r.get("brandCode"));
            if (own == null) {
                return fail("404", "品牌不存在");
            }
            JsonObject brand = new JsonObject();
            brand.add("code", own.get("Code"));
            brand.add("description", own.get("Description"));
            brand.add("pageTemplate", own.get("PageTemplate"));
            brand.add("ticketTempleteImage", own.get("TicketTempleteImage"));
            return ok("", brand);
        });
        // an oil card top-up is listed with its brand's orders
        user(o + "oilCardRecharge/submitOrder", Store::topUp);
        // the stations of the district asked that sell the grade asked (oilNo), at its price and its
        // distance from the place asked, nearest first (sort 1: cheapest first)
        ROUTES.put(fs + "privilege/gas/stationList", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : seeded(fs + "privilege/gas/stationList").getAsJsonArray()) {
                JsonObject station = e.getAsJsonObject(), grade = grade(station, r.get("oilNo"), -1);
                String district = r.get("districtId");
                if (grade != null && (district == null || district.isEmpty() || district.equals(station.get("DistrictId").getAsString()))) {
                    JsonObject gas = station.deepCopy();
                    gas.remove("OilPriceList");
                    gas.add("OilName", grade.get("OilName"));
                    gas.add("Price", grade.get("PriceYfq"));
                    gas.addProperty("Discount", Math.round((grade.get("PriceOfficial").getAsDouble() - grade.get("PriceYfq").getAsDouble()) * 100) / 100.0);
                    gas.addProperty("Distance", km(Double.parseDouble(r.get("latitude")), Double.parseDouble(r.get("longitude")),
                            station.get("Gas_Address_Latitude").getAsDouble(), station.get("GasAddressLongitude").getAsDouble()));
                    gas.addProperty("Unti", "升");
                    found.add(gas);
                }
            }
            return page(r, sortBy(found, g -> g.get(r.num("sort", 0) == 1 ? "Price" : "Distance").getAsDouble()));
        });
        // a station's grades with their prices and guns
        ROUTES.put(fs + "privilege/gas/stationDetail", r -> {
            JsonObject station = byKey(seeded(fs + "privilege/gas/stationList").getAsJsonArray(), "GasId", r.get("gasId")), detail = new JsonObject();
            if (station == null) {
                return fail("404", "加油站不存在");
            }
            detail.add("GasName", station.get("GasName"));
            detail.add("Address", station.get("GasAddress"));
            detail.add("Image", station.get("GasLogoSmall"));
            detail.add("OilPriceList", station.get("OilPriceList"));
            return ok("", detail);
        });
        // the pay page of the station asked, for one of its guns (gunNo) or grades (itemName)
        ROUTES.put(o + "privilege/gas/submitOrderPage", r -> {
            JsonObject station = byKey(seeded(fs + "privilege/gas/stationList").getAsJsonArray(), "GasId", r.get("gasId")), grade = station == null ? null : grade(station, r.get("itemName"), r.num("gunNo", -1));
            if (grade == null) {
                return fail("404", station == null ? "加油站不存在" : "该油枪不可用");
            }
            return ok("https://m.example/gas/pay?gasId=" + station.get("GasId").getAsString() + "&oilNo="
                    + java.net.URLEncoder.encode(grade.get("OilName").getAsString(), StandardCharsets.UTF_8)
                    + (r.get("gunNo") == null ? "" : "&gunNo=" + r.get("gunNo")), new JsonPrimitive(""));
        });
        collection("card", "Id");
        create(o + "openCard/submitOrder", "card");
        // the card's price and the user's card and income figures (Cards: the user's cards not activated yet)
        user(o + "openCard/pageMetadata", (r, user) -> ok("", cards(user)));
        // the password of a card the store holds (the user's own first) activates it once: the user holds the card a year more,
        // bound to the district posted the first time
        user(o + "openCard/entityCard/use", (r, user) -> {
            JsonObject card = null;
            for (JsonObject owner : USERS.values()) {
                for (JsonElement e : owner == user || DATA.containsKey(owner.get("userId").getAsString()) ? items(owner, "fukaCard") : new JsonArray()) {
                    if (e.getAsJsonObject().get("CardPassword").getAsString().equals(r.get("cardPassword")) && (card == null || owner == user)) {
                        card = e.getAsJsonObject();
                    }
                }
            }
            if (card == null || card.get("Active").getAsInt() == 1) {
                return fail("400", card == null ? "激活码无效" : "该激活码已使用");
            }
            card.addProperty("Active", 1);
            card.add("ActiveUserId", user.get("userId"));
            Calendar expiry = Calendar.getInstance();
            String until = user.get("blackCardExpireDate").getAsString();
            if (until.compareTo(now()) > 0) {
                expiry.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(until, new java.text.ParsePosition(0)));
            }
            expiry.add(Calendar.YEAR, 1);
            user.addProperty("isBlackCard", 1);
            user.addProperty("blackCardExpireDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(expiry.getTime()));
            if (user.get("districtId").getAsString().isEmpty()) {
                JsonObject at = place(r).body;
                for (String key : new String[]{"districtId", "provinceId", "province", "cityId", "city", "district"}) {
                    if (at.has(key)) {
                        user.add(key, at.get(key));
                    }
                }
            }
            return ok("", new JsonPrimitive(""));
        });
        collection("cardTransfer", "Id");
        // the cards beginCardNo to endCardNo, from the stock to a merchant (or service provider) the user added
        user(fs + "api/card/transCard", (r, user) -> {
            JsonObject stock = one(user, "cardStock");
            int count = r.num("endCardNo", 0) - r.num("beginCardNo", 1) + 1, left = stock.get("StoreCount").getAsInt();
            if (find(user, "shop", r.get("targetUserId")) == null && find(user, "provider", r.get("targetUserId")) == null) {
                return fail("404", "商户不存在");
            }
            if (count < 1 || count > left) {
                return fail("400", "剩余卡数量不足");
            }
            stock.addProperty("StoreCount", left - count);
            JsonObject a = add(r, user, "cardTransfer");
            a.getAsJsonObject("data").addProperty("Count", count);
            a.getAsJsonObject("data").addProperty("AvailableCount", left - count);
            a.getAsJsonObject("data").add("WarningCount", stock.get("WarningCount"));
            return a;
        });
        list(fs + "api/card/fukaTransHistory", "cardTransfer");

        collection("writeOff", "id");
        user(fs + "writeOff/add", (r, user) -> add(postedGoods(r, user), user, "writeOff"));
        user(fs + "writeOff/edit", (r, user) -> find(user, "writeOff", r.get("id")) == null ? fail("404", "记录不存在")
                : ok("", put(postedGoods(r, user), find(user, "writeOff", r.get("id")))));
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
        // the product sold, as it was when sold, by snapshot id
        ROUTES.put(fs + "writeOff/snapshot/detail", r -> {
            JsonElement snapshot = SEED.getAsJsonObject("answers").getAsJsonObject(fs + "writeOff/snapshot/detail").get(String.valueOf(r.get("id")));
            return snapshot == null ? fail("404", "快照不存在") : ok("", snapshot);
        });
        // a local-life voucher by its code: the product sold and the uses left
        user(o + "regiment-order/writeOffDetail", (r, user) -> {
            JsonObject voucher = SEED.getAsJsonObject("vouchers").getAsJsonObject(String.valueOf(r.get("id")));
            if (voucher == null) {
                return fail("404", "券码不存在");
            }
            JsonObject product = snapshot(voucher), detail = new JsonObject();
            for (String k : new String[]{"productName", "productImage", "standardName"}) {
                detail.add(k, product.get(k));
            }
            detail.add("count", voucher.get("count"));
            return ok("", detail);
        });
        // count uses of a voucher written off: listed in the merchant's orders and paid into the merchant's ledger and wallet
        user(o + "regiment-order/submitWriteOff", (r, user) -> {
            JsonObject voucher = SEED.getAsJsonObject("vouchers").getAsJsonObject(String.valueOf(r.get("id")));
            int count = r.num("count", 1);
            if (voucher == null || count < 1 || count > voucher.get("count").getAsInt()) {
                return fail("400", voucher == null ? "券码不存在" : "该券码已无可核销次数");
            }
            voucher.addProperty("count", voucher.get("count").getAsInt() - count);
            JsonObject product = snapshot(voucher), order = new JsonObject(), bill = new JsonObject();
            double money = product.get("sellingPrice").getAsDouble() * count;
            order.addProperty("orderNo", String.valueOf(++lastId));
            order.add("productName", product.get("productName"));
            order.add("snapshotId", voucher.get("snapshotId"));
            order.addProperty("writeOffTime", now());
            order.addProperty("money", money);
            first(user, "writeOffRecord", order);
            bill.addProperty("source", "本地生活核销");
            bill.addProperty("datetime", now());
            bill.addProperty("money", money);
            bill.addProperty("payMoney", money);
            bill.addProperty("type", 7);
            bill.add("customer", voucher.get("buyer"));
            items(user, "bill").add(bill);
            one(user, "wallet").addProperty("balance", one(user, "wallet").get("balance").getAsDouble() + money);
            return ok(order.get("orderNo").getAsString(), new JsonPrimitive(""));
        });
        // the merchant's write-offs, newest first: keyword in the product or order number, written off from beginDate to endDate
        user(o + "regiment-order/writeOffRecord", (r, user) -> {
            String key = r.get("keyword") == null ? "" : r.get("keyword"), from = r.get("beginDate"), to = r.get("endDate");
            return page(r, where(items(user, "writeOffRecord"), e -> (e.get("productName").getAsString() + e.get("orderNo").getAsString())
                    .contains(key) && (from == null || from.isEmpty() || e.get("writeOffTime").getAsString().compareTo(from) >= 0)
                    && (to == null || to.isEmpty() || e.get("writeOffTime").getAsString().substring(0, 10).compareTo(to) <= 0)));
        });

        collection("shop", "userId");
        create(us + "yunniu-user/addShopFukaUser", "shop");
        create(u + "fuka/addShopFukaUser", "shop");
        // the merchants the user added (SearchKey: in the name, phone or remark) with their figures, and the cards left to issue
        user(us + "yunniu-user/shopList", (r, user) -> {
            JsonArray rows = new JsonArray();
            int orders = 0;
            double sales = 0;
            for (JsonElement e : items(user, "shop")) {
                JsonObject row = merchantRow(user, e.getAsJsonObject());
                orders += row.get("totalOrder").getAsInt();
                sales += row.get("totalSales").getAsDouble();
                rows.add(row);
            }
            JsonObject a = withStock(page(r, search(rows, r.get("SearchKey"))), user);
            a.addProperty("existingMerchant", items(user, "shop").size());
            a.addProperty("merchantTotalOrder", orders);
            a.addProperty("amountStrOfOrders", String.format(Locale.CHINA, "%.2f", sales));
            return a;
        });
        // the stores a product may name: the merchants the user added (searchKey in the name)
        user(us + "yunniu-user/writeOffShopList", (r, user) -> {
            JsonArray stores = new JsonArray();
            for (JsonElement e : items(user, "shop")) {
                JsonObject store = new JsonObject();
                store.add("storeId", e.getAsJsonObject().get("userId"));
                store.add("storeName", e.getAsJsonObject().get("userName"));
                if (String.valueOf(store.get("storeName")).contains(r.get("searchKey") == null ? "" : r.get("searchKey"))) {
                    stores.add(store);
                }
            }
            return page(r, stores);
        });
        collection("provider", "userId");
        create(us + "yunniu-user/addServiceProviderFukaUser", "provider");
        // searchKey: in the name, phone or remarks; with their figures, as the merchant list's, and the cards left to issue
        user(us + "yunniu-user/serviceProviderList", (r, user) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : items(user, "provider")) {
                rows.add(merchantRow(user, e.getAsJsonObject()));
            }
            return withStock(page(r, search(rows, r.get("searchKey"))), user);
        });
        collection("cashout", "id");
        // a withdrawal, requested now, waits for review
        user(us + "wallet/paymentCashout", (r, user) -> {
            JsonObject a = add(r, user, "cashout");
            a.getAsJsonObject("data").addProperty("createOn", now());
            return a;
        });
        // status -1: every withdrawal; another: those in that review state (0 pending, 1 approved, 2 refused)
        user(us + "wallet/paymentCashoutList", (r, user) -> page(r, where(items(user, "cashout"),
                e -> r.num("status", -1) == -1 || e.get("status").getAsInt() == r.num("status", -1))));
        user(us + "yunniu-user/myWallet", (r, user) -> ok("", one(user, "wallet")));
        collection("cashOutRecord", "Id");
        user(us + "yunniu-user/myWalletCashOut", Store::cashOut);
        list(us + "yunniu-user/myCashOutRecord", "cashOutRecord");
        // the wallet's ledger and the commission's (card income), each within beginTime and endTime
        user(us + "yunniu-user/myIncomeAndExpend", (r, user) -> bills(r, user, "bill"));
        user(us + "yunniu-user/commissionIncomeAndExpend", (r, user) -> bills(r, user, "commissionBill"));
        // the user's incomes of the month asked (type 0 last month, 1 this month), of a platform (orderFrom)
        // and a kind (incomeType; -1: any); total sums the ones listed, grandTotal all the user's
        user(o + "welfare/incomeList", (r, user) -> {
            JsonArray found = where(items(user, "income"), e -> e.get("type").getAsInt() == r.num("type", 0)
                    && (r.num("orderFrom", -1) < 0 || e.get("orderFrom").getAsInt() == r.num("orderFrom", -1))
                    && (r.num("incomeType", -1) < 0 || e.get("incomeType").getAsInt() == r.num("incomeType", -1)));
            JsonObject incomes = new JsonObject();
            incomes.addProperty("grandTotal", sum(items(user, "income"), "incomeMoney"));
            incomes.addProperty("total", sum(found, "incomeMoney"));
            incomes.add("details", page(r, found).get("data"));
            return ok("", incomes);
        });
        // the centres' figures of today (each centre reads its own)
        for (String path : new String[]{"shopCenter", "districtPartnerCenter", "cityPartnerCenter", "serviceProviderCenter"}) {
            user(us + "yunniu-user/" + path, (r, user) -> ok("", centre(user)));
        }
        // the statistics page's figures: the merchants and service providers added, the cards, the commission ledger's incomes
        user(us + "yunniu-user/fukaStats", (r, user) -> {
            JsonObject cards = cards(user), stats = new JsonObject();
            stats.addProperty("childMerchantCount", items(user, "shop").size());
            stats.addProperty("childServiceProviderCount", items(user, "provider").size());
            stats.add("fukaTotalCount", cards.get("FukaTotalCount"));
            stats.add("fukaStoreCount", cards.get("FukaStoreCount"));
            stats.add("fukaActiveCount", cards.get("FukaActiveCount"));
            stats.add("vipCount", cards.get("FukaActiveCount"));
            stats.add("totalCommissionIncome", cards.get("TotalIncome"));
            return ok("", stats);
        });
        // the incomes in the ledger of the time asked (timeType 1 today, 2 yesterday, 3 the last 7 days, 4 the last
        // 30 days, 6 beginTime to endTime, other: all) and of the kind asked (type 1: every kind), with their totals
        user(us + "yunniu-user/incomeList", (r, user) -> {
            int time = r.num("timeType", 5);
            int[] days = {0, 0, 1, 6, 29};
            String from = time == 6 ? String.valueOf(r.get("beginTime")) : time >= 1 && time <= 4 ? day(-days[time]) : "";
            String to = time == 6 ? String.valueOf(r.get("endTime")) : time == 2 ? day(-1) : "9999";
            JsonArray incomes = where(items(user, "bill"), e -> e.get("money").getAsDouble() > 0
                    && (r.num("type", 1) == 1 || e.has("type") && e.get("type").getAsInt() == r.num("type", 1))
                    && e.get("datetime").getAsString().compareTo(from) >= 0 && e.get("datetime").getAsString().substring(0, 10).compareTo(to) <= 0);
            double income = 0, paid = 0;
            java.util.Set<String> customers = new java.util.HashSet<>();
            for (JsonElement e : incomes) {
                income += e.getAsJsonObject().get("money").getAsDouble();
                paid += e.getAsJsonObject().has("payMoney") ? e.getAsJsonObject().get("payMoney").getAsDouble() : 0;
                customers.add(String.valueOf(e.getAsJsonObject().get("customer")));
            }
            JsonObject a = page(r, incomes);
            a.addProperty("totalIncome", income);
            a.addProperty("totalPayMoney", paid);
            a.addProperty("orderCount", incomes.size());
            a.addProperty("customers", customers.size());
            return a;
        });

        collection("message", "Id");
        list(us + "api/fukaUesr/messageList", "message");
        // readType 1: every message read; else the one of msgId
        user(us + "api/fukaUesr/readMessage", (r, user) -> {
            for (JsonElement e : items(user, "message")) {
                if ("1".equals(r.get("readType")) || matches(e.getAsJsonObject(), "message", r.get("msgId"))) {
                    e.getAsJsonObject().addProperty("ReadStatus", 1);
                }
            }
            return "1".equals(r.get("readType")) || find(user, "message", r.get("msgId")) != null
                    ? ok("", new JsonPrimitive("")) : fail("404", "记录不存在");
        });
        ROUTES.put(us + "api/fukaUesr/unReadMessageCount", r -> {
            // the home page reads the count as a number, signed in or not
            JsonObject user = r.token == null ? null : TOKENS.get(r.token);
            int n = 0;
            for (JsonElement e : user == null ? new JsonArray() : items(user, "message")) {
                n += e.getAsJsonObject().get("ReadStatus").getAsInt() == 1 ? 0 : 1;
            }
            return ok("", new JsonPrimitive(n));
        });
        // the short videos of the area asked (areaCode: a district's, or all of a city's), a page at a time
        // (current: the page, from 1); they play from this server
        ROUTES.put(us + "douyinVideo/find2CList", r -> {
            String area = r.get("areaCode") == null ? "" : r.get("areaCode").replaceFirst("(00)+$", "");
            JsonArray near = new JsonArray();
            for (JsonElement e : seeded(us + "douyinVideo/find2CList").getAsJsonObject().getAsJsonArray("records")) {
                if (e.getAsJsonObject().get("areaCode").getAsString().startsWith(area)) {
                    near.add(served(e.getAsJsonObject(), "videoId", "videoUrl"));
                }
            }
            JsonObject page = page(r, near);
            JsonObject videos = new JsonObject();
            videos.add("records", page.get("data"));
            videos.addProperty("current", r.num("pageIndex", 0) + 1);
            return ok("", videos);
        });
        // a goods detail: the seed keeps them by item id
        ROUTES.put(fs + "api/index/itemDetail", r -> {
            JsonElement item = SEED.getAsJsonObject("answers").getAsJsonObject(fs + "api/index/itemDetail").get(String.valueOf(r.get("itemId")));
            return item == null ? fail("404", "商品已下架") : ok("", item);
        });

        // goods found by keyword in their title, on the platform asked (itemFrom 0 Taobao, 1 JD, 2 PDD), only
        // those with a coupon for isCoupon 1, in the order picked
        ROUTES.put("recharge-service/api/welfare/superSearch", r -> {
            String key = r.get("keyword") == null ? "" : r.get("keyword"), from = String.valueOf(Math.min(Math.max(r.num("itemFrom", 0), 0), 2));
            return page(r, inOrder(where(goods(), e -> e.get("ItemTitle").getAsString().contains(key) && from.equals(e.get("ItemFrom").getAsString())
                    && (!"1".equals(r.get("isCoupon")) || "1".equals(e.get("hasCoupon").getAsString()))), r.num("sort", 0)));
        });
        // a home classify tab's goods (cid), in the order picked
        ROUTES.put(fs + "api/index/ItemList", r -> page(r, inOrder(where(seeded(fs + "api/index/ItemList").getAsJsonArray(),
                e -> r.get("cid") == null || r.get("cid").isEmpty() || r.get("cid").equals(e.get("cid").getAsString())), r.num("sort", 0))));
        // the picks and the local products, found by a keyword in their name, in the category and city asked, in
        // the order asked (1 nearest the latitude and longitude sent, 2 most sold, 3 cheapest; else as listed)
        for (String[] list : new String[][]{{fs + "spu/list", "productName", "sales", "minSellingPrice"},
                {fs + "api/regimentProduct/list", "ProductName", "Sales", "SellingPrice"}}) {
            ROUTES.put(list[0], r -> {
                String key = r.get("keyword") == null ? "" : r.get("keyword"), type = r.get("productTypeId"), city = r.get("cityId");
                JsonArray found = where(seeded(list[0]).getAsJsonArray(), item -> item.get(list[1]).getAsString().contains(key)
                        && (type == null || type.isEmpty() || type.equals(item.get("productTypeId").getAsString()))
                        && (city == null || city.isEmpty() || !item.has("Area") || item.get("Area").getAsString().contains(city)));
                double lat = number(r.get("latitude")), lng = number(r.get("longitude"));
                switch (r.num("order", 0)) {
                    case 1:
                        return page(r, Double.isNaN(lat + lng) || !list[0].contains("regiment") ? found : sortBy(found,
                                e -> Math.pow(e.get("Latitude").getAsDouble() - lat, 2) + Math.pow(e.get("Longitude").getAsDouble() - lng, 2)));
                    case 2:
                        return page(r, sortBy(found, e -> -e.get(list[2]).getAsDouble()));
                    case 3:
                        return page(r, sortBy(found, e -> e.get(list[3]).getAsDouble()));
                    default:
                        return page(r, found);
                }
            });
        }
        // a pick and a local product by their id
        ROUTES.put(fs + "spu/detail", r -> byKey(seeded(fs + "spu/list").getAsJsonArray(), "productId", r.get("productId")) == null
                ? fail("404", "商品不存在") : ok("", byKey(seeded(fs + "spu/list").getAsJsonArray(), "productId", r.get("productId"))));
        ROUTES.put(fs + "api/regimentProduct/detail", r -> byKey(seeded(fs + "api/regimentProduct/list").getAsJsonArray(), "ProductId", r.get("productId")) == null
                ? fail("404", "商品不存在") : ok("", byKey(seeded(fs + "api/regimentProduct/list").getAsJsonArray(), "ProductId", r.get("productId"))));
        // the talents' articles of a tab (talentCat 1-4; 0: all); the banner and the new talents are on every tab
        ROUTES.put("recharge-service/api/welfare/talents", r -> {
            JsonObject talents = seeded("recharge-service/api/welfare/talents").getAsJsonObject().deepCopy();
            talents.add("CatData", where(talents.getAsJsonArray("CatData"),
                    e -> r.num("talentCat", 0) == 0 || e.get("Cat").getAsInt() == r.num("talentCat", 0)));
            return ok("", talents);
        });
        // the takeout ticket link of the code asked
        ROUTES.put(fs + "api/index/getActivityUrl", r -> {
            JsonElement url = seeded(fs + "api/index/getActivityUrl").getAsJsonObject().get(String.valueOf(r.get("code")));
            return url == null ? fail("404", "活动不存在") : ok(url.getAsString(), new JsonPrimitive(""));
        });
        // the text of the area asked (areaCode) where the app is open there, else none
        ROUTES.put(us + "openArea/findByAreaCode", r -> {
            JsonElement text = seeded(us + "openArea/findByAreaCode").getAsJsonObject().get(String.valueOf(r.get("areaCode")));
            return ok("", text == null ? new JsonPrimitive("") : text);
        });
        // a goods (its id, or a link ending in it) turned into the user's share link; any other link as it is
        ROUTES.put(fs + "api/index/postHighComission", r -> {
            String para = r.get("para") == null ? "" : r.get("para"), id = para.replaceFirst("^.*?(\\d+)\\D*$", "$1");
            JsonObject detail = SEED.getAsJsonObject("answers").getAsJsonObject(fs + "api/index/itemDetail").getAsJsonObject(id);
            JsonObject a = SEED.getAsJsonObject("answers").getAsJsonObject(fs + "api/index/postHighComission").deepCopy();
            String link = "https://s.example/" + (detail == null ? Integer.toHexString(para.hashCode()) : id);
            a.addProperty("shortUrl", link);
            a.addProperty("schemaUrl", link);
            a.addProperty("itemFrom", r.get("itemFrom"));
            a.addProperty("itemId", detail == null ? "0" : id);
            a.addProperty("content", detail == null ? link : detail.get("itemTitle").getAsString() + "\n券后价 ¥"
                    + detail.get("strikePrice").getAsString() + "\n" + link);
            if (detail != null) {
                a.add("title", detail.get("itemTitle"));
                a.add("commission", detail.get("preCommission"));
                a.add("couponPrice", detail.get("CouponMoney"));
                a.add("finalPrice", detail.get("strikePrice"));
                a.add("ReservePrice", detail.get("itemPrice"));
                a.add("hasCoupon", detail.get("hasCoupon"));
                a.add("volume", detail.get("ItemSale"));
                a.add("volumeTip", detail.get("ItemSaleTip"));
                a.addProperty("realFrom", detail.get("realFrom").getAsInt());
            }
            return ok("", a);
        });
        // the home's privilege groups are the national catalogue's, beside the seed's top row
        ROUTES.put(fs + "api/index/ClassifiedEntries", r -> {
            JsonObject entries = seeded(fs + "api/index/ClassifiedEntries").getAsJsonObject().deepCopy();
            entries.add("EntryGroups", seeded(fs + "privilege/brand/nationalGroupEntries").deepCopy());
            return ok("", entries);
        });
        // privileges of the national catalogue whose name holds the key
        ROUTES.put(fs + "privilege/brand/searchBrand", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement g : SEED.getAsJsonObject("answers").getAsJsonArray(fs + "privilege/brand/nationalGroupEntries")) {
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("Items")) {
                    if (e.getAsJsonObject().get("Name").getAsString().contains(r.get("key") == null ? "" : r.get("key"))) {
                        found.add(e);
                    }
                }
            }
            return page(r, found);
        });
        ROUTES.put(fs + "ynsm/activity/detail", r -> {
            for (JsonElement e : SEED.getAsJsonObject("answers").getAsJsonArray(fs + "ynsm/activity/list")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.get("id"))) {
                    return ok("", e);
                }
            }
            return fail("404", "活动不存在");
        });
        // the goods videos of a category; they play from this server
        ROUTES.put("recharge-service/api/welfare/trillDatum", r -> {
            JsonArray videos = new JsonArray();
            for (JsonElement e : where(seeded("recharge-service/api/welfare/trillDatum").getAsJsonArray(), e -> e.get("Category").getAsString().equals(r.get("category")))) {
                videos.add(served(e.getAsJsonObject(), "DyVideoUrl"));
            }
            return page(r, videos);
        });

        for (String p : new String[]{"api/BlackCard/RechargeOrderPay", o + "order/pay", "api/ExpressSend/OrderPay",
                us + "redPackage/pay"}) {
            ROUTES.put(p, Store::pay);
        }
        // an upload answers its file's URL, which names the file from then on
        ROUTES.put("api/Image/UploadImage", r -> {
            String url = "https://img.example/upload/" + (++lastId) + ".png";
            FILES.add(url);
            return ok(url, new JsonPrimitive(""));
        });
        ROUTES.put("api/image/GetFileUrl", r -> FILES.contains(r.get("fileId")) ? ok(r.get("fileId"), new JsonPrimitive(""))
                : fail("404", "文件不存在"));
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
        String id = r.get("OrderId") != null ? r.get("OrderId") : r.get("orderId") != null ? r.get("orderId")
                : r.get("ordId") != null ? r.get("ordId") : r.get("id");
        JsonObject sign = new JsonObject();
        sign.addProperty("appid", "stand-in");
        sign.addProperty("mch_id", "stand-in");
        sign.addProperty("nonce_str", Long.toHexString(RANDOM.nextLong()));
        sign.addProperty("prepay_id", "unpaid-" + id);
        sign.addProperty("sign", "unpaid");
        sign.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return ok("unpaid-" + id, sign);
    }

    /**
     * The user's own red packet of this id, or a seeded one of others (the seeded object itself when
     * user is null, else a copy whose Status tells the user: got, the code for grabbed; gone, for all
     * grabbed); or null.
     */
    private static JsonObject packet(JsonObject user, String id, int got, int gone) {
        JsonObject own = user == null ? null : find(user, "redPackage", id);
        for (JsonElement e : SEED.getAsJsonObject("answers").getAsJsonArray("fuka-user-service/redPackage/list")) {
            JsonObject p = e.getAsJsonObject();
            if (own == null && p.get("Id").getAsString().equals(id)) {
                if (user == null) {
                    return p;
                }
                JsonObject copy = p.deepCopy();
                boolean grabbed = find(user, "redPackageReceived", id) != null;
                boolean empty = p.get("ReceivedCount").getAsInt() >= p.get("TotalCount").getAsInt();
                copy.addProperty("Status", grabbed ? got : empty ? gone : 0);
                return copy;
            }
        }
        return own;
    }

    /** A copy of the item whose keys (the seed's paths under media/) name the clip this server serves. */
    private static JsonObject served(JsonObject item, String... keys) {
        JsonObject copy = item.deepCopy();
        for (String k : keys) {
            copy.addProperty(k, System.getProperty(Backend.PROPERTY) + item.get(k).getAsString());
        }
        return copy;
    }

    /** The goods the home page lists. */
    private static JsonArray goods() {
        JsonArray all = new JsonArray();
        all.addAll(SEED.getAsJsonObject("answers").getAsJsonArray("fuka-service/api/index/ItemList"));
        all.addAll(SEED.getAsJsonObject("answers").getAsJsonArray("fuka-service/api/index/TopItems"));
        return all;
    }

    /** A recharge coupon the amount asked (rechargeMoney) may use: not expired, its least amount reached. */
    private static boolean usable(JsonObject coupon, Req r) {
        String money = r.get("rechargeMoney");
        return coupon.get("Expired").getAsInt() == 0 && money != null && !money.isEmpty()
                && Double.parseDouble(money) >= coupon.get("CouponLimit").getAsDouble();
    }

    /** The welfare of this id and its shop: a seeded shop's, or one a merchant published (in any state). */
    private static JsonObject[] discountOf(String id) {
        for (JsonElement e : SEED.getAsJsonArray("shops")) {
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("DiscountInfos")) {
                if (d.getAsJsonObject().get("DiscountId").getAsString().equals(id)) {
                    return new JsonObject[]{d.getAsJsonObject(), e.getAsJsonObject()};
                }
            }
        }
        for (JsonObject u : USERS.values()) {
            JsonObject d = DATA.containsKey(u.get("userId").getAsString()) ? find(u, "discount", id) : null;
            if (d != null) {
                return new JsonObject[]{d, one(u, "shopInfo")};
            }
        }
        return null;
    }

    /** What this user received of the welfare, or null. */
    private static JsonObject received(JsonObject user, String discountId) {
        for (JsonElement e : items(user, "discountReceived")) {
            if (e.getAsJsonObject().get("DiscountId").getAsString().equals(discountId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static java.util.List<JsonObject> receivers(String discountId) {
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject u : USERS.values()) {
            JsonObject got = DATA.containsKey(u.get("userId").getAsString()) ? received(u, discountId) : null;
            if (got != null) {
                all.add(got);
            }
        }
        return all;
    }

    /** The shops found nearby: the seeded ones and those merchants submitted and had approved (AuditStatus 1), with their approved welfare. */
    private static JsonArray shops() {
        JsonArray all = new JsonArray();
        all.addAll(SEED.getAsJsonArray("shops"));
        for (JsonObject u : USERS.values()) {
            JsonObject shop = DATA.containsKey(u.get("userId").getAsString()) ? one(u, "shopInfo").deepCopy() : null;
            if (shop != null && shop.has("ShopId") && shop.get("AuditStatus").getAsInt() == 1) {
                shop.add("ShopLogo", shop.get("Logo"));
                shop.add("DiscountInfos", where(items(u, "discount"), d -> d.get("AuditStatus").getAsInt() == 1));
                all.add(shop);
            }
        }
        return all;
    }

    /** A shop as this user sees it: followed or not. */
    private static JsonObject shopView(JsonObject user, JsonObject shop) {
        JsonObject s = shop.deepCopy();
        s.remove("DiscountInfos");
        String id = s.has("ShopId") ? s.get("ShopId").getAsString() : "";
        s.addProperty("IsCared", items(user, "follows").contains(new JsonPrimitive(id)) ? 1 : 0);
        return s;
    }

    /** The people (merchants, partners) whose name, phone or remarks hold the key; no key: all. */
    private static JsonArray search(JsonArray people, String key) {
        return where(people, e -> key == null || (e.get("userName") + " " + e.get("mobile") + " " + e.get("remarks")).contains(key));
    }

    /** The list answer with the user's cards left to issue. */
    private static JsonObject withStock(JsonObject answer, JsonObject user) {
        answer.add("availableCount", one(user, "cardStock").get("StoreCount"));
        answer.add("warningCount", one(user, "cardStock").get("WarningCount"));
        return answer;
    }

    /** The ID photo size of this id, from the seeded size list, or null. */
    private static JsonObject photoSize(String id) {
        return byKey(seeded("fuka-service/identityPhoto/product/list").getAsJsonArray(), "Id", id);
    }

    /** A withdrawal within the limits and the free balance: frozen, under review and billed. */
    private static JsonObject cashOut(Req r, JsonObject user) {
        JsonObject wallet = one(user, "wallet");
        double money = Double.parseDouble(r.get("money")), frozen = wallet.get("frozenBalance").getAsDouble();
        if (money < wallet.get("minCashOut").getAsDouble() || money > wallet.get("maxCashOut").getAsDouble()) {
            return fail("400", "提现金额超出限额");
        }
        if (money > wallet.get("balance").getAsDouble() - frozen) {
            return fail("400", "可提现余额不足");
        }
        wallet.addProperty("frozenBalance", frozen + money);
        String now = now();
        JsonObject bill = new JsonObject();
        bill.addProperty("source", "提现");
        bill.addProperty("datetime", now);
        bill.addProperty("money", -money);
        items(user, "bill").add(bill);
        JsonObject a = add(r, user, "cashOutRecord");
        a.getAsJsonObject("data").addProperty("Time", now);
        return a;
    }

    /** The user's bills of the ledger dated from beginTime to endTime (days that exist), with their totals. */
    private static JsonObject bills(Req r, JsonObject user, String ledger) {
        String from = String.valueOf(r.get("beginTime")), to = String.valueOf(r.get("endTime"));
        SimpleDateFormat days = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        days.setLenient(false);
        try {
            days.parse(from);
            days.parse(to);
        } catch (java.text.ParseException e) {
            return fail("400", "日期格式错误");
        }
        JsonArray within = new JsonArray();
        double in = 0, out = 0;
        for (JsonElement e : items(user, ledger)) {
            String day = e.getAsJsonObject().get("datetime").getAsString().substring(0, 10);
            if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                double money = e.getAsJsonObject().get("money").getAsDouble();
                within.add(e);
                in += Math.max(money, 0);
                out -= Math.min(money, 0);
            }
        }
        JsonObject a = page(r, within);
        a.addProperty("totalIncome", in);
        a.addProperty("totalExpend", out);
        return a;
    }

    /**
     * A user update; an object posted under a record's name (shopInfo: the review's flags) updates that record,
     * and a district posted (districtId) brings its province, city and district names.
     */
    private static JsonObject merge(Req r, JsonObject user) {
        for (String name : SEED.getAsJsonObject("templates").keySet()) {
            if (r.body.has(name) && r.body.get(name).isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : r.body.remove(name).getAsJsonObject().entrySet()) {
                    one(user, name).add(e.getKey(), e.getValue());
                }
            }
        }
        if (r.body.has("cardImage")) {
            // the card image, kept where the app reads it; the card's link is its image
            r.body.add("cardLink", r.body.get("cardImage"));
            r.body.add("cardImageUrl", r.body.remove("cardImage"));
        }
        put(place(r), user);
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
                return fail("60001", r.token == null || r.token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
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

    /** An order placed now: the screens let it be paid for 15 minutes from this time. */
    private static void placed(String path, String coll, String timeKey) {
        user(path, (r, user) -> {
            JsonObject a = add(r, user, coll);
            a.getAsJsonObject("data").addProperty(timeKey, now());
            return a;
        });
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
            // an ID photo order knows no cancelled state (unpaid or done): cancelling drops it
            if (item != null && (delete || coll.equals("photoOrder"))) {
                items(user, coll).remove(item);
            } else if (item != null) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(fields).getAsJsonObject().entrySet()) {
                    item.add(e.getKey(), e.getValue());
                }
                // a top-up order's lists show status 4 as cancelled
                if (coll.equals("privilegeOrder")) {
                    item.addProperty("Status", 4);
                    item.addProperty("StatusDescription", "已取消");
                }
            }
            if (item != null) {
                // an object: the ID photo cancel reads its data as a pay sign
                return ok("", new JsonObject());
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

    /** The items that pass the test. */
    private static JsonArray where(JsonArray items, java.util.function.Predicate<JsonObject> test) {
        JsonArray found = new JsonArray();
        for (JsonElement e : items) {
            if (test.test(e.getAsJsonObject())) {
                found.add(e);
            }
        }
        return found;
    }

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

    /** A top-up order of the product picked (productId), placed now: its brand, name and price from the brands' product lists. */
    private static JsonObject topUp(Req r, JsonObject user) {
        for (String list : new String[]{"fuka-service/privilege/brand/productList", "fuka-service/api/index/RechargeProductList"}) {
            for (Map.Entry<String, JsonElement> brand : SEED.getAsJsonObject("answers").getAsJsonObject(list).entrySet()) {
                for (JsonElement g : brand.getValue().getAsJsonArray()) {
                    for (JsonElement e : g.getAsJsonObject().getAsJsonArray("ProductList")) {
                        JsonObject product = e.getAsJsonObject();
                        if (product.get("Id").getAsString().equals(r.get("productId"))) {
                            JsonObject a = add(r, user, "privilegeOrder"), order = a.getAsJsonObject("data");
                            order.addProperty("BrandCode", brand.getKey());
                            order.addProperty("ProductName", g.getAsJsonObject().get("ProductName").getAsString() + " " + product.get("ProductName").getAsString());
                            order.addProperty("Money", product.get("Price").getAsBigDecimal().stripTrailingZeros().toPlainString());
                            order.addProperty("CreateOn", now());
                            return a;
                        }
                    }
                }
            }
        }
        return fail("404", "商品不存在");
    }

    /** The station's grade of this name, or the one its gun of this number pumps; or null. */
    private static JsonObject grade(JsonObject station, String oilName, int gunNo) {
        for (JsonElement e : station.getAsJsonArray("OilPriceList")) {
            boolean gun = false;
            for (JsonElement g : e.getAsJsonObject().getAsJsonArray("GunNos")) {
                gun |= g.getAsJsonObject().get("GunNo").getAsInt() == gunNo;
            }
            if (gun || e.getAsJsonObject().get("OilName").getAsString().equals(oilName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The distance in km between two places, to two decimals. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
    }

    /** The sum of the items' amounts under key, to two decimals. */
    private static String sum(JsonArray items, String key) {
        double total = 0;
        for (JsonElement e : items) {
            total += e.getAsJsonObject().get(key).getAsDouble();
        }
        return String.format(Locale.CHINA, "%.2f", total);
    }

    /** The answer seed.json keeps for this path. */
    private static JsonElement seeded(String path) {
        return SEED.getAsJsonObject("answers").get(path);
    }

    /** The first item whose key holds this value, or null. */
    private static JsonObject byKey(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The items from the lowest value of the key to the highest; equal ones as they were. */
    private static JsonArray sortBy(JsonArray items, java.util.function.ToDoubleFunction<JsonObject> key) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : items) {
            list.add(e.getAsJsonObject());
        }
        list.sort(java.util.Comparator.comparingDouble(key));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }

    /** Goods in the order a sort bar picks: 1 most sold, 2 cheapest after the coupon, 3 biggest coupon; else as listed. */
    private static JsonArray inOrder(JsonArray goods, int sort) {
        String[] keys = {"", "itemSale", "strikePrice", "couponMoney"};
        return sort < 1 || sort > 3 ? goods : sortBy(goods, e -> (sort == 2 ? 1 : -1) * e.get(keys[sort]).getAsDouble());
    }

    /** A number sent as text, or NaN. */
    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** The sku of this id and its pick, or null. */
    private static JsonObject[] sku(String id) {
        for (JsonElement p : seeded("fuka-service/spu/list").getAsJsonArray()) {
            JsonObject sku = byKey(p.getAsJsonObject().getAsJsonArray("allSku"), "id", id);
            if (sku != null) {
                return new JsonObject[]{sku, p.getAsJsonObject()};
            }
        }
        return null;
    }

    /** Adds to the posted address the province, city and district of its district (districtId), from the area list. */
    private static Req place(Req r) {
        for (JsonElement p : seeded("basedata-service/area/getAllArea").getAsJsonArray()) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("SubItem")) {
                JsonObject district = byKey(c.getAsJsonObject().getAsJsonArray("SubItem"), "cityId", r.get("districtId"));
                if (district != null) {
                    JsonObject province = p.getAsJsonObject(), city = c.getAsJsonObject();
                    r.body.add("provinceId", province.get("cityId"));
                    r.body.add("province", province.get("Name"));
                    r.body.add("cityId", city.get("cityId"));
                    r.body.add("city", city.get("Name"));
                    r.body.add("district", district.get("Name"));
                }
            }
        }
        return r;
    }

    /** Now, as the screens read times. */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The date this many days from today. */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** Puts the item first in the user's collection (newest first). */
    private static void first(JsonObject user, String coll, JsonObject item) {
        JsonArray sorted = new JsonArray();
        sorted.add(item);
        sorted.addAll(items(user, coll));
        DATA.get(user.get("userId").getAsString()).put(coll, sorted);
    }

    /** A welfare form with what the screens read filled in from the posted fields: total, images, periods, the shop's type. */
    private static JsonObject welfare(Req r, JsonObject user, JsonObject d) {
        String total = r.get("Total"), banners = r.get("BannerIds") == null ? "" : r.get("BannerIds");
        d.addProperty("TotalCount", total == null || total.isEmpty() ? -1 : Integer.parseInt(total));
        d.addProperty("Banners", banners);
        d.addProperty("Image", banners.split(";")[0]);
        d.addProperty("GraphicImages", r.get("GraphicImageIds") == null ? "" : r.get("GraphicImageIds"));
        d.addProperty("ReceivePeriod", r.get("TimeBeginReceive") + " 至 " + r.get("TimeEndReceive"));
        d.addProperty("ValidPeriod", r.get("TimeEndUse") == null ? "永久有效" : "至 " + r.get("TimeEndUse"));
        d.add("ShopType", one(user, "shopInfo").get("ShopType"));
        return d;
    }

    /**
     * The row buttons a welfare's state allows: edit until approved or ended, delete, statistics
     * unless refused, end early while approved and running, publish again once ended or refused.
     */
    private static JsonObject rights(JsonObject d) {
        int audit = d.get("AuditStatus").getAsInt();
        boolean ended = d.get("Status").getAsInt() != 0;
        d.addProperty("CanEdit", audit != 1 && !ended ? 1 : 0);
        d.addProperty("CanDelete", 1);
        d.addProperty("CanLookData", audit != -1 ? 1 : 0);
        d.addProperty("CanFinish", audit == 1 && !ended ? 1 : 0);
        d.addProperty("CanRePublish", audit == -1 || ended ? 1 : 0);
        return d;
    }

    /**
     * Adds to the posted goods what its list and form read: the images (productImage, detailImage: "a;b") as
     * {id, url}, the packages (productStandards) and the lowest price of them, the stores (storeIds: "a;b") as a
     * list and the first one's name, of the merchants the user added.
     */
    private static Req postedGoods(Req r, JsonObject user) {
        for (String key : new String[]{"productImage", "detailImage"}) {
            JsonArray images = new JsonArray();
            for (String url : r.get(key) == null || r.get(key).isEmpty() ? new String[0] : r.get(key).split(";")) {
                JsonObject image = new JsonObject();
                image.addProperty("id", url);
                image.addProperty("url", url);
                images.add(image);
            }
            r.body.add(key + "s", images);
        }
        JsonArray packages = r.body.has("productStandards") ? r.body.getAsJsonArray("productStandards") : new JsonArray(), stores = new JsonArray();
        double price = packages.size() == 0 ? 0 : Double.MAX_VALUE;
        for (JsonElement e : packages) {
            price = Math.min(price, e.getAsJsonObject().get("sellingPrice").getAsDouble());
        }
        r.body.add("standardResponses", packages);
        r.body.addProperty("sellingPrice", price);
        for (String id : r.get("storeIds") == null || r.get("storeIds").isEmpty() ? new String[0] : r.get("storeIds").split(";")) {
            stores.add(id);
        }
        JsonObject first = stores.size() == 0 ? null : find(user, "shop", stores.get(0).getAsString());
        r.body.add("storeIds", stores);
        r.body.add("storeName", first == null ? new JsonPrimitive("") : first.get("userName"));
        return r;
    }

    /** The product a voucher sold, from its snapshot. */
    private static JsonObject snapshot(JsonObject voucher) {
        return SEED.getAsJsonObject("answers").getAsJsonObject("fuka-service/writeOff/snapshot/detail")
                .getAsJsonObject(voucher.get("snapshotId").getAsString());
    }

    /**
     * The card page's figures for the user: the card's price; the commission ledger's incomes (in all, this and
     * last month, from red packets); the merchants added; the stock, the cards issued from it to
     * merchants (shop) and service providers (area); the user's made cards, Cards those not activated.
     */
    private static JsonObject cards(JsonObject user) {
        JsonObject c = SEED.getAsJsonObject("answers").getAsJsonObject("fuka-order-service/openCard/pageMetadata").deepCopy();
        String month = now().substring(0, 7), last = day(-Integer.parseInt(now().substring(8, 10))).substring(0, 7);
        double[] income = new double[5];
        for (JsonElement e : items(user, "commissionBill")) {
            JsonObject bill = e.getAsJsonObject();
            double money = Math.max(bill.get("money").getAsDouble(), 0);
            boolean packet = bill.get("source").getAsString().contains("红包");
            String when = bill.get("datetime").getAsString();
            income[0] += money;
            income[1] += when.startsWith(month) ? money : 0;
            income[2] += when.startsWith(last) ? money : 0;
            income[3] += packet ? money : 0;
            income[4] += packet && when.startsWith(month) ? money : 0;
        }
        int toShop = 0, toArea = 0;
        for (JsonElement e : items(user, "cardTransfer")) {
            boolean shop = find(user, "shop", e.getAsJsonObject().get("targetUserId").getAsString()) != null;
            toShop += shop ? e.getAsJsonObject().get("Count").getAsInt() : 0;
            toArea += shop ? 0 : e.getAsJsonObject().get("Count").getAsInt();
        }
        JsonObject stock = one(user, "cardStock");
        JsonArray unused = where(items(user, "fukaCard"), e -> e.get("Active").getAsInt() == 0);
        int store = stock.get("StoreCount").getAsInt(), renew = stock.get("RenewTotalCount").getAsInt();
        c.addProperty("TotalIncome", income[0]);
        c.addProperty("ToMonthIncome", income[1]);
        c.addProperty("NxMonthIncome", income[2]);
        c.addProperty("RedPackageTotalIncome", income[3]);
        c.addProperty("RedPackageMonthIncome", income[4]);
        c.addProperty("ChildMerchantCount", items(user, "shop").size());
        c.addProperty("ChildDistrictCount", items(user, "provider").size());
        c.addProperty("FukaTotalCount", store + toShop + toArea + renew);
        c.addProperty("FukaStoreCount", store + stock.get("RenewStoreCount").getAsInt());
        c.addProperty("FukaActiveCount", items(user, "fukaCard").size() - unused.size());
        c.addProperty("FukaRenewTotalCount", renew);
        c.add("FukaRenewStoreCount", stock.get("RenewStoreCount"));
        c.addProperty("FukaToShopCount", toShop);
        c.addProperty("FukaToAreaCount", toArea);
        c.add("FukaUnMakedCount", stock.get("UnMakedCount"));
        c.addProperty("TotalNum", items(user, "fukaCard").size());
        c.addProperty("UnActiveNum", unused.size());
        c.add("Cards", unused);
        return c;
    }

    /** The user's write-offs on the day ("": all): local vouchers, and the welfare used at the user's shop; {count, money}. */
    private static double[] writtenOff(JsonObject user, String day) {
        double[] done = new double[2];
        for (JsonElement e : items(user, "writeOffRecord")) {
            if (e.getAsJsonObject().get("writeOffTime").getAsString().startsWith(day)) {
                done[0]++;
                done[1] += e.getAsJsonObject().get("money").getAsDouble();
            }
        }
        for (JsonElement d : items(user, "discount")) {
            for (JsonObject got : receivers(d.getAsJsonObject().get("DiscountId").getAsString())) {
                done[0] += got.has("ValidOn") && got.get("ValidOn").getAsString().startsWith(day) ? 1 : 0;
            }
        }
        return done;
    }

    /** The user with the phone of this merchant (or service provider) that someone added, or null. */
    private static JsonObject signedUp(JsonObject added) {
        JsonElement mobile = added.get("mobile");
        return mobile != null && mobile.isJsonPrimitive() ? USERS.get(mobile.getAsString()) : null;
    }

    /** The user who added this one to their collection (shop: as merchant, provider: as service provider), or null. */
    private static JsonObject addedBy(JsonObject user, String coll) {
        for (JsonObject u : USERS.values()) {
            if (DATA.containsKey(u.get("userId").getAsString()) && where(items(u, coll), e -> user.get("mobile").equals(e.get("mobile"))).size() > 0) {
                return u;
            }
        }
        return null;
    }

    /**
     * The figures of the commission centres today: the merchants the user added and their write-offs,
     * the commission ledger's incomes; the user's own write-offs and goods on sale; who added the user.
     */
    private static JsonObject centre(JsonObject user) {
        String today = now().substring(0, 10);
        int orders = 0;
        double commission = 0;
        for (JsonElement e : items(user, "shop")) {
            JsonObject merchant = signedUp(e.getAsJsonObject());
            orders += merchant == null ? 0 : (int) writtenOff(merchant, today)[0];
        }
        for (JsonElement e : items(user, "commissionBill")) {
            double money = e.getAsJsonObject().get("money").getAsDouble();
            commission += money > 0 && e.getAsJsonObject().get("datetime").getAsString().startsWith(today) ? money : 0;
        }
        double[] own = writtenOff(user, today);
        JsonObject provider = addedBy(user, "shop"), partner = addedBy(user, "provider"), c = new JsonObject();
        c.addProperty("todayCommission", String.format(Locale.CHINA, "%.2f", commission));
        c.addProperty("todayOrder", String.valueOf(orders));
        c.addProperty("existingMerchant", String.valueOf(items(user, "shop").size()));
        c.addProperty("writeOffOrdersToday", String.valueOf((int) own[0]));
        c.addProperty("amountWrittenOffToday", String.format(Locale.CHINA, "%.2f", own[1]));
        c.addProperty("productsOnSale", String.valueOf(where(items(user, "writeOff"), e -> e.get("productStatus").getAsInt() == 1).size()));
        c.add("serviceProviderName", provider == null ? new JsonPrimitive("") : provider.get("nickName"));
        c.add("partnerName", partner == null ? new JsonPrimitive("") : partner.get("nickName"));
        c.add("districtName", partner == null ? new JsonPrimitive("") : partner.get("district"));
        return c;
    }

    /**
     * A merchant (or service provider) the owner added, with its figures (in the names of both merchant lists): its goods and
     * write-offs, when its phone is a user's, and the owner's cards issued to it.
     */
    private static JsonObject merchantRow(JsonObject owner, JsonObject shop) {
        JsonObject row = shop.deepCopy(), merchant = signedUp(shop);
        double[] done = merchant == null ? new double[2] : writtenOff(merchant, "");
        int issued = 0;
        for (JsonElement e : items(owner, "cardTransfer")) {
            issued += shop.get("userId").equals(e.getAsJsonObject().get("targetUserId")) ? e.getAsJsonObject().get("Count").getAsInt() : 0;
        }
        row.addProperty("products", String.valueOf(merchant == null ? 0 : items(merchant, "writeOff").size()));
        row.addProperty("totalOrder", String.valueOf((int) done[0]));
        row.addProperty("totalSales", String.format(Locale.CHINA, "%.2f", done[1]));
        row.addProperty("fukaTotalCount", String.valueOf(issued));
        row.addProperty("fukaActiveCount", "0");
        row.addProperty("fukaUnActiveCount", String.valueOf(issued));
        return row;
    }
}
