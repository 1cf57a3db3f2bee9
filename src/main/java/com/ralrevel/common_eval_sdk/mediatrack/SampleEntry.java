/*
 * Mutable holder for one sample's offset, duration, weight and ratio; the constructor takes offset
 * first, then duration, weight and ratio.
 */
package com.ralrevel.common_eval_sdk.mediatrack;

public final class SampleEntry {
    public long duration;
    public double ratio;
    public long offset;
    public double weight;

    public SampleEntry(long offset, long duration, double weight, double ratio) {
        this.duration = duration;
        this.ratio = ratio;
        this.offset = offset;
        this.weight = weight;
    }
}
