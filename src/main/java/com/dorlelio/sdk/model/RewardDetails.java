package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a reward's details.
 */
public class RewardDetails {
    @SerializedName("title")
    private String title = null;

    @SerializedName("description")
    private String description = null;

    @SerializedName("category")
    private String category = null;

    /**
     * Points needed; null or 0 hides the price.
     */
    @SerializedName("cost")
    private Integer cost = null;

    /**
     * Seconds since the epoch when the reward became or becomes available; 0 when absent.
     */
    @SerializedName("available")
    private long available;

    /**
     * Seconds since the epoch when the reward expires; 0 when absent.
     */
    @SerializedName("expires")
    private long expires;

    /**
     * Length in seconds of the countdown shown once a redeemed reward is activated; null or 0
     * starts none.
     */
    @SerializedName("visibility")
    private Integer visibility = null;

    @SerializedName("sponsor")
    private Sponsor sponsor = null;

    @SerializedName("phone")
    private String phone = null;

    @SerializedName("email")
    private String email = null;

    /**
     * Every reference field here stays null when its key is missing from the reply.
     */
    @SerializedName("location")
    private EventLocationDetailed location = null;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Boxed: unboxing a null cost throws NullPointerException, so check for null before comparing
     * with 0.
     */
    public Integer getCost() {
        return cost;
    }

    /**
     * Seconds: multiply by 1000 for Date, so 90 becomes 90000; 0 cannot be told apart from a real
     * epoch value.
     */
    public long getAvailable() {
        return available;
    }

    /**
     * Same unit as available; a missing key gives 0, not an unknown marker.
     */
    public long getExpires() {
        return expires;
    }

    /**
     * Boxed like cost, so check for null before unboxing or comparing with 0.
     */
    public Integer getVisibility() {
        return visibility;
    }

    public Sponsor getSponsor() {
        return sponsor;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public EventLocationDetailed getLocation() {
        return location;
    }
}
