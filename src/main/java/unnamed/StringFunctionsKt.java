/*
 * Each static method passes its arguments unchanged to one method on StringSearch, StringUtils,
 * CharSequenceUtils, AppendableUtils, CapitalizeUtils or LongParser and returns that result. So
 * every behavior, including how null or out-of-range input is handled, is set by those targets.
 * Nothing is stored between calls. The class extends CharSequenceUtils, yet last and random still
 * name that class when they call its static methods.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * Static facade that forwards the string extension helpers to the classes implementing them.
 * The trailing mask and marker parameters select which arguments take their default values.
 */
public final class StringFunctionsKt extends CharSequenceUtils {
    /**
     * indexOfChar, indexOfString and lastIndexOfString all go to StringSearch, with startIndex,
     * ignoreCase, mask and marker passed through.
     */
    public static int indexOfChar(CharSequence $this$indexOf, char c, int startIndex, boolean ignoreCase, int defaultMask, Object defaultMarker) {
        return StringSearch.indexOfChar($this$indexOf, c, startIndex, ignoreCase, defaultMask, defaultMarker);
    }

    public static int indexOfString(CharSequence $this$indexOf, String other, int startIndex, boolean ignoreCase, int defaultMask, Object defaultMarker) {
        return StringSearch.indexOfString($this$indexOf, other, startIndex, ignoreCase, defaultMask, defaultMarker);
    }

    public static int lastIndexOfString(CharSequence $this$lastIndexOf, String other, int startIndex, boolean ignoreCase, int defaultMask, Object defaultMarker) {
        return StringSearch.lastIndexOfString($this$lastIndexOf, other, startIndex, ignoreCase, defaultMask, defaultMarker);
    }

    /**
     * padEnd takes a mask and marker, but padStart below does not, so padStart callers always give
     * length and padChar themselves.
     */
    public static String padEnd(String $this$padEnd, int length, char padChar, int defaultMask, Object defaultMarker) {
        return StringSearch.padEnd($this$padEnd, length, padChar, defaultMask, defaultMarker);
    }

    public static String padStart(String $this$padStart, int length, char padChar) {
        return StringSearch.padStart($this$padStart, length, padChar);
    }

    /**
     * Returns the raw List from StringSearch.splitByChars, so callers get elements typed as Object
     * and must cast them.
     */
    public static List splitToSequence(CharSequence $this$splitToSequence, char[] chars, boolean ignoreCase, int limit, int defaultMask, Object defaultMarker) {
        return StringSearch.splitByChars($this$splitToSequence, chars, ignoreCase, limit, defaultMask, defaultMarker);
    }

    /**
     * Unlike the other helpers, it returns nothing and can throw the IOException that writing to
     * an Appendable declares.
     */
    public static void appendElement(Appendable $this$appendElement, Object element, ElementTransform transform) throws IOException {
        AppendableUtils.appendElement($this$appendElement, element, transform);
    }

    public static String removeSurrounding(String $this$removeSurrounding, String prefix, String suffix) {
        return StringSearch.removeSurrounding($this$removeSurrounding, prefix, suffix);
    }

    public static String capitalize(String $this$capitalize) {
        return CapitalizeUtils.capitalize($this$capitalize);
    }

    /**
     * The replaceAfter, replaceBefore and substringBefore variants take a missingDelimiterValue
     * plus a mask and marker. substringAfterChar takes no mask, so its three arguments are always
     * explicit.
     */
    public static String replaceAfterChar(String $this$replaceAfter, char delimiter, String missingDelimiterValue, int defaultMask, Object defaultMarker) {
        return StringSearch.replaceAfterChar($this$replaceAfter, delimiter, missingDelimiterValue, defaultMask, defaultMarker);
    }

    /**
     * The Long return allows null, so callers must check it before unboxing.
     */
    public static Long toLongOrNull(String $this$toLongOrNull) {
        return LongParser.toLongOrNull($this$toLongOrNull);
    }

    public static String replaceAfterString(String $this$replaceAfter, String delimiter, String missingDelimiterValue, int defaultMask, Object defaultMarker) {
        return StringSearch.replaceAfterString($this$replaceAfter, delimiter, missingDelimiterValue, defaultMask, defaultMarker);
    }

    public static String substringAfterChar(String $this$substringAfter, char delimiter, String missingDelimiterValue) {
        return StringSearch.substringAfterChar($this$substringAfter, delimiter, missingDelimiterValue);
    }

    public static byte[] toByteArray(String $this$toByteArray) {
        return StringUtils.toByteArray($this$toByteArray);
    }

    public static String substringBeforeChar(String $this$substringBefore, char delimiter, String missingDelimiterValue, int defaultMask, Object defaultMarker) {
        return StringSearch.substringBeforeChar($this$substringBefore, delimiter, missingDelimiterValue, defaultMask, defaultMarker);
    }

    /**
     * Targets have different names: startsWith goes to StringUtils.startsWithPrefix and endsWith
     * to StringUtils.endsWithSuffix.
     */
    public static boolean startsWith(String $this$startsWith, String str, boolean ignoreCase, int defaultMask, Object defaultMarker) {
        return StringUtils.startsWithPrefix($this$startsWith, str, ignoreCase, defaultMask, defaultMarker);
    }

    public static String replaceBeforeString(String $this$replaceBefore, String delimiter, String missingDelimiterValue, int defaultMask, Object defaultMarker) {
        return StringSearch.replaceBeforeString($this$replaceBefore, delimiter, missingDelimiterValue, defaultMask, defaultMarker);
    }

    public static boolean endsWith(String $this$endsWith, String str, boolean ignoreCase) {
        return StringUtils.endsWithSuffix($this$endsWith, str, ignoreCase);
    }

    public static boolean isBlank(CharSequence $this$isBlank) {
        return StringUtils.isBlankText($this$isBlank);
    }

    public static char last(CharSequence $this$last) {
        return CharSequenceUtils.lastChar($this$last);
    }

    public static char random(CharSequence $this$random, RandomSource random) {
        return CharSequenceUtils.randomChar($this$random, random);
    }

    public static String replace(String $this$replace, String oldValue, String newValue, boolean ignoreCase, int defaultMask, Object defaultMarker) {
        return StringUtils.replaceString($this$replace, oldValue, newValue, ignoreCase, defaultMask, defaultMarker);
    }

    /**
     * Java picks between the two contains overloads by the static argument types. Two Strings
     * select this StringUtils version, while any other argument that is not statically a String
     * selects the StringSearch one below.
     */
    public static boolean contains(String $this$contains, String str, boolean ignoreCase, int defaultMask, Object defaultMarker) {
        return StringUtils.containsString($this$contains, str, ignoreCase, defaultMask, defaultMarker);
    }

    public static boolean contains(CharSequence $this$contains, CharSequence other, boolean ignoreCase, int defaultMask, Object defaultMarker) {
        return StringSearch.containsSequence($this$contains, other, ignoreCase, defaultMask, defaultMarker);
    }
}
