package unnamed;

/**
 * The direction of a sort; Origin keeps the order as loaded.
 */
public enum SortOrder {
    Ascending,
    Descending,
    Origin
}
