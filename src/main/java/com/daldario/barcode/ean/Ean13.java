/*
 * Encodes a six-digit body plus a lead digit and a check digit. The layout is a start guard, six
 * digit patterns chosen by parity and a closing guard6, with no center guard. buildEncodedDigits
 * spreads the six digits into an eleven-digit form behind the lead digit. appendCheckDigit
 * computes the check digit over that form but appends it to the six digits, giving seven. encode
 * reads that check digit at index 6 and, per position, picks oddCodes or evenCodes through
 * parityTableA or parityTableB. The instance field leadDigit feeds all of these, so setLeadDigit
 * must come before appendCheckDigit, encode and getTextRegions for their output to agree.
 */
package com.daldario.barcode.ean;

import com.daldario.barcode.core.model.BarcodeSymbol;
import com.daldario.barcode.core.model.ModuleRow;
import com.daldario.barcode.core.input.BarcodeData;
import com.daldario.barcode.core.linear.util.SymbolBuilder;

public class Ean13 extends EanEncoder
{
    /**
     * Number of body digits; the check digit becomes the seventh.
     */
    private static int dataLength;
    /**
     * In encode, parityL selects oddCodes and parityG selects evenCodes.
     */
    private static int parityL;
    private static int parityG;
    // Parity pattern per check digit, for lead digit 0 (A) and otherwise (B)
    protected static int[][] parityTableA;
    /**
     * Each row of parityTableB is the matching row of parityTableA with every L and G swapped.
     * Rows are indexed by check digit and columns by body digit position.
     */
    protected static int[][] parityTableB;
    /**
     * Zero selects '0' and parityTableA; any other value selects '1' and parityTableB.
     */
    private int leadDigit;
    
    static {
        Ean13.dataLength = 6;
        Ean13.parityL = 0;
        Ean13.parityG = 1;
        // Example: with lead 0 and check digit 7, row 7 reads G L G L G L, so body digits 0, 2 and
        // 4 use evenCodes and 1, 3 and 5 use oddCodes.
        Ean13.parityTableA = new int[][] { { Ean13.parityG, Ean13.parityG, Ean13.parityG, Ean13.parityL, Ean13.parityL, Ean13.parityL }, { Ean13.parityG, Ean13.parityG, Ean13.parityL, Ean13.parityG, Ean13.parityL, Ean13.parityL }, { Ean13.parityG, Ean13.parityG, Ean13.parityL, Ean13.parityL, Ean13.parityG, Ean13.parityL }, { Ean13.parityG, Ean13.parityG, Ean13.parityL, Ean13.parityL, Ean13.parityL, Ean13.parityG }, { Ean13.parityG, Ean13.parityL, Ean13.parityG, Ean13.parityG, Ean13.parityL, Ean13.parityL }, { Ean13.parityG, Ean13.parityL, Ean13.parityL, Ean13.parityG, Ean13.parityG, Ean13.parityL }, { Ean13.parityG, Ean13.parityL, Ean13.parityL, Ean13.parityL, Ean13.parityG, Ean13.parityG }, { Ean13.parityG, Ean13.parityL, Ean13.parityG, Ean13.parityL, Ean13.parityG, Ean13.parityL }, { Ean13.parityG, Ean13.parityL, Ean13.parityG, Ean13.parityL, Ean13.parityL, Ean13.parityG }, { Ean13.parityG, Ean13.parityL, Ean13.parityL, Ean13.parityG, Ean13.parityL, Ean13.parityG } };
        Ean13.parityTableB = new int[][] { { Ean13.parityL, Ean13.parityL, Ean13.parityL, Ean13.parityG, Ean13.parityG, Ean13.parityG }, { Ean13.parityL, Ean13.parityL, Ean13.parityG, Ean13.parityL, Ean13.parityG, Ean13.parityG }, { Ean13.parityL, Ean13.parityL, Ean13.parityG, Ean13.parityG, Ean13.parityL, Ean13.parityG }, { Ean13.parityL, Ean13.parityL, Ean13.parityG, Ean13.parityG, Ean13.parityG, Ean13.parityL }, { Ean13.parityL, Ean13.parityG, Ean13.parityL, Ean13.parityL, Ean13.parityG, Ean13.parityG }, { Ean13.parityL, Ean13.parityG, Ean13.parityG, Ean13.parityL, Ean13.parityL, Ean13.parityG }, { Ean13.parityL, Ean13.parityG, Ean13.parityG, Ean13.parityG, Ean13.parityL, Ean13.parityL }, { Ean13.parityL, Ean13.parityG, Ean13.parityL, Ean13.parityG, Ean13.parityL, Ean13.parityG }, { Ean13.parityL, Ean13.parityG, Ean13.parityL, Ean13.parityG, Ean13.parityG, Ean13.parityL }, { Ean13.parityL, Ean13.parityG, Ean13.parityG, Ean13.parityL, Ean13.parityG, Ean13.parityL } };
    }
    
