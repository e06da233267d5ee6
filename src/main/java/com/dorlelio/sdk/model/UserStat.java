package com.dorlelio.sdk.model;

/**
 * Gson model of one entry of UserStatList. No caller reads its content, so it holds no fields and
 * Gson produces an empty instance.
 */
public class UserStat {
}
