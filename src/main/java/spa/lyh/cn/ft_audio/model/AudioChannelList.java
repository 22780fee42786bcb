package spa.lyh.cn.ft_audio.model;

import java.util.List;

/**
 * One page of radio channels; pageNum is the page the server served.
 */
public class AudioChannelList {
    private int pageNum;
    /**
     * A plain List. Only programmes need an ArrayList, which is the type startMusicService takes.
     */
    private List<AudioChannelBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<AudioChannelBean> getList() {
        return list;
    }

    public void setList(List<AudioChannelBean> list) {
        this.list = list;
    }
}
