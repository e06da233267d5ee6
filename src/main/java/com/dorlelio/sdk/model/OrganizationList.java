package com.dorlelio.sdk.model;

/**
 * Gson model of a page of organizations. No caller reads its content, so it holds no fields and
 * Gson produces an empty instance.
 */
public class OrganizationList {
}
