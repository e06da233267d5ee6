/* Stand-in for the AWS S3 model: the id of a started multipart upload. */
package com.amazonaws.services.s3.model;

public class InitiateMultipartUploadResult {

    private final String uploadId;

    public InitiateMultipartUploadResult(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        return uploadId;
    }
}
