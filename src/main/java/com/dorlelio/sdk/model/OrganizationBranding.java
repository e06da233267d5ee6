/*
 * Groups an organization's branding assets as strings keyed by snake_case JSON names, such as
 * store_banner, splash_screen and left_drawer_banner, with the color set kept in a nested
 * OrganizationBrandingColors object. Gson fills the fields directly through their @SerializedName
 * keys, so the getters and setters play no part in parsing, and any key missing from the JSON
 * leaves its field null. Nothing here checks the strings' format.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

public class OrganizationBranding {
    @SerializedName("store_banner")
    private String storeBanner = null;

    @SerializedName("notification_icon")
    private String notificationIcon = null;

    @SerializedName("profile_header")
    private String profileHeader = null;

    @SerializedName("footer")
    private String footer = null;

    /**
     * The iOS and Android launch icons come from separate keys, ios_launch_icon and
     * android_launch_icon, and neither falls back to the other.
     */
    @SerializedName("ios_launch_icon")
    private String iosLaunchIcon = null;

    /**
     * adIntro and adIntroLink are separate keys; nothing here requires one when the other is set.
     */
    @SerializedName("ad_intro")
    private String adIntro = null;

    /**
     * The only non-string field; when colors is absent, getColors returns null.
     */
    @SerializedName("colors")
    private OrganizationBrandingColors colors = null;

    @SerializedName("toolbar")
    private String toolbar = null;

    @SerializedName("blurred_background")
    private String blurredBackground = null;

    @SerializedName("android_launch_icon")
    private String androidLaunchIcon = null;

    @SerializedName("splash_screen")
    private String splashScreen = null;

    @SerializedName("store_icon")
    private String storeIcon = null;

    @SerializedName("logo")
    private String logo = null;

    @SerializedName("signin_screen")
    private String signinScreen = null;

    @SerializedName("left_drawer_banner")
    private String leftDrawerBanner = null;

    @SerializedName("ad_intro_link")
    private String adIntroLink = null;

    /**
     * Read from the key event_header as a plain string, unlike the eventHeader field of Event,
     * which is an EventHeader object.
     */
    @SerializedName("event_header")
    private String eventHeader = null;


    public String getStoreBanner() {
        return storeBanner;
    }

    public void setStoreBanner(String storeBanner) {
        this.storeBanner = storeBanner;
    }

    /**
     * The getters follow a different order from the fields; this has no effect on parsing, since
     * Gson binds fields and not accessors.
     */
    public String getProfileHeader() {
        return profileHeader;
    }

    public void setProfileHeader(String profileHeader) {
        this.profileHeader = profileHeader;
    }

    public String getNotificationIcon() {
        return notificationIcon;
    }

    public void setNotificationIcon(String notificationIcon) {
        this.notificationIcon = notificationIcon;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getIosLaunchIcon() {
        return iosLaunchIcon;
    }

    public void setIosLaunchIcon(String iosLaunchIcon) {
        this.iosLaunchIcon = iosLaunchIcon;
    }

    public String getAdIntro() {
        return adIntro;
    }

    public void setAdIntro(String adIntro) {
        this.adIntro = adIntro;
    }

    public OrganizationBrandingColors getColors() {
        return colors;
    }

    public void setColors(OrganizationBrandingColors colors) {
        this.colors = colors;
    }

    public String getToolbar() {
        return toolbar;
    }

    public void setToolbar(String toolbar) {
        this.toolbar = toolbar;
    }

    public String getBlurredBackground() {
        return blurredBackground;
    }

    public void setBlurredBackground(String blurredBackground) {
        this.blurredBackground = blurredBackground;
    }

    public String getAndroidLaunchIcon() {
        return androidLaunchIcon;
    }

    public void setAndroidLaunchIcon(String androidLaunchIcon) {
        this.androidLaunchIcon = androidLaunchIcon;
    }

    public String getSplashScreen() {
        return splashScreen;
    }

    public void setSplashScreen(String splashScreen) {
        this.splashScreen = splashScreen;
    }

    public String getStoreIcon() {
        return storeIcon;
    }

    public void setStoreIcon(String storeIcon) {
        this.storeIcon = storeIcon;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSigninScreen() {
        return signinScreen;
    }

    public void setSigninScreen(String signinScreen) {
        this.signinScreen = signinScreen;
    }

    public String getLeftDrawerBanner() {
        return leftDrawerBanner;
    }

    public void setLeftDrawerBanner(String leftDrawerBanner) {
        this.leftDrawerBanner = leftDrawerBanner;
    }

    public String getAdIntroLink() {
        return adIntroLink;
    }

    public void setAdIntroLink(String adIntroLink) {
        this.adIntroLink = adIntroLink;
    }

    public String getEventHeader() {
        return eventHeader;
    }

    public void setEventHeader(String eventHeader) {
        this.eventHeader = eventHeader;
    }
}
