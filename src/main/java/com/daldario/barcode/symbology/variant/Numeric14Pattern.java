/*
 * Turns 14 ASCII digits into the 42 element widths that lie between the guards. The steps run in a
 * fixed order. widths() packs the digits into one long value and splits it into four character
 * values. It picks each character's group by threshold, splits the value into odd and even subset
 * values, and expands each one through elementWidths(). elementWidths() counts sets with
 * combinations(). A checksum weighted over all 32 character widths then picks the two finder
 * patterns. Every member is static and reads only the constant tables, so the class holds no state
 * between calls.
 */
package com.daldario.barcode.symbology.variant;

/*
 * GS1 DataBar Omnidirectional (ISO/IEC 24724): the 42 element widths between the guards for 14
 * digit codes, the first digit being the linkage flag and the other 13 the data.
 */
public class Numeric14Pattern {
    // Outer character groups 0 to 4, inner character groups 5 to 8
    private static final int[] groupSum = { 0, 161, 961, 2015, 2715, 0, 336, 1036, 1516 };
    /**
     * Divisor that splits a value, once its group start is taken off, into the odd and the even
     * subset values.
     */
    private static final int[] groupTotal = { 1, 10, 34, 70, 126, 4, 20, 48, 81 };
    /**
     * For each group, the module totals that the odd and even sets must fill.
     */
    private static final int[] oddModules = { 12, 10, 8, 6, 4, 5, 7, 9, 11 };
    private static final int[] evenModules = { 4, 6, 8, 10, 12, 10, 8, 6, 4 };
    /**
     * The widest element allowed in each group's odd and even sets, passed to elementWidths() as
     * its cap.
     */
    private static final int[] oddWidest = { 8, 6, 4, 3, 1, 2, 4, 6, 8 };
    private static final int[] evenWidest = { 1, 3, 5, 6, 8, 7, 5, 3, 1 };
    /**
     * Indexed by i + 8 * c, so each of the 32 character widths has its own weight.
     */
    private static final int[] checkWeights = { 1, 3, 9, 27, 2, 6, 18, 54, 4, 12, 36, 29, 8, 24, 72, 58,
            16, 48, 65, 37, 32, 17, 51, 74, 64, 34, 23, 69, 49, 68, 46, 59 };
    /**
     * Nine rows of five widths, chosen by checksum / 9 and checksum % 9, so the checksum must stay
     * below 81.
     */
    private static final int[][] finders = { { 3, 8, 2, 1, 1 }, { 3, 5, 5, 1, 1 }, { 3, 3, 7, 1, 1 },
            { 3, 1, 9, 1, 1 }, { 2, 7, 4, 1, 1 }, { 2, 5, 6, 1, 1 }, { 2, 3, 8, 1, 1 }, { 1, 5, 7, 1, 1 },
            { 1, 3, 9, 1, 1 } };

