/*
 * Country entry for an indexed list built on BaseIndexPinyinBean. It hands its Chinese name to the
 * superclass as the target. Entries marked top return false from isNeedToPinyin and
 * isShowSuspension, and all others return true. It also holds an int id and a code string that is
 * stored without leading zeros and padded back to four characters on request. The Parcel
 * constructor and readFromParcel both read the five fields in the order writeToParcel writes them.
 */
package com.telvevia.cms.news.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvevia.cms.news.android.view.indexBar.BaseIndexPinyinBean;

public class CountryBean extends BaseIndexPinyinBean implements Parcelable {

    private String chineseName;
    private int countryId;
    private String englishName;
    private boolean isTop;
    private String code = "";

    public CountryBean() {
    }

    protected CountryBean(Parcel in) {
        chineseName = in.readString();
        countryId = in.readInt();
        englishName = in.readString();
        isTop = in.readByte() != 0;
        code = in.readString();
    }

    public static final Creator<CountryBean> CREATOR = new Creator<CountryBean>() {
        @Override
        public CountryBean createFromParcel(Parcel in) {
            return new CountryBean(in);
        }

        @Override
        public CountryBean[] newArray(int size) {
            return new CountryBean[size];
        }
    };

    public CountryBean(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Returns this so calls can be chained, e.g. new CountryBean(name).setTop(true).
     */
    public CountryBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    @Override
    public String getTarget() {
        return chineseName;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCode() {
        return code;
    }

    /**
     * Strips every leading zero, so "0086" is stored as "86" and "0000" as an empty string; code
     * must not be null, since replaceAll is called on it.
     */
    public void setCode(String code) {
        this.code = code.replaceAll("^(0+)", "");
    }

    /**
     * Left-pads with zeros to at least four characters: "86" gives "0086", an empty code gives
     * "0000", and "12345" comes back unchanged.
     */
    public String getFullCode() {
        String code = this.code;
        while (code.length() < 4) {
            code = "0" + code;
        }
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chineseName);
        dest.writeInt(countryId);
        dest.writeString(englishName);
        dest.writeByte((byte) (isTop ? 1 : 0));
        dest.writeString(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        this.chineseName = source.readString();
        this.countryId = source.readInt();
        this.englishName = source.readString();
        this.isTop = source.readByte() != 0;
        this.code = source.readString();
    }
}
