/*
 * Hosts the fan rankings fragment in the shared fragment_host_actv layout, under a titled toolbar.
 */
package com.pelnotro.label.gui.activities.infouser;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.fragments.leaderboard.ranking.FanRankingsFragment;
import com.pelnotro.label.logic.models.LoginStatusChanged;

/**
 * Fan leaderboard of the organization, shown by FanRankingsFragment.
 */
public class TeamLeaderboardActv extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentForActivity(R.layout.fragment_host_actv);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.fan_rankings_title));
        }

        // Only on the first creation: after a recreation the fragment manager restores the
        // fragment, and replacing it here would swap the restored one and its state for a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.replace_content, new FanRankingsFragment()).commit();
        }
    }

    /**
     * The host itself reacts to no login change.
     */
    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
    }
}