    public Ean13() {
        this.leadDigit = 0;
        this.encoderType = 43;
        this.barHeightRatio = 0.932653f;
        super.leftMargin = defaultHorizontalMargin;
        super.rightMargin = defaultHorizontalMargin;
        super.topMargin = defaultVerticalMargin;
        super.bottomMargin = defaultVerticalMargin;
        super.textMargin = 2;
        super.rotation = 0;
    }
    
    @Override
    public int[] validateDigits(final int[] input) {
        final int[] digits = BarcodeData.toDigits(input);
        int[] result = null;
        // Only exactly six digits pass; anything else returns null.
        if (digits.length == Ean13.dataLength) {
            result = new int[Ean13.dataLength];
            System.arraycopy(digits, 0, result, 0, Ean13.dataLength);
        }
        return result;
    }
    
    @Override
    public final int[] appendCheckDigit(final int[] digits) {
        final boolean reversed = EanEncoder.reversed;
        // The sum runs over the eleven-digit expansion, not over the six digits passed in.
        final int[] expanded = buildEncodedDigits(digits);
        int i = 0;
        int sum = 0;
        // Example: "654321" with lead 0 expands to 0 6 5 1 0 0 0 0 4 3 2. Weights 3, 1, 3, ...
        // from the right give 6+3+12+1+15+6 = 43.
        while (i < expanded.length) {
            final int digit = expanded[expanded.length - 1 - i];
            int weight = 1;
            if ((i & 0x1) == 0x0) {
                weight = 3;
            }
            if (digit >= 48 && digit <= 57) {
                sum += (digit - 48) * weight;
            }
            ++i;
            if (reversed) {
                break;
            }
        }
        // 43 gives (10 - 3) % 10 = 7, so the result is "6543217"; the expansion is discarded, and
        // only the six digits plus the check digit are returned.
        final int checkDigit = (10 - sum % 10) % 10;
        final int[] result = new int[digits.length + 1];
        result[digits.length] = checkDigit + 48;
        System.arraycopy(digits, 0, result, 0, digits.length);
        return result;
    }
    
    // Expands the six data digits into eleven digits, led by the lead digit, for the check digit
    private int[] buildEncodedDigits(final int[] digits) {
        final boolean reversed = EanEncoder.reversed;
        final int[] expanded = new int[11];
        // A lead of 0 becomes '0' and any other value becomes '1'.
        expanded[0] = ((this.leadDigit == 0) ? 48 : 49);
        // Last digit '0', '1' or '2': body digits 0 and 1, then that last digit, four zeros, then
        // body digits 2 to 4.
        if (digits[5] == 48 || digits[5] == 49 || digits[5] == 50) {
            expanded[1] = digits[0];
            expanded[2] = digits[1];
            expanded[3] = digits[5];
            expanded[7] = 48;
            expanded[6] = 48;
            expanded[5] = 48;
            expanded[4] = 48;
            expanded[8] = digits[2];
            expanded[9] = digits[3];
            expanded[10] = digits[4];
            if (!reversed) {
                return expanded;
            }
        }
        // Last digit '3': body digits 0 to 2, five zeros, then body digits 3 and 4.
        if (digits[5] == 51) {
            expanded[1] = digits[0];
            expanded[2] = digits[1];
            expanded[3] = digits[2];
            expanded[4] = 48;
            expanded[8] = 48;
            expanded[7] = 48;
            expanded[6] = 48;
            expanded[5] = 48;
            expanded[9] = digits[3];
            expanded[10] = digits[4];
            if (!reversed) {
                return expanded;
            }
        }
        // Last digit '4': body digits 0 to 3, five zeros, then body digit 4.
        if (digits[5] == 52) {
            expanded[1] = digits[0];
            expanded[2] = digits[1];
            expanded[3] = digits[2];
            expanded[4] = digits[3];
            expanded[5] = 48;
            expanded[9] = 48;
            expanded[8] = 48;
            expanded[7] = 48;
            expanded[6] = 48;
            expanded[10] = digits[4];
            if (!reversed) {
                return expanded;
            }
        }
        // Any other last digit: body digits 0 to 4, four zeros, then the last digit at the end.
        expanded[1] = digits[0];
        expanded[2] = digits[1];
        expanded[3] = digits[2];
        expanded[4] = digits[3];
        expanded[5] = digits[4];
        expanded[9] = 48;
        expanded[8] = 48;
        expanded[7] = 48;
        expanded[6] = 48;
        expanded[10] = digits[5];
        return expanded;
    }
    
