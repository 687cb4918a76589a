package com.mironor.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's API servers: the API behind net/WukongClient (WukongApi), its H5 pages
 * (WukongClient.getH5BaseUrl) and the Bank9F API behind net/Bank9FClient (Bank9FApi). It is NOT
 * the real server. It is a small HTTP server on a free loopback port that holds its state (users,
 * products, start picture, version, banners, announcements) in memory and answers each endpoint
 * with JSON in the shape the app's response classes read, computed from the request and that
 * state. Pictures and H5 pages the answers link to are served by it too. All three base URLs are
 * this server's root (Bank9F paths start with /v100/, which no WukongApi path uses); the system
 * property "wukong.server" carries it to the app's clients.
 */
public class ApiServer {

    /** BaseResponse.CODE_SUCCESS; "300" makes the app treat the token as expired. */
    public static final String OK = "200", TOKEN_EXPIRED = "300", FAIL = "400";

    public static class User {
        public String mobile, password, token, uid, uuid, realName, idCardNo, inviteCode;
        /** Money not invested, in yuan. */
        public BigDecimal balance = BigDecimal.ZERO;
        public final List<Holding> holdings = new ArrayList<>();
        /** The bank card; a null branch makes checkBranchComplete ask for it. */
        public String cardNo, bankName, bankProvince, bankCity, bankBranch;
        /** Lists of issue 8: withdrawals (funds flow out rows), privilege capital and rate rows, coupons,
         *  Mine tab tasks (PrivilegeTask names) and the vote amount (null: no vote row). */
        public final List<Flow> withdrawals = new ArrayList<>();
        public final List<Map<String, Object>> privilegeCapitals = new ArrayList<>(), privilegeProfits = new ArrayList<>(),
                coupons = new ArrayList<>(), tasks = new ArrayList<>();
        public String xtAmount;
    }

    /** One investment of a user; bank9F ones are reported by the Bank9F endpoints. */
    public static class Holding {
        public String investNo, productType;
        public BigDecimal amount, earned = BigDecimal.ZERO, yesterday = BigDecimal.ZERO;
        public boolean bank9F;
        /** Days until it matures; 0..7 counts as maturing soon. */
        public int restDays = 90;
        /** Bought at (epoch millis); earnings by day "yyyy-MM-dd" (income records). */
        public long time = 1796104800000L;
        public final Map<String, BigDecimal> daily = new LinkedHashMap<>();
    }

    /** A withdrawal: a funds flow out row. */
    public static class Flow {
        public String productType, time;
        public BigDecimal amount;
    }

    public static class Product {
        public String type, code, name, packageCode;
        public String baseYields, extraProfit = "0", upProfit = "0", maxProfit;
        public int timeLong;
        public BigDecimal minInvest = new BigDecimal(100), maxInvest, totalAmount, restAmount;
        /** Shown as "date time 开放" when sold out; null when no opening is planned. */
        public String nextOpenDate, nextOpenTime;
    }

    public static class Link {
        public String title, picUrl, url;
        public boolean show = true;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Product> products = new LinkedHashMap<>();
    public final List<Link> banners = new ArrayList<>(), announcements = new ArrayList<>(),
            activities = new ArrayList<>(), modules = new ArrayList<>();
    public final Link startPic = new Link(), newcomer = new Link();
    public int versionCode = 52;
    public String versionName = "2.1.2", versionSummary = "", forceUpdate = "0";

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static class Req {
        String path, token;
        Map<String, String> p = new LinkedHashMap<>();
        User user;

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }
    }

    /** A raw answer (picture, page) instead of JSON. */
    private static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private static final Pattern TOKEN_PATH = Pattern.compile("^(/v[0-9.]+/user/)([^/]+)(/[^/]+)$");
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private String base;
    private int seq = 1000;

