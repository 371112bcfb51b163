// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database): an immutable
// view of one node of the in-memory tree kept by FirebaseDatabase. A node is a String, Long, Double,
// Boolean or a Map of child key to node (in the database's key order); null means no node.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The node at a path below this one, '/' separating keys; an absent node gives a snapshot of null. */
    public DataSnapshot child(String path) {
        return new DataSnapshot(FirebaseDatabase.nodeAt(value, path));
    }

    /** The children in the database's key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    /** The raw value (String, Long, Double, Boolean, Map) or null. */
    public Object getValue() {
        return value;
    }

    /** The value as the class asked for; a number converts to Integer, Long or Double, anything else fails. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null || valueType == Object.class || valueType.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            boolean whole = number.doubleValue() == number.longValue();
            if (valueType == Integer.class && whole && number.longValue() == number.intValue()) {
                return (T) Integer.valueOf(number.intValue());
            }
            if (valueType == Long.class && whole) {
                return (T) Long.valueOf(number.longValue());
            }
            if (valueType == Double.class) {
                return (T) Double.valueOf(number.doubleValue());
            }
        }
        // Custom classes fail here; the real SDK maps a node onto a class's public fields and
        // setters.
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName()
                + " to " + valueType.getSimpleName());
    }
}
