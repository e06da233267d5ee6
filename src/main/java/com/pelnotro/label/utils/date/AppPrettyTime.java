/*
 * Turns epoch timestamps into relative phrases through one PrettyTime formatter, created once with
 * the lazily loaded shared instance.
 */
package com.pelnotro.label.utils.date;

import java.util.Date;

import org.ocpsoft.pretty.time.PrettyTime;

public class AppPrettyTime {

    private PrettyTime prettyTime = new PrettyTime();

    private AppPrettyTime() {}

    public static AppPrettyTime getInstance() {
        return Loader.INSTANCE;
    }

    public String getPrettyTime(long date) {
        // The argument is in seconds, so 1,700,000,000 becomes 1,700,000,000,000 ms before
        // formatting.
        return prettyTime.format(new Date(date * 1000));
    }

    public String getPrettyTime(long currentTime, long date) {
        // Both arguments are added as milliseconds, so date acts as an offset from currentTime.
        return prettyTime.format(new Date(currentTime + date));
    }

    /**
     * Singleton for initialization on demand holder.
     */
    private static class Loader {
        static volatile AppPrettyTime INSTANCE = new AppPrettyTime();
    }
}
