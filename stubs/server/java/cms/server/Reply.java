/*
 * Part of the stand-in CMS server: a reply, mostly the envelope the app parses (code, msg, info,
 * data; 200 success, 201 no data or the end of paging), with the payload in both info and data.
 */
package cms.server;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class Reply {

    final int status;
    final String type;
    final byte[] body;

    private Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    public static Reply of(int code, String msg, Object payload) {
        JSONObject envelope = new JSONObject();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("info", payload);
        envelope.put("data", payload);
        return new Reply(200, "application/json; charset=utf-8", JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply ok(Object payload) {
        return of(200, "success", payload);
    }

    public static Reply ok(String msg, Object payload) {
        return of(200, msg, payload);
    }

    public static Reply error(String msg) {
        return of(500, msg, null);
    }

    /** 200 with the payload when items holds something, else 201 (no data) with it. */
    public static Reply list(List<?> items, Object payload) {
        return items.isEmpty() ? of(201, "no data", payload) : ok(payload);
    }

    /** One page of a list: {"pageNum": the page asked for, name: page}, 201 when the page is empty. */
    public static Reply page(Request request, List<?> page, String name) {
        JSONObject payload = new JSONObject();
        payload.put("pageNum", request.pageNum());
        payload.put(name, page);
        return list(page, payload);
    }

    public static Reply bytes(String type, byte[] body) {
        return new Reply(200, type, body);
    }

    public static Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head><body><h2>" + escape(title) + "</h2>" + body + "</body></html>";
        return bytes("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply notFound(String path) {
        return new Reply(404, "text/plain; charset=utf-8", ("No such page: " + path).getBytes(StandardCharsets.UTF_8));
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    boolean isJson() {
        return type.startsWith("application/json");
    }
}
