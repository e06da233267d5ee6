/*
 * Holds the current Organization as a process-wide singleton, backed by AppPreferences so it can
 * be restored when the in-memory copy is null. setOrganization sets the following flag from login
 * state, persists the object and warms the image cache for its branding. getOrganization returns
 * the cached copy or reloads it from preferences, signing the user out if the stored data cannot
 * be parsed. The getters go through getOrganization and return null or an empty string when a part
 * is missing. The onGo methods open the organization's URLs in web-view screens.
 */
package com.pelnotro.label.logic.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.AppConfig;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.services.fabric.FabricTrackerService;
import com.pelnotro.label.utils.image.cache.AppImageCache;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.dorlelio.sdk.model.Organization;
import com.dorlelio.sdk.model.OrganizationBranding;
import com.dorlelio.sdk.model.OrganizationCustomLinksItem;
import com.dorlelio.sdk.model.OrganizationInfo;
import com.dorlelio.sdk.model.OrganizationIntegrations;
import com.dorlelio.sdk.model.OrganizationModules;
import com.dorlelio.sdk.model.OrganizationPoints;
import com.dorlelio.sdk.model.OrganizationSettings;
import com.dorlelio.sdk.model.OrganizationUrls;

import java.util.List;

public class OrganizationCenter {

    @SuppressLint("StaticFieldLeak")
    private static OrganizationCenter instance;
    /**
     * In-memory copy. It is null until setOrganization runs or getOrganization reloads it from
     * preferences.
     */
    private Organization organization = null;

    /**
     * Get the instance for OrganizationCenter
     */
    public static synchronized OrganizationCenter getInstance() {
        // Synchronized, so concurrent first calls create a single instance and later calls return
        // that same object.
        if (instance == null)
            instance = new OrganizationCenter();
        return instance;
    }

    /**
     * Set the organization
     */
    public void setOrganization(final Organization organization) {
        // A null organization is ignored and the current one is kept.
        if (organization != null) {
            // Is user log in
            if (UserCenter.getInstance().isUserLogIn()) {
                organization.setFollowing(true);
            } else {
                organization.setFollowing(false);
            }
            this.organization = organization;
            AppPreferences.getInstance().setCurrentOrganization(this.organization);
            // Must run after the field is assigned, because it reads branding back through
            // getOrganization.
            prepareCacheBrandingImages();
        }
    }

    /**
     * Get Organizaton
     */
    public Organization getOrganization() {
        if (this.organization != null) {
            return this.organization;
        } else {
            try {
                // Reached only when nothing is cached. A null stored value leaves the field null,
                // so each later call retries the load.
                this.organization = AppPreferences.getInstance().getCurrentOrganization();
            } catch (JsonSyntaxException | IllegalStateException | JsonIOException ex) {
                try {
                    // Stored data that fails to parse signs the user out through the application's
                    // current activity. Sign-out errors are only reported, and the method then
                    // returns null.
                    UserCenter.getInstance().signOutAction(BFanLabelApplication.getActivity());
                } catch (Exception ex_sign_out) {
                    AppExceptionManager.getInstance().processException(ex_sign_out);
                }
            }
            return this.organization;
        }
    }

    /**
     * Get Organization Id
     */
    public String getOrganizationId() {
        // Returns a fixed id, whatever organization is stored.
        return "handstargame";
    }

    /**
     * Get organization name
     */
    public String getOrganizationName() {
        // Returns an empty string when there is no organization or info; otherwise it returns
        // getOrgName's value, which may itself be null.
        String name = "";
        Organization org = getOrganization();
        if (org != null && org.getInfo() != null) {
            OrganizationInfo info = org.getInfo();
            name = info.getOrgName();
        }
        return name;
    }

    /**
     * Get Ticket Url
     */
    public String getOrganizationTicketUrl() {
        String ticket_url = "";
        Organization org = getOrganization();
        if (org != null && org.getUrls() != null && !TextUtils.isEmpty(org.getUrls().getTicket())) {
            ticket_url = org.getUrls().getTicket();
            if (!ticket_url.startsWith("https://") && !ticket_url.startsWith("http://")) {
                ticket_url = "http://" + ticket_url;
            }
        }
        return ticket_url;
    }

    /**
     * Get Store Url
     */
    public String getOrganizationStoreUrl() {
        String store_url = "";
        Organization org = getOrganization();
        if (org != null && org.getUrls() != null && !TextUtils.isEmpty(org.getUrls().getStore())) {
            store_url = org.getUrls().getStore();
            if (!store_url.startsWith("https://") && !store_url.startsWith("http://")) {
                store_url = "http://" + store_url;
            }
        }
        return store_url;
    }

    /**
     * Get Ranking Url
     */
    public String getOrganizationRankingUrl() {
        String ranking_url = "";
        Organization org = getOrganization();
        if (org != null && org.getUrls() != null && !TextUtils.isEmpty(org.getUrls().getRanking())) {
            ranking_url = org.getUrls().getRanking();
            if (!ranking_url.startsWith("https://") && !ranking_url.startsWith("http://")) {
                ranking_url = "http://" + ranking_url;
            }
        }
        return ranking_url;
    }

    /**
     * Get Organization Branding
     */
    public OrganizationBranding getOrganizationBranding() {
        // Each accessor like this calls getOrganization up to three times, and when nothing is
        // cached each call repeats the preferences load.
        return (getOrganization() != null && getOrganization().getBranding() != null)
                ? getOrganization().getBranding() : null;
    }

    /**
     * Get Organization CustomLinksItem
     */
    public List<OrganizationCustomLinksItem> getOrganizationCustomLinks() {
        return (getOrganization() != null && getOrganization().getCustomLinks() != null)
                ? getOrganization().getCustomLinks() : null;
    }

