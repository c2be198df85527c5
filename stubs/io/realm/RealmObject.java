package io.realm;

import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Stand-in for Realm's RealmObject (io.realm.RealmObject): the base of stored classes. Here it is
 * a plain serializable object that the stand-in Realm keeps in its list.
 */
public abstract class RealmObject implements Serializable {

    /** Removes this object from the default Realm; call it inside a transaction. */
    public final void deleteFromRealm() {
        // An object that is not in the list is silently left alone, whereas Realm throws
        // IllegalStateException for an unmanaged object.
        Realm.getDefaultInstance().objects.remove(this);
    }

    String get(String field) {
        try {
            return (String) getClass().getField(field).get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(field, e);
        }
    }

    String keyField() {
        for (Field field : getClass().getFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field.getName();
            }
        }
        throw new IllegalArgumentException(getClass() + " has no @PrimaryKey");
    }
}
