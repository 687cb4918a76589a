/*
 * Answers the app's HTTP calls from the state in memory. start binds the JDK HttpServer to an
 * ephemeral loopback port and records the base that url() prefixes to every relative link, so
 * links built before start begin with "null". serve merges the query string and the form body into
 * one parameter map, where a body value replaces a query value of the same name, then calls
 * dispatch while holding the server's lock, so handlers never run at the same time. dispatch tries
 * the exact route first; for a /vN/user/<token>/name path it tries the "{token}" template instead,
 * finds the user whose current token matches (login sets a new one each time) and answers code
 * "300" when none does. Paths without a route fall back to generated solid PNGs, apk bytes derived
 * from the version, an HTML page echoing the path and parameters, or 404. Orders made by payOrder,
 * smallpayOrder or bindCard change users and products only once /pay/notify.html is called with
 * their number.
 */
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
        /** Pay password as the app sends it (null: not set); a pre-registered user activates with setNewPwd. */
        public String payPassword;
        public boolean preRegistered;
        /** A real-name check sent by checkIdCardName, settled by the second checkAjaxUserInfo poll. */
        public String pendingName, pendingIdCard;
        public int authPolls;
        /** Risk test done, the product type of the last checkUserInfo, unused coupons. */
        public boolean riskDone, smallPay, voteDeclined;
        public String checkedType;
        /** A checkUserInfo result forced by the identity check ("4" failed, "5" checking, "6", "7"), with its message. */
        public String authState, authMessage;
        public BigDecimal riskLimit = new BigDecimal(50000);
        public final List<Coupon> coupons = new ArrayList<>();
        // Pay password (null = not set), card phone, the SMS check before withdrawing, bookings
        public String bankMobile;
        public boolean phoneChecked;
        public final List<Redeem> redeems = new ArrayList<>();
        /** Lists: withdrawals (funds flow out rows), privilege capital and rate rows, coupons,
         *  Mine tab tasks (PrivilegeTask names). */
        public final List<Flow> withdrawals = new ArrayList<>();
        public final List<Map<String, Object>> privilegeCapitals = new ArrayList<>(), privilegeProfits = new ArrayList<>(),
                ticketCoupons = new ArrayList<>(), tasks = new ArrayList<>();
        /** The user's messages (newest first), opinions received, risk-test level and page. */
        public final List<Msg> messages = new ArrayList<>();
        public final List<String> opinions = new ArrayList<>();
        public String riskLevel, riskUrl;
    }


    /** One investment of a user; bank9F ones are reported by the Bank9F endpoints. */
    public static class Holding {
        public String investNo, productType;
        public BigDecimal amount, earned = BigDecimal.ZERO, yesterday = BigDecimal.ZERO;
        public boolean bank9F;
        /** Days until it matures; 0..7 counts as maturing soon. */
        public int restDays = 90;
        /** How it is handled at maturity (DQSH = paid out, BX../BJ.. = continued) and the loans behind it. */
        public String handleWay = "DQSH";
        public final List<Loan> loans = new ArrayList<>();
        // Days since it was bought; month-account money under 30 days cannot be withdrawn
        public int heldDays = 90;
        /** Bought at (epoch millis); earnings by day "yyyy-MM-dd" (income records). */
        public long time = 1796104800000L;
        public final Map<String, BigDecimal> daily = new LinkedHashMap<>();
    }

    /** A withdrawal: a funds flow out row; its card, and when it was assigned, paid, its card found wrong, modified, and arrived. */
    public static class Flow {
        public String productType, time;
        public BigDecimal amount;
        public String cardNo, bankName, assignTime, payTime, errorTime, modifyTime, successTime;
    }

    /** A coupon of a user; type as the app reads it, amount in yuan (cash) or percent (rate). */
    public static class Coupon {
        public String code, name, type = "";
        public double amount;
        public int conditionAmount;
        public boolean used;
    }

    public static class Loan {
        public String name, idCardNo, use;
        public BigDecimal amount;
        public int timeLong, remainDays;
    }

    /** An order made by payOrder / smallpayOrder, paid when the payer calls its notify URL. */
    public static class Order {
        public String no, productType, couponCode;
        public User user;
        public BigDecimal amount;
        public boolean paid;
        /** A card bind's bank and card number (no product). */
        public String bankName, cardNo;
    }

    public static class Product {
        public String type, code, name, packageCode;
        public String baseYields, extraProfit = "0", upProfit = "0", maxProfit;
        public int timeLong;
        public BigDecimal minInvest = new BigDecimal(100), maxInvest, totalAmount, restAmount;
        /** Shown as "date time 开放" when sold out; null when no opening is planned. */
        public String nextOpenDate, nextOpenTime;
        /** Number of paid orders. */
        public int buyers;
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
        // Account and security
        route("/v1/verifyMobile.html", this::verifyMobile);
        route("/v1/sendSms.html", this::sendSms);
        route("/v1/generateImageCode.html", this::imageCode);
        route("/v1/register.html", this::register);
        route("/v1/setNewPwd.html", this::setNewPwd);
        route("/v1/findLoginPassword.html", this::findLoginPassword);
        route("/v1/user/{token}/changeLoginPassword.html", this::changeLoginPassword);
        route("/v1/user/{token}/changePayPassword.html", this::changePayPassword);
        route("/v1/user/{token}/setPayPassword.html", this::setPayPassword);
        route("/v1/user/{token}/verifyIdCard.html", this::verifyIdCard);
        route("/v1/user/{token}/findPayPassword.html", this::findPayPassword);
        route("/v1/user/{token}/checkIdCardName.html", this::checkIdCardName);
        route("/v1/user/{token}/checkAjaxUserInfo.html", this::checkAjaxUserInfo);
        route("/v1/user/{token}/sendViliCode.html", this::sendViliCode);
        // Products, eligibility, amount and coupons, cards and pay, maturity, loans, reinvest vote
        route("/v2/accountDetail.html", this::accountDetail);
        route("/v2/user/{token}/accountDetail.html", this::accountDetail);
        route("/v1/accountDetail.html", this::accountDetailV1);
        route("/v1/user/{token}/checkUserInfo.html", this::checkUserInfo);
        route("/v1/user/{token}/saveAjaxUserRisk.html", r -> { r.user.riskDone = true; r.user.riskLimit = new BigDecimal(1000000); return ok(m("result", "1")); });
        route("/v1.2/user/{token}/getProductAmountToData.html", this::productAmount);
        route("/v2/user/{token}/getUserCoupons.html", this::userCoupons);
        route("/v1/user/{token}/bankCardNoInfo.html", this::bankCardNoInfo);
        route("/v1/getBankList.html", r -> ok(m("result", "1", "bankList", banks)));
        route("/v1/user/{token}/getSmallPayisShow.html", r -> ok(m("result", "1", "isShow", r.user.smallPay ? "T" : "F",
                "smallpaySelected", "F", "bankName", r.user.bankName, "bankNo", r.user.cardNo)));
        route("/v1/user/{token}/payOrder.html", r -> order(r, false));
        route("/v1/user/{token}/smallpayOrder.html", r -> order(r, true));
        route("/pay/notify.html", this::payNotify);
        route("/v2/user/{token}/expireHandlePage.html", this::expireHandlePage);
        route("/v1/user/{token}/expireHandle.html", this::expireHandle);
        route("/v1/user/{token}/zpInfo.html", r -> loansPage(holdingOf(r.user, r.get("investNo")), r.get("page"), toInt(r.get("rows"), 40)));
        route("/v100/user/queryWalletCreditorRight.html", this::creditorRight);
        route("/v1/user/{token}/xutouRewardIndex.html", this::voteIndex);
        route("/v1/user/{token}/xutouRewardConfrim.html", this::voteConfirm);
        bank("ICBC", "工商银行", "5万", "20万", "1万", "5万");
        bank("CCB", "建设银行", "10万", "50万", "2万", "10万");
        // Withdrawing and bank cards
        route("/v1.2/user/{token}/fundsRedeem.html", this::fundsRedeem);
        route("/v1/transferLoanInfo.html", r -> ok(m("transferLoanName", "《债权转让协议》", "transferLoanUrl", url("/h5/transferLoan.html"))));
        route("/v1.2/user/{token}/confirmCash.html", this::confirmCash);
        route("/v1/user/{token}/resetWkDateRedeem.html", this::resetWkDateRedeem);
        route("/v1/user/{token}/getWkDateRedeemList.html", this::redeemList);
        route("/v1/user/{token}/bindCard.html", this::bindCard);
        route("/v1/user/{token}/completeBranch.html", this::completeBranch);
        route("/v1/user/{token}/fundsFlowModBankCardInfo.html", this::modFundsFlowCard);
        route("/v1/user/{token}/fundsFlowDetail.html", this::fundsFlowDetail);
        // Settings, messages, feedback, the update file and the config files
        route("/v1/user/{token}/userSettingInfo.html", this::userSettingInfo);
        route("/v1/user/{token}/userMessage.html", this::userMessage);
        route("/v1/user/{token}/MessageRead.html", this::messageRead);
        route("/v1/user/{token}/userOpinion.html", this::userOpinion);
        route("/config/province", r -> ok(m("result", "1", "province_city", provinces)));
        route("/config/bank", r -> ok(m("result", "1", "bankList", banks)));
        // Holdings, special forward, income records, funds flow, privileges, coupons
        route("/v1/user/{token}/invest.html", this::invest);
        route("/v1/user/{token}/caluateSpecialAmount.html", this::specialAmount);
        route("/v1/user/{token}/forwardSpecial.html", this::forwardSpecial);
        route("/v1/user/{token}/earningDetail.html", this::earningDetail);
        route("/v1/user/{token}/earningList.txt", this::earningList);
        route("/v1/user/{token}/fundsFlowInfo.html", this::fundsFlow);
        route("/v1/user/{token}/privilegeCipalDetail.html", r -> privileges(r, r.user.privilegeCapitals, "totalCapital", "capital", "capitalDetail"));
        route("/v1/user/{token}/privilegeProfitDetail.html", r -> privileges(r, r.user.privilegeProfits, "privilegeProfit", "profit", "privilegeProfitDetail"));
        route("/v1/user/{token}/couponsData.html", r -> ok(page(r, select(r.user.ticketCoupons, "couponsType", r.get("couponsType")))));
        defaults();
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
                "apkUrl", url("/download/app-" + versionCode + ".apk"), "md5", apkMd5(), "size", apk(versionCode).length,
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
                list.add(yields(u, h, m("investNo", h.investNo, "productCode", h.productType, "productCat", h.productType.substring(0, 1), "amount", money(h.amount),

                        "restDay", String.valueOf(h.restDays), "isEnd", "F",
                        "from9FBank", "T", "investTime", String.valueOf(h.time), "shiftType", "1")));
            }
        }
        return list.isEmpty() ? ok(null) : ok(m("assets", money(amount.add(earned)), "principal", money(amount), "privatePrincipal", "0.00",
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
        BigDecimal own = u.balance, earned = BigDecimal.ZERO, yesterday = BigDecimal.ZERO, special = BigDecimal.ZERO, xt = BigDecimal.ZERO;
        for (Holding h : u.holdings) {
            if (!h.bank9F) {
                own = own.add(h.amount).add(h.earned);
                earned = earned.add(h.earned);
                yesterday = yesterday.add(h.yesterday);
                special = h.productType.startsWith("T") ? special.add(h.amount).add(h.earned) : special;
            }
        }
        for (Holding h : votable(u)) {
            xt = xt.add(packet(h));
        }
        int coupons = select(u.ticketCoupons, "useStatus", "F").size();
        for (Coupon c : u.coupons) {
            coupons += c.used ? 0 : 1;
        }
        boolean real = u.realName != null;
        return m("uid", u.uid, "uuid", u.uuid, "mobile", u.mobile, "realName", u.realName,
                "idCardNo", u.idCardNo, "inviteCode", u.inviteCode, "totalOwnAmount", money(own),
                "accumEarning", money(earned), "yesterdayEarning", money(yesterday),
                "userType", u.holdings.isEmpty() ? "N" : "O", "isReal", real ? "T" : "F",
                "isVerifyIdcard", real ? "T" : null, "verifyCount", "0", "isShowOneDiv", "F",
                "showType", "0", "showxtFlag", votable(u).isEmpty() ? "F" : "T", "couNum", String.valueOf(coupons), "activityVos", links(activities, "title", "picName", "activityUrl"),
                "xtAmount", xt.toPlainString(), "vos", u.tasks, "accountSellingAssets", money(own.subtract(special)), "specialSellingAssets", money(special),
                "totalExtralAmount", money(active(u.privilegeCapitals, "capital")), "extralProfit", active(u.privilegeProfits, "profit").toPlainString());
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
        if (r.path.matches("/download/app-[0-9]+\\.apk")) {
            return new Raw("application/vnd.android.package-archive", apk(toInt(r.path.replaceAll("[^0-9]", ""), 0)));
        }
        if (r.path.startsWith("/h5/") || r.path.startsWith("/weixin/")) {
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

    // ---- Account and security ----

    /** The last sms code issued to each mobile, and the image code asked for before a repeated sms. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>(), imageCodes = new LinkedHashMap<>();

    /** A user who exists on the server but has no login password yet (verifyMobile result "2"). */
    public synchronized User addPreRegistered(String mobile) {
        User u = addUser(mobile, "");
        u.preRegistered = true;
        return u;
    }

    private Object verifyMobile(Req r) {
        User u = users.get(r.get("mobile"));
        return ok(m("result", u == null ? "0" : u.preRegistered ? "2" : "1"));
    }

    /** Type "register" needs a new or pre-registered mobile, other types a known one; a repeated sms needs the image code. */
    private Object sendSms(Req r) {
        String mobile = r.get("mobile");
        User u = users.get(mobile);
        if ("register".equals(r.get("type")) ? u != null && !u.preRegistered : u == null) {
            return ok2("0", u == null ? "该手机号未注册" : "该手机号已注册");
        }
        if (smsCodes.containsKey(mobile) && !r.get("imageCode").equalsIgnoreCase(imageCodes.get(mobile))) {
            imageCodes.put(mobile, String.valueOf(1000 + new java.util.Random().nextInt(9000)));
            return ok2("2", "请输入图形验证码");
        }
        imageCodes.remove(mobile);
        return issueSms(mobile);
    }

    private Object issueSms(String mobile) {
        smsCodes.put(mobile, String.format("%06d", new java.util.Random().nextInt(1000000)));
        return ok(m("result", "1", "sec", 60));
    }

    /** Consumes the code on a match. */
    private boolean smsOk(String mobile, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(mobile)) && smsCodes.remove(mobile) != null;
    }

    private Object imageCode(Req r) throws IOException {
        String code = imageCodes.get(r.get("mobile"));
        BufferedImage img = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 30));
        g.drawString(code == null ? "----" : code, 16, 36);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray());
    }

    private Object register(Req r) {
        String mobile = r.get("mobile"), invite = r.get("inviteCode");
        boolean inviter = "666666".equals(invite);
        for (User x : users.values()) {
            inviter |= invite.equals(x.inviteCode);
        }
        String error = users.containsKey(mobile) ? "该手机号已注册" : !inviter ? "邀请码不存在"
                : !r.get("password").equals(r.get("rePassword")) ? "两次密码不相同" : !smsOk(mobile, r.get("verifyCode")) ? "验证码错误" : null;
        if (error != null) {
            return ok2("0", error);
        }
        addUser(mobile, r.get("password"));
        return ok(m("result", "1", "mobile", mobile));
    }

    private Object setNewPwd(Req r) {
        User u = users.get(r.get("mobile"));
        String error = u == null || !u.preRegistered ? "该手机号无需激活" : !r.get("password").equals(r.get("rePassword"))
                ? "两次密码不相同" : !smsOk(u.mobile, r.get("verifyCode")) ? "验证码错误" : null;
        if (error != null) {
            return ok2("0", error);
        }
        u.password = r.get("password");
        u.preRegistered = false;
        return ok(m("result", "1", "mobile", u.mobile));
    }

    private Object findLoginPassword(Req r) {
        User u = users.get(r.get("mobile"));
        if (u == null || !smsOk(u.mobile, r.get("verifyCode"))) {
            return ok2("0", "验证码错误");
        }
        u.password = r.get("newPassword");
        return ok2("4", "成功");
    }

    /** Results as ChangePasswordActivity reads them: "2" changed, "3" a message, "1" wrong old password. */
    private Object changeLoginPassword(Req r) {
        User u = r.user;
        if (!u.password.equals(r.get("oldPassword"))) {
            return ok2("1", "原登录密码错误");
        }
        if (!r.get("newPassword").equals(r.get("reNewPassword"))) {
            return ok2("3", "两次输入的密码不相同");
        }
        u.password = r.get("newPassword");
        return ok2("2", "成功");
    }

    private Object changePayPassword(Req r) {
        User u = r.user;
        if (u.payPassword == null) {
            return ok2("3", "请先设置交易密码");
        }
        if (!u.payPassword.equals(r.get("oldPassword"))) {
            return ok2("1", "交易密码错误");
        }
        if (!r.get("newPassword").equals(r.get("reNewPassword"))) {
            return ok2("3", "两次输入的密码不相同");
        }
        u.payPassword = r.get("newPassword");
        return ok2("2", "成功");
    }

    private Object setPayPassword(Req r) {
        if (r.user.payPassword != null || !r.get("payPassword").equals(r.get("rePayPassword"))) {
            return ok2("3", r.user.payPassword != null ? "交易密码已设置" : "两次输入的交易密码不相同");
        }
        r.user.payPassword = r.get("payPassword");
        return ok2("2", "成功");
    }

    private Object verifyIdCard(Req r) {
        return r.get("idCardNo").equalsIgnoreCase(r.user.idCardNo) ? ok2("2", "成功") : ok2("0", "身份证号与实名信息不符");
    }

    /** Results as FindPayPwd2Activity reads them: "2" reset, "1" back to the id card step, else a message. */
    private Object findPayPassword(Req r) {
        User u = r.user;
        if (!r.get("idCardNo").equalsIgnoreCase(u.idCardNo)) {
            return ok2("1", "身份证号与实名信息不符");
        }
        if (!r.get("newPassword").equals(r.get("reNewPassword")) || !smsOk(u.mobile, r.get("vilidateCode"))) {
            return ok2("0", "验证码错误");
        }
        u.payPassword = r.get("newPassword");
        return ok2("2", "成功");
    }

    private Object checkIdCardName(Req r) {
        if (r.user.realName != null) {
            return ok2("0", "您已完成实名认证");
        }
        r.user.pendingName = r.get("realName");
        r.user.pendingIdCard = r.get("idCardNo");
        r.user.authPolls = 0;
        return ok2("1", "成功");
    }

    /** The first poll of a check answers "102" (pending); the next settles it: "101" when another user holds the id card. */
    private Object checkAjaxUserInfo(Req r) {
        User u = r.user;
        if (u.pendingIdCard == null) {
            return u.realName != null ? ok(null) : answer("101", "请先实名认证", m("usercenterFlag", "T", "timeOutMsg", "请先实名认证"));
        }
        if (u.authPolls++ == 0) {
            return answer("102", "认证中", m("usercenterFlag", "F", "intervalTimes", "1,1", "timeOutMsg", "认证超时，请稍后再试"));
        }
        for (User x : users.values()) {
            if (x != u && u.pendingIdCard.equalsIgnoreCase(x.idCardNo)) {
                u.pendingIdCard = null;
                return answer("101", "认证失败", m("usercenterFlag", "T", "timeOutMsg", "该身份证已被他人认证"));
            }
        }
        u.realName = u.pendingName;
        u.idCardNo = u.pendingIdCard;
        u.pendingIdCard = null;
        return ok(null);
    }

    private Object sendViliCode(Req r) {
        return issueSms(r.user.mobile);
    }

    private static Map<String, Object> ok2(String result, String message) {
        return answer(OK, message, m("result", result));
    }

    // ---- Products, buying and paying ----

    public final List<Map<String, Object>> banks = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();

    private void bank(String code, String name, String single, String day, String smallSingle, String smallDay) {
        banks.add(m("bankCode", code, "bankName", name, "amountNum", single, "amountDay", day,
                "smallAmountNum", smallSingle, "smallAmountDay", smallDay, "imageUrl", "/img/bank_" + code + ".png"));
    }

    /** A product by type ("Y12" is "Y") or by code; null when none. */
    private Product findProduct(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        for (Product p : products.values()) {
            if (p.type.equals("Y12".equals(key) ? "Y" : key) || p.code.equals(key)) {
                return p;
            }
        }
        return null;
    }

    /** The product a buy request is about: the one it names, else the one of the user's last eligibility check. */
    private Product buying(Req r) {
        Product p = findProduct(r.get("productType"));
        if (p == null) {
            p = findProduct(r.get("productCode"));
        }
        return p != null ? p : findProduct(r.user.checkedType);
    }

    private static String dateIn(int plusDays) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    private Object accountDetail(Req r) {
        Product p = findProduct(r.get("pcode"));
        if (p == null) {
            return fail("产品不存在");
        }
        Map<String, Object> pj = productJson(p, r.user);
        boolean q = !p.type.equals("M") && !p.type.equals("T");
        Map<String, Object> vo = m("productCode", p.code, "productType", p.type, "productName", p.name,
                "productPackageCode", p.packageCode, "baseYields", p.baseYields, "extraProfit", p.extraProfit,
                "maxProfit", p.maxProfit, "isShow", pj.get("isShow"), "isShowGreen", "F", "restAmount", pj.get("restAmount"),
                "startTime", pj.get("specialStartTime"), "timeLong", String.valueOf(p.timeLong), "investDay", dateIn(0),
                "accrualDay", dateIn(1), "transferDay", dateIn(p.timeLong), "extraInfoList", items(money(p.minInvest) + "元起投"),
                "activityInfoList", new ArrayList<>());
        return ok(m("result", "1", "productDetailVo", vo, "showLoanName", "债权列表", "showLoanUrl", url("/h5/loans/" + p.code + ".html"),
                "showRecorName", "加入记录", "showRecordUrl", url("/h5/records/" + p.code + ".html"), "showInvestRecord", "T",
                "count", String.valueOf(p.buyers), "securityList", items(m("securityTitle", "本息保障", "securityContent", "风险备付金"),
                        m("securityTitle", "资金存管", "securityContent", "银行存管")),
                "title1", "起投金额", "content1", money(p.minInvest) + "元", "title2", "保障方式*", "content2", "本息保障",
                "title3", "计息方式", "content3", "投资当日计息", "title4", q ? "到期处理" : "", "content4", q ? "可选续投" : "",
                "isShowAlert", "T", "showRaiseTime", "F", "raiseDesc", "", "userExtraProfit", r.user == null ? "" : active(r.user.privilegeProfits, "profit").toPlainString()));
    }

    private Object accountDetailV1(Req r) {
        Product p = findProduct(r.get("productType"));
        if (p == null) {
            p = findProduct(r.get("productType") + "3");
        }
        return p == null ? fail("产品不存在") : ok(m("result", "1", "count", String.valueOf(p.buyers), "yield", p.baseYields,
                "minAmount", money(p.minInvest), "maxAmount", money(p.maxInvest), "isShow", p.restAmount.signum() > 0 ? "T" : "F",
                "restAmount", money(p.restAmount)));
    }

    private Object checkUserInfo(Req r) {
        User u = r.user;
        u.checkedType = r.get("productType");
        String result = u.authState != null ? u.authState : u.realName == null ? "0"
                : u.payPassword == null ? "2" : "3";
        return answer(OK, u.authMessage != null ? u.authMessage : "成功", m("result", result, "pwd", u.payPassword == null ? "F" : "T",
                "status", "4".equals(result) ? "T" : "F", "riskResult", u.riskDone ? "T" : "F",
                "riskUrl", url("/h5/risk.html"), "showSuccessAlert", "T"));
    }

    private Object productAmount(Req r) {
        Product p = buying(r);
        if (p == null) {
            return fail("产品不存在");
        }
        BigDecimal max = p.maxInvest.min(p.restAmount);
        return ok(m("restAmount", money(r.user.riskLimit), "maxBuyAmount", money(max), "minBuyAmount", money(p.minInvest),
                "limitAmount", "T".equals(p.type) ? "100" : "0", "riskResult", r.user.riskDone ? "T" : "F",
                "riskTipMsg", "您的风险承受能力可投金额为" + money(r.user.riskLimit) + "元，请重新测评", "riskUrl", url("/h5/risk.html"),
                "wxLimitAmount", "0", "isShowGreen", "F", "fawuImageUrl", url("/img/fawu.png?w=640&h=160")));
    }

    private Object userCoupons(Req r) {
        List<Object> list = new ArrayList<>();
        for (Coupon c : r.user.coupons) {
            if (!c.used) {
                list.add(m("couponsCode", c.code, "couponsName", c.name, "couponsType", c.type, "amount", c.amount,
                        "conditionAmount", c.conditionAmount, "canUse", "T", "endTimeStr", dateIn(30)));
            }
        }
        return ok(m("result", "1", "extraYields", 0, "wkUserCouponsList", list));
    }

    private Object bankCardNoInfo(Req r) {
        User u = r.user;
        List<Object> cards = new ArrayList<>();
        if (u.cardNo != null) {
            cards.add(cardJson(u));
        }
        return ok(m("result", "1", "list", cards));
    }

    /** payOrder / smallpayOrder: checks the amount and the card, then makes an unpaid order. */
    private Object order(Req r, boolean small) {
        User u = r.user;
        Product p = buying(r);
        BigDecimal amount = new BigDecimal(r.get("amount").isEmpty() ? "0" : r.get("amount"));
        String error = p == null ? "产品不存在" : amount.compareTo(p.minInvest) < 0 ? "投资金额不足" + money(p.minInvest) + "元"
                : amount.compareTo(p.maxInvest.min(p.restAmount)) > 0 ? "投资金额超出可投金额" : null;
        if (error != null) {
            return answer(FAIL, error, m("result", "0"));
        }
        for (User other : users.values()) {
            if (other != u && r.get("bankCardNo").equals(other.cardNo)) {
                return answer(OK, "此卡已被其它用户使用", m("result", "2"));
            }
        }
        if (u.cardNo == null) {
            u.cardNo = r.get("bankCardNo");
            u.bankName = r.get("bankName");
        }
        Order o = new Order();
        o.no = "N" + (++seq);
        o.productType = p.type;
        o.user = u;
        o.amount = amount;
        o.couponCode = r.get("couponsCode");
        orders.put(o.no, o);
        if (small) {
            return ok(m("result", "1", "smallPayUrl", url("/h5/smallpay/" + o.no + ".html")));
        }
        return ok(m("result", "7", "payOrderModel", m("no_order", o.no, "notify_url", url("/pay/notify.html"), "sign_type", "RSA")));
    }

    /** The payer's notice of a paid order: the product's rest goes down, a holding, its loans and a flow entry appear. */
    private Object payNotify(Req r) {
        Order o = orders.get(r.get("no_order"));
        if (o == null || o.paid) {
            return fail("订单不存在");
        }
        o.paid = true;
        if (o.productType == null) {
            o.user.bankName = o.bankName;
            o.user.cardNo = o.cardNo;
            return ok(m("result", "1"));
        }
        Product p = products.get(o.productType);
        p.restAmount = p.restAmount.subtract(o.amount);
        p.buyers++;
        for (Coupon c : o.user.coupons) {
            c.used |= c.code.equals(o.couponCode);
        }
        Holding h = new Holding();
        h.investNo = o.no;
        h.productType = p.type;
        h.amount = o.amount;
        h.restDays = p.timeLong;
        h.time = System.currentTimeMillis();
        h.heldDays = 0;
        for (BigDecimal left = o.amount; left.signum() > 0; left = left.subtract(new BigDecimal(5000))) {
            Loan l = new Loan();
            l.name = "借款人" + (h.loans.size() + 1);
            l.idCardNo = "1101**********" + (1000 + h.loans.size());
            l.use = "经营周转";
            l.amount = left.min(new BigDecimal(5000));
            l.timeLong = p.timeLong;
            l.remainDays = p.timeLong;
            h.loans.add(l);
        }
        o.user.holdings.add(h);
        return ok(m("result", "1"));
    }

    private static Holding holdingOf(User u, String investNo) {
        for (Holding h : u.holdings) {
            if (h.investNo.equals(investNo)) {
                return h;
            }
        }
        return null;
    }

    // ---- Withdrawing and bank cards ----
    /** A booked withdrawal from the month account; cancelled ones stay as records. */
    public static class Redeem {
        public String subCode, payTime, lastDay, created, bankName, cardNo;
        public BigDecimal amount;
        public boolean cancelled;
    }


    private Map<String, Object> cardJson(User u) {
        return m("bankCardName", u.bankName, "bankCardNo", u.cardNo, "bankCardMobile", u.bankMobile != null ? u.bankMobile : u.mobile,
                "bankCardProvince", u.bankProvince, "bankCardCity", u.bankCity, "bankCardBranchName", u.bankBranch);
    }

    /** What the month account holds (principal and earnings). */
    private static BigDecimal monthAmount(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Holding h : u.holdings) {
            if (!h.bank9F && "M".equals(h.productType)) {
                sum = sum.add(h.amount).add(h.earned);
            }
        }
        return sum;
    }

    private static Redeem booked(User u) {
        for (Redeem d : u.redeems) {
            if (!d.cancelled) {
                return d;
            }
        }
        return null;
    }

    private Object loansPage(Holding h, String page, int rows) {
        if (h == null) {
            return fail("订单不存在");
        }
        List<Object> list = new ArrayList<>();
        int from = (Math.max(1, toInt(page, 1)) - 1) * rows;
        for (int i = from; i < Math.min(h.loans.size(), from + rows); i++) {
            Loan l = h.loans.get(i);
            list.add(m("loanName", l.name, "loanIdCardNo", l.idCardNo, "timeLong", l.timeLong + "天", "remainTimeLong", l.remainDays + "天",
                    "loanAmount", money(l.amount), "repayStartTime", dateIn(l.remainDays), "repayStatus", "1", "loanUse", l.use,
                    "url", url("/h5/loan/{token}/" + h.investNo + "-" + (i + 1) + ".pdf")));
        }
        return ok(m("result", "1", "investNo", h.investNo, "isShow", "T", "showURL", url("/h5/protocol/{token}/" + h.investNo + ".pdf"), "list", list));
    }

    private Object creditorRight(Req r) {
        for (User u : users.values()) {
            Holding h = holdingOf(u, r.get("orderNo"));
            if (h != null && h.bank9F) {
                return loansPage(h, r.get("pageNum"), 10);
            }
        }
        return fail("债权不存在");
    }

    private Object expireHandlePage(Req r) {
        Holding h = holdingOf(r.user, r.get("investNo"));
        if (h == null) {
            return fail("订单不存在");
        }
        return ok(m("result", "1", "investNo", h.investNo, "amount", money(h.amount), "totalIncome", money(h.earned),
                "endTime", dateIn(h.restDays), "restTime", h.restDays + "天", "before5", dateIn(h.restDays - 5), "handleWay", h.handleWay,
                "continueLimitAmount", "100", "expireTitle", "到期处理方式", "expireDesc", "到期前5天可修改",
                "expireContent1", "续投可享特权收益", "contentTitle", "活动规则", "tishiFlag", "F",
                "productQ3", rateOf("Q3"), "productQ6", rateOf("Q6"), "productQ9", rateOf("Q9"), "productY", rateOf("Y"),
                "productY24", rateOf("Y24"), "productY36", rateOf("Y36"), "productY48", rateOf("Y48")));
    }

    private String rateOf(String type) {
        return products.get(type).baseYields;
    }

    /** Sets how a holding is handled at maturity; an empty way keeps the current one. Closed 3 days before maturity. */
    private Object expireHandle(Req r) {
        Holding h = holdingOf(r.user, r.get("investNo"));
        String way = r.get("handleWay");
        if (h == null) {
            return answer(OK, "订单不存在", m("result", "0"));
        }
        if (h.restDays < 3) {
            return answer(OK, "距到期不足3天，处理方式不能修改", m("result", "6"));
        }
        h.handleWay = way.isEmpty() ? h.handleWay : way;
        return ok(m("result", "5"));
    }

    /** Holdings maturing within 7 days and not yet continued, each with a red packet of 1% of its amount. */
    private List<Holding> votable(User u) {
        List<Holding> list = new ArrayList<>();
        for (Holding h : u.holdings) {
            if (!u.voteDeclined && !h.bank9F && h.restDays <= 7 && "DQSH".equals(h.handleWay) && !h.productType.startsWith("M")) {
                list.add(h);
            }
        }
        return list;
    }

    private static BigDecimal packet(Holding h) {
        return h.amount.movePointLeft(2).setScale(0, RoundingMode.DOWN);
    }

    private Object voteIndex(Req r) {
        List<Object> list = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Holding h : votable(r.user)) {
            BigDecimal packet = packet(h);
            total = total.add(packet);
            list.add(m("productName", products.get(h.productType).name, "endTimeStr", dateIn(h.restDays), "timeLongStr", h.restDays + "天",
                    "amount", money(h.amount), "profit", money(h.earned), "hongbaoAmount", packet.toPlainString(), "investNo", h.investNo));
        }
        return ok(m("hongbaoAmount", total.toPlainString(), "investList", list));
    }

    private Object voteConfirm(Req r) {
        List<Holding> open = votable(r.user);
        if ("F".equals(r.get("flag"))) {
            r.user.voteDeclined = true;
            return ok(m("result", "1"));
        }
        List<Holding> chosen = new ArrayList<>();
        for (String no : r.get("investNoS").split(",")) {
            Holding h = holdingOf(r.user, no);
            if (h == null || !open.contains(h)) {
                return answer(OK, "订单不可续投", m("result", "0"));
            }
            chosen.add(h);
        }
        for (Holding h : chosen) {
            h.handleWay = "BX" + (h.productType.equals("Y") ? "Y12" : h.productType);
        }
        return ok(m("result", "1"));
    }

    /** The user's flow entries of a product family (M, Q, Y, T), newest first, a page at a time. */
    private static List<Object> items(Object... items) {
        return new ArrayList<>(java.util.Arrays.asList(items));
    }

    /** fundsRedeem result codes as SubscribeCashResp reads them; also what confirmCash reports. */
    private String redeemState(User u, String verifyCode) {
        if (u.realName == null) {
            return "1";
        }
        if (u.payPassword == null) {
            return "2";
        }
        if (booked(u) != null) {
            return "21";
        }
        if (!u.phoneChecked) {
            if (verifyCode.isEmpty()) {
                return "5";
            }
            if (!verifyCode.equals(smsCodes.get(u.mobile))) {
                return "10";
            }
            u.phoneChecked = true;
        }
        if (monthAmount(u).signum() == 0) {
            return "23";
        }
        for (Holding h : u.holdings) {
            if (!h.bank9F && "M".equals(h.productType) && h.heldDays >= 30) {
                return "20";
            }
        }
        return "22";
    }

    /** A message fundsRedeem fails with (result "0"), when a test sets one. */
    public String redeemFailure;

    private Object fundsRedeem(Req r) {
        User u = r.user;
        if (redeemFailure != null) {
            return answer(OK, redeemFailure, m("result", "0"));
        }
        String result = redeemState(u, r.get("verifycode"));
        Redeem d = booked(u);
        if ("21".equals(result)) {
            return ok(m("result", result, "dateRedeemModel", m("isShow", "T", "payTime", d.payTime,
                    "redeemTime", d.lastDay, "redeemAmount", money(d.amount), "payStatus", "0",
                    "weekName", weekName(java.time.LocalDate.parse(d.payTime)), "subCode", d.subCode,
                    "bankNameCard", d.bankName + "  ***" + tail(d.cardNo), "zpStatus", "T")));
        }
        String message = "10".equals(result) ? "验证码错误，请重新获取" : "成功";
        List<Object> dates = new ArrayList<>();
        if ("20".equals(result)) {
            BigDecimal earned = BigDecimal.ZERO;
            for (Holding h : u.holdings) {
                if (!h.bank9F && "M".equals(h.productType)) {
                    earned = earned.add(h.earned);
                }
            }
            for (int i = 3; i <= 7; i += 2) {
                java.time.LocalDate day = java.time.LocalDate.now().plusDays(i);
                dates.add(m("maxCashAmount", money(monthAmount(u)), "notPrincipalAmount", money(earned),
                        "dateStr", day.toString(), "lastDay", day.minusDays(2).toString(), "zpDay", "F",
                        "weekNameStr", weekName(day)));
            }
        }
        return answer(OK, message, m("result", result, "redeemModelList", dates));
    }

    private static String weekName(java.time.LocalDate day) {
        return "周" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1);
    }

    private static String tail(String cardNo) {
        return cardNo == null || cardNo.length() < 4 ? "" : cardNo.substring(cardNo.length() - 4);
    }

    private Object confirmCash(Req r) {
        User u = r.user;
        if (u.payPassword == null || !u.payPassword.equals(r.get("payPassword"))) {
            return answer(OK, "交易密码错误", m("result", "0"));
        }
        String state = redeemState(u, "");
        if (!"20".equals(state)) {
            return answer(OK, "当前不可转让退出", m("result", "5".equals(state) ? "5" : state));
        }
        BigDecimal amount = new BigDecimal(r.get("cashAmount").isEmpty() ? "0" : r.get("cashAmount"));
        if (amount.signum() <= 0 || amount.compareTo(monthAmount(u)) > 0) {
            return answer(OK, "转让退出金额超出可转让退出金额", m("result", "4"));
        }
        if (u.cardNo == null) {
            u.cardNo = r.get("bankCardNo");
            u.bankName = r.get("bankCardName");
            u.bankMobile = r.get("bankCardMobile");
            u.bankProvince = r.get("bankCardProvince");
            u.bankCity = r.get("bankCardCity");
            u.bankBranch = r.get("bankCardBranchName");
        }
        moveMonth(u, amount.negate());
        Redeem d = new Redeem();
        d.subCode = "R" + (++seq);
        d.amount = amount;
        d.payTime = r.get("payTime");
        d.lastDay = java.time.LocalDate.parse(d.payTime).minusDays(2).toString();
        d.created = java.time.LocalDate.now().toString();
        d.bankName = r.get("bankCardName");
        d.cardNo = r.get("bankCardNo");
        u.redeems.add(0, d);
        Flow f = new Flow();
        f.productType = "M";
        f.time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        f.amount = amount;
        f.cardNo = d.cardNo;
        f.bankName = d.bankName;
        u.withdrawals.add(f);
        return ok(m("result", "3"));
    }

    /** Takes money out of the month account (negative) or puts it back (positive). */
    private static void moveMonth(User u, BigDecimal delta) {
        for (Holding h : u.holdings) {
            if (!h.bank9F && "M".equals(h.productType)) {
                if (delta.signum() > 0) {
                    h.amount = h.amount.add(delta);
                    return;
                }
                BigDecimal fromEarned = h.earned.min(delta.negate());
                h.earned = h.earned.subtract(fromEarned);
                delta = delta.add(fromEarned);
                BigDecimal fromAmount = h.amount.min(delta.negate());
                h.amount = h.amount.subtract(fromAmount);
                delta = delta.add(fromAmount);
            }
        }
    }

    private Object resetWkDateRedeem(Req r) {
        for (Redeem d : r.user.redeems) {
            if (!d.cancelled && d.subCode.equals(r.get("subCode"))) {
                d.cancelled = true;
                moveMonth(r.user, d.amount);
                return ok(m("result", "1"));
            }
        }
        return answer(OK, "该笔转让退出不可取消", m("result", "0"));
    }

    private Object redeemList(Req r) {
        int rows = Math.max(1, toInt(r.get("rows"), 40)), from = (Math.max(1, toInt(r.get("page"), 1)) - 1) * rows;
        List<Object> list = new ArrayList<>();
        for (int i = from; i < Math.min(from + rows, r.user.redeems.size()); i++) {
            Redeem d = r.user.redeems.get(i);
            String active = d.cancelled ? "F" : "T";
            list.add(m("amt", money(d.amount), "drtime", d.payTime, "endtime", d.lastDay, "ctime", d.created,
                    "bkname", d.bankName, "bkno", tail(d.cardNo), "ispay", "0", "drId", d.subCode,
                    "effective", active, "status", active, "zpStatus", "T"));
        }
        return ok(m("result", "1", "RedeemRecords", list));
    }

    /** A bind is an order the payer's notice pays; then the card is the user's. */
    private Object bindCard(Req r) {
        Order o = new Order();
        o.no = "B" + (++seq);
        o.user = r.user;
        o.bankName = r.get("bankName");
        o.cardNo = r.get("bankCardNo");
        orders.put(o.no, o);
        return ok(m("result", "1", "payOrderModel", m("no_order", o.no,
                "notify_url", url("/pay/notify.html"), "sign_type", "RSA")));
    }

    private Object completeBranch(Req r) {
        User u = r.user;
        if (u.cardNo == null || !u.cardNo.equals(r.get("cardNo"))) {
            return answer(OK, "银行卡不存在", m("result", "0"));
        }
        u.bankProvince = r.get("province");
        u.bankCity = r.get("city");
        u.bankBranch = r.get("branch");
        return ok(m("result", "2"));
    }

    private Object modFundsFlowCard(Req r) {
        User u = r.user;
        if (u.cardNo == null || !u.cardNo.equals(r.get("bankCardNo"))) {
            return fail("银行卡不存在");
        }
        u.bankProvince = r.get("bankCardProvince");
        u.bankCity = r.get("bankCardCity");
        u.bankBranch = r.get("bankCardBranchName");
        u.bankMobile = r.get("bankCardMobile");
        for (Flow f : u.withdrawals) {
            if (f.errorTime != null && f.modifyTime == null && u.cardNo.equals(f.cardNo)) {
                f.modifyTime = java.time.LocalDate.now().toString();
            }
        }
        return ok(null);
    }

    /** The detail of a withdrawal, by the id fundsFlow gave its row. */
    private Object fundsFlowDetail(Req r) {
        int n = 0;
        for (Flow f : r.user.withdrawals) {
            if (r.get("id").equals("out-" + ++n)) {
                return ok(m("cardId", f.cardNo, "bankName", f.bankName, "amount", money(f.amount), "applyTime", f.time,
                        "assignChangeTime", f.assignTime, "payTime", f.payTime, "isErrorTime", f.errorTime,
                        "modifyTime", f.modifyTime, "successTime", f.successTime));
            }
        }
        return fail("记录不存在");
    }

    // ---- Settings, messages, feedback, the update file, the config files ----

    /** A message of a user; read once MessageRead names its mid. */
    public static class Msg {
        public String mid, title, content, createTime;
        public boolean read;
    }

    /** Served at /config/province and /config/bank (ProviceModel / BankModel shapes). */
    public final List<Object> provinces = new ArrayList<>();
    /** The md5 checkVersion reports; null: the md5 of the served apk. */
    public String apkMd5;

    public synchronized Msg addMessage(User u, String title, String content) {
        Msg msg = new Msg();
        msg.mid = String.valueOf(++seq);
        msg.title = title;
        msg.content = content;
        msg.createTime = "2026-12-" + (10 + u.messages.size() % 20) + " 10:00";
        u.messages.add(0, msg);
        return msg;
    }

    /** The update file of a version: its bytes follow the version. */
    public static byte[] apk(int version) {
        byte[] b = new byte[64 * 1024];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (i * 31 + version);
        }
        return b;
    }

    private String apkMd5() {
        if (apkMd5 != null) {
            return apkMd5;
        }
        try {
            return String.format("%032x", new java.math.BigInteger(1,
                    java.security.MessageDigest.getInstance("MD5").digest(apk(versionCode))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object userSettingInfo(Req r) {
        User u = r.user;
        boolean unread = false;
        for (Msg msg : u.messages) {
            unread |= !msg.read;
        }
        boolean real = u.realName != null;
        return ok(m("result", "1", "userSettingInfo", m("mobile", u.mobile, "idCardNo", u.idCardNo,
                "invitecode", u.inviteCode, "extralProfit", active(u.privilegeProfits, "profit").toPlainString(), "isReaded", unread ? "T" : "F",
                "ristTestingLevel", u.riskLevel, "ristTestingUrl", url(u.riskUrl), "verifyCount", "0",
                "isShowBank", u.cardNo != null ? "T" : "F", "isVerifyIdcard", real ? "T" : null,
                "isReal", real ? "T" : "F", "realName", u.realName, "isExistPayPwd", u.payPassword != null ? "T" : "F")));
    }

    private Object userMessage(Req r) {
        int page = Math.max(1, toInt(r.get("page"), 1)), rows = Math.max(1, toInt(r.get("rows"), 10));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(page * rows, r.user.messages.size()); i++) {
            Msg msg = r.user.messages.get(i);
            list.add(m("mid", msg.mid, "title", msg.title, "content", msg.content,
                    "createTime", msg.createTime, "isRead", msg.read ? "T" : "F"));
        }
        return ok(list);
    }

    private Object messageRead(Req r) {
        for (Msg msg : r.user.messages) {
            if (msg.mid.equals(r.get("mid"))) {
                msg.read = true;
                return ok(null);
            }
        }
        return fail("消息不存在");
    }

    private Object userOpinion(Req r) {
        if (r.get("opinionContent").trim().isEmpty()) {
            return fail("请输入反馈内容");
        }
        r.user.opinions.add(r.get("opinionContent"));
        return ok(null);
    }

    // ---- Holdings, special forward, income records, funds flow, privileges, coupons ----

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
            list.add(yields(r.user, h, m("investNo", h.investNo, "productCode", h.productType, "productCat", r.get("productCode"),
                    "amount", money(h.amount), "restDay", String.valueOf(h.restDays),
                    "investTime", String.valueOf(h.time), "shiftType", "1", "isEnd", h.restDays > 0 ? "F" : "T", "continueStatus", "F", "from9FBank", "F")));
        }
        return ok(m("assets", money(amount.add(earned)), "principal", money(amount), "privatePrincipal", "0.00",
                "yesterdayProfit", money(yesterday), "accumulatedIncome", money(earned),
                "totalRestProfit", money(earned), "investments", list));
    }

    /** A holdings row's rates: the product's base, the user's active privilege rate and their sum; its earnings left. */
    private Map<String, Object> yields(User u, Holding h, Map<String, Object> row) {
        BigDecimal extra = active(u.privilegeProfits, "profit");
        row.putAll(m("currentBaseYields", rateOf(h.productType), "privateYields", extra.toPlainString(),
                "currentYields", new BigDecimal(rateOf(h.productType)).add(extra).toPlainString(), "restProfit", money(h.earned)));
        return row;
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
        return ok(m("expireSpecialAmount", money(sum), "extraYield", active(r.user.privilegeProfits, "profit").toPlainString()));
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
        if (days.isEmpty()) {
            return null; // 404: the app reads it as no earnings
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
        return ok(m(totalKey, active(rows, amountKey).toPlainString(), "result", "1", listKey, page(r, rows)));
    }

    /** The sum of the privilege rows the app does not show as expired (isEnd "0"). */
    private static BigDecimal active(List<Map<String, Object>> rows, String amountKey) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> row : rows) {
            if (!"0".equals(row.get("isEnd"))) {
                total = total.add(new BigDecimal(String.valueOf(row.get(amountKey))));
            }
        }
        return total;
    }
}
