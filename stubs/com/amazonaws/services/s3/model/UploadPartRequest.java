/* Stand-in for the AWS S3 model: one part of a multipart upload, read from a file at an offset. */
package com.amazonaws.services.s3.model;

import java.io.File;

public class UploadPartRequest {

    private String bucketName;
    private String key;
    private String uploadId;
    private int partNumber;
    private long fileOffset;
    private File file;
    private long partSize;

    public UploadPartRequest withBucketName(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }

    public UploadPartRequest withKey(String key) {
        this.key = key;
        return this;
    }

    public UploadPartRequest withUploadId(String uploadId) {
        this.uploadId = uploadId;
        return this;
    }

    public UploadPartRequest withPartNumber(int partNumber) {
        this.partNumber = partNumber;
        return this;
    }

    public UploadPartRequest withFileOffset(long fileOffset) {
        this.fileOffset = fileOffset;
        return this;
    }

    public UploadPartRequest withFile(File file) {
        this.file = file;
        return this;
    }

    public UploadPartRequest withPartSize(long partSize) {
        this.partSize = partSize;
        return this;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public String getUploadId() {
        return uploadId;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public long getFileOffset() {
        return fileOffset;
    }

    public File getFile() {
        return file;
    }

    public long getPartSize() {
        return partSize;
    }
}
