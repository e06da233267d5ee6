/*
 * Fills a TopVideosFragment's pull-to-refresh layout and recycler view from source. unbind empties
 * both fields and then the target, so a second unbind fails with IllegalStateException.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_media.menu_media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class TopVideosFragment_ViewBinding<T extends TopVideosFragment> implements Unbinder
{
    /**
     * Cleared at the end of unbind, which is what makes the method single-use.
     */
    protected T target;


    @UiThread
    public TopVideosFragment_ViewBinding(T target, View source)
    {
        this.target = target;

        // Throws if the layout lacks any of these ids.
        target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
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

        target.pullLayout = null;
        target.recyclerView = null;

        this.target = null;
    }
}
