/*
 * Puts the photo grid and pull-to-refresh layout from source into a BestFanPhotosFragment's
 * fields. unbind sets them back to null and may run only once, because it clears target on the way
 * out.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_media.menu_media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class BestFanPhotosFragment_ViewBinding<T extends BestFanPhotosFragment> implements Unbinder
{
    /**
     * Non-null from construction until unbind; a null here makes unbind throw.
     */
    protected T target;


    @UiThread
    public BestFanPhotosFragment_ViewBinding(T target, View source)
    {
        this.target = target;

        // Throws if the layout lacks any of these ids.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", SwipeRefreshLayout.class);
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

        target.gridView = null;
        target.pullLayout = null;

        this.target = null;
    }
}
