package unnamed;

/**
 * The {@code LeftRightDecoder} class is a subclass of {@code GridDecoder}
 * for the cells along the left or right edge of the bounding box,
 * using filtering and pruning strategies to determine valid cell groupings.
 */
public final class LeftRightDecoder extends GridDecoder {
    /**
     * Indicates whether the {@code LeftRightDecoder} instance is associated with the left side.
     * <p>
     * This boolean flag is used to distinguish between decoding operations for the left and right sides,
     * allowing for conditional logic based on the side.
     */
    public final boolean isLeft;

    /**
     * Constructs a {@code LeftRightDecoder} with the specified bounding box and side (left or right).
     *
     * @param boundingBox the bounding box of the area to decode
     * @param isLeft      true if this decoder is for the left side, false if for the right
     */
    public LeftRightDecoder(BoundingBox boundingBox, boolean isLeft) {
        super(boundingBox);
        this.isLeft = isLeft;
    }

    /**
     * Filters cells in the grid for the first pass using {@code Params} to erase invalid cells.
     * <p>
     * This method marks cells, filters them by the params, and then erases cells whose
     * groups do not follow the expected sequence.
     *
     * @param params the parameters used for filtering cells during the first pass
     */
    public void filterFirstPass(Params params) {
        SudokuCell[] cells = getCells();
        // Groups are computed first because filterByParams and the scan below read getGroup.
        markCells();
        filterByParams(cells, params);

        final BoundingBox boundingBox = getBoundingBox();
        // The chosen edge's corners give the row span. maxRow is exclusive, so the bottom corner's
        // own index is never scanned.
        BarcodePoint top = isLeft ? boundingBox.getTopLeft() : boundingBox.getTopRight();
        BarcodePoint bottom = isLeft ? boundingBox.getBottomLeft() : boundingBox.getBottomRight();
        int minRow = toCellIndex((int) top.getY());
        int maxRow = toCellIndex((int) bottom.getY());
        // Starting at -1 lets a first cell in group 0 count as a step of one.
        int lastValue = -1;
        int currentBest = 1;
        int count = 0;
        // Groups along the edge must rise one at a time. Equal groups lengthen the current run.
        for (int row = minRow; row < maxRow; row++) {
            SudokuCell cell = cells[row];
            if (cell == null) continue;

            int diff = cell.getGroup() - lastValue;
            if (diff == 0) {
                count++;
            } else if (diff == 1) {
                lastValue = cell.getGroup();
                // Records the length of the run that just ended.
                currentBest = Math.max(currentBest, count);
                count = 1;
            } else if (diff < 0 || cell.getGroup() >= params.getGroupCount() || diff > row) {
                cells[row] = null;
            } else {
                // A larger jump is kept only across empty rows. The window is diff rows, scaled by
                // currentBest - 2 once a run longer than 2 was seen. Example: diff 3 and
                // currentBest 4 give 6 rows that must all be null.
                int requiredWindow = diff;
                if (currentBest > 2) {
                    requiredWindow *= currentBest - 2;
                }

                // Erase the cell if any of the preceding cells in the window is still present
                boolean foundWindow = requiredWindow >= row;
                for (int i = 1; i <= requiredWindow && !foundWindow; i++) {
                    foundWindow = cells[row - i] != null;
                }

                if (foundWindow) {
                    cells[row] = null;
                } else {
                    lastValue = cell.getGroup();
                    count = 1;
                }
            }
        }
    }


    /**
     * Prunes cells further during the second pass based on {@code Params}.
     *
     * @param params the parameters used for second-pass filtering
     */
    public final void pruneSecondPass(Params params) {
        final BoundingBox boundingBox = getBoundingBox();
        BarcodePoint top = isLeft ? boundingBox.getTopLeft() : boundingBox.getTopRight();
        BarcodePoint bottom = isLeft ? boundingBox.getBottomLeft() : boundingBox.getBottomRight();
        int minRow = toCellIndex((int) top.getY());
        int maxRow = toCellIndex((int) bottom.getY());
        int lastValue = -1;
        int count = 0;
        int currentBest = 1;
        final SudokuCell[] cells = getCells();
        for (int row = minRow; row < maxRow; row++) {
            SudokuCell cell = cells[row];
            if (cell == null) continue;

            // Recomputed here because this pass can run without markCells.
            cell.computeGroup();

            int diff = cell.getGroup() - lastValue;
            if (diff == 0) {
                count++;
            } else if (diff == 1) {
                lastValue = cell.getGroup();
                currentBest = Math.max(currentBest, count);
                count = 1;
            } else if (cell.getGroup() >= params.getGroupCount()) {
                cells[row] = null;
            } else {
                lastValue = cell.getGroup();
                count = 1;
            }
        }
    }

