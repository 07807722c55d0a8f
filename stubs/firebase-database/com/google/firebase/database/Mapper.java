// Stand-in for Firebase Realtime Database (not served here): turns the app's values and objects into tree values
// (getters and public fields, minus @Exclude) and back (setters or fields of a no-argument instance).
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Mapper {
    private Mapper() {}

    static Object toTree(Object value) {
        if (value == null || value instanceof Boolean || value instanceof String) return value;
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value.equals(ServerValue.TIMESTAMP)) return System.currentTimeMillis();
        TreeMap<String, Object> map = new TreeMap<>(Repo.KEY_ORDER);
        if (value instanceof Map) {
            // Keys of any type are turned into strings here; the real mapper throws for a map
            // whose keys are not strings.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) putChild(map, String.valueOf(e.getKey()), e.getValue());
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) putChild(map, String.valueOf(i++), item);
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) putChild(map, String.valueOf(i), Array.get(value, i));
        } else {
            for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers()) && !f.isAnnotationPresent(Exclude.class) && !map.containsKey(f.getName())) {
                        putChild(map, f.getName(), get(f, value));
                    }
                }
            }
            for (Method m : value.getClass().getMethods()) {
                String name = propertyName(m);
                if (name != null && !map.containsKey(name) && !excluded(value.getClass(), m, name)) {
                    try {
                        putChild(map, name, m.invoke(value));
                    } catch (ReflectiveOperationException e) {
                        throw new DatabaseException("Could not read " + name + ": " + e);
                    }
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(TreeMap<String, Object> map, String key, Object value) {
        Object tree = toTree(value);
        if (tree != null) map.put(key, tree);
    }

    private static String propertyName(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class) return null;
        String n = m.getName();
        String rest = n.startsWith("get") ? n.substring(3) : n.startsWith("is") && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class) ? n.substring(2) : null;
        if (rest == null || rest.isEmpty() || !Character.isUpperCase(rest.charAt(0))) return null;
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    /** @Exclude on the getter, or on the field behind it (where Kotlin puts a constructor property's annotation). */
    private static boolean excluded(Class<?> type, Method getter, String name) {
        if (getter.isAnnotationPresent(Exclude.class)) return true;
        Field f = field(type, name);
        if (f == null) f = field(type, getter.getName());
        return f != null && f.isAnnotationPresent(Exclude.class);
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Object get(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new DatabaseException("Could not read " + f.getName() + ": " + e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object fromTree(Object tree, Type type) {
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : type instanceof Class ? (Class<?>) type : Object.class;
        if (tree == null) return null;
        if (raw == Object.class) {
            if (!(tree instanceof Map)) return tree;
            Map<String, Object> map = (Map<String, Object>) tree;
            boolean list = true;
            int i = 0;
            // Only keys 0, 1, 2 and on with no gap make a List here; the real client also returns
            // a List, padded with nulls, when every key is an integer and more than half the
            // indices up to the largest are present.
            for (String key : map.keySet()) list &= Integer.valueOf(i++).equals(Repo.intKey(key));
            if (list) return fromTree(tree, List.class);
            Map<String, Object> plain = new HashMap<>();
            for (Map.Entry<String, Object> e : map.entrySet()) plain.put(e.getKey(), fromTree(e.getValue(), Object.class));
            return plain;
        }
        // Any scalar is turned into its text here; the real mapper throws when asked for a String
        // from a number or a boolean.
        if (raw == String.class) return tree instanceof Map ? null : String.valueOf(tree);
        if (raw == Boolean.class || raw == boolean.class) return tree instanceof Boolean ? tree : Boolean.valueOf(String.valueOf(tree));
        if (Number.class.isAssignableFrom(raw) || raw.isPrimitive()) {
            // A string is parsed as a number here; the real mapper throws instead.
            Number n = tree instanceof Number ? (Number) tree : Double.valueOf(String.valueOf(tree));
            if (raw == Long.class || raw == long.class) return n.longValue();
            if (raw == Integer.class || raw == int.class) return n.intValue();
            if (raw == Double.class || raw == double.class) return n.doubleValue();
            if (raw == Float.class || raw == float.class) return n.floatValue();
            if (raw == Short.class || raw == short.class) return n.shortValue();
            if (raw == Byte.class || raw == byte.class) return n.byteValue();
            return n;
        }
        // An unknown name throws IllegalArgumentException here rather than the real mapper's
        // DatabaseException.
        if (raw.isEnum()) return Enum.valueOf((Class<Enum>) raw, String.valueOf(tree));
        if (!(tree instanceof Map)) throw new DatabaseException("Can't convert " + tree + " to " + raw.getName());
        Map<String, Object> map = (Map<String, Object>) tree;
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : new Type[0];
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<String, Object> e : map.entrySet()) result.put(e.getKey(), fromTree(e.getValue(), args.length == 2 ? args[1] : Object.class));
            return result;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            List<Object> result = new ArrayList<>();
            for (Object item : map.values()) result.add(fromTree(item, args.length == 1 ? args[0] : Object.class));
            return result;
        }
        return toObject(map, raw);
    }

    private static Object toObject(Map<String, Object> map, Class<?> type) {
        Object target;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            target = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + type.getName() + " needs a constructor without arguments: " + e);
        }
        for (Map.Entry<String, Object> e : map.entrySet()) {
            String key = e.getKey();
            String cap = Character.toUpperCase(key.charAt(0)) + key.substring(1);
            try {
                Method setter = setter(type, "set" + cap);
                if (setter != null) {
                    setter.invoke(target, fromTree(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field f = field(type, key);
                if (f == null) f = field(type, "is" + cap);
                if (f == null || Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                f.set(target, fromTree(e.getValue(), f.getGenericType()));
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not set " + key + " on " + type.getName() + ": " + ex);
            }
        }
        return target;
    }

    private static Method setter(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) return m;
        }
        return null;
    }
}
