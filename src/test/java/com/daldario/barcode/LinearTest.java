/*
 * Runs the Linear facade end to end. Each test renders through a public entry point and checks the
 * picture. Some decode it with Scanner, and others measure it or scan its pixels. The tests cover
 * every type code with and without supplements, how options change the image size, where the label
 * above the bars sits, drawing into a caller's Graphics2D, and the message when data is refused.
 */
package com.daldario.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.daldario.barcode.samples.BarcodeRenderer;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

public class LinearTest {
    /**
     * Sets the type, the data and the supplement, in that order, on a new Linear.
     */
    private static Linear linear(int type, String data, String sData) {
        final Linear linear = new Linear();
        linear.setType(type);
        linear.setData(data);
        linear.setSData(sData);
        return linear;
    }

    /**
     * Renders the PNG to memory and decodes it, so no file is touched.
     */
    private static BufferedImage png(Linear linear) throws Exception {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        linear.renderBarcode(out);
        return ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
    }

    @Test
    public void everyTypeWritesAPngThatReadsBack() throws Exception {
        // Each row holds the type code, the data, the supplement and the text the reader must
        // return.
        final Object[][] cases = {
                { 10, "590123412345", "", "5901234123457" }, { 7, "9638507", "", "96385074" },
                { 40, "03600029145", "", "036000291452" }, { 43, "654321", "", "06543217" },
                { 13, "978030640615", "", "9780306406157" }, { 15, "031784700", "", "9770317847001" },
                // The supplement classes carry the supplement in the data, the others beside it;
                // 90000 has the checksum 7
                { 11, "590123412345", "12", "5901234123457" }, { 12, "590123412345", "52495", "5901234123457" },
                { 46, "978030640615", "12", "9780306406157" }, { 14, "978030640615", "52495", "9780306406157" },
                { 8, "9638507", "05", "96385074" }, { 42, "03600029145", "90000", "036000291452" },
                { 44, "654321", "12", "06543217" }, { 47, "031784700", "00199", "9770317847001" } };
        // One temp file is rewritten for every case and deleted in finally, even when an assertion
        // fails.
        final File file = File.createTempFile("linear", ".png");
        try {
            for (Object[] c : cases) {
                linear((Integer) c[0], (String) c[1], (String) c[2]).renderBarcode(file.getPath());
                final Result result = Scanner.read(ImageIO.read(file));
                assertEquals("type " + c[0], c[3], result.getText());
                // The reader gives no extension for symbols without a supplement, so null is
                // compared as "".
                final Object extension = result.getResultMetadata().get(ResultMetadataType.UPC_EAN_EXTENSION);
                assertEquals("type " + c[0], c[2], extension == null ? "" : extension);
            }
        } finally {
            file.delete();
        }
    }

    @Test
    public void optionsChangeTheImage() throws Exception {
        final BufferedImage plain = png(linear(10, "590123412345", ""));
        Linear l = linear(10, "590123412345", "");
        l.setShowText(false);
        final BufferedImage noText = png(l);
        // Hiding the text must shrink both the width and the height.
        assertTrue(noText.getWidth() < plain.getWidth());
        assertTrue(noText.getHeight() < plain.getHeight());
        l = linear(10, "590123412345", "");
        l.setX(2);
        l.setY(40);
        l.setLeftMargin(30);
        final BufferedImage wide = png(l);
        // The test pins the effect of X 2 plus a left margin of 30 at exactly 95 + 20 more pixels
        // of width, and the effect of Y 40 at 40 fewer pixels of height.
        assertEquals(plain.getWidth() + 95 + 20, wide.getWidth());
        assertEquals(plain.getHeight() - 40, wide.getHeight());
        l.setRotate(90);
        final BufferedImage turned = png(l);
        // A quarter turn swaps the sides, and the turned image must still scan.
        assertEquals(wide.getHeight(), turned.getWidth());
        assertEquals("5901234123457", Scanner.read(turned).getText());
        // Centimetres at 254 dpi: a 10 cm wide image is 1000 pixels
        l = linear(10, "590123412345", "");
        l.setUOM(1);
        l.setResolution(254);
        l.setX(0.05F);
        l.setBarcodeWidth(10);
        assertEquals(1000, png(l).getWidth());
    }

