package com.google.firebase.appindexing;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firebase App Indexing's FirebaseAppIndex (com.google.firebase:firebase-appindexing,
 * not served by any registry). The index is kept in memory, keyed by the entry's URL; a test reads
 * it through getIndexables().
 */
public class FirebaseAppIndex {
    private static FirebaseAppIndex instance;

    private final Map<String, Indexable> index = new LinkedHashMap<>();

    public static synchronized FirebaseAppIndex getInstance() {
        if (instance == null) {
            instance = new FirebaseAppIndex();
        }
        return instance;
    }

    public synchronized void update(Indexable... indexables) {
        for (Indexable indexable : indexables) {
            index.put(indexable.getUrl(), indexable);
        }
    }

    public synchronized void remove(String... urls) {
        for (String url : urls) {
            index.remove(url);
        }
    }

    public synchronized Map<String, Indexable> getIndexables() {
        return new LinkedHashMap<>(index);
    }
}