    public ApiServer() {
        route("/v1/startPic.html", r -> ok(m("picUrl", url(startPic.picUrl), "jumpUrl", url(startPic.url))));
        route("/v1/checkVersion.html", this::checkVersion);
        route("/v2/specialSale.html", this::specialSale);
        route("/v2/user/{token}/specialSale.html", this::specialSale);
        route("/v2/productMoreData.html", this::productMoreData);
        route("/v2/user/{token}/productMoreData.html", this::productMoreData);
        route("/v1.3/productData.html", this::productData);
        route("/v1.3/user/{token}/productData.html", this::productData);
        route("/v1/productToData.html", this::productToData);
        route("/v2/productToData.html", this::productMoreData);
        route("/v2/user/{token}/productToData.html", this::productMoreData);
        route("/v1/login.html", this::login);
        route("/v1.2/user/{token}/getUserInfo.html", this::userInfo);
        route("/v1/user/{token}/checkBranchComplete.html", this::checkBranchComplete);
        route("/v100/announcement/getAnnouncement.html", this::announcement);
        route("/v100/user/findWalletInvestsByUser.html", this::walletInvests);
        defaults();
        // issue 8: holdings, special forward, income records, funds flow, privileges, coupons
        route("/v1/user/{token}/invest.html", this::invest);
        route("/v1/user/{token}/caluateSpecialAmount.html", this::specialAmount);
        route("/v1/user/{token}/forwardSpecial.html", this::forwardSpecial);
        route("/v1/user/{token}/earningDetail.html", this::earningDetail);
        route("/v1/user/{token}/earningList.txt", this::earningList);
        route("/v1/user/{token}/fundsFlowInfo.html", this::fundsFlow);
        route("/v1/user/{token}/privilegeCipalDetail.html", r -> privileges(r, r.user.privilegeCapitals, "totalCapital", "capital", "capitalDetail"));
        route("/v1/user/{token}/privilegeProfitDetail.html", r -> privileges(r, r.user.privilegeProfits, "privilegeProfit", "profit", "privilegeProfitDetail"));
        route("/v1/user/{token}/couponsData.html", r -> ok(page(r, select(r.user.coupons, "couponsType", r.get("couponsType")))));
    }

    // ---- start, stop, setup ----

    /** Starts on a free loopback port and returns the base URL, e.g. "http://127.0.0.1:PORT". */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public String getBaseUrl() {
        return base;
    }

    /** Registers a user with the login password as the app sends it (plain text). */
    public synchronized User addUser(String mobile, String password) {
        User u = new User();
        u.mobile = mobile;
        u.password = password;
        u.uid = String.valueOf(++seq);
        u.uuid = UUID.randomUUID().toString();
        u.inviteCode = "I" + seq;
        users.put(mobile, u);
        return u;
    }

    public synchronized Product product(String type) {
        return products.get(type);
    }

    private void defaults() {
        product("M", "M001", "月月投", "6.0", 30, "8.0", "0.5", null);
        product("Q3", "Q3001", "季度投·3个月", "7.0", 90, null, null, null);
        product("Q6", "Q6001", "季度投·6个月", "7.5", 180, null, null, null);
        product("Q9", "Q9001", "季度投·9个月", "8.0", 270, null, null, null);
        product("Y", "Y001", "年年投·1年", "8.5", 365, null, null, null);
        product("Y24", "Y24001", "年年投·2年", "9.0", 730, null, null, null);
        product("Y36", "Y36001", "年年投·3年", "9.5", 1095, null, null, null);
        product("Y48", "Y48001", "年年投·4年", "10.0", 1460, null, null, null);
        product("T", "TFB001", "新手专享·仅限1笔", "12.0", 15, null, null, new BigDecimal(10000));
        link(banners, "活动一", "/img/banner1.png", "/h5/banner1.html");
        link(banners, "邀请好友", "/img/banner2.png", "/h5/invite.html|/h5/invite.html?token={token}");
        link(announcements, "平台公告：系统升级已完成", null, "/h5/notice/1.html");
        link(announcements, "平台公告：新手专享上线", null, "/h5/notice/2.html");
        link(activities, "活动专区", "/img/activity1.png", "/h5/activity1.html");
        link(modules, "签到", "/img/module1.png", "/h5/module1.html");
        link(modules, "积分商城", "/img/module2.png", "/h5/module2.html");
        link(modules, "邀请", "/img/module3.png", "/h5/module3.html");
        startPic.picUrl = "/img/start.png?w=360&h=640";
        startPic.url = "/h5/start.html";
        newcomer.title = "立即领取";
        newcomer.picUrl = "/img/newcomer.png?w=300&h=400";
        newcomer.url = "/h5/newcomer.html";
    }

