/*
 * Pairs an S3 Bucket with a region string so the pair can be passed through an Android Parcel.
 * writeToParcel writes the region first and the bucket second, and the Parcel constructor reads
 * them back in that same order, so the two must change together.
 */
package com.server.auditor.ssh.client.sftp.aws;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazonaws.services.s3.model.Bucket;

public class RegionBucketWrapper implements android.os.Parcelable {
    private Bucket mBucket;
    private String mRegion;


    protected RegionBucketWrapper(Parcel in) {
        mRegion = in.readString();
        // The bucket is read back with Java serialization, matching writeSerializable in
        // writeToParcel.
        mBucket = (Bucket) in.readSerializable();
    }

    public RegionBucketWrapper(String region, Bucket bucket) {
        mRegion = region;
        mBucket = bucket;
    }

    public Bucket getBucket() {
        return mBucket;
    }

    public String getRegion() {
        return mRegion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRegion);
        dest.writeSerializable(mBucket);
    }

    public static final Creator<RegionBucketWrapper> CREATOR = new Creator<RegionBucketWrapper>() {
        @Override
        public RegionBucketWrapper createFromParcel(Parcel in) {
            return new RegionBucketWrapper(in);
        }

        @Override
        public RegionBucketWrapper[] newArray(int size) {
            return new RegionBucketWrapper[size];
        }
    };
}
