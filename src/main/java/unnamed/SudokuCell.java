/*
 * Cell with left and right horizontal bounds, a column and a row, plus a mutable group index that
 * starts at -1 to mean unset. computeGroup derives the group from row and column, and isGroupMatch
 * tests a group value against the column.
 */
package unnamed;

public final class SudokuCell {

    public final int column;
    public final int left;
    public final int row;
    public final int right;
    public int group = -1;

    public SudokuCell(int left, int right, int col, int row) {
        this.left = left;
        this.right = right;
        column = col;
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public int getRight() {
        return right;
    }

    public int getGroup() {
        return group;
    }

    public int getLeft() {
        return left;
    }

    public int getRow() {
        return row;
    }

    public int getWidth() {
        return right - left;
    }

    public boolean isCurrentGroup() {
        return isGroupMatch(group);
    }

    public boolean isGroupMatch(int value) {
        // -1 never matches. Otherwise the column must equal value % 3 * 3; for example, group 5
        // gives 2 * 3 = 6, so only column 6 matches.
        return value != -1 && column == value % 3 * 3;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void computeGroup() {
        // Row is divided by 30 but column by 3. For example, row 65 and column 7 give 2 * 3 + 2 =
        // 8.
        group = row / 30 * 3 + column / 3;
    }

    @Override
    public String toString() {
        return group + "|" + row;
    }
}