    /**
     * Any pixel that is not pure white counts as dark; the mask ignores alpha.
     */
    private static boolean dark(BufferedImage image, int x, int y) {
        return (image.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF;
    }

    @Test
    public void lineAboveTheBarsIsCenteredOverThem() throws Exception {
        for (Linear l : new Linear[] { linear(13, "978316148410", ""), linear(15, "031784700", "") }) {
            final BufferedImage image = png(l);
            // The bars span the middle row; they rise to the top of the first bar
            final int middle = image.getHeight() / 2;
            // The outermost dark pixels of the middle row give the horizontal extent of the bars.
            int barLeft = image.getWidth();
            int barRight = 0;
            for (int x = 0; x < image.getWidth(); x++) {
                if (dark(image, x, middle)) {
                    barLeft = Math.min(barLeft, x);
                    barRight = x;
                }
            }
            int barTop = middle;
            // Climbs from the middle row up the first bar to find where the bars start.
            while (dark(image, barLeft, barTop - 1)) {
                barTop--;
            }
            int textLeft = image.getWidth();
            int textRight = 0;
            // The box of all dark pixels above the bars is taken as the label.
            for (int y = 0; y < barTop; y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    if (dark(image, x, y)) {
                        textLeft = Math.min(textLeft, x);
                        textRight = Math.max(textRight, x);
                    }
                }
            }
            // A label that touches the image edge would be clipped.
            assertTrue(textLeft + " " + textRight, textLeft > 0 && textRight < image.getWidth() - 1);
            // The sums are twice the centres, so a tolerance of 4 lets the centres differ by 2
            // pixels.
            assertEquals(barLeft + barRight, textLeft + textRight, 4);
        }
    }

    @Test
    public void graphicsFormDrawsIntoTheRectangle() throws Exception {
        // The canvas is cleared to white first, so any dark pixel must come from the barcode.
        final BufferedImage image = new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB);
        final Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 600, 300);
        linear(40, "03600029145", "").renderBarcode(g, new Rectangle(100, 50, 400, 200));
        g.dispose();
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 300; y++) {
                if ((image.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF) {
                    // The rectangle spans x 100 to 499 and y 50 to 249.
                    assertTrue(x + "," + y, x >= 100 && x < 500 && y >= 50 && y < 250);
                }
            }
        }
        assertEquals("036000291452", Scanner.read(image).getText());
    }

    @Test
    public void refusedDataRaisesAndWritesNothing() throws Exception {
        // Deleting any leftover file first lets the final check prove that a refused render writes
        // nothing.
        final File file = new File(System.getProperty("java.io.tmpdir"), "refused-linear.png");
        file.delete();
        // Each case misfits a type that the first test accepts: 11 digits where 12 were given, a
        // 4-digit supplement where 5 were given, and data starting 590 where 978 was given.
        for (Linear l : new Linear[] { linear(10, "59012341234", ""), linear(14, "978030640615", "5249"),
                linear(13, "590123412345", "") }) {
            try {
                l.renderBarcode(file.getPath());
                fail();
            } catch (IllegalArgumentException e) {
                assertTrue(e.getMessage(), e.getMessage().startsWith("Data refused by the encoder of barcode type "));
            }
        }
        assertFalse(file.exists());
        try {
            // Type 20 is not among the accepted cases, and the message must name it.
            png(linear(20, "590123412345", ""));
            fail();
        } catch (IllegalArgumentException e) {
            assertNotEquals(-1, e.getMessage().indexOf("type 20"));
        }
    }

    @Test
    public void sampleStartsAndEndsWithTheRefusalOfItsEmptyData() throws Exception {
        try {
            BarcodeRenderer.main(new String[0]);
            fail();
        } catch (IllegalArgumentException e) {
            // The sample's default type and empty inputs show the message format: the type, then
            // the data and the supplement in quotes.
            assertEquals("Data refused by the encoder of barcode type 46: \"\" supplement \"\"", e.getMessage());
        }
    }
}
