/*
 * Collects an organization's data from JSON into nested parts: info, status, settings, branding,
 * urls, counts, points and integrations, each its own model type, plus a list of custom links, two
 * id strings and whether the caller follows it. Each nested part stays null when its key is
 * absent, so a chain such as getBranding().getColors() throws NullPointerException when the
 * branding key was missing.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Organization {
    @SerializedName("info")
    private OrganizationInfo info = null;

    @SerializedName("status")
    private OrganizationStatus status = null;

    @SerializedName("settings")
    private OrganizationSettings settings = null;

    @SerializedName("branding")
    private OrganizationBranding branding = null;

    @SerializedName("urls")
    private OrganizationUrls urls = null;

    @SerializedName("counts")
    private OrganizationCounts counts = null;

    @SerializedName("stripe_id")
    private String stripeId = null;

    @SerializedName("id")
    private String id = null;

    /**
     * The only primitive field here: a missing following key reads as false, so an unknown state
     * looks the same as not following.
     */
    @SerializedName("following")
    private boolean following;

    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getCustomLinks.
     */
    @SerializedName("custom_links")
    private List<OrganizationCustomLinksItem> customLinks = null;

    @SerializedName("points")
    private OrganizationPoints points = null;

    @SerializedName("integrations")
    private OrganizationIntegrations integrations = null;

    public OrganizationInfo getInfo() {
        return info;
    }

    public void setInfo(OrganizationInfo info) {
        this.info = info;
    }

    public OrganizationStatus getStatus() {
        return status;
    }

    public void setStatus(OrganizationStatus status) {
        this.status = status;
    }

    public OrganizationSettings getSettings() {
        return settings;
    }

    public void setSettings(OrganizationSettings settings) {
        this.settings = settings;
    }

    public OrganizationBranding getBranding() {
        return branding;
    }

    public void setBranding(OrganizationBranding branding) {
        this.branding = branding;
    }

    public OrganizationUrls getUrls() {
        return urls;
    }

    public void setUrls(OrganizationUrls urls) {
        this.urls = urls;
    }

    public OrganizationCounts getCounts() {
        return counts;
    }

    public void setCounts(OrganizationCounts counts) {
        this.counts = counts;
    }

    public String getStripeId() {
        return stripeId;
    }

    public void setStripeId(String stripeId) {
        this.stripeId = stripeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public List<OrganizationCustomLinksItem> getCustomLinks() {
        return customLinks;
    }

    public void setCustomLinks(List<OrganizationCustomLinksItem> customLinks) {
        this.customLinks = customLinks;
    }

    public OrganizationPoints getPoints() {
        return points;
    }

    public void setPoints(OrganizationPoints points) {
        this.points = points;
    }

    public OrganizationIntegrations getIntegrations() {
        return integrations;
    }

    public void setIntegrations(OrganizationIntegrations integrations) {
        this.integrations = integrations;
    }
}
