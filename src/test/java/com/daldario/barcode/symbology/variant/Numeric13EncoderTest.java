package com.daldario.barcode.symbology.variant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.daldario.barcode.engine.model.ModuleRow;

public class Numeric13EncoderTest {
    private static int[] ascii(String data) {
        return data.chars().toArray();
    }

    private static int[] widths(String data, boolean withChecksum) {
        final Numeric13Encoder encoder = new Numeric13Encoder();
        encoder.setWithChecksum(withChecksum);
        final ModuleRow[] row = encoder.encode(encoder.normalize(ascii(data)));
        final int[] widths = new int[row.length];
        for (int i = 0; i < row.length; i++) {
            widths[i] = (int) row[i].getWidth();
        }
        return widths;
    }

    // Worked out by ISO/IEC 24724: value = left * 2013571 + right, each character split into its
    // group's odd and even widths; the check value is the sum of the widths weighted 3^k mod 89.
    @Test
    public void limitedRowIsTheStandardSymbol() {
        // 1501234567890: left 745558 (group 1), right 600272 (group 1), check value 74
        assertArrayEquals(new int[] { 1, 1, 3, 2, 2, 2, 3, 2, 1, 2, 1, 1, 1, 1, 2, 3,
                1, 1, 2, 1, 1, 1, 1, 2, 1, 1, 2, 2, 1, 1,
                2, 1, 2, 1, 1, 2, 3, 2, 1, 3, 2, 2, 2, 2, 1, 1 }, widths("1501234567890", true));
        // 0000000123456: left 0 (group 0), right 123456 (group 0), check value 42
        assertArrayEquals(new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 6, 1, 6, 3,
                1, 1, 1, 1, 1, 1, 1, 1, 3, 1, 1, 3, 1, 1,
                3, 1, 2, 1, 1, 1, 4, 1, 1, 2, 4, 2, 2, 1, 1, 1 }, widths("0000000123456", true));
    }

    @Test
    public void withoutChecksumTheCheckSlotHoldsCheckValueZero() {
        final int[] expected = widths("1501234567890", true);
        System.arraycopy(new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 3, 3, 1, 1 }, 0, expected, 16, 14);
        assertArrayEquals(expected, widths("1501234567890", false));
    }

    @Test
    public void wrongLengthOrLeadingDigitIsRefused() {
        assertNull(new Numeric13Encoder().normalize(ascii("01501234567890")));
        assertNull(new Numeric13Encoder().normalize(ascii("2501234567890")));
    }
}
