/*
 * Stand-in for the app's backend, which can't be had here: one HTTP server on this machine for
 * the three hosts of com.ellazo.woman.net.ApiUrl (BASE_URL's app API, UPLOAD_URL's file service,
 * BASE_WEB_URL's pages). The app is pointed at it by the system properties ggb.base.url,
 * ggb.upload.url and ggb.web.url, set before ApiUrl loads.
 *
 * Requests as MainHttp sends them: POST application/x-www-form-urlencoded with a "token" field
 * (all but login); image upload multipart (parts "files", form "token"); image and APK download
 * GET. Answers are the envelope {"code", "msg", "data"}: 200 with non-null data, 4000 for a
 * missing or expired token, other codes with a Chinese message. The work is in BackendState.
 *
 * Start: java -cp target/classes:<dependency class path> backend.BackendServer <port> <data.json>
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendServer {

    private static final String API = "/ggb/app/api/";
    private static final String GFS = "/ggb/mdfs/api/gfs/";

    /** One endpoint's work, for the woman the token names. */
    private interface Route {
        Object call(JSONObject woman, Map<String, String> p);
    }

    /** Also read by the tests' billing (src/test/java/backend), the only code that pays. */
    final BackendState state;
    private final Path dataDir;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public BackendServer(Path dataFile) throws IOException {
        this.state = new BackendState(JSON.parseObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)));
        this.dataDir = dataFile.toAbsolutePath().getParent();
        BackendState s = state;
        routes.put("/ggb/app/login/checkToken", (w, p) -> new JSONObject());
        routes.put("/ggb/app/login/loginOut", (w, p) -> s.logout(p.get("token")));
        routes.put(API + "ggbWomenUser/getByToken", (w, p) -> s.userInfo(w));
        routes.put(API + "ggbWomenUser/editPwd", s::editPwd);
        routes.put(API + "ggbWomenUser/myHisInfo", (w, p) -> s.hospital(w));
        routes.put(API + "ggbWomenUser/myDoctInfo", (w, p) -> s.doctor(w));
        routes.put(API + "ggbWomenUser/ValidDev", (w, p) -> s.validDev(w));
        routes.put(API + "ggbWomenUser/viewZdWomen", (w, p) -> s.womanView(p.get("id")));
        routes.put(API + "ggbWomenUser/editWomen", (w, p) -> s.editWomen(p));
        routes.put(API + "ggbWomenMonitor/add", s::addMonitor);
        routes.put(API + "ggbWomenMonitor/addFhrUpLoad", s::addMonitorDetail);
        routes.put(API + "ggbWomenMonitor/page", s::monitorPage);
        routes.put(API + "ggbWomenMonitor/viewMonitorFullData", (w, p) -> s.monitor(w, p.get("id")));
        routes.put(API + "ggbContacts/getListByRId", (w, p) -> s.contacts(p.get("relId")));
        routes.put(API + "ggbContacts/add", (w, p) -> s.addContact(p));
        routes.put(API + "ggbContacts/edit", (w, p) -> s.editContact(p));
        routes.put(API + "ggbWomanHisRecord/page", (w, p) -> s.hisRecords(p));
        routes.put(API + "ggbWomanHisRecord/add", (w, p) -> s.addHisRecord(p));
        routes.put(API + "ggbAppVersion/checkVersion", (w, p) -> s.checkVersion(p, p.get("@base")));
        routes.put(API + "gbbAppDownLog/saveDownLog", s::saveDownLog);
        routes.put(API + "gbbAppDownLog/saveInstallLog", (w, p) -> s.saveInstallLog(p));
        routes.put(API + "ggbLease/getPageByWomId", s::leasePage);
        routes.put(API + "ggbLease/getLeaseDetail", (w, p) -> s.leaseDetail(w, p.get("leaseNo")));
        routes.put(API + "ggbLease/getQuitLeaseDetail", (w, p) -> s.leaseDetail(w, p.get("leaseNo")));
        routes.put(API + "ggbLease/verifyOrder", s::confirmOrder);
        routes.put(API + "ggbOrder/verifyRefund", s::confirmRefund);
        routes.put(API + "wxpay/sub", s::prepay);
        routes.put("/api/app/pay/sub", (w, p) -> BackendState.prepayId());
        routes.put(API + "wxpay/refPayState", (w, p) -> s.payState(w, p.get("orderId")));
    }

    /** Listens on host:port (port 0 takes a free one) and answers the port it got. */
    public synchronized int start(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            List<BackendState.StoredFile> files = new ArrayList<>();
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p, files);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            p.put("@base", "http://" + ex.getRequestHeaders().getFirst("Host"));
            synchronized (state) {
                if (path.startsWith("/apk/")) {
                    sendApk(ex, path.substring(5));
                } else if (path.startsWith("/view/h5/")) {
                    sendPage(ex, path.substring(9), p);
                } else if (path.equals(GFS + "download") || path.equals(GFS + "downloadTh")) {
                    sendImage(ex, p, path.endsWith("Th"));
                } else {
                    sendEnvelope(ex, call(path, p, files));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendEnvelope(ex, envelope(500, "服务器错误", new JSONObject()));
        } finally {
            ex.close();
        }
    }

    private JSONObject call(String path, Map<String, String> p, List<BackendState.StoredFile> files) {
        try {
            if (path.equals("/ggb/app/login/verifyWm")) {
                return envelope(BackendState.OK, "登录成功", state.login(p));
            }
            Route route = routes.get(path);
            if (route == null && !path.equals(GFS + "upload")) {
                return envelope(BackendState.NOT_FOUND, "接口不存在", new JSONObject());
            }
            JSONObject woman = state.womanOfToken(p.get("token"));
            if (route == null) {
                JSONArray ids = new JSONArray();
                for (BackendState.StoredFile f : files) {
                    JSONObject id = new JSONObject();
                    id.put("upFileId", state.storeFile(f.bytes, f.contentType));
                    ids.add(id);
                }
                if (ids.isEmpty()) throw new BackendState.Failure(BackendState.FAILED, "请选择要上传的图片");
                return envelope(BackendState.OK, "上传成功", ids);
            }
            return envelope(BackendState.OK, "成功", route.call(woman, p));
        } catch (BackendState.Failure f) {
            return envelope(f.code, f.getMessage(), new JSONObject());
        }
    }

    private static JSONObject envelope(int code, String msg, Object data) {
        JSONObject e = new JSONObject();
        e.put("code", code);
        e.put("msg", msg);
        e.put("data", data);
        return e;
    }

    private void sendImage(HttpExchange ex, Map<String, String> p, boolean small) throws IOException {
        try {
            state.womanOfToken(p.get("token"));
        } catch (BackendState.Failure f) {
            send(ex, 401, "application/json;charset=utf-8", JSON.toJSONBytes(envelope(f.code, f.getMessage(), new JSONObject())));
            return;
        }
        BackendState.StoredFile f = state.file(p.get("objectId"));
        // An id that no upload made may name a picture beside the data file (a hospital's photos).
        Path beside = p.get("objectId") == null ? null : dataDir.resolve(p.get("objectId")).normalize();
        if (f == null && beside != null && beside.getParent().equals(dataDir.normalize()) && Files.isRegularFile(beside)) {
            f = new BackendState.StoredFile(Files.readAllBytes(beside), "image/png");
        }
        if (f == null) {
            send(ex, 404, "text/plain;charset=utf-8", "图片不存在".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = small ? thumbnail(f.bytes) : f.bytes;
        send(ex, 200, bytes == f.bytes ? f.contentType : "image/jpeg", bytes);
    }

    /** A copy at most 200 pixels on its longer side; bytes that are no readable image go as they are. */
    private static byte[] thumbnail(byte[] bytes) throws IOException {
        BufferedImage src = ImageIO.read(new ByteArrayInputStream(bytes));
        if (src == null || Math.max(src.getWidth(), src.getHeight()) <= 200) return bytes;
        double scale = 200.0 / Math.max(src.getWidth(), src.getHeight());
        int w = Math.max(1, (int) (src.getWidth() * scale));
        int h = Math.max(1, (int) (src.getHeight() * scale));
        BufferedImage dst = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = dst.createGraphics();
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(dst, "jpg", out);
        return out.toByteArray();
    }

    private void sendApk(HttpExchange ex, String versionId) throws IOException {
        JSONObject v = state.version(versionId);
        Path file = v == null || v.getString("apkFile") == null ? null : dataDir.resolve(v.getString("apkFile"));
        if (file == null || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain;charset=utf-8", "安装包不存在".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(file));
    }

    /** BASE_WEB_URL's pages: the tools and articles show their title; feedback takes and keeps a text. */
    private void sendPage(HttpExchange ex, String page, Map<String, String> p) throws IOException {
        String[][] titles = {{"jaundice", "新生儿黄疸"}, {"blood_glucose", "血糖"}, {"weight", "体重"},
                {"blood_pressure", "血压"}, {"blood_oxygen", "血氧"}, {"maternity", "生产须知"},
                {"antenatal_care", "产前检查"}, {"animal_heat", "宝宝体温"}, {"article", "文章"},
                {"feedback", "意见反馈"}};
        String title = null;
        for (String[] t : titles) {
            if (page.equals(t[0] + ".html") || page.equals(t[0])) title = t[1];
        }
        if (title == null) {
            send(ex, 404, "text/plain;charset=utf-8", "页面不存在".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String content;
        if (!page.startsWith("feedback")) {
            content = page.startsWith("article") ? "<p>文章编号：" + escape(p.get("id")) + "</p>" : "";
        } else if (p.containsKey("content")) {
            try {
                state.addFeedback(state.womanOfToken(p.get("token")), p.get("content"));
                content = "<p>提交成功，感谢您的反馈</p>";
            } catch (BackendState.Failure f) {
                content = "<p>" + escape(f.getMessage()) + "</p>";
            }
        } else {
            content = "<form method=\"post\" action=\"feedback\"><input type=\"hidden\" name=\"token\" value=\""
                    + escape(p.get("token")) + "\"><textarea name=\"content\"></textarea><button>提交</button></form>";
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + content + "</body></html>";
        send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void sendEnvelope(HttpExchange ex, JSONObject envelope) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", JSON.toJSONBytes(envelope));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Form parts go into the fields; parts with a file name into files, in their order. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
                                       List<BackendState.StoredFile> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (fileName == null) {
                if (name != null) fields.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                String type = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                }
                files.add(new BackendState.StoredFile(data, type));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        int i = headers.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: backend.BackendServer <port> <data.json>");
            System.exit(2);
        }
        BackendServer server = new BackendServer(Paths.get(args[1]));
        int port = server.start("127.0.0.1", Integer.parseInt(args[0]));
        System.out.println("backend stand-in on http://127.0.0.1:" + port + " (data " + args[1] + ")");
    }
}
