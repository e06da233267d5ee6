package com.pelnotro.label.gui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.login.LoginActv;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.bus.AppBusListener;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * Base activity: registers a bus listener for login status changes and offers the action bar,
 * drawer toggle, navigation and empty-result helpers the screens share.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity
{
    // COMPONENTS
    private ParentBusListener       parentBusListener;
    /**
     * Toggle of the last setMainToggle call; replaced on each call so only one listens to the
     * drawer.
     */
    private ActionBarDrawerToggle   drawerToggle;

    ///////////////////////////////////////////////////////////////////////////
    // INIT COMPONENTS AND VARIABLES
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // INIT BUS LISTENER
        parentBusListener = new ParentBusListener();
        // From creation until onDestroy, every screen hears LoginStatusChanged.
        AppBusProvider.getInstance().registerBus(parentBusListener);
    }

    public void setContentForActivity(int layoutResId)
    {
        setContentView(layoutResId);
    }

    /**
     * Installs the toolbar as the action bar with the up arrow, which goes back.
     */
    public void setActionBar(Toolbar toolbar)
    {
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            // The up arrow is handled as back in onOptionsItemSelected.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * For the screens of the main activity: installs the toolbar with the given title and the
     * drawer button of the activity's drawer_layout.
     */
    public void setMainToggle(Toolbar toolbar, String title)
    {
        setActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            // The title is set after setActionBar, because only then does the action bar come from
            // this toolbar.
            actionBar.setTitle(title);
        }

        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Screens without a drawer_layout get only the toolbar and title, with no drawer button.
        if (drawerLayout != null)
        {
            if (drawerToggle != null)
            {
                drawerLayout.removeDrawerListener(drawerToggle);
            }
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
            drawerLayout.addDrawerListener(drawerToggle);
            // Makes the drawer icon match whether the drawer is open right now.
            drawerToggle.syncState();
        }
    }

    /**
     * Null when the layout has no coordinator view.
     */
    public View getCoordinatorLayout()
    {
        return findViewById(R.id.coordinator);
    }

    ///////////////////////////////////////////////////////////////////////////
    // NAVIGATION
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Opens the main screen on its default menus; this activity stays unless the caller finishes it.
     */
    public void goToMain()
    {
        Intent intent = new Intent(this, MainAppActv.class);
        startActivity(intent);
    }

    public void goToLogin()
    {
        Intent intent = new Intent(this, LoginActv.class);
        startActivity(intent);
        // The log in screen slides up over this one, which stays still.
        overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_stay);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The up arrow goes through onBackPressed, so subclass rules such as closing the
            // drawer or walking the page history apply to it too.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both a null and an empty result show the no-data view; any element hides it.
     */
    public void checkForResponseData(List result)
    {
        if (result == null || result.isEmpty())
        {
            AppLoadViewUtil.getInstance().showLoadNoData(this);
        }
        else
        {
            AppLoadViewUtil.getInstance().hideLoadNoData(this);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // ABSTRACT METHODS
    ///////////////////////////////////////////////////////////////////////////
    public abstract void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged);

    ///////////////////////////////////////////////////////////////////////////
    // LIFE CYCLE
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // UNREGISTER BUS LISTENER
        AppBusProvider.getInstance().unregisterBus(parentBusListener);
    }

    ///////////////////////////////////////////////////////////////////////////
    // LISTENERS
    ///////////////////////////////////////////////////////////////////////////
    private class ParentBusListener extends AppBusListener
    {
        /**
         * Otto calls this for each LoginStatusChanged posted, such as the one sent after a sign
         * in, and hands it to the screen.
         */
        @Subscribe
        public void getMessage(@NonNull LoginStatusChanged data)
        {
            onLoginStatusChanged(data);
        }
    }
}
