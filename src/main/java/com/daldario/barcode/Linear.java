/*
 * Renders an EAN/UPC barcode to an image from settings held in mutable fields, so each setter must
 * be called before a render to take effect. Each renderBarcode variant calls renderImage, which
 * picks an encoder by type number, has it validate the data and supplement, and encodes bars and
 * labels. It then sizes the image from the margins, module width, bar height and font metrics,
 * draws the main symbol and any supplement, and rotates the result. No state is kept between
 * renders: every call reads the fields afresh.
 */
package com.daldario.barcode;

import com.daldario.barcode.core.input.BarcodeData;
import com.daldario.barcode.core.linear.BarcodeBase;
import com.daldario.barcode.core.model.BarcodeSymbol;
import com.daldario.barcode.core.model.ModuleRow;
import com.daldario.barcode.ean.Ean13;
import com.daldario.barcode.ean.Ean13Encoder;
import com.daldario.barcode.ean.Ean13Supp2Encoder;
import com.daldario.barcode.ean.Ean13Supp5Encoder;
import com.daldario.barcode.ean.Ean8;
import com.daldario.barcode.ean.EanEncoder;
import com.daldario.barcode.ean.Isbn;
import com.daldario.barcode.ean.Issn;
import com.daldario.barcode.ean.UpcA;
import com.daldario.barcode.impl.encoder.ImageEncoder;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/*
 * Renders an EAN/UPC barcode of a given type and data, with its supplement where the type has
 * one, to a PNG file, a stream or a Graphics2D. Sizes are in the unit setUOM names: 0 pixels,
 * 1 centimetres, 2 inches, at setResolution dots per inch.
 */
public class Linear {
    // Modules between the main symbol and its supplement
    private static final int supplementGap = 9;
    /**
     * Picks both the encoder and the supplement length; any number that encoderFor does not list
     * makes rendering throw IllegalArgumentException.
     */
    private int type;
    /**
     * Main data; for encoders flagged isSupplement it is joined to sData by one space before
     * validation.
     */
    private String data = "";
    private String sData = "";
    private boolean processTilde;
    private boolean addCheckSum;
    /**
     * Read only by pixels: 1 and 2 convert from centimetres and inches, and any other value leaves
     * sizes as pixels.
     */
    private int uom;
    /**
     * Module width in uom units, ignored when barcodeWidth is positive because the module width is
     * then solved from the width.
     */
    private float x = 1.0F;
    /**
     * Bar height in uom units, replaced by a solved value when barcodeHeight is positive.
     */
    private float y = 80.0F;
    /**
     * Zero or less means the width is computed from the content; positive fixes the image width.
     */
    private float barcodeWidth;
    private float barcodeHeight;
    private float leftMargin = 10.0F;
    private float rightMargin = 10.0F;
    private float topMargin = 10.0F;
    private float bottomMargin = 10.0F;
    /**
     * Only used when converting centimetres or inches, so it has no effect in pixel mode.
     */
    private int resolution = 72;
    private boolean showText = true;
    /**
     * Measured as well as drawn: its height and the width of '0' reserve room around the bars.
     */
    private Font textFont = new Font("SansSerif", Font.PLAIN, 10);
    private int bearerBar;
    /**
     * Degrees; multiples of 360 skip the rotation step.
     */
    private int rotate;

    public int getType() { return this.type; }
    public void setType(final int type) { this.type = type; }
    public void setData(final String data) { this.data = data; }
    public void setSData(final String sData) { this.sData = sData; }
    public void setProcessTilde(final boolean processTilde) { this.processTilde = processTilde; }
    public void setAddCheckSum(final boolean addCheckSum) { this.addCheckSum = addCheckSum; }
    public void setUOM(final int uom) { this.uom = uom; }
    public void setX(final float x) { this.x = x; }
    public void setY(final float y) { this.y = y; }
    public void setBarcodeWidth(final float barcodeWidth) { this.barcodeWidth = barcodeWidth; }
    public void setBarcodeHeight(final float barcodeHeight) { this.barcodeHeight = barcodeHeight; }
    public void setLeftMargin(final float leftMargin) { this.leftMargin = leftMargin; }
    public void setRightMargin(final float rightMargin) { this.rightMargin = rightMargin; }
    public void setTopMargin(final float topMargin) { this.topMargin = topMargin; }
    public void setBottomMargin(final float bottomMargin) { this.bottomMargin = bottomMargin; }
    public void setResolution(final int resolution) { this.resolution = resolution; }
    public void setShowText(final boolean showText) { this.showText = showText; }
    public void setTextFont(final Font textFont) { this.textFont = textFont; }
    public void setBearerBar(final int bearerBar) { this.bearerBar = bearerBar; }
    public void setRotate(final int rotate) { this.rotate = rotate; }

