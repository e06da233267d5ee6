package com.dorlelio.sdk.model;

/**
 * Gson model of an organization's sport. No caller reads it, so it holds no fields and Gson
 * produces an empty instance.
 */
public class OrganizationInfoSport {
}
