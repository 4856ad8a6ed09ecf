/*
 * Contract for parsing text from a given position into a ParserBucket.
 */
package unnamed;

public interface TextParser {

    int estimateParsedLength();

    int parseInto(ParserBucket bucket, CharSequence text, int position);
}
