/*
 * Shows a header fragment above the team news list, in the R.id.replace_news_content container,
 * and changes it whenever a NewsHeaderData message arrives on the app bus. Only a TeamNewsFragment
 * parent makes the constructor register the bus listener and start the header update schedule, and
 * finishAll stops that schedule and unregisters the listener. The three timed header types put the
 * message data, as JSON, into a NewsHeaderFragment. The "nothing today" type moves the first post
 * of the parent's list into a NewNothingFragment instead. checkBeforeHeader puts that post back at
 * the top of the list when a timed header takes its place, so the parent's item list is shared
 * state that both sides change.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.center;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.widget.ListView;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.NewsHeaderType;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.TeamNewsFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.NewsHeaderFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.base.BaseHeaderFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.fragments.NewNothingFragment;
import com.pelnotro.label.logic.bus.AppBusListener;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.NewsHeaderData;
import com.pelnotro.label.logic.services.update.AppUpdateNewsHeaderService;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.NewsPost;
import com.squareup.otto.Subscribe;

public class NewsHeaderCenter {


    private TeamNewsFragment parentFragment;
    private FragmentManager fragmentManager;
    private BusListener busListener;

    /**
     * Header type of the last bus message received; null until the first message arrives.
     */
    private NewsHeaderType newsHeaderType;

    /**
     * Any other BaseFragment leaves every field null, so no bus messages are received and
     * removeHeader does nothing.
     */
    public NewsHeaderCenter(BaseFragment parentFragment){
        if(parentFragment instanceof TeamNewsFragment){
            this.parentFragment = (TeamNewsFragment) parentFragment;
            this.busListener = new BusListener();
            this.fragmentManager = this.parentFragment.getChildFragmentManager();

            AppBusProvider.getInstance().registerBus(busListener);
            AppUpdateNewsHeaderService.getInstance().startUpdateSchedule();
        }
    }



    /**
     * Called before a timed header replaces the current one: without it, a post moved out of the
     * list by the "nothing today" branch would vanish from both list and header. The list is
     * repopulated even when nothing was added back.
     */
    private void checkBeforeHeader(){
        //if the "nothing today" header is currently on screen, put its news post back into the list
        BaseHeaderFragment fragment_ng = (BaseHeaderFragment) fragmentManager.findFragmentById(R.id.replace_news_content);
        if(fragment_ng instanceof NewNothingFragment){
            NewNothingFragment fragment = (NewNothingFragment) fragment_ng;
            NewsPost newsPost = fragment.getNewsPost();
            if(parentFragment!= null && parentFragment.getItems() != null && newsPost != null) parentFragment.getItems().add(0, newsPost);
        }

        if(parentFragment != null) parentFragment.populateListView();
    }

    /**
     * commitNowAllowingStateLoss runs the replace at once, so a later findFragmentById in this
     * class sees the new fragment, and it is allowed after the state is saved. A failed
     * transaction is only reported, and the app bar is still expanded.
     */
    private void showHeader(@NonNull Fragment fragment, @NonNull Bundle bundle){
        try{
            fragment.setArguments(bundle);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.replace_news_content, fragment);
            transaction.commitNowAllowingStateLoss();
        }catch (Exception ex){
            AppExceptionManager.getInstance().processException(ex);

        }

        // Expanding the app bar and turning on nested scrolling lets the list scroll move the
        // header, which hideHeader turns off again.
        if(parentFragment.getView() != null){
            AppBarLayout appBarLayout = parentFragment.getView().findViewById(R.id.app_bar_layout);
            ListView listView = parentFragment.getView().findViewById(R.id.listview);

            if(appBarLayout != null) appBarLayout.setExpanded(true, true);
            if(listView != null) ViewCompat.setNestedScrollingEnabled(listView, true);
        }
    }

    /**
     * Collapses the app bar and turns off nested scrolling so list scrolling can't drag it open
     * again. The header fragment itself stays in the container.
     */
    private void hideHeader(){
        if(parentFragment.getView() != null){
            AppBarLayout appBarLayout = parentFragment.getView().findViewById(R.id.app_bar_layout);
            ListView listView = parentFragment.getView().findViewById(R.id.listview);

            if(appBarLayout != null) appBarLayout.setExpanded(false, true);
            if(listView != null) ViewCompat.setNestedScrollingEnabled(listView, false);
        }
    }

    /**
     * Unlike showHeader, this uses the asynchronous commitAllowingStateLoss, so the fragment may
     * still be found until the transaction runs.
     */
    public void removeHeader(){
        if(fragmentManager != null){
            BaseHeaderFragment fragment = (BaseHeaderFragment) fragmentManager.findFragmentById(R.id.replace_news_content);
            if(fragment != null){
                try{
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(fragment);
                    transaction.commitAllowingStateLoss();
                }catch (Exception ex){
                    AppExceptionManager.getInstance().processException(ex);
                }
            }
        }
    }


    public NewsHeaderType getNewsHeaderType() {
        return newsHeaderType;
    }


    /**
     * Must be called when the parent goes away to balance the constructor's registration and
     * schedule start.
     */
    public void finishAll(){
        AppUpdateNewsHeaderService.getInstance().stopUpdateSchedule();
        AppBusProvider.getInstance().unregisterBus(this.busListener);
    }


    private class BusListener extends AppBusListener{
        @Subscribe
        public void getMessage(@NonNull NewsHeaderData data){
            newsHeaderType = NewsHeaderType.getHeaderType(data);

            // The three timed branches build the same bundle and differ only in the
            // EXTRA_HEADER_TYPE string.
            if(newsHeaderType == NewsHeaderType.HEADER_ONGOING){
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_ARRAY_LIST", AppGson.getInstance().objectToJson(data));
                bundle.putString("EXTRA_HEADER_TYPE", NewsHeaderType.HEADER_ONGOING.getType());

                checkBeforeHeader();
                showHeader(new NewsHeaderFragment(), bundle);

            }else if(newsHeaderType == NewsHeaderType.HEADER_LESS_2_HOURS){
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_ARRAY_LIST", AppGson.getInstance().objectToJson(data));
                bundle.putString("EXTRA_HEADER_TYPE", NewsHeaderType.HEADER_LESS_2_HOURS.getType());

                checkBeforeHeader();
                showHeader(new NewsHeaderFragment(), bundle);

            }else if(newsHeaderType == NewsHeaderType.HEADER_LATER_TODAY){
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_ARRAY_LIST", AppGson.getInstance().objectToJson(data));
                bundle.putString("EXTRA_HEADER_TYPE", NewsHeaderType.HEADER_LATER_TODAY.getType());

                checkBeforeHeader();
                showHeader(new NewsHeaderFragment(), bundle);

            }else if(newsHeaderType == NewsHeaderType.HEADER_NOTHING_TODAY){
                // A "nothing today" header needs at least one post to show. With an empty or
                // missing list the header is collapsed instead.
                if(parentFragment != null && parentFragment.getItems() != null && !parentFragment.getItems().isEmpty()){

                    try{
                        Bundle bundle = new Bundle();
                        BaseHeaderFragment fragment = (BaseHeaderFragment) fragmentManager.findFragmentById(R.id.replace_news_content);
                        // If a NewNothingFragment is already showing, its post is reused so
                        // repeated messages don't pull one more post from the list each time.
                        // Example: list [A,B,C] gives header A and list [B,C]; the next message
                        // keeps A and leaves [B,C] alone.
                        if(fragment!=null && fragment instanceof NewNothingFragment){
                            NewNothingFragment fragment_nnt = (NewNothingFragment) fragment;
                            //get the news post currently shown
                            NewsPost newsPost = fragment_nnt.getNewsPost();
                            bundle.putString("EXTRA_NEWS_POST", AppGson.getInstance().objectToJson(newsPost));

                        }else{
                            //take the first item of the list
                            NewsPost newsPost = parentFragment.getItems().get(0);
                            bundle.putString("EXTRA_NEWS_POST", AppGson.getInstance().objectToJson(newsPost));
                            //remove the first of list
                            parentFragment.getItems().remove(0);
                            parentFragment.populateListView();
                        }

                        // A new fragment replaces the old one on every such message, even when it
                        // shows the same post.
                        showHeader(new NewNothingFragment(), bundle);

                    }catch (Exception ex){
                        AppExceptionManager.getInstance().processException(ex);
                    }

                }else{
                    hideHeader();
                }
            }
        }
    }
}
