package com.dorlelio.sdk.model;

/**
 * Gson model of an organization's colours. No caller reads them, so it holds no fields and Gson
 * produces an empty instance.
 */
public class OrganizationBrandingColors {
}
