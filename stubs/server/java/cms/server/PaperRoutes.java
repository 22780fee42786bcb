/*
 * Part of the stand-in CMS server: the e-paper (ft_newspaper) journals, their issues with paging,
 * an issue's pages and a page's hot areas, from the data's "journals". A journal's issues are
 * computed: issueCount of them, everyDays apart, back from latestIssueTitle (yyyyMMdd), each with
 * the journal's pages. Ids: issue = journalId * 1000 + n (n = 1 for the latest), page = issue * 10
 * + page number. Page images and thumbnails are PNGs of one colour that the server generates.
 */
package cms.server;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class PaperRoutes implements Routes {

    /** Page colours, one per page number. */
    private static final int[] PAPER = {0xF4EEDC, 0xDCE8F4, 0xE2F2DA, 0xF4DCE4};

    private CmsServer server;

    @Override
    public void addTo(CmsServer server) {
        this.server = server;
        server.on("/newspaper/journal/list", this::journals);
        server.on("/newspaper/issue/list", this::issues);
        server.on("/newspaper/issue/detail", this::detail);
        server.on("/newspaper/page/hotarea", this::hotAreas);
        // /media/paper/<pageId>.png: the page; <pageId>-s.png: its thumbnail
        server.on("/media/paper/", r -> {
            String name = r.path.replaceAll(".*/|\\.png$", "");
            int color = PAPER[(int) ((Long.parseLong(name.replace("-s", "")) % 10 + 3) % 4)];
            return Reply.bytes("image/png", name.endsWith("-s") ? CmsServer.png(120, 180, color) : CmsServer.png(600, 900, color));
        });
    }

    private Reply journals(Request r) {
        List<JSONObject> journals = new ArrayList<>();
        for (JSONObject journal : server.list("journals").toList(JSONObject.class)) {
            JSONObject view = new JSONObject();
            view.put("journalId", journal.get("journalId"));
            view.put("journalName", journal.get("journalName"));
            view.put("journalLogo", "/media/journal-" + journal.get("journalId") + ".png");
            view.put("latestIssueTitle", journal.get("latestIssueTitle"));
            journals.add(view);
        }
        return Reply.list(journals, journals);
    }

    private JSONObject journal(long issueId) {
        JSONObject journal = server.find("journals", "journalId", issueId / 1000);
        long n = issueId % 1000;
        return journal == null || n < 1 || n > journal.getIntValue("issueCount") ? null : journal;
    }

    private static String title(JSONObject journal, long issueId) {
        LocalDate latest = LocalDate.parse(journal.getString("latestIssueTitle"), DateTimeFormatter.BASIC_ISO_DATE);
        return latest.minusDays((issueId % 1000 - 1) * journal.getIntValue("everyDays")).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** The journal's issues, latest first, a page of them. */
    private Reply issues(Request r) {
        JSONObject journal = server.find("journals", "journalId", r.param("journalId"));
        List<JSONObject> issues = new ArrayList<>();
        for (int n = 1; journal != null && n <= journal.getIntValue("issueCount"); n++) {
            long issueId = journal.getLongValue("journalId") * 1000 + n;
            JSONObject issue = new JSONObject();
            issue.put("issueId", issueId);
            issue.put("issueTitle", title(journal, issueId));
            issue.put("issueType", 1);
            issue.put("firstPageImg", "/media/paper/" + (issueId * 10 + 1) + "-s.png");
            issues.add(issue);
        }
        return Reply.page(r, r.page(issues), "list");
    }

    private Reply detail(Request r) {
        long issueId = r.longParam("issueId", 0);
        JSONObject journal = journal(issueId);
        if (journal == null) {
            return Reply.of(201, "No such issue", null);
        }
        JSONArray pages = journal.getJSONArray("pages");
        List<JSONObject> pageList = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            long pageId = issueId * 10 + i + 1;
            JSONObject page = new JSONObject();
            page.put("pageId", pageId);
            page.put("pageTitle", pages.getJSONObject(i).getString("pageTitle"));
            page.put("pagePath", "/media/paper/" + pageId + ".png");
            page.put("pageThumbnailPath", "/media/paper/" + pageId + "-s.png");
            pageList.add(page);
        }
        JSONObject payload = new JSONObject();
        payload.put("issueTitle", journal.getString("journalName"));
        payload.put("pageList", pageList);
        return Reply.ok(payload);
    }

    /** The page's hot areas, each opening its article's page; 201 (with the pageId) when it has none. */
    private Reply hotAreas(Request r) {
        long pageId = r.longParam("pageId", 0);
        JSONObject journal = journal(pageId / 10);
        int number = (int) (pageId % 10);
        List<JSONObject> areas = new ArrayList<>();
        if (journal != null && number >= 1 && number <= journal.getJSONArray("pages").size()) {
            for (JSONObject area : journal.getJSONArray("pages").getJSONObject(number - 1)
                    .getJSONArray("hotareas").toList(JSONObject.class)) {
                JSONObject view = new JSONObject(area);
                view.remove("contentId");
                view.put("hotareaArticlePage", "/web/content/" + area.get("contentId") + ".html");
                areas.add(view);
            }
        }
        JSONObject payload = new JSONObject();
        payload.put("pageId", pageId);
        payload.put("hotareaList", areas);
        return Reply.list(areas, payload);
    }
}
