/*
 * Binds a NotificationFragment's list view, pull-to-refresh layout and SwitchCompat from source.
 * Each view must exist and have the right type, and unbind nulls the same three fields. The
 * binding is single-use: once unbind clears target, a further call throws.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_notif;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class NotificationFragment_ViewBinding<T extends NotificationFragment> implements Unbinder
{
    /**
     * Set in the constructor; its null value after unbind is what rejects a second call.
     */
    protected T target;


    @UiThread
    public NotificationFragment_ViewBinding(T target, View source)
    {
        this.target = target;

        // Throws if the layout lacks any of these ids.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", SwipeRefreshLayout.class);
        target.notificationSwitch = Utils.findRequiredViewAsType(source, R.id.notification_switch, "field 'notificationSwitch'", SwitchCompat.class);
    }


    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.listView = null;
        target.pullLayout = null;
        // The switch is cleared along with the other views, so the fragment cannot touch it once
        // the layout is gone.
        target.notificationSwitch = null;

        this.target = null;
    }
}
