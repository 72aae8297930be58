// Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore), whose server is out of reach:
// documents held in memory, holding only what was written with DocumentReference.set. A snapshot listener is
// called on the main looper after it is added, with the current document (one never written does not exist),
// then after each write of that document. One instance per running Application.
package com.google.firebase.firestore;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private static Context instanceContext;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final List<Listen> listens = new ArrayList<>();

    private final class Listen implements ListenerRegistration {
        final String path;
        final EventListener<DocumentSnapshot> listener;

        Listen(String path, EventListener<DocumentSnapshot> listener) {
            this.path = path;
            this.listener = listener;
        }

        void deliver() {
            Map<String, Object> data;
            synchronized (FirebaseFirestore.this) {
                if (!listens.contains(this)) {
                    return;
                }
                data = documents.get(path);
                data = data == null ? null : new LinkedHashMap<>(data);
            }
            // The error is always null here; Firestore passes a FirebaseFirestoreException, with a
            // null snapshot, when the listen fails.
            listener.onEvent(new DocumentSnapshot(data), null);
        }

        @Override
        public void remove() {
            synchronized (FirebaseFirestore.this) {
                listens.remove(this);
            }
        }
    }

    public static synchronized FirebaseFirestore getInstance() {
        Context context = ActivityThread.currentApplication();
        if (instance == null || instanceContext != context) {
            instance = new FirebaseFirestore();
            instanceContext = context;
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized void write(String path, Map<String, Object> data) {
        // Values are kept as given, so an Integer stays an Integer; Firestore returns every stored
        // integer as a Long and rejects values it cannot map.
        documents.put(path, new LinkedHashMap<>(data));
        for (Listen listen : listens) {
            if (listen.path.equals(path)) {
                mainHandler.post(listen::deliver);
            }
        }
    }

    synchronized ListenerRegistration listen(String path, Activity activity, EventListener<DocumentSnapshot> listener) {
        Listen listen = new Listen(path, listener);
        listens.add(listen);
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity stopped) {
                if (stopped == activity) {
                    listen.remove();
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
        mainHandler.post(listen::deliver);
        return listen;
    }
}
