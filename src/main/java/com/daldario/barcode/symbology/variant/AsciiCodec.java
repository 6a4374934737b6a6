package com.daldario.barcode.symbology.variant;

/*
 * GS1 DataBar Expanded (ISO/IEC 24724). toCodes turns ASCII data in AI syntax, such as
 * "(01)98898765432106(3202)012345", into the 12-bit values of the data characters; an FNC1 goes
 * before each AI that follows an AI of no predefined length. widths gives the element widths of
 * the check character and the data characters with their finders, pair by pair.
 */
public class AsciiCodec {
    private static final int FNC1 = -1;
    private static final int NUMERIC = 0;
    private static final int ALPHA = 1;
    private static final int ISO646 = 2;
    // AIs whose data has a predefined length, by their first two digits
    private static final String predefined = "00 01 02 03 04 11 12 13 14 15 16 17 18 19 20 31 32 33 34 35 36 41";
    private static final String isoSpecials = "!\"%&'()*+,-./:;<=>?_ ";
    // Character groups by value: value offset, modules of the odd elements, widest odd element
    private static final int[] groupSum = { 0, 348, 1388, 2948, 3988, 4096 };
    private static final int[] evenTotal = { 4, 20, 52, 104, 204 };
    private static final int[] oddModules = { 12, 10, 8, 6, 4 };
    private static final int[] oddWidest = { 7, 5, 4, 3, 1 };
    private static final int[][] finders = { { 1, 8, 4, 1, 1 }, { 3, 6, 4, 1, 1 }, { 3, 4, 6, 1, 1 },
            { 3, 2, 8, 1, 1 }, { 2, 6, 5, 1, 1 }, { 2, 2, 9, 1, 1 } };
    // Finder sequences by number of finders, from 2
    private static final String[] sequences = { "AA", "ABB", "ACBD", "AEBDC", "AEBDDF", "AEBDEFF", "AABBCCDD",
            "AABBCCDEE", "AABBCCDEFF", "AABBCDDEEFF" };