    /**
     * Get Organization Info
     */
    public OrganizationInfo getOrganizationInfo() {
        return (getOrganization() != null && getOrganization().getInfo() != null) ? getOrganization().getInfo() : null;
    }

    /**
     * Get Organization Setting
     */
    public OrganizationSettings getOrganizationSettings() {
        return (getOrganization() != null && getOrganization().getSettings() != null)
                ? getOrganization().getSettings() : null;
    }

    /**
     * Get Organization Url
     */
    public OrganizationUrls getOrganizationUrls() {
        return (getOrganization() != null && getOrganization().getUrls() != null)
                ? getOrganization().getUrls() : null;
    }

    /**
     * Get Organization Modules
     */
    public OrganizationModules getOrganizationModules() {
        // Modules sit under settings, so missing settings yield null.
        return (getOrganizationSettings() != null && getOrganizationSettings().getModules() != null)
                ? getOrganizationSettings().getModules() : null;
    }

    /**
     * Get Organization Integrations
     */
    public OrganizationIntegrations getOrganizationIntegrations() {
        return (getOrganization() != null && getOrganization().getIntegrations() != null)
                ? getOrganization().getIntegrations() : null;
    }

    /**
     * Get Organization Points
     */
    public OrganizationPoints getOrganizationPoints() {
        return (getOrganization() != null && getOrganization().getPoints() != null)
                ? getOrganization().getPoints() : null;
    }

    /**
     * Check if follow Organization
     */
    public boolean isFollowOrganization() {
        // True only for a present organization whose following flag is set, and setOrganization
        // derives that flag from login state.
        boolean is_follow = false;
        Organization org = getOrganization();
        if (org != null) {
            if (org.isFollowing()) {
                is_follow = true;
            }
        } else {
            is_follow = false;
        }
        return is_follow;
    }

    /**
     * Get Organization logo.
     */
    public String getOrganizationLogo(String org_id) {
        String logo_url = "";
        if (org_id != null) {
            // The path is ASSETS_URL followed by uploads/<id>/logo.png; a null id returns an empty
            // string instead.
            logo_url = AppConfig.ASSETS_URL + "uploads/" + org_id + "/logo.png";
        }
        return logo_url;
    }

    /**
     * Open a Webview for tickets
     */
    public void onGoBuyTickets(Activity activity) {
        // Any exception, from tracking or from starting the activity, goes to AppExceptionManager
        // rather than propagating.
        try {
            // track analytics
            FabricTrackerService.getInstance().trackContent("Tickets Page", "Ticket");

            // Check if organization has a ticket url
            String org_ticket_url = getOrganizationTicketUrl();
            // An empty URL means the organization has none, so nothing opens and no error shows;
            // the tracking event above has already been sent.
            if (!TextUtils.isEmpty(org_ticket_url)) {
                Intent intent = new Intent(activity, GeneralWebviewActv.class);
                intent.putExtra("EXTRA_URL", org_ticket_url);
                intent.putExtra("EXTRA_TITLE", BFanLabelApplication.getInstance().getString(R.string.nav_tickets));
                activity.startActivity(intent);
            }
        } catch (Exception ex) {
            AppExceptionManager.getInstance().processException(ex);
        }
    }

    /**
     * Open a Webview for store
     */
    public void onGoStore(Activity activity) {
        try {
            // track analytics
            FabricTrackerService.getInstance().trackContent("Store Page", "Store");

            // Check if organization has store url
            String org_store_url = getOrganizationStoreUrl();
            if (!TextUtils.isEmpty(org_store_url)) {
                Intent intent = new Intent(activity, GeneralWebviewActv.class);
                intent.putExtra("EXTRA_URL", org_store_url);
                intent.putExtra("EXTRA_TITLE", BFanLabelApplication.getInstance().getString(R.string.nav_store));
                activity.startActivity(intent);
            }
        } catch (Exception ex) {
            AppExceptionManager.getInstance().processException(ex);
        }
    }

    /**
     * Open a Webview for ranking
     */
    public void onGoRanking(Activity activity) {
        // Unlike the tickets and store paths, no analytics event is sent here.
        try {
            // Check if organization has ranking url
            String org_ranking_url = getOrganizationRankingUrl();
            if (!TextUtils.isEmpty(org_ranking_url)) {
                Intent intent = new Intent(activity, GeneralWebviewActv.class);
                intent.putExtra("EXTRA_URL", org_ranking_url);
                intent.putExtra("EXTRA_TITLE", BFanLabelApplication.getInstance().getString(R.string.nav_ranking));
                activity.startActivity(intent);
            }
        } catch (Exception ex) {
            AppExceptionManager.getInstance().processException(ex);
        }
    }

    /**
     * Called from setOrganization to preload nine branding images, so later screens can show them
     * from cache. Does nothing when branding is missing.
     */
    private void prepareCacheBrandingImages() {
        final OrganizationBranding branding = getOrganizationBranding();
        if (branding != null) {
            AppImageCache.getInstance().loadImageIntoCache(branding.getSigninScreen());
            AppImageCache.getInstance().loadImageIntoCache(branding.getLogo());
            AppImageCache.getInstance().loadImageIntoCache(branding.getAdIntro());
            AppImageCache.getInstance().loadImageIntoCache(branding.getBlurredBackground());
            AppImageCache.getInstance().loadImageIntoCache(branding.getEventHeader());
            AppImageCache.getInstance().loadImageIntoCache(branding.getFooter());
            AppImageCache.getInstance().loadImageIntoCache(branding.getLeftDrawerBanner());
            AppImageCache.getInstance().loadImageIntoCache(branding.getToolbar());
            AppImageCache.getInstance().loadImageIntoCache(branding.getProfileHeader());
        }
    }
}
