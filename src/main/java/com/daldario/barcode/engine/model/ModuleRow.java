/*
 * Plain mutable bean: fields start at zero or false, and each setter stores its argument without
 * checks.
 */
package com.daldario.barcode.engine.model;

/*
 * One element of a DataBar row: color 0 dark, 1 light, width in modules.
 */
public class ModuleRow {
    private int color;
    /**
     * A float, so widths need not be whole modules.
     */
    private float width;
    private float height;
    private boolean guard;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setGuard(boolean guard) {
        this.guard = guard;
    }
}
