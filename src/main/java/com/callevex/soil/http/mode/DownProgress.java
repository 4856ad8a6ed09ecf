/*
 * Carries a download's byte counts across Android Parcels: writeToParcel stores totalSize then
 * downloadSize, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.callevex.soil.http.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;

public class DownProgress implements Parcelable {
    public static final Creator<DownProgress> CREATOR = new Creator<DownProgress>() {
        @Override
        public DownProgress createFromParcel(Parcel in) {
            return new DownProgress(in);
        }

        @Override
        public DownProgress[] newArray(int size) {
            return new DownProgress[size];
        }
    };

    public long downloadSize;

    public long totalSize;

    @Override
    public String toString() {
        return "DownProgress{" +
                "downloadSize=" + downloadSize +
                ", totalSize=" + totalSize +
                '}';
    }

    /**
     * Binary size units as BigInteger, each 1024 times the one before, e.g. MB = 1024 × 1024 =
     * 1048576 and GB = 1073741824.
     */
    public static final BigInteger KB = BigInteger.valueOf(1024);
    public static final BigInteger MB = KB.multiply(KB);
    public static final BigInteger GB = KB.multiply(MB);
    public static final BigInteger TB = KB.multiply(GB);
    public static final BigInteger PB = KB.multiply(TB);
    public static final BigInteger EB = KB.multiply(PB);

    public DownProgress() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in DownProgress(Parcel); changing only one side
        // would swap the two values when unparcelled.
        dest.writeLong(totalSize);
        dest.writeLong(downloadSize);
    }

    public DownProgress(Parcel in) {
        totalSize = in.readLong();
        downloadSize = in.readLong();
    }
}
