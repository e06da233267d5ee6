/*
 * Gson serializes it as the body of a prediction request: callers fill it through the setters, and
 * only the two scores can be read back.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a prediction. The scores are primitive ints and are always sent.
 */
public class PredictionPostData {
    /**
     * Under Gson's default settings null fields are left out of the JSON, so an org id or
     * prediction id never set is not sent.
     */
    @SerializedName("org_id")
    private String orgId = null;

    @SerializedName("prediction_id")
    private String predictionId = null;

    /**
     * Primitive, so a score never set is sent as 0 rather than left out.
     */
    @SerializedName("team1_score")
    private int team1Score;

    @SerializedName("team2_score")
    private int team2Score;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPredictionId(String predictionId) {
        this.predictionId = predictionId;
    }

    public int getTeam1Score() {
        return team1Score;
    }

    public void setTeam1Score(int team1Score) {
        this.team1Score = team1Score;
    }

    public int getTeam2Score() {
        return team2Score;
    }

    public void setTeam2Score(int team2Score) {
        this.team2Score = team2Score;
    }
}
