/*
 * Parcelable record of a front-end user with twenty fields, all strings except a long create time
 * and two ints, frontUserState and frontUserLoginCount. Each field has an unchecked getter and
 * setter, so unset strings read as null. The Parcel constructor and writeToParcel move all twenty
 * fields in one shared order. That order is the entire Parcel format, so a field added on one side
 * must be added at the same position on the other.
 */
package com.telvevia.cms.news.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {
    /**
     * Held as a String, the same type as the frontUserId argument of OnSelectUserListener.onClick.
     */
    private String frontUserId;
    private String areaCode;
    private String areaCodeName;
    private String frontUserAddress;
    private String frontUserBirthday;
    /**
     * The only long field; its readLong and writeLong pair sits sixth in the Parcel order.
     */
    private long frontUserCreateTime;
    private String frontUserEmail;
    private String frontUserIdcard;
    private String frontUserImage;
    private String frontUserMobile;
    private String frontUserName;
    private String frontUserQq;
    private String frontUserMsn;
    private String frontUserRealname;
    private String frontUserSex;
    /**
     * One of two int fields, with frontUserLoginCount; both read as 0 rather than null when unset.
     */
    private int frontUserState;
    private String frontUserTypeId;
    private String frontUserZipcode;
    private int frontUserLoginCount;
    /**
     * Travels through the Parcel like every other field, as the last value written and read.
     */
    private String frontUserPassword;

    /**
     * Leaves every field at its default: null for strings and 0 for the long and the ints.
     */
    public User() {
    }

    /**
     * Each read here must line up with the write at the same position in writeToParcel; a string
     * written as null reads back as null.
     */
    protected User(Parcel in) {
        frontUserId = in.readString();
        areaCode = in.readString();
        areaCodeName = in.readString();
        frontUserAddress = in.readString();
        frontUserBirthday = in.readString();
        frontUserCreateTime = in.readLong();
        frontUserEmail = in.readString();
        frontUserIdcard = in.readString();
        frontUserImage = in.readString();
        frontUserMobile = in.readString();
        frontUserName = in.readString();
        frontUserQq = in.readString();
        frontUserMsn = in.readString();
        frontUserRealname = in.readString();
        frontUserSex = in.readString();
        frontUserState = in.readInt();
        frontUserTypeId = in.readString();
        frontUserZipcode = in.readString();
        frontUserLoginCount = in.readInt();
        frontUserPassword = in.readString();
    }


    /**
     * Lets Android rebuild a User from a Parcel through the protected constructor and allocate
     * typed arrays of User.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * No file descriptors are written, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty fields; the writeLong (6th) and the two writeInt calls (16th and 19th)
     * must sit at the same positions as the matching reads, or every later string shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(frontUserId);
        dest.writeString(areaCode);
        dest.writeString(areaCodeName);
        dest.writeString(frontUserAddress);
        dest.writeString(frontUserBirthday);
        dest.writeLong(frontUserCreateTime);
        dest.writeString(frontUserEmail);
        dest.writeString(frontUserIdcard);
        dest.writeString(frontUserImage);
        dest.writeString(frontUserMobile);
        dest.writeString(frontUserName);
        dest.writeString(frontUserQq);
        dest.writeString(frontUserMsn);
        dest.writeString(frontUserRealname);
        dest.writeString(frontUserSex);
        dest.writeInt(frontUserState);
        dest.writeString(frontUserTypeId);
        dest.writeString(frontUserZipcode);
        dest.writeInt(frontUserLoginCount);
        dest.writeString(frontUserPassword);
    }

    public String getFrontUserId() {
        return frontUserId;
    }

    public void setFrontUserId(String frontUserId) {
        this.frontUserId = frontUserId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    /**
     * Set independently of areaCodeName; nothing here keeps the two consistent.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCodeName() {
        return areaCodeName;
    }

    public void setAreaCodeName(String areaCodeName) {
        this.areaCodeName = areaCodeName;
    }

    public String getFrontUserAddress() {
        return frontUserAddress;
    }

    public void setFrontUserAddress(String frontUserAddress) {
        this.frontUserAddress = frontUserAddress;
    }

    public String getFrontUserBirthday() {
        return frontUserBirthday;
    }

    public void setFrontUserBirthday(String frontUserBirthday) {
        this.frontUserBirthday = frontUserBirthday;
    }

    public long getFrontUserCreateTime() {
        return frontUserCreateTime;
    }

    /**
     * Stored as given; no unit or range is checked.
     */
    public void setFrontUserCreateTime(long frontUserCreateTime) {
        this.frontUserCreateTime = frontUserCreateTime;
    }

    public String getFrontUserEmail() {
        return frontUserEmail;
    }

    public void setFrontUserEmail(String frontUserEmail) {
        this.frontUserEmail = frontUserEmail;
    }

    public String getFrontUserIdcard() {
        return frontUserIdcard;
    }

    public void setFrontUserIdcard(String frontUserIdcard) {
        this.frontUserIdcard = frontUserIdcard;
    }

    public String getFrontUserImage() {
        return frontUserImage;
    }

    public void setFrontUserImage(String frontUserImage) {
        this.frontUserImage = frontUserImage;
    }

    public String getFrontUserMobile() {
        return frontUserMobile;
    }

    public void setFrontUserMobile(String frontUserMobile) {
        this.frontUserMobile = frontUserMobile;
    }

    public String getFrontUserName() {
        return frontUserName;
    }

    public void setFrontUserName(String frontUserName) {
        this.frontUserName = frontUserName;
    }

    public String getFrontUserQq() {
        return frontUserQq;
    }

    public void setFrontUserQq(String frontUserQq) {
        this.frontUserQq = frontUserQq;
    }

    public String getFrontUserMsn() {
        return frontUserMsn;
    }

    public void setFrontUserMsn(String frontUserMsn) {
        this.frontUserMsn = frontUserMsn;
    }

    public String getFrontUserRealname() {
        return frontUserRealname;
    }

    public void setFrontUserRealname(String frontUserRealname) {
        this.frontUserRealname = frontUserRealname;
    }

    public String getFrontUserSex() {
        return frontUserSex;
    }

    public void setFrontUserSex(String frontUserSex) {
        this.frontUserSex = frontUserSex;
    }

    public int getFrontUserState() {
        return frontUserState;
    }

    public void setFrontUserState(int frontUserState) {
        this.frontUserState = frontUserState;
    }

    public String getFrontUserTypeId() {
        return frontUserTypeId;
    }

    public void setFrontUserTypeId(String frontUserTypeId) {
        this.frontUserTypeId = frontUserTypeId;
    }

    public String getFrontUserZipcode() {
        return frontUserZipcode;
    }

    public void setFrontUserZipcode(String frontUserZipcode) {
        this.frontUserZipcode = frontUserZipcode;
    }

    public int getFrontUserLoginCount() {
        return frontUserLoginCount;
    }

    /**
     * No bounds check, so negative counts are stored as given.
     */
    public void setFrontUserLoginCount(int frontUserLoginCount) {
        this.frontUserLoginCount = frontUserLoginCount;
    }

    public String getFrontUserPassword() {
        return frontUserPassword;
    }

    /**
     * Stores the value as given, and writeToParcel then includes it in any Parcel made from this
     * object.
     */
    public void setFrontUserPassword(String frontUserPassword) {
        this.frontUserPassword = frontUserPassword;
    }
}
