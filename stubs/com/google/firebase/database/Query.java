/*
 * Stand-in for Firebase Realtime Database's Query: a path with an optional order by a child and a
 * lower bound on it. Listeners get the query's snapshot now and again after each write that
 * changes it, on the main thread, until they are removed.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final String orderBy;
    private final Double start;

    Query(FirebaseDatabase database, List<String> path, String orderBy, Double start) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
    }

    /**
     * Each call replaces any earlier order, whereas Firebase throws IllegalArgumentException when
     * a second orderBy call is combined with the first.
     */
    public Query orderByChild(String child) {
        return new Query(database, path, child, start);
    }

    /**
     * A repeated startAt here just replaces the bound, where Firebase throws on the second call.
     */
    public Query startAt(double value) {
        return new Query(database, path, orderBy, value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, null, true);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, null, false);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(this, null, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unlisten(listener);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Called with the database locked. */
    DataSnapshot snapshot() {
        Object value = copy(database.get(path));
        if (value instanceof Map) {
            List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) value).entrySet());
            Collections.sort(children, new Comparator<Map.Entry<String, Object>>() {
                @Override
                public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                    int c = orderBy == null ? 0 : compareValues(orderValue(a.getValue()), orderValue(b.getValue()));
                    // Ties fall back to plain string order of keys, so key "10" sorts before "9",
                    // whereas Firebase puts keys that parse as 32-bit integers first, in numeric
                    // order.
                    return c != 0 ? c : a.getKey().compareTo(b.getKey());
                }
            });
            Map<String, Object> ordered = new LinkedHashMap<>();
            for (Map.Entry<String, Object> child : children) {
                if (orderBy == null || start == null || compareValues(orderValue(child.getValue()), start) >= 0) {
                    ordered.put(child.getKey(), child.getValue());
                }
            }
            value = ordered;
        }
        return new DataSnapshot(getKey(), value);
    }

    private Object orderValue(Object child) {
        return child instanceof Map ? ((Map<?, ?>) child).get(orderBy) : null;
    }

    /** Order of values: null, booleans, numbers, strings, objects. */
    private static int compareValues(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) {
            return c;
        }
        if (a instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : value instanceof String ? 3 : 4;
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }
}
