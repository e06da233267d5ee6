/*
 * Stand-in for Firebase Realtime Database: one JSON-like tree in memory for the process (objects
 * are turned into it through Gson); every write tells the listeners whose data it changed, on the
 * main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    /**
     * getInstance works here with no setup, while the real FirebaseDatabase.getInstance throws
     * when the default FirebaseApp has not been initialized.
     */
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    synchronized void set(List<String> path, Object value) {
        // In this stub, values enter the tree through Gson, which reads an object's fields,
        // private ones included. The real SDK maps public getters and public fields instead.
        root = with(root, path, 0, value == null ? null : toTree(new Gson().toJsonTree(value)));
        for (Registration registration : registrations) {
            registration.update();
        }
    }

    synchronized void listen(Query query, ValueEventListener valueListener, ChildEventListener childListener, boolean once) {
        Registration registration = new Registration(query, valueListener, childListener);
        registration.update();
        if (!once) {
            registrations.add(registration);
        }
    }

    synchronized void unlisten(Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).valueListener == listener || registrations.get(i).childListener == listener) {
                registrations.remove(i);
            }
        }
    }

    private static Object with(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new LinkedHashMap<String, Object>();
        Object child = with(map.get(path.get(index)), path, index + 1, value);
        if (child == null) {
            map.remove(path.get(index));
        }
        else {
            map.put(path.get(index), child);
        }
        return map.isEmpty() ? null : map;
    }

    /** Objects become maps (arrays keyed by index), numbers Long or Double; nulls and empty objects vanish. */
    private static Object toTree(JsonElement element) {
        if (element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject() || element.isJsonArray()) {
            Map<String, Object> map = new LinkedHashMap<>();
            if (element.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    map.put(entry.getKey(), toTree(entry.getValue()));
                }
            }
            else {
                for (int i = 0; i < element.getAsJsonArray().size(); i++) {
                    map.put(String.valueOf(i), toTree(element.getAsJsonArray().get(i)));
                }
            }
            map.values().removeAll(Collections.singleton(null));
            return map.isEmpty() ? null : map;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isString()) {
            return primitive.getAsString();
        }
        BigDecimal number = primitive.getAsBigDecimal();
        try {
            return number.longValueExact();
        }
        catch (ArithmeticException notWhole) {
            return number.doubleValue();
        }
    }

    /** One listener on one query, with what it was last told. */
    private class Registration {

        private final Query query;
        private final ValueEventListener valueListener;
        private final ChildEventListener childListener;
        private boolean told;
        private Object lastValue;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }

        void update() {
            final DataSnapshot snapshot = query.snapshot();
            Object value = snapshot.getValue();
            if (valueListener != null) {
                if (!told || !equal(value, lastValue)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            valueListener.onDataChange(snapshot);
                        }
                    });
                }
            }
            else {
                Map<?, ?> before = lastValue instanceof Map ? (Map<?, ?>) lastValue : new LinkedHashMap<>();
                String previous = null;
                for (final DataSnapshot child : snapshot.getChildren()) {
                    final String previousName = previous;
                    if (!before.containsKey(child.getKey())) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                childListener.onChildAdded(child, previousName);
                            }
                        });
                    }
                    else if (!equal(before.get(child.getKey()), child.getValue())) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                childListener.onChildChanged(child, previousName);
                            }
                        });
                    }
                    previous = child.getKey();
                }
                for (Map.Entry<?, ?> old : before.entrySet()) {
                    if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(old.getKey())) {
                        final DataSnapshot removed = new DataSnapshot((String) old.getKey(), old.getValue());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                childListener.onChildRemoved(removed);
                            }
                        });
                    }
                }
            }
            told = true;
            lastValue = value;
        }

        private boolean equal(Object a, Object b) {
            return a == null ? b == null : a.equals(b);
        }
    }
}
