package com.pelnotro.label.config.internal;

/**
 * Provider a user signed in with; the string is what User.getProvider() and the stored login type
 * hold.
 */
public enum LoginType {

    FACEBOOK("facebook"),
    GOOGLE("google"),
    EMAIL("email");

    /**
     * Compared with User.getProvider(), so it must match the provider strings exactly.
     */
    private final String stringType;

    LoginType(String stringType) {
        this.stringType = stringType;
    }

    public String getStringType() {
        return stringType;
    }
}
