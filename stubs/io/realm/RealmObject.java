package io.realm;

import java.io.Serializable;

/**
 * Stand-in for Realm's RealmObject (io.realm.RealmObject): the base of stored classes. Here it is
 * a plain serializable object that the stand-in Realm keeps in its list.
 */
public abstract class RealmObject implements Serializable {

    /** Removes this object from the default Realm; call it inside a transaction. */
    public final void deleteFromRealm() {
        Realm.getDefaultInstance().objects.remove(this);
    }
}
