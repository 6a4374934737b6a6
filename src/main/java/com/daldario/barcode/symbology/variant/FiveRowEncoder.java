/*
 * Lays out the same 14-digit data as a five-row stacked symbol. encode returns null and encodeRows
 * does the work: it allocates five rows of 50 modules, lets StackedLayout.fillFiveRows spread the
 * Numeric14Pattern widths into per-module values, then draws each row. Every module has unit
 * width; a value of 1 gets color 0 and any other value gets color 1. The three inner rows get a
 * height of 1.0 and the top and bottom rows get no height call. Validation and symbol building are
 * inherited from Numeric14Encoder.
 */
package com.daldario.barcode.symbology.variant;

import com.daldario.barcode.engine.model.ModuleRow;

/**
 * Five-row stacked variant of Numeric14Encoder.
 * 
 */
public class FiveRowEncoder extends Numeric14Encoder {

    /**
     * This is the first array dimension, but encodeRows draws rows 0 to 4 explicitly, so changing
     * it alone would not change the drawn rows.
     */
    private static int rowCount = 5;

    /**
     * ID 50; as in ThreeRowEncoder, rightBarEnd is set to BAR_START rather than BAR_END.
     */
    public FiveRowEncoder() {
        // Assign symbology ID
        symbologyId = 50;
        // Disable automatic checksum calculation
        autoChecksum = false;
        // Bar left start
        leftBarStart = BAR_START;
        
        // Bar left end
        leftBarEnd = BAR_END;
        // Bar right start
        rightBarStart = BAR_START;
        // Bar right end
        rightBarEnd = BAR_START;
        // Additional margins taken by barcode
        topMargin = 0;
        bottomMargin = 0;
    } // FiveRowEncoder

    /**
     * Overriding this method for FiveRowEncoder as it uses encodeRows()
     * instead.
     * 
     * @param data
     *            Data to encode
     */
    public ModuleRow[] encode(int[] data) {
        // Callers must use encodeRows; this single-row entry point yields null.
        return null;
    } // encode

    /**
     * Encodes the data into five rows of 50 modules each. The modules of the
     * three middle rows get a height of 1.0.
     */
    public ModuleRow[][] encodeRows(int[] data) {
        int k = Numeric14Encoder.verboseFlag;
        // Prepare rows
        ModuleRow[][] rows = new ModuleRow[rowCount][50];
        int[][] encodedRows = new int[rowCount][50];
        // Each of the 50 slots per row receives its own ModuleRow, because drawRow calls setters
        // on every one of them.
        for (int i = 0; i < rowCount; i++) {
            rows[i] = new ModuleRow[50];
            for (int j = 0; j < rows[i].length; j++) {
                rows[i][j] = new ModuleRow();
                if (k != 0)
                    break;
            }
            encodedRows[i] = new int[50];
            if (k != 0)
                break;
        }
        // Encode 5 rows
        StackedLayout.fillFiveRows(encodedRows, Numeric14Pattern.widths(data));

        // Draw each row
        drawRow(rows[0], 0, encodedRows[0], false);
        // Rows 1 to 3 pass true and get height 1.0; rows 0 and 4 get no setHeight call.
        drawRow(rows[1], 0, encodedRows[1], true);
        drawRow(rows[2], 0, encodedRows[2], true);
        drawRow(rows[3], 0, encodedRows[3], true);
        drawRow(rows[4], 0, encodedRows[4], false);

        return rows;
    } // encodeRows

    /**
     * Prepares individual rows with vertical data
     * 
     * @param row
     *            Target row
     * @param dataStart
     *            Target position within row
     * @param pattern
     *            Array of included vertical data
     * @param solid
     *            Whether each module gets a height of 1.0
     * @return int
     */
    private int drawRow(ModuleRow[] row, int dataStart, int[] pattern, boolean solid) {
        int k = Numeric14Encoder.verboseFlag;
        int j = dataStart;
        // Draw specified pattern
        for (int i = 0; i < pattern.length; i++) {
            // Value 1 maps to color 0 and every other value to color 1.
            if (pattern[i] == 1) {
                row[j].setColor(0);
                if (k != 0)
                    row[j].setColor(1);
            } else {
                row[j].setColor(1);
            }
            // Unit width
            row[j].setWidth(1.0f);
            // Unit height
            if (solid)
                row[j].setHeight(1.0f);
            row[j].setGuard(false);

            // Shift bar positions
            j ++;
            if (k != 0)
                return j;
        }
        // Returns dataStart plus the pattern length, which is 50 for each row here.
        return j;
    } //drawRow
} // FiveRowEncoder
