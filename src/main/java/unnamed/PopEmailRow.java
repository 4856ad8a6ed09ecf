package unnamed;

/**
 * Marks a row of the proof-of-purchase email list: EmailEntry, EmptyMarker or TextHolder.
 */
public interface PopEmailRow {
}
