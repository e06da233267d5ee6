/* Stand-in for the AWS S3 model: an uploaded part's number and its ETag (MD5 of its bytes). */
package com.amazonaws.services.s3.model;

public class PartETag {

    private final int partNumber;
    private final String eTag;

    public PartETag(int partNumber, String eTag) {
        this.partNumber = partNumber;
        this.eTag = eTag;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public String getETag() {
        return eTag;
    }
}
