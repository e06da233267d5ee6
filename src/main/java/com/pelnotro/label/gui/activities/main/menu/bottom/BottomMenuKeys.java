/*
 * Gives the four bottom tabs constant names bound to their menu resource ids, used as switch
 * labels by BottomMenu.
 */
package com.pelnotro.label.gui.activities.main.menu.bottom;

import com.pelnotro.label.R;

public class BottomMenuKeys {

    public static final int BOTTOM_MENU_HOME                = R.id.home_team;
    public static final int BOTTOM_MENU_SOCIAL              = R.id.home_social;
    public static final int BOTTOM_MENU_GAMES               = R.id.home_games;
    public static final int BOTTOM_MENU_EVENTS              = R.id.home_events;
}
