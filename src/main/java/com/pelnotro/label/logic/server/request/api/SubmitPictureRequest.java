/*
 * Uploads an image file in three ordered stages on a background thread, then reports to a
 * UICallback on the UI thread. getAssetUpload calls assetUploadPut with the event id, organization
 * id, file name and size. The AssetUpload it returns gives the bucket and key used by
 * uploadAssetRequest, which sends the file to S3 as a multipart upload. It also gives the encode
 * id and asset id passed to assetUploadFinishEncodeIdPut. An exception at any stage skips the
 * later ones and reaches onFailure.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.amazonaws.services.s3.model.CompleteMultipartUploadRequest;
import com.amazonaws.services.s3.model.InitiateMultipartUploadRequest;
import com.amazonaws.services.s3.model.InitiateMultipartUploadResult;
import com.amazonaws.services.s3.model.PartETag;
import com.amazonaws.services.s3.model.UploadPartRequest;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.models.ProcessImage;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.AssetUpload;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.Success;
import com.dorlelio.sdk.model.UploadStart;

import java.util.ArrayList;
import java.util.List;

public class SubmitPictureRequest extends AsyncTask<Void, Void, UIResponse<Success>>
{

  private Event event;
  private UICallback listener;
  private ProcessImage processImage;

  public SubmitPictureRequest(Event event, ProcessImage processImage, UICallback listener)
  {
    this.listener = listener;
    this.event = event;
    this.processImage = processImage;
  }

  @Override
  protected UIResponse<Success> doInBackground(Void... params) {

    try {
      AssetUpload assetUpload = getAssetUpload();

      uploadAssetRequest(assetUpload);

      // Runs only after completeMultipartUpload has returned, so the finish call never happens
      // before every part is sent.
      Success success = AmazonService.getInstance().getClient().assetUploadFinishEncodeIdPut(assetUpload.getEncodeId(), assetUpload.getAsset_id());

      return new UIResponse<>(success);
    } catch (Exception e) {
      return new UIResponse<>(new AppErrorResponse(e));
    }
  }

  @Override
  protected void onPostExecute(final UIResponse<Success> result) {
    super.onPostExecute(result);

    if (result.getError() != null) {
      listener.onFailure(result.getError());
    } else {
      listener.onSuccess(result.getResult());
    }
  }

  private AssetUpload getAssetUpload()
  {
    UploadStart uploadStart = new UploadStart();

    uploadStart.setEventId(EventCenter.getEventId(this.event));
    uploadStart.setOrgId(OrganizationCenter.getInstance().getOrganizationId());
    uploadStart.setFilename(this.processImage.getFile().getName());
    // Size is sent in whole kilobytes rounded down: a 3,000,000-byte file gives 3,000,000 / 1024 =
    // 2929, and a file under 1024 bytes gives 0. Parsing to int throws NumberFormatException if
    // the quotient exceeds Integer.MAX_VALUE, and doInBackground then reports that as a failure.
    uploadStart.setSize(Integer.parseInt(String.valueOf(this.processImage.getFile().length()/1024)));

    return AmazonService.getInstance().getClient().assetUploadPut(uploadStart);
  }

  private void uploadAssetRequest(AssetUpload assetUpload) {
    // One PartETag per uploaded part, needed to complete the upload.
    List<PartETag> partETags = new ArrayList<>();

    // Step 1: Initialize.
    InitiateMultipartUploadRequest initRequest = new
        InitiateMultipartUploadRequest(assetUpload.getBucket(), assetUpload.getKey());

    // The upload id in this response links every part and the final completion request to one
    // multipart upload.
    InitiateMultipartUploadResult initResponse = AmazonService.getInstance().getAmazonS3Client().initiateMultipartUpload(initRequest);

    long contentLength = processImage.getFile().length();
    long partSize = 5 * 1024 * 1024; // Set part size to 5 MB.

    // Step 2: Upload parts.
    long filePosition = 0;
    // Part numbers start at 1 and rise by one per part. A 12,582,912-byte file is sent as parts of
    // 5,242,880, 5,242,880 and 2,097,152 bytes. An empty file sends no parts and goes straight to
    // completion with an empty list.
    for (int i = 1; filePosition < contentLength; i++) {
      // Last part can be less than 5 MB. Adjust part size.
      partSize = Math.min(partSize, (contentLength - filePosition));

      // Create request to upload a part.
      UploadPartRequest uploadRequest = new UploadPartRequest()
          .withBucketName(assetUpload.getBucket()).withKey(assetUpload.getKey())
          .withUploadId(initResponse.getUploadId()).withPartNumber(i)
          .withFileOffset(filePosition)
          .withFile(processImage.getFile())
          .withPartSize(partSize);

      // Upload part and add response to our list.
      partETags.add(AmazonService.getInstance().getAmazonS3Client().uploadPart(uploadRequest).getPartETag());

      // Advancing by the possibly shortened partSize leaves filePosition equal to contentLength
      // after the last part, which ends the loop.
      filePosition += partSize;
    }

    // Step 3: Complete.
    CompleteMultipartUploadRequest compRequest = new
        CompleteMultipartUploadRequest(assetUpload.getBucket(),
        assetUpload.getKey(),
        initResponse.getUploadId(),
        partETags);

    AmazonService.getInstance().getAmazonS3Client().completeMultipartUpload(compRequest);
  }

}
