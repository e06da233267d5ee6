/*
 * Loads the players list from the server, groups the players into sections by team name and
 * position, and draws each section as a header above a three-column grid of player cards.
 * onViewCreated binds the views and creates the empty map and list. onActivityCreated wires
 * pull-to-refresh and starts the request. The success callback runs populateList, which sorts,
 * groups and builds the views in that order. The map and the static items list are shared by these
 * steps, and addData rewrites items into display order. The pending request is closed from each
 * teardown callback.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_players;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.player.PlayerDetailsActv;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetPlayersRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.blankj.utilcode.util.ScreenUtils;
import com.dorlelio.sdk.model.Player;
import com.dorlelio.sdk.model.PlayerPersonal;
import com.dorlelio.sdk.model.PlayerPhotos;
import com.dorlelio.sdk.model.PlayerTeam;
import com.dorlelio.sdk.model.PlayersList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

// =================================================================================================
//  PlayersFragment
// =================================================================================================

public class PlayersFragment extends BaseFragment {

	//Binding
	@BindView(R.id.container_data)			LinearLayout containerData;
	@BindView(R.id.pull_layout)				SwipeRefreshLayout pullLayout;
	@BindView(R.id.toolbar)					Toolbar toolbar;

	/**
	 * Section key to the players in that section. The key is "Team - Position", the team alone,
	 * the position alone, or EMPTY_KEY. prepareData clears and rebuilds it on every load.
	 */
	private HashMap<String, List<Player>> dataMap;
	/**
	 * Static, so it is shared by every instance. It first holds the server response, then addData
	 * refills it in on-screen order, and initItems replaces it with a new empty list.
	 */
	public static List<Player> items;
	/**
	 * Key for players with neither a team name nor a position. addData shows a dash line instead
	 * of a header for this section.
	 */
	private final String EMPTY_KEY = "empty_key";

	//----------------------------------------
	// WS CALLS
	//----------------------------------------

	private AsyncTask taskPlayers;

	//----------------------------------------
	// LIFECYCLE
	//----------------------------------------

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.players_fragment, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Binding must happen before initItems, which uses pullLayout.
		ButterKnife.bind(this, view);

		// Menu Button toolbar - Open navigation drawer
		((BaseAppCompatActivity) activity).setMainToggle(toolbar, "");

		// Creates the map and the list before the request in onActivityCreated can call back into
		// them.
		initItems();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The refresh listener and the first load start only while the fragment is attached to an
		// activity.
		if (activity != null && isAdded()) {
			pullListener();


			getPlayers(true);
		}
	}

	@Override
 	public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {}


	//----------------------------------------
	// MEMBERS
	//----------------------------------------

	private void initItems() {
		pullLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2, R.color.refresh_color_3, R.color.refresh_color_4);

		dataMap = new HashMap<>();
		// Replaces the static list, so a new instance never starts with another instance's
		// players.
		items = new ArrayList<>();
	}

	//----------------------------------------
	// CALLER
	//----------------------------------------

	private void getPlayers(boolean showLoad) {
		// Only a true flag shows the full-screen loader; populateList or onFailure hides it again.
		if (showLoad)
			AppLoadViewUtil.getInstance().showBigLoad(getView());

		// The task is kept so finishAll can close it when the fragment goes away.
		taskPlayers =  new GetPlayersRequest("", new UICallback<PlayersList>() {
			@Override
			public void onSuccess(PlayersList response) {
				// If the response or its list is null, items keeps its previous contents, which is
				// empty on the first load or after a refresh. populateList still runs, so the
				// loader is hidden either way.
				if (response != null && response.getItems() != null)
					items = response.getItems();
				populateList();
			}

			@Override
			public void onFailure(AppErrorResponse error) {
				// On failure the loader is hidden and the error is passed on, and the current list
				// and views stay as they are.
				AppLoadViewUtil.getInstance().hideBigLoad(getView());
				AppErrorManager.getInstance().errorManager(error);
			}
		}).execute();
	}

	//----------------------------------------
	// POPULATE LIST
	//----------------------------------------

	private void populateList() {
		// The callback can arrive after the fragment has left its activity, so views are built
		// only while attached. The loader is hidden in every case.
		if (activity != null && isAdded()) {
			// Collections.sort is stable. After both sorts, items is ordered by position, and
			// players with the same position are ordered by team name.
			sortPlayersByTeam();
			sortPlayersByPosition();
			prepareData();

			addData();

			checkForResponseData(items);
		}

		AppLoadViewUtil.getInstance().hideBigLoad(getView());
	}

	//----------------------------------------
	// TEAMS - SORT
	//----------------------------------------

	private void sortPlayersByTeam() {
		Collections.sort(items, new Comparator<Player>() {
			@Override
			public int compare(Player item1, Player item2) {
				// Null team names sort first, and others compare ignoring case. For example, null,
				// "alpha" and "Beta" keep that order.
				return item1.getTeam().getName() == null ? (item2.getTeam().getName() == null ? 0 : -1) : (item2.getTeam().getName() == null ? 1 : item1.getTeam().getName().compareToIgnoreCase(item2.getTeam().getName()));
			}
		});
	}

	//----------------------------------------
	// POSITION - SORT
	//----------------------------------------

	private void sortPlayersByPosition() {
		Collections.sort(items, new Comparator<Player>() {
			@Override
			public int compare(Player item1, Player item2) {
				// Same rule as the team sort, applied to the position: nulls first, then a
				// case-insensitive comparison.
				return item1.getTeam().getPosition() == null ? (item2.getTeam().getPosition() == null ? 0 : -1) : (item2.getTeam().getPosition() == null ? 1 : item1.getTeam().getPosition().compareToIgnoreCase(item2.getTeam().getPosition()));
			}
		});
	}

	//----------------------------------------
	// PREPARE DATA BY TEAM
	//----------------------------------------

	private void prepareData() {
		// Cleared so that a refresh does not add players onto the sections of an earlier load.
		dataMap.clear();

		String key;
		for (Player item : items) {
			// Example: team "Lions" with position "Guard" gives "Lions - Guard", a blank team with
			// "Guard" gives "Guard", and both blank gives EMPTY_KEY.
			key = "";

			PlayerTeam playerTeam = item.getTeam();

			if (playerTeam != null && !TextUtils.isEmpty(playerTeam.getName()))
				key = playerTeam.getName();

			if (playerTeam != null && !TextUtils.isEmpty(playerTeam.getPosition())) {
				if (!TextUtils.isEmpty(key))
					key = key + " - " + playerTeam.getPosition();
				else
					key = playerTeam.getPosition();
			}

			if (TextUtils.isEmpty(key))
				key = EMPTY_KEY;

			// The first player with a key creates that section's list, and later players are
			// appended in the current order of items.
			if (!dataMap.containsKey(key)) {
				List<Player> data = new ArrayList<>();
				data.add(item);
				dataMap.put(key, data);
			} else {
				List<Player> data = dataMap.get(key);
				data.add(item);
				dataMap.put(key, data);
			}
		}
	}

	//----------------------------------------
	// ADD DATA TO VIEW
	//----------------------------------------

	private void addData() {
		containerData.removeAllViews();
		containerData.setVisibility(View.VISIBLE);

		String key;
		TextView positionTxt;

		// The TreeMap copy orders the sections by the natural String order of their keys, which is
		// case-sensitive. For example, "Lions - Guard" comes before "empty_key" because uppercase
		// letters sort before lowercase.
		Map<String, List<Player>> map = new TreeMap<>(dataMap);

		// Each section's lists are separate objects, so clearing items leaves them intact. items
		// is then refilled section by section in display order.
		items.clear();

		for (Map.Entry<String, List<Player>> entry : map.entrySet()) {
			key = entry.getKey().trim();
			// The key is changed only for display. The regex removes every run of digits directly
			// followed by a hyphen, so "12-Lions" becomes "Lions", while "Lions - Guard" is
			// unchanged because its hyphen follows a space.
			key = key.replaceAll("[0-9]+[-]", "");

			List<Player> sectionsItems = entry.getValue();

			Collections.sort(sectionsItems, new Comparator<Player>() {
				@Override
				public int compare(Player item1, Player item2) {
					// Players within a section are ordered by last name, nulls first and ignoring
					// case. Because the sort is stable, players with equal last names keep their
					// earlier order.
					return item1.getPersonal().getLastName() == null ? (item2.getPersonal().getLastName() == null ? 0 : -1) : (item2.getPersonal().getLastName() == null ? 1 : item1.getPersonal().getLastName().compareToIgnoreCase(item2.getPersonal().getLastName()));
				}
			});

			items.addAll(sectionsItems);

			// Inflated without a parent; it is attached to containerData at the end of the loop.
			View viewData = activity.getLayoutInflater().inflate(R.layout.players_data_view, null);

			positionTxt = (TextView) viewData.findViewById(R.id.position);

			View dashLine = viewData.findViewById(R.id.dash_line);
			// The key was trimmed and stripped above, and EMPTY_KEY contains no digits, so it
			// still matches here.
			if (key.equals(EMPTY_KEY)) {
				positionTxt.setVisibility(View.GONE);
				dashLine.setVisibility(View.VISIBLE);
			} else {
				dashLine.setVisibility(View.GONE);
				positionTxt.setVisibility(View.VISIBLE);
				positionTxt.setText(key);
			}

			int total = sectionsItems.size();
			int column = 3;
			// Rows are total / 3 + 1. For example, 7 players give 2 + 1 = 3 rows for 3 columns.
			int row = total / column;
			GridLayout gridLayout = (GridLayout) viewData.findViewById(R.id.gridlayout);
			gridLayout.setUseDefaultMargins(false);
			gridLayout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
			gridLayout.setRowOrderPreserved(true);
			gridLayout.setColumnCount(column);
			gridLayout.setRowCount(row + 1);

			for (final Player player : sectionsItems) {
				View view = activity.getLayoutInflater().inflate(R.layout.players_grid_item, null);

				ImageView imageView = (ImageView) view.findViewById(R.id.image);
				TextView numberTxt = (TextView) view.findViewById(R.id.number);
				TextView nameTxt = (TextView) view.findViewById(R.id.name);
				LinearLayout containerNumber = (LinearLayout) view.findViewById(R.id.container_number);

				PlayerPersonal playerPersonal = player.getPersonal();
				PlayerTeam playerTeam = player.getTeam();
				PlayerPhotos playerPhotos = player.getPhotos();

				// ADD IMAGE
				addPlayerImage(playerPhotos, imageView);

				// ADD NUMBER
				addPlayerNumber(playerTeam, numberTxt, containerNumber);

				// ADD NAME
				addName(playerPersonal, nameTxt);

				// OPEN PLAYERS INFO
				addPlayerItemAction(view, player);

				GridLayout.LayoutParams params = new GridLayout.LayoutParams();
				params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				// Each cell is a third of the screen width, so three cells fill one row across the
				// screen.
				params.width = ScreenUtils.getScreenWidth() / 3;
				params.setGravity(Gravity.CENTER);
				view.setLayoutParams(params);

				gridLayout.addView(view);
			}

			containerData.addView(viewData);
		}
	}

	//----------------------------------------
	// ADD NAME
	//----------------------------------------

	private void addName(PlayerPersonal item, TextView textView) {
		if (textView != null) {
			// An empty or null last name leaves the name blank.
			if (!TextUtils.isEmpty(item.getLastName()))
				textView.setText(item.getLastName());
			else
				textView.setText("");
		}
	}

	//----------------------------------------
	// ADD PLAYER IMAGE
	//----------------------------------------

	private void addPlayerImage(PlayerPhotos item, ImageView imageView) {
		if (imageView != null) {
			AppLoadImage.getInstance().imageLoader(item.getMug(), imageView, true);
		}
	}

	//----------------------------------------
	// ADD PLAYER NUMBER
	//----------------------------------------

	private void addPlayerNumber(PlayerTeam item, TextView textView, LinearLayout containerNumber) {
		if (textView != null) {
			// The number box is shown first and hidden again when the player has no number.
			containerNumber.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(item.getNumber()))
				textView.setText(item.getNumber());
			else
				containerNumber.setVisibility(View.GONE);
		}
	}

	//----------------------------------------
	// ADD PLAYER ITEM ACTION
	//----------------------------------------

	private void addPlayerItemAction(View view, final Player item) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The details screen opens only when there is a connection. The player is passed
				// as JSON under "EXTRA_PLAYER".
				if (AppNetworkCheck.hasInternetConnection(activity, false)) {
					Intent intent = new Intent(activity, PlayerDetailsActv.class);
					intent.putExtra("EXTRA_PLAYER", AppGson.getInstance().objectToJson(item));
					startActivity(intent);
				}
			}
		});
	}

	//----------------------------------------
	// REFRESH CONTENT
	//----------------------------------------

	private void pullListener() {
		pullLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// When offline, the spinner is stopped straight away and nothing is reloaded.
				if (AppNetworkCheck.hasInternetConnection(activity, false))
					refreshContent();
				else
					pullLayout.setRefreshing(false);
			}
		});
	}

	/**
	 * Reloads after a 500 ms delay. isAdded is checked because the fragment may have been removed
	 * during that time. The content is hidden and items cleared, then the request runs with the
	 * full-screen loader, which takes over from the swipe spinner.
	 */
	private void refreshContent() {
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isAdded()) {
					containerData.setVisibility(View.GONE);
					items.clear();
					getPlayers(true);
					pullLayout.setRefreshing(false);
				}
			}
		}, 500);
	}

	//----------------------------------------
	// FINISH ALL THREADS/ASYNC/PROCESS
	//----------------------------------------

	private void finishAll() {
		// Called from onDetach, onDestroyView and onDestroy, so the running request is handed to
		// the wrapper to close whichever of these comes first.
		AppTasksWrapper.getInstance().closeExecutedTask(taskPlayers);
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
	}
}
