/*
 * Builds the module layout and text labels for an eight-digit symbol: seven data digits plus a
 * computed check digit. Digits travel as character codes ('0' is 48). validateDigits accepts
 * exactly seven digits, appendCheckDigit adds the eighth, and encode expects all eight. encode
 * chains encodeDigits calls through a start guard, four oddCodes digits, a center guard, four
 * rightCodes digits and a closing guard. getTextRegions then places two four-character labels
 * under the two data halves.
 */
package com.daldario.barcode.ean;

import com.daldario.barcode.core.model.BarcodeSymbol;
import com.daldario.barcode.core.model.ModuleRow;
import com.daldario.barcode.core.input.BarcodeData;
import com.daldario.barcode.core.linear.util.SymbolBuilder;

public class Ean8 extends EanEncoder
{
    /**
     * Count of data digits the caller supplies; the check digit becomes the symbol's eighth.
     */
    private static int dataLength = 7;
    
    public Ean8() {
        this.encoderType = 7;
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
        // Any other length yields null rather than a truncated or padded copy.
        if (digits.length == Ean8.dataLength) {
            result = new int[Ean8.dataLength];
            System.arraycopy(digits, 0, result, 0, Ean8.dataLength);
        }
        return result;
    }
    
    @Override
    public final int[] appendCheckDigit(final int[] digits) {
        final boolean reversed = EanEncoder.reversed;
        int i = 0;
        int sum = 0;
        // Weights run 3, 1, 3, ... starting from the rightmost digit. Codes outside '0'..'9' add
        // nothing but still use up a weight slot. Example: "1234567" sums 7*3+6+5*3+4+3*3+2+1*3 =
        // 60.
        while (i < digits.length) {
            final int digit = digits[digits.length - 1 - i];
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
        // The outer modulo turns a sum already divisible by ten into 0 instead of 10; the 60 above
        // gives 0, so the result is "12345670".
        final int checkDigit = (10 - sum % 10) % 10;
        final int[] result = new int[digits.length + 1];
        result[digits.length] = checkDigit + 48;
        System.arraycopy(digits, 0, result, 0, digits.length);
        return result;
    }
    
    @Override
    public final ModuleRow[] encode(final int[] digits) {
        final boolean reversed = EanEncoder.reversed;
        // One ModuleRow per module column, sized by computeWidth; every entry is created before
        // encodeDigits writes into it.
        final ModuleRow[] rows = new ModuleRow[computeWidth(digits)];
        int i = 0;
        while (i < rows.length) {
            rows[i] = new ModuleRow();
            ++i;
            if (reversed) {
                break;
            }
        }
        // encodeDigits writes a pattern starting at the given index and returns the index just
        // past it, so each call chains onto the last.
        int position = encodeDigits(rows, 0, EanEncoder.startGuard, false, true);
        final int leftStart = position;
        int j = 0;
        while (j < 4) {
            // digits must already include the check digit: the right-half loop reads index 7, so a
            // seven-entry array from validateDigits would fail there.
            final int digit = digits[j] - 48;
            if ((digit >= 0 && digit <= 9)) {
                position = encodeDigits(rows, position, Ean8.oddCodes[digit], false, false);
            }
            ++j;
            if (reversed) {
                break;
            }
        }
        // Only the left data modules, from leftStart to position, get setBarSizes with 3 and
        // barHeightRatio; the guard modules are outside the range.
        setBarSizes(rows, leftStart, position, 3, this.barHeightRatio);
        final int rightStart = encodeDigits(rows, position, Ean8.centerGuard, false, false);
        int rightEnd = rightStart;
        int k = 4;
        while (k < 8) {
            final int digit = digits[k] - 48;
            if ((digit >= 0 && digit <= 9)) {
                // Right-half digits use rightCodes instead of oddCodes.
                rightEnd = encodeDigits(rows, rightEnd, Ean8.rightCodes[digit], false, true);
            }
            ++k;
            if (reversed) {
                break;
            }
        }
        setBarSizes(rows, rightStart, rightEnd, 3, this.barHeightRatio);
        // The closing guard reuses startGuard's pattern, with the first flag true, unlike the
        // opening call.
        encodeDigits(rows, rightEnd, Ean8.startGuard, true, true);
        return rows;
    }
    
    private int computeWidth(final int[] digits) {
        // Two startGuard-sized guards, one centerGuard and eight digit widths: seven data digits
        // plus the check digit.
        return Ean8.startGuard.length + Ean8.centerGuard.length + Ean8.startGuard.length + (Ean8.dataLength + 1) * Ean8.digitModules;
    }
    
    @Override
    public BarcodeSymbol[] getTextRegions(final int[] digits, final boolean showText) {
        // The check digit is appended here, so callers pass the seven data digits and text has
        // eight characters.
        final String text = SymbolBuilder.toDigitString(appendCheckDigit(digits));
        final BarcodeSymbol[] regions = new BarcodeSymbol[2];
        (regions[0] = new BarcodeSymbol()).text = text.substring(0, 4);
        regions[0].startModule = Ean8.startGuard.length;
        regions[0].endModule = regions[0].startModule + 4 * Ean8.digitModules;
        regions[0].textAlign = 0;
        regions[0].textPos = this.textPosition;
        (regions[1] = new BarcodeSymbol()).text = text.substring(4, 8);
        // The right label starts past the start guard, four digit widths and the center guard,
        // lining up with the right data half.
        regions[1].startModule = Ean8.startGuard.length + 4 * Ean8.digitModules + Ean8.centerGuard.length;
        regions[1].endModule = regions[1].startModule + 4 * Ean8.digitModules;
        regions[1].textAlign = 0;
        regions[1].textPos = this.textPosition;
        return regions;
    }
}
