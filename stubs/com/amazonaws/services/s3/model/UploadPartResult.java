/* Stand-in for the AWS S3 model: the answer to an uploaded part. */
package com.amazonaws.services.s3.model;

public class UploadPartResult {

    private final PartETag partETag;

    public UploadPartResult(PartETag partETag) {
        this.partETag = partETag;
    }

    public PartETag getPartETag() {
        return partETag;
    }
}
