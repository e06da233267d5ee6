/* Stand-in for Crashlytics Answers' ContentViewEvent: a piece of content the user viewed. */
package com.crashlytics.android.answers;

public class ContentViewEvent {

    private String contentName;
    private String contentType;

    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    @Override
    public String toString() {
        return "contentView{name=" + contentName + ", type=" + contentType + "}";
    }
}
