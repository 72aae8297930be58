// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase.database): a copy of the value
// at one path of the stand-in database (FirebaseDatabase), read with Firebase's conversions.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String childKey = key;
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            childKey = part;
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return new DataSnapshot(childKey, node);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null || valueType == Object.class) {
            return (T) value;
        }
        if (valueType == String.class && value instanceof String
                || (valueType == Boolean.class || valueType == Boolean.TYPE) && value instanceof Boolean) {
            return (T) value;
        }
        if ((valueType == Long.class || valueType == Long.TYPE) && value instanceof Number) {
            return (T) Long.valueOf(((Number) value).longValue());
        }
        if ((valueType == Integer.class || valueType == Integer.TYPE) && value instanceof Number
                && ((Number) value).longValue() == ((Number) value).intValue()) {
            return (T) Integer.valueOf(((Number) value).intValue());
        }
        // Any other target, such as Double or a POJO class, fails in this stub, whereas Firebase's
        // mapper converts numbers to Double and fills POJO fields.
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName()
                + " to " + valueType.getName());
    }
}
