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

    // A row drawn as '#' dark and '.' light
    private static int[] row(String line) {
        return line.chars().map(c -> c == '#' ? 1 : 0).toArray();
    }

    @Test
    public void stackedRowsSplitTheOmnidirectionalCharacters() {
        final int[] data = ascii("00162840760864");
        final int[] omni = modules(new ModuleRow[][] { omni("00162840760864") })[0];
        final int[][] three = modules(new ThreeRowEncoder().encodeRows(data));
        assertEquals(3, three.length);
        assertSameCharacters(three[0], three[2], omni);
        // The separator alternates from module 1 on, then its first and last four modules are light
        assertArrayEquals(row(".....###.#.######.#.#...#.#.###.#.#.#.#.##..#....."), three[1]);
        assertArrayEquals(row(".....#.###.#.#.#..#..#.#.####.#.#..#.#.#.#.#......"),
                modules(new ThreeRowEncoder().encodeRows(ascii("01685410944074")))[1]);
    }

    @Test
    public void stackedOmnidirectionalRowsHaveThreeSeparators() {
        final int[][] five = modules(new FiveRowEncoder().encodeRows(ascii("00862380789229")));
        assertEquals(5, five.length);
        assertSameCharacters(five[0], five[4], modules(new ModuleRow[][] { omni("00862380789229") })[0]);
        assertArrayEquals(row("....##.###.###.##.#.#.....#.#.#.#......#.#..#....."), five[1]);
        assertArrayEquals(row(".....#.#.#.#.#.#.#.#.#.#.#.#.#.#.#.#.#.#.#.#.#...."), five[2]);
        assertArrayEquals(row("....#####.##.#.##.#.........#.#.#..#.....#..##...."), five[3]);
        // Under a bottom finder of value 3 only module 29 of the separator is dark
        final int[][] value3 = modules(new FiveRowEncoder().encodeRows(ascii("01422176253347")));
        assertArrayEquals(row("#.##..####..#.##.#.#########.###...###...##.#.##.#"), value3[4]);
        assertArrayEquals(row("....##....##.#..#.#..........#..###...###..#.#...."), value3[3]);
    }
}
