// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database); the in-memory
// stand-in never cancels a listener, so nothing makes one.
package com.google.firebase.database;

public class DatabaseError {
}
