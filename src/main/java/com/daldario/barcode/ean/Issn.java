package com.daldario.barcode.ean;

import com.daldario.barcode.core.input.BarcodeData;
import com.daldario.barcode.core.linear.BarcodeBase;
import com.daldario.barcode.core.linear.util.SymbolBuilder;
import com.daldario.barcode.core.model.BarcodeSymbol;

public class Issn extends Ean13Encoder {
    private static int dataLength;
    private static final String prefix;

    public Issn() {
        this.encoderType = 15;
    }

    public int[] validateDigits(int[] codes) {
        int[] digitCodes = BarcodeData.toDigits(codes);
        int[] result = null;
        if (digitCodes.length == dataLength) {
            // ISSN numbers are carried in EAN-13 with the prefix 977
            result = new int[dataLength + 3];
            result[0] = 57;
            result[1] = 55;
            result[2] = 55;
            System.arraycopy(digitCodes, 0, result, 3, dataLength);
        }

        return result;
    }

    public BarcodeSymbol[] getTextRegions(int[] codes, boolean showText) {
        boolean flag = reversed;
        String number = SymbolBuilder.toDigitString(this.appendCheckDigit(codes));
        BarcodeSymbol[] labels = new BarcodeSymbol[]{new BarcodeSymbol(), new BarcodeSymbol(), new BarcodeSymbol(), new BarcodeSymbol()};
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
        labels[3].text = prefix + number.substring(3, 7) + "" + number.substring(7, 10) + this.checkDigit(codes);
        labels[3].type = BarcodeSymbol.TYPE_TEXT;
        labels[3].textAlign = 0;
        labels[3].textPos = 0;
        if (BarcodeBase.toggleFlag) {
            reversed = !flag;
        }

        return labels;
    }

    // Modulo 11 check digit over seven digits with weights 8 down to 2
    private char checkDigit(int[] codes) {
        boolean flag = reversed;
        int sum = 0;
        int weight = 8;
        int i = 3;

        while(i < 10) {
            sum += weight * (codes[i] - 48);
            --weight;
            ++i;
            if (flag) {
                break;
            }
        }

        int check = (11 - sum % 11) % 11;
        return check == 10 ? 'X' : (char)(check + 48);
    }

    // Decodes the prefix string and sets the data length
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        boolean decode = length == 1;

        while(true) {
            if (decode) {
                int key;
                switch(index % 5) {
                    case 0:
                        key = 55;
                        break;
                    case 1:
                        key = 54;
                        break;
                    case 2:
                        key = 92;
                        break;
                    case 3:
                        key = 36;
                        break;
                    default:
                        key = 125;
                }

                chars[index] = (char)(chars[index] ^ key);
                ++index;
                decode = false;
                continue;
            }

            if (length <= index) {
                prefix = (new String(chars)).intern();
                dataLength = 9;
                break;
            }

            decode = true;
        }
    }
}
