/*
 * Immutable holder of four non-null strings that compares by value, with a matching hash and a
 * readable string form.
 */
package app.aws;

import kotlin.jvm.internal.Intrinsics;

public final class AwsCredentialsModel {
    private final String accessKeyId;
    private final String secretToken;
    private final String regionName;
    private final String specificBucketName;

    /**
     * Each argument is null-checked here, so a missing value fails at construction with an
     * exception naming the parameter.
     */
    public AwsCredentialsModel(String accessKeyId, String secretToken, String regionName, String specificBucketName) {
        Intrinsics.checkNotNullParameter(accessKeyId, "accessKeyId");
        Intrinsics.checkNotNullParameter(secretToken, "secretToken");
        Intrinsics.checkNotNullParameter(regionName, "regionName");
        Intrinsics.checkNotNullParameter(specificBucketName, "specificBucketName");
        this.accessKeyId = accessKeyId;
        this.secretToken = secretToken;
        this.regionName = regionName;
        this.specificBucketName = specificBucketName;
    }

    public final String getAccessKeyId() {
        return this.accessKeyId;
    }

    public final String getRegionName() {
        return this.regionName;
    }

    public final String getSecretToken() {
        return this.secretToken;
    }

    public final String getSpecificBucketName() {
        return this.specificBucketName;
    }

    /**
     * Equal only to another AwsCredentialsModel whose four strings match exactly. They are
     * compared in declaration order, stopping at the first difference; the class is final, so no
     * subclass can take part.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AwsCredentialsModel)) {
            return false;
        }
        AwsCredentialsModel awsCredentialsModel = (AwsCredentialsModel) other;
        if (!Intrinsics.areEqual(this.accessKeyId, awsCredentialsModel.accessKeyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secretToken, awsCredentialsModel.secretToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regionName, awsCredentialsModel.regionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specificBucketName, awsCredentialsModel.specificBucketName)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the four string hashes as ((a*31 + b)*31 + c)*31 + d in int arithmetic, where
     * overflow wraps. For hashes 1, 2, 3 and 4 the result is ((31+2)*31+3)*31+4 = 31810. Equal
     * models give equal hashes because equals compares the same four strings.
     */
    public int hashCode() {
        return (((((this.accessKeyId.hashCode() * 31) + this.secretToken.hashCode()) * 31) + this.regionName.hashCode()) * 31) + this.specificBucketName.hashCode();
    }

    /**
     * Produces AwsCredentialsModel(accessKeyId=..., secretToken=..., regionName=...,
     * specificBucketName=...) with each value written out as stored.
     */
    public String toString() {
        String str = this.accessKeyId;
        String str2 = this.secretToken;
        String str3 = this.regionName;
        String str4 = this.specificBucketName;
        StringBuilder sb = new StringBuilder("AwsCredentialsModel(accessKeyId=");
        sb.append(str);
        sb.append(", secretToken=");
        sb.append(str2);
        sb.append(", regionName=");
        sb.append(str3);
        sb.append(", specificBucketName=");
        sb.append(str4);
        sb.append(")");
        return sb.toString();
    }
}
