/*
 * Float keyframe for animations with an optional interpolator. value is what getFloatValue
 * returns, while getValue and getFloat return FloatKeyframe.floatValue. ofFloat leaves floatValue
 * at 0 and valueSet false until setValue receives a Float; ofFloatPair sets both at once.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class Keyframe implements Cloneable {
    public Class valueType;
    public float value;
    public Interpolator interpolator = null;
    public boolean valueSet = false;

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

    public abstract void setValue(Object newValue);

    @Override
    public abstract Keyframe clone();

    public static Keyframe ofFloat(float value) {
        return new FloatKeyframe(value);
    }

    public static Keyframe ofFloatPair(float value, float floatValue) {
        return new FloatKeyframe(value, floatValue);
    }

    public static class FloatKeyframe extends Keyframe {
        public float floatValue;

        public FloatKeyframe(float value, float floatValue) {
            this.value = value;
            this.floatValue = floatValue;
            this.valueType = Float.TYPE;
            this.valueSet = true;
        }

        public FloatKeyframe(float value) {
            this.value = value;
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
        public void setValue(Object newValue) {
            // Only an exact Float instance is accepted; null or any other type such as Double is
            // ignored, and valueSet stays as it was.
            if (newValue != null && newValue.getClass() == Float.class) {
                this.floatValue = (Float) newValue;
                this.valueSet = true;
            }
        }

        @Override
        public FloatKeyframe clone() {
            // The copy carries value and floatValue, plus the same interpolator reference.
            FloatKeyframe clone = new FloatKeyframe(getFloatValue(), this.floatValue);
            clone.setInterpolator(getInterpolator());
            return clone;
        }
    }
}
