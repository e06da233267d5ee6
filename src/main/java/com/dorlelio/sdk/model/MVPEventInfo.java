/*
 * Holds the event summary nested inside an MVP: title, description, organization id, time window
 * and the isFinished and isGame flags, plus team info in the same EventGameInfo type that Event
 * uses.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

public class MVPEventInfo {
    @SerializedName("description")
    private String description = null;

    /**
     * A missing endsAt or startsAt reads as 0, since both are primitive longs.
     */
    @SerializedName("endsAt")
    private long endsAt;

    @SerializedName("isFinished")
    private boolean isFinished;

    @SerializedName("org_id")
    private String orgId = null;

    @SerializedName("startsAt")
    private long startsAt;

    @SerializedName("title")
    private String title = null;

    @SerializedName("isGame")
    private boolean isGame;

    @SerializedName("gameInfo")
    private EventGameInfo gameInfo = null;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(long endsAt) {
        this.endsAt = endsAt;
    }

    public boolean isFinished() {
        return isFinished;
    }

    /**
     * Takes a boxed Boolean that is unboxed into the primitive field, so passing null throws
     * NullPointerException; true and false are stored as given.
     */
    public void setFinished(Boolean finished) {
        isFinished = finished;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public long getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(long startsAt) {
        this.startsAt = startsAt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isGame() {
        return isGame;
    }

    /**
     * Same unboxing as setFinished: a null argument throws NullPointerException.
     */
    public void setGame(Boolean game) {
        isGame = game;
    }


    public EventGameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(EventGameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }
}
