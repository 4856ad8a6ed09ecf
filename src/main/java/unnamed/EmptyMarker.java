package unnamed;

/**
 * Declares no members and only implements PopEmailRow.
 */
public class EmptyMarker implements PopEmailRow {
}
