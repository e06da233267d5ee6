/*
 * Collects the string keys used to put and read Intent extras, so a sender and the receiving
 * screen refer to the same name. Each value equals its constant's name, which keeps the keys
 * distinct from one another.
 */
package com.pelnotro.label.utils.send;

public class AppExtraIntent
{
    /**
     * A reader must use the same constant as the writer; a mistyped key reads back null or a
     * default value.
     */
    public final static String EXTRA_TITLE = "EXTRA_TITLE";

    public static final String EXTRA_URL = "EXTRA_URL";

    public static final String EXTRA_EVENT = "EXTRA_EVENT";

    public static final String EXTRA_USER = "EXTRA_USER";

    public static final String EXTRA_ORGANIZATION = "EXTRA_ORGANIZATION";

    public static final String EXTRA_NEWS_POST = "EXTRA_NEWS_POST";

    public static final String EXTRA_ARRAY_LIST = "EXTRA_ARRAY_LIST";

    public static final String EXTRA_EVENT_ID= "EXTRA_EVENT_ID";

    public static final String EXTRA_REDEEM= "EXTRA_REDEEM";

    public static final String EXTRA_REWARD= "EXTRA_REWARD";

    public static final String EXTRA_PLAYER= "EXTRA_PLAYER";

    public static final String EXTRA_NOTIFICATION_ACTION = "EXTRA_NOTIFICATION_ACTION";

    public static final String  EXTRA_REDEEM_NOT_ACTIVE = "EXTRA_REDEEM_NOT_ACTIVE";

    public static final String EXTRA_LEFT_MENU_KEY = "EXTRA_LEFT_MENU_KEY";

    public static final String EXTRA_USER_POOL_USERNAME = "EXTRA_USER_POOL_USERNAME";

    public static final String EXTRA_ASSET = "EXTRA_ASSET";

    public static final String EXTRA_YOUTUBE_VIDEO_ID = "EXTRA_YOUTUBE_VIDEO_ID";

    public static final String EXTRA_HEADER_TYPE = "EXTRA_HEADER_TYPE";

    public static final String EXTRA_POST_ATTACHMENT = "EXTRA_POST_ATTACHMENT";

    public static final String EXTRA_BOTTOM_MENU_KEY = "EXTRA_BOTTOM_MENU_KEY";

    public static final String EXTRA_START_POS = "EXTRA_START_POS";

    /**
     * These are compile-time String constants, so the compiler inlines their values into callers.
     */
    public static final String EXTRA_FILTER = "EXTRA_FILTER";

}
