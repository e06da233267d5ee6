package com.pelnotro.label.gui.activities.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.main.menu.bottom.BottomMenu;
import com.pelnotro.label.gui.activities.main.menu.left.LeftMenu;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.branding.AppBranding;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.notifications.gcm.GcmCenter;
import com.pelnotro.label.logic.services.session.AppImagesSessionService;
import com.pelnotro.label.logic.services.update.AppUpdateOrganizationService;

/**
 * Main screen: hosts the drawer (LeftMenu) and the bottom navigation (BottomMenu), which swap
 * fragments into replace_content. The first screen comes from the left and bottom menu keys.
 */
public class MainAppActv extends BaseAppCompatActivity {

    private DrawerLayout drawerLayout;
    private LeftMenu leftMenu;
    private BottomMenu bottomMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any of the views below are looked up.
        setContentForActivity(R.layout.main_app_actv);

        // Both menus look up their views in the constructor, so they are built after the layout.
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        AppBranding.getInstance().brandingNavHeaderComponent(navigationView.getHeaderView(0));
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The drawer closes before the left menu handles the item; returning true shows
                // the item as selected.
                drawerLayout.closeDrawer(GravityCompat.START);
                leftMenu.onItemClickListener(item.getItemId());
                return true;
            }
        });

        // Without extras, both menus start on their home entries.
        int leftKey = getIntent().getIntExtra("EXTRA_LEFT_MENU_KEY", R.id.nav_home);
        int bottomKey = getIntent().getIntExtra("EXTRA_BOTTOM_MENU_KEY", R.id.home_team);

        leftMenu = new LeftMenu(this);
        bottomMenu = new BottomMenu(this);
        // Each menu gets the other. The bottom one is wired first, then the left one opens the
        // first screen from both keys.
        bottomMenu.initMenu(leftMenu);
        leftMenu.initMenu(bottomMenu, leftKey, bottomKey);

        // The organization reload and the image cache clean run while the main screen lives.
        AppUpdateOrganizationService.getInstance().startSchedule();
        AppImagesSessionService.getInstance().startSchedule();
        // Every fan gets pushes, logged in or not
        GcmCenter.getInstance().initGCM(this);
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
        // The left menu reloads itself on "RELOAD_LEFT_MENU"
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, back only closes it.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The menus' bus listeners are removed here, alongside the parent listener that
        // super.onDestroy removes.
        AppBusProvider.getInstance().unregisterBus(leftMenu.busListener);
        AppBusProvider.getInstance().unregisterBus(bottomMenu.busListener);
        // Stops the schedules started in onCreate, so they live only as long as this screen.
        AppUpdateOrganizationService.getInstance().stopSchedule();
        AppImagesSessionService.getInstance().stopSchedule();
    }
}
