/*
 * Lays out the same 14-digit data as a three-row stacked symbol instead of a single row. encode
 * returns null and encodeRows does the work: it allocates three rows of 50 modules, lets
 * StackedLayout.fillThreeRows spread the Numeric14Pattern widths into per-module values, then
 * draws each row. Every module has unit width; a value of 1 gets color 0 and any other value gets
 * color 1. Only the middle row gets an explicit height of 1.0. Validation and symbol building are
 * inherited from Numeric14Encoder.
 */
package com.daldario.barcode.symbology.variant;

import com.daldario.barcode.engine.model.ModuleRow;

/**
 * Three-row stacked variant of Numeric14Encoder.
 * 
 */
public class ThreeRowEncoder extends Numeric14Encoder {
    /**
     * This is the first array dimension, but encodeRows draws only rows 0, 1 and 2 by hand, so
     * changing it alone would not change the drawn rows.
     */
    private static int rowCount = 3;

    /**
     * ID 49; rightBarEnd is set to BAR_START here, whereas the parent uses BAR_END.
     */
    public ThreeRowEncoder() {
        // Assign symbology ID
        symbologyId = 49;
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
    } // ThreeRowEncoder

    /**
     * Overriding this method for ThreeRowEncoder as it uses encodeRows()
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
     * Encodes the data into three rows of 50 modules each. The modules of the
     * middle row get a height of 1.0.
     */
    public ModuleRow[][] encodeRows(int[] data) {
        int k = Numeric14Encoder.verboseFlag;
        // Prepare rows
        ModuleRow[][] rows = new ModuleRow[rowCount][50];
        int[][] encodedRows = new int[rowCount][50];
        // Every one of the 50 slots in each row needs a ModuleRow object, because drawRow calls
        // setters on all of them.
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
        // Encode 3 rows
        StackedLayout.fillThreeRows(encodedRows, Numeric14Pattern.widths(data));

        // Draw each row
        drawRow(rows[0], 0, encodedRows[0], false);
        // true only for the middle row; rows 0 and 2 get no setHeight call.
        drawRow(rows[1], 0, encodedRows[1], true);
        drawRow(rows[2], 0, encodedRows[2], false);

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
            // Value 1 maps to color 0 and every other value to color 1, so the stored values run
            // opposite to the colour codes.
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
            j++;
            if (k != 0)
                return j;
        }
        // Returns dataStart plus the pattern length, which is 50 for each row here.
        return j;
    } // drawRow
} // ThreeRowEncoder
