package com.daldario.barcode.symbology.variant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.daldario.barcode.Scanner;
import com.daldario.barcode.engine.data.BarcodeData;
import com.daldario.barcode.engine.model.ModuleRow;

public class Numeric14EncoderTest {
    private static int[] ascii(String data) {
        return data.chars().toArray();
    }

    // The rows of the encoder for the data, as drawn: one module a column, 1 dark
    private static int[][] modules(ModuleRow[][] rows) {
        final int[][] modules = new int[rows.length][];
        for (int r = 0; r < rows.length; r++) {
            final StringBuilder line = new StringBuilder();
            for (ModuleRow m : rows[r]) {
                for (int w = 0; w < m.getWidth(); w++) {
                    line.append(m.getColor() == 0 ? '1' : '0');
                }
            }
            modules[r] = line.chars().map(c -> c - '0').toArray();
        }
        return modules;
    }

    private static ModuleRow[] omni(String data) {
        final Numeric14Encoder encoder = new Numeric14Encoder();
        return encoder.encode(encoder.extractBits(new BarcodeData(encoder.normalize(ascii(data)))));
    }

    @Test
    public void omnidirectionalRowReadsBack() throws Exception {
        // The reader prints the 13 data digits and their check digit
        assertEquals(46, omni("00123456789012").length);
        assertEquals("01234567890128", Scanner.read(Scanner.draw(new ModuleRow[][] { omni("00123456789012") },
                new int[] { 33 })).getText());
        assertEquals("98765432109213", Scanner.read(Scanner.draw(new ModuleRow[][] { omni("09876543210921") },
                new int[] { 33 })).getText());
    }

    @Test
    public void wrongLengthOrLeadingDigitIsRefused() {
        assertNull(new Numeric14Encoder().normalize(ascii("0012345678901")));
        assertNull(new Numeric14Encoder().normalize(ascii("20123456789012")));
        assertNull(new ThreeRowEncoder().normalize(ascii("001234567890123")));
    }

    // Top row: guard and left pair, bottom row: right pair and guard, as the Omnidirectional row
    private static void assertSameCharacters(int[] top, int[] bottom, int[] omni) {
        // The omnidirectional row is 96 modules: guard 2, left pair 45 modules, right pair 45, guard 2
        final int[] left = java.util.Arrays.copyOfRange(omni, 0, 48);
        final int[] right = java.util.Arrays.copyOfRange(omni, 48, 96);
        assertArrayEquals(left, java.util.Arrays.copyOfRange(top, 0, 48));
        assertArrayEquals(right, java.util.Arrays.copyOfRange(bottom, 2, 50));
        // Each row is closed by a bar and a space a module wide
        assertArrayEquals(new int[] { 1, 0 }, java.util.Arrays.copyOfRange(top, 48, 50));
        assertArrayEquals(new int[] { 1, 0 }, java.util.Arrays.copyOfRange(bottom, 0, 2));
    }

    @Test
    public void stackedRowsSplitTheOmnidirectionalCharacters() {
        final int[] data = ascii("00123456789012");
        final int[] omni = modules(new ModuleRow[][] { omni("00123456789012") })[0];
        final int[][] three = modules(new ThreeRowEncoder().encodeRows(data));
        assertEquals(3, three.length);
        assertSameCharacters(three[0], three[2], omni);
        for (int i = 4; i < 46; i++) {
            // The separator is dark over a light column and alternates where the rows differ
            if (three[0][i] == three[2][i]) {
                assertEquals(1 - three[0][i], three[1][i]);
            } else {
                assertEquals(1 - three[1][i - 1], three[1][i]);
            }
        }
    }

    @Test
    public void stackedOmnidirectionalRowsHaveThreeSeparators() {
        final int[][] five = modules(new FiveRowEncoder().encodeRows(ascii("09876543210921")));
        assertEquals(5, five.length);
        assertSameCharacters(five[0], five[4], modules(new ModuleRow[][] { omni("09876543210921") })[0]);
        for (int i = 4; i < 46; i++) {
            // Middle separator: bars and spaces a module wide
            assertEquals(i % 2, five[2][i]);
        }
        for (int i = 4; i < 18; i++) {
            // Outside the finder the outer separators are the complement of their rows
            assertEquals(1 - five[0][i], five[1][i]);
        }
    }
}
