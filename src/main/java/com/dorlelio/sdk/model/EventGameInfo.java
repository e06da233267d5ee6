/*
 * Pairs the two teams of a game event under the keys team1 and team2, typed as the separate
 * classes EventGameInfoTeam1 and EventGameInfoTeam2; both Event and MVPEventInfo embed it.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

public class EventGameInfo {
    @SerializedName("team1")
    private EventGameInfoTeam1 team1 = null;

    @SerializedName("team2")
    private EventGameInfoTeam2 team2 = null;

    public EventGameInfoTeam1 getTeam1() {
        return team1;
    }

    public void setTeam1(EventGameInfoTeam1 team1) {
        this.team1 = team1;
    }

    public EventGameInfoTeam2 getTeam2() {
        return team2;
    }

    public void setTeam2(EventGameInfoTeam2 team2) {
        this.team2 = team2;
    }
}
