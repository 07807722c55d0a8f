// Stand-in for Realm Java (the real library's core is native, Android-only): one class of a store as a migration
// edits it: its field names and which of them may hold null.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    /** Field name to "nullable". */
    private final Map<String, Boolean> fields = new HashMap<>();

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        boolean nullable = !fieldType.isPrimitive();
        for (FieldAttribute a : attributes) if (a == FieldAttribute.REQUIRED || a == FieldAttribute.PRIMARY_KEY && fieldType.isPrimitive()) nullable = false;
        fields.put(fieldName, nullable);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        fields.put(fieldName, true);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        fields.put(fieldName, false);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        fields.put(fieldName, false);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        fields.remove(check(fieldName));
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        fields.put(newFieldName, fields.remove(check(currentFieldName)));
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public boolean isNullable(String fieldName) {
        return fields.get(check(fieldName));
    }

    public boolean isRequired(String fieldName) {
        return !isNullable(fieldName);
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        fields.put(check(fieldName), nullable);
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        return setNullable(fieldName, !required);
    }

    /** Runs the function on each stored object of this class; a schema held here has none. */
    public RealmObjectSchema transform(Function function) {
        return this;
    }

    private String check(String fieldName) {
        if (!fields.containsKey(fieldName)) throw new IllegalArgumentException("Field name doesn't exist on object: " + fieldName);
        return fieldName;
    }
}
