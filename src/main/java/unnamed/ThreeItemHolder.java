/*
 * Immutable holder of the first three tab items of an array. The array needs at least three
 * entries or the constructor throws an index exception, and any extra entries are ignored.
 */
package unnamed;

public final class ThreeItemHolder {

    public final TabItem getFirst() {
        return this.first;
    }

    public final TabItem getSecond() {
        return this.second;
    }

    public final TabItem getThird() {
        return this.third;
    }

    public final TabItem first;
    public final TabItem second;
    public final TabItem third;


    public ThreeItemHolder(TabItem[] items) {
        this.first = items[0];
        this.second = items[1];
        this.third = items[2];
    }
}
