package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one answer of a question or poll.
 */
public class QuestionAnswer {
    @SerializedName("id")
    private String id = null;

    @SerializedName("text")
    private String text = null;

    /**
     * Primitive, so a missing key reads as false. Accessors are isResponded and setResponded.
     */
    @SerializedName("responded")
    private boolean responded;

    /**
     * Boxed: callers unbox it directly, so a question's answers must carry it.
     */
    @SerializedName("correct")
    private Boolean correct = null;

    /**
     * Primitive, so a missing count reads as 0; setCount overwrites the value parsed from the
     * reply.
     */
    @SerializedName("count")
    private int count;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isResponded() {
        return responded;
    }

    public void setResponded(boolean responded) {
        this.responded = responded;
    }

    /**
     * Null when the key is missing; unboxing that null to a boolean throws NullPointerException.
     */
    public Boolean getCorrect() {
        return correct;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
