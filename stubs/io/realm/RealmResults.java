package io.realm;

import java.util.ArrayList;

/**
 * Stand-in for Realm's RealmResults (io.realm.RealmResults): the objects a query found, here a
 * plain list filled when the query runs.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
}
