/*
 * Runs each EAN and UPC encoder through validation, check-digit appending and encoding. Each
 * result is drawn, read back with ZXing, and checked for its format and its text. The
 * human-readable labels are checked in the order the encoder returns them. Data of the wrong
 * length or prefix must make validateDigits return null.
 */
package com.daldario.barcode.ean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.daldario.barcode.Scanner;
import com.daldario.barcode.core.input.BarcodeData;
import com.daldario.barcode.core.linear.BarcodeBase;
import com.daldario.barcode.core.model.BarcodeSymbol;

public class EanEncodersTest {
    private static int[] codes(BarcodeBase encoder, String data) {
        // The cast to EanEncoder means every encoder tested must implement it; validateDigits
        // gives null on refusal, as the null tests assert.
        return encoder.validateDigits(((EanEncoder) encoder).toBits(new BarcodeData(data.chars().toArray())));
    }

    // The rows read back as the symbol, and the labels, left to right, carry its digits
    private static void assertEncodes(BarcodeBase encoder, String data, String format, String expected, String... labels) throws Exception {
        final int[] codes = codes(encoder, data);
        // The steps run in a fixed order: the check digit is appended before encoding, while the
        // labels below use the codes without it.
        final com.google.zxing.Result result = Scanner.read(Scanner.draw(encoder.encode(encoder.appendCheckDigit(codes))));
        assertEquals(format, result.getBarcodeFormat().toString());
        assertEquals(expected, result.getText());
        final java.util.List<String> texts = new java.util.ArrayList<>();
        for (BarcodeSymbol label : encoder.getTextRegions(codes, true)) {
            texts.add(label.text);
        }
        assertEquals(java.util.Arrays.asList(labels), texts);
    }

    @Test
    public void ean13() throws Exception {
        // The labels are digits 2-7, digits 8-13 including the check digit, and then the leading
        // digit.
        assertEncodes(new Ean13Encoder(), "590123412345", "EAN_13", "5901234123457", "901234", "123457", "5");
        assertNull(codes(new Ean13Encoder(), "59012341234"));
    }

    @Test
    public void isbn() throws Exception {
        // ISBN adds the full 13-digit number as a fourth label, and it refuses data that lacks the
        // 978 start shown here.
        assertEncodes(new Isbn(), "978030640615", "EAN_13", "9780306406157", "780306", "406157", "9", "9780306406157");
        assertNull(codes(new Isbn(), "590123412345"));
        assertNull(codes(new Isbn(), "97803064061"));
    }

    @Test
    public void issn() throws Exception {
        // Nine digits of ISSN data read back as the 977 number, with the eight-character form as
        // the last label.
        assertEncodes(new Issn(), "031784700", "EAN_13", "9770317847001", "770317", "847001", "9", "03178471");
        assertNull(codes(new Issn(), "03178470"));
    }

    @Test
    public void ean8() throws Exception {
        // Seven digits are encoded as eight, and eight digits of input are refused.
        assertEncodes(new Ean8(), "9638507", "EAN_8", "96385074", "9638", "5074");
        assertNull(codes(new Ean8(), "96385074"));
    }

    @Test
    public void upcA() throws Exception {
        assertEncodes(new UpcA(), "03600029145", "UPC_A", "036000291452", "36000", "29145", "0", "2");
        assertNull(codes(new UpcA(), "0360002914"));
    }

    @Test
    public void upcE() throws Exception {
        // This encoder produces a UPC_E symbol from six digits.
        assertEncodes(new Ean13(), "654321", "UPC_E", "06543217", "654321", "0", "7");
        // Last digits 3 and 4 expand to 01230000045 and 01234000005
        assertEncodes(new Ean13(), "123453", "UPC_E", "01234531", "123453", "0", "1");
        assertEncodes(new Ean13(), "123454", "UPC_E", "01234543", "123454", "0", "3");
        assertNull(codes(new Ean13(), "6543210"));
    }
}
