/*
 * Points a TeamNewsFragment's toolbar, app bar, pull-to-refresh layout, news list and toolbar team
 * logo fields at views in its inflated layout, and sets them back to null on unbind. Each binding
 * can be unbound once: the target is dropped at the end, so a second call throws.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class TeamNewsFragment_ViewBinding<T extends TeamNewsFragment> implements Unbinder
{
    /**
     * Non-null from construction until unbind; a null value marks the binding as cleared.
     */
    protected T target;


    @UiThread
    public TeamNewsFragment_ViewBinding(T target, View source)
    {
        this.target = target;

        // Throws if the layout lacks any of these ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        // The field swipeRefreshLayout takes the view with id pull_layout, the same id the other
        // fragments bind to pullLayout.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        target.teamLogoImageView = Utils.findRequiredViewAsType(source, R.id.toolbar_team_logo, "field 'teamLogoImageView'", AppCompatImageView.class);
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

        // Drops the fragment's references to the old layout's views.
        target.toolbar = null;
        target.appBarLayout = null;
        target.swipeRefreshLayout = null;
        target.listView = null;
        target.teamLogoImageView = null;

        this.target = null;
    }
}
