/*
 * Ordered keyframes for an animated value, with the first, last, count and interpolator cached at
 * construction. ofFloat builds evenly spaced float keyframes.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;

public class KeyframeSet {
    public KeyframeEvaluator evaluator;
    public Keyframe first;
    public Interpolator interpolator;
    public Keyframe last;
    public int size;
    public ArrayList<Keyframe> values;

    /**
     * Needs at least one keyframe, since get(0) fails on an empty list. The interpolator is taken
     * from the last keyframe, and size is not updated if values later changes.
     */
    public KeyframeSet(Keyframe... keyframeArr) {
        this.size = keyframeArr.length;
        ArrayList arrayList = new ArrayList();
        this.values = arrayList;
        arrayList.addAll(Arrays.asList(keyframeArr));
        this.first = this.values.get(0);
        ArrayList<Keyframe> list = this.values;
        this.last = list.get(this.size - 1);
        this.interpolator = this.last.getInterpolator();
    }

    public static KeyframeSet ofFloat(float... fArr) {
        Keyframe.FloatKeyframe[] floatKeyframeArr;
        int length = fArr.length;
        // A single value becomes two keyframes: an ofFloat at fraction 0 and the value at fraction
        // 1.
        if (length == 1) {
            floatKeyframeArr = new Keyframe.FloatKeyframe[2];
            floatKeyframeArr[0] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(0.0f);
            floatKeyframeArr[1] = (Keyframe.FloatKeyframe) Keyframe.ofFloatPair(1.0f, fArr[0]);
        } else {
            floatKeyframeArr = new Keyframe.FloatKeyframe[Math.max(length, 2)];
            floatKeyframeArr[0] = (Keyframe.FloatKeyframe) Keyframe.ofFloatPair(0.0f, fArr[0]);
            // Fractions are i/(length-1), so three values land at 0, 0.5 and 1.
            for (int i = 1; i < length; i++) {
                floatKeyframeArr[i] = (Keyframe.FloatKeyframe) Keyframe.ofFloatPair(((float) i) / ((float) (length - 1)), fArr[i]);
            }
        }
        return new FloatKeyframeSet(floatKeyframeArr);
    }

    public KeyframeSet copy() {
        throw null;
    }

    public Object getValue(float f) {
        throw null;
    }

    public void setEvaluator(KeyframeEvaluator evaluator) {
        this.evaluator = evaluator;
    }

    public String toString() {
        // The output starts with a space and puts two spaces after each value.
        String str = " ";
        for (int i = 0; i < this.size; i++) {
            str = str + this.values.get(i).getValue() + "  ";
        }
        return str;
    }
}
