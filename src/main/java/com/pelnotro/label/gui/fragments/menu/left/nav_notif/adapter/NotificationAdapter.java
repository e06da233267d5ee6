/*
 * Renders notifications as rows showing a title decoded from the body, a relative time from the
 * timestamp, and an optional personal-message tag. Each row is inflated once and reused through a
 * Holder kept in the view tag. The list is held by reference and is replaced through updateList,
 * which triggers a redraw.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_notif.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelnotro.label.R;
import com.pelnotro.label.utils.date.AppPrettyTime;
import com.pelnotro.label.utils.general.AppUtils;
import com.dorlelio.sdk.model.Notification;

import java.util.List;

public class NotificationAdapter extends BaseAdapter
{
    private Activity activity;
    private List<Notification> list;
    private LayoutInflater inflater;

    /**
     * The list is stored by reference, not copied, so items the caller adds appear once the
     * adapter is notified.
     */
    public NotificationAdapter(Activity activity, List<Notification> list)
    {
        this.activity = activity;
        this.list = list;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        // A null list is shown as zero rows.
        return list != null? list.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row position serves as the id, so an item's id changes if rows are inserted before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Notification item = list.get(position);
        // check null and recycle
        if (convertView == null || convertView.getTag() instanceof Holder)
        {
            // A recycled view is filled only if its tag is a Holder; any other recycled view is
            // returned unchanged.
            Holder holder;

            if(convertView == null)
            {
                // Child views are looked up once per inflated row and cached in the holder, so
                // reused rows skip findViewById.
                convertView = inflater.inflate(R.layout.notif_item_row, parent, false); // inflate the row view
                holder = new Holder(); // init the item row holder
                // setup holder
                setupPostHolder(holder, convertView);
                // set holder to view
                convertView.setTag(holder);
            }
            else
                holder = (Holder) convertView.getTag(); // get holder from view tag
            // init holder with data
            initPostHolder(holder, item);
        }

        return convertView;
    }

    private void setupPostHolder(Holder holder, View view)
    {
        if(holder != null)
        {
            holder.postTitle = view.findViewById(R.id.notification_title);
            holder.postDate  = view.findViewById(R.id.notification_date);
            holder.postPersonalMessage = view.findViewById(R.id.notification_message);
        }
    }

    private void initPostHolder(Holder holder, Notification notification)
    {
        if(holder != null && notification != null)
        {
            addPostTitle(notification, holder);
            addPostDate(notification, holder);
            addPersonalMsg(notification, holder);
        }
    }

    private void addPostTitle(Notification notification, Holder holder)
    {
        if(notification != null &&
            holder != null &&
            holder.postTitle != null)
        {
            String itemBody = notification.getBody();
            // A null or empty body hides the title and clears its text, so a reused row does not
            // show a stale title.
            if(!TextUtils.isEmpty(itemBody))
            {
                holder.postTitle.setText(AppUtils.getInstance().decodeString(itemBody));
                holder.postTitle.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.postTitle.setText("");
                holder.postTitle.setVisibility(View.GONE);
            }
        }
    }

    private void addPostDate(Notification notification, Holder holder)
    {
        if(notification != null &&
            holder != null &&
            holder.postDate != null)
        {
            // intValue keeps only the low 32 bits, so a timestamp above Integer.MAX_VALUE wraps to
            // a negative number before formatting.
            int timestamp = notification.getTimestamp().intValue();
            holder.postDate.setText(
                AppPrettyTime.getInstance().getPrettyTime(timestamp));
        }
    }

    private void addPersonalMsg(Notification notification, Holder holder)
    {
        // A null id hides the tag; a non-empty id shows it as " - " followed by the localized
        // personal string.
        if(notification != null && notification.getidentitiyId() != null)
        {
            if(!TextUtils.isEmpty(notification.getidentitiyId()))
            {
                holder.postPersonalMessage.setVisibility(View.VISIBLE);
                String personalMessage = String.valueOf(" - " + activity.getString(R.string.notification_personal));
                holder.postPersonalMessage.setText(personalMessage);
            }
        }
        else
            holder.postPersonalMessage.setVisibility(View.GONE);
    }



    /********************************************
     NOTIFY ADAPTER FOR DATA CHANGES
     ********************************************/

    public void updateList(List<Notification> list)
    {
        // Replaces the reference and redraws; passing the list the adapter already holds just
        // redraws it.
        this.list = list;
        notifyDataSetChanged();
    }

    /********************************************
     HOLDER CLASS FOR MANAGING ALL ITEM VIEWS
     ********************************************/

    private static class Holder
    {
        private AppCompatTextView postTitle;
        private AppCompatTextView postDate;
        private AppCompatTextView postPersonalMessage;
    }
}