    /**
     * Builds a set of {@code Params} based on the grid's current cells, analyzing frequency counters
     * for specific properties to determine parameters used during decoding.
     *
     * @return the {@code Params} built from the current grid state, or null if incomplete
     */
    public Params buildParams() {
        final SudokuCell[] cells = getCells();

        FrequencyCounter p1 = new FrequencyCounter();
        FrequencyCounter p2 = new FrequencyCounter();
        FrequencyCounter p3 = new FrequencyCounter();
        FrequencyCounter p4 = new FrequencyCounter();
        for (SudokuCell cell : cells) {
            if (cell == null) continue;

            cell.computeGroup();

            // Rows wrap modulo 30, the same reduction filterByParams applies, so votes and checks
            // agree.
            int row = cell.getRow() % 30;
            int group = cell.getGroup();
            // Shifting by 2 rotates the classes for the right edge: group 0 lands in case 2
            // instead of case 0.
            if (!isLeft) {
                group += 2;
            }

            // Each class votes for one parameter. Case 0 votes the upper count (row 5 votes 16).
            // Case 1 votes level and lower count (row 7 votes 2 and 1). Case 2 votes the column
            // count (row 5 votes 6).
            switch (group % 3) {
                case 0: {
                    p2.increment(row * 3 + 1);
                    break;
                }
                case 1: {
                    p4.increment(row / 3);
                    p3.increment(row % 3);
                    break;
                }
                case 2: {
                    p1.increment(row + 1);
                    break;
                }
            }
        }

        // A class with no cells leaves its counter empty, and no params can be built.
        if (p1.getMostFrequent().length == 0 || p2.getMostFrequent().length == 0 || p3.getMostFrequent().length == 0 || p4.getMostFrequent().length == 0) {
            return null;
        }

        // Requires a column count of at least 1 and an upper plus lower sum from 3 to 90.
        if (p1.getMostFrequent()[0] >= 1 && p2.getMostFrequent()[0] + p3.getMostFrequent()[0] >= 3 && p2.getMostFrequent()[0] + p3.getMostFrequent()[0] <= 90) {
            Params params = new Params(p1.getMostFrequent()[0], p2.getMostFrequent()[0], p3.getMostFrequent()[0], p4.getMostFrequent()[0]);
            // Cells disagreeing with the winning values are erased at once, so the grid is already
            // filtered on return.
            filterByParams(cells, params);
            return params;
        }

        return null;
    }


    /**
     * Computes group counts for cells within the grid, utilizing the built {@code Params}
     * to determine and group cells.
     * <p>
     * This function builds the params, prunes the cells with them, and returns
     * an array representing the count of cells in each group.
     *
     * @return an array representing counts of groups in the grid, or null if incomplete
     */
    public int[] computeCounts() {
        Params params = buildParams();
        if (params == null) {
            return null;
        }
        pruneSecondPass(params);

        final int maxGroup = params.getGroupCount();

        int[] result = new int[maxGroup];
        final SudokuCell[] cells = getCells();
        for (SudokuCell cell : cells) {
            if (cell == null) continue;

            int group = cell.getGroup();
            // filterByParams keeps a group equal to the count, and pruning covers only the edge
            // rows, so this skip keeps the index inside result.
            if (group >= maxGroup) continue;
            result[group]++;
        }
        return result;
    }

    /**
     * Returns whether this decoder instance is for the left side.
     *
     * @return true if left side, false if right side
     */
    public boolean getIsLeft() {
        return isLeft;
    }

    /**
     * Erases cells that do not match the given parameters.
     *
     * @param cells  the array of cells to filter
     * @param params the parameters specifying filter conditions
     */
    public final void filterByParams(SudokuCell[] cells, Params params) {
        for (int i = 0; i < cells.length; i++) {
            final SudokuCell cell = cells[i];
            if (cell == null) continue;

            int row = cell.getRow() % 30;
            int group = cell.getGroup();
            // Only groups strictly above the count are erased here. Cells in the array passed in
            // are nulled in place.
            if (group > params.getGroupCount()) {
                cells[i] = null;
                continue;
            }

            if (!isLeft) {
                group += 2;
            }

            switch (group % 3) {
                case 0: {
                    if (row * 3 + 1 != params.getUpperCount()) {
                        cells[i] = null;
                        break;
                    }
                    break;
                }
                case 1: {
                    if (row / 3 != params.getLevel() || row % 3 != params.getLowerCount()) {
                        cells[i] = null;
                    }
                    break;
                }
                case 2: {
                    // Column votes were cast as row + 1, so the check shifts the same way.
                    row += 1;
                    if (row != params.getColumnCount()) {
                        cells[i] = null;
                        break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Marks all cells in the grid by computing their group properties.
     */
    public final void markCells() {
        // Fills in each cell's group so later filters read current values.
        for (SudokuCell cell : getCells()) {
            if (cell == null) continue;
            cell.computeGroup();
        }
    }

    @Override
    public String toString() {
        return "IsLeft: " + this.isLeft + "\n" + super.toString();
    }
}
