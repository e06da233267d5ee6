package com.pelnotro.label.config.internal;

/**
 * Reasons sent when an asset is reported.
 */
public enum ReportType {

    ABUSE("abuse");

    /**
     * Reason string sent to the API with a report.
     */
    private final String stringType;

    ReportType(String stringType) {
        this.stringType = stringType;
    }

    public String getStringType() {
        return stringType;
    }
}
