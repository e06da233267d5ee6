package com.pelnotro.label.config.internal;

/**
 * Game types: the string is Game.getType() from the API, the int is the list view type, so
 * TOTAL_GAMES is the view type count and every other value stays below it.
 */
public enum GameType {

    POOL(0, "poll"),
    QUESTION(1, "question"),
    PREDICTION(2, "prediction"),
    MVP(3, "mvp"),
    /**
     * Only a count, not a game: keep its int equal to the number of game types above it.
     */
    TOTAL_GAMES(4, "");

    private final int intType;
    private final String stringType;

    GameType(int intType, String stringType) {
        this.intType = intType;
        this.stringType = stringType;
    }

    public int getIntType() {
        return intType;
    }

    public String getStringType() {
        return stringType;
    }
}
