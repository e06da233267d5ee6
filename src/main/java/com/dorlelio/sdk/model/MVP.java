/*
 * Models one MVP prompt as read from JSON: the question and statement text, a background string,
 * the time window, the list of answer items, the related event summary and whether the caller has
 * responded.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MVP {
    /**
     * A boxed Integer, so a missing answerPoints stays null instead of 0, and unboxing it into an
     * int while null throws NullPointerException.
     */
    @SerializedName("answerPoints")
    private Integer answerPoints = null;

    @SerializedName("answers")
    private List<MVPAnswersItem> answers = null;

    @SerializedName("eventInfo")
    private MVPEventInfo eventInfo = null;

    /**
     * Unlike answerPoints, startsAt and endsAt are primitive longs, so missing keys read as 0.
     */
    @SerializedName("startsAt")
    private long startsAt;

    @SerializedName("endsAt")
    private long endsAt;

    @SerializedName("questionText")
    private String questionText = null;

    /**
     * A missing responded key reads as false, the same as an explicit false.
     */
    @SerializedName("responded")
    private boolean responded;

    @SerializedName("background")
    private String background = null;

    @SerializedName("statementText")
    private String statementText = null;


    public Integer getAnswerPoints() {
        return answerPoints;
    }

    public void setAnswerPoints(Integer answerPoints) {
        this.answerPoints = answerPoints;
    }

    public List<MVPAnswersItem> getAnswers() {
        return answers;
    }

    public void setAnswers(List<MVPAnswersItem> answers) {
        this.answers = answers;
    }

    public MVPEventInfo getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(MVPEventInfo eventInfo) {
        this.eventInfo = eventInfo;
    }

    public long getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(long startsAt) {
        this.startsAt = startsAt;
    }

    public long getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(long endsAt) {
        this.endsAt = endsAt;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public boolean isResponded() {
        return responded;
    }

    public void setResponded(boolean responded) {
        this.responded = responded;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getStatementText() {
        return statementText;
    }

    public void setStatementText(String statementText) {
        this.statementText = statementText;
    }
}
