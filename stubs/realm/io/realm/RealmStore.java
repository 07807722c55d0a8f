// Stand-in for Realm Java's object store (the real one is native, Android-only): one in-memory store per app files directory
// holding the app's RealmObjects by class. Copying in walks linked objects and lists so that each stored object sits
// in its own class's table (one per primary key); copying out makes detached deep copies. After each commit, links
// to unstored objects are stored and links to deleted ones dropped, and live results are told what changed.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    static final RealmStore INSTANCE = new RealmStore();

    /** Held from beginTransaction to commit, so one thread writes at a time, as in Realm. */
    final ReentrantLock writeLock = new ReentrantLock();
    final List<RealmResults<?>> observed = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    volatile long version;
    /** The app's files directory that the store belongs to (Realm.init). */
    String directory;

    synchronized List<RealmModel> all(Class<?> type) {
        List<RealmModel> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    synchronized void clear() {
        for (List<RealmModel> table : tables.values()) for (RealmModel o : table) markDeleted(o);
        tables.clear();
        version++;
    }

    synchronized void clear(Class<?> type) {
        List<RealmModel> table = tables.remove(type);
        if (table != null) for (RealmModel o : table) markDeleted(o);
        version++;
    }

    synchronized void delete(RealmModel object) {
        List<RealmModel> table = tables.get(object.getClass());
        if (table != null) table.removeIf(o -> o == object);
        markDeleted(object);
        version++;
    }

    private static void markDeleted(RealmModel object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm$managed = false;
            ((RealmObject) object).realm$deleted = true;
        }
    }

    static boolean isManaged(Object object) {
        return object instanceof RealmObject && ((RealmObject) object).realm$managed;
    }

    static boolean isDeleted(Object object) {
        return object instanceof RealmObject && ((RealmObject) object).realm$deleted;
    }

    // ---- copying in ----

    synchronized <E extends RealmModel> E copyIn(E object, boolean update) {
        version++;
        return copyIn(object, update, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyIn(E object, boolean update, Map<Object, RealmModel> done) {
        if (object == null || isManaged(object)) return object;
        RealmModel seen = done.get(object);
        if (seen != null) return (E) seen;
        Class<?> type = object.getClass();
        Field pk = primaryKey(type);
        RealmModel target = pk == null ? null : find(type, pk, read(pk, object));
        if (target != null && !update) {
            throw new RealmException("Primary key value already exists: " + read(pk, object) + " ('" + type.getSimpleName() + "')");
        }
        boolean fresh = target == null;
        if (fresh) target = (RealmModel) newInstance(type);
        done.put(object, target);
        for (Field f : fields(type)) write(f, target, storedValue(read(f, object), update, done));
        if (fresh) {
            tables.computeIfAbsent(type, t -> new ArrayList<>()).add(target);
            if (target instanceof RealmObject) ((RealmObject) target).realm$managed = true;
        }
        return (E) target;
    }

    @SuppressWarnings("unchecked")
    private Object storedValue(Object value, boolean update, Map<Object, RealmModel> done) {
        if (value instanceof RealmModel) return isDeleted(value) ? null : copyIn((RealmModel) value, update, done);
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (List<Object>) value) {
                if (!isDeleted(item)) list.add(item instanceof RealmModel ? copyIn((RealmModel) item, update, done) : item);
            }
            list.managed = true;
            return list;
        }
        return value;
    }

    /** Stores what managed objects now link to, and drops links to deleted objects. */
    @SuppressWarnings("unchecked")
    synchronized void settle() {
        Map<Object, RealmModel> done = new IdentityHashMap<>();
        for (List<RealmModel> table : new ArrayList<>(tables.values())) {
            for (RealmModel object : new ArrayList<>(table)) {
                for (Field f : fields(object.getClass())) {
                    Object value = read(f, object);
                    if (value instanceof RealmModel && (isDeleted(value) || !isManaged(value))) {
                        write(f, object, storedValue(value, true, done));
                    } else if (value instanceof RealmList) {
                        RealmList<Object> list = (RealmList<Object>) value;
                        list.removeIf(RealmStore::isDeleted);
                        for (int i = 0; i < list.size(); i++) {
                            Object item = list.get(i);
                            if (item instanceof RealmModel && !isManaged(item)) list.set(i, copyIn((RealmModel) item, true, done));
                        }
                        list.managed = true;
                    }
                }
            }
        }
        version++;
    }

    // ---- copying out ----

    @SuppressWarnings("unchecked")
    <E> E copyOut(E object, int depth, int maxDepth, Map<Object, Object> done) {
        if (object == null || depth > maxDepth) return null;
        Object seen = done.get(object);
        if (seen != null) return (E) seen;
        Object copy = newInstance(object.getClass());
        done.put(object, copy);
        for (Field f : fields(object.getClass())) {
            Object value = read(f, object);
            if (value instanceof RealmModel) {
                value = copyOut(value, depth + 1, maxDepth, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (List<Object>) value) {
                    if (item instanceof RealmModel) {
                        // When depth equals maxDepth, this stub sets a list field to null only if
                        // the list holds at least one object, so an empty object list comes out as
                        // an empty list. Realm's generated copy sets every object list at maxDepth
                        // to null, empty or not. Lists of plain values are copied at any depth in
                        // both.
                        if (depth == maxDepth) {
                            list = null;
                            break;
                        }
                        list.add(copyOut(item, depth + 1, maxDepth, done));
                    } else {
                        list.add(item);
                    }
                }
                value = list;
            }
            write(f, copy, value);
        }
        return (E) copy;
    }

    // ---- reflection ----

    /** The stored fields: instance fields of the class and its superclasses below RealmObject, minus @Ignore and transient. */
    static synchronized List<Field> fields(Class<?> type) {
        List<Field> fields = FIELDS.get(type);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            fields = Collections.unmodifiableList(fields);
            FIELDS.put(type, fields);
        }
        return fields;
    }

    static Field field(Class<?> type, String name) {
        for (Field f : fields(type)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + type.getSimpleName());
    }

    static Field primaryKey(Class<?> type) {
        for (Field f : fields(type)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    private RealmModel find(Class<?> type, Field pk, Object key) {
        List<RealmModel> table = tables.get(type);
        if (table != null) for (RealmModel o : table) if (RealmQuery.same(read(pk, o), key)) return o;
        return null;
    }

    static Object read(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read " + f.getName() + ": " + e);
        }
    }

    private static void write(Field f, Object target, Object value) {
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write " + f.getName() + ": " + e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (T) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Class " + type.getName() + " must have a constructor without arguments: " + e);
        }
    }
}