    /**
     * The image is rendered before the file is opened, so refused data throws without creating or
     * truncating the file; try-with-resources closes the stream even when encoding fails.
     */
    public void renderBarcode(final String file) throws IOException {
        final BufferedImage image = this.renderImage();
        try (OutputStream out = new FileOutputStream(file)) {
            new ImageEncoder(image, out).encode();
        }
    }

    /**
     * The stream is not closed here; the caller keeps ownership of it.
     */
    public void renderBarcode(final OutputStream out) throws IOException {
        new ImageEncoder(this.renderImage(), out).encode();
    }

    // Draws the barcode scaled into the rectangle
    public void renderBarcode(final Graphics2D g, final Rectangle rect) {
        // Width and height are scaled independently, so a rectangle of another aspect ratio
        // stretches the barcode.
        g.drawImage(this.renderImage(), rect.x, rect.y, rect.width, rect.height, null);
    }

    /**
     * Several type numbers share one encoder and differ only in the supplement length that
     * supplementOf gives them, e.g. 43, 44 and 45 all use Ean13.
     */
    private BarcodeBase encoderFor(final int type) {
        switch (type) {
            case 7: case 8: case 9: return new Ean8();
            case 10: return new Ean13Encoder();
            case 11: return new Ean13Supp2Encoder();
            case 12: return new Ean13Supp5Encoder();
            case 13: case 46: case 14: return new Isbn();
            case 15: case 16: case 47: return new Issn();
            case 40: case 41: case 42: return new UpcA();
            case 43: case 44: case 45: return new Ean13();
            default: throw new IllegalArgumentException("Barcode type " + type + " has no encoder here");
        }
    }

    // The 2-digit (mode 2) or 5-digit (mode 5) supplement of the type, 0 for none
    private static int supplementOf(final int type) {
        // For example, type 44 gives 2, type 45 gives 5 and type 43 gives 0.
        switch (type) {
            case 8: case 11: case 41: case 44: case 46: case 16: return 2;
            case 9: case 12: case 42: case 45: case 14: case 47: return 5;
            default: return 0;
        }
    }

