/*
 * Shows one news post (title, date, thumbnail) as the "nothing today" news header, with a pager of
 * future events under it. onCreate parses the post from the EXTRA_NEWS_POST JSON argument.
 * onViewCreated binds the views with ButterKnife, fills them, and only then starts the events
 * request. The request callback fills the pager's adapter and animates the pager in when there are
 * events, or out when there are none. The request task is closed through AppTasksWrapper in the
 * teardown callbacks, and getNewsPost exposes the post so the header's owner can return it to the
 * news list.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.EventType;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.adapter.NewsNothingEventsAdapter;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.base.BaseHeaderFragment;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.models.SwipeRefreshStatus;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetEventsRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.date.AppDateUtils;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.EventList;
import com.dorlelio.sdk.model.NewsPost;

import java.util.ArrayList;
import java.util.List;

public class NewNothingFragment extends BaseHeaderFragment {


    @BindView(R.id.post_title)
    AppCompatTextView postTitle;
    @BindView(R.id.post_date)
    AppCompatTextView postDate;
    @BindView(R.id.post_thumb)
    AppCompatImageView postThumb;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * the {@link NewsPost} shown in the header, read from the fragment arguments.
     */
    private NewsPost newsPost;

    /**
     * Reset to an empty list on each view creation, and replaced by the server's list only on a
     * successful non-null response.
     */
    private List<Event> items;

    /**
     * Kept so finishAll can close the request if the fragment goes away before it completes.
     */
    private AsyncTask taskEvents;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The post is parsed here, before any view exists, so the add* methods and getNewsPost can
        // use it.
        getBundleExtra();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_nothing_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before the add* calls, which write to the bound fields.
        ButterKnife.bind(this, view);

        initItems();
        addTitle();
        addDate();
        addThumb();
        addPostAction();


        // Started last so the callback finds the views bound and items initialised.
        getEvents();
    }




    /**
     * With no arguments or an empty JSON string newsPost stays null, and the title, date and
     * thumbnail views are left as inflated.
     */
    private void getBundleExtra(){
        Bundle bundleData = this.getArguments();

        if(bundleData != null){
            String json_data = bundleData.getString("EXTRA_NEWS_POST");

            if (!TextUtils.isEmpty(json_data)) {
                this.newsPost = AppGson.getInstance().getGson().fromJson(json_data, NewsPost.class);
            }
        }
    }


    private void initItems(){
        this.items = new ArrayList<>();
    }

    /**
     * Add the title from {@link NewsPost#getTitle()}
     */
    private void addTitle(){
        if(this.newsPost != null){
            if(!TextUtils.isEmpty(this.newsPost.getTitle())){
                this.postTitle.setText(AppUtils.getInstance().decodeString(this.newsPost.getTitle()));
            }else{
                this.postTitle.setText("");
            }

            // The title forwards its click to the thumbnail's listener, so both open the same web
            // view. callOnClick runs that listener even when the thumbnail is GONE.
            this.postTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postThumb.callOnClick();
                }
            });
        }
    }

    /**
     * Add the date of the news post.
     * Date: {@link NewsPost#getTimestamp()}
     */
    private void addDate(){
        if(this.newsPost != null){
            this.postDate.setText(AppDateUtils.millisecondsToDate(this.newsPost.getTimestamp(), "yyy-MM-dd HH:mm:ss"));
        }
    }

    private void addThumb(){
        if(this.newsPost != null){
            if(!TextUtils.isEmpty(this.newsPost.getThumbnailUrl())){
                this.postThumb.setVisibility(View.VISIBLE);
                AppLoadImage.getInstance().imageLoader(this.newsPost.getThumbnailUrl(), this.postThumb, false);
            }else{
                // With no thumbnail URL the image is hidden, not cleared.
                this.postThumb.setVisibility(View.GONE);
            }
        }
    }

    private void addPostAction(){
        // Set even when newsPost is null; the null check runs at click time. The web view gets the
        // post title and its original URL as extras.
        this.postThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(newsPost != null){
                    Intent intent = new Intent(activity, GeneralWebviewActv.class);
                    intent.putExtra("EXTRA_TITLE", newsPost.getTitle());
                    intent.putExtra("EXTRA_URL", newsPost.getOriginalUrl());
                    activity.startActivity(intent);
                }
            }
        });
    }
    /////////////////////////////////CARRUSULE//////////////////////////////////////////////////////

    public void initPagerGeneralConfiguration(ViewPager viewPager){
        // Side padding of 60 px with clipToPadding off lets neighbouring pages show inside the
        // padding, and the 30 px page margin separates them. For example, on a 1080 px pager each
        // page is 960 px wide.
        if(viewPager != null){
            viewPager.setClipToPadding(false);
            viewPager.setPageMargin(30);
            viewPager.setPadding(60, 30, 60, 30);
        }
    }


    /////////////////////////////EVENT TASK/////////////////////////////////////////////////////////

    private void getEvents(){
        // Failure is ignored, so populateViewPager never runs and the pager keeps its inflated
        // state.
        taskEvents = new GetEventsRequest(EventType.FUTURE_EVENT.getType(), 0, new UICallback<EventList>() {
            @Override
            public void onSuccess(EventList response) {
                // A null response or list keeps the empty items list, so the pager is then
                // animated away.
                if(response != null && response.getItems() != null){
                    items = response.getItems();
                }
                populateViewPager();
            }

            @Override
            public void onFailure(AppErrorResponse error) {

            }
        }).execute();
    }

    private void populateViewPager(){
        // The response can arrive after the fragment is detached, when the pager can no longer be
        // touched safely.
        if(activity != null && isAdded()){
            NewsNothingEventsAdapter adapter;
            initPagerGeneralConfiguration(viewPager);
            // The adapter is created on the first call and then reused, with notifyDataSetChanged
            // refreshing it.
            if(viewPager.getAdapter() == null){
                adapter = new NewsNothingEventsAdapter(activity, this.items);
                viewPager.setAdapter(adapter);
            }else{
                adapter = (NewsNothingEventsAdapter) viewPager.getAdapter();
            }

            adapter.notifyDataSetChanged();

            viewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Posts SwipeRefreshStatus(false) during a pager touch and true on release or
                    // cancel, so a horizontal swipe doesn't start pull-to-refresh.
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        AppBusProvider.getInstance().postObject(new SwipeRefreshStatus(true));
                    } else {
                        AppBusProvider.getInstance().postObject(new SwipeRefreshStatus(false));
                    }
                    // Returning false still lets the pager handle the swipe itself.
                    return false;
                }
            });

            // With events the pager fades in at its place; without them it moves down by its
            // height and fades out.
            if(this.items != null && !this.items.isEmpty()){
                viewPager.animate()
                        .translationY(0)
                        .alpha(1.0f)
                        .setDuration(200)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                viewPager.setVisibility(View.VISIBLE);
                            }
                        });

            }else{
                // Example: a 300 px high pager slides 300 px down and fades from 1 to 0 over 200
                // ms, then becomes GONE so it takes no space.
                viewPager.animate()
                        .translationY(viewPager.getHeight())
                        .alpha(0.0f)
                        .setDuration(200)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                viewPager.setVisibility(View.GONE);
                            }
                        });
            }
        }
    }

    /**
     * Read by the header's owner to put the post back into the news list when another header
     * replaces this one.
     */
    public NewsPost getNewsPost() {
        return newsPost;
    }

    /////////////////////////////CLOSE RESOURCES////////////////////////////////////////////////////
    private void finishAll(){
        // Runs from onDestroyView, onDestroy and onDetach, so the same task can be passed here up
        // to three times.
        AppTasksWrapper.getInstance().closeExecutedTask(taskEvents);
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
