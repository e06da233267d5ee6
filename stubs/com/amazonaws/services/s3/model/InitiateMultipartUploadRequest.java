/* Stand-in for the AWS S3 model: the start of a multipart upload of one object. */
package com.amazonaws.services.s3.model;

public class InitiateMultipartUploadRequest {

    private final String bucketName;
    private final String key;

    public InitiateMultipartUploadRequest(String bucketName, String key) {
        this.bucketName = bucketName;
        this.key = key;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }
}
