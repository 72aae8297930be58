// Stand-in for Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase), whose server is out
// of reach: one tree of values held in the app, holding only what the app, a test or a user wrote there
// (and ".info/connected", always true: this server is always reachable).
// Numbers are kept as Long or Double, ServerValue.TIMESTAMP becomes the current time in milliseconds when
// written, setValue replaces, updateChildren merges, null or empty values remove. Value listeners are called on
// the main looper after the call that registers them returns, in registration order: once with the current
// value, then after each write that changes it. With persistence enabled the tree is kept in a JSON file in
// the app's files dir, so it survives a restart. One instance per running Application.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;


import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static Context instanceContext;

    // Firebase's key order: keys that are 32-bit integers first, by value, then the others as strings.
    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) {
            return ia.compareTo(ib);
        }
        if (ia != null || ib != null) {
            return ia != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listen> listens = new ArrayList<>();
    private Object root;
    private File storeFile;
    private long lastPushTime;
    private int pushCounter;

    private static final class Listen {
        final String path;
        final ValueEventListener listener;
        boolean delivered;
        Object lastValue;

        Listen(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private FirebaseDatabase(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseDatabase getInstance() {
        Context context = ActivityThread.currentApplication();
        if (instance == null || instanceContext != context) {
            instance = new FirebaseDatabase(context);
            instanceContext = context;
        }
        return instance;
    }

    /**
     * Firebase throws a DatabaseException if this comes after any other use of the instance; there
     * is no such check here, and a file that is found replaces the tree held in memory.
     */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        storeFile = enabled && context != null ? new File(context.getFilesDir(), "firebase_database_standin.json") : null;
        if (storeFile != null && storeFile.exists()) {
            try {
                root = normalize(fromJson(new JSONObject(new String(Files.readAllBytes(storeFile.toPath()), StandardCharsets.UTF_8))));
            } catch (IOException | JSONException e) {
                throw new DatabaseException("Could not read " + storeFile + ": " + e.getMessage());
            }
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, join("", path));
    }

    static String join(String path, String child) {
        StringBuilder joined = new StringBuilder(path);
        for (String part : child.split("/")) {
            if (!part.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(part);
            }
        }
        return joined.toString();
    }

    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
        lastPushTime = now;
        // Keys here are a dash, the milliseconds in 13 digits and a counter in 4 digits, unlike
        // Firebase's 20-character push IDs.
        return String.format(Locale.ROOT, "-%013d%04d", now, pushCounter);
    }

    synchronized void set(String path, Object value) {
        root = put(root, path.isEmpty() ? new String[0] : path.split("/"), 0, normalize(value));
        changed();
    }

    synchronized void update(String path, Map<String, Object> update) {
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            String childPath = join(path, entry.getKey());
            root = put(root, childPath.isEmpty() ? new String[0] : childPath.split("/"), 0, normalize(entry.getValue()));
        }
        changed();
    }

    synchronized void listen(String path, ValueEventListener listener, boolean once) {
        Listen listen = new Listen(path, listener);
        if (!once) {
            listens.add(listen);
        }
        mainHandler.post(() -> deliver(listen));
    }

    /**
     * Only onDataChange is ever called here; Firebase calls onCancelled when the server refuses
     * the read, such as under a security rule that denies it.
     */
    private void deliver(Listen listen) {
        Object value;
        synchronized (this) {
            value = copy(get(listen.path));
            if (listen.delivered && (value == null ? listen.lastValue == null : value.equals(listen.lastValue))) {
                return;
            }
            listen.delivered = true;
            listen.lastValue = value;
        }
        String key = listen.path.isEmpty() ? null : listen.path.substring(listen.path.lastIndexOf('/') + 1);
        listen.listener.onDataChange(new DataSnapshot(key, copy(value)));
    }

    private void changed() {
        if (storeFile != null) {
            try (FileOutputStream out = new FileOutputStream(storeFile)) {
                Object json = root instanceof Map ? new JSONObject((Map<?, ?>) root) : new JSONObject();
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new DatabaseException("Could not write " + storeFile + ": " + e.getMessage());
            }
        }
        for (Listen listen : listens) {
            mainHandler.post(() -> deliver(listen));
        }
    }

    private Object get(String path) {
        if (path.equals(".info/connected")) {
            // The stand-in's server is the tree above, always reachable.
            return Boolean.TRUE;
        }
        Object node = root;
        for (String part : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return node;
    }

    // Puts value at parts[index..] under node and returns the new node; empty maps are dropped.
    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] parts, int index, Object value) {
        if (index == parts.length) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KEY_ORDER);
        Object child = put(map.get(parts[index]), parts, index + 1, value);
        if (child == null) {
            map.remove(parts[index]);
        } else {
            map.put(parts[index], child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (ServerValue.TIMESTAMP.equals(value)) {
            return System.currentTimeMillis();
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        // Lists and plain Java objects end here too, though Firebase stores a list as children
        // keyed by index and maps an object through its getters and public fields.
        throw new DatabaseException("Can't convert object of type " + value.getClass().getName());
    }

    private static Object copy(Object value) {
        return value instanceof Map ? normalize(value) : value;
    }

    private static Map<String, Object> fromJson(JSONObject json) throws JSONException {
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value instanceof JSONObject ? fromJson((JSONObject) value) : value);
        }
        return map;
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
