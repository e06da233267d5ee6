/*
 * Shows an event's chat and lets the user post to it. The fragment connects once per view, and
 * only while it is visible. The first batch of messages fills a RecyclerView that lays out from
 * the bottom, and later messages are added at the front. A frozen channel locks the input.
 * onCreate reads the event, onViewCreated binds the views and builds the layout manager,
 * onActivityCreated wires the send button and tries to load, and setUserVisibleHint tries again
 * once the fragment becomes visible. Each send starts a five-second countdown on the button, and
 * the teardown callbacks cancel that timer and hide the keyboard.
 */
package com.pelnotro.label.gui.fragments.event.chat;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseChatFragment;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.fragments.common.chat.ChatAdapter;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.models.ChatMessage;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.utils.keyboard.AppKeyboard;
import com.dd.CircularProgressButton;
import com.google.firebase.database.DatabaseError;
import com.dorlelio.sdk.model.Event;

import java.util.List;

/**
 * Event Chat Fragment, define the event chat gui and actions
 */
public class EventChatFragment extends BaseChatFragment {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.send_button)
    CircularProgressButton sendButton;
    @BindView(R.id.send_icon)
    AppCompatImageView sendIcon;
    @BindView(R.id.frozen_channel)
    AppCompatTextView frozenChannelMessage;
    @BindView(R.id.chat_input)
    AppCompatEditText chatInput;


    /**
     * Stays null until the first preview batch arrives.
     */
    private ChatAdapter adapter;
    /**
     * Set by startLoadData and cleared in onDestroyView, so the view's listeners are attached only
     * once per view.
     */
    private boolean chatConnected;
    /**
     * Created in initItems before any load can run; populateView switches it to reverse layout, so
     * item 0 sits at the bottom of the list.
     */
    private LinearLayoutManager layoutManager;
    /**
     * The timer from the latest send, kept so finishAll can cancel it.
     */
    private CountDownTimer sendCountDown;
    /**
     * Set on the first tick and cleared on finish or cancel; while it is true, a further send
     * still goes out but does not start a second timer.
     */
    private boolean counterIsRunning;

    /**
     * Read from the fragment arguments; its id names the channel for both connecting and sending.
     */
    private Event event;

    //region ******************* life cycle *********************

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onActivityCreated, because sendAction and startLoadData both read
        // event.getId().
        event = getEventFromBundle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.event_chat_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views stay null until they are bound, so this must come before initItems and any code
        // that attaches listeners.
        ButterKnife.bind(this, view);

        initItems();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (activity != null && isAdded()) {
            // The click listener is set before loading, so the button works as soon as the chat
            // shows.
            sendAction();
            startLoadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A pager can call this before the view exists; that call is skipped, and
        // onActivityCreated makes the attempt later.
        if (getView() != null && isVisibleToUser) {
            startLoadData();
        }
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
    }

    //endregion

    //region ***************** setup methods *******************
    private void initItems() {
        layoutManager = new LinearLayoutManager(activity);
    }

    /**
     * Connects to the chat once, when the fragment is visible
     */
    private void startLoadData() {
        // Both onActivityCreated and setUserVisibleHint can reach here for the same view; the flag
        // lets only the first visible call through.
        if (!chatConnected && getUserVisibleHint()) {
            chatConnected = true;
            checkIfUserIsLogged();
            addOnScrollAction();
            // Messages come back through onPreviewMessage, onMessageReceived and the channel
            // freeze callbacks below. Those listeners stay with this instance, so a new view of it
            // is given the messages already received instead of a second connection.
            if (adapter == null) {
                onFireBaseChatConnect(event.getId());
            } else {
                populateView(adapter.getItems());
            }

        }
    }

    //endregion

    //region *************** click actions **********************

    /**
     * log in action
     */
    private void checkIfUserIsLogged() {
        // One watcher is added per call, and startLoadData calls this once per view.
        chatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character typed while logged out opens the login dialog and clears the
                // field; clearing fires this callback again with length 0, which ends the loop.
                if (!UserCenter.getInstance().isUserLogIn() && s.toString().length() > 0) {
                    AppDialogs.getInstance().login().show();
                    chatInput.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onMessageReceived(ChatMessage message) {
        // Callbacks can arrive after the fragment is detached, so the adapter and views are
        // touched only while it is added.
        if (isAdded()) {
            adapter.addFirst(message);
            checkForResponseData(adapter.getItems());
        }
    }

    @Override
    public void onMessageUpdated(ChatMessage message) {
    }

    @Override
    public void onMessageRemoved(ChatMessage message) {
    }

    @Override
    public void onChannelFreeze() {
        if (isAdded()) {
            freezeChannel();
        }
    }

    @Override
    public void onChannelUnFreeze() {
        if (isAdded()) {
            unFreezeChannel();
        }
    }

    @Override
    public void onPreviewMessage(List<ChatMessage> chatMessages) {
        if (isAdded()) {
            populateView(chatMessages);
        }
    }

    @Override
    public void onException(DatabaseError exx) {
    }

    @Override
    public void onLoginSuccess() {
        // Gives the adapter the current items again together with the user who has just logged in.
        if (isAdded() && adapter != null) {
            adapter.update(adapter.getItems(), UserCenter.getInstance().getUser());
        }
    }

    //endregion

    //region ************** view creation *****************
    private void populateView(List<ChatMessage> chatMessages) {
        // A new adapter, built with the current user, replaces any earlier one on each call, and
        // it is attached to the list before it is filled.
        if (activity != null && isAdded()) {
            adapter = new ChatAdapter(UserCenter.getInstance().getUser());
            layoutManager.setReverseLayout(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // An adapter with no list takes the batch as its list; otherwise each message in the
            // batch is appended in order, and a null batch adds nothing.
            if (adapter.getItems() == null) {
                adapter.setMessageList(chatMessages);
            } else {
                if (chatMessages != null) {
                    for (ChatMessage chatMessage : chatMessages) {
                        adapter.addLast(chatMessage);
                    }
                }
            }
            checkForResponseData(adapter.getItems());
            // Hides the full-screen loader once the first data is on screen.
            AppLoadViewUtil.getInstance().hideBigLoad(getView());
        }
    }

    /**
     * Disables both input and send and shows the deactivated notice; the notice is made clickable
     * while it is shown.
     */
    private void freezeChannel() {
        chatInput.setEnabled(false);
        sendButton.setEnabled(false);
        frozenChannelMessage.setText(getString(R.string.chat_is_deactivated));
        frozenChannelMessage.setVisibility(View.VISIBLE);
        frozenChannelMessage.setClickable(true);
    }

    /**
     * Undoes freezeChannel: input and send are enabled and the notice is hidden and no longer
     * clickable.
     */
    private void unFreezeChannel() {
        chatInput.setEnabled(false);
        chatInput.setEnabled(true);
        sendButton.setEnabled(true);
        frozenChannelMessage.setVisibility(View.GONE);
        frozenChannelMessage.setClickable(false);
    }

    /**
     * add on recycler scroll
     */
    private void addOnScrollAction() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if ((layoutManager.findLastVisibleItemPosition()) == (adapter.getItemCount() - 1)) {

                }
            }
        });
    }

    //endregion

    //region ******************* send methods ***********************

    private void sendAction() {
        // Indeterminate mode makes the intermediate progress value set after a send show a spinner
        // rather than a partial fill.
        sendButton.setIndeterminateProgressMode(true);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends only if the field has text and the network check passes; the text is
                // trimmed before it is sent.
                if (chatInput.getText() != null && !TextUtils.isEmpty(chatInput.getText().toString()) && AppNetworkCheck.
                        hasInternetConnection(activity, false)) {
                    onSendMessage(event.getId(), chatInput.getText().toString().trim());
                    startWaitForNextMessage(sendButton);
                    // The keyboard is hidden and the field cleared only after the text has been
                    // read for sending.
                    AppKeyboard.hideSoftKeyboard(activity);
                    chatInput.setText("");
                }
            }
        });
    }

    private void startWaitForNextMessage(final CircularProgressButton sendButton) {

        if (!counterIsRunning) {
            sendIcon.setVisibility(View.GONE);
            sendButton.setProgress(50);
            // Runs for 5000 ms and ticks every 1000 ms; the button shows whole seconds left, so
            // 4980 ms left shows "4" because of integer division.
            sendCountDown = new CountDownTimer(5000, 1000) {
                public void onTick(long millisUntilFinished) {
                    if (isAdded()) {
                        counterIsRunning = true;
                        sendButton.setText(String.valueOf(millisUntilFinished / 1000));
                    }
                }

                // Setting progress back to 0 and showing the icon again returns the button to its
                // idle look.
                public void onFinish() {
                    if (isAdded()) {
                        counterIsRunning = false;
                        sendButton.setProgress(0);
                        sendIcon.setVisibility(View.VISIBLE);
                    }
                }
            }.start();
        }
    }

    /**
     * Called from onDetach, onDestroyView and onDestroy; a cancelled timer never reaches onFinish,
     * so the running flag is cleared here instead.
     */
    private void finishAll() {
        AppKeyboard.hideSoftKeyboard(activity);
        if (sendCountDown != null) {
            sendCountDown.cancel();
            counterIsRunning = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        finishAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so the next view of this instance gets its listeners attached again through
        // startLoadData.
        chatConnected = false;

        finishAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        finishAll();
    }

    //endregion
}
