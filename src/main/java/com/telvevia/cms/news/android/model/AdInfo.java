/*
 * Carries one ad between screens as a Parcelable. The Parcel constructor and writeToParcel move
 * all eleven fields in one fixed order, and CREATOR rebuilds single instances and arrays from a
 * Parcel. The getters and setters hand each field through unchanged.
 */
package com.telvevia.cms.news.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ad as the server lists it: type "2" is a picture ad; end_time is epoch milliseconds; index is
 * the list position of a list-top ad; advPopFull 0 shows a pop-up ad as a centred dialog, after
 * advPopTime ms and for advPopDuring ms. localPath is the downloaded image, set on the client.
 */
public class AdInfo implements Parcelable {
    private String id;
    private String img;
    private String url;
    private String title;
    private String type;
    /**
     * The long fields use readLong and writeLong. Changing one to int on only one side shifts
     * every field read after it.
     */
    private long end_time;
    private int index;
    private int advPopFull;
    private long advPopTime;
    private long advPopDuring;
    private String localPath;

    public AdInfo() {
    }

    /**
     * Reads must follow writeToParcel field for field. A Parcel carries no names, so adding or
     * moving a field in only one of the two methods corrupts every value after it.
     */
    protected AdInfo(Parcel in) {
        id = in.readString();
        img = in.readString();
        url = in.readString();
        title = in.readString();
        type = in.readString();
        end_time = in.readLong();
        index = in.readInt();
        advPopFull = in.readInt();
        advPopTime = in.readLong();
        advPopDuring = in.readLong();
        // localPath travels in the Parcel too, so the downloaded image path survives passing the
        // ad to another screen.
        localPath = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling the class, so it must stay
     * public, static and final under that name.
     */
    public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel in) {
            return new AdInfo(in);
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract that the Parcel constructor reads back, so keep the
        // two lists identical.
        dest.writeString(id);
        dest.writeString(img);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeLong(end_time);
        dest.writeInt(index);
        dest.writeInt(advPopFull);
        dest.writeLong(advPopTime);
        dest.writeLong(advPopDuring);
        dest.writeString(localPath);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getAdvPopFull() {
        return advPopFull;
    }

    public void setAdvPopFull(int advPopFull) {
        this.advPopFull = advPopFull;
    }

    public long getAdvPopTime() {
        return advPopTime;
    }

    public void setAdvPopTime(long advPopTime) {
        this.advPopTime = advPopTime;
    }

    public long getAdvPopDuring() {
        return advPopDuring;
    }

    public void setAdvPopDuring(long advPopDuring) {
        this.advPopDuring = advPopDuring;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
