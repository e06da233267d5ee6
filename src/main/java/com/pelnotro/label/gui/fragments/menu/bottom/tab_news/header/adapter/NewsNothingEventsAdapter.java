/*
 * Shows a list of events as pages of a PagerAdapter header. Each page uses one of two layouts,
 * picked by whether the event is a game. instantiateItem inflates the chosen layout, looks up its
 * child views into a per-page holder and fills them through EventCenter helpers. It then attaches
 * a click that opens EventActv with the event serialised to JSON. The page's root view doubles as
 * the key object handed back to the pager, so isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.event.EventActv;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.pelnotro.label.utils.image.load.GlideApp;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorlelio.sdk.model.Event;

import java.util.List;

public class NewsNothingEventsAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    /**
     * Stored as passed in, not copied, and may be null. A null list makes getCount report zero
     * pages, so instantiateItem is never asked for one.
     */
    private List<Event> list;
    /**
     * Used both to obtain the LayoutInflater in the constructor and to start EventActv when a page
     * is tapped.
     */
    private Activity activity;

    public NewsNothingEventsAdapter(Activity activity, List<Event> list) {
        this.activity = activity;
        this.list = list;
        // Inflater is fetched once from the activity and reused for every page.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * View lookups for the game layout. A new holder is made for each page and not stored
     * anywhere, so it only lives while instantiateItem binds that page.
     */
    private class HolderGameEvent {
        private TextView addressGameEvent;
        private TextView dateGameEvent;
        private TextView descriptionGameEvent;

        private ImageView team1GameEvent;
        private ImageView team2GameEvent;

        private AppCompatImageView ticketGameEvent;
        private AppCompatImageView calendarGameEvent;
    }

    /**
     * View lookups for the normal layout. Its imageNormalEvent field is also captured by the Glide
     * target in addNormalEventImage, so this holder stays reachable until that image load ends.
     */
    private class HolderNormalEvent {
        private TextView addressNormalEvent;
        private TextView dateNormalEvent;
        private TextView titleNormalEvent;

        private ImageView imageNormalEvent;
        private AppCompatImageView ticketNormalEvent;
        private AppCompatImageView calendarNormalEvent;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than throwing.
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own root view, which is exactly what instantiateItem returns.
        return view == object;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        HolderGameEvent holderGameEvent   = new HolderGameEvent();
        HolderNormalEvent holderNormalEvent = new HolderNormalEvent();
        View view;

        // The pager only asks for positions below getCount, so the list is non-null and the index
        // is in range here.
        final Event event = list.get(position);

        // Game events get the two-team layout with a description. Other events get the layout with
        // a title and a single image.
        if(event.isGame()) {
            // Inflated without attaching to the container, because the view is added explicitly
            // just before it is returned.
            view = inflater.inflate(R.layout.news_nothing_game_event_header, container, false);

            initGameEventItems(holderGameEvent, view);
            EventCenter.addDescription(holderGameEvent.descriptionGameEvent, event);
            EventCenter.addDate(holderGameEvent.dateGameEvent, event);
            EventCenter.addAddress(holderGameEvent.addressGameEvent, event);
            EventCenter.addBuyTicketsAction(holderGameEvent.ticketGameEvent, event);
            EventCenter.addToCalendarAction(holderGameEvent.calendarGameEvent, event);

            EventCenter.addTeamIcons(holderGameEvent.team1GameEvent, holderGameEvent.team2GameEvent, event);
        } else {
            view = inflater.inflate(R.layout.news_nothing_normal_event_header, container, false);

            initNormalEventItems(holderNormalEvent, view);
            EventCenter.addDate(holderNormalEvent.dateNormalEvent, event);
            EventCenter.addTitle(holderNormalEvent.titleNormalEvent, event);
            EventCenter.addAddress(holderNormalEvent.addressNormalEvent, event);
            EventCenter.addBuyTicketsAction(holderNormalEvent.ticketNormalEvent, event);
            EventCenter.addToCalendarAction(holderNormalEvent.calendarNormalEvent, event);
            addNormalEventImage(holderNormalEvent, event);
        }

        // Tapping anywhere on the page opens the event screen. The Event is passed as a JSON
        // string under EXTRA_EVENT, so EventActv has to read it back from JSON.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BFanLabelApplication.getContext(), EventActv.class);
                intent.putExtra("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
                activity.startActivity(intent);
            }
        });

        // PagerAdapter leaves adding the page to the container to the adapter; without this call
        // the page would stay blank.
        container.addView(view);
        return view;
    }

    private void initGameEventItems(HolderGameEvent holder, View view) {
        // Each field is filled by ID from the inflated layout. An ID that the layout does not
        // contain leaves that field null.
        if(holder != null) {
            holder.ticketGameEvent = view.findViewById(R.id.game_buy_ticket);
            holder.calendarGameEvent = view.findViewById(R.id.game_add_to_calendar);
            holder.dateGameEvent = view.findViewById(R.id.game_event_date);
            holder.addressGameEvent = view.findViewById(R.id.game_event_address);
            holder.descriptionGameEvent = view.findViewById(R.id.game_event_description);
            holder.team1GameEvent = view.findViewById(R.id.game_image_team_1);
            holder.team2GameEvent = view.findViewById(R.id.game_image_team_2);
        }
    }

    private void initNormalEventItems(HolderNormalEvent holder, View view) {
        if(holder != null) {
            holder.ticketNormalEvent = view.findViewById(R.id.normal_buy_ticket);
            holder.calendarNormalEvent = view.findViewById(R.id.normal_add_to_calendar);
            holder.dateNormalEvent = view.findViewById(R.id.normal_event_date);
            holder.addressNormalEvent = view.findViewById(R.id.normal_event_address);
            holder.titleNormalEvent = view.findViewById(R.id.normal_event_title);
            holder.imageNormalEvent = view.findViewById(R.id.normal_image);
        }
    }

    /**
     * Uses the URL AppAssets builds from the event's custom logo. If that URL is empty, or if the
     * Glide load fails, it falls back to the URL built from the current organisation, loaded
     * through AppLoadImage without a placeholder.
     */
    private void addNormalEventImage(final HolderNormalEvent holder, Event event) {
        String url = AppAssets.getInstance().getUnSignedSDImageUrl(event.getCustomLogo());
        if(!TextUtils.isEmpty(url)) {
            GlideApp
                .with(BFanLabelApplication.getContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>(){
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        // The null check covers a normal layout that has no normal_image view.
                        if(holder.imageNormalEvent != null) {
                            holder.imageNormalEvent.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        String url = AppAssets.getInstance().getUnSignedSDImageUrl(OrganizationCenter.getInstance().getOrganization());
                        AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url, holder.imageNormalEvent, true);
                    }
                });
        } else {
            // Same organisation fallback as the failure callback, used when the event has no
            // usable logo URL.
            url = AppAssets.getInstance().getUnSignedSDImageUrl(OrganizationCenter.getInstance().getOrganization());
            AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url, holder.imageNormalEvent, true);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added for this position; it is the same object the
        // pager holds as the key.
        container.removeView((View) object);
    }
}
