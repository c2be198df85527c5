package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Realm's RealmQuery (io.realm.RealmQuery): filters the stand-in Realm's objects of
 * one class by the public fields named in equalTo.
 */
public class RealmQuery<E extends RealmObject> {

    public final Realm realm;
    public final Class<E> clazz;
    public final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        try {
            conditions.add(new Condition(clazz.getField(fieldName), value, casing));
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("No field '" + fieldName + "' in " + clazz.getName(), e);
        }
        return this;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        for (RealmObject object : realm.objects) {
            if (object.getClass() == clazz && matches(object)) {
                results.add(clazz.cast(object));
            }
        }
        return results;
    }

    boolean matches(RealmObject object) {
        for (Condition condition : conditions) {
            Object stored = valueOf(object, condition.field);
            boolean equal = condition.casing == Case.SENSITIVE
                    ? Objects.equals(stored, condition.value)
                    : stored != null && condition.value != null
                            && stored.toString().equalsIgnoreCase(condition.value);
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    static Object valueOf(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static final class Condition {
        final Field field;
        final String value;
        final Case casing;

        Condition(Field field, String value, Case casing) {
            this.field = field;
            this.value = value;
            this.casing = casing;
        }
    }
}
