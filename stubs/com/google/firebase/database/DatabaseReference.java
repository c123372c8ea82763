// Stand-in for Firebase's DatabaseReference: a path in StubData's JSON tree. A listener gets the node's
// snapshot on the main looper when added and again each time the node changes, until it is removed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.stream.sportshd.cricketswitch.stubserver.StubData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DatabaseReference {
    private static final Map<ValueEventListener, StubData.Watcher> WATCHERS = new ConcurrentHashMap<>();
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            WATCHERS.put(listener, StubData.watch(path, node -> main.post(() -> {
                if (WATCHERS.containsKey(listener)) listener.onDataChange(new DataSnapshot(node));
            })));
        } catch (RuntimeException e) {
            main.post(() -> listener.onCancelled(new DatabaseError("Data not readable: " + e)));
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        StubData.Watcher watcher = WATCHERS.remove(listener);
        if (watcher != null) StubData.unwatch(watcher);
    }
}
