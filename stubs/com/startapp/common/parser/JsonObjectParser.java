// Stand-in for the StartApp SDK's com.startapp.common.parser.JsonObjectParser: parseObject makes an
// instance of the class by its no-argument constructor and sets each of its fields (own and
// inherited, not static or transient) whose name is a key of the JSON object: String, int, long,
// double, float, boolean (boxed too), JSONObject, JSONArray, or another such class (parsed the same
// way). Keys without a field are ignored; a value that does not fit its field throws.
package com.startapp.common.parser;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class JsonObjectParser {
    public static <T> T parseObject(Class<T> type, JSONObject json) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Class<?> owner = type; owner != null && owner != Object.class; owner = owner.getSuperclass()) {
                for (Field field : owner.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || !json.has(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(object, value(json, field.getName(), field.getType()));
                }
            }
            return object;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Cannot parse " + type.getName() + " from " + json, e);
        }
    }

    private static Object value(JSONObject json, String key, Class<?> type) throws Exception {
        if (json.isNull(key)) {
            if (type.isPrimitive()) {
                throw new IllegalArgumentException("null for primitive field " + key);
            }
            return null;
        }
        if (type == String.class) {
            return json.getString(key);
        }
        if (type == int.class || type == Integer.class) {
            return json.getInt(key);
        }
        if (type == long.class || type == Long.class) {
            return json.getLong(key);
        }
        if (type == double.class || type == Double.class) {
            return json.getDouble(key);
        }
        if (type == float.class || type == Float.class) {
            return (float) json.getDouble(key);
        }
        if (type == boolean.class || type == Boolean.class) {
            return json.getBoolean(key);
        }
        if (type == JSONObject.class) {
            return json.getJSONObject(key);
        }
        if (type == org.json.JSONArray.class) {
            return json.getJSONArray(key);
        }
        return parseObject(type, json.getJSONObject(key));
    }
}
