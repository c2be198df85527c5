package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Realm (io.realm.Realm, from io.realm:realm-android-library), whose Java library needs
 * Android-only native code and cannot load here. It keeps the objects in memory and writes them
 * with Java serialization to "default.realm" in the app's files dir after each transaction;
 * init(Context) loads that file again, so stored objects survive a restart.
 */
public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm defaultInstance;

    public final File file;
    public final List<RealmObject> objects;

    public Realm(File file, List<RealmObject> objects) {
        this.file = file;
        this.objects = objects;
    }

    @SuppressWarnings("unchecked")
    public static synchronized void init(Context context) {
        File file = new File(context.getFilesDir(), "default.realm");
        List<RealmObject> objects = new ArrayList<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                objects = (List<RealmObject>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
        defaultInstance = new Realm(file, objects);
    }

    public static Realm getDefaultInstance() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        }
        return defaultInstance;
    }

    /** Runs the transaction, then writes every object to the file. */
    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<>(objects));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores a copy of the object, replacing a stored one of its class with the same
     * {@link PrimaryKey} value, and returns the stored copy.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        E copy = copyOf(object);
        Field key = primaryKey(object.getClass());
        Object keyValue = RealmQuery.valueOf(copy, key);
        objects.removeIf(stored -> stored.getClass() == copy.getClass()
                && Objects.equals(RealmQuery.valueOf(stored, key), keyValue));
        objects.add(copy);
        return copy;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " has no @PrimaryKey field");
    }

    /** A deep copy through serialization, as Realm copies objects into its storage. */
    @SuppressWarnings("unchecked")
    static <E extends Serializable> E copyOf(E object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(object);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (E) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Cannot copy " + object, e);
        }
    }
}
