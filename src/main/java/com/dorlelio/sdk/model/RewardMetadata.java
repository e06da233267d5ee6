package com.dorlelio.sdk.model;

/**
 * Gson model of a reward's metadata. No caller reads it, so it holds no fields and Gson produces
 * an empty instance.
 */
public class RewardMetadata {
}
