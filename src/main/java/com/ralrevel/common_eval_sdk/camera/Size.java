/*
 * Immutable pixel dimensions with value equality, so two Size objects with the same width and
 * height compare equal and hash alike, and can serve as map keys or set members.
 */
package com.ralrevel.common_eval_sdk.camera;

/**
 * Stand-in for the camera library's resolution (Fotoapparat is not served): a width and height
 * in pixels, used for preview and picture sizes and for scaling taken pictures.
 */
public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int area() {
        return width * height;
    }

    /** Width over height, e.g. 1.333 for 4:3. */
    public float ratio() {
        // A zero height returns 0 instead of dividing by zero; 1920 x 1080 gives about 1.778.
        return height == 0 ? 0f : (float) width / height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        // Distinct sizes can share a hash, e.g. 1 x 31 and 2 x 0 both give 62; equals still tells
        // them apart.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
