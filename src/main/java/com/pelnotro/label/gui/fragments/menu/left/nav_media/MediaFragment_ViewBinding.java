/*
 * Stores the target MediaFragment and fills its toolbar, tab strip and pager fields from source.
 * These are the same views that MediaFragment later configures in onActivityCreated. unbind clears
 * all three fields and the target, and it throws if it is called again.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class MediaFragment_ViewBinding<T extends MediaFragment> implements Unbinder
{
    /**
     * Held only until unbind, which uses its null value to reject repeated calls.
     */
    protected T target;


    @UiThread
    public MediaFragment_ViewBinding(T target, View source)
    {
        this.target = target;

        // Throws if the layout lacks any of these ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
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

        // Nulling the fields leaves the fragment without references to the destroyed layout's
        // views.
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;

        this.target = null;
    }
}
