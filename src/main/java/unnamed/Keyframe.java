package unnamed;

import android.view.animation.Interpolator;

/**
 * Base keyframe holding a float value and an optional interpolator. valueSet records whether a
 * subclass value was assigned.
 */
public abstract class Keyframe implements Cloneable {
    public Class valueType;
    public float value;
    public Interpolator interpolator = null;
    public boolean valueSet = false;

    /**
     * Returns value, not the floatValue that getValue returns.
     */
    public float getFloatValue() {
        return this.value;
    }

    public Interpolator getInterpolator() {
        return this.interpolator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public boolean isValueSet() {
        return this.valueSet;
    }

    public abstract Object getValue();

    public abstract void setValue(Object obj);

    @Override
    public abstract Keyframe clone();

    public static Keyframe ofFloat(float value2) {
        return new FloatKeyframe(value2);
    }

    /**
     * The first argument goes to value, the second to floatValue.
     */
    public static Keyframe ofFloatPair(float value2, float value1) {
        return new FloatKeyframe(value2, value1);
    }

    public static class FloatKeyframe extends Keyframe {
        public float floatValue;

        public FloatKeyframe(float value2, float value1) {
            this.value = value2;
            this.floatValue = value1;
            this.valueType = Float.TYPE;
            this.valueSet = true;
        }

        /**
         * Leaves floatValue at 0 and valueSet false until setValue succeeds.
         */
        public FloatKeyframe(float value2) {
            this.value = value2;
            this.valueType = Float.TYPE;
        }

        public float getFloat() {
            return this.floatValue;
        }

        @Override
        public Object getValue() {
            return Float.valueOf(this.floatValue);
        }

        @Override
        public void setValue(Object obj) {
            // Only an exact Float is accepted. Null or other types are ignored and leave valueSet
            // unchanged.
            if (obj != null && obj.getClass() == Float.class) {
                this.floatValue = (Float) obj;
                this.valueSet = true;
            }
        }

        @Override
        public FloatKeyframe clone() {
            // The two-argument constructor marks the clone as set even if this keyframe was not.
            FloatKeyframe clone = new FloatKeyframe(getFloatValue(), this.floatValue);
            clone.setInterpolator(getInterpolator());
            return clone;
        }
    }
}
