/*
 * Builds the rows of an event list in one of three layouts, chosen per event: game, sponsor and
 * normal. getItemViewType picks the kind from the event, and getView either inflates a fresh row
 * or reuses a recycled one whose tag holds a matching view holder. It then hands the holder to the
 * matching init and add methods, which fill text, images and action buttons. Image loads finish
 * asynchronously, so the normal row tags its image view with the requested address and applies a
 * result only while that tag still matches. updateList swaps the backing list and asks the list
 * view to redraw.
 */
package com.pelnotro.label.gui.fragments.events.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.EventViewType;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.fragments.events.PastEventsFragment;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppDateUtils;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.pelnotro.label.utils.image.load.GlideApp;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.EventGameInfo;
import com.dorlelio.sdk.model.EventGameInfoTeam1;
import com.dorlelio.sdk.model.EventGameInfoTeam2;

import java.util.List;

public class EventsAdapter extends BaseAdapter {

    /* ************* */
    /* ** MEMBERS ** */
    /* ************* */

    private List<Event>    list;
    /**
     * Taken from the fragment's activity in the constructor, so the fragment must be attached to
     * an activity when the adapter is built.
     */
    private LayoutInflater inflater;
    /**
     * Kept so the game row can test whether it is shown by PastEventsFragment and show the date in
     * place of the address.
     */
    private BaseFragment   fragment;

    /* *********************** */
    /* ** INIT AND OVERIDE ** */
    /* ********************** */

    public EventsAdapter(BaseFragment fragment, List<Event> list) {
        // The list reference is stored as given, not copied, so later changes to that list show up
        // on the next redraw.
        this.fragment = fragment;
        this.list = list;
        inflater = (LayoutInflater)fragment.getActivity()
                                           .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return list != null ? list.size() : 0;
    }

    @Override public Object getItem(int position) {
        return list.get(position);
    }

    @Override public long getItemId(int position) {
        // The id is the position, so ids do not follow an event when updateList reorders or
        // replaces the list.
        return position;
    }

    @Override public int getViewTypeCount() {
        // Must cover every value getItemViewType can return, because the list view keeps one pool
        // of recycled rows per type.
        return EventViewType.TOTAL_TYPES.getValue();
    }

    @Override public int getItemViewType(int position) {
        // A game event is always a game row, even with a sponsor; only non-game events are split
        // on whether a sponsor exists. For example, a non-game event with a sponsor gets
        // EVENT_SPONSOR, and one without gets EVENT_NORMAL.
        return list.get(position).isGame() ?
                EventViewType.EVENT_GAME.getValue() :
                list.get(position).getSponsor() != null ?
                        EventViewType.EVENT_SPONSOR.getValue() :
                        EventViewType.EVENT_NORMAL.getValue();
    }

    @SuppressLint("InflateParams") @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Event event = list.get(position);
        // The type is computed again here, so the layout picked below matches the type the list
        // view used to choose convertView.
        int type = getItemViewType(position);

