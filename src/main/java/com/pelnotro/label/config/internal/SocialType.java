package com.pelnotro.label.config.internal;

/**
 * Social networks of the social feed. ALL sends an empty filter, so posts of every network come
 * back.
 */
public enum SocialType {

    ALL("", ""),
    FACEBOOK("facebook", "https://www.facebook.com/"),
    TWITTER("twitter", "https://twitter.com/i/web/status/"),
    INSTAGRAM("instagram", "https://www.instagram.com/p/"),
    YOUTUBE("youtube", "https://www.youtube.com/watch?v=");

    private final String stringType;
    private final String postBaseUrl;

    SocialType(String stringType, String postBaseUrl) {
        this.stringType = stringType;
        this.postBaseUrl = postBaseUrl;
    }

    public String getStringType() {
        return stringType;
    }

    /**
     * Web page of a post on this network, from the post id the API gives.
     */
    public String getPostUrl(String postId) {
        return postBaseUrl + postId;
    }
}
