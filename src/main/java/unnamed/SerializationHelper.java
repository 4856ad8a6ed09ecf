/*
 * Provides helpers for custom Java serialization of multisets and multimaps, plus reflective
 * setters for fields. A multiset is written as a distinct-element count followed by element and
 * count pairs. readCount reads that leading count and readMultiset then consumes that many pairs,
 * so they must be called in that order on the same stream. A multimap is written as its key count,
 * then, for each key, the key, its value count and its values. FieldAccessor lets private fields
 * be assigned, for example while restoring an object.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

public final class SerializationHelper {

    public static final class FieldAccessor<T> {
        public final Field field;

        public FieldAccessor(Field field) {
            this.field = field;
            // Access is granted once, in the constructor, so later set calls pass the access
            // check. An IllegalAccessException there is unexpected and is rethrown as an
            // AssertionError.
            field.setAccessible(true);
        }

        public void setInt(T object, int value) {
            try {
                // The int is boxed here, and Field.set unboxes it again when the target field is
                // an int.
                this.field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }

        public void setValue(T object, Object value) {
            try {
                this.field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T> FieldAccessor<T> fieldAccessor(Class<T> type, String fieldName) {
        try {
            // A missing field surfaces as an AssertionError rather than a checked exception.
            Field declaredField = type.getDeclaredField(fieldName);
            return new FieldAccessor<>(declaredField);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    public static <E> void readMultiset(Multiset<E> collection, ObjectInputStream objectInputStream, int count) throws IOException, ClassNotFoundException {
        for (int i = 0; i < count; i++) {
            // Each element is followed by its occurrence count. For example, a stream written from
            // {a×2, b×1} holds 2, a, 2, b, 1, and with count 2 this loop calls add(a, 2) and then
            // add(b, 1).
            collection.add((E) objectInputStream.readObject(), objectInputStream.readInt());
        }
    }

    public static int readCount(ObjectInputStream objectInputStream) throws IOException {
        return objectInputStream.readInt();
    }

    public static <K, V> void writeMultimap(Multimap<K, V> multimapMap, ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeInt(multimapMap.asMap().size());
        for (Map.Entry<K, Collection<V>> entry : multimapMap.asMap().entrySet()) {
            objectOutputStream.writeObject(entry.getKey());
            // The per-key value count is written first so that a reader knows how many values
            // follow each key.
            objectOutputStream.writeInt(entry.getValue().size());
            for (V v : entry.getValue()) {
                objectOutputStream.writeObject(v);
            }
        }
    }

    public static <E> void writeMultiset(Multiset<E> multiset, ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeInt(multiset.entrySet().size());
        for (Multiset.Entry<E> entry : multiset.entrySet()) {
            objectOutputStream.writeObject(entry.getElement());
            objectOutputStream.writeInt(entry.getCount());
        }
    }
}