    /**
     * Each char becomes its code, so "12" gives {49, 50}.
     */
    private static int[] toCodes(final String text) {
        final int[] codes = new int[text.length()];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = text.charAt(i);
        }
        return codes;
    }

    /**
     * For example, 1 cm at 72 dpi is 72 / 2.54 ≈ 28.35 pixels and 2 inches at 72 dpi is 144
     * pixels.
     */
    private float pixels(final float value) {
        return this.uom == 1 ? value * this.resolution / 2.54F : this.uom == 2 ? value * this.resolution : value;
    }

    private BufferedImage renderImage() {
        final BarcodeBase encoder = this.encoderFor(this.type);
        final int supplementDigits = supplementOf(this.type);
        // The space gives the combined encoders a separator between the main data and the
        // supplement.
        final String text = encoder.isSupplement ? this.data + " " + this.sData : this.data;
        // The cast requires every encoder that encoderFor returns to also implement EanEncoder,
        // otherwise a ClassCastException is thrown; validateDigits gives null when the data is
        // refused.
        int[] codes = encoder.validateDigits(((EanEncoder) encoder).toBits(new BarcodeData(toCodes(text))));
        int[] supplementCodes = null;
        if (codes != null && supplementDigits != 0) {
            if (encoder.isSupplement) {
                // Combined encoders return one array: the first 12 codes are kept as main data,
                // the code at index 12 is dropped and the rest, from index 13, is the supplement.
                supplementCodes = java.util.Arrays.copyOfRange(codes, 13, codes.length);
                codes = java.util.Arrays.copyOf(codes, 12);
            } else {
                // toDigits gives an empty array on any non-digit, so the length check refuses it
                // along with wrong lengths: for type 44, "12" passes while "123" and "1a" are
                // refused.
                supplementCodes = BarcodeData.toDigits(toCodes(this.sData));
                if (supplementCodes.length != supplementDigits) {
                    codes = null;
                }
            }
        }
        if (codes == null) {
            // The supplement text is quoted only for types that have one.
            throw new IllegalArgumentException("Data refused by the encoder of barcode type " + this.type + ": \"" + this.data + "\"" + (supplementDigits != 0 ? " supplement \"" + this.sData + "\"" : ""));
        }
        // The check digit is appended only for the bars; the labels below are built from the codes
        // without it.
        final ModuleRow[] rows = encoder.encode(encoder.appendCheckDigit(codes));
        final BarcodeSymbol[] labels = encoder.getTextRegions(codes, this.showText);
        ModuleRow[] supplementRows = null;
        BarcodeSymbol[] supplementLabels = null;
        if (supplementCodes != null) {
            // The supplement encoder is chosen by digit count alone, independent of the main
            // encoder, and always called with mode 0.
            final BarcodeBase supplement = supplementDigits == 2 ? new Ean13Supp2Encoder() : new Ean13Supp5Encoder();
            supplementRows = supplement.encodeSymbol(supplementCodes, 0);
            supplementLabels = supplement.getSupplementTextRegions(supplementCodes, this.showText, 0);
        }
        // Widths are sums of the elements' module counts; the supplement begins supplementGap
        // modules after the main symbol.
        int modules = countModules(rows, rows.length);
        final int supplementStart = modules + supplementGap;
        if (supplementRows != null) {
            modules = supplementStart + countModules(supplementRows, supplementRows.length);
        }
        // Sizes in pixels
        final float left = this.pixels(this.leftMargin);
        final float top = this.pixels(this.topMargin);
        float module = this.pixels(this.x);
        float barHeight = this.pixels(this.y);
        // A throwaway 1x1 image supplies FontMetrics before the real image size is known.
        final BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        final FontMetrics metrics = probe.createGraphics().getFontMetrics(this.textFont);
        final int textHeight = this.showText ? metrics.getHeight() : 0;
        // Room for two '0' characters is kept on each side for labels placed outside the symbol;
        // none is kept when text is off.
        final float leadWidth = this.showText ? metrics.charWidth('0') * 2 : 0;
        boolean textAbove = false;
        // Space above the bars is reserved only when some label is placed above them.
        for (final BarcodeSymbol label : labels) {
            textAbove |= this.showText && label.textPos == 0;
        }
        final float above = textAbove ? textHeight : 0;
        // For example, a left and right margin of 10, a '0' 6 pixels wide (leadWidth 12), 95
        // modules and module 1 give 10 + 24 + 95 + 10 = 139 pixels.
        int width = Math.round(left + 2 * leadWidth + modules * module + this.pixels(this.rightMargin));
        int height = Math.round(top + above + barHeight + textHeight + this.pixels(this.bottomMargin));
        if (this.barcodeWidth > 0) {
            width = Math.round(this.pixels(this.barcodeWidth));
            // The module width is solved from the fixed width and may be fractional: with width
            // 300 and the figures above, (300 - 10 - 24 - 10) / 95 ≈ 2.69.
            module = (width - left - 2 * leadWidth - this.pixels(this.rightMargin)) / modules;
        }
        if (this.barcodeHeight > 0) {
            height = Math.round(this.pixels(this.barcodeHeight));
            // Bar height takes whatever the fixed height leaves after the margins and the text
            // rows.
            barHeight = height - top - above - textHeight - this.pixels(this.bottomMargin);
        }
        final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        final Graphics2D g = image.createGraphics();
        // A TYPE_INT_RGB image starts black, so the background must be painted white before the
        // bars.
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.BLACK);
        g.setFont(this.textFont);
        // Bars start after the left margin plus one lead width, leaving the other lead width on
        // the right.
        final float originX = left + leadWidth;
        final float barTop = top + above;
        this.drawRows(g, rows, labels, originX, barTop, module, barHeight, metrics);
        if (supplementRows != null) {
            // The supplement shares the top and bar height and is shifted right by supplementStart
            // modules.
            this.drawRows(g, supplementRows, supplementLabels, originX + supplementStart * module, barTop, module, barHeight, metrics);
        }
        g.dispose();
        // Rotation comes last, so every size above is in the unrotated frame.
        return this.rotated(image);
    }

    /**
     * Sums the module counts of the first end elements, which turns a label's element index into a
     * horizontal offset.
     */
    private static int countModules(final ModuleRow[] rows, final int end) {
        int modules = 0;
        for (int i = 0; i < end; i++) {
            modules += rows[i].getModules();
        }
        return modules;
    }

    // Bars hang from the top unless shortened as a supplement's, which stand on the bottom line
    private void drawRows(final Graphics2D g, final ModuleRow[] rows, final BarcodeSymbol[] labels, final float originX, final float barTop, final float module, final float barHeight, final FontMetrics metrics) {
        float position = originX;
        for (final ModuleRow row : rows) {
            // Only the width factor shortens the bar from the bottom; the height factor both
            // shortens it and moves its top down.
            final float length = barHeight * row.getWidth() * row.getHeight();
            if (row.getColor() == 0) {
                // With barHeight 80 and height 0.8, the bar starts 16 pixels down and is 64 long,
                // so its bottom still lines up with full bars at barTop + 80.
                final float rowTop = barTop + barHeight * (1 - row.getHeight());
                g.fill(new Rectangle2D.Float(position, rowTop, row.getModules() * module, length));
            }
            // Spaces are not painted, but they still advance the position.
            position += row.getModules() * module;
        }
        // The bars are already drawn, so turning text off only skips the labels.
        if (!this.showText || labels == null) {
            return;
        }
        for (final BarcodeSymbol label : labels) {
            // Label ends are element indices turned into pixels; outside labels (textAlign 2)
            // extend their end by one element, capped at the element count.
            final float start = originX + countModules(rows, label.startModule) * module;
            // A label with no span (end module 0) is centered over the whole symbol
            final float end = originX + countModules(rows, label.endModule == 0 ? rows.length : Math.min(label.endModule + (label.textAlign == 2 ? 1 : 0), rows.length)) * module;
            final int textWidth = metrics.stringWidth(label.text);
            // Centered on the span between start and end.
            float textX = (start + end - textWidth) / 2;
            if (label.textAlign == 2) {
                // Outside labels sit one module beyond the symbol's right end, or end one module
                // before its start.
                textX = label.alignment == BarcodeSymbol.ALIGN_RIGHT ? end + module : start - textWidth - module;
            }
            // Below the bars by default: the baseline is one ascent under the bar bottom, so the
            // text's top touches the bars.
            float textY = barTop + barHeight + metrics.getAscent();
            if (label.textPos == 0) {
                // Above the symbol: the descent clears the top of the bars.
                textY = barTop - metrics.getDescent();
            } else if (label.textPos == -2) {
                // Above supplement bars: the text ends near 5% of the bar height below barTop (4
                // pixels for a bar height of 80), over the shortened bars.
                textY = barTop + barHeight * 0.05F + metrics.getAscent() - metrics.getHeight();
            }
            g.drawString(label.text, textX, textY);
        }
    }

    private BufferedImage rotated(final BufferedImage image) {
        if (this.rotate % 360 == 0) {
            return image;
        }
        // Quarter turns such as 90 or 270 swap the width and height of the result.
        final boolean quarter = this.rotate % 180 != 0;
        final int w = quarter ? image.getHeight() : image.getWidth();
        final int h = quarter ? image.getWidth() : image.getHeight();
        final BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        final Graphics2D g = result.createGraphics();
        final AffineTransform transform = new AffineTransform();
        // Moves to the new center, rotates and moves back by half the old size, so the image turns
        // about its center.
        transform.translate(w / 2.0, h / 2.0);
        transform.rotate(Math.toRadians(this.rotate));
        transform.translate(-image.getWidth() / 2.0, -image.getHeight() / 2.0);
        g.drawImage(image, transform, null);
        g.dispose();
        return result;
    }
}
