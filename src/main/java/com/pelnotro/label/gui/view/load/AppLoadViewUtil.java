/*
 * Shows and hides loading indicators and "no data" messages. These are a modal progress dialog on
 * the application's current activity, a large progress bar and a footer progress bar found by id
 * in an activity or view, and a footer view added to or removed from a ListView. An empty-data
 * label completes the set, with its text chosen by fragment type. Only the dialog keeps state, in
 * the shared instance's loadIsShowing flag and loading field, so each showProgressDialog must be
 * followed by hideProgressDialog on that instance before a new dialog can appear. Failures in the
 * dialog and ListView footer methods go to AppExceptionManager instead of propagating.
 */
package com.pelnotro.label.gui.view.load;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.fragments.event.chat.EventChatFragment;
import com.pelnotro.label.gui.fragments.event.info.EventInfoFragment;
import com.pelnotro.label.gui.fragments.event.photo.EventPhotosFragment;
import com.pelnotro.label.gui.fragments.event.timeline.EventTimeLineFragment;
import com.pelnotro.label.gui.fragments.events.CurrentEventsFragment;
import com.pelnotro.label.gui.fragments.events.PastEventsFragment;
import com.pelnotro.label.gui.fragments.leaderboard.ranking.FanRankingsFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.TeamGamesFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.TeamNewsFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_social.social.SocialFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_info.InfoFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_media.menu_media.BestFanPhotosFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_media.menu_media.TopVideosFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_notif.NotificationFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_partners.PartnersFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_players.PlayersFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_rewards.menu_reward.RewardGoodsFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_rewards.menu_reward.RewardRedeemedFragment;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;

public class AppLoadViewUtil {

    /* Loading Progress */
    private boolean loadIsShowing;

    /**
     * The last dialog created by showProgressDialog; hideProgressDialog cancels this one, and the
     * next show after a hide replaces it.
     */
    private ProgressDialog loading;

    public static AppLoadViewUtil getInstance() {
        return Loader.INSTANCE;
    }

    /*
    * Load in show mode
    * */
    public void showProgressDialog(String label) {
        // Nothing is shown, and the flag is left unchanged, when the app has no current activity
        // or that activity is finishing.
        if (BFanLabelApplication.getActivity() != null && !BFanLabelApplication.getActivity().isFinishing()) {
            try {
                // The flag stops dialogs from stacking: a second show before a hide is ignored and
                // keeps the label of the first.
                if (!loadIsShowing) {
                    loadIsShowing = true;
                    // Built on the current activity rather than the application context, because a
                    // dialog needs an activity window to attach to.
                    loading = new ProgressDialog(BFanLabelApplication.getActivity());
                    Drawable drawable = ContextCompat.getDrawable(BFanLabelApplication.getContext(), R.drawable.progressbar_color_bg);
                    loading.setIndeterminateDrawable(drawable);
                    if (label != null)
                        loading.setMessage(label);
                    // Not cancelable, so a back press or an outside touch cannot dismiss it;
                    // inside this class only hideProgressDialog removes it.
                    loading.setCancelable(false);
                    loading.setIndeterminate(false);
                    loading.show();
                }
            } catch (Exception ex) {
                // An exception after the flag was set leaves it true until hideProgressDialog
                // resets it, so later shows are ignored until then.
                AppExceptionManager.getInstance().processException(ex);
            }
        }
    }

    /*
    * Load in hide mode */
    public void hideProgressDialog() {
        // The flag is cleared before cancel, so the next show can create a new dialog even if
        // cancel throws. The else branch also resets the flag when no dialog exists.
        if (loading != null && loadIsShowing == true) {
            loadIsShowing = false;
            try {
                loading.cancel();
            } catch (Exception ex) {
                AppExceptionManager.getInstance().processException(ex);
            }
        } else {
            loadIsShowing = false;
        }
    }

