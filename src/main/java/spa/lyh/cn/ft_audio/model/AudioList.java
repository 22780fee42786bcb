package spa.lyh.cn.ft_audio.model;

import java.util.ArrayList;

/**
 * One page of programmes; pageNum is the page the server served.
 */
public class AudioList {
    private int pageNum;
    /**
     * An ArrayList, so a page can be handed to startMusicService as it is.
     */
    private ArrayList<AudioBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public ArrayList<AudioBean> getList() {
        return list;
    }

    public void setList(ArrayList<AudioBean> list) {
        this.list = list;
    }
}
