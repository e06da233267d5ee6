/*
 * Stand-in for the API Gateway client factory. build() returns a proxy of the client interface
 * that makes a real HTTP call per method, as its @Operation and @Parameter annotations say: path
 * parameters, query parameters (nulls skipped), headers, and the one unannotated argument as the
 * Gson JSON body; the JSON answer is read by Gson into the method's return type. An error status
 * throws AmazonServiceException with the status and the answer's body as message; a failed
 * connection throws AmazonClientException. The system property "api.endpoint", when set, replaces
 * the endpoint given here. The caller's identity (the provider's credentials key id) goes in the
 * "X-Amz-Identity" header.
 */
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiClientFactory {

    private static final Gson GSON = new Gson();

    private AWSCredentialsProvider provider;
    private String endpoint;
    private String region;

    public ApiClientFactory credentialsProvider(AWSCredentialsProvider provider) {
        this.provider = provider;
        return this;
    }

    public ApiClientFactory endpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    /**
     * The region is stored but never read here, whereas the SDK signs each request for this
     * region.
     */
    public ApiClientFactory region(String region) {
        this.region = region;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T build(Class<T> apiClass) {
        return (T) Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[]{apiClass},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    // read at each call, so that the setting may point a built client elsewhere
                    String base = System.getProperty("api.endpoint", endpoint).replaceAll("/+$", "");
                    return call(base, method, args == null ? new Object[0] : args);
                });
    }

    private Object call(String base, Method method, Object[] args) throws IOException {
        Operation operation = method.getAnnotation(Operation.class);
        if (operation == null) {
            // Methods without @Operation fail here, the generic execute(ApiRequest) among them,
            // whereas the SDK runs execute with the request the caller builds.
            throw new UnsupportedOperationException(method.getName());
        }
        String path = operation.path();
        StringBuilder query = new StringBuilder();
        Map<String, String> headers = new LinkedHashMap<>();
        String body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            Parameter parameter = null;
            for (Annotation a : annotations[i]) {
                if (a instanceof Parameter) {
                    parameter = (Parameter) a;
                }
            }
            if (parameter == null || "body".equals(parameter.location())) {
                body = GSON.toJson(args[i]);
            } else if (args[i] != null) {
                String value = String.valueOf(args[i]);
                if ("path".equals(parameter.location())) {
                    path = path.replace("{" + parameter.name() + "}", encode(value).replace("+", "%20"));
                } else if ("query".equals(parameter.location())) {
                    query.append(query.length() == 0 ? '?' : '&')
                            .append(encode(parameter.name())).append('=').append(encode(value));
                } else {
                    headers.put(parameter.name(), value);
                }
            }
        }
        if (provider != null) {
            // Unlike the SDK, which signs each request with Signature Version 4 from these
            // credentials, this stub only sends their key id in a header.
            headers.put("X-Amz-Identity", provider.getCredentials().getAWSAccessKeyId());
        }

        String text;
        String reason;
        int status;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(base + path + query).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(operation.method());
            connection.setRequestProperty("Accept", "application/json");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            status = connection.getResponseCode();
            reason = connection.getResponseMessage();
            text = read(status >= 400 ? connection.getErrorStream() : connection.getInputStream());
        } catch (IOException e) {
            throw new AmazonClientException("Unable to execute HTTP request: " + e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        if (status >= 400) {
            // The SDK throws its ApiClientException, a subclass of this one, where this stub
            // throws the base class.
            AmazonServiceException exception = new AmazonServiceException(text);
            exception.setStatusCode(status);
            exception.setErrorCode(reason);
            throw exception;
        }
        if (method.getReturnType() == void.class || text.isEmpty()) {
            return null;
        }
        return GSON.fromJson(text, method.getGenericReturnType());
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
