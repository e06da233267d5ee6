/*
 * Callbacks that AppForegroundStatus uses to report foreground and background transitions.
 */
package com.pelnotro.label.logic.status.foreground;

/**
 * App status interface
 *
 */
public interface IAppForegroundStatus {

    void onForeground();

    void onBackground();

}
