/*
 * Holds one shared action-name constant whose value equals its name.
 */
package com.pelnotro.label.utils.send;

public class AppBusActions
{

    public final static String RELOAD_LEFT_MENU = "RELOAD_LEFT_MENU";
}
