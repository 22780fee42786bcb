/*
 * Carries one comment between screens as a Parcelable. The Parcel constructor and writeToParcel
 * move the six fields in the same fixed order, CREATOR rebuilds instances, and plain accessors
 * expose each field.
 */
package com.telvevia.cms.news.android.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One comment; commUserid is the frontUserId of its writer, commTime epoch milliseconds and image
 * the writer's avatar.
 */
public class Comment implements Parcelable {
    /**
     * The comment id is a long while commUserid is a String, so the two are read and written with
     * different Parcel calls.
     */
    private long id;
    private String commUsername;
    private String commContent;
    private long commTime;
    private String image;
    private String commUserid;

    public Comment() {
    }

    /**
     * Reads must match the order that writeToParcel writes: id, name, content, time, image, writer
     * id. Any mismatch shifts every later value.
     */
    protected Comment(Parcel in) {
        id = in.readLong();
        commUsername = in.readString();
        commContent = in.readString();
        commTime = in.readLong();
        image = in.readString();
        commUserid = in.readString();
    }

    /**
     * Must keep the name CREATOR, public and static, for Android to rebuild the class from a
     * Parcel.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field goes both here and in the Parcel constructor, at the same position.
        dest.writeLong(id);
        dest.writeString(commUsername);
        dest.writeString(commContent);
        dest.writeLong(commTime);
        dest.writeString(image);
        dest.writeString(commUserid);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCommUsername() {
        return commUsername;
    }

    public void setCommUsername(String commUsername) {
        this.commUsername = commUsername;
    }

    public String getCommContent() {
        return commContent;
    }

    public void setCommContent(String commContent) {
        this.commContent = commContent;
    }

    public long getCommTime() {
        return commTime;
    }

    public void setCommTime(long commTime) {
        this.commTime = commTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCommUserid() {
        return commUserid;
    }

    public void setCommUserid(String commUserid) {
        this.commUserid = commUserid;
    }
}
