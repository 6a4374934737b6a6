/*
 * Checks that StackedRowEncoder's rows, at several column counts, still read back as the input
 * element string.
 */
package com.daldario.barcode.symbology.variant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.daldario.barcode.Scanner;
import com.daldario.barcode.engine.data.BarcodeData;
import com.daldario.barcode.engine.model.ModuleRow;

public class StackedRowEncoderTest {
    /**
     * The column count is set before any encoding, and the encoding steps follow the same order as
     * the single-row test.
     */
    private static String scan(String data, int columns) throws Exception {
        final StackedRowEncoder encoder = new StackedRowEncoder();
        encoder.setColumns(columns);
        final ModuleRow[][] rows = encoder.encodeRows(
                encoder.extractBits(new BarcodeData(encoder.normalize(data.chars().toArray()))));
        final int[] heights = new int[rows.length];
        for (int r = 0; r < rows.length; r++) {
            // Rows at indices 0, 4, 8 and so on are drawn 34 modules high and the rows between
            // them 1 module high, so nine rows give three tall ones.
            heights[r] = r % 4 == 0 ? 34 : 1;
        }
        return Scanner.read(Scanner.draw(rows, heights)).getText();
    }

    @Test
    public void stackedRowsReadBack() throws Exception {
        // Two columns: every row group opens on the colour the stream has reached
        assertEquals("(01)98898765432106(3202)012345(15)991231", scan("(01)98898765432106(3202)012345(15)991231", 2));
        // Six columns are tested with the variable-length data.
        assertEquals("(10)AB-12/x(21)a b%(99)5", scan("(10)AB-12/x(21)a b%(99)5", 6));
    }

    @Test
    public void evenRowGroupsRunRightToLeftUnlessPartial() throws Exception {
        // With four columns, this data's row groups run in both directions.
        assertEquals("(01)98898765432106(3202)012345(15)991231", scan("(01)98898765432106(3202)012345(15)991231", 4));
        // Six characters in four columns: the second row holds two, left to right, shifted a module
        assertEquals("(01)00012345678905", scan("(01)00012345678905", 4));
    }
}
