/*
 * Holds the shared scanning and drawing helpers for the tests. read() decodes any image with
 * ZXing's MultiFormatReader. The two draw() overloads paint encoder rows in black on white, three
 * pixels a module, inside a 10-module margin: one overload makes a single flat row of the core
 * model, the other stacks rows of the engine model with given heights. Tests pass the images
 * straight into read().
 */
package com.daldario.barcode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.EnumMap;
import java.util.Map;

import com.daldario.barcode.engine.model.ModuleRow;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

// Test helper: draws DataBar rows and reads images back with the ZXing reader
public final class Scanner {
    private Scanner() {
    }

    public static Result read(BufferedImage image) throws NotFoundException {
        // TRY_HARDER makes the reader search more widely, which small synthetic images may need.
        final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // The ARGB pixels are fed to ZXing as luminance, and HybridBinarizer thresholds them.
        final int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))), hints);
    }

    // EAN/UPC rows, 3 pixels a module and 60 high, in a 10-module quiet zone
    public static BufferedImage draw(com.daldario.barcode.core.model.ModuleRow[] rows) {
        // The image width follows the total module count; 95 modules give (95 + 20) * 3 = 345
        // pixels.
        int modules = 0;
        for (com.daldario.barcode.core.model.ModuleRow m : rows) {
            modules += m.getModules();
        }
        final BufferedImage image = new BufferedImage((modules + 20) * 3, 60, BufferedImage.TYPE_INT_RGB);
        final Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        int x = 10;
        for (com.daldario.barcode.core.model.ModuleRow m : rows) {
            // Colour 0 is painted dark, and every other colour is left as white background.
            if (m.getColor() == 0) {
                g.fillRect(x * 3, 0, m.getModules() * 3, 60);
            }
            x += m.getModules();
        }
        g.dispose();
        return image;
    }

    // Each row is drawn 3 pixels a module wide and heights[i] modules high, in a 10-module quiet zone
    public static BufferedImage draw(ModuleRow[][] rows, int[] heights) {
        int width = 0;
        int height = 0;
        // The image is as wide as the widest row and as tall as all the row heights put together.
        for (int r = 0; r < rows.length; r++) {
            float w = 0;
            for (ModuleRow m : rows[r]) {
                w += m.getWidth();
            }
            // The summed widths are floats, and the cast drops any fraction of a module.
            width = Math.max(width, (int) w);
            height += heights[r];
        }
        final BufferedImage image = new BufferedImage((width + 20) * 3, (height + 20) * 3, BufferedImage.TYPE_INT_RGB);
        final Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        int y = 10;
        for (int r = 0; r < rows.length; r++) {
            // x stays a float so that fractional widths add up before each rectangle is truncated
            // to pixels.
            float x = 10;
            for (ModuleRow m : rows[r]) {
                if (m.getColor() == 0) {
                    g.fillRect((int) (x * 3), y * 3, (int) (m.getWidth() * 3), heights[r] * 3);
                }
                x += m.getWidth();
            }
            y += heights[r];
        }
        g.dispose();
        return image;
    }
}
