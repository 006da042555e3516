package com.google.firebase.appindexing;

/**
 * Stand-in for Firebase App Indexing's Indexable (com.google.firebase:firebase-appindexing, not
 * served by any registry): one entry of the on-device index, made by Indexables' builders.
 */
public interface Indexable {
    String getName();

    String getText();

    String getUrl();
}
