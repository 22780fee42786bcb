/*
 * Part of the stand-in CMS server: comments (first and second level, count, add, delete, report,
 * report reasons, a user's own comments) and likes.
 */
package cms.server;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class CommentRoutes implements Routes {

    private CmsServer server;

    @Override
    public void addTo(CmsServer server) {
        this.server = server;
        server.on("/ctms/ct/findCommCount", this::count);
        server.on("/ctms/app/comm/dtl", this::firstLevel);
        server.on("/ctms/app/comm/findbyparentid", this::secondLevel);
        server.on("/ctms/app/comm/add", this::add);
        server.on("/ctms/app/comm/del", this::delete);
        server.on("/ctms/app/comm/insertQuestion", this::report);
        server.on("/ctms/dt/findAll", r -> Reply.list(server.list("reportReasons"), server.list("reportReasons")));
        server.on("/app/content/comm/dtlUserId", this::mine);
        server.on("/dsms/api/dsms/back/getContentLikeStatus", this::likeStatus);
        server.on("/dsms/api/dsms/back/likeContentOnce", this::like);
    }

    static int countComments(CmsServer server, long contentId) {
        int count = 0;
        for (int i = 0; i < server.list("comments").size(); i++) {
            count += server.list("comments").getJSONObject(i).getLongValue("contentId") == contentId ? 1 : 0;
        }
        return count;
    }

    /** The comments that pass, newest first. */
    private List<JSONObject> comments(Predicate<JSONObject> which) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray comments = server.list("comments");
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (which.test(comments.getJSONObject(i))) {
                found.add(comments.getJSONObject(i));
            }
        }
        return found;
    }

    /** A comment as the app reads it, with its writer's name and avatar. */
    private JSONObject view(JSONObject comment) {
        JSONObject user = server.find("users", "frontUserId", comment.getString("commUserid"));
        JSONObject view = new JSONObject(comment);
        view.put("commUsername", user == null ? "Former user" : user.getString("frontUserName"));
        view.put("image", user == null ? "" : user.getString("frontUserImage"));
        return view;
    }

    private Reply count(Request r) {
        JSONObject count = new JSONObject();
        count.put("contentCommNum", countComments(server, r.longParam("contentId", 0)));
        return Reply.ok(count);
    }

    private Reply firstLevel(Request r) {
        long contentId = r.longParam("contentId", 0);
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject comment : r.page(comments(c -> c.getLongValue("contentId") == contentId && c.getLongValue("parentId") == 0))) {
            JSONObject first = new JSONObject();
            first.put("parentBean", view(comment));
            first.put("secoudnumber", comments(c -> c.getLongValue("parentId") == comment.getLongValue("id")).size());
            page.add(first);
        }
        return Reply.page(r, page, "list");
    }

    private Reply secondLevel(Request r) {
        long parentId = r.longParam("parentId", 0);
        List<JSONObject> all = comments(c -> c.getLongValue("parentId") == parentId);
        List<JSONObject> page = new ArrayList<>();
        r.page(all).forEach(c -> page.add(view(c)));
        JSONObject payload = new JSONObject();
        payload.put("pageNum", r.pageNum());
        payload.put("total", all.size());
        payload.put("list", page);
        return Reply.list(page, payload);
    }

    private Reply add(Request r) {
        JSONObject user = server.user(r);
        JSONObject news = server.find("news", "contentId", r.param("contentId"));
        long parentId = r.longParam("parentId", 0);
        JSONObject parent = server.find("comments", "id", parentId);
        if (user == null || news == null || r.param("commContent") == null) {
            return Reply.error(user == null ? "Please log in" : news == null ? "No such content" : "The comment is empty");
        }
        if (parentId != 0 && (parent == null || parent.getLongValue("contentId") != news.getLongValue("contentId"))) {
            return Reply.error("No such comment to reply to");
        }
        JSONObject comment = new JSONObject();
        comment.put("id", server.nextId());
        comment.put("contentId", news.getLongValue("contentId"));
        comment.put("parentId", parentId);
        comment.put("commUserid", user.getString("frontUserId"));
        comment.put("commContent", r.param("commContent"));
        comment.put("commTime", System.currentTimeMillis());
        server.list("comments").add(comment);
        return Reply.ok("Comment posted", comment.get("id"));
    }

    /** Deletes one's own comment and the replies to it. */
    private Reply delete(Request r) {
        JSONObject user = server.user(r);
        JSONObject comment = server.find("comments", "id", r.param("commId"));
        if (user == null || comment == null || !comment.getString("commUserid").equals(user.getString("frontUserId"))) {
            return Reply.error(comment == null ? "No such comment" : "Only your own comments can be deleted");
        }
        server.list("comments").removeIf(c -> c == comment || ((JSONObject) c).getLongValue("parentId") == comment.getLongValue("id"));
        return Reply.ok("Comment deleted", null);
    }

    private Reply report(Request r) {
        JSONObject user = server.user(r);
        JSONObject comment = server.find("comments", "id", r.param("commId"));
        JSONObject reason = server.find("reportReasons", "commReportId", r.param("commReportId"));
        if (user == null || comment == null || reason == null) {
            return Reply.error(user == null ? "Please log in" : comment == null ? "No such comment" : "Choose a reason");
        }
        JSONObject report = new JSONObject();
        report.put("commId", comment.get("id"));
        report.put("commReportId", reason.get("commReportId"));
        report.put("frontUserId", user.get("frontUserId"));
        server.list("reports").add(report);
        return Reply.ok("Report received", null);
    }

    private Reply mine(Request r) {
        JSONObject user = server.user(r);
        if (user == null) {
            return Reply.error("Please log in");
        }
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject comment : r.page(comments(c -> c.getString("commUserid").equals(user.getString("frontUserId"))))) {
            JSONObject news = server.find("news", "contentId", comment.get("contentId"));
            JSONObject mine = new JSONObject(comment);
            mine.put("appContentList", news == null ? null : NewsRoutes.view(server, news));
            page.add(mine);
        }
        return Reply.page(r, page, "contentList");
    }

    private JSONObject liked(Request r) {
        JSONObject user = server.user(r);
        if (user == null) {
            return null;
        }
        for (Object like : server.list("likes")) {
            if (((JSONObject) like).getString("frontUserId").equals(user.getString("frontUserId"))
                    && ((JSONObject) like).getString("contentId").equals(r.param("contentId"))) {
                return (JSONObject) like;
            }
        }
        return null;
    }

    private Reply likeStatus(Request r) {
        JSONObject news = server.find("news", "contentId", r.param("contentId"));
        if (news == null) {
            return Reply.error("No such content");
        }
        JSONObject zan = new JSONObject();
        zan.put("contentLikeNum", news.getIntValue("contentFavorNum"));
        zan.put("contentLikeStatus", liked(r) != null);
        return Reply.ok(zan);
    }

    /** A like counts once per user; likes without a logged-in user are counted too. */
    private Reply like(Request r) {
        JSONObject news = server.find("news", "contentId", r.param("contentId"));
        if (news == null || liked(r) != null) {
            return Reply.error(news == null ? "No such content" : "You have already liked this");
        }
        JSONObject user = server.user(r);
        if (user != null) {
            JSONObject like = new JSONObject();
            like.put("frontUserId", user.getString("frontUserId"));
            like.put("contentId", news.getString("contentId"));
            server.list("likes").add(like);
        }
        news.put("contentFavorNum", news.getIntValue("contentFavorNum") + 1);
        return Reply.ok("Liked", null);
    }
}
