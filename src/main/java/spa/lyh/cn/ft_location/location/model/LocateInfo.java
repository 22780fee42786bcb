/*
 * Holds a location fix: coordinates, a China flag that tells CnsMapView to convert coordinates, a
 * radius, and a CountryInfo with address parts. It is Parcelable, so it can travel in an Intent or
 * Bundle, and writeToParcel and the Parcel constructor must keep the same field order. Every
 * constructor creates a CountryInfo, so it is non-null unless setCountryInfo is given null.
 */
package spa.lyh.cn.ft_location.location.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 定位信息
 */
public class LocateInfo implements Parcelable {
    /**
     * Fields are public as well as exposed through getters, and MapUtil reads some of them
     * directly.
     */
    public double latitude;
    public double longitude;
    public boolean isChina;
    public float radius;
    public CountryInfo countryInfo;


    public LocateInfo() {
        countryInfo = new CountryInfo();
    }

    /**
     * Takes longitude first, the reverse of LatLng's order.
     */
    public LocateInfo(double longitude,double latitude){
        this.latitude = latitude;
        this.longitude = longitude;
        countryInfo = new CountryInfo();
    }

    /**
     * The read order must match writeToParcel.
     */
    protected LocateInfo(Parcel in) {
        longitude = in.readDouble();
        latitude = in.readDouble();
        // isChina travels as a byte, 1 for true and 0 for false.
        isChina = in.readByte() != 0;
        radius = in.readFloat();
        // A new CountryInfo is filled from the seven strings in the order they were written.
        countryInfo = new CountryInfo();
        countryInfo.setAddr(in.readString());
        countryInfo.setCity(in.readString());
        countryInfo.setCountry(in.readString());
        countryInfo.setCountryCode(in.readString());
        countryInfo.setDistrict(in.readString());
        countryInfo.setProvince(in.readString());
        countryInfo.setStreet(in.readString());
    }

    /**
     * Static factory that the Parcelable mechanism looks up to rebuild instances.
     */
    public final static Creator<LocateInfo> CREATOR = new Creator<LocateInfo>() {
        @Override
        public LocateInfo createFromParcel(Parcel in) {
            return new LocateInfo(in);
        }

        @Override
        public LocateInfo[] newArray(int size) {
            return new LocateInfo[size];
        }
    };

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public boolean isChina() {
        return isChina;
    }

    public void setChina(boolean china) {
        isChina = china;
    }

    public CountryInfo getCountryInfo() {
        return countryInfo;
    }

    public void setCountryInfo(CountryInfo countryInfo) {
        this.countryInfo = countryInfo;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(longitude);
        parcel.writeDouble(latitude);
        parcel.writeByte((byte) (isChina ? 1 : 0));
        parcel.writeFloat(radius);
        // countryInfo must be non-null here, or writing throws.
        parcel.writeString(countryInfo.getAddr());
        parcel.writeString(countryInfo.getCity());
        parcel.writeString(countryInfo.getCountry());
        parcel.writeString(countryInfo.getCountryCode());
        parcel.writeString(countryInfo.getDistrict());
        parcel.writeString(countryInfo.getProvince());
        parcel.writeString(countryInfo.getStreet());
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }
}
