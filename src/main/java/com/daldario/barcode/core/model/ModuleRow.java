package com.daldario.barcode.core.model;

/*
 * One bar (color 0) or space (color 1) of an EAN/UPC symbol, modules wide. width is the share of
 * the bar height that the element takes (data bars are shorter than the guards) and height the
 * share of a supplement's bars.
 */
public class ModuleRow {
    private int color;
    private int modules;
    private boolean expanded;
    private float width = 1.0F;
    private float height = 1.0F;
    private float offset;
    private float scale = 1.0F;

    public int getColor() {
        return this.color;
    }

    public void setColor(final int color) {
        this.color = color;
    }

    public int getModules() {
        return this.modules;
    }

    public void setModules(final int modules) {
        this.modules = modules;
    }

    public void setExpanded(final boolean expanded) {
        this.expanded = expanded;
    }

    public float getWidth() {
        return this.width;
    }

    public void setWidth(final float width) {
        this.width = width;
    }

    public float getHeight() {
        return this.height;
    }

    public void setHeight(final float height) {
        this.height = height;
    }

    public void setOffset(final float offset) {
        this.offset = offset;
    }

    public void setScale(final float scale) {
        this.scale = scale;
    }
}
