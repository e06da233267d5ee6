/*
 * Empty Gson type: deserializing ignores every JSON key, and serializing yields {}.
 */
package com.dorlelio.sdk.model;

@SuppressWarnings("WeakerAccess")
public class PostMetadata {
}
