package com.dorlelio.sdk.model;

/**
 * Gson model of one sport of SportList. No caller reads its content, so it holds no fields and
 * Gson produces an empty instance.
 */
public class Sport {
}
