package com.daldario.barcode.symbology.variant;

/*
 * Lays the 42 DataBar Omnidirectional widths out as DataBar Stacked (top row, separator, bottom
 * row) or Stacked Omnidirectional (top row, three separators, bottom row): 50 modules a row,
 * 1 dark. The top row holds the left pair and the bottom row the right pair, each closed by a
 * 1-module bar and space guard.
 */
public class StackedLayout {
    public static void fillThreeRows(int[][] rows, int[] widths) {
        fillTopAndBottom(rows[0], rows[2], widths);
        // Dark where both rows are light; where they differ, alternating from module 1 on
        for (int i = 1; i < 46; i++) {
            if (rows[0][i] == rows[2][i]) {
                rows[1][i] = 1 - rows[0][i];
            } else {
                rows[1][i] = 1 - rows[1][i - 1];
            }
        }
        java.util.Arrays.fill(rows[1], 0, 4, 0);
    }

    public static void fillFiveRows(int[][] rows, int[] widths) {
        fillTopAndBottom(rows[0], rows[4], widths);
        for (int i = 5; i < 46; i += 2) {
            rows[2][i] = 1;
        }
        separate(rows[1], rows[0], 18);
        separate(rows[3], rows[4], 19);
        // Over a bottom finder of value 3 (nine dark, one light, three dark) only module 29 is dark
        if (java.util.Arrays.equals(java.util.Arrays.copyOfRange(rows[4], 19, 32),
                new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1 })) {
            java.util.Arrays.fill(rows[3], 19, 32, 0);
            rows[3][29] = 1;
        }
    }

    // The complement of the row, alternating over the finder's 13 modules from start on
    private static void separate(int[] separator, int[] row, int start) {
        for (int i = 4; i < 46; i++) {
            separator[i] = 1 - row[i];
        }
        for (int i = start; i < start + 13; i++) {
            separator[i] = row[i] == 0 && separator[i - 1] == 0 ? 1 : 0;
        }
    }

    private static void fillTopAndBottom(int[] top, int[] bottom, int[] widths) {
        // Top: left guard space and bar, then 21 elements from a space
        int j = fill(top, 0, new int[] { 1, 1 }, 0);
        for (int i = 0; i < 21; i++) {
            j = fill(top, j, new int[] { widths[i] }, i % 2);
        }
        fill(top, j, new int[] { 1, 1 }, 1);
        // Bottom: bar and space, then 21 elements from a bar, then the right guard
        j = fill(bottom, 0, new int[] { 1, 1 }, 1);
        for (int i = 21; i < 42; i++) {
            j = fill(bottom, j, new int[] { widths[i] }, i % 2);
        }
        fill(bottom, j, new int[] { 1, 1 }, 0);
    }

    // Writes elements from the given dark value on, alternating, and returns the next module
    private static int fill(int[] row, int start, int[] elements, int dark) {
        for (int element : elements) {
            for (int m = 0; m < element; m++) {
                row[start++] = dark;
            }
            dark = 1 - dark;
        }
        return start;
    }
}
