// Stand-in for the app's backend, which cannot be had: used by the tests (started in-process) and by
// the start command. This file is the HTTP side (JDK com.sun.net.httpserver): routing to Backend,
// the request log, multipart parsing, and the files it serves itself (placeholder PNGs, uploads,
// the update APK, small web pages).
package com.lorvovex.stubserver;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
    /** One API request as received: path without query, raw query string ("" if none), body text, `token` header (null if none). */
    public record Recorded(String method, String path, String query, String body, String token) {}

    private static final String STATIC = "^/(img|files|apk|page)/.+";
    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;
    private final List<Recorded> log = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private byte[] apk;

    static { System.setProperty("java.awt.headless", "true"); }

    private StubServer(int port) throws IOException {
        backend = new Backend(Path.of(System.getProperty("stub.data", "stubs/server/data.json")));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            try { handle(ex); }
            catch (Exception e) { e.printStackTrace(); send(ex, 500, "text/plain; charset=utf-8", ("stub server error: " + e).getBytes(StandardCharsets.UTF_8)); }
            finally { ex.close(); }
        });
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port), seeded from data.json (system property stub.data overrides the path). */
    public static StubServer start(int port) {
        try { return new StubServer(port); }
        catch (IOException e) { throw new IllegalStateException("cannot start stub server on port " + port, e); }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    /** Re-reads data.json and clears every store (users, tokens, SMS codes, orders, contracts, cards, complaints, uploads) and the request log. */
    public void reset() { backend.reset(); log.clear(); }
    /** The last SMS code sent to this phone (also printed on the console), or null. */
    public String lastSmsCode(String phone) { return backend.lastSmsCode(phone); }
    /** Every API request received since start or reset, oldest first (served files are not logged). */
    public List<Recorded> requests() { return new ArrayList<>(log); }
    /** Marks an unpaid order paid and issues its rights card, as the payment notification (POST pay/notify) does. */
    public void markPaid(String orderIdOrNo) {
        try { backend.markPaid(orderIdOrNo); } catch (Backend.Fail f) { throw new IllegalArgumentException(f.getMessage()); }
    }
    /** Marks a complaint handled with the handler's name and result. */
    public void handleComplaint(int complainRecordId, String handler, String result) {
        try { backend.handleComplaint(complainRecordId, handler, result); } catch (Backend.Fail f) { throw new IllegalArgumentException(f.getMessage()); }
    }
    /** Moves the server's clock forward (unpaid orders close after 15 minutes, closed accounts go after 7 days). */
    public void advanceTime(Duration d) { backend.advanceTime(d.toMillis()); }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Stub backend (stand-in for the app's backend) listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
        byte[] body = ex.getRequestBody().readAllBytes();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = host == null ? baseUrl() : "http://" + host + "/";
        if (path.matches(STATIC) && (method.equals("GET") || method.equals("HEAD"))) { serveFile(ex, path); return; }
        String token = ex.getRequestHeaders().getFirst("token");
        log.add(new Recorded(method, path, query == null ? "" : query, new String(body, StandardCharsets.UTF_8), token));
        Backend.Req req = new Backend.Req(method, path.replaceFirst("^/+", ""), parseQuery(query), token, base);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Backend.Answer answer = null;
        try {
            if (type.startsWith("multipart/form-data")) req.parts = multipart(body, type);
            else if (body.length > 0) req.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) { // unreadable JSON or multipart
            answer = backend.answer(req, 400, 400, "请求格式错误", null);
        }
        if (answer == null) answer = backend.call(req);
        send(ex, answer.status(), "application/json; charset=utf-8", answer.json().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : data.length == 0 ? -1 : data.length);
        if (!head && data.length > 0) ex.getResponseBody().write(data);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** multipart/form-data: split on the boundary; each part is headers, a blank line, then its bytes. */
    static List<Backend.Part> multipart(byte[] body, String contentType) {
        String boundary = contentType.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Backend.Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start), headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) throw new IllegalArgumentException("bad multipart body");
            String name = null, filename = null, type = null;
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) type = line.substring(13).trim();
            }
            int end = next - 2; // the CRLF before the next delimiter belongs to it
            parts.add(new Backend.Part(name, filename, type, java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end))));
            pos = next;
        }
        return parts;
    }

    private static String attr(String header, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- files served by the server itself

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String rest = path.substring(path.indexOf('/', 1) + 1);
        byte[] data = null;
        String type = "application/octet-stream";
        if (path.startsWith("/img/") && rest.endsWith(".png")) { data = png(rest.substring(0, rest.length() - 4)); type = "image/png"; }
        else if (path.startsWith("/files/")) {
            Backend.Stored f = backend.file(rest);
            if (f != null) { data = f.data(); type = f.contentType(); }
        } else if (path.startsWith("/apk/")) { data = apk(); type = "application/vnd.android.package-archive"; }
        else if (path.startsWith("/page/")) {
            String html = backend.page(rest);
            if (html != null) { data = html.getBytes(StandardCharsets.UTF_8); type = "text/html; charset=utf-8"; }
        }
        if (data == null) send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, data);
    }

    /** A solid-colour placeholder PNG: the colour comes from data.json's imageColors or from the name; banners and splash ads get their shape. */
    private byte[] png(String name) {
        return images.computeIfAbsent(name, n -> {
            String hex = backend.imageColor(n);
            Color c = hex != null ? Color.decode(hex) : Color.getHSBColor((n.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
            int w = n.startsWith("banner") ? 750 : n.startsWith("splash") ? 720 : 240, h = n.startsWith("banner") ? 320 : n.startsWith("splash") ? 1280 : 240;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(c);
            g.fillRect(0, 0, w, h);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
            return out.toByteArray();
        });
    }

    /** The file behind the update's versionUrl: a small zip standing in for the APK. */
    private synchronized byte[] apk() throws IOException {
        if (apk == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write("Placeholder update package served by the stub backend; not an installable APK.\n".getBytes(StandardCharsets.UTF_8));
                zip.setLevel(0); // stored as is, so the file has some size and a download shows progress steps
                zip.putNextEntry(new ZipEntry("padding.bin"));
                zip.write(new byte[64 * 1024]);
            }
            apk = out.toByteArray();
        }
        return apk;
    }
}
