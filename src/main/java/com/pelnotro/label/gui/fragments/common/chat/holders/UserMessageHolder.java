/*
 * Binds one user chat row, which contains two layouts: an outgoing bubble, and an incoming bubble
 * with the sender name. bind picks one by comparing the message's username with the current user's
 * display name. It then shows or hides the date header and sets the tap handler. ChatAdapter
 * builds the holder from the user row layout and passes in the user, message, new-day flag and
 * listener. The view fields are filled by ButterKnife.bind in the constructor.
 */
package com.pelnotro.label.gui.fragments.common.chat.holders;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.fragments.common.chat.action.IOnChatMessageClickListener;
import com.pelnotro.label.logic.models.ChatMessage;
import com.pelnotro.label.utils.date.AppDateUtils;
import com.dorlelio.sdk.model.User;

public class UserMessageHolder extends RecyclerView.ViewHolder {
    //========================================================================//
    ///// Members:
    //========================================================================//

    @BindView(R.id.output_container)
    LinearLayout outputContainer;

    @BindView(R.id.output_message)
    AppCompatTextView outputMessage;

    @BindView(R.id.input_container)
    LinearLayout inputContainer;

    @BindView(R.id.input_message)
    AppCompatTextView inputMessage;

    @BindView(R.id.message_date)
    AppCompatTextView dateMessage;

    @BindView(R.id.input_user)
    AppCompatTextView inputUser;

    //========================================================================//
    ///// Builder
    //========================================================================//

    public UserMessageHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    //========================================================================//
    ///// Methods
    //========================================================================//

    public void bind(@Nullable User user, @Nullable final ChatMessage message, boolean isNewDay,
                     @Nullable final IOnChatMessageClickListener clickListener) {

        if (message != null) {
            // This is an exact, case-sensitive string match, and a null user makes every message
            // incoming. If the display name is "Ann", a message from "Ann" goes to the output
            // bubble, while one from "ann" goes to the input bubble with "ann" shown.
            if (user != null && message.username.equals(user.getDisplayName())) {
                outputContainer.setVisibility(View.VISIBLE);
                // Both containers are set on every bind because a recycled row may have shown the
                // other side last time.
                inputContainer.setVisibility(View.GONE);
                outputMessage.setText(message.message);
            } else {
                outputContainer.setVisibility(View.GONE);
                inputContainer.setVisibility(View.VISIBLE);
                inputMessage.setText(message.message);
                // Only incoming messages show the sender name. Outgoing ones leave inputUser
                // untouched.
                inputUser.setText(message.username);
            }

            if (isNewDay) {
                // Same date label as the admin row: the timestamp is divided by 1000 and formatted
                // as weekday, day, month and year.
                String dateString = AppDateUtils.millisecondsToDate(message.ts / 1000, "EEE dd MMM yyy");
                dateMessage.setVisibility(View.VISIBLE);
                dateMessage.setText(dateString);
            } else {
                // Hidden explicitly so a recycled row does not keep an earlier header.
                dateMessage.setVisibility(View.GONE);
            }

            // Taps go to onUserMessageItemClick with the message from this bind.
            if (clickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onUserMessageItemClick(message);
                    }
                });
            }
        }
    }

}