    private void product(String type, String code, String name, String rate, int days, String max,
                         String up, BigDecimal limit) {
        Product p = new Product();
        p.type = type;
        p.code = code;
        p.packageCode = "P" + code;
        p.name = name;
        p.baseYields = rate;
        p.maxProfit = max == null ? rate : max;
        p.upProfit = up == null ? "0" : up;
        p.timeLong = days;
        p.maxInvest = limit == null ? new BigDecimal(1000000) : limit;
        p.totalAmount = new BigDecimal(5000000);
        p.restAmount = p.totalAmount;
        products.put(type, p);
    }

    private static void link(List<Link> to, String title, String pic, String url) {
        Link l = new Link();
        l.title = title;
        l.picUrl = pic;
        l.url = url;
        to.add(l);
    }

    // ---- endpoints ----

    private Object checkVersion(Req r) {
        boolean newer = versionCode > toInt(r.get("versionCode"), 0);
        return ok(m("updateFlag", newer ? "yes" : "no", "versionUpdate", m("versionCode", versionCode,
                "versionName", versionName, "isEnable", 1, "updateSummary", versionSummary,
                "apkUrl", url("/download/app-" + versionCode + ".apk"), "md5", "", "size", 0,
                "forceUpdate", forceUpdate)));
    }

    private Object specialSale(Req r) {
        boolean newUser = r.user == null || r.user.holdings.isEmpty();
        List<Object> cards = new ArrayList<>();
        for (Product p : products.values()) {
            if (!"T".equals(p.type) || newUser) {
                cards.add(productJson(p, r.user));
            }
        }
        return ok(m("result", "1", "index", "1", "specialVo", cards,
                "bannerList", links(banners, "title", "picUrl", "actUrl"),
                "activityVo", links(activities, "title", "picName", "activityUrl"),
                "module", links(modules, "moduleName", "moduleImgUrl", "moduleUrl"),
                "xinshou", m("isShow", newUser ? "T" : "F", "picUrl", url(newcomer.picUrl),
                        "buttonName", newcomer.title, "xinshouUrl", url(newcomer.url)),
                "showicon", m("isShow", "F"),
                "fawuImageUrl", url("/img/fawu.png?w=640&h=160"),
                "securityDesc", "资金由银行存管", "isShowSecurity", "T"));
    }

    private Object productMoreData(Req r) {
        Map<String, List<Object>> info = new LinkedHashMap<>();
        for (Product p : products.values()) {
            if (!"T".equals(p.type)) {
                String group = p.type.substring(0, 1);
                if (!info.containsKey(group)) {
                    info.put(group, new ArrayList<>());
                }
                info.get(group).add(productJson(p, r.user));
            }
        }
        return ok(m("result", "1", "proInfo", info));
    }

    private Object productData(Req r) {
        Product p = products.get("Y12".equals(r.get("productType")) ? "Y" : r.get("productType"));
        if (p == null) {
            return fail("产品不存在");
        }
        return ok(productJson(p, r.user));
    }

    private Object productToData(Req r) {
        List<Object> list = new ArrayList<>();
        for (Product p : products.values()) {
            list.add(m("id", list.size() + 1, "productName", p.name, "productType", p.type,
                    "baseYield", p.baseYields, "maxYield", p.maxProfit, "monthYield", p.upProfit,
                    "timeLong", String.valueOf(p.timeLong), "closurePeriod", p.timeLong + "天",
                    "restAmount", money(p.restAmount), "productDetailPic", url("/img/" + p.code + ".png")));
        }
        return ok(m("productLists", list));
    }

