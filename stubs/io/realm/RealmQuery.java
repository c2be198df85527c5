package io.realm;

import java.util.Objects;

/**
 * Stand-in for Realm's RealmQuery (io.realm.RealmQuery): the stand-in Realm's objects of one class,
 * narrowed by each equalTo on a public String field.
 */
public class RealmQuery<E extends RealmObject> {

    /**
     * Filled once when where() runs, so unlike Realm's live results it never picks up later
     * writes.
     */
    final RealmResults<E> results = new RealmResults<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        for (RealmObject object : realm.objects) {
            if (object.getClass() == clazz) {
                results.add(clazz.cast(object));
            }
        }
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        results.removeIf(object -> !Objects.equals(object.get(fieldName), value));
        return this;
    }

    public E findFirst() {
        return results.isEmpty() ? null : results.get(0);
    }

    public RealmResults<E> findAll() {
        return results;
    }
}