    /*
   * Load in show mode
   * */
    public void showBigLoad(Activity activity) {
        // A finishing activity is skipped, and if the layout has no progress_load view nothing
        // happens.
        if (activity != null && !activity.isFinishing()) {
            ProgressBar loading = (ProgressBar) activity.findViewById(R.id.progress_load);
            if (loading != null) {
                // in show mode or not
                if (loading.getVisibility() != View.VISIBLE) {
                    loading.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /*
    * Load in hide mode */
    public void hideBigLoad(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            ProgressBar loading = (ProgressBar) activity.findViewById(R.id.progress_load);
            if (loading != null) {
                // Hiding uses GONE with no prior check, so the bar also gives up its layout space
                // on every call.
                loading.setVisibility(View.GONE);
            }
        }
    }

    /*
   * Load in show mode
   * */
    public void showBigLoad(View view) {
        // Same as the activity variant but searches a given root view; a null root is ignored.
        if (view != null) {
            ProgressBar loading = (ProgressBar) view.findViewById(R.id.progress_load);
            if (loading != null) {
                // in show mode or not
                if (loading.getVisibility() != View.VISIBLE) {
                    loading.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /*
    * Load in hide mode */
    public void hideBigLoad(View view) {
        if (view != null) {
            ProgressBar loading = (ProgressBar) view.findViewById(R.id.progress_load);
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
        }
    }

    /*
    * Load in show mode
    * */
    public void showFooterLoad(View view) {
        if (view != null) {
            // Unlike the large-load methods, the found bar is used without a null check, so the
            // view must contain footer_progress_load.
            ProgressBar loading = (ProgressBar) view.findViewById(R.id.footer_progress_load);
            // in show mode or not
            if (loading.getVisibility() != View.VISIBLE) {
                loading.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
    * Load in hide mode */
    public void hideFooterLoad(View view) {
        // Hide counterpart with the same precondition: the view must hold footer_progress_load.
        if (view != null) {
            ProgressBar loading = (ProgressBar) view.findViewById(R.id.footer_progress_load);
            // in hide mode or not
            if (loading.getVisibility() != View.GONE) {
                loading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Display Footer view with load in listView
     */
    public void showFooterLoad(ListView listView, View view) {
        try {
            if (listView != null && view != null) {
                // Check if is already in listview footer
                if (listView.getFooterViewsCount() == 0) {
                    // The bar is made visible before the view is attached, so the footer appears
                    // already loading.
                    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.footer_progress_load);
                    progressBar.setVisibility(View.VISIBLE);
                    // The bar gets full width and the general_small_load dimension as its height
                    // before the view becomes the list footer.
                    AbsListView.LayoutParams params =
                            new AbsListView.LayoutParams(
                                    AbsListView.LayoutParams.MATCH_PARENT, (int) listView.getContext().getResources().getDimension(R.dimen.general_small_load));
                    progressBar.setLayoutParams(params);
                    listView.addFooterView(view);
                }
            }
        } catch (Exception ex) {
            AppExceptionManager.getInstance().processException(ex);
        }
    }

    /**
     * Hide footer view load in listView
     */
    public void hideFooterLoad(ListView listView, View view) {
        try {
            if (listView != null && view != null) {
                // Check if is already in listview footer
                if (listView.getFooterViewsCount() > 0) {
                    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.footer_progress_load);
                    progressBar.setVisibility(View.GONE);
                    listView.removeFooterView(view);
                }
            }
        } catch (Exception ex) {
            AppExceptionManager.getInstance().processException(ex);
        }
    }

    /**
     * Footer view load in listView
     *
     * @return View inflated
     */
    @SuppressLint("InflateParams")
    public View footerLoadView() {
        // Inflated with no parent, so the root's XML layout params are not applied, which is what
        // the lint suppression covers.
        LayoutInflater inflater = (LayoutInflater) BFanLabelApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.footer_view_load, null);
    }

    /**
     * Diplay No data available in target view
     *
     * @param fragment target
     */
    public void showLoadNoData(Fragment fragment) {
        // Requires the fragment to be added and its view created; otherwise the call does nothing.
        // The text comes from getNoDataMessage.
        if (fragment != null && fragment.getView() != null && fragment.isAdded()) {
            AppCompatTextView noDataTxt = (AppCompatTextView) fragment.getView().findViewById(R.id.empty_data);
            if (noDataTxt != null) {
                noDataTxt.setText(getNoDataMessage(fragment));
                // Text colour follows the fragment type: the five types listed below get black and
                // any other fragment gets white, so a new light-background screen must be added to
                // that list.
                noDataTxt.setVisibility(View.VISIBLE);

                /* Append here view with NOT dark background*/
                if (fragment instanceof EventTimeLineFragment ||
                        fragment instanceof RewardGoodsFragment ||
                        fragment instanceof RewardRedeemedFragment ||
                        fragment instanceof NotificationFragment ||
                        fragment instanceof FanRankingsFragment)
                    noDataTxt.setTextColor(Color.BLACK);
                else
                    noDataTxt.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Hides the same empty_data label under the same attachment checks as showLoadNoData.
     */
    public void hideLoadNoData(Fragment fragment) {
        if (fragment != null && fragment.getView() != null && fragment.isAdded()) {
            AppCompatTextView noDataTxt = (AppCompatTextView) fragment.getView().findViewById(R.id.empty_data);
            if (noDataTxt != null)
                noDataTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Diplay No data available in target view
     *
     * @param activity target
     */
    public void showLoadNoData(Activity activity) {
        // The activity variant always shows the generic no_result text in white, with no choice by
        // type.
        if (activity != null && !activity.isFinishing()) {
            AppCompatTextView noDataTxt = (AppCompatTextView) activity.findViewById(R.id.empty_data);
            if (noDataTxt != null) {
                noDataTxt.setText(activity.getString(R.string.no_result));
                noDataTxt.setVisibility(View.VISIBLE);
                noDataTxt.setTextColor(Color.WHITE);
            }
        }
    }

    public void hideLoadNoData(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            AppCompatTextView noDataTxt = (AppCompatTextView) activity.findViewById(R.id.empty_data);
            if (noDataTxt != null)
                noDataTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Init No data message to display on target
     *
     * @param fragment target
     */
    private String getNoDataMessage(Fragment fragment) {
        // Default
        String info = BFanLabelApplication.getContext().getString(R.string.no_result);

        // Check from here if is some event about
        if (fragment instanceof CurrentEventsFragment)
            info = BFanLabelApplication.getContext().getString(R.string.no_events);

        // Check from here if is some event about
        if (fragment instanceof PastEventsFragment)
            info = BFanLabelApplication.getContext().getString(R.string.no_events);

        // Check from here if is some chat about
        if (fragment instanceof EventChatFragment)
            info = BFanLabelApplication.getContext().getString(R.string.no_messages);

        // Check from here if is some link about
        if (fragment instanceof EventInfoFragment || fragment instanceof InfoFragment)
            info = BFanLabelApplication.getContext().getString(R.string.no_links);

        // Check from here if is some picture about
        if (fragment instanceof EventPhotosFragment || fragment instanceof BestFanPhotosFragment)
            info = BFanLabelApplication.getContext().getString(R.string.no_pictures);

        // Check from here if is some data about
        if (fragment instanceof EventTimeLineFragment)
            info = BFanLabelApplication.getContext().getString(R.string.no_comments);

        // Check from here if is some data about
        if (fragment instanceof FanRankingsFragment)
            info = BFanLabelApplication.getContext().getString(R.string.no_fan_rankings);

        // Check from here if is some question about
        if (fragment instanceof TeamGamesFragment)
            info = BFanLabelApplication.getContext().getString(R.string.no_questions);

        // Check from here if is some partner about
        if (fragment instanceof PartnersFragment)
            info = BFanLabelApplication.getContext().getString(R.string.no_partners);

        // Check from here if is some player about
        if (fragment instanceof PlayersFragment)
            info = BFanLabelApplication.getContext().getString(R.string.no_players);

        // Check from here if is some post about
        if (fragment instanceof TeamNewsFragment)
            info = BFanLabelApplication.getContext().getString(R.string.no_posts);

        // Check from here if is some post about
        if (fragment instanceof SocialFragment)
            info = BFanLabelApplication.getContext().getString(R.string.no_posts);

        // Check from here if is some data about
        if (fragment instanceof RewardGoodsFragment)
            info = BFanLabelApplication.getContext().getString(R.string.no_rewards);

        // Check from here if is some data about
        if (fragment instanceof RewardRedeemedFragment)
            info = BFanLabelApplication.getContext().getString(R.string.no_redeems);

        if (fragment instanceof TopVideosFragment)
            info = BFanLabelApplication.getContext().getString(R.string.no_videos);

        // The checks above are independent ifs run in order, so the last match wins. A fragment
        // matching none keeps no_result, while, for example, a CurrentEventsFragment ends with
        // no_events.
        return info;
    }

    /**
     * Holder class whose initialization creates the single instance on first getInstance call.
     */
    private static class Loader {
        static volatile AppLoadViewUtil INSTANCE = new AppLoadViewUtil();
    }

}
