/*
 * Computes the 42 element widths by parsing the 13 digits as one number, splitting it into a left
 * and a right character value, and spreading each value into 14 widths through the odd and even
 * element sets of its group. A weighted sum of both characters' widths, taken mod 89, picks the
 * pattern placed in the middle check slot. The class keeps no state, and every table is fixed.
 */
package com.daldario.barcode.symbology.variant;

/*
 * GS1 DataBar Limited (ISO/IEC 24724): the 42 element widths between the guards for 13 digit
 * codes starting with 0 or 1: left character, check character and right character. Without
 * withChecksum the check character slot holds the pattern of check value 0 instead of the mod-89
 * check of the two characters.
 */
public class Numeric13Pattern {
    /**
     * Tables indexed by group: groupStart holds each group's first value, and the other tables
     * hold its even-set count, module totals and widest elements.
     */
    private static final int[] groupStart = { 0, 183064, 820064, 1000776, 1491021, 1979845, 1996939 };
    private static final int[] evenTotal = { 28, 728, 6454, 203, 2408, 1, 16632 };
    private static final int[] oddModules = { 17, 13, 9, 15, 11, 19, 7 };
    private static final int[] evenModules = { 9, 13, 17, 11, 15, 7, 19 };
    private static final int[] oddWidest = { 6, 5, 3, 5, 4, 8, 1 };
    private static final int[] evenWidest = { 3, 4, 6, 4, 5, 1, 8 };
    private static final int[] checkWeights = { 1, 3, 9, 27, 81, 65, 17, 51, 64, 14, 42, 37, 22, 66,
            20, 60, 2, 6, 18, 54, 73, 41, 34, 13, 39, 28, 84, 74 };
    // The 89 check character patterns, by check value
    private static final String[] checkPatterns = {
            "11111111113311", "11111111123211", "11111111133111", "11111112113211", "11111112123111", "11111113113111",
            "11111211113211", "11111211123111", "11111212113111", "11111311113111", "11121111113211", "11121111123111",
            "11121112113111", "11121211113111", "11131111113111", "12111111113211", "12111111123111", "12111112113111",
            "12111211113111", "12121111113111", "13111111113111", "11111111212311", "11111111222211", "11111111232111",
            "11111112212211", "11111112222111", "11111113212111", "11111211212211", "11111211222111", "11111212212111",
            "11111311212111", "11121111212211", "11121111222111", "11121112212111", "11121211212111", "11131111212111",
            "12111111212211", "12111111222111", "12111112212111", "12111211212111", "12121111212111", "13111111212111",
            "11111111311311", "11111111321211", "11111112311211", "11121111311211", "12111111311211", "11111121112311",
            "11111121122211", "11111121132111", "11111122112211", "11121121112211", "11121121122111", "11121122112111",
            "11121221112111", "11131121112111", "12111121112211", "12111121122111", "12121121112111", "11112111112311",
            "11112111122211", "11112111132111", "11112112112211", "11112112122111", "11112211112211", "12112111112211",
            "12112111122111", "12112112112111", "12112211112111", "12122111112111", "13112111112111", "11211111112311",
            "11211111122211", "11211111132111", "11211112112211", "11211112122111", "11211113112111", "11211211112211",
            "11211211122111", "11221111112211", "21111111122211", "21111111132111", "21111112112211", "21111112122111",
            "21111113112111", "21111211122111", "21111212112111", "21121111122111", "21111111221211"
    };

    public static int[] widths(int[] data, boolean withChecksum) {
        long value = 0;
        // A long is needed because 13 digits exceed the int range; each code minus '0' gives the
        // digit, so data must hold at least 13 digit codes.
        for (int i = 0; i < 13; i++) {
            value = value * 10 + (data[i] - 0x30);
        }
        int[] widths = new int[42];
        int checksum = 0;
        for (int c = 0; c < 2; c++) {
            // The quotient is the left character value and the remainder the right; for data of
            // twelve 0s and a final 1, the value is 1, so left is 0 and right is 1.
            int v = (int) (c == 0 ? value / 2013571 : value % 2013571);
            int group = 0;
            // Finds the highest group whose start is at most v, capped at group 6; v = 1 stays in
            // group 0.
            while (group < 6 && v >= groupStart[group + 1]) {
                group++;
            }
            v -= groupStart[group];
            // The odd set comes from v / evenTotal and the even set from v % evenTotal: in group
            // 0, v = 1 gives odd index 0 and even index 1.
            int[] odd = Numeric14Pattern.elementWidths(v / evenTotal[group], oddModules[group], 7, oddWidest[group], true);
            int[] even = Numeric14Pattern.elementWidths(v % evenTotal[group], evenModules[group], 7, evenWidest[group], false);
            // Odd widths go to even positions and even widths to odd ones; the right character
            // starts at offset 28, past the check slot.
            for (int i = 0; i < 7; i++) {
                widths[28 * c + 2 * i] = odd[i];
                widths[28 * c + 2 * i + 1] = even[i];
            }
            // Weights 0 to 13 apply to the left character and 14 to 27 to the right; the check
            // slot is still zero here, since it is filled only after both sums.
            for (int i = 0; i < 14; i++) {
                checksum += checkWeights[i + 14 * c] * widths[28 * c + i];
            }
        }
        String check = checkPatterns[withChecksum ? checksum % 89 : 0];
        for (int i = 0; i < 14; i++) {
            // Fills positions 14 to 27 from the pattern's digits.
            widths[14 + i] = check.charAt(i) - '0';
        }
        return widths;
    }
}
