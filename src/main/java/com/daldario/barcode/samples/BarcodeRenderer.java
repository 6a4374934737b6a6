package com.daldario.barcode.samples;

import com.daldario.barcode.Linear;
import com.daldario.barcode.impl.encoder.ImageEncoder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

public class BarcodeRenderer {
    
    private static String outputDir;
    private static String symbologyName;
    private static String fileExtension;
    private static int unitOfMeasure;
    private static float xDimension;
    private static float yDimension;
    private static float barcodeWidth;
    private static float barcodeHeight;
    private static float leftMargin;
    private static float rightMargin;
    private static float topMargin;
    private static float bottomMargin;
    private static int resolution;
    private static boolean showText;
    private static Font textFont;
    private static int bearerBar;
    private static int rotation;
    private static boolean addCheckSum;
    private static final String[] encodedStrings;
    
    public static void main(final String[] args) throws Exception {
        renderType46();
        renderType14();
        renderType47();
    }
    
    private static void renderAll() throws Exception {
        renderType0();
        renderType1();
        renderType2();
        renderType3();
        renderType4();
        renderType5();
        renderType7();
        renderType8();
        renderType9();
        renderType10();
        renderType11();
        renderType12();
        renderType13();
        renderType14();
        renderType15();
        renderType16();
        renderType18();
        renderType19();
        renderType20();
        renderType21();
        renderType31();
        renderType32();
        renderType33();
        renderType34();
        renderType35();
        renderType36();
        renderType37();
        renderType38();
        renderType39();
        renderType40();
        renderType41();
        renderType42();
        renderType43();
        renderType44();
        renderType45();
        renderType22();
        renderType23();
        renderType24();
        renderType25();
        renderType26();
    }
    
