package spa.lyh.cn.ft_newspaper.model;

import java.util.List;

/**
 * One page of a journal's issues; pageNum is the page the server served.
 */
public class PaperList {
    /**
     * 0 until setPageNum is called.
     */
    private int pageNum;
    /**
     * Null until setList is called.
     */
    private List<NewspaperListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<NewspaperListBean> getList() {
        return list;
    }

    public void setList(List<NewspaperListBean> list) {
        this.list = list;
    }
}
