/*
 * Builds the module layout and text labels for a twelve-digit symbol: eleven data digits plus a
 * computed check digit. Digits are character codes ('0' is 48). validateDigits keeps exactly
 * eleven, appendCheckDigit adds the twelfth, and encode needs all twelve because it reads indices
 * 0 through 11. encode chains encodeDigits calls from a start guard through six oddCodes digits, a
 * center guard, six rightCodes digits and a closing guard. getTextRegions splits the twelve
 * characters into two inner five-character labels and two single digits outside the guards.
 */
package com.daldario.barcode.ean;

import com.daldario.barcode.core.model.BarcodeSymbol;
import com.daldario.barcode.core.model.ModuleRow;
import com.daldario.barcode.core.input.BarcodeData;
import com.daldario.barcode.core.linear.util.SymbolBuilder;

public class UpcA extends EanEncoder
{
    /**
     * Number of data digits before the check digit is appended.
     */
    private static int dataLength = 11;
    
    public UpcA() {
        this.encoderType = 40;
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
        // Input of any other length returns null.
        if (digits.length == UpcA.dataLength) {
            result = new int[UpcA.dataLength];
            System.arraycopy(digits, 0, result, 0, UpcA.dataLength);
        }
        return result;
    }
    
    @Override
    public final int[] appendCheckDigit(final int[] digits) {
        final boolean reversed = EanEncoder.reversed;
        int i = 0;
        int sum = 0;
        // Weights alternate 3, 1, 3, ... starting from the rightmost digit; codes outside '0'..'9'
        // add nothing but still take a slot. Example: "03600029145" sums
        // 5*3+4+1*3+9+2*3+0+0*3+0+6*3+3+0*3 = 58.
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
        // 58 leaves remainder 8, so the check digit is 2 and the result reads "036000291452"; a
        // remainder of 0 gives 0, not 10.
        final int checkDigit = (10 - sum % 10) % 10;
        final int[] result = new int[digits.length + 1];
        result[digits.length] = checkDigit + 48;
        System.arraycopy(digits, 0, result, 0, digits.length);
        return result;
    }
    
    @Override
    public final ModuleRow[] encode(final int[] digits) {
        final boolean reversed = EanEncoder.reversed;
        // One ModuleRow per module, all created up front so encodeDigits can fill them by index.
        final ModuleRow[] rows = new ModuleRow[computeWidth(digits)];
        int i = 0;
        while (i < rows.length) {
            rows[i] = new ModuleRow();
            ++i;
            if (reversed) {
                break;
            }
        }
        // Each encodeDigits call returns the index just past the pattern it wrote, and that index
        // becomes the next start.
        int position = encodeDigits(rows, 0, EanEncoder.startGuard, false, true);
        final int leftStart = position;
        int j = 0;
        while (j < 6) {
            final int digit = digits[j] - 48;
            if ((digit >= 0 && digit <= 9)) {
                position = encodeDigits(rows, position, UpcA.oddCodes[digit], false, false);
            }
            ++j;
            if (reversed) {
                break;
            }
        }
        // Bar sizing with 3 and barHeightRatio covers only the left data modules; the guards fall
        // outside the range.
        setBarSizes(rows, leftStart, position, 3, this.barHeightRatio);
        final int rightStart = encodeDigits(rows, position, UpcA.centerGuard, false, false);
        int rightEnd = rightStart;
        int k = 6;
        // Indices 6 to 11 include the check digit at 11.
        while (k < 12) {
            final int digit = digits[k] - 48;
            if ((digit >= 0 && digit <= 9)) {
                rightEnd = encodeDigits(rows, rightEnd, UpcA.rightCodes[digit], false, true);
            }
            ++k;
            if (reversed) {
                break;
            }
        }
        setBarSizes(rows, rightStart, rightEnd, 3, this.barHeightRatio);
        // The closing guard reuses startGuard with the first flag true; its returned index is
        // unused because nothing follows.
        encodeDigits(rows, rightEnd, UpcA.startGuard, true, true);
        return rows;
    }
    
    private int computeWidth(final int[] digits) {
        // Twelve digit widths (eleven data digits plus the check digit) between two
        // startGuard-sized guards and one centerGuard.
        return UpcA.startGuard.length + UpcA.centerGuard.length + UpcA.startGuard.length + (UpcA.dataLength + 1) * UpcA.digitModules;
    }
    
    @Override
    public BarcodeSymbol[] getTextRegions(final int[] digits, final boolean showText) {
        // appendCheckDigit runs here, so callers pass the eleven data digits.
        final String text = SymbolBuilder.toDigitString(appendCheckDigit(digits));
        final BarcodeSymbol[] regions = new BarcodeSymbol[4];
        (regions[0] = new BarcodeSymbol()).text = text.substring(1, 6);
        regions[0].startModule = UpcA.startGuard.length;
        regions[0].endModule = regions[0].startModule + 6 * UpcA.digitModules;
        regions[0].textAlign = 0;
        regions[0].textPos = this.textPosition;
        (regions[1] = new BarcodeSymbol()).text = text.substring(6, 11);
        // Characters 6 to 10 sit under the right half; the check digit at 11 gets its own region
        // beyond the closing guard.
        regions[1].startModule = UpcA.startGuard.length + 6 * UpcA.digitModules + UpcA.centerGuard.length;
        regions[1].endModule = regions[1].startModule + 6 * UpcA.digitModules;
        regions[1].textAlign = 0;
        regions[1].textPos = this.textPosition;
        (regions[2] = new BarcodeSymbol()).text = text.substring(0, 1);
        regions[2].startModule = 0;
        regions[2].endModule = UpcA.startGuard.length;
        regions[2].alignment = BarcodeSymbol.ALIGN_LEFT;
        regions[2].textAlign = 2;
        regions[2].textPos = this.textPosition;
        (regions[3] = new BarcodeSymbol()).text = text.substring(11, 12);
        // startGuard plus centerGuard plus twelve digit widths is where the closing guard begins;
        // the check digit label starts one module before it and spans a guard width,
        // right-aligned.
        regions[3].startModule = UpcA.startGuard.length + UpcA.centerGuard.length + 12 * UpcA.digitModules - 1;
        regions[3].endModule = regions[3].startModule + UpcA.startGuard.length;
        regions[3].alignment = BarcodeSymbol.ALIGN_RIGHT;
        regions[3].textAlign = 2;
        regions[3].textPos = this.textPosition;
        return regions;
    }
}
