package com.daldario.barcode.core.input;

/*
 * Character codes of the data an EAN/UPC encoder is given.
 */
public class BarcodeData {
    private final int[] codes;

    public BarcodeData(final int[] codes) {
        this.codes = codes;
    }

    public int[] getData(final boolean copy) {
        return copy ? this.codes.clone() : this.codes;
    }

    // The codes when all are digits, else an empty array that no length check accepts
    public static int[] toDigits(final int[] codes) {
        return withMarker(codes, -1);
    }

    // As toDigits, but the first non-digit (the data/supplement separator) becomes the marker
    public static int[] withMarker(final int[] codes, final int marker) {
        final int[] result = codes.clone();
        boolean marked = marker < 0;
        for (int i = 0; i < result.length; i++) {
            if (result[i] < 48 || result[i] > 57) {
                if (marked) {
                    return new int[0];
                }
                result[i] = marker;
                marked = true;
            }
        }
        return result;
    }
}
