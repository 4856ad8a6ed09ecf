package unnamed;

/**
 * Linearly interpolates two Numbers as floats: fraction 0.25 from 10 to 20 gives 12.5.
 */
public class NumberFloatEvaluator implements ValueEvaluator<Number> {
    @Override
    public Float evaluate(float fraction, Number start, Number end) {
        float startFloat = start.floatValue();
        return startFloat + (fraction * (end.floatValue() - startFloat));
    }
}