    private static void renderType0() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(0);
        barcode.setData(BarcodeRenderer.encodedStrings[24]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType1() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(1);
        barcode.setData(BarcodeRenderer.encodedStrings[71]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType2() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(2);
        barcode.setData(BarcodeRenderer.encodedStrings[73]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType3() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(3);
        barcode.setData(BarcodeRenderer.encodedStrings[76]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType4() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(4);
        barcode.setData(BarcodeRenderer.encodedStrings[5]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType5() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(5);
        barcode.setData(BarcodeRenderer.encodedStrings[5]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType7() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(7);
        barcode.setData(BarcodeRenderer.encodedStrings[17]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType8() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(8);
        barcode.setData(BarcodeRenderer.encodedStrings[17]);
        barcode.setSData(BarcodeRenderer.encodedStrings[2]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType9() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(9);
        barcode.setData(BarcodeRenderer.encodedStrings[17]);
        barcode.setSData(BarcodeRenderer.encodedStrings[21]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType10() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(10);
        barcode.setData(BarcodeRenderer.encodedStrings[25]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType11() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(11);
        barcode.setData(BarcodeRenderer.encodedStrings[25]);
        barcode.setSData(BarcodeRenderer.encodedStrings[2]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType12() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(12);
        barcode.setData(BarcodeRenderer.encodedStrings[25]);
        barcode.setSData(BarcodeRenderer.encodedStrings[21]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType13() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(13);
        barcode.setData(BarcodeRenderer.encodedStrings[7]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType46() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(46);
        barcode.setData(BarcodeRenderer.encodedStrings[7]);
        barcode.setSData(BarcodeRenderer.encodedStrings[8]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType14() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(14);
        barcode.setData(BarcodeRenderer.encodedStrings[7]);
        barcode.setSData(BarcodeRenderer.encodedStrings[4]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType15() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(15);
        barcode.setData(BarcodeRenderer.encodedStrings[72]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType16() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(16);
        barcode.setData(BarcodeRenderer.encodedStrings[22]);
        barcode.setSData(BarcodeRenderer.encodedStrings[8]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType47() throws Exception {
        final Linear linear;
        (linear = new Linear()).setType(47);
        linear.setData(BarcodeRenderer.encodedStrings[22]);
        linear.setSData(BarcodeRenderer.encodedStrings[4]);
        applyLinearSettings(linear);
        linear.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType18() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(18);
        barcode.setData(BarcodeRenderer.encodedStrings[20]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType19() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(19);
        barcode.setData(BarcodeRenderer.encodedStrings[8]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType20() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(20);
        barcode.setData(BarcodeRenderer.encodedStrings[18]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType21() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(21);
        barcode.setData(BarcodeRenderer.encodedStrings[0]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType31() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(31);
        barcode.setData(BarcodeRenderer.encodedStrings[19]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType32() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(32);
        barcode.setData(BarcodeRenderer.encodedStrings[19]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType33() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(33);
        barcode.setData(BarcodeRenderer.encodedStrings[19]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType34() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(34);
        barcode.setData(BarcodeRenderer.encodedStrings[19]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType35() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(35);
        barcode.setData(BarcodeRenderer.encodedStrings[19]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType36() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(36);
        barcode.setData(BarcodeRenderer.encodedStrings[23]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType37() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(37);
        barcode.setData(BarcodeRenderer.encodedStrings[0]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType38() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(38);
        barcode.setData(BarcodeRenderer.encodedStrings[4]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType39() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(39);
        barcode.setData(BarcodeRenderer.encodedStrings[15]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType40() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(40);
        barcode.setData(BarcodeRenderer.encodedStrings[18]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType41() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(41);
        barcode.setData(BarcodeRenderer.encodedStrings[18]);
        barcode.setSData(BarcodeRenderer.encodedStrings[2]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType42() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(42);
        barcode.setData(BarcodeRenderer.encodedStrings[18]);
        barcode.setSData(BarcodeRenderer.encodedStrings[21]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType43() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(43);
        barcode.setData(BarcodeRenderer.encodedStrings[1]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType44() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(44);
        barcode.setData(BarcodeRenderer.encodedStrings[1]);
        barcode.setSData(BarcodeRenderer.encodedStrings[2]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType45() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(45);
        barcode.setData(BarcodeRenderer.encodedStrings[1]);
        barcode.setSData(BarcodeRenderer.encodedStrings[21]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType22() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(22);
        barcode.setProcessTilde(false);
        barcode.setData(BarcodeRenderer.encodedStrings[3]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType23() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(23);
        barcode.setProcessTilde(false);
        barcode.setData(BarcodeRenderer.encodedStrings[76]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType24() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(24);
        barcode.setProcessTilde(true);
        barcode.setData(BarcodeRenderer.encodedStrings[6]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType25() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(25);
        barcode.setData(BarcodeRenderer.encodedStrings[1]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void renderType26() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setType(26);
        barcode.setData(BarcodeRenderer.encodedStrings[75]);
        applyLinearSettings(barcode);
        barcode.renderBarcode(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString());
    }
    
    private static void saveLinearImage() throws Exception {
        final Linear barcode;
        (barcode = new Linear()).setAddCheckSum(true);
        barcode.setData(BarcodeRenderer.encodedStrings[74]);
        barcode.setType(1);
        applyLinearSettings(barcode);
        final File file;
        (file = new File(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString())).delete();
        final FileOutputStream out = new FileOutputStream(file);
        final BufferedImage image = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        final Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.LIGHT_GRAY);
        graphics.fillRect(0, 0, 600, 800);
        barcode.renderBarcode(graphics, new Rectangle(100, 140, 400, 200));
        new ImageEncoder(image, out).encode();
        out.close();
    }
    
    private static void saveLinearFile() throws Exception {
	  final Linear ean;
      (ean = new Linear()).setData(BarcodeRenderer.encodedStrings[26]);
      ean.setType(0);
      ean.setAddCheckSum(true);
      applyLinearSettings(ean);
      final File file;
      (file = new File(new StringBuffer().append(BarcodeRenderer.outputDir).append(BarcodeRenderer.symbologyName).append(BarcodeRenderer.fileExtension).toString())).delete();
      final FileOutputStream fos;
      ean.renderBarcode(fos = new FileOutputStream(file));
      fos.close();
    }
    
    private static void applyLinearSettings(final Linear linear) {
        linear.setUOM(BarcodeRenderer.unitOfMeasure);
        linear.setX(BarcodeRenderer.xDimension);
        linear.setY(BarcodeRenderer.yDimension);
        linear.setBarcodeWidth(BarcodeRenderer.barcodeWidth);
        linear.setBarcodeHeight(BarcodeRenderer.barcodeHeight);
        linear.setLeftMargin(BarcodeRenderer.leftMargin);
        linear.setRightMargin(BarcodeRenderer.rightMargin);
        linear.setTopMargin(BarcodeRenderer.topMargin);
        linear.setBottomMargin(BarcodeRenderer.bottomMargin);
        linear.setResolution(BarcodeRenderer.resolution);
        linear.setShowText(BarcodeRenderer.showText);
        linear.setTextFont(BarcodeRenderer.textFont);
        linear.setBearerBar(BarcodeRenderer.bearerBar);
        linear.setRotate(BarcodeRenderer.rotation);
        linear.setAddCheckSum(BarcodeRenderer.addCheckSum);
        BarcodeRenderer.symbologyName = typeName(linear.getType());
    }
    
    private static String typeName(final int n) {
        String s = null;
        switch (n) {
            case 21: {
                s = BarcodeRenderer.encodedStrings[31];
                break;
            }
            case 37: {
                s = BarcodeRenderer.encodedStrings[27];
                break;
            }
            case 43: {
                s = BarcodeRenderer.encodedStrings[41];
                break;
            }
            case 4: {
                s = BarcodeRenderer.encodedStrings[44];
                break;
            }
            case 5: {
                s = BarcodeRenderer.encodedStrings[48];
                break;
            }
            case 7: {
                s = BarcodeRenderer.encodedStrings[32];
                break;
            }
            case 8: {
                s = BarcodeRenderer.encodedStrings[34];
                break;
            }
            case 9: {
                s = BarcodeRenderer.encodedStrings[68];
                break;
            }
            case 10: {
                s = BarcodeRenderer.encodedStrings[67];
                break;
            }
            case 11: {
                s = BarcodeRenderer.encodedStrings[53];
                break;
            }
            case 12: {
                s = BarcodeRenderer.encodedStrings[62];
                break;
            }
            case 13: {
                s = BarcodeRenderer.encodedStrings[33];
                break;
            }
            case 46: {
                s = BarcodeRenderer.encodedStrings[70];
                break;
            }
            case 14: {
                s = BarcodeRenderer.encodedStrings[38];
                break;
            }
            case 15: {
                s = BarcodeRenderer.encodedStrings[28];
                break;
            }
            case 16: {
                s = BarcodeRenderer.encodedStrings[35];
                break;
            }
            case 47: {
                s = BarcodeRenderer.encodedStrings[63];
                break;
            }
            case 18: {
                s = BarcodeRenderer.encodedStrings[64];
                break;
            }
            case 19: {
                s = BarcodeRenderer.encodedStrings[69];
                break;
            }
            case 20: {
                s = BarcodeRenderer.encodedStrings[56];
                break;
            }
            case 0: {
                s = BarcodeRenderer.encodedStrings[46];
                break;
            }
            case 31: {
                s = BarcodeRenderer.encodedStrings[39];
                break;
            }
            case 32: {
                s = BarcodeRenderer.encodedStrings[45];
                break;
            }
            case 33: {
                s = BarcodeRenderer.encodedStrings[52];
                break;
            }
            case 34: {
                s = BarcodeRenderer.encodedStrings[51];
                break;
            }
            case 35: {
                s = BarcodeRenderer.encodedStrings[29];
                break;
            }
            case 3: {
                s = BarcodeRenderer.encodedStrings[61];
                break;
            }
            case 36: {
                s = BarcodeRenderer.encodedStrings[57];
                break;
            }
            case 22: {
                s = BarcodeRenderer.encodedStrings[50];
                break;
            }
            case 23: {
                s = BarcodeRenderer.encodedStrings[58];
                break;
            }
            case 24: {
                s = BarcodeRenderer.encodedStrings[30];
                break;
            }
            case 25: {
                s = BarcodeRenderer.encodedStrings[37];
                break;
            }
            case 1: {
                s = BarcodeRenderer.encodedStrings[65];
                break;
            }
            case 101: {
                s = BarcodeRenderer.encodedStrings[55];
                break;
            }
            case 38: {
                s = BarcodeRenderer.encodedStrings[66];
                break;
            }
            case 39: {
                s = BarcodeRenderer.encodedStrings[59];
                break;
            }
            case 40: {
                s = BarcodeRenderer.encodedStrings[54];
                break;
            }
            case 41: {
                s = BarcodeRenderer.encodedStrings[43];
                break;
            }
            case 42: {
                s = BarcodeRenderer.encodedStrings[36];
                break;
            }
            case 44: {
                s = BarcodeRenderer.encodedStrings[40];
                break;
            }
            case 45: {
                s = BarcodeRenderer.encodedStrings[49];
                break;
            }
            case 102: {
                s = BarcodeRenderer.encodedStrings[42];
                break;
            }
            case 103: {
                s = BarcodeRenderer.encodedStrings[60];
                break;
            }
            default: {
                s = BarcodeRenderer.encodedStrings[47];
                break;
            }
        }
        return s;
    }
    
    // Single-character strings get their only character XOR-ed here; longer ones are left to decryptString.
    private static char[] decryptChars(final String s) {
        final char[] array;
        if ((array = s.toCharArray()).length < 2) {
            if (array.length != 0) {
                final char[] array2 = array;
                final int n = 0;
                array2[n] ^= 'Y';
            }
        }
        return array;
    }
    
    // XOR-decodes every character with a five-value rotating key.
    private static String decryptString(final char[] array) {
        final int length = array.length;
        int i = 0;
        while (i < length) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 31;
                    break;
                case 2:
                    key = 120;
                    break;
                case 3:
                    key = 30;
                    break;
                default:
                    key = 89;
                    break;
            }
            array[i] ^= key;
            ++i;
        }
        return new String(array).intern();
    }
    
    static {
        encodedStrings = new String[] {
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")),
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")),
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")),
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")),
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")),
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")),
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")),
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")),
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")),
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")),
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")),
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")),
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")),
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")),
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")),
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars(""))
        };
        BarcodeRenderer.outputDir = decryptString(decryptChars(""));
        BarcodeRenderer.symbologyName = "";
        fileExtension = BarcodeRenderer.encodedStrings[12];
        unitOfMeasure = 0;
        xDimension = 1.0f;
        yDimension = 80.0f;
        barcodeWidth = 0.0f;
        barcodeHeight = 0.0f;
        leftMargin = 10.0f;
        rightMargin = 10.0f;
        topMargin = 10.0f;
        bottomMargin = 10.0f;
        resolution = 72;
        showText = true;
        textFont = new Font(BarcodeRenderer.encodedStrings[78], Font.PLAIN, 10);
        bearerBar = -1;
        rotation = 0;
        addCheckSum = true;
    }
}
