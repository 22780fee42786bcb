/*
 * Gives a SpannableStringBuilder the Parcelable type and a CREATOR, so styled, spannable text can
 * be held where a Parcelable is expected.
 */
package com.telvevia.cms.news.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

public class MyStringBuilder extends SpannableStringBuilder implements Parcelable {
    protected MyStringBuilder(Parcel in) {
    }

    public static final Creator<MyStringBuilder> CREATOR = new Creator<MyStringBuilder>() {
        @Override
        public MyStringBuilder createFromParcel(Parcel in) {
            return new MyStringBuilder(in);
        }

        @Override
        public MyStringBuilder[] newArray(int size) {
            return new MyStringBuilder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Copies the characters and any spans of text through the SpannableStringBuilder constructor.
     */
    public MyStringBuilder(CharSequence text) {
        super(text);
    }
}
