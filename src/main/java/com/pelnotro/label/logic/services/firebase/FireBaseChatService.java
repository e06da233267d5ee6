package com.pelnotro.label.logic.services.firebase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Entry point to the Firebase database and auth used by the event chat.
 */
public class FireBaseChatService {

    public static FireBaseChatService getInstance() {
        return FireBaseChatService.Loader.INSTANCE;
    }

    /**
     * Nothing is held here: each call returns the Firebase default instances, so every caller
     * shares one database and one auth.
     */
    public FirebaseDatabase getChatDatabase() {
        return FirebaseDatabase.getInstance();
    }

    public FirebaseAuth getFireBaseAuth() {
        return FirebaseAuth.getInstance();
    }

    /**
     * Null while nobody is signed in to Firebase.
     */
    public FirebaseUser getFireBaseUser() {
        return getFireBaseAuth().getCurrentUser();
    }

    private static class Loader {
        static volatile FireBaseChatService INSTANCE = new FireBaseChatService();
    }
}