    /**
     * Expects at least 14 ASCII digits; 0x30 is the code of '0'.
     */
    public static int[] widths(int[] data) {
        long value = 0;
        for (int i = 1; i < 14; i++) {
            // Thirteen digits stay below 10^13, so the long cannot overflow.
            value = value * 10 + (data[i] - 0x30);
        }
        // The linkage flag adds 10^13
        value += (data[0] - 0x30) * 10000000000000L;
        // The quotients by 1597 become the outer characters and the remainders the inner ones; for
        // example, value 4537077 gives {0, 1, 0, 0}.
        int[] values = { (int) (value / 4537077 / 1597), (int) (value / 4537077 % 1597),
                (int) (value % 4537077 / 1597), (int) (value % 4537077 % 1597) };
        // chars[c] holds the 8 widths of character c, odd elements first in each pair
        int[][] chars = new int[4][8];
        int checksum = 0;
        for (int c = 0; c < 4; c++) {
            boolean outer = c % 2 == 0;
            int group = outer ? 0 : 5;
            // The caps of 4 and 8 keep groupSum[group + 1] within each half of the table; an outer
            // value of 1000 passes 161 and 961 but not 2015, so it lands in group 2.
            while (group < (outer ? 4 : 8) && values[c] >= groupSum[group + 1]) {
                group++;
            }
            int v = values[c] - groupSum[group];
            // Continuing the example, 1000 - 961 = 39 splits by 34 into odd 1 and even 5; inner
            // characters swap quotient and remainder.
            int vOdd = outer ? v / groupTotal[group] : v % groupTotal[group];
            int vEven = outer ? v % groupTotal[group] : v / groupTotal[group];
            // The wide-only flag is on the odd set for outer characters and on the even set for
            // inner ones.
            int[] odd = elementWidths(vOdd, oddModules[group], 4, oddWidest[group], outer);
            int[] even = elementWidths(vEven, evenModules[group], 4, evenWidest[group], !outer);
            for (int i = 0; i < 4; i++) {
                chars[c][2 * i] = odd[i];
                chars[c][2 * i + 1] = even[i];
            }
            for (int i = 0; i < 8; i++) {
                checksum += checkWeights[i + 8 * c] * chars[c][i];
            }
        }
        // Raw values 0 to 78 are bumped past 8 and then past 72, so results run from 0 to 80 and
        // never equal 8 or 72.
        checksum %= 79;
        if (checksum >= 8) {
            checksum++;
        }
        if (checksum >= 72) {
            checksum++;
        }
        // Left pair: char 1, left finder, char 2 reversed; right pair: char 4, right finder reversed, char 3 reversed
        int[] widths = new int[42];
        // Slots 0-7, 13-20, 21-28 and 34-41 take the characters; the finders fill 8-12 and 29-33.
        for (int i = 0; i < 8; i++) {
            widths[i] = chars[0][i];
            widths[13 + i] = chars[1][7 - i];
            widths[21 + i] = chars[3][i];
            widths[34 + i] = chars[2][7 - i];
        }
        for (int i = 0; i < 5; i++) {
            // A checksum of 23 takes left finder 2 and right finder 5.
            widths[8 + i] = finders[checksum / 9][i];
            widths[29 + i] = finders[checksum % 9][4 - i];
        }
        return widths;
    }

    /**
     * The widths of a set of elements with the given value, as ISO/IEC 24724 numbers them:
     * modules in all, none wider than widest; noNarrow allows sets without a one-module element.
     */
    static int[] elementWidths(int value, int modules, int elements, int widest, boolean noNarrow) {
        // Each element but the last tries widths from 1 upward, taking away the number of sets
        // that begin with that width until value goes negative. It then adds that count back so
        // value indexes within the chosen width.
        int[] widths = new int[elements];
        int narrowMask = 0;
        int bar;
        for (bar = 0; bar < elements - 1; bar++) {
            int width = 1;
            int count;
            // The bit stays set only while the current element is one module wide, so narrowMask
            // is zero when no element so far is narrow.
            narrowMask |= 1 << bar;
            while (true) {
                count = combinations(modules - width - 1, elements - bar - 2);
                if (!noNarrow && narrowMask == 0
                        && modules - width - (elements - bar - 1) >= elements - bar - 1) {
                    // When a narrow element is required and none has appeared yet, the sets with
                    // no narrow element in the rest are left out.
                    count -= combinations(modules - width - (elements - bar), elements - bar - 2);
                }
                if (elements - bar - 1 > 1) {
                    int less = 0;
                    for (int max = modules - width - (elements - bar - 2); max > widest; max--) {
                        less += combinations(modules - width - max - 1, elements - bar - 3);
                    }
                    count -= less * (elements - 1 - bar);
                } else if (modules - width > widest) {
                    count--;
                }
                value -= count;
                if (value < 0) {
                    break;
                }
                width++;
                narrowMask &= ~(1 << bar);
            }
            value += count;
            modules -= width;
            widths[bar] = width;
        }
        // The last element takes what is left, so the widths always add up to modules.
        widths[bar] = modules;
        return widths;
    }

    /**
     * Builds C(n, r) one factor at a time, and each division is exact; C(5, 2) goes 4 and then 10.
     * r <= 0 gives 1.
     */
    private static int combinations(int n, int r) {
        long result = 1;
        for (int i = 1; i <= r; i++) {
            result = result * (n - r + i) / i;
        }
        return (int) result;
    }
}
