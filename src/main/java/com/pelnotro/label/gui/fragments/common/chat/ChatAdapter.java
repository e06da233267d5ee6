/*
 * Shows a chat history in a RecyclerView, picking one of two row holders for each message and
 * telling each row whether to show a date header. The list is supplied through setMessageList or
 * update. setMessageList, addFirst and addLast remove duplicates in place and then redraw
 * everything with notifyDataSetChanged. The user and click listener stored here are passed to the
 * holders on every bind, and the user decides which side a user-message row is drawn on.
 */
package com.pelnotro.label.gui.fragments.common.chat;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.fragments.common.chat.action.IOnChatMessageClickListener;
import com.pelnotro.label.gui.fragments.common.chat.holders.AdminMessageHolder;
import com.pelnotro.label.gui.fragments.common.chat.holders.UserMessageHolder;
import com.pelnotro.label.logic.models.ChatMessage;
import com.pelnotro.label.utils.date.AppDateUtils;
import com.dorlelio.sdk.model.User;

import java.util.LinkedHashSet;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //========================================================================//
    ///// Members:
    //========================================================================//

    private static final int TYPE_USER_MESSAGE = 0;
    private static final int TYPE_ADMIN_MESSAGE = 1;
    /**
     * Null until setMessageList or update runs. While it is null the count is 0 and addFirst and
     * addLast do nothing. setMessageList keeps the caller's list object, so edits made here change
     * that same list.
     */
    private List<ChatMessage> items;
    private IOnChatMessageClickListener onItemClickListener;
    private User user;

    //========================================================================//
    ///// Builder
    //========================================================================//

    public ChatAdapter(User user) {
        this.user = user;
    }

    //========================================================================//
    ///// Override Methods/ Callbacks
    //========================================================================//

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView only asks for positions below getItemCount, so items is non-null here.
        ChatMessage item = items.get(position);

        // A message flagged as admin, as commentary, or both gets the admin row. Only a message
        // with neither flag gets the user row.
        if (!item.isAdmin && !item.isCommentary) {
            return TYPE_USER_MESSAGE;
        } else {
            return TYPE_ADMIN_MESSAGE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View viewRow;

        if (viewType == TYPE_USER_MESSAGE) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            viewRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_user_message_row, parent, false);
            viewHolder = new UserMessageHolder(viewRow);
        } else if (viewType == TYPE_ADMIN_MESSAGE) {
            viewRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_admin_message_row, parent, false);
            viewHolder = new AdminMessageHolder(viewRow);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChatMessage chatMessage = items.get(position);

        // A holder's view type is the value getItemViewType returned when it was created, so each
        // cast matches the holder that onCreateViewHolder built.
        switch (viewHolder.getItemViewType()) {
            case TYPE_USER_MESSAGE:
                UserMessageHolder userMessageHolder = (UserMessageHolder) viewHolder;
                // The user row also takes the current user so it can decide which side the message
                // sits on.
                userMessageHolder.bind(user, chatMessage, isNewDay(chatMessage, position), onItemClickListener);
                break;
            case TYPE_ADMIN_MESSAGE:
                AdminMessageHolder adminMessageHolder = (AdminMessageHolder) viewHolder;
                adminMessageHolder.bind(chatMessage, isNewDay(chatMessage, position), onItemClickListener);
                break;
            default:
                break;
        }
    }

    //========================================================================//
    ///// Methods
    //========================================================================//

    private boolean isNewDay(@NonNull ChatMessage chatMessage, int position) {
        boolean isNewDay = false;

        if (items != null) {
            if (position < items.size() - 1) {
                ChatMessage prevMessage = items.get(position + 1);
                boolean sameDay = AppDateUtils.hasSameDate(chatMessage.ts, prevMessage.ts);

                if (!sameDay) {
                    isNewDay = true;
                }
            } else if (position == items.size() - 1) {
                isNewDay = true;
            }
        }

        return isNewDay;
    }

    //========================================================================//
    ///// Getters
    //========================================================================//

    public List<ChatMessage> getItems() {
        return items;
    }

    //========================================================================//
    ///// Setters
    //========================================================================//

    public void setOnItemClickListener(IOnChatMessageClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The LinkedHashSet keeps the first copy of each message, as judged by ChatMessage equals and
     * hashCode, in list order: [a, b, a] becomes [a, b]. The given list is cleared and refilled,
     * so it must be mutable. Passing null stores null and skips notifyDataSetChanged.
     */
    public void setMessageList(List<ChatMessage> items) {
        this.items = items;

        if (this.items != null) {
            LinkedHashSet<ChatMessage> hashSet = new LinkedHashSet<>();
            hashSet.addAll(this.items);
            this.items.clear();
            this.items.addAll(hashSet);
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts at the top, then removes duplicates. If an equal message already sat further down,
     * that later copy is dropped and the new one stays at index 0.
     */
    public void addFirst(ChatMessage item) {
        if (this.items != null) {
            this.items.add(0, item);
            LinkedHashSet<ChatMessage> hashSet = new LinkedHashSet<>();
            hashSet.addAll(this.items);
            this.items.clear();
            this.items.addAll(hashSet);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends, then removes duplicates. If an equal message already exists, the appended copy is
     * the one dropped, so the length stays the same.
     */
    public void addLast(ChatMessage item) {
        if (this.items != null) {
            this.items.add(item);
            LinkedHashSet<ChatMessage> hashSet = new LinkedHashSet<>();
            hashSet.addAll(this.items);
            this.items.clear();
            this.items.addAll(hashSet);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list and user without removing duplicates, and redraws even when the list is
     * null.
     */
    public void update(List<ChatMessage> items, User user) {
        this.items = items;
        this.user = user;
        notifyDataSetChanged();
    }
}
