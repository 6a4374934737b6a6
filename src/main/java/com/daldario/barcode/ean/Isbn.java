package com.daldario.barcode.ean;

import com.daldario.barcode.core.input.BarcodeData;
import com.daldario.barcode.core.linear.BarcodeBase;
import com.daldario.barcode.core.linear.util.SymbolBuilder;
import com.daldario.barcode.core.model.BarcodeSymbol;

public class Isbn extends Ean13Encoder {
    private static int dataLength;
    private static final String prefix;

    public Isbn() {
        this.encoderType = 13;
    }

    public int[] validateDigits(int[] codes) {
        int[] digitCodes = BarcodeData.toDigits(codes);
        if (digitCodes.length != dataLength) {
            return null;
        } else {
            return digitCodes[0] == 57 && digitCodes[1] == 55 && (digitCodes[2] == 56 || digitCodes[2] == 57) ? digitCodes : null;
        }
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
        labels[3].text = prefix + number.substring(0, 3) + "" + number.substring(3, 4) + "" + number.substring(4, 10) + "" + number.substring(10, 12) + "" + number.substring(12, 13);
        labels[3].type = BarcodeSymbol.TYPE_TEXT;
        labels[3].textAlign = 0;
        labels[3].textPos = 0;
        if (flag) {
            BarcodeBase.toggleFlag = !BarcodeBase.toggleFlag;
        }

        return labels;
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
                        key = 113;
                        break;
                    case 1:
                        key = 57;
                        break;
                    case 2:
                        key = 37;
                        break;
                    case 3:
                        key = 93;
                        break;
                    default:
                        key = 115;
                }

                chars[index] = (char)(chars[index] ^ key);
                ++index;
                decode = false;
                continue;
            }

            if (length <= index) {
                prefix = (new String(chars)).intern();
                dataLength = 12;
                break;
            }

            decode = true;
        }
    }
}