    @Override
    public final ModuleRow[] encode(final int[] digits) {
        final boolean reversed = EanEncoder.reversed;
        // The width is startGuard, guard6 and six digit widths; the check digit drives parity but
        // takes no modules of its own.
        final ModuleRow[] rows = new ModuleRow[computeWidth(digits)];
        int i = 0;
        while (i < rows.length) {
            rows[i] = new ModuleRow();
            ++i;
            if (reversed) {
                break;
            }
        }
        int position = encodeDigits(rows, 0, EanEncoder.startGuard, false, true);
        final int leftStart = position;
        // digits must hold the appended check digit at index 6, which selects the parity row; a
        // six-entry array from validateDigits would fail here.
        final int parityRow = digits[Ean13.dataLength] - 48;
        int j = 0;
        while (j < Ean13.dataLength) {
            final int digit = digits[j] - 48;
            if ((digit >= 0 && digit <= 9)) {
                // leadDigit picks the table, and column j of the check digit's row gives this
                // position's parity.
                final int parity = (this.leadDigit == 0) ? Ean13.parityTableA[parityRow][j] : Ean13.parityTableB[parityRow][j];
                if (parity == Ean13.parityL) {
                    position = encodeDigits(rows, position, Ean13.oddCodes[digit], false, false);
                    if (reversed) {
                        position = encodeDigits(rows, position, Ean13.evenCodes[digit], false, false);
                    }
                }
                else {
                    position = encodeDigits(rows, position, Ean13.evenCodes[digit], false, false);
                }
            }
            ++j;
            if (reversed) {
                break;
            }
        }
        // Bar sizing covers only the six data patterns, not the guards.
        setBarSizes(rows, leftStart, position, 3, this.barHeightRatio);
        // guard6 closes the symbol directly after the data; no center guard is written.
        encodeDigits(rows, position, EanEncoder.guard6, true, false);
        return rows;
    }
    
    private int computeWidth(final int[] digits) {
        return EanEncoder.startGuard.length + EanEncoder.guard6.length + Ean13.dataLength * EanEncoder.digitModules;
    }
    
    @Override
    public BarcodeSymbol[] getTextRegions(final int[] digits, final boolean showText) {
        // Seven characters: the six body digits followed by the check digit.
        final String text = SymbolBuilder.toDigitString(appendCheckDigit(digits));
        final BarcodeSymbol[] regions = new BarcodeSymbol[3];
        (regions[0] = new BarcodeSymbol()).text = text.substring(0, 6);
        regions[0].startModule = EanEncoder.startGuard.length;
        regions[0].endModule = regions[0].startModule + 6 * EanEncoder.digitModules;
        regions[0].textAlign = 0;
        regions[0].textPos = this.textPosition;
        (regions[1] = new BarcodeSymbol()).text = String.valueOf(this.leadDigit % 10);
        regions[1].startModule = 0;
        regions[1].endModule = EanEncoder.startGuard.length;
        regions[1].alignment = BarcodeSymbol.ALIGN_LEFT;
        regions[1].textAlign = 2;
        regions[1].textPos = this.textPosition;
        (regions[2] = new BarcodeSymbol()).text = text.substring(6, 7);
        // The check digit label starts one module before guard6 and spans its width, right-aligned
        // beside the closing guard.
        regions[2].startModule = EanEncoder.startGuard.length + 6 * EanEncoder.digitModules - 1;
        regions[2].endModule = regions[2].startModule + EanEncoder.guard6.length;
        regions[2].alignment = BarcodeSymbol.ALIGN_RIGHT;
        regions[2].textAlign = 2;
        regions[2].textPos = this.textPosition;
        return regions;
    }
    
    public int getLeadDigit() {
        return this.leadDigit;
    }
    
    public void setLeadDigit(final int leadDigit) {
        // The value is stored as given. The expansion and parity choice only test it against zero,
        // while the lead label prints it modulo 10.
        this.leadDigit = leadDigit;
    }
}
