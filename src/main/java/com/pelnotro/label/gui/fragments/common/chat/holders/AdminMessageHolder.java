/*
 * Binds one admin or commentary chat row: its message text, an optional date header and a tap
 * handler. ChatAdapter creates the holder from the admin row layout and calls bind with the
 * new-day flag it computed. ButterKnife.bind fills the view fields in the constructor, so they can
 * be used once construction finishes.
 */
package com.pelnotro.label.gui.fragments.common.chat.holders;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.fragments.common.chat.action.IOnChatMessageClickListener;
import com.pelnotro.label.logic.models.ChatMessage;
import com.pelnotro.label.utils.date.AppDateUtils;

public class AdminMessageHolder extends RecyclerView.ViewHolder {
    //========================================================================//
    ///// Members:
    //========================================================================//

    @BindView(R.id.input_message)
    AppCompatTextView inputMessage;

    @BindView(R.id.message_date)
    AppCompatTextView dateMessage;

    //========================================================================//
    ///// Builder
    //========================================================================//

    public AdminMessageHolder(View itemView) {
        super(itemView);
        // Assigns inputMessage and dateMessage from itemView by their ids.
        ButterKnife.bind(this, itemView);
    }

    //========================================================================//
    ///// Methods
    //========================================================================//

    public void bind(@Nullable final ChatMessage message, boolean isNewDay,
                     @Nullable final IOnChatMessageClickListener clickListener) {

        // With a null message nothing changes, so the row keeps whatever an earlier bind set.
        if (message != null) {
            inputMessage.setText(message.message);

            if (isNewDay) {
                // The timestamp is divided by 1000 before it is formatted with the pattern shown,
                // which produces a weekday, day, month and year label.
                String dateString = AppDateUtils.millisecondsToDate(message.ts / 1000, "EEE dd MMM yyy");
                dateMessage.setVisibility(View.VISIBLE);
                dateMessage.setText(dateString);
            } else {
                // Rows are recycled, so the header must be hidden explicitly, or a reused row
                // would keep an earlier date.
                dateMessage.setVisibility(View.GONE);
            }

            // Each bind that has a listener replaces the row's click handler with one that reports
            // this bind's message.
            if (clickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onAdminMessageItemClick(message);
                    }
                });
            }
        }
    }
}
