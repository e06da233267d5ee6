/* Stand-in for Firebase Realtime Database's DatabaseError (the in-memory database cancels no listener). */
package com.google.firebase.database;

/**
 * Has no members, unlike Firebase's DatabaseError, which carries a code and a message.
 */
public class DatabaseError {
}
