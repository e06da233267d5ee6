/*
 * Holds a timeline entry's title, text and pictures as Gson reads them; it has getters only.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one entry of an event timeline.
 */
public class TimelineCommentary {
    @SerializedName("title")
    private String title = null;

    @SerializedName("text")
    private String text = null;

    /**
     * Unlike Post's attachments this starts null, so callers must check it before looping.
     */
    @SerializedName("attachments")
    private List<TimelineCommentaryAttachment> attachments = null;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public List<TimelineCommentaryAttachment> getAttachments() {
        return attachments;
    }
}