        if (type == EventViewType.EVENT_NORMAL.getValue()) {
            // The instanceof test guards the cast of the tag below; a row is bound only when it is
            // new or already carries a holder of this kind.
            if (convertView == null || convertView.getTag() instanceof HolderNormalEvent) {
                HolderNormalEvent normalHolder;

                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.event_normal_row_item, parent, false);
                    normalHolder = new HolderNormalEvent();
                    // The holder's view lookups run once per inflated row; a reused row gets its
                    // holder back from the tag instead.
                    setupNormalEventHolder(normalHolder, convertView);
                    convertView.setTag(normalHolder);
                } else {
                    normalHolder = (HolderNormalEvent)convertView.getTag();
                }
                initNormalEventHolder(normalHolder, event);
            }
        } else if (type == EventViewType.EVENT_GAME.getValue()) {
            HolderGameEvent gameHolder;
            if (convertView == null || convertView.getTag() instanceof HolderGameEvent) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.event_game_row_item, parent, false);
                    gameHolder = new HolderGameEvent();
                    setupGameEventHolder(gameHolder, convertView);
                    convertView.setTag(gameHolder);
                } else {
                    gameHolder = (HolderGameEvent)convertView.getTag();
                }
                initGameEventHolder(gameHolder, event);
            }
        } else {
            HolderSponsorEvent sponsorHolder;
            // This branch is reached only when getItemViewType saw a non-null sponsor, so
            // event.getSponsor() can be dereferenced below.
            if (convertView == null || convertView.getTag() instanceof HolderSponsorEvent) {
                // The cast runs only when convertView is non-null, and then the instanceof test
                // above has passed. The stored flag is compared with this event's banner; for
                // example, a row flagged true meets an event with no large banner, true != false,
                // so the row is inflated again.
                if (convertView == null || ((HolderSponsorEvent) convertView.getTag()).largeBanner != (event.getSponsor().getLargeBanner() != null)) {

                    // The layout is picked when the row is inflated. A large banner gets the
                    // banner row, and anything else gets the sponsor row. A recycled row inflated
                    // with the other layout is inflated again.
                    if (event.getSponsor().getLargeBanner() != null) {
                        convertView = inflater.inflate(R.layout.event_banner_item_row, parent, false);
                    } else {
                        convertView = inflater.inflate(R.layout.event_sponsor_item_row, parent, false);
                    }

                    sponsorHolder = new HolderSponsorEvent();
                    // Records which layout this row was inflated with, so a later reuse can
                    // compare it in the test above.
                    sponsorHolder.largeBanner = event.getSponsor().getLargeBanner() != null;
                    setupSponsorHolder(sponsorHolder, convertView);
                    convertView.setTag(sponsorHolder);
                } else {
                    sponsorHolder = (HolderSponsorEvent)convertView.getTag();
                }
                initSponsorHolder(sponsorHolder, event);
            }
        }
        // The returned view is the reused or newly inflated row, whose tag holds the holder filled
        // above.
        return convertView;
    }

    /* *************** */
    /* ** VIEWHOLD ** */
    /* ************** */

    private static class HolderNormalEvent {
        private TextView         normalEventTitle;
        private TextView         normalEventDate;
        private TextView         normalEventAddress;
        private LinearLayout     normalEventContainerActions;
        private LinearLayout     normalEventContainerText;
        private LinearLayout     normalEventTicket;
        private LinearLayout     normalEventCalendar;
        private ImageView        normalEventImage;
    }

    /**
     * Caches the views of one game row, found once in setupGameEventHolder and refilled by
     * addGameEvent on each bind.
     */
    private static class HolderGameEvent {
        // VIEWS
        private LinearLayout    gameEventContainerActions;
        private ImageView       gameEventImageTeam1;
        private ImageView       gameEventImageTeam2;
        private TextView        gameEventNameTeam1;
        private TextView        gameEventNameTeam2;
        private TextView        gameEventInfo;
        private LinearLayout    gameEventTicket;
        private LinearLayout    gameEventCalendar;
        private TextView        gameEventDescription;
        private TextView        gameEventAddress;
    }

    /**
     * Holds the banner view plus the layout kind the row was inflated with.
     */
    private static class HolderSponsorEvent {
        private ImageView sponsorBanner;
        /**
         * True when the row was inflated from the large-banner layout, false for the smaller
         * sponsor layout.
         */
        private boolean largeBanner;
    }

    /* ******************* */
    /* ** NORMAL EVENT ** */
    /* ****************** */

    private void setupNormalEventHolder(final HolderNormalEvent holder, View convertView) {
        holder.normalEventImage = (ImageView)convertView.findViewById(R.id.normal_event_image);
        holder.normalEventTitle = (TextView)convertView.findViewById(R.id.normal_event_title);
        holder.normalEventDate = (TextView)convertView.findViewById(R.id.normal_event_date);
        holder.normalEventAddress = (TextView)convertView.findViewById(R.id.normal_event_address);
        holder.normalEventContainerText = (LinearLayout)convertView.findViewById(R.id.normal_event_text_layout);
        holder.normalEventContainerActions = (LinearLayout)convertView.findViewById(R.id.event_container_actions);
        // The calendar and ticket containers share ids with the game row, so EventCenter fills
        // both row kinds the same way.
        holder.normalEventCalendar = (LinearLayout)convertView.findViewById(R.id.event_add_calendar);
        holder.normalEventTicket = (LinearLayout)convertView.findViewById(R.id.event_buy_ticket);
    }

    private void initNormalEventHolder(final HolderNormalEvent holder, Event ev) {
        // Null holders or events are skipped, leaving the row as it was.
        if (holder != null && ev != null) {
            addNormalEvent(holder, ev);
        }
    }

    @SuppressLint("SetTextI18n")
    private void addNormalEvent(final HolderNormalEvent holder, Event ev) {
        EventCenter.addTitle(holder.normalEventTitle, ev);

        // Set event date
        holder.normalEventDate.setText(AppDateUtils.millisecondsToDate(ev.getStartsAt(), "EEEE dd MMM yyy"));
        EventCenter.addAddress(holder.normalEventAddress, ev);
        final String logoUrl = AppAssets.getInstance().getUnSignedSDImageUrl(ev.getCustomLogo());
        // Cancels any load still running into this reused image view, so a logo requested for the
        // row's previous event is not applied over the new one.
        GlideApp.with(BFanLabelApplication.getContext()).clear(holder.normalEventImage);
        // The address is stored under the view's own id as key, which the callbacks below read
        // back to check that the row has not been rebound.
        holder.normalEventImage.setTag(R.id.normal_event_image, logoUrl);

        // TextUtils.isEmpty treats both null and "" as empty; the view is then made INVISIBLE, not
        // GONE, so the row keeps its layout.
        if (!TextUtils.isEmpty(logoUrl)) {
            holder.normalEventImage.setVisibility(View.VISIBLE);
            // The bitmap is applied in a callback, after the row may have been rebound to another
            // event. It loads through the application context, so the request is not tied to the
            // fragment's lifecycle. It is applied only while the row still holds the same address.
            GlideApp.with(BFanLabelApplication.getContext()).asBitmap().load(logoUrl).into(
                    new SimpleTarget<Bitmap>() {
                        @Override public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                            if (holder.normalEventImage != null
                                    && logoUrl.equals(holder.normalEventImage.getTag(R.id.normal_event_image))) {
                                holder.normalEventImage.setImageBitmap(resource);
                            }
                        }

                        @Override public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failure for a row that has since been rebound is ignored, so the
                            // fallback logo cannot overwrite another event's image.
                            if (!logoUrl.equals(holder.normalEventImage.getTag(R.id.normal_event_image))) {
                                return;
                            }
                            // This local shadows the captured logoUrl; it holds the organization's
                            // logo address, loaded as the fallback.
                            String logoUrl = AppAssets.getInstance().getUnSignedSDImageUrl(OrganizationCenter.getInstance().getOrganization());
                            AppLoadImage.getInstance().imageLoaderNoPlaceHolder(logoUrl, holder.normalEventImage, true);
                        }
                    });
        } else {
            holder.normalEventImage.setVisibility(View.INVISIBLE);
        }

        // Actions are hidden once the event has started, and are bound only for events still to
        // come.
        if (EventCenter.eventIsStarted(ev)) {
            holder.normalEventContainerActions.setVisibility(View.GONE);
        } else {
            holder.normalEventContainerActions.setVisibility(View.VISIBLE);
            EventCenter.addBuyTicketsAction(holder.normalEventTicket, ev);
            EventCenter.addToCalendarAction(holder.normalEventCalendar, ev);
        }
    }

    /* ******************* */
    /* ** GAME EVENT ** */
    /* ****************** */

    private void setupGameEventHolder(HolderGameEvent holder, View convertView) {
        holder.gameEventImageTeam1 = (ImageView)convertView.findViewById(R.id.game_event_image_team_1);
        holder.gameEventImageTeam2 = (ImageView)convertView.findViewById(R.id.game_event_image_team_2);
        holder.gameEventNameTeam1 = (TextView)convertView.findViewById(R.id.game_event_name_team_1);
        holder.gameEventNameTeam2 = (TextView)convertView.findViewById(R.id.game_event_name_team_2);
        holder.gameEventDescription = (TextView)convertView.findViewById(R.id.game_event_description);
        holder.gameEventAddress = (TextView)convertView.findViewById(R.id.game_event_address);
        holder.gameEventInfo = (TextView)convertView.findViewById(R.id.game_event_info);
        holder.gameEventContainerActions = (LinearLayout)convertView.findViewById(R.id.event_container_actions);
        holder.gameEventCalendar = (LinearLayout)convertView.findViewById(R.id.event_add_calendar);
        holder.gameEventTicket = (LinearLayout)convertView.findViewById(R.id.event_buy_ticket);
    }

    private void initGameEventHolder(final HolderGameEvent holder, Event ev) {
        if (holder != null && ev != null) {
            addGameEvent(holder, ev);
        }
    }

    @SuppressLint("SetTextI18n")
    private void addGameEvent(final HolderGameEvent holder, Event ev) {
        EventGameInfo gameInfo = ev.getGameInfo();
        // The description is filled even when game info is missing; the team, score and action
        // views are set only when it exists.
        EventCenter.addDescription(holder.gameEventDescription, ev);
        if (gameInfo != null) {
            EventGameInfoTeam1 team1 = gameInfo.getTeam1();
            EventGameInfoTeam2 team2 = gameInfo.getTeam2();

            if (team1 != null) {
                String logoUrl = AppAssets.getInstance().getUnSignedSDImageUrl(team1);
                AppLoadImage.getInstance().imageLoader(logoUrl, holder.gameEventImageTeam1, false);
                // String.valueOf turns a null name into the text "null", not an empty string.
                holder.gameEventNameTeam1.setText(String.valueOf(team1.getName()));
            }

            if (team2 != null) {
                String logoUrl = AppAssets.getInstance().getUnSignedSDImageUrl(team2);
                AppLoadImage.getInstance().imageLoader(logoUrl, holder.gameEventImageTeam2, false);
                holder.gameEventNameTeam2.setText(String.valueOf(team2.getName()));
            }

            if (EventCenter.eventIsStarted(ev)) {
                if (team1 != null && team2 != null) {
                    // A started game shows the score, for example 2 and 1 give "2 - 1", in the
                    // larger size.
                    holder.gameEventInfo.setText(team1.getScore() + " - " + team2.getScore());
                    // The size is set on every bind, as a recycled row still carries the size used
                    // for its last event.
                    holder.gameEventInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, BFanLabelApplication.getContext()
                                                                                                    .getResources()
                                                                                                    .getDimension(R.dimen.text_size_36));
                } else {
                    // Without both teams no score can be built, so the text is cleared instead of
                    // keeping a recycled row's value.
                    holder.gameEventInfo.setText("");
                }

                holder.gameEventContainerActions.setVisibility(View.GONE);

            } else {
                // A game not yet started shows its start date and time in the smaller size, with
                // the buy and calendar actions.
                holder.gameEventInfo.setText(AppDateUtils.millisecondsToDate(ev.getStartsAt(), "dd MMM - HH:mm"));
                holder.gameEventInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, BFanLabelApplication.getContext()
                                                                                                 .getResources()
                                                                                                 .getDimension(R.dimen.text_size_24));
                holder.gameEventContainerActions.setVisibility(View.VISIBLE);
                EventCenter.addBuyTicketsAction(holder.gameEventTicket, ev);
                EventCenter.addToCalendarAction(holder.gameEventCalendar, ev);
            }
        }

        // Past events reuse the address line to show the date, as their list has no action row to
        // carry it.
        if (fragment instanceof PastEventsFragment) {
            holder.gameEventAddress.setText(AppDateUtils.millisecondsToDate(ev.getStartsAt(), "dd MMM. yyy"));
        } else {
            EventCenter.addAddress(holder.gameEventAddress, ev);
        }
    }

    /* ******************* */
    /* ** SPONSOR EVENT ** */
    /* ****************** */

    private void setupSponsorHolder(HolderSponsorEvent holder, View view) {
        // A null holder leaves the view unread; getView always passes a fresh holder here.
        if (holder != null) {
            holder.sponsorBanner = (ImageView)view.findViewById(R.id.sponsor_banner);
        }
    }

    private void initSponsorHolder(final HolderSponsorEvent holder, Event ev) {
        if (holder != null && ev != null) {
            addSponsorBanner(ev, holder);
        }
    }

    private void addSponsorBanner(Event ev, HolderSponsorEvent holder) {
        // Each check guards a dereference below; a sponsor row whose layout lacks the banner id
        // leaves sponsorBanner null and is skipped.
        if (ev != null
                && holder != null
                && holder.sponsorBanner != null
                && ev.getSponsor() != null) {
            // The large banner is preferred; the thumb banner is used only when there is no large
            // one, and with neither, no image is loaded.
            if (ev.getSponsor().getLargeBanner() != null) {
                AppLoadImage.getInstance().imageLoader(
                        AppAssets.getInstance().getUnSignedSDImageUrl(ev.getSponsor().getLargeBanner()),
                        holder.sponsorBanner,
                        false);
            } else if (ev.getSponsor().getThumbBanner() != null) {
                AppLoadImage.getInstance().imageLoader(
                        AppAssets.getInstance().getUnSignedSDImageUrl(ev.getSponsor().getThumbBanner()),
                        holder.sponsorBanner,
                        false);
            }
        }
    }

    /* ****************** */
    /* ** OTHER *********** */
    /* ****************** */

    public void updateList(List<Event> newList) {
        // The new list is used by reference and may be null, which getCount reports as zero rows.
        list = newList;
        // Makes the list view ask again for the count and every visible row, so views are rebound
        // from the new list.
        notifyDataSetChanged();
    }
}
