/*
 * Holds an image and a target stream until encode writes the PNG; the stream is not closed here,
 * so the caller must close it.
 */
package com.daldario.barcode.impl.encoder;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import javax.imageio.ImageIO;

/*
 * Writes an image to a stream as PNG.
 */
public class ImageEncoder {
    private final BufferedImage image;
    private final OutputStream out;

    public ImageEncoder(final BufferedImage image, final OutputStream out) {
        this.image = image;
        this.out = out;
    }

    public void encode() throws IOException {
        ImageIO.write(this.image, "png", this.out);
    }
}
