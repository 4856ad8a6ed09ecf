package unnamed;

/**
 * What a list of solutions is sorted by.
 */
public enum SortField {
    Title,
    ReleaseDate,
    Popularity,
    Content
}
