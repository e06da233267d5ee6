package com.pelnotro.label.utils.gson;

import com.google.gson.Gson;

/**
 * One Gson shared by the app, used to pass models between screens as JSON extras and to store
 * them in preferences.
 */
public class AppGson {

    /**
     * A Gson instance is thread safe, so one is shared by all callers.
     */
    private Gson gson = new Gson();

    /**
     * Only the holder creates it.
     */
    private AppGson() {}

    public static AppGson getInstance() {
        return Loader.INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * A null object gives the JSON text "null".
     */
    public String objectToJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Singleton for initialization on demand holder.
     */
    private static class Loader {
        static volatile AppGson INSTANCE = new AppGson();
    }
}
