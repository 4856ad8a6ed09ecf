package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser {

    /**
     * Create a list of keyframes from a list of values.
     */
    public static <T> List<LottieKeyframe<T>> parseKeyframes(JsonReader reader, LottieComposition composition, float scale, JsonFloatParser<T> valueParser)
            throws IOException {
        List<LottieKeyframe<T>> keyframes = new ArrayList<>();

        // A string value here is an expression. It yields an empty list and skips keyframe
        // linking.
        if (reader.peek() == JsonToken.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "k":
                    // "k" is either a static value, a number array, or an array of keyframe
                    // objects.
                    if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                        reader.beginArray();
                        if (reader.peek() == JsonToken.NUMBER) {
                            // For properties in which the static value is an array of numbers.
                            keyframes.add(KeyframeFactory.newKeyframe(reader, composition, scale, valueParser, false));
                        } else {
                            while (reader.hasNext()) {
                                keyframes.add(KeyframeFactory.newKeyframe(reader, composition, scale, valueParser, true));
                            }
                        }
                        reader.endArray();
                    } else {
                        keyframes.add(KeyframeFactory.newKeyframe(reader, composition, scale, valueParser, false));
                    }
                    break;
                default:
                    // Unknown keys must be skipped to keep the reader aligned with the object.
                    reader.skipValue();
            }
        }
        reader.endObject();

        linkKeyframes(keyframes);

        return keyframes;
    }

    /**
     * Sets each keyframe's end frame to the next keyframe's start frame and drops
     * a trailing keyframe that has no start value, unless it is the only one.
     */
    public static void linkKeyframes(List<? extends LottieKeyframe<?>> keyframes) {
        int size = keyframes.size();
        for (int i = 0; i < size - 1; i++) {
            LottieKeyframe<?> keyframe = keyframes.get(i);
            LottieKeyframe<?> nextKeyframe = keyframes.get(i + 1);
            keyframe.endFrame = nextKeyframe.startFrame;
        }

        LottieKeyframe<?> lastKeyframe = keyframes.get(size - 1);
        if (lastKeyframe.startValue == null && size > 1) {
            // A final keyframe without a start value only marks where the previous one ends.
            keyframes.remove(lastKeyframe);
        }
    }
}
