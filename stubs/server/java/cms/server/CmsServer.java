/*
 * The stand-in CMS server (the real news CMS can't be had): a small JDK HTTP server that answers
 * the app's endpoints by path, whatever the host. Its data lives in memory, seeded at each start
 * from stubs/server/data/cms.json; every reply is computed from the request and that data. Paths
 * under /media/ (images it generates, files of the data folder, uploads) and /web/ (pages) are
 * served by the server itself, and the replies' "/media/..." and "/web/..." URLs point at it.
 *
 * Start: mvn -q test-compile exec:exec@server (port 8080, or -Dcms.port=N), then run the app with
 * -Dcms.server=http://127.0.0.1:8080 (or CMS_SERVER). In tests: CmsServer.start(0).baseUrl().
 */
package cms.server;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class CmsServer {

    private final HttpServer http;
    private final JSONObject data;
    private final Map<String, Function<Request, Reply>> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(10_000);

    /** Adds every module's endpoints: one line per module. */
    private void addRoutes() {
        new NewsRoutes().addTo(this);
        new CommentRoutes().addTo(this);
        new UserRoutes().addTo(this);
        new FeedbackRoutes().addTo(this);
        new AudioRoutes().addTo(this);
    }

    private CmsServer(int port) throws IOException {
        data = JSON.parseObject(new String(resource("cms.json"), StandardCharsets.UTF_8));
        addRoutes();
        on("/media/", this::media);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh data on the port (0: any free port). */
    public static CmsServer start(int port) throws IOException {
        return new CmsServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        CmsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in CMS server on " + server.baseUrl() + " (run the app with -Dcms.server=" + server.baseUrl() + ")");
    }

    // ------------------------------------------------ for the modules' routes

    /** Answers path with route; a path ending in "/" answers every path below it. */
    public void on(String path, Function<Request, Reply> route) {
        routes.put(path, route);
    }

    /** The data of cms.json, in memory; a module may keep its own keys there. */
    public JSONObject data() {
        return data;
    }

    /** The array under key in the data (made when absent). */
    public JSONArray list(String key) {
        if (data.getJSONArray(key) == null) {
            data.put(key, new JSONArray());
        }
        return data.getJSONArray(key);
    }

    /** The first item of the array key whose field has the value (compared as text), or null. */
    public JSONObject find(String key, String field, Object value) {
        for (int i = 0; i < list(key).size(); i++) {
            JSONObject item = list(key).getJSONObject(i);
            if (value != null && Objects.equals(String.valueOf(item.get(field)), String.valueOf(value))) {
                return item;
            }
        }
        return null;
    }

    /** The user the request's frontUserId names, unless unknown or cancelled (frontUserState 2). */
    public JSONObject user(Request request) {
        JSONObject user = find("users", "frontUserId", request.param("frontUserId"));
        return user == null || user.getIntValue("frontUserState") == 2 ? null : user;
    }

    /** A new id, above every id of the seed data. */
    public long nextId() {
        return ids.incrementAndGet();
    }

    /** Keeps bytes to serve under /media/name; returns that path. */
    public String putMedia(String name, byte[] bytes) {
        uploads.put(name, bytes);
        return "/media/" + name;
    }

    // ------------------------------------------------ serving

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Function<Request, Reply> route = routes.get(request.path);
            for (String path = request.path; route == null && path.lastIndexOf('/') > 0; ) {
                path = path.substring(0, path.lastIndexOf('/'));
                route = routes.get(path + "/");
            }
            reply = route == null ? Reply.notFound(request.path) : route.apply(request);
            if (reply.isJson()) {
                String text = new String(reply.body, StandardCharsets.UTF_8)
                        .replace("\"/media/", "\"" + request.base + "/media/").replace("\"/web/", "\"" + request.base + "/web/");
                reply = Reply.bytes(reply.type, text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error("Server error: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Uploads, files of the data folder's media/, or a plain PNG generated for any other *.png. */
    private Reply media(Request request) {
        String name = request.path.substring("/media/".length());
        byte[] bytes = uploads.get(name);
        if (bytes == null && !name.contains("..")) {
            try {
                bytes = resource("media/" + name);
            } catch (IOException e) {
                bytes = null;
            }
        }
        if (bytes != null) {
            return Reply.bytes(name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", bytes);
        }
        return name.endsWith(".png") ? Reply.bytes("image/png", png(320, 180, 0x3060A0 + (name.hashCode() & 0x3F3F3F)))
                : Reply.notFound(request.path);
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = CmsServer.class.getResourceAsStream("/cms-data/" + name)) {
            if (in == null) {
                throw new IOException("No " + name + " in the server's data");
            }
            return in.readAllBytes();
        }
    }

    /** A PNG of one colour. */
    static byte[] png(int width, int height, int rgb) {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int i = 0; i < raw.length; i++) {
            int column = i % (1 + width * 3);
            raw[i] = column == 0 ? 0 : (byte) (rgb >> (8 * (2 - (column - 1) % 3)));
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            pixels.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] content) {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(content);
        png.writeBytes(ByteBuffer.allocate(4).putInt(content.length).array());
        png.writeBytes(typeBytes);
        png.writeBytes(content);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
