package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.util.Property;

import androidx.annotation.NonNull;

/**
 * Simplified property to apply a value to an object, mapping to an integer primitive type.
 */
@TargetApi(14)
public abstract class IntegerProperty<T> extends Property<T, Integer> {

    /**
     * The value type is Integer and the property name is null.
     */
    public IntegerProperty() {
        super(Integer.class, null);
    }

    /**
     * Set an integer value on an object.
     *
     * @param object The object to apply the value on.
     * @param value  The value to be applied.
     */
    public abstract void setIntValue(@NonNull T object, int value);

    /**
     * Get the integer value of this property applied to the given view.
     *
     * @param object The object to apply the value on.
     * @return The integer value assigned to this property.
     */
    @NonNull
    public abstract Integer getIntValue(T object);

    /**
     * Wraps this property in one that accepts primitive int values.
     */
    @SuppressLint("NewApi")
    @NonNull
    public Property<T, Integer> asProperty() {
        // The wrapper forwards setValue and get to setIntValue and getIntValue on this instance.
        return new IntValueProperty<T>(null) {
            @Override
            public void setValue(@NonNull T object, int value) {
                IntegerProperty.this.setIntValue(object, value);
            }

            @Override
            @NonNull
            public Integer get(@NonNull T object) {
                return IntegerProperty.this.getIntValue(object);
            }
        };
    }

    /**
     * Passing a null Integer throws NullPointerException when it is unboxed for setIntValue.
     */
    @Override
    public final void set(@NonNull T object, @NonNull Integer value) {
        setIntValue(object, value);
    }
}
