/*
 * Shows a swipeable pager of player detail screens, one PlayerDetailsFragment per player in the
 * list held by PlayersFragment, opened at the player passed in the launching intent. The order in
 * onCreate matters. First the selected player is parsed from the EXTRA_PLAYER JSON, then the list
 * and pager are prepared and the fragments built. Only after that is the adapter set and the start
 * page chosen by matching that player's updated time.
 */
package com.pelnotro.label.gui.activities.player;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.fragments.common.adapter.GeneralPagerAdapter;
import com.pelnotro.label.gui.fragments.common.model.GeneralTab;
import com.pelnotro.label.gui.fragments.menu.left.nav_players.PlayersFragment;
import com.pelnotro.label.gui.fragments.player.PlayerDetailsFragment;
import com.pelnotro.label.gui.view.pager.animation.AppDepthPageTransformer;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.Player;

import java.util.ArrayList;
import java.util.List;

public class PlayerDetailsActv extends BaseAppCompatActivity {

  // ADD UI ELEMENTS
  private ViewPager viewPager;
  // INIT PARAMS
  private List<Player> items;
  private List<GeneralTab> tabs;
  /**
   * Parsed from the intent and left null when the extra is missing or empty, which makes the pager
   * start at the first page.
   */
  private Player selectedItem;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentForActivity(R.layout.player_details_actv);

    // GET BUNDLE EXTRA
    getBundleExtra();

    // SETUP ACTIONBAR
    setupActionbar();

    // INITIALIZE ITEMS
    initItems();

    // PREPARE SCREENS
    prepareScreens();

    // POPULATE FRAGMENTS
    populateViewPager();
  }

  @Override public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {

  }

  // GET BUNDLE EXTRA
  private void getBundleExtra() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      String player = extras.getString("EXTRA_PLAYER");
      if (!TextUtils.isEmpty(player)) {
        selectedItem = AppGson.getInstance().getGson().fromJson(player,Player.class);
      }
    }
  }
  // METHOD TO SETUP ACTIONBAR
  private void setupActionbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle("");
    }
  }

  // INITIALIZE ITEMS
  private void initItems() {
    // Shares PlayersFragment's static list by reference instead of copying it; if that list was
    // never set, an empty list gives an empty pager.
    items = PlayersFragment.items;
    if (items == null) {
      items = new ArrayList<Player>();
    }

    viewPager = findViewById(R.id.viewpager);
    // Keeps up to five pages on each side of the current one alive, so swiping between nearby
    // players does not rebuild their fragments.
    viewPager.setOffscreenPageLimit(5);
  }

  // PREPARE SCREENS
  private void prepareScreens() {
    tabs = new ArrayList<>();
    for (Player player : items) {
      //PUT BUNDLEDATA ON PLAYER
      Bundle bundleData = new Bundle();
      // Each fragment receives its player as JSON under the same EXTRA_PLAYER key that this
      // activity reads from its intent.
      bundleData.putString("EXTRA_PLAYER", AppGson.getInstance().objectToJson(player));
      //ADD FRAGMENT TO TABS
      Fragment fragment =  new PlayerDetailsFragment();
      fragment.setArguments(bundleData);

      tabs.add(new GeneralTab(fragment, ""));
    }
  }

  // POPULATE VIEWPAGER
  private void populateViewPager() {
    viewPager.setAdapter(new GeneralPagerAdapter(getSupportFragmentManager(), tabs, null));
    viewPager.setPageTransformer(true, new AppDepthPageTransformer());
    // Must follow setAdapter, because the pager can only move to a page its adapter provides.
    viewPager.setCurrentItem(getSelectedPosition());
    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {

      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  // GET SELECTED POSITION
  private int getSelectedPosition() {
    int position = 0;
    if (selectedItem != null && items != null) {
      for (int i = 0; i < items.size(); i++) {
        Player item = items.get(i);
        // Players are matched by updated time, not object identity, because the selected player is
        // a fresh copy deserialized from JSON, and the first match wins. For example, with updated
        // times A, B, C and a selected player with B, the pager opens at position 1; with no match
        // it stays at 0.
        if (item.getUpdatedTime().equals(selectedItem.getUpdatedTime())) {
          position = i;
          break;
        }
      }
    } else {
      position = 0;
    }

    return position;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }
}
