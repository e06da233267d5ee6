/*
 * Describes an organization's ladder: a list of LadderLevel entries plus a level count, a delta
 * scale, and who last updated it and when.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ladder {
    /**
     * levelCount is stored apart from levels, so nothing here keeps it equal to levels.size();
     * both are null when missing.
     */
    @SerializedName("level_count")
    private Integer levelCount = null;

    @SerializedName("delta_scale")
    private Integer deltaScale = null;

    @SerializedName("updated_by")
    private String updatedBy = null;

    /**
     * A boxed Integer, so a missing updated_time stays null, and a JSON number beyond the int
     * range makes Gson fail with an exception instead of storing it.
     */
    @SerializedName("updated_time")
    private Integer updatedTime = null;

    @SerializedName("org_id")
    private String orgId = null;

    @SerializedName("levels")
    private List<LadderLevel> levels = null;

    public Integer getLevelCount() {
        return levelCount;
    }

    public void setLevelCount(Integer levelCount) {
        this.levelCount = levelCount;
    }

    public Integer getDeltaScale() {
        return deltaScale;
    }

    public void setDeltaScale(Integer deltaScale) {
        this.deltaScale = deltaScale;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Integer getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(Integer updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public List<LadderLevel> getLevels() {
        return levels;
    }

    public void setLevels(List<LadderLevel> levels) {
        this.levels = levels;
    }
}
