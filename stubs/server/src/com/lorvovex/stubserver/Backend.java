// Stand-in for the app's backend, which cannot be had: used by the tests (started in-process) and by
// the start command. This file holds the logic of every ApiService path over an in-memory store
// seeded from stubs/server/data.json; StubServer.java holds the HTTP side.
package com.lorvovex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Backend {
    /** A failed call: answered as {"code":code,"msg":message,"data":null}. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    record Part(String name, String filename, String contentType, byte[] data) {}
    record Stored(String contentType, byte[] data) {}
    record Answer(int status, String json) {}
    private record Sms(String code, long expires) {}

    /** One API request: JSON body (or multipart parts), query parameters, token, and the base URL the client used. */
    static final class Req {
        final String method, path, token, base;
        final Map<String, String> query;
        JsonObject body = new JsonObject();
        List<Part> parts = List.of();
        Map<String, Object> user;

        Req(String method, String path, Map<String, String> query, String token, String base) {
            this.method = method; this.path = path; this.query = query; this.token = token; this.base = base;
        }
        String s(String k) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.getOrDefault(k, "");
        }
        int i(String k, int def) {
            try { String v = s(k).trim(); return v.isEmpty() ? def : (int) Double.parseDouble(v); }
            catch (NumberFormatException e) { return def; }
        }
        Double d(String k) {
            try { String v = s(k).trim(); return v.isEmpty() ? null : Double.valueOf(v); }
            catch (NumberFormatException e) { return null; }
        }
        boolean b(String k) { return s(k).equals("true") || s(k).equals("1"); }
    }

    private interface Route { Object run(Req r); }

    /** The zone of the JVM this runs in: under the tests, the device's. */
    private static ZoneId zone() { return ZoneId.systemDefault(); }
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final Pattern LOCAL = Pattern.compile("/(img|files|apk|page)/");
    private static final long MINUTE = 60_000L, DAY_MS = 86_400_000L;
    static final long PAY_TIMEOUT = 15 * MINUTE, CLOSE_DELAY = 7 * DAY_MS, SMS_TTL = 5 * MINUTE;

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Path dataFile;
    private final SecureRandom random = new SecureRandom();
    private long clockOffset;

    // Seeded catalogue (re-read on reset); goods objects are mutated for page views and stock.
    private JsonObject seed;
    private final Map<String, JsonObject> studios = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    // Per-run stores.
    private final Map<String, Map<String, Object>> usersByPhone = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> tokens = new HashMap<>();
    /** The app sends its status tab labels (res/values/arrays.xml) as orderStatus. */
    private static final Map<String, String> STATUS_LABELS = Map.of("全部", "", "待支付", "WAIT_PAY", "已支付", "SUCCESS",
            "已关闭", "CANCEL", "正常", "NORMAL", "已暂停", "PAUSED", "已解约", "SURRENDER", "已完结", "END");
    private static final Set<String> BROWSING = Set.of("platform/c/app/advertisement/queryAdvertisementList",
            "goods/c/app/goods/homepage/goodsList", "goods/c/partner/goods/receiveGoodsShopDetail", "goods/c/app/goods/good/shop");
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>(), contracts = new ArrayList<>(),
            cards = new ArrayList<>(), complaints = new ArrayList<>();
    private final Map<String, Stored> files = new HashMap<>();
    private final Map<String, Integer> searches = new HashMap<>();
    private int seq;

    Backend(Path dataFile) {
        this.dataFile = dataFile;
        on("GET", "merchant/open/getAPP", r -> seed.get("ad"));
        on("GET", "platform/c/app/advertisement/queryAdvertisementList", r -> seed.get("banners"));
        on("GET", "merchant/dict/city", r -> cities());
        on("POST", "merchant/file/upload", r -> upload(r).get(0).get("cdnUrl"));
        on("POST", "merchant/file/uploads", this::upload);
        on("POST", "auth/smsCode", this::smsCode);
        on("POST", "auth/appLogin", this::login);
        on("POST", "goods/open/studioGoodsDetail", this::studioArea);
        on("POST", "goods/c/app/goods/homepage/goodsList", this::goodsList);
        on("GET", "goods/c/partner/goods/receiveGoodsShopDetail", this::goodsDetail);
        on("POST", "goods/open/receiveGoodsStudioDetail", this::studioDetail);
        on("GET", "goods/open/getEsearch", r -> m("hotWord", hotWords(), "seekWord", seed.get("seekWords")));
        on("POST", "order/c/order/page", r -> page(r, mine(orders, r).stream()
                .filter(o -> status(r).isEmpty() || status(r).equals(o.get("orderStatus")))
                .filter(o -> r.s("orderType").isEmpty() || r.s("orderType").equals(o.get("orderType"))).toList()));
        on("GET", "order/c/orderAppPay", this::payParams);
        on("POST", "coupon/c/app/coupon/clubCardStudioNum", r -> mine(cards, r).stream().filter(c -> usable(c) == r.b("enable")).count());
        on("GET", "user/c/info", r -> r.user);
        on("PUT", "user/c/complain/polymerize/complain", this::complain);
        on("POST", "user/c/complain/polymerize/page", r -> page(r, mine(complaints, r)));
        on("GET", "user/c/complain/polymerize/detail", r -> find(mine(complaints, r), "complainRecordId", r.s("id"), "投诉记录不存在"));
        on("POST", "coupon/c/app/coupon/clubCardStudioPage", r -> page(r, mine(cards, r).stream().filter(c -> usable(c) == r.b("enable")).toList()));
        on("POST", "order/c/createOrder", this::createOrder);
        on("POST", "order/c/StudioStagePay", this::createStageOrder);
        on("GET", "coupon/c/app/coupon/getVerifyCode", this::verifyCode);
        on("GET", "order/c/receiveOrderDetail", r -> find(mine(orders, r), "orderId", r.s("orderId"), "订单不存在"));
        on("GET", "order/c/contract/detail", r -> find(mine(contracts, r), "orderId", r.s("orderId"), "合约不存在"));
        on("POST", "order/c/contract/studioPage", r -> page(r, mine(contracts, r).stream()
                .filter(c -> status(r).isEmpty() || status(r).equals(c.get("orderStatus"))).toList()));
        on("POST", "user/c/info/updateAvatar", this::updateAvatar);
        on("GET", "user/open/info/customer", r -> seed.get("service"));
        on("POST", "goods/c/app/goods/good/shop", this::goodShop);
        on("GET", "merchant/open/getAPPVersion", this::version);
        on("POST", "user/c/info/cancel", this::closeAccount);
        on("POST", "user/c/info/cancellation", this::closeCancel);
        on("POST", "user/c/info/cancelTime", r -> r.user.get("_closeAt") == null ? null : fmt((Long) r.user.get("_closeAt")));
        on("GET", "order/c/logout", r -> !hasUnfinished(r.user));
        on("POST", "pay/notify", r -> { markPaid(!r.s("out_trade_no").isEmpty() ? r.s("out_trade_no") : r.s("orderId")); return "success"; });
        reset();
    }

    private void on(String method, String path, Route route) { routes.put(method + " " + path, route); }

    // ---------------------------------------------------------------- dispatch and envelope

    synchronized Answer call(Req r) {
        Route route = routes.get(r.method + " " + r.path);
        if (route == null) {
            boolean otherMethod = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + r.path));
            return answer(r, otherMethod ? 405 : 404, otherMethod ? 405 : 404, otherMethod ? "请求方法不支持" : "接口不存在", null);
        }
        try {
            expireStale();
            if (r.path.contains("/c/")) {
                r.user = r.token == null ? null : tokens.get(r.token);
                // browsing (banners, goods, studios) works logged out too
                if (r.user == null && !BROWSING.contains(r.path)) throw new Fail(401, "请先登录");
            }
            return answer(r, 200, 0, "success", route.run(r));
        } catch (Fail f) {
            return answer(r, 200, f.code, f.getMessage(), null);
        }
    }

    static String status(Req r) {
        return STATUS_LABELS.getOrDefault(r.s("orderStatus"), r.s("orderStatus"));
    }

    Answer answer(Req r, int status, int code, String msg, Object data) {
        JsonElement tree = absolute(gson.toJsonTree(m("code", code, "msg", msg, "data", data)), r.base);
        return new Answer(status, gson.toJson(tree));
    }

    /** Drops internal keys (leading "_") and turns the server's own paths into absolute URLs of this server. */
    private JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> { if (!en.getKey().startsWith("_")) o.add(en.getKey(), absolute(en.getValue(), base)); });
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x, base)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (LOCAL.matcher(s).lookingAt()) s = base + s.substring(1);
            return new JsonPrimitive(s.replace("src=\"/", "src=\"" + base));
        }
        return e;
    }

    /** The opposite of absolute(): a URL of this server is stored as its path. */
    private static String relative(String url, String base) {
        return url.startsWith(base) && LOCAL.matcher(url.substring(base.length() - 1)).lookingAt() ? url.substring(base.length() - 1) : url;
    }

    // ---------------------------------------------------------------- state

    synchronized void reset() {
        try {
            seed = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read stub data " + dataFile.toAbsolutePath() + ": " + e, e);
        }
        studios.clear(); goods.clear(); usersByPhone.clear(); tokens.clear(); sms.clear(); lastSms.clear();
        orders.clear(); contracts.clear(); cards.clear(); complaints.clear(); files.clear(); searches.clear();
        seq = 1000; clockOffset = 0;
        seed.getAsJsonArray("studios").forEach(s -> studios.put(str(s.getAsJsonObject(), "id"), s.getAsJsonObject()));
        seed.getAsJsonArray("goods").forEach(g -> goods.put(in(g.getAsJsonObject(), "id"), g.getAsJsonObject()));
    }

    synchronized String lastSmsCode(String phone) { return lastSms.get(phone); }
    synchronized void advanceTime(long millis) { clockOffset += millis; }
    synchronized Stored file(String key) { return files.get(key); }
    synchronized String page(String name) {
        JsonObject pages = seed.getAsJsonObject("pages");
        return pages != null && pages.has(name) ? pages.get(name).getAsString() : null;
    }
    synchronized String imageColor(String name) {
        JsonObject c = seed.getAsJsonObject("imageColors");
        return c != null && c.has(name) ? c.get(name).getAsString() : null;
    }

    private long now() { return System.currentTimeMillis() + clockOffset; }
    private String fmt(long ms) { return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), zone()).format(TIME); }
    private String day(long ms) { return LocalDate.ofInstant(Instant.ofEpochMilli(ms), zone()).format(DAY); }
    private String digits(int n) { StringBuilder b = new StringBuilder(); for (int i = 0; i < n; i++) b.append(random.nextInt(10)); return b.toString(); }

    /** Unpaid orders close after 15 minutes (stock goes back); accounts are removed 7 days after closing was asked. */
    private void expireStale() {
        long now = now();
        for (Map<String, Object> o : orders) {
            if ("WAIT_PAY".equals(o.get("orderStatus")) && now - (Long) o.get("_at") > PAY_TIMEOUT) {
                o.put("orderStatus", "CANCEL");
                restock(goods.get((Integer) o.get("goodsId")), 1);
            }
        }
        List<Map<String, Object>> gone = usersByPhone.values().stream()
                .filter(u -> u.get("_closeAt") != null && now - (Long) u.get("_closeAt") > CLOSE_DELAY).toList();
        for (Map<String, Object> u : gone) {
            usersByPhone.remove(u.get("tel"));
            tokens.values().removeIf(x -> x == u);
            for (List<Map<String, Object>> l : List.of(orders, contracts, cards, complaints)) l.removeIf(x -> x.get("_user").equals(u.get("userId")));
        }
    }

    // ---------------------------------------------------------------- auth and account

    private Object smsCode(Req r) {
        String phone = r.s("phone").trim();
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        String code = digits(6);
        sms.put(phone, new Sms(code, now() + SMS_TTL));
        lastSms.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return null;
    }

    private void checkSms(String phone, String code) {
        Sms s = sms.get(phone);
        if (code.isEmpty()) throw new Fail(400, "请输入验证码");
        if (s == null) throw new Fail(400, "请先获取验证码");
        if (now() > s.expires()) { sms.remove(phone); throw new Fail(400, "验证码已过期，请重新获取"); }
        if (!s.code().equals(code)) throw new Fail(400, "验证码错误");
        sms.remove(phone);
    }

    private Object login(Req r) {
        String phone = r.s("phone").trim();
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        checkSms(phone, r.s("code").trim());
        Map<String, Object> u = usersByPhone.computeIfAbsent(phone, this::newUser);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return m("token", token, "userId", u.get("userId"), "tel", phone, "nickName", u.get("nickName"), "avatar", u.get("avatar"));
    }

    private Map<String, Object> newUser(String phone) {
        int id = ++seq;
        Map<String, Object> u = m("userId", id, "accountId", id, "alipayUserId", "", "avatar", "/img/avatar_default.png",
                "createTime", fmt(now()), "merchantId", 1, "nickName", null, "sex", "UNKNOWN", "shopId", 0, "tel", phone, "userName", null);
        // Every new account gets the data file's rights cards, as a welcome gift.
        for (JsonElement e : seed.getAsJsonArray("rights")) {
            JsonObject c = e.getAsJsonObject();
            cards.add(card(id, goods(in(c, "goodsId")), str(c, "verifyCode"), in(c, "remainTimes"), str(c, "openDate"),
                    str(c, "overdueDate"), str(c, "instructions"), true, null));
        }
        return u;
    }

    private Object updateAvatar(Req r) {
        String url = relative(r.s("avatar").trim(), r.base);
        if (url.isEmpty()) throw new Fail(400, "头像地址不能为空");
        r.user.put("avatar", url);
        return url;
    }

    private boolean hasUnfinished(Map<String, Object> u) {
        return orders.stream().anyMatch(o -> o.get("_user").equals(u.get("userId")) && "WAIT_PAY".equals(o.get("orderStatus")))
                || contracts.stream().anyMatch(c -> c.get("_user").equals(u.get("userId")) && List.of("NORMAL", "PAUSED").contains(c.get("orderStatus")));
    }

    private Object closeAccount(Req r) {
        String phone = r.s("phone").trim();
        if (!phone.equals(r.user.get("tel"))) throw new Fail(400, "手机号与当前账号不一致");
        checkSms(phone, r.s("code").trim());
        if (hasUnfinished(r.user)) throw new Fail(409, "您还有未完成的订单，请完结订单后再注销。");
        if (r.user.get("_closeAt") == null) r.user.put("_closeAt", now());
        return fmt((Long) r.user.get("_closeAt"));
    }

    private Object closeCancel(Req r) {
        if (r.user.remove("_closeAt") == null) throw new Fail(409, "当前账号没有注销申请");
        return null;
    }

    // ---------------------------------------------------------------- catalogue

    private Object cities() {
        List<Object> out = new ArrayList<>();
        for (JsonElement p : seed.getAsJsonArray("provinces")) {
            JsonObject po = p.getAsJsonObject();
            List<Object> child = new ArrayList<>();
            po.getAsJsonArray("cities").forEach(c -> child.add(m("child", null, "code", str(c.getAsJsonObject(), "code"),
                    "name", str(c.getAsJsonObject(), "name"), "level", 2, "checked", false)));
            out.add(m("child", child, "code", str(po, "code"), "name", str(po, "name"), "level", 1, "checked", false));
        }
        return out;
    }

    private JsonObject goods(int id) {
        JsonObject g = goods.get(id);
        if (g == null) throw new Fail(404, "商品不存在");
        return g;
    }

    private JsonObject studio(String id) {
        JsonObject s = studios.get(id.trim());
        if (s == null) throw new Fail(404, "工作室不存在");
        return s;
    }

    private JsonObject studioOf(JsonObject g) { return studios.get(str(g, "studioId")); }
    private List<JsonObject> goodsOf(JsonObject st) { return goods.values().stream().filter(g -> str(g, "studioId").equals(str(st, "id"))).toList(); }
    private boolean inRegion(JsonObject st, String prov, String city) {
        return (prov.isEmpty() || prov.equals(str(st, "provinceCode"))) && (city.isEmpty() || city.equals(str(st, "cityCode")));
    }
    private String category(JsonObject g) {
        for (JsonElement c : seed.getAsJsonArray("categories")) if (in(c.getAsJsonObject(), "id") == in(g, "categoryId")) return str(c.getAsJsonObject(), "name");
        return "";
    }

    /** Great-circle distance in km from the given point, or null when no point was sent. */
    private static Double km(JsonObject st, Double lat, Double lon) {
        if (lat == null || lon == null) return null;
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(Double.parseDouble(str(st, "latitude")));
        double dLa = la2 - la1, dLo = Math.toRadians(Double.parseDouble(str(st, "longitude")) - lon);
        double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return Math.round(2 * 6371.0 * Math.asin(Math.sqrt(h)) * 10) / 10.0;
    }
    private static String kmText(Double km) { return km == null ? "" : String.format(Locale.ROOT, "%.1f", km); }
    private static Comparator<Double> nearFirst() { return Comparator.nullsLast(Comparator.naturalOrder()); }

    private Object goodsList(Req r) {
        String prov = r.s("provinceCode"), city = r.s("cityCode"), classify = r.s("classify"), filter = r.s("filterStatus"),
                price = r.s("priceSorting"), kw = r.s("searchName").trim().toLowerCase(Locale.ROOT);
        Double lat = r.d("latitude"), lon = r.d("longitude");
        List<JsonObject> region = goods.values().stream().filter(g -> inRegion(studioOf(g), prov, city)).toList();
        if (!kw.isEmpty() && r.i("pageNum", 1) == 1) searches.merge(kw, 1, Integer::sum);
        List<JsonObject> hits = region.stream()
                .filter(g -> classify.isEmpty() || classify.equals(str(g, "categoryId")))
                .filter(g -> kw.isEmpty() || (str(g, "name") + str(studioOf(g), "allName") + str(studioOf(g), "shortName") + category(g))
                        .toLowerCase(Locale.ROOT).contains(kw))
                .collect(Collectors.toCollection(ArrayList::new));
        Comparator<JsonObject> order = switch (filter) {
            case "VICINITY" -> Comparator.comparing(g -> km(studioOf(g), lat, lon), nearFirst());
            case "HOT" -> Comparator.comparingInt((JsonObject g) -> in(g, "pageViews")).reversed();
            case "LATEST" -> Comparator.comparing((JsonObject g) -> str(g, "createTime")).reversed();
            default -> (a, b) -> 0;
        };
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> Double.parseDouble(str(g, "price")));
        if (price.equals("ASC")) order = byPrice.thenComparing(order);
        if (price.equals("DESC")) order = byPrice.reversed().thenComparing(order);
        hits.sort(order.thenComparingInt(g -> in(g, "id")));
        Map<String, Object> page = page(r, hits.stream().map(g -> goodsRecord(g, lat, lon)).toList());
        page.putAll(m("orders", List.of(), "optimizeCountSql", true, "searchCount", true, "countId", null, "maxLimit", null));
        List<Object> studioList = studios.values().stream()
                .filter(st -> inRegion(st, prov, city))
                .filter(st -> hits.stream().anyMatch(g -> studioOf(g) == st)
                        || (!kw.isEmpty() && (str(st, "allName") + str(st, "shortName")).toLowerCase(Locale.ROOT).contains(kw)))
                .sorted(Comparator.comparing(st -> km(st, lat, lon), nearFirst()))
                .map(st -> (Object) m("area", str(st, "area"), "distance", Objects.requireNonNullElse(km(st, lat, lon), 0.0), "id", str(st, "id"),
                        "studioAllName", str(st, "allName"), "studioLogo", str(st, "logo"), "studioShortName", str(st, "shortName")))
                .toList();
        List<Object> typeList = new ArrayList<>();
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            JsonObject co = c.getAsJsonObject();
            if (region.stream().anyMatch(g -> in(g, "categoryId") == in(co, "id")))
                typeList.add(m("id", in(co, "id"), "typeIcon", str(co, "icon"), "typeName", str(co, "name"), "checked", false));
        }
        return m("studioList", studioList, "typeList", typeList, "goodsList", page);
    }

    private Map<String, Object> goodsRecord(JsonObject g, Double lat, Double lon) {
        return m("height", 0, "id", in(g, "id"), "goodsName", str(g, "name"), "goodsImage", g.get("images"), "price", str(g, "price"),
                "distance", kmText(km(studioOf(g), lat, lon)), "discount", num(g, "discount"),
                "pageViews", String.valueOf(in(g, "pageViews")), "stagePay", g.has("stage"));
    }

    private List<String> hotWords() {
        List<String> words = new ArrayList<>();
        seed.getAsJsonArray("hotWords").forEach(w -> words.add(w.getAsString()));
        searches.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(Map.Entry::getKey).filter(w -> !words.contains(w)).forEach(words::add);
        return words.subList(0, Math.min(10, words.size()));
    }

    private Object studioArea(Req r) {
        // A call without a studio id gets an empty record: the app shows its no-data view for it.
        if (r.s("studioId").trim().isEmpty()) return m("id", "");
        JsonObject st = studio(r.s("studioId"));
        Double km = km(st, r.d("latitude"), r.d("longitude"));
        List<Object> list = goodsOf(st).stream().map(g -> (Object) m("discount", num(g, "discount"), "goodsCover", g.get("images"),
                "goodsId", in(g, "id"), "name", str(g, "name"), "price", str(g, "price"), "skuStagePay", g.has("stage"))).toList();
        Map<String, Object> out = studioBase(st, km);
        out.putAll(m("goodsDetailVOList", list, "id", str(st, "id"), "sale", String.valueOf(list.size())));
        return out;
    }

    private Map<String, Object> studioBase(JsonObject st, Double km) {
        return m("address", str(st, "address"), "contactName", str(st, "contactName"), "contactPhone", str(st, "phone"),
                "distance", km == null ? "" : km, "latitude", str(st, "latitude"), "longitude", str(st, "longitude"),
                "studioAllName", str(st, "allName"), "studioLogo", str(st, "logo"), "studioShortName", str(st, "shortName"));
    }

    private Object studioDetail(Req r) {
        JsonObject st = studio(r.s("studioId"));
        List<Object> list = new ArrayList<>();
        for (JsonObject g : goodsOf(st)) {
            int inv = in(g, "inventory");
            Map<String, Object> vo = m("buyNotice", str(g, "buyNotice"), "classify", str(g, "categoryId"), "createTime", str(g, "createTime"),
                    "effectiveDay", in(g, "effectiveDay"), "firstType", category(g), "inventory", Math.max(inv, 0), "inventoryUnlimited", inv < 0,
                    "originalPrice", orig(g), "price", str(g, "price"), "quota", in(g, "quota"), "receiveId", in(g, "id"), "useShopType", "SINGLE");
            list.add(m("description", str(g, "description"), "goodsCover", g.getAsJsonArray("images").get(0).getAsString(), "goodsId", in(g, "id"),
                    "name", str(g, "name"), "partnerGoodsReceiveVO", vo, "status", "UP", "type", category(g), "skuStagePay", g.has("stage")));
        }
        Map<String, Object> out = studioBase(st, km(st, r.d("latitude"), r.d("longitude")));
        out.putAll(m("createBy", "admin", "createTime", str(st, "createTime"), "id", Long.parseLong(str(st, "id")), "list", list,
                "studioBusinessCategory", str(st, "category"), "studioBusinessCategoryDesc", str(st, "categoryDesc"), "studioNo", str(st, "studioNo"),
                "studioState", 1, "studioType", 1, "updateBy", "admin", "updateTime", str(st, "createTime")));
        return out;
    }

    private Object goodsDetail(Req r) {
        JsonObject g = goods(r.i("goodsId", -1)), st = studioOf(g), stage = g.getAsJsonObject("stage");
        g.addProperty("pageViews", in(g, "pageViews") + 1);
        int inv = in(g, "inventory");
        double price = Double.parseDouble(str(g, "price"));
        Map<String, Object> sku = m("cardId", "C" + in(g, "id"), "effectiveDay", in(g, "effectiveDay"), "gcsInventory", String.valueOf(inv),
                "inventory", String.valueOf(inv), "inventoryUnlimited", String.valueOf(inv < 0), "orderPrice", price, "originalPrice", orig(g),
                "price", price, "quota", in(g, "quota"), "remainingInventory", inv < 0 ? 9999 : inv, "sale", sold(in(g, "id")),
                "skuId", in(g, "id"), "skuNo", skuNo(g), "stageDeductType", stage == null ? "" : "MONTH",
                "stageEachDeduct", stage == null ? 0.0 : num(stage, "each"), "stageFirstDeduct", stage == null ? 0.0 : num(stage, "first"),
                "stageNum", stage == null ? 0 : in(stage, "num"), "stagePay", stage != null);
        return m("buyNotice", str(g, "buyNotice"), "createTime", str(g, "createTime"), "description", str(g, "description"),
                "distance", kmText(km(st, r.d("latitude"), r.d("longitude"))), "goodsCardDetailVOList", List.of(sku),
                "goodsCover", g.get("images"), "goodsId", in(g, "id"), "listShopNames", str(st, "shortName"), "name", str(g, "name"),
                "originalPrice", g.get("originalPrice").isJsonNull() ? null : str(g, "originalPrice"), "partnerId", 1L, "price", str(g, "price"), "shopDetail", str(st, "address"),
                "shopId", str(st, "id"), "shopNames", str(st, "allName"), "skuStagePay", stage != null, "status", "UP",
                "studioAllName", str(st, "allName"), "studioId", str(st, "id"), "studioLogo", str(st, "logo"),
                "studioShortName", str(st, "shortName"), "discount", num(g, "discount"), "useShopType", "SINGLE");
    }

    private static String orig(JsonObject g) { return g.get("originalPrice").isJsonNull() ? str(g, "price") : str(g, "originalPrice"); }
    private static String skuNo(JsonObject g) { return String.format("SKU%05d", in(g, "id")); }
    private long sold(int goodsId) { return orders.stream().filter(o -> o.get("goodsId").equals(goodsId) && "SUCCESS".equals(o.get("orderStatus"))).count(); }

    private Object goodShop(Req r) {
        Double lat = r.d("latitude"), lon = r.d("longitude");
        return page(r, studios.values().stream().filter(st -> inRegion(st, r.s("provinceCode"), r.s("cityCode")))
                .sorted(Comparator.comparing(st -> km(st, lat, lon), nearFirst()))
                .map(st -> (Object) m("area", str(st, "area"), "distance", km(st, lat, lon) == null ? null : kmText(km(st, lat, lon)),
                        "id", str(st, "id"), "studioLogo", str(st, "logo"), "studioShortName", str(st, "shortName"), "studioAllName", str(st, "allName")))
                .toList());
    }

    private Object version(Req r) {
        JsonObject v = seed.getAsJsonObject("versions");
        String type = r.s("versionType").toLowerCase(Locale.ROOT);
        return v.has(type) ? v.get(type) : v.get("android");
    }

    // ---------------------------------------------------------------- orders, pay, contracts, rights

    private void restock(JsonObject g, int n) { if (g != null && in(g, "inventory") >= 0) g.addProperty("inventory", in(g, "inventory") + n); }

    private Object createOrder(Req r) {
        JsonObject g = goods(r.i("goodsId", -1));
        if (!r.s("studioId").isEmpty() && !r.s("studioId").equals(str(g, "studioId"))) throw new Fail(400, "商品不属于该工作室");
        if (in(g, "inventory") == 0) throw new Fail(409, "库存不足");
        restock(g, -1);
        long at = now();
        String id = String.valueOf(++seq);
        Map<String, Object> o = m("orderId", id, "orderNo", "SO" + LocalDateTime.ofInstant(Instant.ofEpochMilli(at), zone())
                        .format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id,
                "goodsId", in(g, "id"), "goodsName", str(g, "name"), "goodsCover", g.getAsJsonArray("images").get(0).getAsString(),
                "studioId", str(g, "studioId"), "studioName", str(studioOf(g), "allName"),
                "orderType", r.s("orderType").isEmpty() ? "STUDIO" : r.s("orderType"), "dataSources", r.i("dataSources", 1),
                "orderStatus", "WAIT_PAY", "orderAmount", orig(g), "actualAmount", str(g, "price"), "actualPayment", str(g, "price"),
                "orderTime", fmt(at), "createTime", fmt(at), "payType", "", "payTime", "", "_user", r.user.get("userId"), "_at", at);
        orders.add(0, o);
        return o;
    }

    private Object payParams(Req r) {
        Map<String, Object> o = find(mine(orders, r), "orderId", r.s("orderId"), "订单不存在");
        if ("SUCCESS".equals(o.get("orderStatus"))) throw new Fail(409, "订单已支付");
        if ("CANCEL".equals(o.get("orderStatus"))) throw new Fail(409, "订单已关闭");
        String type = r.s("type");
        long ts = now() / 1000;
        if (type.equals("alipay")) {
            Map<String, String> p = new TreeMap<>(Map.of("app_id", "YOUR_ALIPAY_APP_ID", "charset", "utf-8", "format", "json",
                    "method", "alipay.trade.app.pay", "notify_url", r.base + "pay/notify", "sign_type", "RSA2", "timestamp", fmt(now()), "version", "1.0",
                    "biz_content", gson.toJson(m("out_trade_no", o.get("orderNo"), "total_amount", o.get("actualPayment"),
                            "subject", o.get("goodsName"), "product_code", "QUICK_MSECURITY_PAY", "timeout_express", "15m"))));
            String plain = p.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            p.put("sign", Base64.getEncoder().encodeToString(digest("SHA-256", plain))); // stand-in, not an RSA signature
            String body = p.entrySet().stream().map(e -> e.getKey() + "=" + java.net.URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                    .collect(Collectors.joining("&"));
            o.put("payType", "ALIPAY");
            return gson.toJson(m("body", body, "success", true));
        }
        if (type.equals("wechatPay")) {
            // Here the prepayid is made up from the time in seconds and the order id, whereas in
            // WeChat Pay's app flow it is returned by WeChat's servers from the merchant's
            // unified-order call; the app and merchant ids are fixed placeholder strings.
            Map<String, String> p = new TreeMap<>(Map.of("appid", "YOUR_WECHAT_APP_ID", "partnerid", "YOUR_WECHAT_MCH_ID",
                    "prepayid", "wx" + ts + o.get("orderId"), "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(ts)));
            String plain = p.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            StringBuilder sign = new StringBuilder();
            // WeChat Pay signs the parameters sorted by key (as the TreeMap gives them) plus
            // "&key=" and the merchant's API key, as upper-case MD5 hex; this stub uses the fixed
            // key STUB, so the sign has the right form but is not made with the merchant's key.
            for (byte b : digest("MD5", plain + "&key=STUB")) sign.append(String.format("%02X", b));
            o.put("payType", "WECHAT");
            return gson.toJson(m("code", 0, "message", "success", "data", m("packages", p.get("package"), "appid", p.get("appid"),
                    "sign", sign.toString(), "partnerid", p.get("partnerid"), "prepayid", p.get("prepayid"),
                    "timestamp", p.get("timestamp"), "noncestr", p.get("noncestr"))));
        }
        throw new Fail(400, "不支持的支付方式");
    }

    private static byte[] digest(String alg, String s) {
        try { return MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8)); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** What a payment notification does: the order is paid and its rights card is issued. Accepts orderId or orderNo. */
    synchronized void markPaid(String idOrNo) {
        expireStale();
        Map<String, Object> o = orders.stream().filter(x -> idOrNo.equals(x.get("orderId")) || idOrNo.equals(x.get("orderNo"))).findFirst()
                .orElseThrow(() -> new Fail(404, "订单不存在"));
        if (!"WAIT_PAY".equals(o.get("orderStatus"))) throw new Fail(409, "订单状态不是待支付");
        o.put("orderStatus", "SUCCESS");
        o.put("payTime", fmt(now()));
        JsonObject g = goods.get((Integer) o.get("goodsId"));
        cards.add(0, card((Integer) o.get("_user"), g, "88" + digits(10), in(g, "quota"), day(now()),
                day(now() + in(g, "effectiveDay") * DAY_MS), str(g, "buyNotice"), false, null));
    }

    private Object createStageOrder(Req r) {
        JsonObject g = goods(r.i("goodsId", -1)), stage = g.getAsJsonObject("stage"), st = studioOf(g);
        if (stage == null) throw new Fail(400, "该商品不支持分期");
        if (in(g, "inventory") == 0) throw new Fail(409, "库存不足");
        restock(g, -1);
        int n = in(stage, "num"), id = ++seq;
        double first = num(stage, "first"), each = num(stage, "each"), all = first + each * (n - 1);
        long at = now();
        LocalDate today = LocalDate.ofInstant(Instant.ofEpochMilli(at), zone());
        List<Object> pays = new ArrayList<>();
        for (int i = 1; i <= n; i++)
            pays.add(m("deductStatus", i == 1 ? "PAID" : "WAIT", "deductionAmount", money(i == 1 ? first : each), "period", i,
                    "stageDeductSpecifyDay", today.plusMonths(i - 1).format(DAY)));
        String sub = "SUB" + at + id, user = (String) Objects.requireNonNullElse(r.user.get("nickName"), r.user.get("tel"));
        Map<String, Object> c = m("orderId", id, "orderNo", "ST" + at + id, "subscriptionNo", sub, "outSubscriptionNo", "OUT" + sub,
                "orderStatus", "NORMAL", "cancel", true, "goodsName", str(g, "name"), "productName", str(g, "name"), "productNo", skuNo(g),
                "skuNo", skuNo(g), "productType", "STUDIO_CARD", "cardType", "TIMES", "openType", "IMMEDIATE", "quota", in(g, "quota"),
                "effectiveDay", in(g, "effectiveDay"), "allPrice", money(all), "orderAmount", money(all), "actualPayment", money(first),
                "originalPrice", orig(g), "downPayment", money(first), "downPaymentDate", today.format(DAY), "downPaymentPeriods", "1",
                "deductionAmount", money(each), "periods", String.valueOf(n), "allowSurrenderPeriods", "1", "enableUserActivePay", "true",
                "needVerifyCode", "false", "merchantPid", "YOUR_ALIPAY_PID", "nickName", user, "date", fmt(at), "orderTime", fmt(at),
                "signTime", fmt(at), "overdueDate", day(at + in(g, "effectiveDay") * DAY_MS), "subscribeOpenTime", at,
                "shopId", str(st, "id"), "shopName", str(st, "allName"), "studioId", Long.parseLong(str(st, "id")),
                "studioName", str(st, "allName"), "stagePays", pays, "_user", r.user.get("userId"));
        contracts.add(0, c);
        cards.add(0, card((Integer) r.user.get("userId"), g, "88" + digits(10), in(g, "quota"), day(at),
                day(at + in(g, "effectiveDay") * DAY_MS), str(g, "buyNotice"), false, sub));
        return c;
    }

    private static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    private Map<String, Object> card(int user, JsonObject g, String code, int remain, String open, String overdue,
                                     String instructions, boolean gift, String subscriptionNo) {
        int id = ++seq, quota = Math.max(in(g, "quota"), remain);
        return m("astrictTime", null, "cardId", id, "cardName", str(g, "name"), "cardNo", "CARD" + id, "cardStatus", "NORMAL",
                "cardType", "TIMES", "checkCode", true, "coachId", null, "coachName", null, "day", null,
                "effectiveDay", String.valueOf(in(g, "effectiveDay")), "goodsCover", g.getAsJsonArray("images").get(0).getAsString(),
                "goodsId", in(g, "id"), "instructions", instructions, "isAstrict", "0", "isGift", gift, "isPreReduce", false,
                "merchantPid", null, "num", String.valueOf(quota), "openDate", open, "orderPrice", Double.parseDouble(str(g, "price")),
                "overdueDate", overdue, "quota", quota, "remainTimes", remain, "skuNo", skuNo(g), "stagePay", subscriptionNo != null,
                "studioName", str(studioOf(g), "shortName"), "subscriptionNo", subscriptionNo == null ? "" : subscriptionNo,
                "subscriptionType", subscriptionNo == null ? null : "MONTH", "transfer", "0", "verifyCode", code,
                "verifyCount", quota - remain, "_user", user);
    }

    /** Updates cardStatus (USED_UP, EXPIRED or NORMAL) and says whether the card can still be used. */
    private boolean usable(Map<String, Object> c) {
        String status = (Integer) c.get("remainTimes") <= 0 ? "USED_UP"
                : day(now()).compareTo(String.valueOf(c.get("overdueDate"))) > 0 ? "EXPIRED" : "NORMAL";
        c.put("cardStatus", status);
        return status.equals("NORMAL");
    }

    private Object verifyCode(Req r) {
        Map<String, Object> c = find(mine(cards, r), "verifyCode", r.s("verifyCode"), "核销码不存在");
        if (!usable(c)) throw new Fail(409, "该权益已不可用");
        return m("quota", String.valueOf(c.get("remainTimes")), "verifyCode", c.get("verifyCode"));
    }

    // ---------------------------------------------------------------- complaints and uploads

    private Object complain(Req r) {
        String type = r.s("type"), content = r.s("content").trim(), name = r.s("complainantName").trim(), tel = r.s("complainantTel").trim();
        if (!List.of("REFUND", "SUGGESTION", "OTHER").contains(type)) throw new Fail(400, "请选择类型");
        if (content.isEmpty()) throw new Fail(400, "请填写投诉内容");
        if (content.length() > 200) throw new Fail(400, "投诉内容不能超过200字");
        if (name.isEmpty()) throw new Fail(400, "请填写姓名");
        if (tel.isEmpty()) throw new Fail(400, "请填写手机号");
        List<String> images = new ArrayList<>();
        JsonElement im = r.body.get("images");
        if (im != null && im.isJsonArray()) im.getAsJsonArray().forEach(x -> images.add(relative(x.getAsString(), r.base)));
        else for (String s : r.s("images").split(",")) if (!s.isBlank()) images.add(relative(s.trim(), r.base));
        Map<String, Object> c = m("complainRecordId", ++seq, "complainantName", name, "complainantTel", tel, "content", content,
                "createTime", fmt(now()), "handleResult", "", "handleStatus", "PENDING", "handleTime", "", "handlerId", "",
                "handlerName", "", "images", images, "type", type, "_user", r.user.get("userId"));
        complaints.add(0, c);
        return c;
    }

    /** Marks a complaint handled, as the service staff would (for tests of the handled state). */
    synchronized void handleComplaint(int id, String handler, String result) {
        Map<String, Object> c = complaints.stream().filter(x -> x.get("complainRecordId").equals(id)).findFirst()
                .orElseThrow(() -> new Fail(404, "投诉记录不存在"));
        c.putAll(m("handleStatus", "HANDLED", "handleTime", fmt(now()), "handlerId", "1", "handlerName", handler, "handleResult", result));
    }

    private List<Map<String, Object>> upload(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Part p : r.parts) {
            if (p.filename() == null || p.filename().isEmpty()) continue;
            String name = p.filename().replaceAll("[^A-Za-z0-9._-]", "_"), key = (++seq) + "/" + name;
            files.put(key, new Stored(p.contentType() == null ? "application/octet-stream" : p.contentType(), p.data()));
            out.add(m("cdnUrl", "/files/" + key, "name", p.filename()));
        }
        if (out.isEmpty()) throw new Fail(400, "请选择要上传的文件");
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private List<Map<String, Object>> mine(List<Map<String, Object>> all, Req r) {
        return all.stream().filter(x -> x.get("_user").equals(r.user.get("userId"))).toList();
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value, String notFound) {
        return list.stream().filter(x -> String.valueOf(x.get(key)).equals(value.trim())).findFirst().orElseThrow(() -> new Fail(404, notFound));
    }

    /** One page in the shape the app's page beans read: records, total, size, current, pages. */
    private static Map<String, Object> page(Req r, List<?> all) {
        int size = Math.max(1, Math.min(100, r.i("pageSize", 20))), current = Math.max(1, r.i("pageNum", 1));
        int from = Math.min(all.size(), (current - 1) * size);
        return m("records", all.subList(from, Math.min(all.size(), from + size)), "total", all.size(), "size", size,
                "current", current, "pages", (all.size() + size - 1) / size);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }
    private static int in(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsInt(); }
    private static double num(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0.0 : e.getAsDouble(); }
}
