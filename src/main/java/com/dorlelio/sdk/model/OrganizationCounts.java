/*
 * Holds three boxed Integer counts, vote_down, subscribers and vote_up, each null rather than 0
 * when its key is missing, so an expression such as getVoteUp() - getVoteDown() throws
 * NullPointerException unless both are present.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

public class OrganizationCounts {
    @SerializedName("vote_down")
    private Integer voteDown = null;

    @SerializedName("subscribers")
    private Integer subscribers = null;

    @SerializedName("vote_up")
    private Integer voteUp = null;


    public Integer getVoteDown() {
        return voteDown;
    }

    public void setVoteDown(Integer voteDown) {
        this.voteDown = voteDown;
    }

    public Integer getSubscribers() {
        return subscribers;
    }

    public void setSubscribers(Integer subscribers) {
        this.subscribers = subscribers;
    }

    public Integer getVoteUp() {
        return voteUp;
    }

    public void setVoteUp(Integer voteUp) {
        this.voteUp = voteUp;
    }
}
