/*
 * Finds a PlayersFragment's data container, pull-to-refresh layout and toolbar in source and
 * stores them in its fields. unbind nulls them in the same order and then forgets the target, and
 * a second call throws.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_players;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class PlayersFragment_ViewBinding<T extends PlayersFragment> implements Unbinder
{
    /**
     * Non-null exactly between construction and the first unbind.
     */
    protected T target;


    @UiThread
    public PlayersFragment_ViewBinding(T target, View source)
    {
        this.target = target;

        // Throws if the layout lacks any of these ids.
        target.containerData = Utils.findRequiredViewAsType(source, R.id.container_data, "field 'containerData'", LinearLayout.class);
        target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", SwipeRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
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

        target.containerData = null;
        target.pullLayout = null;
        target.toolbar = null;

        this.target = null;
    }
}
