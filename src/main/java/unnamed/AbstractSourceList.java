/*
 * Base for keyframe animations whose keyframe values and output values share one type T.
 */
package unnamed;

import java.util.List;

public abstract class AbstractSourceList<T> extends KeyframeAnimation<T, T> {
    public AbstractSourceList(List<? extends LottieKeyframe<T>> keyframes) {
        super(keyframes);
    }
}
