package com.daldario.barcode.ean;

import com.daldario.barcode.core.input.BarcodeData;
import com.daldario.barcode.core.linear.BarcodeBase;
import com.daldario.barcode.core.linear.util.SymbolBuilder;
import com.daldario.barcode.core.model.ModuleRow;
import com.daldario.barcode.core.model.BarcodeSymbol;

public class Ean13Encoder extends EanEncoder {
    private static int dataLength = 12;
    protected static int[][] leftParity = new int[][]{{zeroBit, zeroBit, zeroBit, zeroBit, zeroBit, zeroBit}, {zeroBit, zeroBit, oneBit, zeroBit, oneBit, oneBit}, {zeroBit, zeroBit, oneBit, oneBit, zeroBit, oneBit}, {zeroBit, zeroBit, oneBit, oneBit, oneBit, zeroBit}, {zeroBit, oneBit, zeroBit, zeroBit, oneBit, oneBit}, {zeroBit, oneBit, oneBit, zeroBit, zeroBit, oneBit}, {zeroBit, oneBit, oneBit, oneBit, zeroBit, zeroBit}, {zeroBit, oneBit, zeroBit, oneBit, zeroBit, oneBit}, {zeroBit, oneBit, zeroBit, oneBit, oneBit, zeroBit}, {zeroBit, oneBit, oneBit, zeroBit, oneBit, zeroBit}};
    public static int counter = 0;

    public Ean13Encoder() {
        this.encoderType = 10;
        this.barHeightRatio = 0.932653F;
        this.topAlign = ALIGN_CENTER;
        this.bottomAlign = ALIGN_CENTER;
        this.topPos = BarcodeBase.POS_BELOW;
        this.bottomPos = BarcodeBase.POS_BELOW;
        this.textMode = 2;
        this.textOffset = 0;
    }

    public int[] validateDigits(int[] codes) {
        int[] digitCodes = BarcodeData.toDigits(codes);
        int[] result = null;
        if (digitCodes.length == dataLength) {
            result = new int[dataLength];
            System.arraycopy(digitCodes, 0, result, 0, dataLength);
        }

        return result;
    }

    public final int[] appendCheckDigit(int[] codes) {
        boolean flag = reversed;
        int length = codes.length;
        int sum = 0;
        int i = 0;

        // Weights 3 and 1 alternate starting from the rightmost digit
        while(i < length) {
            int code = codes[length - 1 - i];
            int weight = i % 2 == 0 ? 3 : 1;
            if (code >= 48 && code <= 57) {
                sum += (code - 48) * weight;
            }

            ++i;
            if (flag) {
                break;
            }
        }

        int check = (10 - sum % 10) % 10;
        int[] result = new int[codes.length + 1];
        result[codes.length] = check + 48;
        System.arraycopy(codes, 0, result, 0, codes.length);
        return result;
    }

    public final ModuleRow[] encode(int[] codes) {
        boolean flag = reversed;
        ModuleRow[] rows = new ModuleRow[this.moduleCount(codes)];

        int i = 0;
        while(i < rows.length) {
            rows[i] = new ModuleRow();
            ++i;
            if (flag) {
                break;
            }
        }

        int pos = this.encodeDigits(rows, 0, startGuard, false, true);
        int leftStart = pos;
        // The first digit is encoded only through the parity of the left half
        int first = codes[0] - 48;
        i = 1;

        while(i <= 6) {
            int digit = codes[i] - 48;
            if (((digit >= 0 ? 1 : 0) & (digit <= 9 ? 1 : 0)) != 0) {
                if (leftParity[first][i - 1] == zeroBit) {
                    pos = this.encodeDigits(rows, pos, oddCodes[digit], false, false);
                    if (flag) {
                        pos = this.encodeDigits(rows, pos, evenCodes[digit], false, false);
                    }
                } else {
                    pos = this.encodeDigits(rows, pos, evenCodes[digit], false, false);
                }
            }

            ++i;
            if (flag) {
                break;
            }
        }

        this.setBarSizes(rows, leftStart, pos, 3, barHeightRatio);
        pos = this.encodeDigits(rows, pos, centerGuard, false, false);
        int rightStart = pos;
        i = 7;

        while(i <= 12) {
            int digit = codes[i] - 48;
            if (((digit >= 0 ? 1 : 0) & (digit <= 9 ? 1 : 0)) != 0) {
                pos = this.encodeDigits(rows, pos, rightCodes[digit], false, true);
            }

            ++i;
            if (flag) {
                break;
            }
        }

        this.setBarSizes(rows, rightStart, pos, 3, barHeightRatio);
        this.encodeDigits(rows, pos, startGuard, true, true);
        return rows;
    }

    private int moduleCount(int[] codes) {
        return startGuard.length + centerGuard.length + startGuard.length + dataLength * digitModules;
    }

    public BarcodeSymbol[] getTextRegions(int[] codes, boolean showText) {
        String number = SymbolBuilder.toDigitString(this.appendCheckDigit(codes));
        BarcodeSymbol[] labels = new BarcodeSymbol[]{new BarcodeSymbol(), new BarcodeSymbol(), new BarcodeSymbol()};
        labels[0].text = number.substring(1, 7);
        labels[0].startModule = startGuard.length;
        labels[0].endModule = labels[0].startModule + 6 * digitModules;
        labels[0].textAlign = 0;
        labels[0].textPos = this.textPosition;
        labels[1].text = number.substring(7, 13);
        labels[1].startModule = startGuard.length + 6 * digitModules + centerGuard.length;
        labels[1].endModule = labels[1].startModule + 6 * digitModules;
        labels[1].textAlign = 0;
        labels[1].textPos = this.textPosition;
        labels[2].text = number.substring(0, 1);
        labels[2].startModule = 0;
        labels[2].endModule = startGuard.length;
        labels[2].type = BarcodeSymbol.TYPE_LEAD;
        labels[2].textAlign = 2;
        labels[2].textPos = this.textPosition;
        return labels;
    }
}
