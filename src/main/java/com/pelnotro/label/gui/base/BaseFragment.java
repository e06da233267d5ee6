/*
 * Base fragment that keeps its instance across configuration changes and records its host
 * activity. From onCreate until onDestroy it forwards every LoginStatusChanged on the app bus to
 * onLoginStatusChanged. It also offers helpers that read an Event from the "EXTRA_EVENT" argument
 * and that show or hide the no-data view according to a result list.
 */
package com.pelnotro.label.gui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.bus.AppBusListener;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.fabric.FabricTrackerService;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.Event;
import com.squareup.otto.Subscribe;

import java.util.List;

public abstract class BaseFragment extends Fragment
{
    // COMPONENTS
    public ParentBusListener        parentBusListener;

    // WIDGETS
    public View                     footerView          = AppLoadViewUtil.getInstance().footerLoadView();
    public Activity                 activity;

    ///////////////////////////////////////////////////////////////////////////
    // INIT COMPONENTS AND VARIABLES
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host must be a BaseAppCompatActivity; any other context makes this cast throw.
        activity                    = (BaseAppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, onCreate and onDestroy do not run again on rotation,
        // and the bus registration stays in place throughout.
        setRetainInstance(true);

        // INIT ITEMS
        initItems();

        // INIT BUS LISTENER
        AppBusProvider.getInstance().registerBus(parentBusListener);
    }

    /**
     * Must run before registerBus in onCreate, since it creates parentBusListener.
     */
    private void initItems()
    {
        // INIT BUS LISTENER INTERFACE
        parentBusListener                   = new ParentBusListener();

        // getActivity is already set here, because onAttach runs before onCreate.
        EventCenter.registerActivity(getActivity());

        // TRACK CRASHLYTICS FABRIC
        FabricTrackerService.getInstance().fabricTracker(this);
    }

    public Event getEventFromBundle()
    {
        Event event = null;
        Bundle bundleData       = getArguments();
        if (bundleData != null)
        {
            String eventJson = bundleData.getString("EXTRA_EVENT");

            // A missing or empty string leaves the result null, as does a missing arguments
            // bundle.
            if (!TextUtils.isEmpty(eventJson))  event = AppGson.getInstance().getGson().fromJson(eventJson, Event.class);
        }

        return event;
    }

    public void checkForResponseData(List result)
    {
        // CHECK FOR RESULT
        if (result == null)
        {
            // A null list and an empty list both show the no-data view; only a non-empty list
            // hides it.
            AppLoadViewUtil.getInstance().showLoadNoData(this);
        }
        else if (result.isEmpty())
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
    public void onDestroy()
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
        @Subscribe
        public void getMessage(@NonNull LoginStatusChanged data)
        {
            onLoginStatusChanged(data);
        }
    }
}
