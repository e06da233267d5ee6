/*
 * Callbacks a tapped chat row fires, split into user rows and admin rows.
 */
package com.pelnotro.label.gui.fragments.common.chat.action;

import com.pelnotro.label.logic.models.ChatMessage;

public interface IOnChatMessageClickListener {

    void onUserMessageItemClick(ChatMessage message);
    void onAdminMessageItemClick(ChatMessage message);

}
