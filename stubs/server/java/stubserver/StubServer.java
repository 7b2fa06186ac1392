// Stand-in for the app's backend, written for tests: a small working server (JDK HttpServer on
// 127.0.0.1) with in-memory state seeded from seed.json beside it. Every API answer is
// {"code":1,"msg":…,"data":…}; any other code is a refusal whose reason is in msg.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.*;

public final class StubServer {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] ASSETS = {"crystal", "performance_atr", "available_atr", "usdt", "gbt", "cma", "gbtg", "voucher", "stock_right"};
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An account; the non-transient fields are read from seed.json with the same (snake_case) names. */
    static final class Account {
        int id, identity, segment = 1, declare = 1, type, activity;
        String mobile, password = "123456", payPassword = "123456", userName, realName = "", idNumber = "", invitationCode = "", referrer;
        boolean paid, complete, portrait;
        BigDecimal balance = BigDecimal.ZERO;
        double lockCrystal;
        Map<String, String> assets = new LinkedHashMap<>();
        transient String portraitFile, avatar;
        transient int rewardCount, answers;
        transient LocalDate rewardDay;
        transient Set<LocalDate> answered = new HashSet<>();
    }

    record Log(int user, BigDecimal amount, String content, int state, LocalDateTime time) {}
    record Bag(int id, int user, int pkg, LocalDate buy) {}
    record Give(int from, int to, BigDecimal amount, BigDecimal fee, LocalDateTime time) {}
    record Res(String msg, Object data) {}

    static final class Refuse extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Refuse(int code, String msg) { super(msg); this.code = code; }
    }

    private final int requestedPort;
    private final JsonObject seed;
    private final int pageSize, rewardCap;
    private final Map<Integer, Account> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>(), orders = new LinkedHashMap<>(), bizIds = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Log> logs = new ArrayList<>();
    private final List<Bag> bags = new ArrayList<>();
    private final List<Give> gives = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>(), requests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000, seq = 1;
    private HttpServer http;
    private ExecutorService pool;

    public StubServer() { this(0); }

    public StubServer(int port) {
        requestedPort = port;
        try (InputStreamReader in = new InputStreamReader(
                Objects.requireNonNull(StubServer.class.getResourceAsStream("seed.json"), "seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) { throw new IllegalStateException(e); }
        pageSize = seed.get("page_size").getAsInt();
        rewardCap = seed.get("daily_reward_cap").getAsInt();
        load();
    }

    // ---- seed ----

    private void load() {
        LocalDate today = LocalDate.now();
        Gson snake = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        for (JsonElement e : arr("users")) {
            JsonObject o = e.getAsJsonObject();
            Account u = snake.fromJson(o, Account.class);
            if (u.userName == null) u.userName = u.mobile;
            if (u.portrait) uploads.put(u.portraitFile = "portrait_" + u.id + ".png", Http.placeholder("portrait_" + u.id));
            if (o.has("answered_days_ago")) o.getAsJsonArray("answered_days_ago").forEach(d -> u.answered.add(today.minusDays(d.getAsInt())));
            if (o.has("bags")) for (JsonElement b : o.getAsJsonArray("bags"))
                bags.add(new Bag(seq++, u.id, n(b.getAsJsonObject(), "pkg"), today.minusDays(n(b.getAsJsonObject(), "days_ago"))));
            if (o.has("fruit_log")) for (JsonElement l : o.getAsJsonArray("fruit_log")) {
                JsonObject lo = l.getAsJsonObject();
                LocalDate day = today.plusMonths(n(lo, "m")).withDayOfMonth(1).plusDays(n(lo, "d") - 1);
                logs.add(new Log(u.id, new BigDecimal(s(lo, "amount")), s(lo, "content"), n(lo, "state"), day.atTime(LocalTime.parse(s(lo, "t")))));
            }
            users.put(u.id, u);
        }
        JsonObject t = seed.getAsJsonObject("team");
        for (int i = 1; i <= n(t, "count"); i++) {
            Account u = new Account();
            u.id = n(t, "first_id") + i - 1;
            u.mobile = String.format(s(t, "mobile"), i);
            u.userName = String.format(s(t, "user_name"), i);
            u.invitationCode = String.format(s(t, "invitation_code"), i);
            u.referrer = s(t, "referrer");
            u.paid = u.complete = true;
            u.segment = (i - 1) % 6 + 1;
            u.activity = i * n(t, "activity_step") % 30;
            u.declare = 2;
            users.put(u.id, u);
        }
        for (JsonElement e : arr("transfers")) {
            JsonObject o = e.getAsJsonObject();
            gives.add(new Give(byMobile(s(o, "from")).id, byMobile(s(o, "to")).id, new BigDecimal(s(o, "amount")),
                    new BigDecimal(s(o, "fee")), LocalDateTime.now().minusDays(n(o, "days_ago"))));
        }
    }

    private static String s(JsonObject o, String k) { return s(o, k, ""); }

    private static int n(JsonObject o, String k) { return n(o, k, 0); }

    private static String s(JsonObject o, String k, String def) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : def; }

    private static int n(JsonObject o, String k, int def) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : def; }

    // ---- lifecycle ----

    public synchronized StubServer start() {
        if (http != null) return this;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        } catch (IOException e) { throw new IllegalStateException(e); }
        http.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(4, r -> { Thread th = new Thread(r, "stub-server"); th.setDaemon(true); return th; });
        http.setExecutor(pool);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
    }

    public int port() { return http.getAddress().getPort(); }

    /** Base address, e.g. http://127.0.0.1:43210 (no trailing slash). */
    public String url() { return "http://127.0.0.1:" + port(); }

    public static void main(String[] args) {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("StubServer listening on " + s.url());
    }

    /** Where a request for one of the app's URLs goes here: same path (repeated slashes collapsed) and query. */
    public String target(String appUrl) {
        URI u = URI.create(appUrl);
        return url() + u.getRawPath().replaceAll("/+", "/") + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery());
    }

    // ---- test API ----

    /** The last SMS code sent to this mobile (null if none). */
    public synchronized String code(String mobile) { return codes.get(mobile); }

    /** Signs the user in as Login/login would and returns a fresh token (null if there is no such user). */
    public synchronized String tokenFor(String mobile) { Account u = byMobile(mobile); return u == null ? null : newToken(u); }

    /** A snapshot of the user's state, or null. */
    public synchronized Map<String, Object> user(String mobile) {
        Account u = byMobile(mobile);
        if (u == null) return null;
        Map<String, Object> m = m("id", u.id, "mobile", u.mobile, "password", u.password, "payment_password", u.payPassword,
                "user_name", u.userName, "real_name", u.realName, "id_number", u.idNumber, "avatar", avatar(u), "portrait_size", u.portraitFile == null ? 0 : uploads.get(u.portraitFile).length,
                "invitation_code", u.invitationCode, "referrer", u.referrer,
                "identity", u.identity, "paid", u.paid, "complete", u.complete, "type", u.type,
                "balance", fmt(u.balance), "activity", activity(u), "level", s(level(u), "level"), "segment", u.segment,
                "declare", u.declare, "assets", new LinkedHashMap<>(u.assets), "lock_crystal", u.lockCrystal,
                "bag_number", held(u).size(), "answered_today", u.answered.contains(LocalDate.now()),
                "team_size", team(u).size());
        m.put("fruit_log", userLogs(u).stream().map(l -> m("amount", fmt(l.amount()), "content", l.content(), "state", l.state(),
                "create_time", TIME.format(l.time()))).toList());
        return m;
    }

    /** Feedback stored so far: mobile, content, title, images (filename, content_type, size, bytes). */
    public synchronized List<Map<String, Object>> feedback() { return new ArrayList<>(feedback); }

    /** Every request so far: method, path (slashes collapsed), token header, fields. */
    public synchronized List<Map<String, Object>> requests() { return new ArrayList<>(requests); }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Http.Req r = Http.parse(ex);
            synchronized (this) {
                requests.add(m("method", r.method, "path", r.path, "token", r.token, "fields", new LinkedHashMap<>(r.fields)));
            }
            String p = r.path;
            if (p.startsWith("/img/")) send(ex, 200, "image/png", Http.placeholder(p.substring(5)));
            else if (p.startsWith("/qr/")) send(ex, 200, "image/png", Http.pattern(r.p("text").isEmpty() ? p : r.p("text")));
            else if (p.startsWith("/upload/")) {
                byte[] b;
                synchronized (this) { b = uploads.get(p.substring(8)); }
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes());
                else send(ex, 200, p.endsWith(".png") ? "image/png" : "image/jpeg", b);
            } else if (p.startsWith("/api/H5/")) {
                String html = html(p.substring(8), r);
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + (html == null ? "<p>页面不存在</p>" : html)
                                + "</body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (p.equals("/notify/alipay")) {
                boolean ok = notifyPaid(r.has("order") ? r.p("order") : r.p("out_trade_no"));
                send(ex, ok ? 200 : 400, "text/plain", (ok ? "success" : "fail").getBytes());
            } else {
                Map<String, Object> out;
                try {
                    Res res;
                    synchronized (this) { res = api(p, r); }
                    out = m("code", 1, "msg", res.msg(), "data", res.data());
                } catch (Refuse e) {
                    out = m("code", e.code, "msg", e.getMessage(), "data", null);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(m("code", 500, "msg", "服务器错误：" + e, "data", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    private synchronized String html(String name, Http.Req r) {
        JsonObject pages = seed.getAsJsonObject("pages");
        if (pages.has(name)) return pages.get(name).getAsString();
        if (name.equals("register")) return "<h2>注册好文化</h2><p>邀请码：" + r.p("code").replaceAll("[^A-Za-z0-9]", "") + "</p>";
        String list = name.equals("notice") ? "notices" : name.equals("article") ? "articles" : null;
        JsonObject o = list == null ? null : find(arr(list), r.i("id", -1));
        return o == null ? null : "<h2>" + s(o, "title") + "</h2><p>" + s(o, "body") + "</p>";
    }

    /**
     * Alipay's asynchronous notice carries a trade_status and a sign for the receiver to verify.
     * This stub reads neither: it marks the order's user paid for any order number it issued, and
     * answers fail only for numbers it does not know.
     */
    private synchronized boolean notifyPaid(String order) {
        Integer uid = orders.get(order);
        if (uid == null) return false;
        users.get(uid).paid = true;
        return true;
    }

    // ---- API ----

    private Res api(String path, Http.Req r) {
        switch (path) {
            case "/api/Common/getCode": {
                String mobile = need(r, "mobile", "请输入手机号");
                if (!mobile.matches("1\\d{10}")) throw refuse("手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(mobile, code);
                System.out.println("[StubServer] SMS code for " + mobile + ": " + code);
                return ok("验证码已发送", null);
            }
            case "/api/Login/login": {
                Account u = byMobile(need(r, "mobile", "请输入手机号"));
                if (u == null) throw refuse("账号不存在");
                if (!u.password.equals(r.p("password"))) throw refuse("密码错误");
                return ok("登录成功", loginBean(u, newToken(u)));
            }
            case "/api/Login/register": {
                String mobile = need(r, "mobile", "请输入手机号");
                checkCode(mobile, r.p("check_code"));
                if (byMobile(mobile) != null) throw refuse("该手机号已注册");
                if (r.p("password").length() < 6) throw refuse("密码应不少于6位");
                Account ref = byCode(r.p("invitation_code"));
                if (ref == null) throw refuse("邀请码不存在");
                Account u = new Account();
                u.id = nextId++;
                u.mobile = mobile;
                u.password = u.payPassword = r.p("password");
                u.userName = "用户" + mobile.substring(mobile.length() - 4);
                u.identity = r.i("identity", 0);
                u.declare = u.identity == 0 ? 1 : 2;
                u.referrer = ref.mobile;
                do u.invitationCode = String.format("GE%04d", random.nextInt(10000)); while (byCode(u.invitationCode) != null);
                users.put(u.id, u);
                codes.remove(mobile);
                return ok("注册成功", loginBean(u, newToken(u)));
            }
            case "/api/Login/retrievePassword": {
                String mobile = need(r, "mobile", "请输入手机号");
                Account u = byMobile(mobile);
                if (u == null) throw refuse("账号不存在");
                checkCode(mobile, r.p("check_code"));
                if (r.p("password").length() < 6) throw refuse("密码应不少于6位");
                if (!r.p("password").equals(r.p("password_confirm"))) throw refuse("两次输入的密码不一致");
                u.password = r.p("password");
                codes.remove(mobile);
                return ok("密码已重置", null);
            }
            case "/api/Login/payment": {
                Account u = byId(r);
                if (u.paid) throw refuse("该账号已支付会员费");
                String order = "GE" + System.currentTimeMillis() + (seq++);
                orders.put(order, u.id);
                String notify = url() + "/notify/alipay?order=" + order;
                // Alipay checks the RSA2 sign of an app-pay order string against the merchant's
                // key, so this fixed sign value cannot start a real Alipay payment. In this stub,
                // the order becomes paid only when /notify/alipay is requested with its number.
                String str = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + order
                        + "&total_amount=" + s(seed, "membership_fee", "99.00") + "&subject=" + enc("会员费")
                        + "&notify_url=" + enc(notify) + "&sign_type=RSA2&sign=stub";
                return ok("下单成功", m("data", str));
            }
            case "/api/Login/checkPayState": {
                Account u = byId(r);
                if (!u.paid) throw refuse("订单未支付");
                return ok("支付成功", null);
            }
            case "/api/Login/perfect": {
                Account u = byId(r);
                String name = need(r, "real_name", "请输入真实姓名"), number = need(r, "id_number", "请输入身份证号");
                if (number.length() != 18) throw refuse("身份证号码必须是18位");
                Http.Part f = r.file("portrait");
                if (f == null || f.bytes().length == 0) throw refuse("请上传身份证照片");
                u.realName = name;
                u.idNumber = number;
                u.portraitFile = "portrait_" + u.id + "_" + (seq++) + ext(f);
                uploads.put(u.portraitFile, f.bytes());
                return ok("上传成功", null);
            }
            case "/api/Login/DescribeVerifyToken": {
                Account u = byId(r);
                String biz = "BIZ" + (seq++);
                bizIds.put(biz, u.id);
                return got(m("BizId", biz, "RequestId", UUID.randomUUID().toString(), "VerifyToken", hex()));
            }
            case "/api/Login/DescribeVerifyResult": {
                Account u = byId(r);
                if (!Integer.valueOf(u.id).equals(bizIds.get(r.p("BizId")))) throw refuse("认证信息无效");
                boolean pass = !u.realName.isEmpty() && !u.idNumber.isEmpty() && u.portraitFile != null;
                if (pass) u.complete = true;
                return ok(pass ? "认证成功" : "认证失败", m("state", pass ? 1 : 0));
            }
            case "/api/Index/index": {
                Account u = me(r);
                LocalDate today = LocalDate.now();
                List<Object> task = new ArrayList<>();
                for (int i = 6; i >= 0; i--) {
                    LocalDate d = today.minusDays(i);
                    task.add(m("date", d.format(DateTimeFormatter.ofPattern("MM-dd")), "state", u.answered.contains(d) ? 1 : i == 0 ? 2 : 3));
                }
                List<Object> banner = new ArrayList<>(), category = new ArrayList<>(), notice = new ArrayList<>();
                arr("banners").forEach(b -> banner.add(m("img", img(b.getAsString()))));
                for (JsonElement e : arr("categories")) {
                    JsonObject o = e.getAsJsonObject();
                    category.add(m("icon", img(s(o, "icon", "cat")), "id", n(o, "id"), "name", s(o, "name")));
                }
                arr("notices").forEach(e -> notice.add(m("title", s(e.getAsJsonObject(), "title", ""))));
                return got(m("balance", u.balance.doubleValue(), "banner", banner, "category", category, "notice", notice, "task", task));
            }
            case "/api/Index/noticeList":
                return got(list(arr("notices"), null));
            case "/api/Index/topic": {
                Account u = me(r);
                int cat = r.i("category_id", -1);
                List<JsonObject> qs = new ArrayList<>();
                for (JsonElement e : arr("questions"))
                    if (cat == -1 || n(e.getAsJsonObject(), "category", 0) == cat) qs.add(e.getAsJsonObject());
                if (qs.isEmpty()) throw refuse("该分类暂无题目");
                JsonObject q = qs.get(u.answers % qs.size());
                List<Object> options = new ArrayList<>();
                JsonArray os = q.getAsJsonArray("options");
                for (int i = 0; i < os.size(); i++) options.add(m("content", os.get(i).getAsString(), "option", String.valueOf((char) ('A' + i))));
                return got(m("answer", s(q, "answer"), "balance", rewardsLeft(u) ? q.get("reward").getAsDouble() : -1.0,
                        "id", n(q, "id"), "option", options, "title", s(q, "title"), "type", n(q, "category")));
            }
            case "/api/Index/answer": {
                Account u = me(r);
                JsonObject q = find(arr("questions"), r.i("topic_id", -1));
                if (q == null) throw refuse("题目不存在");
                boolean right = r.i("state", 2) == 1;
                u.answers++;
                u.answered.add(LocalDate.now());
                if (right && rewardsLeft(u)) {
                    BigDecimal reward = q.get("reward").getAsBigDecimal();
                    u.rewardCount++;
                    u.balance = u.balance.add(reward);
                    logs.add(new Log(u.id, reward, "答题奖励", 1, LocalDateTime.now()));
                }
                return ok(right ? "回答正确" : "回答错误", null);
            }
            case "/api/Article/articleList":
                return got(list(arr("articles"), r.i("type", 1)));
            case "/api/Article/articleDetail": {
                JsonObject a = find(arr("articles"), r.i("id", -1));
                if (a == null) throw refuse("文章不存在");
                return got(m("url", url() + "/api/H5/article?id=" + n(a, "id"), "title", s(a, "title")));
            }
            case "/api/User/userInfo": {
                Account u = me(r);
                return got(m("activity", activity(u), "avatar", avatar(u), "bag_number", held(u).size(), "balance", fmt(u.balance),
                        "declare", u.declare, "id", u.id, "id_number", u.idNumber, "identity", u.identity, "invitation_code", u.invitationCode,
                        "level", s(level(u), "level"), "mobile", u.mobile, "real_name", u.realName,
                        "segment", u.segment, "user_name", u.userName));
            }
            case "/api/User/updateUserInfo": {
                Account u = me(r);
                Http.Part f = r.file("avatar");
                if (f == null && !r.has("user_name")) throw refuse("请先进行修改");
                if (f != null) {
                    if (f.bytes().length == 0) throw refuse("头像文件为空");
                    u.avatar = "avatar_" + u.id + "_" + (seq++) + ext(f);
                    uploads.put(u.avatar, f.bytes());
                }
                if (r.has("user_name")) u.userName = r.p("user_name");
                return ok("修改成功", null);
            }
            case "/api/User/updatePassWord": {
                Account u = me(r);
                if (!u.password.equals(r.p("old_password"))) throw refuse("原密码错误");
                if (r.p("password").length() < 6) throw refuse("密码应不少于6位");
                u.password = r.p("password");
                return ok("修改成功", null);
            }
            case "/api/User/updatePaymentPassWord": {
                Account u = me(r);
                if (!u.payPassword.equals(r.p("old_password"))) throw refuse("原交易密码错误");
                if (r.p("password").length() < 6) throw refuse("密码应不少于6位");
                if (!r.p("password").equals(r.p("password_confirm"))) throw refuse("两次输入的密码不一致");
                u.payPassword = r.p("password");
                return ok("修改成功", null);
            }
            case "/api/User/myTeam": {
                Account u = me(r);
                var members = page(users.values().stream().filter(x -> u.mobile.equals(x.referrer)).toList(), r)
                        .stream().map(x -> m("segment", x.segment, "activity", activity(x), "avatar", avatar(x), "id", x.id, "mobile", x.mobile,
                                "team_activity", teamActivity(x), "team_count", team(x).size(), "user_name", x.userName)).toList();
                return got(m("recommend_mobile", u.referrer == null ? "无" : u.referrer,
                        "team_activity", teamActivity(u), "user", members));
            }
            case "/api/User/invitation": {
                Account u = me(r);
                String link = url() + "/api/H5/register?code=" + u.invitationCode;
                return got(m("invitation_url", url() + "/qr/invite_" + u.invitationCode + ".png?text=" + enc(link), "invitation_code", u.invitationCode));
            }
            case "/api/User/transactionCode": {
                Account u = me(r);
                return got(url() + "/qr/account_" + u.mobile + ".png?text=" + enc("account:" + u.mobile));
            }
            case "/api/User/myBag": {
                Account u = me(r);
                boolean wantExpired = r.i("type", 1) == 2;
                List<Bag> mine = bags.stream().filter(b -> b.user() == u.id && expired(b) == wantExpired)
                        .sorted(Comparator.comparing(Bag::buy).reversed()).toList();
                return got(page(mine, r).stream().map(this::bagBean).toList());
            }
            case "/api/User/bagList": {
                Account u = me(r);
                List<Object> out = new ArrayList<>();
                for (JsonElement e : arr("packages")) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    p.addProperty("have_number", have(u, n(p, "id")));
                    out.add(p);
                }
                return got(out);
            }
            case "/api/User/exchangeBag": {
                Account u = me(r);
                JsonObject p = find(arr("packages"), r.i("id", -1));
                if (p == null) throw refuse("文化包不存在");
                if (have(u, n(p, "id")) >= n(p, "highest_number")) throw refuse("已达到最高拥有数量");
                BigDecimal price = new BigDecimal(s(p, "balance"));
                if (u.balance.compareTo(price) < 0) return ok("文化果不足", m("state", 0));
                u.balance = u.balance.subtract(price);
                bags.add(new Bag(seq++, u.id, n(p, "id"), LocalDate.now()));
                logs.add(new Log(u.id, price, "兑换" + s(p, "name"), 2, LocalDateTime.now()));
                return ok("兑换成功", m("state", 1));
            }
            case "/api/User/balanceLog": {
                Account u = me(r);
                int year = r.i("year", -1), month = r.i("month", -1);
                List<Log> l = userLogs(u).stream().filter(x -> (year < 0 || x.time().getYear() == year)
                        && (month < 0 || x.time().getMonthValue() == month)).toList();
                return got(page(l, r).stream().map(x -> m("balance", fmt(x.amount()), "content", x.content(),
                        "create_time", TIME.format(x.time()), "state", x.state())).toList());
            }
            case "/api/User/lockCrystal": {
                Account u = me(r);
                Map<String, Object> out = new LinkedHashMap<>();
                for (String k : ASSETS) out.put(k, u.assets.getOrDefault(k, "0"));
                out.put("lock_crystal", u.lockCrystal);
                return got(out);
            }
            case "/api/User/declareAdd": {
                Account u = me(r);
                if (u.declare != 1) throw refuse("您已申报过资产");
                for (String k : ASSETS) need(r, k, "请填写全部资产");
                for (String k : ASSETS) u.assets.put(k, r.p(k));
                u.declare = 2;
                return ok("申请成功", null);
            }
            case "/api/User/activityLog": {
                Account u = me(r);
                Map<Integer, Integer> counts = new TreeMap<>();
                held(u).forEach(b -> counts.merge(b.pkg(), 1, Integer::sum));
                List<Object> rows = new ArrayList<>();
                counts.forEach((pkg, c) -> {
                    JsonObject p = find(arr("packages"), pkg);
                    rows.add(m("activity", String.valueOf(n(p, "activity") * c), "id", pkg, "name", s(p, "name"), "number", String.valueOf(c)));
                });
                return got(m("activity", activity(u), "date", rows));
            }
            case "/api/User/giveParameter": {
                Account u = me(r);
                return got(m("balance", fmt(u.balance), "level", s(level(u), "level"), "service_charge", s(level(u), "service_charge")));
            }
            case "/api/User/give": {
                Account u = me(r);
                if (!u.payPassword.equals(r.p("payment_password"))) throw refuse("交易密码错误");
                Account to = byMobile(need(r, "mobile", "请输入对方账号"));
                if (to == null) throw refuse("对方账号不存在");
                if (to.id == u.id) throw refuse("不能转赠给自己");
                BigDecimal amount;
                try { amount = new BigDecimal(r.p("balance")); } catch (NumberFormatException e) { throw refuse("请输入正确的数量"); }
                if (amount.signum() <= 0) throw refuse("请输入正确的数量");
                BigDecimal fee = amount.multiply(new BigDecimal(s(level(u), "service_charge", "0"))).setScale(5, RoundingMode.HALF_UP);
                BigDecimal total = amount.add(fee);
                if (u.balance.compareTo(total) < 0) throw refuse("文化果不足");
                u.balance = u.balance.subtract(total);
                to.balance = to.balance.add(amount);
                LocalDateTime now = LocalDateTime.now();
                gives.add(new Give(u.id, to.id, amount, fee, now));
                logs.add(new Log(u.id, total, "转赠给" + to.mobile + "（含手续费" + fmt(fee) + "）", 2, now));
                logs.add(new Log(to.id, amount, "收到" + u.mobile + "转赠", 1, now));
                return ok("转赠成功", null);
            }
            case "/api/User/giveLog": {
                Account u = me(r);
                List<Give> l = gives.stream().filter(g -> g.from() == u.id).sorted(Comparator.comparing(Give::time).reversed()).toList();
                return got(page(l, r).stream().map(g -> m("create_time", TIME.format(g.time()), "mobile", users.get(g.to()).mobile,
                        "number", fmt(g.amount()))).toList());
            }
            case "/api/User/feedback": {
                Account u = me(r);
                String content = need(r, "content", "请输入反馈内容");
                var images = r.files("img[]").stream().map(f -> m("filename", f.filename(), "content_type", f.contentType(),
                        "size", f.bytes().length, "bytes", f.bytes())).toList();
                feedback.add(m("mobile", u.mobile, "content", content, "title", r.p("title"), "images", images, "create_time", TIME.format(LocalDateTime.now())));
                return ok("提交成功", null);
            }
            case "/api/User/userLevel": {
                Account u = me(r);
                JsonArray levels = arr("levels");
                int a = activity(u), idx = 0;
                for (int i = 0; i < levels.size(); i++) if (a >= n(levels.get(i).getAsJsonObject(), "activity", 0)) idx = i;
                JsonObject cur = levels.get(idx).getAsJsonObject(), next = idx + 1 < levels.size() ? levels.get(idx + 1).getAsJsonObject() : null;
                List<Object> rows = new ArrayList<>();
                for (JsonElement e : levels) {
                    JsonObject l = e.getAsJsonObject();
                    rows.add(m("title1", "LV" + s(l, "level") + "  活跃度≥" + n(l, "activity"), "title2", "交易手续费 " + percent(s(l, "service_charge"))));
                }
                return got(m("activity", a, "data", rows, "level", "LV" + s(cur, "level"),
                        "level_activity", next == null ? 0 : n(next, "activity") - a, "next_level", next == null ? "已满级" : "LV" + s(next, "level"),
                        "service_charge", percent(s(cur, "service_charge"))));
            }
            default:
                throw new Refuse(404, "接口不存在：" + path);
        }
    }

    // ---- helpers ----

    private static Res ok(String msg, Object data) { return new Res(msg, data); }

    private static Res got(Object data) { return ok("获取成功", data); }

    private JsonArray arr(String key) { return seed.getAsJsonArray(key); }

    private static Refuse refuse(String msg) { return new Refuse(0, msg); }

    private static String need(Http.Req r, String key, String msg) {
        if (!r.has(key)) throw refuse(msg);
        return r.p(key);
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty()) throw refuse("请输入验证码");
        if (!code.equals(codes.get(mobile))) throw refuse("验证码错误");
    }

    private Account me(Http.Req r) {
        Integer id = r.token == null ? null : tokens.get(r.token);
        if (id == null) throw new Refuse(401, "请先登录");
        return users.get(id);
    }

    private Account byId(Http.Req r) {
        Account u = users.get(r.i("id", -1));
        if (u == null) throw refuse("用户不存在");
        return u;
    }

    private Account byMobile(String mobile) { return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null); }

    private Account byCode(String code) { return users.values().stream().filter(u -> u.invitationCode.equalsIgnoreCase(code)).findFirst().orElse(null); }

    private String newToken(Account u) {
        String t = hex();
        tokens.put(t, u.id);
        return t;
    }

    private Map<String, Object> loginBean(Account u, String token) {
        return m("pay_type", u.paid ? 1 : 0, "is_complete", u.complete ? 0 : 1, "token", token, "type", u.type, "id", u.id);
    }

    private static String hex() { return UUID.randomUUID().toString().replace("-", ""); }

    private String img(String name) { return url() + "/img/" + name + ".png"; }

    private String avatar(Account u) { return u.avatar != null ? url() + "/upload/" + u.avatar : img("avatar_" + u.id); }

    private static String ext(Http.Part f) {
        String n = f.filename() == null ? "" : f.filename().toLowerCase();
        return n.endsWith(".png") ? ".png" : ".jpg";
    }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    static String fmt(BigDecimal b) { return b.stripTrailingZeros().toPlainString(); }

    private static String percent(String rate) { return fmt(new BigDecimal(rate).movePointRight(2)) + "%"; }

    private <T> List<T> page(List<T> all, Http.Req r) {
        int p = Math.max(1, r.i("page", 1)), from = (p - 1) * pageSize;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private static JsonObject find(JsonArray a, int id) {
        for (JsonElement e : a) if (n(e.getAsJsonObject(), "id", -2) == id) return e.getAsJsonObject();
        return null;
    }

    /** id + title of each entry (only those of the given type when type is not null). */
    private static List<Object> list(JsonArray a, Integer type) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (type == null || n(o, "type") == type) out.add(m("id", n(o, "id"), "title", s(o, "title")));
        }
        return out;
    }

    private boolean rewardsLeft(Account u) {
        if (!LocalDate.now().equals(u.rewardDay)) { u.rewardDay = LocalDate.now(); u.rewardCount = 0; }
        return u.rewardCount < rewardCap;
    }

    private List<Log> userLogs(Account u) {
        return logs.stream().filter(l -> l.user() == u.id).sorted(Comparator.comparing(Log::time).reversed()).toList();
    }

    private JsonObject pkg(int id) { return find(arr("packages"), id); }

    private boolean expired(Bag b) { return !LocalDate.now().isBefore(b.buy().plusDays(n(pkg(b.pkg()), "duration", 0))); }

    private List<Bag> held(Account u) { return bags.stream().filter(b -> b.user() == u.id && !expired(b)).toList(); }

    private int have(Account u, int pkg) { return (int) held(u).stream().filter(b -> b.pkg() == pkg).count(); }

    private int activity(Account u) { return u.activity + held(u).stream().mapToInt(b -> n(pkg(b.pkg()), "activity", 0)).sum(); }

    private JsonObject level(Account u) {
        int a = activity(u);
        JsonObject cur = null;
        for (JsonElement e : arr("levels")) if (cur == null || a >= n(e.getAsJsonObject(), "activity", 0)) cur = e.getAsJsonObject();
        return cur;
    }

    /** Everyone below this user (direct and indirect referrals). */
    private List<Account> team(Account u) {
        List<Account> out = new ArrayList<>();
        for (Account x : users.values()) if (u.mobile.equals(x.referrer)) { out.add(x); out.addAll(team(x)); }
        return out;
    }

    private int teamActivity(Account u) { return team(u).stream().mapToInt(this::activity).sum(); }

    private Map<String, Object> bagBean(Bag b) {
        JsonObject p = pkg(b.pkg());
        int duration = n(p, "duration");
        LocalDate end = b.buy().plusDays(duration);
        long days = ChronoUnit.DAYS.between(b.buy(), LocalDate.now().isBefore(end) ? LocalDate.now() : end);
        BigDecimal total = new BigDecimal(s(p, "total_release")), daily = new BigDecimal(s(p, "daily_release"));
        BigDecimal released = daily.multiply(BigDecimal.valueOf(days)).min(total);
        return m("activity", s(p, "activity"), "buy_time", b.buy().toString(), "daily_release", fmt(daily), "end_time", end.toString(),
                "id", b.id(), "name", s(p, "name"), "not_released", fmt(total.subtract(released)), "released", fmt(released), "total_release", fmt(total));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }
}
