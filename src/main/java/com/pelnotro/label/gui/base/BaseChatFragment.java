/*
 * Base for chat screens backed by Firebase Realtime Database under chat/channels/<channelId>.
 * onFireBaseChatConnect reads the channel's message history once and hands it to onPreviewMessage,
 * newest first. It then attaches a live child listener for later messages and a value listener on
 * the channel's freeze flag. Both listeners are kept in fields so that removeChannelListeners can
 * detach them on a later connect and in onDestroy. onSendMessage requires a logged-in app user and
 * makes sure a non-anonymous Firebase user exists, creating or signing in an email account before
 * it pushes the message.
 */
package com.pelnotro.label.gui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.bus.AppBusListener;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.ChatMessage;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.firebase.FireBaseChatService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChatFragment extends BaseFragment
{
    // BUS
    public BusListener                  busListener;
    // CHANNEL LISTENERS, removed in onDestroy
    private Query                       messagesQuery;
    /**
     * Returned by addChildEventListener and needed to detach that listener from messagesQuery.
     */
    private ChildEventListener          messagesListener;
    /**
     * Set together with freezeListener in onFreezeChannel; both stay null until a history read
     * succeeds.
     */
    private Query                       freezeQuery;
    private ValueEventListener          freezeListener;

    ///////////////////////////////////////////////////////////////////////////
    // INIT COMPONENTS AND VARIABLES
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // FIREBASE INIT BUS LISTENER
        busListener                 = new BusListener();
        // This listener is separate from BaseFragment's parentBusListener and is unregistered in
        // onDetach, onDestroyView and onDestroy; onViewCreated registers it again for a new view.
        AppBusProvider.getInstance().registerBus(busListener);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        AppBusProvider.getInstance().registerBus(busListener);
    }

    ///////////////////////////////////////////////////////////////////////////
    // FIRE BASE CHAT CHANNEL LISTENERS
    ///////////////////////////////////////////////////////////////////////////
    public void onFireBaseChatConnect(String channelId)
    {
        // Each call starts a fresh history read; listeners from a previous connect stay attached
        // until that read returns.
        onPreviewMessages(channelId);
    }

    private void onPreviewMessages(String channelId)
    {
        // orderByChild("ts") delivers the children in ascending ts order, and the single-value
        // listener fires once with the whole list.
        FireBaseChatService.getInstance().getChatDatabase().getReference().child("chat")
                                                                          .child("channels")
                                                                          .child(channelId)
                                                                          .child("messages")
                                                                          .orderByChild("ts")
                                                                          .addListenerForSingleValueEvent(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                List<ChatMessage> messages = new ArrayList<>();
                try
                {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren())
                    {
                        ChatMessage chatMessage = snapshot.getValue(ChatMessage.class);
                        // Inserting at index 0 reverses the ascending order, so the list is newest
                        // first; for example, ts 100, 200, 300 are read in that order and the list
                        // ends as [300, 200, 100].
                        messages.add(0, chatMessage);
                    }
                }
                catch (Exception ex)
                {
                    // An exception stops the loop, but the messages parsed before it are still
                    // delivered below.
                    AppExceptionManager.getInstance().processException(ex);
                }

                onPreviewMessage(messages);
                // Live and freeze listeners are attached only after the history arrives, so a
                // cancelled history read attaches neither. Those of an earlier connect are removed.
                removeChannelListeners();
                // The live feed starts just after the newest message of the history.
                onReceiveNewMessage(channelId, messages.isEmpty() ? 0 : messages.get(0).ts + 1);
                onFreezeChannel(channelId);
            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {
                onException(databaseError);
            }
        });
    }

    /**
     * startTs comes from onPreviewMessages. A history of [300, 200, 100] gives 301, and an empty
     * history gives 0, so every message with ts at or above 0 then arrives here.
     */
    private void onReceiveNewMessage(String channelId, long startTs)
    {
        // Only messages stamped at or after startTs count as new, whatever this device's clock.
        messagesQuery = FireBaseChatService.getInstance().getChatDatabase().getReference().child("chat")
                                                                          .child("channels")
                                                                          .child(channelId )
                                                                          .child("messages")
                                                                          .orderByChild("ts")
                                                                          .startAt(startTs);
        // Firebase first reports each existing child that matches the query through onChildAdded,
        // then each later one. Because startAt lies past the newest history message, history
        // messages are not delivered a second time.
        messagesListener = messagesQuery.addChildEventListener(new ChildEventListener()
        {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s)
            {
                try
                {
                    ChatMessage message = dataSnapshot.getValue(ChatMessage.class);
                    onMessageReceived(message);
                }
                catch (Exception ex)
                {
                    AppExceptionManager.getInstance().processException(ex);
                }
            }

            // Child events cover only messages inside the query range, at or after startTs, so
            // edits to history messages are not reported here; the same holds for removals in
            // onChildRemoved.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s)
            {
                try
                {
                    ChatMessage message = dataSnapshot.getValue(ChatMessage.class);
                    onMessageUpdated(message);
                }
                catch (Exception ex)
                {
                    AppExceptionManager.getInstance().processException(ex);
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot)
            {
                try
                {
                    ChatMessage message = dataSnapshot.getValue(ChatMessage.class);
                    onMessageRemoved(message);
                }
                catch (Exception ex)
                {
                    AppExceptionManager.getInstance().processException(ex);
                }
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s)
            {
                // nothing required
            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {
                // A cancelled live feed reaches the same onException as a failed history read.
                onException(databaseError);
            }
        });
    }

    private void onFreezeChannel(String channelId)
    {
        // Watches chat/channels/<channelId>/freeze until onDestroy; each change calls
        // onChannelFreeze or onChannelUnFreeze.
        freezeQuery = FireBaseChatService.getInstance().getChatDatabase().getReference().child("chat")
                                                                          .child("channels")
                                                                          .child(channelId)
                                                                          .child("freeze");
        freezeListener = freezeQuery.addValueEventListener(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                try
                {
                    if (dataSnapshot != null && dataSnapshot.getKey() != null && dataSnapshot.getKey().equals("freeze"))
                    {
                        // A missing freeze node yields null, so the unboxing cast throws, the
                        // catch reports it, and neither callback runs; a non-boolean value fails
                        // the cast the same way.
                        boolean isFreeze      = (boolean) dataSnapshot.getValue();
                        if (isFreeze)
                        {
                            onChannelFreeze();
                        }
                        else
                        {
                            onChannelUnFreeze();
                        }
                    }
                }
                catch (Exception ex)
                {
                    AppExceptionManager.getInstance().processException(ex);
                }
            }

            // A cancelled freeze watch is not passed on to the subclass.
            @Override
            public void onCancelled(DatabaseError databaseError)
            {
                // nothing required
            }
        });
    }

    public void onSendMessage(String channelId, String message)
    {
        // Without an app login, the login dialog is shown and the message is dropped.
        if (UserCenter.getInstance().isUserLogIn())
        {
            // A missing or anonymous Firebase user goes through account creation first; a user
            // already signed in with email sends at once.
            if (FireBaseChatService.getInstance().getFireBaseUser() == null ||
                FireBaseChatService.getInstance().getFireBaseUser().isAnonymous())
            {
                createFireBaseUser(channelId, message);
            }
            else
            {
                sendMessageToFireBase(channelId, message);
            }
        }
        else
        {
            AppDialogs.getInstance().login().show();
        }
    }
    ///////////////////////////////////////////////////////////////////////////
    // FIRE BASE USER AUTHENTICATION
    ///////////////////////////////////////////////////////////////////////////
    private void createFireBaseUser(String channelId, final String message)
    {
        FireBaseChatService.getInstance().getFireBaseAuth().createUserWithEmailAndPassword(String.valueOf(UserCenter.getInstance().getUser().getUsername() +
                                                                                            OrganizationCenter.getInstance().getOrganizationId() + "@chat.example"),
                                                                                           UserCenter.getInstance().getUser().getIdentityId())
                                                            .addOnCompleteListener(new OnCompleteListener<AuthResult>()
        {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task)
            {
                if (task.isSuccessful())
                {
                    sendMessageToFireBase(channelId, message);
                }
                else
                {
                    // Only an email-collision error falls back to sign-in; any other failure is
                    // shown to the user and the message is not sent.
                    if (task.getException() instanceof FirebaseAuthUserCollisionException)
                    {
                        FirebaseAuthUserCollisionException exception = (FirebaseAuthUserCollisionException) task.getException();
                        // A collision with any other error code ends here, with no dialog and no
                        // message sent.
                        if (exception.getErrorCode().equals("ERROR_EMAIL_ALREADY_IN_USE"))
                        {
                            signInFireBaseUser(channelId, message);
                        }
                    }
                    else
                    {
                        AppDialogs.getInstance().error(BFanLabelApplication.getContext().getString(R.string.general_error_message)).show();
                    }
                }
            }
        });
    }

    private void signInFireBaseUser(String channelId, final String message)
    {
        FireBaseChatService.getInstance().getFireBaseAuth().signInWithEmailAndPassword(String.valueOf(UserCenter.getInstance().getUser().getUsername() +
                                                                                            OrganizationCenter.getInstance().getOrganizationId() + "@chat.example"),
                                                                                       UserCenter.getInstance().getUser().getIdentityId())
                                                            .addOnCompleteListener(new OnCompleteListener<AuthResult>()
        {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task)
            {
                if (task.isSuccessful())
                {
                    sendMessageToFireBase(channelId, message);
                }
                else
                {
                    // The message is not sent, and the user is told.
                    Log.d("SIGNIN", "signInWithEmail:failure", task.getException());
                    AppDialogs.getInstance().error(BFanLabelApplication.getContext().getString(R.string.general_error_message)).show();
                }
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // FIRE BASE CHAT ACTION
    ///////////////////////////////////////////////////////////////////////////
    private void sendMessageToFireBase(String channelId, String messageValue)
    {
        // PUSH MESSAGE TO FIRE_BASE
        FireBaseChatService.getInstance().getChatDatabase().getReference().child("chat")
                                                                          .child("channels")
                                                                          .child(channelId)
                                                                          .child("messages")
                                                                          .push().setValue(new ChatMessage(false,
                                                                                                           false,
                                                                                                           messageValue,
                                                                                                           System.currentTimeMillis(),
                                                                                                           UserCenter.getInstance().getUser().getDisplayName()));
    }

    ///////////////////////////////////////////////////////////////////////////
    // LIFE CYCLE
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onDetach()
    {
        super.onDetach();
        // REMOVE BUS LISTENER
        AppBusProvider.getInstance().unregisterBus(busListener);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // REMOVE BUS LISTENER
        AppBusProvider.getInstance().unregisterBus(busListener);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // REMOVE BUS LISTENER
        AppBusProvider.getInstance().unregisterBus(busListener);
        // Detaches the live message and freeze listeners so that they stop calling into this
        // fragment after it is destroyed.
        removeChannelListeners();
    }

    private void removeChannelListeners()
    {
        // Before the first successful history read both queries are null and nothing is removed.
        // Each connect overwrites the fields, so only the listeners of the latest connect are
        // detached.
        if (messagesQuery != null) messagesQuery.removeEventListener(messagesListener);
        if (freezeQuery != null) freezeQuery.removeEventListener(freezeListener);
    }

    ///////////////////////////////////////////////////////////////////////////
    // LISTENER
    ///////////////////////////////////////////////////////////////////////////
    private class BusListener extends AppBusListener
    {
        /**
         * Any LoginStatusChanged event on the bus triggers onLoginSuccess, whatever its content.
         */
        @Subscribe
        public void getMessage(@NonNull LoginStatusChanged data)
        {
            onLoginSuccess();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // DELEGATE METHOD
    ///////////////////////////////////////////////////////////////////////////
    public abstract void onPreviewMessage(List<ChatMessage> messages);
    /**
     * Called for every message stamped after the newest message of the history.
     */
    public abstract void onMessageReceived(ChatMessage  message);
    /**
     * Called with each changed message at or after the live feed's start timestamp.
     */
    public abstract void onMessageUpdated(ChatMessage   message);
    /**
     * Called with each message removed from the live feed's range.
     */
    public abstract void onMessageRemoved(ChatMessage   message);

    /**
     * Runs on every LoginStatusChanged delivered while busListener is registered.
     */
    public abstract void onLoginSuccess();

    /**
     * Receives failures of the history read and of the live message feed; failures of the freeze
     * watch are not passed here.
     */
    public abstract void onException(DatabaseError databaseError);

    /**
     * Called when the freeze flag reads true, including the first value Firebase delivers when the
     * listener is attached.
     */
    public abstract void onChannelFreeze();
    /**
     * Called when the freeze flag reads false, including on the first delivered value.
     */
    public abstract void onChannelUnFreeze();
}
