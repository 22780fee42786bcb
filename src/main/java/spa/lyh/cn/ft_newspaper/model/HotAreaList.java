/*
 * Pairs a page id with the hot areas of that page. The list stays null when the server sends none;
 * nothing here swaps it for an empty list.
 */
package spa.lyh.cn.ft_newspaper.model;

import java.util.List;

/**
 * The hot areas of one page.
 */
public class HotAreaList {
    private long pageId;
    private List<HotArea> hotareaList;

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public List<HotArea> getHotareaList() {
        return hotareaList;
    }

    public void setHotareaList(List<HotArea> hotareaList) {
        this.hotareaList = hotareaList;
    }
}
