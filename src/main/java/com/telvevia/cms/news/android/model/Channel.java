/*
 * Parcelable channel record with a long id, a name that defaults to an empty string, and a video
 * marker stored as an int. The Parcel constructor reads the fields in the same order writeToParcel
 * writes them: long id, name, int marker.
 */
package com.telvevia.cms.news.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Channel implements Parcelable {
    public long channelId;
    public String channelName = "";
    public static final int NOT_VIDEO_CHANNEL = 0;
    public static final int IS_VIDEO_CHANNEL = 1;
    public int isVideoChannel = NOT_VIDEO_CHANNEL;

    public Channel() {
    }

    protected Channel(Parcel in) {
        channelId = in.readLong();
        channelName = in.readString();
        isVideoChannel = in.readInt();
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(channelId);
        dest.writeString(channelName);
        dest.writeInt(isVideoChannel);
    }

    /**
     * Any value other than NOT_VIDEO_CHANNEL counts as video, so 1 returns true and so does 2;
     * only 0 returns false.
     */
    public boolean isVideoChannel() {
        return isVideoChannel != NOT_VIDEO_CHANNEL;
    }
}
