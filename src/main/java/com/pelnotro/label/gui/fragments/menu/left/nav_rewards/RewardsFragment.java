/*
 * Shows a two-tab rewards screen (goods and redeemed) with a toolbar menu item that displays the
 * user's points. onCreate enables the options menu, onViewCreated binds the views and creates the
 * bus listener and the tab list, and onActivityCreated registers the listener and builds the tabs
 * and the pager. Bus events update the redeemed tab's badge or, after a purchase, fetch the user
 * again and redraw the points using the menu saved in onCreateOptionsMenu. Creating the menu posts
 * MenuUserOptionStatus(false), and onDestroy posts true after unregistering the listener.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_rewards;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.infouser.TeamLeaderboardActv;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.branding.AppBranding;
import com.pelnotro.label.gui.fragments.common.adapter.GeneralPagerAdapter;
import com.pelnotro.label.gui.fragments.common.model.GeneralTab;
import com.pelnotro.label.gui.fragments.menu.left.nav_rewards.menu_reward.RewardGoodsFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_rewards.menu_reward.RewardRedeemedFragment;
import com.pelnotro.label.gui.view.pager.AppViewPagerUtil;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.bus.AppBusListener;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.models.MenuUserOptionStatus;
import com.pelnotro.label.logic.models.RewardNotActive;
import com.pelnotro.label.logic.models.RewardWasBought;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetUserRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.dorlelio.sdk.model.User;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

// =================================================================================================
//  RewardsFragment
// =================================================================================================

public class RewardsFragment extends BaseFragment {

	// Binding
	@BindView(R.id.tabs)								TabLayout tabLayout;
	@BindView(R.id.viewpager)							ViewPager viewPager;

	/**
	 * Positions in tabs and in tabLayout. prepareFragments inserts at these indexes, so they must
	 * stay 0 and 1 in that order.
	 */
	private final static int REWARD_REWARDS = 0;
	private final static int REWARD_REDEEMED = 1;

	private List<GeneralTab> tabs;
	/**
	 * Created in initItems, registered in onActivityCreated and unregistered in onDestroy.
	 */
	private BusListener busListener;
	/**
	 * Null until onCreateOptionsMenu runs, and buildMenuItemDrawable does nothing while it is
	 * null.
	 */
	private Menu menu;

	//----------------------------------------
	// WS CALLS
	//----------------------------------------

	private AsyncTask taskUser;

	//----------------------------------------
	// LIFECYCLE
	//----------------------------------------

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed for onCreateOptionsMenu to be called for this fragment.
		setHasOptionsMenu(true);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.team_rewards_fragment, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);

		Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
		((BaseAppCompatActivity) activity).setMainToggle(toolbar, "");

		initItems();
		// Branding is applied after initItems, once the bound views and the tab list exist.
		AppBranding.getInstance().brandingTabsComponent(this);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Registration makes the bus deliver RewardNotActive and RewardWasBought to BusListener
		// while this fragment lives.
		if (activity != null && isAdded()) {
			// Register bus
			AppBusProvider.getInstance().registerBus(busListener);

			// init tabs and view pager
			prepareFragments();
			populateViewPager();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		this.menu = menu;
		// Inflate the menu; this adds items to the action bar if it is present.
		inflater.inflate(R.menu.rewards_context_menu, menu);

		// Change layout
		MenuItemCompat.setActionView(menu.findItem(R.id.menu_points), R.layout.rewards_points_menu_option);
		// Show user points in the menu item
		buildMenuItemDrawable(menu);
		// Send context menu visible false to main activity
		AppBusProvider.getInstance().postObject(new MenuUserOptionStatus(false));

		// Calls the superclass only after the menu has been inflated and filled.
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
 	public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {}

	//----------------------------------------
	// MEMBERS
	//----------------------------------------
	private void initItems() {
		// If the view is created again, the old listener is unregistered before it is replaced, so
		// the bus does not keep it.
		if (busListener != null) {
			AppBusProvider.getInstance().unregisterBus(busListener);
		}
		busListener = new BusListener();
		tabs = new ArrayList<>();
	}

	//----------------------------------------
	// PREPARING VIEW PAGER TAB FRAGMENTS
	//----------------------------------------

	private void prepareFragments() {
		if (tabs != null) {
			tabs.clear();
			// After clear, adding at index 0 and then 1 places the goods tab first and the
			// redeemed tab second.
			tabs.add(REWARD_REWARDS , new GeneralTab(new RewardGoodsFragment(), getString(R.string.tab_reward)));
			tabs.add(REWARD_REDEEMED , new GeneralTab(new RewardRedeemedFragment(), getString(R.string.tab_reward_redeemed)));
		}
		AppViewPagerUtil.getInstance().setOffscreenPageLimit(viewPager, tabs);
	}

	//----------------------------------------
	// VIEW PAGER - CONFIG
	//----------------------------------------

	private void populateViewPager() {
		viewPager.setAdapter(new GeneralPagerAdapter(getChildFragmentManager(), tabs, null));
		// Linking the tabs to the pager creates one tab per page; initCustomTabsIcons depends on
		// those tabs existing.
		tabLayout.setupWithViewPager(viewPager);
		initCustomTabsIcons();
		// The goods tab is selected when the screen opens.
		tabLayout.getTabAt(REWARD_REWARDS).select();
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Tapping a tab moves the pager to the page at the same position.
				viewPager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
	}

	//----------------------------------------
	// CUSTOM TABS - CONFIG
	//----------------------------------------

	private void initCustomTabsIcons() {
		for (int i = 0; i < tabs.size(); i++) {
			// Each tab's default view is replaced by the custom layout so that a badge can be
			// shown next to its title.
			tabLayout.getTabAt(i).setCustomView(prepareCustomTabByPosition(i));
		}
	}

	private View prepareCustomTabByPosition(int pos) {
		View view = getLayoutInflater().inflate(R.layout.rewards_custom_tab, null);
		AppCompatTextView tabTitle = (AppCompatTextView) view.findViewById(R.id.tab_title);
		// The badge is left as the layout defines it here, and BusListener later shows or hides
		// it.
		AppCompatTextView tabCount = (AppCompatTextView) view.findViewById(R.id.tab_count);
		GeneralTab generalTab = tabs.get(pos);

		// A blank title leaves the layout's default text in place.
		if (!TextUtils.isEmpty(generalTab.getTitle()))
			tabTitle.setText(generalTab.getTitle());

		return view;
	}

	//----------------------------------------
	// MENU ITEM LAYOUT
	//----------------------------------------

	public void buildMenuItemDrawable(Menu menu) {
		if (menu != null) {
			MenuItem menuItem = menu.findItem(R.id.menu_points);
			// Relies on the action view set in onCreateOptionsMenu.
			LinearLayout container = (LinearLayout) MenuItemCompat.getActionView(menuItem).findViewById(R.id.container);

			AppCompatTextView userPoints = (AppCompatTextView) container.findViewById(R.id.user_points);
			// Shows the points currently held in UserCenter; addGetUserProcess refreshes them
			// after a purchase.
			userPoints.setText(String.valueOf(UserCenter.getInstance().getUserPoints()));

			container.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Uses the application's current activity, not this fragment's, to check the
					// connection and open the leaderboard.
					if (AppNetworkCheck.hasInternetConnection(BFanLabelApplication.getActivity(), false)) {
						Intent intent = new Intent(BFanLabelApplication.getActivity(), TeamLeaderboardActv.class);
						BFanLabelApplication.getActivity().startActivity(intent);
					}
				}
			});
		}
	}

	//----------------------------------------
	// GET USER
	//----------------------------------------

	private void addGetUserProcess() {
		taskUser = new GetUserRequest(new UICallback<User>() {
			@Override
			public void onSuccess(User response) {
				// A null response keeps the stored user, and the points are redrawn either way.
				if (response != null)
					UserCenter.getInstance().setUser(response);
				buildMenuItemDrawable(menu);
			}

			@Override
			public void onFailure(AppErrorResponse error) {}
		}).execute();
	}

	//----------------------------------------
	// FINISH ALL THREADS/ASYNC/PROCESS
	//----------------------------------------

	private void finishAll() {
		AppTasksWrapper.getInstance().closeExecutedTask(taskUser);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		finishAll();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		finishAll();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		finishAll();
		// The listener is unregistered only here, after the running request has been closed.
		AppBusProvider.getInstance().unregisterBus(busListener);

		// Send context menu visible true to main activity
		AppBusProvider.getInstance().postObject(new MenuUserOptionStatus(true));
	}

	//----------------------------------------
	// BUS - LISTENER
	//----------------------------------------

	private class BusListener extends AppBusListener {
		@Subscribe
		public void getMessage(@NonNull RewardNotActive data) {
			if (isAdded()) {
				try {
					// Any exception while looking up the redeemed tab's badge goes to the
					// exception manager instead of being thrown.
					AppCompatTextView tabCount = (AppCompatTextView) tabLayout.getTabAt(REWARD_REDEEMED).getCustomView().findViewById(R.id.tab_count);
					// A positive count shows the badge, so 3 shows "3"; a count of zero or less
					// hides it.
					if (data.getCount() > 0) {
						tabCount.setVisibility(View.VISIBLE);
						tabCount.setText(String.valueOf(data.getCount()));
					} else
						tabCount.setVisibility(View.GONE);
				} catch (Exception ex) {
					AppExceptionManager.getInstance().processException(ex);
				}
			}
		}

		@Subscribe
		public void getMessage(@NonNull RewardWasBought data) {
			// Fetches the user again only while attached and connected, and that fetch redraws the
			// points item.
			if (isAdded() && AppNetworkCheck.isConnection(activity))
				addGetUserProcess();
		}
	}
}
