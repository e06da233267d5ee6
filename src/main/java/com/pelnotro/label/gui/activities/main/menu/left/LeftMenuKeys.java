/*
 * Gives names to the drawer's menu item ids, so the switch in LeftMenu can branch on them. As case
 * labels they must be compile-time constants, which holds only while the R.id fields are final.
 */
package com.pelnotro.label.gui.activities.main.menu.left;

import com.pelnotro.label.R;

public class LeftMenuKeys {

    // Left menu 1
    public static final int LEFT_MENU_HOME = R.id.nav_home;

    // Left menu 2
    public static final int LEFT_MENU_NEWS = R.id.nav_news;
    public static final int LEFT_MENU_NOTIF = R.id.nav_notif;
    public static final int LEFT_MENU_PLAYERS = R.id.nav_players;
    public static final int LEFT_MENU_PARTNERS = R.id.nav_partners;
    public static final int LEFT_MENU_REWARDS = R.id.nav_rewards;
    public static final int LEFT_MENU_MEDIA = R.id.nav_media;
    public static final int LEFT_MENU_INFO = R.id.nav_info;

    // Left menu 3
    public static final int LEFT_MENU_LOGIN = R.id.nav_login;
    public static final int LEFT_MENU_INVITE = R.id.nav_invite;

    // Left menu 4
    public static final int LEFT_MENU_RANKING = R.id.nav_ranking;
    /**
     * These three open outside the drawer and are shown only when the matching organization URL is
     * set.
     */
    public static final int LEFT_MENU_TICKETS = R.id.nav_tickets;
    public static final int LEFT_MENU_STORE = R.id.nav_store;

    // Left menu 5
    public static final int LEFT_MENU_VOGO = R.id.nav_vogo;
    public static final int LEFT_MENU_DIGI_FOOD = R.id.nav_digifood;
    public static final int LEFT_MENU_YPPA = R.id.nav_yppa;

    // Left menu 6
    public static final int LEFT_MENU_ABOUT = R.id.nav_about;
}