    public static int[] toCodes(int[] ascii) {
        // Character codes with FNC1 before the AIs that need it and without the parentheses
        int[] chars = new int[ascii.length * 2];
        int count = 0;
        String ai = null;
        for (int i = 0; i < ascii.length; i++) {
            if (ascii[i] == '(') {
                int close = i + 1;
                while (close < ascii.length && ascii[close] != ')') {
                    close++;
                }
                if (ai != null && predefined.indexOf(ai) < 0) {
                    chars[count++] = FNC1;
                }
                ai = close > i + 2 ? (char) ascii[i + 1] + "" + (char) ascii[i + 2] : "";
                for (i++; i < close; i++) {
                    chars[count++] = ascii[i];
                }
            } else {
                chars[count++] = ascii[i];
            }
        }
        // Linkage flag 0, encodation method 00, two bits for the symbol length set at the end
        StringBuilder bits = new StringBuilder("00000");
        int mode = NUMERIC;
        for (int i = 0; i < count; i++) {
            final int c = chars[i];
            final boolean pair = i + 1 < count && isNumeric(c) && isNumeric(chars[i + 1]);
            if (pair && mode != NUMERIC) {
                bits.append("000");
                mode = NUMERIC;
            }
            if (pair) {
                append(bits, 11 * digit(c) + digit(chars[++i]) + 8, 7);
                continue;
            }
            if (mode == NUMERIC) {
                bits.append("0000");
                mode = ALPHA;
            }
            if (mode == ALPHA && !isAlpha(c)) {
                bits.append("00100");
                mode = ISO646;
            }
            if (c == FNC1) {
                bits.append("01111");
            } else if (c >= '0' && c <= '9') {
                append(bits, c - '0' + 5, 5);
            } else if (c >= 'A' && c <= 'Z') {
                append(bits, mode == ALPHA ? c - 33 : c - 1, mode == ALPHA ? 6 : 7);
            } else if (mode == ALPHA) {
                append(bits, "*,-./".indexOf(c) + 58, 6);
            } else if (c >= 'a' && c <= 'z') {
                append(bits, c - 7, 7);
            } else if (isoSpecials.indexOf(c) >= 0) {
                append(bits, isoSpecials.indexOf(c) + 232, 8);
            } else {
                throw new IllegalArgumentException("Character " + c + " can't be encoded in GS1 DataBar Expanded");
            }
        }
        // Pad to whole characters, at least 3
        final int length = Math.max(36, (bits.length() + 11) / 12 * 12);
        if (mode == NUMERIC && bits.length() < length) {
            bits.append("0000");
        }
        while (bits.length() < length) {
            bits.append("00100");
        }
        bits.setLength(length);
        final int symbolChars = bits.length() / 12 + 1;
        bits.setCharAt(3, symbolChars % 2 == 0 ? '0' : '1');
        bits.setCharAt(4, symbolChars <= 14 ? '0' : '1');
        int[] codes = new int[bits.length() / 12];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = Integer.parseInt(bits.substring(12 * i, 12 * i + 12), 2);
        }
        return codes;
    }

    public static int[] widths(int[] codes) {
        final int numChars = codes.length + 1;
        final String sequence = sequences[(numChars + 1) / 2 - 2];
        int[][] chars = new int[numChars][];
        int checksum = 0;
        for (int c = 1; c < numChars; c++) {
            chars[c] = characterWidths(codes[c - 1]);
            // Weights run on as powers of 3 mod 211, 8 to a row, the row set by the finder and side
            final int pair = c / 2;
            final int row = 4 * (sequence.charAt(pair) - 'A') + (pair % 2 == 0 ? 0 : 2) + c % 2 - 1;
            for (int i = 0; i < 8; i++) {
                int weight = 1;
                for (int p = 0; p < row * 8 + i; p++) {
                    weight = weight * 3 % 211;
                }
                checksum += weight * chars[c][i];
            }
        }
        chars[0] = characterWidths(211 * (numChars - 4) + checksum % 211);
        // Each pair: left character, finder (reversed in odd pairs), right character reversed
        int[] widths = new int[numChars * 8 + sequence.length() * 5];
        int pos = 0;
        for (int c = 0; c < numChars; c++) {
            final boolean left = c % 2 == 0;
            for (int i = 0; i < 8; i++) {
                widths[pos++] = chars[c][left ? i : 7 - i];
            }
            if (left) {
                final int[] finder = finders[sequence.charAt(c / 2) - 'A'];
                for (int i = 0; i < 5; i++) {
                    widths[pos++] = finder[c / 2 % 2 == 0 ? i : 4 - i];
                }
            }
        }
        return widths;
    }

    // The 8 widths of a character value, odd elements first in each pair
    private static int[] characterWidths(int value) {
        int group = 0;
        while (value >= groupSum[group + 1]) {
            group++;
        }
        final int v = value - groupSum[group];
        int[] odd = Numeric14Pattern.elementWidths(v / evenTotal[group], oddModules[group], 4, oddWidest[group],
                false);
        int[] even = Numeric14Pattern.elementWidths(v % evenTotal[group], 17 - oddModules[group], 4,
                9 - oddWidest[group], true);
        int[] widths = new int[8];
        for (int i = 0; i < 4; i++) {
            widths[2 * i] = odd[i];
            widths[2 * i + 1] = even[i];
        }
        return widths;
    }

    private static boolean isNumeric(int c) {
        return c == FNC1 || (c >= '0' && c <= '9');
    }

    private static boolean isAlpha(int c) {
        return isNumeric(c) || (c >= 'A' && c <= 'Z') || "*,-./".indexOf(c) >= 0;
    }

    private static int digit(int c) {
        return c == FNC1 ? 10 : c - '0';
    }

    private static void append(StringBuilder bits, int value, int length) {
        for (int i = length - 1; i >= 0; i--) {
            bits.append((value >> i) & 1);
        }
    }
}
