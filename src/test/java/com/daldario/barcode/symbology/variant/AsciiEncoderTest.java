/*
 * Round-trips GS1 element strings through AsciiEncoder and the ZXing reader. The input and the
 * expected text are the same bracketed string, so each test checks that encoding loses nothing.
 */
package com.daldario.barcode.symbology.variant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.daldario.barcode.Scanner;
import com.daldario.barcode.engine.data.BarcodeData;
import com.daldario.barcode.engine.model.ModuleRow;

public class AsciiEncoderTest {
    private static String scan(String data) throws Exception {
        final AsciiEncoder encoder = new AsciiEncoder();
        final int[] ascii = data.chars().toArray();
        // normalize, then BarcodeData, then extractBits, then encode gives one row of modules.
        final ModuleRow[] row = encoder.encode(encoder.extractBits(new BarcodeData(encoder.normalize(ascii))));
        // One row is drawn 34 modules high.
        return Scanner.read(Scanner.draw(new ModuleRow[][] { row }, new int[] { 34 })).getText();
    }

    @Test
    public void expandedRowReadsBack() throws Exception {
        assertEquals("(01)98898765432106(3202)012345(15)991231", scan("(01)98898765432106(3202)012345(15)991231"));
    }

    @Test
    public void variableLengthFieldsAndAllModesReadBack() throws Exception {
        // FNC1 after the variable (10) field, alphanumeric, ISO/IEC 646 and an odd digit count
        assertEquals("(10)AB-12/x(21)a b%(99)5", scan("(10)AB-12/x(21)a b%(99)5"));
        // A fixed-length (01) field on its own must also read back.
        assertEquals("(01)00012345678905", scan("(01)00012345678905"));
    }
}
