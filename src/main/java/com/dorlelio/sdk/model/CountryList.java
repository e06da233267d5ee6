package com.dorlelio.sdk.model;

/**
 * Gson model of the countries reply. No caller reads its content, so it holds no fields and Gson
 * produces an empty instance.
 */
public class CountryList {
}
