/*
 * Declares how an arbitrary object is turned into a Chronology, given a zone or a chronology, and
 * into int arrays for a PartialSource, optionally using a parser.
 */
package unnamed;

public interface ValueResolver extends Converter2 {
    Chronology toDateTime(Object obj, DateTimeZone dateTimeZone);

    Chronology adjustDateTime(Object obj, Chronology chronology);

    int[] computeIndices(PartialSource source, Object obj, Chronology chronology);

    int[] computeIndicesWithFlags(PartialSource source, Object obj, Chronology chronology, ValueParser parser);
}
