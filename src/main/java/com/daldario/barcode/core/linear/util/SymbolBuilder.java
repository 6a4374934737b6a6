/*
 * Builds a string with one char per code, e.g. {49, 50} gives "12".
 */
package com.daldario.barcode.core.linear.util;

public class SymbolBuilder {
    // The characters of the given codes
    public static String toDigitString(final int[] codes) {
        final StringBuilder text = new StringBuilder();
        for (final int code : codes) {
            text.append((char) code);
        }
        return text.toString();
    }
}
