/*
 * Stand-in for the app's backend (the hosts behind BASE_URL and UPLOAD_URL in
 * com.ellazo.woman.net.ApiUrl), which can't be had here: the state it keeps and the work of
 * each endpoint, written from the app's callers (MainHttp, the beans in net/bean/response, the
 * view models). BackendServer carries it over HTTP.
 *
 * Loaded from a JSON file: accounts (account, pwd, womanId), women (profiles, with the bound
 * devNo/devType), hospitals, doctors, leases (with orderDetailList, orderRefundLogList),
 * versions (with apkFile, a file beside the data file) and monitors (the women's earlier records
 * with the doctor's verdict and reply, which the doctor's side, not part of this app, gives).
 * Everything else comes from requests.
 * WeChat Pay is a billing service and is not rebuilt: orders stay unpaid; only test code
 * (src/test/java/backend/Billing.java) marks one paid.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;

final class BackendState {

    static final int OK = 200;
    static final int TOKEN_EXPIRED = 4000;
    static final int FAILED = 400;
    static final int NOT_FOUND = 404;
    static final int UNPAID = 402;

    private static final long TOKEN_MILLIS = 7L * 24 * 3600 * 1000;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final String[] LEASE_STATUS_NAMES = {"待支付", "待绑定", "已租赁", "续租待支付",
            "取消待确认", "退租待确认", "已到期", "已退租", "租赁待确认", "续租待确认", "取消中",
            "退租审核中", "审核失败", "已取消"};
    private static final String[] LIST_STATUS_NAMES = {"待租赁", "已租赁", "到期未退", "已结束"};

    /** An answer other than 200: its code and Chinese message go into the envelope. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An uploaded file, kept as sent. */
    static final class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final JSONObject root;
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private long nextId = 1000;

    BackendState(JSONObject root) {
        this.root = root;
        for (String key : new String[]{"accounts", "women", "hospitals", "doctors", "leases", "versions",
                "monitors"}) {
            if (root.getJSONArray(key) == null) {
                root.put(key, new JSONArray());
            }
        }
        for (JSONObject m : select("monitors", r -> true)) {
            nextId = Math.max(nextId, m.getLongValue("id"));
        }
        // What requests make starts empty, whatever the file holds: no order comes in paid.
        for (String key : new String[]{"contacts", "hisRecords", "downLogs", "payments",
                "feedback"}) {
            root.put(key, new JSONArray());
        }
    }

    // ---- sessions ----

    JSONObject login(Map<String, String> p) {
        String account = p.get("account");
        String pwd = p.get("pwd");
        if (blank(account)) throw new Failure(FAILED, "请输入账号");
        if (blank(pwd)) throw new Failure(FAILED, "请输入密码");
        JSONObject acc = find("accounts", a -> account.trim().equals(a.getString("account")));
        if (acc == null) throw new Failure(FAILED, "账号不存在");
        if (!pwd.trim().equals(acc.getString("pwd"))) throw new Failure(FAILED, "密码错误");
        acc.put("devInfo", p.get("devInfo"));
        String token = UUID.randomUUID().toString().replace("-", "");
        JSONObject session = new JSONObject();
        session.put("womanId", acc.getString("womanId"));
        session.put("expires", System.currentTimeMillis() + TOKEN_MILLIS);
        tokens.put(token, session);
        JSONObject data = new JSONObject();
        data.put("token", token);
        data.put("uid", acc.getString("womanId"));
        return data;
    }

    /** The woman whose token this is; 4000 for a missing, ended or expired token. */
    JSONObject womanOfToken(String token) {
        JSONObject session = token == null ? null : tokens.get(token);
        if (session == null || session.getLongValue("expires") < System.currentTimeMillis()) {
            if (session != null) tokens.remove(token);
            throw new Failure(TOKEN_EXPIRED, "用户登录已过期，请重新登录");
        }
        return woman(session.getString("womanId"));
    }

    Object logout(String token) {
        tokens.remove(token);
        return new JSONObject();
    }

    Object editPwd(JSONObject w, Map<String, String> p) {
        JSONObject acc = find("accounts", a -> w.getString("womanId").equals(a.getString("womanId")));
        String newPwd = p.get("newPwd");
        if (acc == null) throw new Failure(NOT_FOUND, "账号不存在");
        if (!String.valueOf(p.get("oldPwd")).equals(acc.getString("pwd"))) throw new Failure(FAILED, "原密码错误");
        if (blank(newPwd)) throw new Failure(FAILED, "请输入新密码");
        if (!newPwd.equals(p.get("againPwd"))) throw new Failure(FAILED, "两次输入的密码不一致");
        acc.put("pwd", newPwd);
        return new JSONObject();
    }

    // ---- profile, hospital, doctor, device ----

    Object userInfo(JSONObject w) {
        JSONObject data = new JSONObject();
        data.put("id", w.getString("womanId"));
        for (String key : new String[]{"account", "name", "tel", "serialNo", "dueDate", "hisId", "doctorId"}) {
            data.put(key, w.get(key));
        }
        data.put("nowYunZhou", nowYunZhou(w.getString("dueDate")));
        return data;
    }

    Object womanView(String id) {
        JSONObject w = woman(id);
        JSONObject data = w.clone();
        data.remove("devNo");
        data.remove("devType");
        JSONObject his = find("hospitals", h -> eq(h.getString("hisId"), w.getString("hisId")));
        JSONObject doc = find("doctors", d -> eq(d.getString("doctorId"), w.getString("doctorId")));
        data.put("hisName", his == null ? null : his.getString("hisName"));
        data.put("doctorName", doc == null ? null : doc.getString("name"));
        data.put("nowYunZhou", nowYunZhou(w.getString("dueDate")));
        data.put("completeInfo", !blank(w.getString("idCard")) && !blank(w.getString("age"))
                && !blank(w.getString("regYunZhou")) && w.getIntValue("fetusNum") > 0);
        data.put("contacts", find("contacts", c -> eq(c.getString("relId"), id)) != null);
        data.put("record", find("hisRecords", r -> eq(r.getString("womanId"), id)) != null);
        return data;
    }

    Object editWomen(Map<String, String> p) {
        JSONObject w = woman(p.get("womenUserId"));
        String[][] keys = {{"account", "account"}, {"name", "name"}, {"tel", "tel"}, {"hisId", "hisId"},
                {"doctorId", "doctorId"}, {"age", "age"}, {"hStatus", "hstatus"}, {"dueDate", "dueDate"},
                {"idCard", "idCard"}, {"regYunZhou", "regYunZhou"}};
        for (String[] k : keys) {
            if (p.containsKey(k[0])) w.put(k[1], p.get(k[0]));
        }
        for (String key : new String[]{"yunci", "chanci", "fetusNum"}) {
            if (!blank(p.get(key))) w.put(key, parseInt(p.get(key), key));
        }
        return new JSONObject();
    }

    Object hospital(JSONObject w) {
        JSONObject his = find("hospitals", h -> eq(h.getString("hisId"), w.getString("hisId")));
        if (his == null) throw new Failure(NOT_FOUND, "暂未绑定医院");
        return his;
    }

    Object doctor(JSONObject w) {
        JSONObject doc = find("doctors", d -> eq(d.getString("doctorId"), w.getString("doctorId")));
        if (doc == null) throw new Failure(NOT_FOUND, "暂未分配医生");
        return doc;
    }

    Object validDev(JSONObject w) {
        if (blank(w.getString("devNo"))) throw new Failure(FAILED, "您还没有绑定设备");
        JSONObject data = new JSONObject();
        data.put("devNo", w.getString("devNo"));
        data.put("devType", w.getIntValue("devType"));
        return data;
    }

    // ---- monitor records ----

    /** Idempotent on upId: a record already stored under it is answered again, not stored twice. */
    Object addMonitor(JSONObject w, Map<String, String> p) {
        String upId = p.get("upId");
        if (!blank(upId)) {
            JSONObject old = find("monitors", m -> eq(m.getString("womanId"), w.getString("womanId"))
                    && upId.equals(m.getString("upId")));
            if (old != null) return uploadResult(old);
        }
        if (blank(p.get("txData"))) throw new Failure(FAILED, "监护数据为空");
        JSONObject m = new JSONObject();
        for (String key : new String[]{"upId", "devMac", "devName", "txData", "tdData", "startTime",
                "endTime", "totalTime", "upTime", "devPower", "healthLog"}) {
            m.put(key, p.get(key));
        }
        String id = String.valueOf(++nextId);
        m.put("id", id);
        m.put("dataNo", "JH" + now("yyyyMMdd") + id);
        m.put("womanId", w.getString("womanId"));
        for (String key : new String[]{"serialNo", "name", "tel", "regYunZhou", "dueDate", "yunci", "chanci", "fetusNum"}) {
            m.put(key, w.get(key));
        }
        m.put("age", blank(w.getString("age")) ? null : parseInt(w.getString("age"), "age"));
        m.put("nowYunZhou", nowYunZhou(w.getString("dueDate")));
        m.put("dcType", w.getIntValue("devType"));
        JSONObject doc = find("doctors", d -> eq(d.getString("doctorId"), w.getString("doctorId")));
        m.put("doctorName", doc == null ? null : doc.getString("name"));
        m.put("regDate", now("yyyy-MM-dd HH:mm:ss"));
        m.put("doStatus", 0);
        m.put("dataStatus", 0);
        m.put("dsName", "诊断中");
        list("monitors").add(m);
        return uploadResult(m);
    }

    /** The detail upload that follows a record: adds tdData and devInfo to the record of that upId. */
    Object addMonitorDetail(JSONObject w, Map<String, String> p) {
        JSONObject m = find("monitors", r -> eq(r.getString("womanId"), w.getString("womanId"))
                && eq(r.getString("upId"), p.get("upId")));
        if (m == null) throw new Failure(NOT_FOUND, "监护记录不存在");
        m.put("tdData", p.get("tdData"));
        m.put("devInfo", p.get("devInfo"));
        return uploadResult(m);
    }

    Object monitorPage(JSONObject w, Map<String, String> p) {
        String dataNo = p.get("dataNo");
        List<JSONObject> mine = select("monitors", m -> eq(m.getString("womanId"), w.getString("womanId"))
                && (blank(dataNo) || dataNo.equals(m.getString("dataNo"))));
        mine.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("id")).reversed());
        return page(mine, p);
    }

    Object monitor(JSONObject w, String id) {
        JSONObject m = find("monitors", r -> eq(r.getString("id"), id) && eq(r.getString("womanId"), w.getString("womanId")));
        if (m == null) throw new Failure(NOT_FOUND, "监护记录不存在");
        return m;
    }

    // ---- emergency contacts, history records ----

    Object contacts(String relId) {
        JSONArray out = new JSONArray();
        out.addAll(select("contacts", c -> eq(c.getString("relId"), relId)));
        return out;
    }

    Object addContact(Map<String, String> p) {
        woman(p.get("relId"));
        JSONObject c = new JSONObject();
        c.put("id", String.valueOf(++nextId));
        c.put("relId", p.get("relId"));
        list("contacts").add(fillContact(c, p));
        return new JSONObject();
    }

    Object editContact(Map<String, String> p) {
        JSONObject c = find("contacts", x -> eq(x.getString("id"), p.get("id")));
        if (c == null) throw new Failure(NOT_FOUND, "联系人不存在");
        fillContact(c, p);
        return new JSONObject();
    }

    private JSONObject fillContact(JSONObject c, Map<String, String> p) {
        if (blank(p.get("name"))) throw new Failure(FAILED, "请输入联系人姓名");
        if (blank(p.get("tel"))) throw new Failure(FAILED, "请输入联系人电话");
        c.put("relType", p.get("relType"));
        c.put("name", p.get("name"));
        c.put("tel", p.get("tel"));
        return c;
    }

    Object hisRecords(Map<String, String> p) {
        List<JSONObject> rows = select("hisRecords", r -> eq(r.getString("womanId"), p.get("womanId")));
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("id")).reversed());
        return page(rows, p);
    }

    Object addHisRecord(Map<String, String> p) {
        JSONObject w = woman(p.get("womanId"));
        JSONObject r = new JSONObject();
        r.put("id", String.valueOf(++nextId));
        r.put("womanId", w.getString("womanId"));
        r.put("healthLog", p.get("healthLog"));
        r.put("fetalLog", p.get("fetalLog"));
        r.put("picUrl", p.get("picUrl"));
        r.put("hisYunZhou", nowYunZhou(w.getString("dueDate")));
        r.put("createTime", now("yyyy-MM-dd HH:mm:ss"));
        list("hisRecords").add(r);
        return new JSONObject();
    }

    // ---- files ----

    String storeFile(byte[] bytes, String contentType) {
        String objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        files.put(objectId, new StoredFile(bytes, contentType));
        return objectId;
    }

    StoredFile file(String objectId) {
        return objectId == null ? null : files.get(objectId);
    }

    // ---- app versions ----

    /** The newest version for this app when it is newer than the caller's; else "already latest". */
    Object checkVersion(Map<String, String> p, String baseUrl) {
        int code = parseInt(p.getOrDefault("versionCode", "0"), "versionCode");
        String appType = p.getOrDefault("appType", "0");
        JSONObject newest = null;
        for (JSONObject v : select("versions", v -> eq(v.getString("appType"), appType)
                && eq(v.getString("packName"), p.get("packName")))) {
            if (newest == null || v.getIntValue("versionCode") > newest.getIntValue("versionCode")) newest = v;
        }
        if (newest == null || newest.getIntValue("versionCode") <= code) {
            throw new Failure(FAILED, "当前已是最新版本");
        }
        JSONObject data = newest.clone();
        data.remove("apkFile");
        data.put("downUrl", baseUrl + "/apk/" + newest.getString("id"));
        return data;
    }

    JSONObject version(String id) {
        return find("versions", v -> eq(v.getString("id"), id));
    }

    /** Without an id, opens a download log and answers its id; with one, marks that download done. */
    Object saveDownLog(JSONObject w, Map<String, String> p) {
        if (version(p.get("versionId")) == null) throw new Failure(NOT_FOUND, "版本不存在");
        if (blank(p.get("id"))) {
            JSONObject log = new JSONObject();
            log.put("id", String.valueOf(++nextId));
            log.put("versionId", p.get("versionId"));
            log.put("womanId", w.getString("womanId"));
            log.put("devInfo", p.get("devInfo"));
            log.put("createTime", now("yyyy-MM-dd HH:mm:ss"));
            list("downLogs").add(log);
            return log.getString("id");
        }
        downLog(p.get("id")).put("downTime", now("yyyy-MM-dd HH:mm:ss"));
        return p.get("id");
    }

    Object saveInstallLog(Map<String, String> p) {
        downLog(p.get("id")).put("installTime", now("yyyy-MM-dd HH:mm:ss"));
        return p.get("id");
    }

    private JSONObject downLog(String id) {
        JSONObject log = find("downLogs", l -> eq(l.getString("id"), id));
        if (log == null) throw new Failure(NOT_FOUND, "下载记录不存在");
        return log;
    }

    // ---- leases ----

    Object leasePage(JSONObject w, Map<String, String> p) {
        String status = p.get("status");
        List<JSONObject> rows = select("leases", l -> eq(l.getString("womenUserId"), w.getString("womanId"))
                && (blank(status) || status.equals(String.valueOf(listStatus(l.getIntValue("leaseStatus"))))));
        rows.forEach(this::named);
        return page(rows, p);
    }

    Object leaseDetail(JSONObject w, String leaseNo) {
        return named(lease(w, leaseNo));
    }

    /** verifyOrder: type 0 confirms a rent (8), type 1 a renewal (9); both leave the lease rented (2). */
    Object confirmOrder(JSONObject w, Map<String, String> p) {
        JSONObject l = lease(w, p.get("leaseNo"));
        int from = "1".equals(p.get("type")) ? 9 : 8;
        if (l.getIntValue("leaseStatus") != from) throw new Failure(FAILED, "当前订单状态不能确认");
        l.put("leaseStatus", 2);
        return new JSONObject();
    }

    /** verifyRefund: type 0 confirms a cancel (4 → 13 cancelled), type 1 a return (5 → 11 under review). */
    Object confirmRefund(JSONObject w, Map<String, String> p) {
        JSONObject l = lease(w, p.get("leaseNo"));
        boolean quit = "1".equals(p.get("type"));
        if (l.getIntValue("leaseStatus") != (quit ? 5 : 4)) throw new Failure(FAILED, "当前订单状态不能确认");
        l.put("leaseStatus", quit ? 11 : 13);
        JSONObject log = new JSONObject();
        log.put("passStatusName", quit ? "用户确认退租" : "用户确认取消");
        log.put("passStatusDetail", quit ? "已确认退租，等待审核退款" : "套餐已取消");
        log.put("passTime", now("yyyy-MM-dd HH:mm:ss"));
        JSONArray logs = l.getJSONArray("orderRefundLogList");
        if (logs == null) l.put("orderRefundLogList", logs = new JSONArray());
        logs.add(0, log);
        return new JSONObject();
    }

    // ---- payment (WeChat Pay is not rebuilt) ----

    /** wxpay/sub: a prepay id for the lease's order; the order stays unpaid. */
    Object prepay(JSONObject w, Map<String, String> p) {
        String orderId = p.get("orderId");
        JSONObject l = find("leases", x -> eq(x.getString("womenUserId"), w.getString("womanId"))
                && !blank(orderId) && orderId.equals(x.getString("orderId")));
        if (l == null) throw new Failure(NOT_FOUND, "订单不存在");
        int s = l.getIntValue("leaseStatus");
        if (s != 0 && s != 3) throw new Failure(FAILED, "当前订单无需支付");
        JSONObject pay = find("payments", x -> orderId.equals(x.getString("orderId")));
        if (pay == null) {
            pay = new JSONObject();
            pay.put("orderId", orderId);
            pay.put("leaseNo", l.getString("leaseNo"));
            pay.put("payMoney", l.getString("unpaidSum"));
            pay.put("paid", false);
            list("payments").add(pay);
        }
        if (pay.getBooleanValue("paid")) throw new Failure(FAILED, "订单已支付");
        pay.put("prepayId", prepayId());
        pay.put("tradeType", p.get("tradeType"));
        return pay;
    }

    /** A new prepay id, as WeChat Pay gives one for an order; also the whole answer of the older pay/sub. */
    static String prepayId() {
        // The id is made here from a random UUID and is never sent to WeChat Pay, so WeChat Pay
        // has no record of it, whereas a real prepay id is issued by WeChat Pay's unified order
        // API for an order placed there.
        return "wx" + UUID.randomUUID().toString().replace("-", "");
    }

    /** wxpay/refPayState: 200 with the order only once it is paid. */
    Object payState(JSONObject w, String orderId) {
        JSONObject pay = find("payments", x -> eq(x.getString("orderId"), orderId));
        if (pay == null || !pay.getBooleanValue("paid")) throw new Failure(UNPAID, "订单未支付");
        return pay;
    }

    // ---- web pages ----

    void addFeedback(JSONObject w, String content) {
        if (blank(content)) throw new Failure(FAILED, "请输入反馈内容");
        JSONObject f = new JSONObject();
        f.put("womanId", w.getString("womanId"));
        f.put("content", content);
        f.put("createTime", now("yyyy-MM-dd HH:mm:ss"));
        list("feedback").add(f);
    }

    // ---- helpers ----

    private JSONObject woman(String id) {
        JSONObject w = find("women", x -> eq(x.getString("womanId"), id));
        if (w == null) throw new Failure(NOT_FOUND, "用户不存在");
        return w;
    }

    private JSONObject lease(JSONObject w, String leaseNo) {
        JSONObject l = find("leases", x -> eq(x.getString("leaseNo"), leaseNo)
                && eq(x.getString("womenUserId"), w.getString("womanId")));
        if (l == null) throw new Failure(NOT_FOUND, "订单不存在");
        return l;
    }

    /** Names follow the status: leaseStatusName from leaseStatus, and the list tab it belongs to. */
    private JSONObject named(JSONObject l) {
        int s = l.getIntValue("leaseStatus");
        l.put("leaseStatusName", s >= 0 && s < LEASE_STATUS_NAMES.length ? LEASE_STATUS_NAMES[s] : "");
        l.put("status", listStatus(s));
        l.put("statusName", LIST_STATUS_NAMES[listStatus(s)]);
        return l;
    }

    /** The list tab of a lease status: 0 待租赁, 1 已租赁, 2 到期未退, 3 已结束. */
    private static int listStatus(int leaseStatus) {
        switch (leaseStatus) {
            case 2: case 3: case 5: case 9: case 11: case 12: return 1;
            case 6: return 2;
            case 7: case 13: return 3;
            default: return 0;
        }
    }

    private static JSONObject uploadResult(JSONObject m) {
        JSONObject data = new JSONObject();
        data.put("dataNo", m.getString("dataNo"));
        data.put("upId", m.getString("upId"));
        return data;
    }

    /** offset is the 1-based page, limit its size. */
    private static JSONObject page(List<JSONObject> rows, Map<String, String> p) {
        int current = Math.max(1, parseInt(p.getOrDefault("offset", "1"), "offset"));
        int limit = Math.max(1, parseInt(p.getOrDefault("limit", "10"), "limit"));
        int from = Math.min(rows.size(), (current - 1) * limit);
        JSONObject data = new JSONObject();
        data.put("total", rows.size());
        data.put("current", current);
        data.put("pageNum", (rows.size() + limit - 1) / limit);
        data.put("list", new JSONArray(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)))));
        return data;
    }

    /** Weeks and days of pregnancy today, "weeks,days", counted back from a 280-day due date. */
    private static String nowYunZhou(String dueDate) {
        if (blank(dueDate)) return "";
        try {
            long days = 280 - ChronoUnit.DAYS.between(LocalDate.now(ZONE), LocalDate.parse(dueDate.trim()));
            days = Math.max(0, days);
            return days / 7 + "," + days % 7;
        } catch (RuntimeException e) {
            return "";
        }
    }

    JSONArray list(String key) {
        return root.getJSONArray(key);
    }

    JSONObject find(String key, Predicate<JSONObject> test) {
        List<JSONObject> rows = select(key, test);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<JSONObject> select(String key, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < list(key).size(); i++) {
            JSONObject row = list(key).getJSONObject(i);
            if (test.test(row)) out.add(row);
        }
        return out;
    }

    private static int parseInt(String s, String name) {
        if (blank(s)) return 0;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Failure(FAILED, "参数格式错误：" + name);
        }
    }

    private static String now(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone(ZONE));
        return f.format(new Date());
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean eq(Object a, Object b) {
        return a != null && String.valueOf(a).equals(String.valueOf(b));
    }
}
