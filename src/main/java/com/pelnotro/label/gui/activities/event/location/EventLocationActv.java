/*
 * Shows where an event takes place: the toolbar title is its location text and the address goes
 * into a text view. Below them, a 640 by 640 static map at zoom 15 with a red marker is built from
 * the latitude and longitude strings and loaded by URL. The event is parsed from "EXTRA_EVENT"
 * before the action bar and the map are set up, as both read it.
 */
package com.pelnotro.label.gui.activities.event.location;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.dorlelio.sdk.model.Event;
import com.valtetra.maps.StaticMap;

/**
 * Shows where the event takes place: its address over a static map centred on its coordinates.
 */
public class EventLocationActv extends BaseAppCompatActivity {

    /**
     * Null when the intent has no extras; the title is then empty and nothing is added below it.
     */
    private Event event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentForActivity(R.layout.event_location_actv);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            event = AppGson.getInstance().getGson().fromJson(extras.getString("EXTRA_EVENT"), Event.class);
        }

        setupActionbar();
        addLocation();
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
    }

    private void setupActionbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(event != null && event.getLocation() != null ? event.getLocation() : "");
        }
    }

    private void addLocation() {
        // The info tab opens this screen only for an event with coordinates.
        if (event != null && event.getCoordinates() != null) {
            // The address is filled before the map is tried, so it still shows when the
            // coordinates cannot be parsed.
            EventCenter.addFormatedAddress((AppCompatTextView) findViewById(R.id.location_address), event);

            // A parsing error leaves the map empty.
            try {
                // The coordinates arrive as strings: "48.85" parses to 48.85, while a null or non
                // numeric string throws and goes to the catch below.
                double latitude = Double.parseDouble(event.getCoordinates().getLat());
                double longitude = Double.parseDouble(event.getCoordinates().getLng());

                StaticMap map = new StaticMap()
                        .size(640, 640)
                        .zoom(15)
                        .marker(StaticMap.Marker.Style.RED, new StaticMap.GeoPoint(latitude, longitude));

                AppLoadImage.getInstance().imageLoader(map.toURL().toString(),
                        (AppCompatImageView) findViewById(R.id.map), false);
            } catch (Exception ex) {
                AppExceptionManager.getInstance().processException(ex);
            }
        }
    }
}
