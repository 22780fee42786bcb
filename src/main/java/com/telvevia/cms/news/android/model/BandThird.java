/*
 * Plain data holder for one binding record: string ids for the binding, the user binding and the
 * user, plus a nickname, a threeFaceUrl string and an int typeId. Each field has a getter and
 * setter with no checks, so unset strings read as null and typeId reads as 0.
 */
package com.telvevia.cms.news.android.model;

public class BandThird {
    private String bindingId;
    private String nickName;
    private String threeFaceUrl;
    private int typeId;
    private String userBindId;
    private String userId;

    public String getBindingId() {
        return bindingId;
    }

    public void setBindingId(String bindingId) {
        this.bindingId = bindingId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getThreeFaceUrl() {
        return threeFaceUrl;
    }

    public void setThreeFaceUrl(String threeFaceUrl) {
        this.threeFaceUrl = threeFaceUrl;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getUserBindId() {
        return userBindId;
    }

    public void setUserBindId(String userBindId) {
        this.userBindId = userBindId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds a debug string with all six fields, putting the strings in single quotes and typeId
     * bare; for example, a null nickName and typeId 3 appear as nickName='null', typeId=3.
     */
    @Override
    public String toString() {
        return "BandThird{" +
                "bindingId='" + bindingId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", threeFaceUrl='" + threeFaceUrl + '\'' +
                ", typeId=" + typeId +
                ", userBindId='" + userBindId + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
