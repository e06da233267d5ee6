/*
 * Holds an event's engagement lists, the autoPredict, poll and question string lists, together
 * with counts for two of them.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class EventEngagement {
    @SerializedName("autoPredict")
    private List<String> autoPredict = null;

    /**
     * The counts are BigDecimal, which Gson fills from the JSON number as written, so a value such
     * as 3 keeps its exact digits; a missing count stays null, and nothing checks it against the
     * size of its list.
     */
    @SerializedName("autoPredictCount")
    private BigDecimal autoPredictCount = null;

    /**
     * The poll list has no count field beside it, unlike autoPredict and question.
     */
    @SerializedName("poll")
    private List<String> poll = null;

    @SerializedName("question")
    private List<String> question = null;

    @SerializedName("questionCount")
    private BigDecimal questionCount = null;


    public List<String> getAutoPredict() {
        return autoPredict;
    }

    public void setAutoPredict(List<String> autoPredict) {
        this.autoPredict = autoPredict;
    }

    public BigDecimal getAutoPredictCount() {
        return autoPredictCount;
    }

    public void setAutoPredictCount(BigDecimal autoPredictCount) {
        this.autoPredictCount = autoPredictCount;
    }

    public List<String> getPoll() {
        return poll;
    }

    public void setPoll(List<String> poll) {
        this.poll = poll;
    }

    public List<String> getQuestion() {
        return question;
    }

    public void setQuestion(List<String> question) {
        this.question = question;
    }

    public BigDecimal getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(BigDecimal questionCount) {
        this.questionCount = questionCount;
    }
}
