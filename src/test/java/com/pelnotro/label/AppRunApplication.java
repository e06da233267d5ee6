package com.pelnotro.label;

import com.amazonaws.services.s3.AmazonS3Client;

/**
 * The application of the tests and the start (robolectric.properties): the app's own, with the
 * public assets' URL (AppConfig.ASSETS_URL) first pointed at the S3 stand-in's asset bucket, the
 * one the app signs from, so that keyed images load there as signed ones do. It is set here, as
 * each Robolectric sandbox reads AppConfig once, and a test's own steps may come after that.
 */
public class AppRunApplication extends BFanLabelApplication {

    @Override
    public void onCreate() {
        // the stand-in's URL of the bucket: its presigned URL of the empty key
        System.setProperty("assets.url", new AmazonS3Client(null).generatePresignedUrl("example-assets-bucket", "", null).toString());
        // The property has to be set before super.onCreate, ahead of any read of AppConfig during
        // the app's start.
        super.onCreate();
    }
}
