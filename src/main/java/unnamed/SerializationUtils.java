/*
 * Deep-copies a list by writing it through Java serialization into memory and reading it back.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class SerializationUtils{

    /**
     * Every element must be Serializable, otherwise writeObject throws NotSerializableException,
     * an IOException. The returned list is rebuilt from the bytes, not taken from the input.
     */
    public static <T> List<T> deepCopy(List<T> list) throws IOException, ClassNotFoundException {
        ExposedByteArrayOutputStream exposedBAOutputStream  = new ExposedByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(exposedBAOutputStream );
        out.writeObject(list);

        ByteArrayInputStream bais = new ByteArrayInputStream(exposedBAOutputStream .toByteArray());
        ObjectInputStream ois = new ObjectInputStream(bais);
        return (List<T>) ois.readObject();
    }

}
