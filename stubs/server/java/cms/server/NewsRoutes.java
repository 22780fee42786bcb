/*
 * Part of the stand-in CMS server: channels, news lists with paging, banners, video list, hot
 * list, search, related, detail, ads and their counters, view counts, reading history, version,
 * nearby places, and the pages the app shows (articles, ads, agreements).
 */
package cms.server;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public final class NewsRoutes implements Routes {

    private CmsServer server;

    @Override
    public void addTo(CmsServer server) {
        this.server = server;
        server.on("/app/channel/v1/list", this::channels);
        server.on("/app/content/getAppContentListCommon", r -> articles(r, inChannels(r)));
        server.on("/app/content/getBannerList", this::banners);
        server.on("/app/content/getVideoContentList", this::videos);
        server.on("/app/content/getBrowseListByBlock", this::hot);
        server.on("/app/content/v3/search", r -> articles(r, n -> matches(n, r.param("keyword", ""))));
        server.on("/app/content/v1/relatedlist", this::related);
        server.on("/app/content/v2/getContentById", this::detail);
        server.on("/app/content/saveAccess", this::saveHistory);
        server.on("/app/content/getAccess", this::history);
        server.on("/dsms/api/dsms/common/direct/save", r -> count(server.find("news", "contentId", r.param("contentId")), "viewCount"));
        server.on("/ams/appAdverCheck/getList", this::ads);
        server.on("/ams/appAdverCheck/count", r -> count(server.find("ads", "id", r.param("adId")), "count"));
        server.on("/ums/app/versionInfo", r -> Reply.ok(server.data().getJSONObject("version")));
        server.on("/app/nearBy/v1/baiduPOI", this::places);
        server.on("/web/content/", this::articlePage);
        server.on("/web/ad/", this::adPage);
        server.on("/web/", this::page);
    }

    /** A news item as the app reads it: its page on this server and its comment count added. */
    public static JSONObject view(CmsServer server, JSONObject news) {
        JSONObject view = new JSONObject(news);
        view.remove("banner");
        view.put("contentStaticPage", "/web/content/" + news.get("contentId") + ".html");
        view.put("commonNum", CommentRoutes.countComments(server, news.getLongValue("contentId")));
        return view;
    }

    private List<JSONObject> news(Predicate<JSONObject> which) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < server.list("news").size(); i++) {
            JSONObject news = server.list("news").getJSONObject(i);
            if (which.test(news)) {
                found.add(news);
            }
        }
        return found;
    }

    private List<JSONObject> views(List<JSONObject> news) {
        List<JSONObject> views = new ArrayList<>();
        news.forEach(n -> views.add(view(server, n)));
        return views;
    }

    private Reply channels(Request r) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray channels = server.list("channels");
        for (int i = 0; i < channels.size(); i++) {
            JSONObject channel = channels.getJSONObject(i);
            if (r.flag("isIndex") ? channel.getBooleanValue("index") : channel.getString("parentId").equals(r.param("parentId", "0"))) {
                found.add(channel);
            }
        }
        return Reply.list(found, found);
    }

    /** The news of the channels channelIds (and, with includeSubChannels, of the channels under them). */
    private Predicate<JSONObject> inChannels(Request r) {
        Set<String> ids = new HashSet<>(Arrays.asList(r.param("channelIds", "").split(",")));
        if (r.flag("includeSubChannels")) {
            JSONArray channels = server.list("channels");
            for (int i = 0; i < channels.size(); i++) {
                if (ids.contains(channels.getJSONObject(i).getString("parentId"))) {
                    ids.add(channels.getJSONObject(i).getString("channelId"));
                }
            }
        }
        return n -> ids.contains(n.getString("channelId"));
    }

    private Reply articles(Request r, Predicate<JSONObject> which) {
        return pageOf(r, news(which), "articleList");
    }

    private Reply pageOf(Request r, List<JSONObject> all, String name) {
        List<JSONObject> page = views(r.page(all));
        JSONObject list = new JSONObject();
        list.put("pageNum", r.pageNum());
        list.put("list", page);
        JSONObject payload = new JSONObject();
        payload.put(name, list);
        return Reply.list(page, payload);
    }

    private static boolean matches(JSONObject news, String keyword) {
        String text = (news.getString("contentTitle") + " " + news.getString("contentAbstract")).toLowerCase();
        return !keyword.isEmpty() && text.contains(keyword.toLowerCase());
    }

    private Reply banners(Request r) {
        Predicate<JSONObject> inChannels = inChannels(r);
        List<JSONObject> banners = views(news(n -> n.getBooleanValue("banner") && inChannels.test(n)));
        banners = banners.subList(0, Math.min(banners.size(), r.intParam("pageSize", 5)));
        JSONObject payload = new JSONObject();
        payload.put("bannerList", banners);
        return Reply.list(banners, payload);
    }

    /** The videos after the video contentId, pageSize of them. */
    private Reply videos(Request r) {
        List<JSONObject> videos = news(n -> n.getIntValue("contentTypeId") == 1300);
        int last = videos.indexOf(server.find("news", "contentId", r.param("contentId")));
        List<JSONObject> next = views(videos.subList(last + 1, Math.min(videos.size(), last + 1 + r.intParam("pageSize", 10))));
        return Reply.list(next, next);
    }

    /** The ten most viewed news. */
    private Reply hot(Request r) {
        List<JSONObject> all = news(n -> true);
        all.sort(Comparator.comparingInt((JSONObject n) -> n.getIntValue("viewCount")).reversed());
        return pageOf(r, all.subList(0, Math.min(10, all.size())), "hotList");
    }

    private Reply related(Request r) {
        JSONObject news = server.find("news", "contentId", r.param("contentId"));
        if (news == null) {
            return Reply.error("No such content");
        }
        return articles(r, n -> n != news && n.getString("channelId").equals(news.getString("channelId")));
    }

    private Reply detail(Request r) {
        JSONObject news = server.find("news", "contentId", r.param("contentId"));
        return news == null ? Reply.of(201, "No such content", null) : Reply.ok(view(server, news));
    }

    private static Reply count(JSONObject item, String counter) {
        if (item == null) {
            return Reply.error("Nothing to count");
        }
        item.put(counter, item.getIntValue(counter) + 1);
        return Reply.ok(null);
    }

    /** count ads of the type adType (1 splash, 2 list, 3 detail, 4 pop-up, 5 list top) still running. */
    private Reply ads(Request r) {
        List<JSONObject> ads = new ArrayList<>();
        JSONArray all = server.list("ads");
        for (int i = 0; i < all.size() && ads.size() < r.intParam("count", 1); i++) {
            JSONObject ad = all.getJSONObject(i);
            if (ad.getIntValue("adType") == r.intParam("adType", 0) && ad.getLongValue("end_time") > System.currentTimeMillis()) {
                ads.add(ad);
            }
        }
        return Reply.list(ads, ads);
    }

    private Reply saveHistory(Request r) {
        JSONObject user = server.user(r);
        JSONObject news = server.find("news", "contentId", r.param("contentId"));
        if (user == null || news == null) {
            return Reply.error(user == null ? "Please log in" : "No such content");
        }
        JSONArray history = server.list("history");
        history.removeIf(h -> ((JSONObject) h).getString("frontUserId").equals(user.getString("frontUserId"))
                && ((JSONObject) h).getString("contentId").equals(news.getString("contentId")));
        JSONObject entry = new JSONObject();
        entry.put("frontUserId", user.getString("frontUserId"));
        entry.put("contentId", news.get("contentId"));
        history.add(0, entry);
        return Reply.ok(null);
    }

    private Reply history(Request r) {
        JSONObject user = server.user(r);
        if (user == null) {
            return Reply.error("Please log in");
        }
        List<JSONObject> read = new ArrayList<>();
        JSONArray history = server.list("history");
        for (int i = 0; i < history.size(); i++) {
            JSONObject entry = history.getJSONObject(i);
            JSONObject news = server.find("news", "contentId", entry.get("contentId"));
            if (entry.getString("frontUserId").equals(user.getString("frontUserId")) && news != null) {
                read.add(news);
            }
        }
        return Reply.page(r, views(r.page(read)), "contentList");
    }

    /** The places within radius metres of latitude, longitude. */
    private Reply places(Request r) {
        double latitude = Double.parseDouble(r.param("latitude", "0"));
        double longitude = Double.parseDouble(r.param("longitude", "0"));
        List<JSONObject> near = new ArrayList<>();
        JSONArray places = server.list("places");
        for (int i = 0; i < places.size(); i++) {
            JSONObject place = places.getJSONObject(i);
            double dLat = Math.toRadians(place.getDoubleValue("lat") - latitude);
            double dLng = Math.toRadians(place.getDoubleValue("lng") - longitude) * Math.cos(Math.toRadians(latitude));
            if (6_371_000 * Math.hypot(dLat, dLng) <= r.intParam("radius", 5000)) {
                near.add(place);
            }
        }
        List<JSONObject> page = r.page(near);
        return Reply.list(page, page);
    }

    private Reply articlePage(Request r) {
        JSONObject news = server.find("news", "contentId", r.path.replaceAll(".*/|\\.html$", ""));
        if (news == null) {
            return Reply.notFound(r.path);
        }
        StringBuilder body = new StringBuilder("<p><small>" + Reply.escape(news.getString("contentSource")) + "</small></p>");
        for (Object image : news.getJSONArray("contentListImg")) {
            body.append("<img style=\"width:100%\" src=\"").append(image).append("\">");
        }
        body.append("<p>").append(Reply.escape(news.getString("contentAbstract"))).append("</p>");
        return Reply.html(news.getString("contentTitle"), body.toString());
    }

    private Reply adPage(Request r) {
        JSONObject ad = server.find("ads", "id", r.path.replaceAll(".*/|\\.html$", ""));
        return ad == null ? Reply.notFound(r.path) : Reply.html(ad.getString("title"), "<p>An advertisement.</p>");
    }

    /** The agreement pages of the data's "pages". */
    private Reply page(Request r) {
        JSONObject page = server.data().getJSONObject("pages").getJSONObject(r.path.replaceAll(".*/|\\.html$", ""));
        return page == null ? Reply.notFound(r.path) : Reply.html(page.getString("title"), "<p>" + Reply.escape(page.getString("text")) + "</p>");
    }
}
