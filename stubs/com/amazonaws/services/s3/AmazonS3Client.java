/*
 * Stand-in for the AWS S3 client: objects are files under a local folder (system property
 * "s3.root", else "s3" in the JVM temp dir), at <root>/<bucket>/<key>. A multipart upload keeps its
 * parts under <root>/.uploads/<uploadId>/ and completing it joins the listed parts into the
 * object. A presigned URL is an http: URL of a small server on 127.0.0.1 (a free port, started at
 * the first one), path /<bucket>/<key>, which a GET answers with the stored object.
 */
package com.amazonaws.services.s3;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.CompleteMultipartUploadRequest;
import com.amazonaws.services.s3.model.InitiateMultipartUploadRequest;
import com.amazonaws.services.s3.model.InitiateMultipartUploadResult;
import com.amazonaws.services.s3.model.PartETag;
import com.amazonaws.services.s3.model.UploadPartRequest;
import com.amazonaws.services.s3.model.UploadPartResult;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.UUID;

public class AmazonS3Client {

    private static HttpServer server;

    /**
     * The credentials are ignored; no request is signed or sent to S3.
     */
    public AmazonS3Client(AWSCredentialsProvider credentialsProvider) {
    }

    public void setRegion(Region region) {
    }

    public URL generatePresignedUrl(String bucketName, String key, Date expiration) {
        try {
            // The expiration is ignored. Unlike an S3 presigned URL, this one has no signature and
            // no expiry, so it stays readable for as long as the process runs.
            return new URI("http", null, "127.0.0.1", port(), "/" + bucketName + "/" + key, null, null).toURL();
        }
        catch (URISyntaxException | MalformedURLException ex) {
            throw new AmazonClientException("Bad object path for " + key, ex);
        }
    }

    /**
     * The request's bucket and key are not recorded, so unlike S3, a later upload or complete
     * request is never checked against the bucket and key the upload was started for.
     */
    public InitiateMultipartUploadResult initiateMultipartUpload(InitiateMultipartUploadRequest request) {
        String uploadId = UUID.randomUUID().toString();
        if (!uploadDir(uploadId).mkdirs()) {
            throw new AmazonClientException("Cannot create " + uploadDir(uploadId));
        }
        return new InitiateMultipartUploadResult(uploadId);
    }

    public UploadPartResult uploadPart(UploadPartRequest request) {
        File dir = uploadDir(request.getUploadId());
        if (!dir.isDirectory()) {
            throw noSuchUpload(request.getUploadId());
        }
        try (RandomAccessFile in = new RandomAccessFile(request.getFile(), "r")) {
            byte[] part = new byte[(int) request.getPartSize()];
            in.seek(request.getFileOffset());
            in.readFully(part);
            Files.write(new File(dir, String.valueOf(request.getPartNumber())).toPath(), part);
            return new UploadPartResult(new PartETag(request.getPartNumber(), md5(part)));
        }
        catch (IOException ex) {
            throw new AmazonClientException("Unable to upload part " + request.getPartNumber(), ex);
        }
    }

    /**
     * Unlike S3, this returns no result. It also never rejects parts listed out of ascending
     * order, or parts other than the last that are smaller than 5 MB.
     */
    public void completeMultipartUpload(CompleteMultipartUploadRequest request) {
        File dir = uploadDir(request.getUploadId());
        if (!dir.isDirectory()) {
            throw noSuchUpload(request.getUploadId());
        }
        File target = object(request.getBucketName(), request.getKey());
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            for (PartETag tag : request.getPartETags()) {
                File partFile = new File(dir, String.valueOf(tag.getPartNumber()));
                byte[] part = partFile.isFile() ? Files.readAllBytes(partFile.toPath()) : null;
                if (part == null || !md5(part).equals(tag.getETag())) {
                    AmazonServiceException ex = new AmazonServiceException("One or more of the specified parts could not be found.");
                    ex.setErrorCode("InvalidPart");
                    ex.setStatusCode(400);
                    throw ex;
                }
                out.write(part);
            }
        }
        catch (IOException ex) {
            throw new AmazonClientException("Unable to complete upload " + request.getUploadId(), ex);
        }
        for (File part : dir.listFiles()) {
            part.delete();
        }
        dir.delete();
    }

    private static synchronized int port() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            }
            catch (IOException ex) {
                throw new AmazonClientException("Cannot serve the objects", ex);
            }
            server.createContext("/", AmazonS3Client::answer);
            server.start();
        }
        return server.getAddress().getPort();
    }

    /** The stored object at the request's path, or 404. */
    private static void answer(HttpExchange exchange) throws IOException {
        File file = new File(root(), exchange.getRequestURI().getPath());
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static File root() {
        return new File(System.getProperty("s3.root", new File(System.getProperty("java.io.tmpdir"), "s3").getPath()));
    }

    private static File object(String bucketName, String key) {
        return new File(new File(root(), bucketName), key);
    }

    private static File uploadDir(String uploadId) {
        return new File(new File(root(), ".uploads"), uploadId);
    }

    private static AmazonServiceException noSuchUpload(String uploadId) {
        AmazonServiceException ex = new AmazonServiceException("The specified upload does not exist: " + uploadId);
        ex.setErrorCode("NoSuchUpload");
        ex.setStatusCode(404);
        return ex;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        }
        catch (NoSuchAlgorithmException ex) {
            throw new AmazonClientException("No MD5", ex);
        }
    }
}
