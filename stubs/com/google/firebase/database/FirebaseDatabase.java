// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database): one
// process-wide in-memory tree instead of the server. The server's content is the JSON data file
// stubs/firebase-database.json, read once at first use: from that path relative to the working
// directory (the project root under `mvn test`), or else as the resource "firebase-database.json"
// on the classpath; with neither, the database starts empty. Nothing is written back to the file.
// JSON arrays become nodes keyed "0", "1", ...; children are kept in the database's key order
// (integer keys first, numerically, then the rest as strings).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    static final String DATA_FILE = "stubs/firebase-database.json";
    static final String DATA_RESOURCE = "firebase-database.json";

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static final List<Registration> registrations = new ArrayList<>();
    private static boolean loaded;
    /** The whole tree; maps are never changed once built (a write copies the maps on its path). */
    private static Object root;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    private static final class Registration {
        final String path;
        final ValueEventListener listener;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    static synchronized void addListener(String path, ValueEventListener listener) {
        load();
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        post(registration, nodeAt(root, path));
    }

    /**
     * Removes the listener from every path it was registered at, whereas the real
     * removeEventListener removes it only from the location of the reference it is called on.
     */
    static synchronized void removeListener(ValueEventListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            if (it.next().listener == listener) {
                it.remove();
            }
        }
    }

    static synchronized void write(String path, Object value) {
        load();
        Object before = root;
        root = with(root, keys(path), 0, normalize(value));
        for (Registration registration : new ArrayList<>(registrations)) {
            Object now = nodeAt(root, registration.path);
            if (!Objects.equals(nodeAt(before, registration.path), now)) {
                post(registration, now);
            }
        }
    }

    /** Delivers the data as it is now, on the main looper, unless the listener is removed by then. */
    private static void post(final Registration registration, final Object value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.class) {
                    if (!registrations.contains(registration)) {
                        return;
                    }
                }
                registration.listener.onDataChange(new DataSnapshot(value));
            }
        });
    }

    static String join(String parent, String child) {
        List<String> all = keys(parent);
        all.addAll(keys(child));
        return String.join("/", all);
    }

    /**
     * Keys may hold any characters here; the real database rejects paths containing '.', '#', '$',
     * '[' or ']' with a DatabaseException.
     */
    static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    static Object nodeAt(Object node, String path) {
        for (String key : keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    private static Object with(Object node, List<String> keys, int index, Object value) {
        if (index == keys.size()) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                copy.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = keys.get(index);
        Object child = with(copy.get(key), keys, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** Numbers as Long or Double, maps and lists as nodes; empty maps, like null, remove the node. */
    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Map || value instanceof List) {
            TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    putChild(node, String.valueOf(entry.getKey()), normalize(entry.getValue()));
                }
            } else {
                List<?> list = (List<?>) value;
                for (int i = 0; i < list.size(); i++) {
                    putChild(node, String.valueOf(i), normalize(list.get(i)));
                }
            }
            return node.isEmpty() ? null : node;
        }
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        // Only JSON-like values are stored; a plain Java object throws here, while the real
        // setValue converts custom classes into child nodes.
        throw new IllegalArgumentException("Failed to parse value of type " + value.getClass().getName());
    }

    private static void putChild(TreeMap<String, Object> node, String key, Object child) {
        if (child != null) {
            node.put(key, child);
        }
    }

    private static Integer intKey(String key) {
        try {
            int number = Integer.parseInt(key);
            return String.valueOf(number).equals(key) ? number : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String x, String y) {
            Integer a = intKey(x);
            Integer b = intKey(y);
            if (a != null && b != null) {
                return a.compareTo(b);
            }
            if (a != null || b != null) {
                return a != null ? -1 : 1;
            }
            return x.compareTo(y);
        }
    };

    private static void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            String text = null;
            File file = new File(DATA_FILE);
            if (file.isFile()) {
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } else {
                InputStream in = FirebaseDatabase.class.getClassLoader().getResourceAsStream(DATA_RESOURCE);
                if (in != null) {
                    try {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                        text = new String(out.toByteArray(), StandardCharsets.UTF_8);
                    } finally {
                        in.close();
                    }
                }
            }
            if (text != null) {
                root = fromJson(new JSONTokener(text).nextValue());
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the database data file " + DATA_FILE, e);
        }
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String key = it.next();
                putChild(node, key, fromJson(object.get(key)));
            }
            return node.isEmpty() ? null : node;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
            for (int i = 0; i < array.length(); i++) {
                putChild(node, String.valueOf(i), fromJson(array.get(i)));
            }
            return node.isEmpty() ? null : node;
        }
        if (json == JSONObject.NULL) {
            return null;
        }
        return normalize(json);
    }
}
