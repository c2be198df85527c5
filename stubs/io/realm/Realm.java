package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm (io.realm.Realm, from io.realm:realm-android-library), whose Java library needs
 * Android-only native code and cannot load here. It keeps the objects in memory and writes them
 * with Java serialization to "default.realm" in the app's files dir after each transaction, then
 * reads them back, so the stored objects are copies, as in Realm; init(Context) loads that file
 * again, so stored objects survive a restart.
 */
public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    static Realm instance;

    final File file;
    List<RealmObject> objects = new ArrayList<>();

    Realm(File file) {
        this.file = file;
    }

    public static void init(Context context) {
        instance = new Realm(new File(context.getFilesDir(), "default.realm"));
        if (instance.file.exists()) {
            instance.load();
        }
    }

    public static Realm getDefaultInstance() {
        // Gives null before init has run, unlike Realm, which throws IllegalStateException.
        return instance;
    }

    /** Nothing to release: this stand-in holds no native store and shares one instance. */
    public void close() {
    }

    public void executeTransaction(Transaction transaction) {
        // If execute throws, the changes it already made to the list stay in memory unsaved,
        // whereas Realm cancels the transaction and discards them.
        transaction.execute(this);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(objects);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        load();
    }

    @SuppressWarnings("unchecked")
    void load() {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            objects = (List<RealmObject>) in.readObject();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Stores the object in place of a stored one of its class with the same primary key. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        where(object.getClass()).equalTo(object.keyField(), object.get(object.keyField()), Case.SENSITIVE)
                .findAll().forEach(RealmObject::deleteFromRealm);
        objects.add(object);
        return object;
    }
}
