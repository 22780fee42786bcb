/*
 * Parcelable model for one feed item whose type is an int code checked against a fixed list of
 * known kinds; setAdInfo maps ads onto two of those codes. Besides the fields sent through a
 * Parcel, an item keeps a lazily created list of News and a styled text builder, and neither of
 * these two is written to the Parcel. When the news list is read it always holds at least the item
 * itself. The getters for the image list and the source fill in defaults, so callers get no null
 * there.
 */
package com.telvevia.cms.news.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class News implements Parcelable {
    public static final int WRONG = 101;
    public static final int TEXT = 1100;
    public static final int SMALLIMG = 1101;
    public static final int URL = 1104;
    public static final int BIGIMG = 1200;
    public static final int VIDEO = 1300;
    public static final int AUDIO = 1600;
    public static final int AD = 2100;
    public static final int AD_PIC = 2101;
    /**
     * Codes that getContentTypeId returns unchanged; WRONG is not among them and is returned for
     * any other code.
     */
    private static final int[] typeList = new int[]{TEXT, SMALLIMG, URL, BIGIMG, VIDEO, AUDIO, AD, AD_PIC};
    private int contentTypeId;
    private long contentId;
    private String contentTitle;
    private String contentStaticPage;
    private long contentReleaseTime;
    private String contentAbstract;
    private int contentFavorNum;
    private ArrayList<String> contentListImg;
    private String contentVoicePath;
    private String channelImage;
    private String channelIndexPath;
    private String channelName;
    private String contentSource;
    private String mediaUrl;
    private AdInfo adInfo;
    private int commonNum;
    //其他参数
    private int index;
    /**
     * Null after construction or unparcelling until getNewsList creates it; addNewsList and
     * addNews rely on that call having happened.
     */
    private ArrayList<News> newsList;
    /**
     * Kept only in memory, so a News read from a Parcel has it null.
     */
    private MyStringBuilder builder;
    private int imageNum;
    private String videoTime;

    public int getCommonNum() {
        return commonNum;
    }

    public void setCommonNum(int commonNum) {
        this.commonNum = commonNum;
    }

    public int getContentFavorNum() {
        return contentFavorNum;
    }

    public void setContentFavorNum(int contentFavorNum) {
        this.contentFavorNum = contentFavorNum;
    }

    public News() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering one side without
     * the other would shift every later value.
     */
    protected News(Parcel in) {
        contentTypeId = in.readInt();
        contentId = in.readLong();
        contentTitle = in.readString();
        contentStaticPage = in.readString();
        contentSource = in.readString();
        contentReleaseTime = in.readLong();
        mediaUrl = in.readString();
        contentAbstract = in.readString();
        contentListImg = in.createStringArrayList();
        contentVoicePath = in.readString();
        channelImage = in.readString();
        channelIndexPath = in.readString();
        channelName = in.readString();
        index = in.readInt();
        // Uses the AdInfo class loader to find the nested Parcelable; a null adInfo written by
        // writeParcelable reads back as null.
        adInfo = in.readParcelable(AdInfo.class.getClassLoader());
        imageNum = in.readInt();
        videoTime = in.readString();
        commonNum = in.readInt();
        contentFavorNum = in.readInt();
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(contentTypeId);
        dest.writeLong(contentId);
        dest.writeString(contentTitle);
        dest.writeString(contentStaticPage);
        dest.writeString(contentSource);
        dest.writeLong(contentReleaseTime);
        dest.writeString(mediaUrl);
        dest.writeString(contentAbstract);
        dest.writeStringList(contentListImg);
        dest.writeString(contentVoicePath);
        dest.writeString(channelImage);
        dest.writeString(channelIndexPath);
        dest.writeString(channelName);
        dest.writeInt(index);
        dest.writeParcelable(adInfo, PARCELABLE_WRITE_RETURN_VALUE);
        dest.writeInt(imageNum);
        dest.writeString(videoTime);
        dest.writeInt(commonNum);
        dest.writeInt(contentFavorNum);
    }

    /**
     * Creates the list on first call with this item as its first element, and re-adds this item
     * whenever the list is empty, e.g. after clearList. The returned list therefore always has at
     * least one entry, and it is the live field rather than a copy.
     */
    public ArrayList<News> getNewsList() {
        if (newsList == null) {
            newsList = new ArrayList<>();
            newsList.add(this);
        } else if (newsList.size() == 0) {
            newsList.add(this);
        }
        return newsList;
    }

    /**
     * Appends to the existing list without creating it, so getNewsList must have been called first
     * or a NullPointerException follows; addNews has the same precondition.
     */
    public void addNewsList(ArrayList<News> list) {
        newsList.addAll(list);
    }

    public void addNews(News news) {
        newsList.add(news);
    }

    /**
     * Null-safe; this item is removed too, and the next getNewsList call puts it back as the only
     * entry.
     */
    public void clearList() {
        if (newsList != null)
            newsList.clear();
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    /**
     * Returns the stored code only when it appears in typeList, otherwise WRONG: 1300 comes back
     * as 1300, while 1102 or 0 comes back as 101.
     */
    public int getContentTypeId() {
        for (int i : typeList) {
            if (contentTypeId == i)
                return contentTypeId;
        }
        return WRONG;
    }

    /**
     * Raw stored code, with no check against typeList.
     */
    public int getRealContentTypeId() {
        return contentTypeId;
    }

    public void setContentTypeId(int contentTypeId) {
        this.contentTypeId = contentTypeId;
    }

    public MyStringBuilder getBuilder() {
        return builder;
    }

    public void setBuilder(MyStringBuilder builder) {
        this.builder = builder;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentStaticPage() {
        return contentStaticPage;
    }

    public void setContentStaticPage(String contentStaticPage) {
        this.contentStaticPage = contentStaticPage;
    }

    public long getContentReleaseTime() {
        return contentReleaseTime;
    }

    public void setContentReleaseTime(long contentReleaseTime) {
        this.contentReleaseTime = contentReleaseTime;
    }

    public String getContentAbstract() {
        return contentAbstract;
    }

    public void setContentAbstract(String contentAbstract) {
        this.contentAbstract = contentAbstract;
    }

    /**
     * Pads the stored list in place with empty strings up to three entries, so a list holding only
     * "a" becomes ["a", "", ""]; longer lists are left alone, and a null field is first replaced
     * by a new list.
     */
    public ArrayList<String> getContentListImg() {
        if (contentListImg == null)
            contentListImg = new ArrayList<>();
        if (contentListImg.size() < 3) {
            for (int i = contentListImg.size(); i < 3; i++)
                contentListImg.add("");
        }
        return contentListImg;
    }

    /**
     * Stores the given list itself, so padding done later by getContentListImg also shows in the
     * caller's list.
     */
    public void setContentListImg(ArrayList<String> contentListImg) {
        this.contentListImg = contentListImg;
    }

    public String getContentVoicePath() {
        return contentVoicePath;
    }

    public void setContentVoicePath(String contentVoicePath) {
        this.contentVoicePath = contentVoicePath;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public void setChannelImage(String channelImage) {
        this.channelImage = channelImage;
    }

    public String getChannelIndexPath() {
        return channelIndexPath;
    }

    public void setChannelIndexPath(String channelIndexPath) {
        this.channelIndexPath = channelIndexPath;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int i) {
        index = i;
    }

    /**
     * Returns an empty string in place of null.
     */
    public String getContentSource() {
        return contentSource != null ? contentSource : "";
    }

    public void setContentSource(String contentSource) {
        this.contentSource = contentSource;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * Overwrites the static page and title with the ad's URL and title, and sets the type to
     * AD_PIC when the ad type is "2", otherwise AD. Both adInfo and its type must be non-null,
     * since both are dereferenced. Setting the title or page afterwards replaces the ad's values.
     */
    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
        this.contentStaticPage = adInfo.getUrl();
        this.contentTitle = adInfo.getTitle();
        if (adInfo.getType().equals("2")) {
            setContentTypeId(News.AD_PIC);
        } else
            setContentTypeId(News.AD);
    }

    public int getImageNum() {
        return imageNum;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }
}
