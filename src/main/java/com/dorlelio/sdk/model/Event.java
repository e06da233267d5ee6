/*
 * Maps one event record from JSON onto Java fields through Gson's @SerializedName keys, mixing
 * snake_case keys such as org_id and checkin_count with camelCase ones such as startsAt and
 * photosEnabled. Flags, times and the check-in count are primitives, while the logo, location
 * detail, coordinates, header, game info, links, engagement and sponsor are nested model objects
 * that stay null when their key is missing. Each getter returns the stored reference as is, so
 * callers share nested objects and lists with this instance.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

public class Event {
    @SerializedName("id")
    private String id = null;

    @SerializedName("org_id")
    private String orgId = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("created_by")
    private String createdBy = null;

    @SerializedName("description")
    private String description = null;

    /**
     * A primitive long, so when startsAt is missing from the JSON the value is 0 rather than null,
     * and an absent time cannot be told apart from a zero one.
     */
    @SerializedName("startsAt")
    private long startsAt;

    /**
     * As with startsAt, an absent endsAt reads as 0; nothing here checks that endsAt is not before
     * startsAt.
     */
    @SerializedName("endsAt")
    private long endsAt;

    /**
     * A missing isFinished key reads as false; the accessors are named isFinished and setFinished,
     * the bean-style pair for a boolean.
     */
    @SerializedName("isFinished")
    private boolean isFinished;

    /**
     * Nothing in this class ties this flag to gameInfo, so isGame can be true while gameInfo is
     * null, or the reverse.
     */
    @SerializedName("isGame")
    private boolean isGame;

    @SerializedName("last_edit_by")
    private String lastEditBy = null;

    @SerializedName("customLogo")
    private EventCustomLogo customLogo = null;

    /**
     * A plain string kept apart from locationDetailed and coordinates; the three are filled
     * independently and none is derived from another here.
     */
    @SerializedName("location")
    private String location = null;

    @SerializedName("location_detailed")
    private EventLocationDetailed locationDetailed = null;

    @SerializedName("coordinates")
    private EventCoordinates coordinates = null;

    /**
     * A missing checked_in reads as false and a missing checkin_count as 0, since both are
     * primitives.
     */
    @SerializedName("checked_in")
    private boolean checkedIn;

    @SerializedName("checkin_count")
    private int checkinCount;

    @SerializedName("eventHeader")
    private EventHeader eventHeader = null;

    @SerializedName("gameInfo")
    private EventGameInfo gameInfo = null;

    @SerializedName("photosEnabled")
    private boolean photosEnabled;

    @SerializedName("links")
    private EventLinks links = null;

    @SerializedName("engagement")
    private EventEngagement engagement = null;

    /**
     * Has no explicit initializer, but as an object field it still starts as null, the same as the
     * fields above it.
     */
    @SerializedName("sponsor")
    private Sponsor sponsor;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public boolean isGame() {
        return isGame;
    }

    public void setGame(boolean game) {
        isGame = game;
    }

    public String getLastEditBy() {
        return lastEditBy;
    }

    public void setLastEditBy(String lastEditBy) {
        this.lastEditBy = lastEditBy;
    }

    public EventCustomLogo getCustomLogo() {
        return customLogo;
    }

    public void setCustomLogo(EventCustomLogo customLogo) {
        this.customLogo = customLogo;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public EventLocationDetailed getLocationDetailed() {
        return locationDetailed;
    }

    public void setLocationDetailed(EventLocationDetailed locationDetailed) {
        this.locationDetailed = locationDetailed;
    }

    public EventCoordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(EventCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public int getCheckinCount() {
        return checkinCount;
    }

    public void setCheckinCount(int checkinCount) {
        this.checkinCount = checkinCount;
    }

    public EventHeader getEventHeader() {
        return eventHeader;
    }

    public void setEventHeader(EventHeader eventHeader) {
        this.eventHeader = eventHeader;
    }

    public EventGameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(EventGameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public boolean isPhotosEnabled() {
        return photosEnabled;
    }

    public void setPhotosEnabled(boolean photosEnabled) {
        this.photosEnabled = photosEnabled;
    }

    public EventLinks getLinks() {
        return links;
    }

    public void setLinks(EventLinks links) {
        this.links = links;
    }

    public EventEngagement getEngagement() {
        return engagement;
    }

    public void setEngagement(EventEngagement engagement) {
        this.engagement = engagement;
    }

    public Sponsor getSponsor() {
        return sponsor;
    }

    public void setSponsor(Sponsor sponsor) {
        this.sponsor = sponsor;
    }

}
