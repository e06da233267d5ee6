/*
 * Binds the chat fragment's five views for ButterKnife. The constructor looks up each view by id
 * in the inflated layout and stores it in the matching field; it fails if a view is missing or has
 * the wrong type. unbind sets those fields to null and drops the target, and a second call to
 * unbind throws.
 */
package com.pelnotro.label.gui.fragments.event.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;
import com.dd.CircularProgressButton;

public class EventChatFragment_ViewBinding<T extends EventChatFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EventChatFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when a lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", CircularProgressButton.class);
    target.sendIcon = Utils.findRequiredViewAsType(source, R.id.send_icon, "field 'sendIcon'", AppCompatImageView.class);
    target.frozenChannelMessage = Utils.findRequiredViewAsType(source, R.id.frozen_channel, "field 'frozenChannelMessage'", AppCompatTextView.class);
    target.chatInput = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'chatInput'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.sendButton = null;
    target.sendIcon = null;
    target.frozenChannelMessage = null;
    target.chatInput = null;

    this.target = null;
  }
}