    private Object login(Req r) {
        User u = users.get(r.get("mobile"));
        if (u == null || !u.password.equals(r.get("password"))) {
            return answer(OK, "手机号或密码错误", m("result", "0"));
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        return ok(m("result", "1", "token", u.token, "userModel", userJson(u)));
    }

    private Object userInfo(Req r) {
        return ok(userJson(r.user));
    }

    private Object checkBranchComplete(Req r) {
        User u = r.user;
        int q = 0, y = 0;
        List<String> due = new ArrayList<>();
        for (Holding h : u.holdings) {
            if (!h.bank9F && h.restDays >= 0 && h.restDays <= 7 && (h.productType.startsWith("Q") || h.productType.startsWith("Y"))) {
                due.add(h.investNo);
                if (h.productType.startsWith("Q")) {
                    q++;
                } else {
                    y++;
                }
            }
        }
        boolean complete = u.cardNo != null && (u.bankBranch == null || u.bankBranch.isEmpty());
        return ok(m("isShowComplete", complete ? "T" : "F", "bankCard", complete ? m("cardNo", u.cardNo,
                "bankName", u.bankName, "bankProvince", u.bankProvince, "bankCity", u.bankCity) : null,
                "isShowContinued", due.isEmpty() ? "F" : "T", "isQ", q > 0 ? "T" : "F", "isY", y > 0 ? "T" : "F",
                "q", String.valueOf(q), "y", String.valueOf(y), "total", String.valueOf(q + y), "investNoList", due));
    }

    private Object announcement(Req r) {
        List<Object> list = new ArrayList<>();
        for (Link l : announcements) {
            if (l.show) {
                list.add(m("content", l.title, "actUrl", l.url));
            }
        }
        return ok(m("isShow", list.isEmpty() ? "F" : "T", "list", list));
    }

    private Object walletInvests(Req r) {
        User u = null;
        for (User x : users.values()) {
            if (x.uuid.equals(r.get("uuid"))) {
                u = x;
            }
        }
        if (u == null) {
            return fail("用户不存在");
        }
        BigDecimal amount = BigDecimal.ZERO, earned = BigDecimal.ZERO, yesterday = BigDecimal.ZERO;
        List<Object> list = new ArrayList<>();
        for (Holding h : u.holdings) {
            if (h.bank9F && (r.get("productType").isEmpty() || h.productType.startsWith(r.get("productType")))) {
                amount = amount.add(h.amount);
                earned = earned.add(h.earned);
                yesterday = yesterday.add(h.yesterday);
                list.add(m("investNo", h.investNo, "productCode", h.productType, "productCat", h.productType.substring(0, 1), "amount", money(h.amount),
                        "currentYields", money(h.earned), "restDay", String.valueOf(h.restDays), "isEnd", "F",
                        "from9FBank", "T", "investTime", String.valueOf(h.time), "shiftType", "1"));
            }
        }
        return ok(m("assets", money(amount.add(earned)), "principal", money(amount), "privatePrincipal", "0.00",
                "yesterdayProfit", money(yesterday), "accumulatedIncome", money(earned),
                "totalRestProfit", money(earned), "investments", list));
    }

    // ---- JSON shapes ----

    private Map<String, Object> productJson(Product p, User u) {
        boolean onSale = p.restAmount.signum() > 0;
        return m("productType", p.type, "productCode", p.code, "productPackageCode", p.packageCode,
                "productName", p.name, "baseYields", p.baseYields, "yields", p.baseYields,
                "extraProfit", p.extraProfit, "upProfit", p.upProfit, "maxProfit", p.maxProfit,
                "timeLong", String.valueOf(p.timeLong), "minInvest", money(p.minInvest),
                "maxInvest", money(p.maxInvest), "totalAmount", money(p.totalAmount),
                "restAmount", onSale ? money(p.restAmount) : "F", "isShow", onSale ? "T" : "F",
                "isShowGreen", "F", "isUser", u == null ? "F" : "T", "accountSign", "F",
                "startTimeAPP", onSale || p.nextOpenTime == null ? "F" : p.nextOpenTime,
                "startDateAPP", onSale || p.nextOpenDate == null ? "F" : p.nextOpenDate,
                "specialStartTime", onSale || p.nextOpenDate == null ? "F" : p.nextOpenDate + " " + p.nextOpenTime,
                "url", url("/h5/product/" + p.type + ".html"));
    }

    private Map<String, Object> userJson(User u) {
        BigDecimal own = u.balance, earned = BigDecimal.ZERO, yesterday = BigDecimal.ZERO;
        for (Holding h : u.holdings) {
            if (!h.bank9F) {
                own = own.add(h.amount).add(h.earned);
                earned = earned.add(h.earned);
                yesterday = yesterday.add(h.yesterday);
            }
        }
        boolean real = u.realName != null;
        return m("uid", u.uid, "uuid", u.uuid, "mobile", u.mobile, "realName", u.realName,
                "idCardNo", u.idCardNo, "inviteCode", u.inviteCode, "totalOwnAmount", money(own),
                "accumEarning", money(earned), "yesterdayEarning", money(yesterday),
                "userType", u.holdings.isEmpty() ? "N" : "O", "isReal", real ? "T" : "F",
                "isVerifyIdcard", real ? "T" : null, "verifyCount", "0", "isShowOneDiv", "F",
                "showType", "0", "showxtFlag", u.xtAmount == null ? "F" : "T", "couNum", "0", "activityVos", links(activities, "title", "picName", "activityUrl"),
                "xtAmount", u.xtAmount, "vos", u.tasks);
    }

    private List<Object> links(List<Link> from, String titleKey, String picKey, String urlKey) {
        List<Object> list = new ArrayList<>();
        for (Link l : from) {
            list.add(m(titleKey, l.title, picKey, url(l.picUrl), urlKey, url(l.url), "isShow", l.show ? "T" : "F"));
        }
        return list;
    }

    /** Makes a server path absolute; "a|b" links get both halves made absolute. */
    private String url(String path) {
        if (path == null || path.contains("://")) {
            return path;
        }
        int bar = path.indexOf('|');
        return bar >= 0 ? url(path.substring(0, bar)) + "|" + url(path.substring(bar + 1)) : base + path;
    }

    private static Map<String, Object> ok(Object data) {
        return answer(OK, "成功", data);
    }

    private static Map<String, Object> fail(String message) {
        return answer(FAIL, message, null);
    }

    private static Map<String, Object> answer(String code, String message, Object data) {
        return m("code", code, "message", message, "data", data);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---- HTTP ----

    private void route(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.path = ex.getRequestURI().getPath();
            parse(ex.getRequestURI().getRawQuery(), r.p);
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), r.p);
            Object answer;
            synchronized (this) {
                answer = dispatch(r);
            }
            if (answer == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof Raw) {
                send(ex, 200, ((Raw) answer).type, ((Raw) answer).body);
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Req r) throws Exception {
        Handler h = routes.get(r.path);
        Matcher tm = TOKEN_PATH.matcher(r.path);
        if (h == null && tm.matches()) {
            h = routes.get(tm.group(1) + "{token}" + tm.group(3));
            if (h != null) {
                r.token = tm.group(2);
                for (User u : users.values()) {
                    if (r.token.equals(u.token)) {
                        r.user = u;
                    }
                }
                if (r.user == null) {
                    return answer(TOKEN_EXPIRED, "登录已过期，请重新登录", null);
                }
            }
        }
        if (h != null) {
            return h.handle(r);
        }
        if (r.path.startsWith("/img/") && r.path.endsWith(".png")) {
            return new Raw("image/png", png(r.path, toInt(r.get("w"), 640), toInt(r.get("h"), 213)));
        }
        if (r.path.startsWith("/h5/")) {
            String page = "<html><head><meta charset=\"utf-8\"><title>" + r.path + "</title></head><body><h1>"
                    + r.path + "</h1><p>" + r.p + "</p></body></html>";
            return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    /** A solid picture whose colour follows its name, so different pictures tell apart. */
    private static byte[] png(String name, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(Math.max(1, Math.min(w, 2000)), Math.max(1, Math.min(h, 2000)), BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0x7F7F7F) | 0x404040;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void parse(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    // ---- issue 8: holdings, special forward, income records, funds flow, privileges, coupons ----

    /** Holdings (not Bank9F) of a kind: M, Q, Y or T (productCode), narrowed by a subtype (productType). */
    private List<Holding> holdings(User u, String kind, String sub) {
        sub = "Y12".equals(sub) ? "Y" : sub;
        List<Holding> list = new ArrayList<>();
        for (Holding h : u.holdings) {
            if (!h.bank9F && h.productType.startsWith(kind) && (sub.isEmpty() || h.productType.equals(sub))) {
                list.add(h);
            }
        }
        return list;
    }

    /** The rows of the requested page (page, rows). */
    private static <T> List<T> page(Req r, List<T> all) {
        int rows = toInt(r.get("rows"), 20), from = (toInt(r.get("page"), 1) - 1) * rows;
        return from < 0 || from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    private static List<Map<String, Object>> select(List<Map<String, Object>> from, String key, String value) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : from) {
            if (value.equals(row.get(key))) {
                list.add(row);
            }
        }
        return list;
    }

    private Object invest(Req r) {
        List<Holding> all = holdings(r.user, r.get("productCode"), r.get("productType"));
        if (all.isEmpty()) {
            return ok(null);
        }
        BigDecimal amount = BigDecimal.ZERO, earned = BigDecimal.ZERO, yesterday = BigDecimal.ZERO;
        for (Holding h : all) {
            amount = amount.add(h.amount);
            earned = earned.add(h.earned);
            yesterday = yesterday.add(h.yesterday);
        }
        List<Object> list = new ArrayList<>();
        for (Holding h : page(r, all)) {
            list.add(m("investNo", h.investNo, "productCode", h.productType, "productCat", r.get("productCode"),
                    "amount", money(h.amount), "currentYields", money(h.earned), "restDay", String.valueOf(h.restDays),
                    "investTime", String.valueOf(h.time), "shiftType", "1", "isEnd", h.restDays > 0 ? "F" : "T", "continueStatus", "F", "from9FBank", "F"));
        }
        return ok(m("assets", money(amount.add(earned)), "principal", money(amount), "privatePrincipal", "0.00",
                "yesterdayProfit", money(yesterday), "accumulatedIncome", money(earned),
                "totalRestProfit", money(earned), "investments", list));
    }

    /** Matured special (T) holdings can be forwarded in one tap. */
    private List<Holding> maturedSpecial(User u) {
        List<Holding> list = new ArrayList<>();
        for (Holding h : holdings(u, "T", "")) {
            if (h.restDays <= 0) {
                list.add(h);
            }
        }
        return list;
    }

    private Object specialAmount(Req r) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Holding h : maturedSpecial(r.user)) {
            sum = sum.add(h.amount).add(h.earned);
        }
        return ok(m("expireSpecialAmount", money(sum), "extraYield", "0.5"));
    }

    private Object forwardSpecial(Req r) {
        Product p = products.get(r.get("productId"));
        List<Holding> due = maturedSpecial(r.user);
        if (p == null || due.isEmpty()) {
            return ok(m("result", "0"));
        }
        for (Holding h : due) {
            h.amount = h.amount.add(h.earned);
            h.earned = BigDecimal.ZERO;
            h.productType = p.type;
            h.restDays = p.timeLong;
        }
        return ok(m("result", "1"));
    }

    private Object earningDetail(Req r) {
        BigDecimal earned = BigDecimal.ZERO;
        for (Holding h : holdings(r.user, r.get("productType"), "")) {
            earned = earned.add(h.earned);
        }
        String list = base + "/v1/user/" + r.token + "/earningList.txt?productType=" + r.get("productType");
        return ok(m("totalEarning", money(earned), "oneMonthUrl", list + "&months=1", "threeMonthUrl", list + "&months=3"));
    }

    /** The plain-text income list: "day@earning;day@earning", summed over the holdings of a kind. */
    private Object earningList(Req r) {
        Map<String, BigDecimal> days = new LinkedHashMap<>();
        for (Holding h : holdings(r.user, r.get("productType"), "")) {
            for (Map.Entry<String, BigDecimal> e : h.daily.entrySet()) {
                days.put(e.getKey(), e.getValue().add(days.containsKey(e.getKey()) ? days.get(e.getKey()) : BigDecimal.ZERO));
            }
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, BigDecimal> e : days.entrySet()) {
            text.append(text.length() > 0 ? ";\n" : "").append(e.getKey()).append('@').append(money(e.getValue()));
        }
        return new Raw("text/plain; charset=utf-8", text.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Money in (each holding bought) and out (each withdrawal) of a kind, newest first. */
    private Object fundsFlow(Req r) {
        String kind = r.get("productType");
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Holding h : holdings(r.user, kind, "")) {
            rows.add(m("id", "in-" + h.investNo, "amount", money(h.amount), "manageTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(h.time), "productType", kind,
                    "manageType", "0", "userId", r.user.uid));
            total = total.add(h.amount).add(h.earned);
        }
        int n = 0;
        for (Flow f : r.user.withdrawals) {
            n++;
            if (f.productType.startsWith(kind)) {
                rows.add(m("id", "out-" + n, "amount", money(f.amount), "manageTime", f.time, "productType", kind,
                        "manageType", "1", "userId", r.user.uid));
            }
        }
        rows.sort((a, b) -> String.valueOf(b.get("manageTime")).compareTo(String.valueOf(a.get("manageTime"))));
        return ok(m("totlaAssets", money(total), "result", "1", "modelList", page(r, rows)));
    }

    private Object privileges(Req r, List<Map<String, Object>> rows, String totalKey, String amountKey, String listKey) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> row : rows) {
            if (!"T".equals(row.get("isEnd"))) {
                total = total.add(new BigDecimal(String.valueOf(row.get(amountKey))));
            }
        }
        return ok(m(totalKey, total.toPlainString(), "result", "1", listKey, page(r, rows)));
    }
}
