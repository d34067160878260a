/*
 * An immutable value holding one histogram bucket: its name, its bounds, the share of samples it
 * holds and their raw count. HistogramSnapshot.getBuckets creates these, and equals, hashCode and
 * toString take in all five fields.
 */
package app.webview;

public final class HistogramBucket {

    public final String name;

    public final double minBound;

    public final double maxBound;

    public final double percent;

    public final int count;

    public HistogramBucket(String name, double minBound, double maxBound, double percent, int count) {
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

    /**
     * Bounds and count are compared with ==, so 0.0 and -0.0 bounds match. Percent uses
     * Double.compare, so two NaN percents (a zero-total snapshot) are equal, while 0.0 and -0.0
     * percents are not.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof HistogramBucket)) {
            return false;
        }
        HistogramBucket histogramBucket = (HistogramBucket) obj;
        return util.ObjectUtil.equal(this.name, histogramBucket.name) && this.maxBound == histogramBucket.maxBound && this.minBound == histogramBucket.minBound && this.count == histogramBucket.count && Double.compare(this.percent, histogramBucket.percent) == 0;
    }

    public final int hashCode() {
        return util.ObjectUtil.hash(this.name, this.maxBound, this.minBound, this.percent, this.count);
    }

    public final String toString() {
        return util.ObjectUtil.toStringHelper(this).add("name", this.name).add("minBound", this.minBound).add("maxBound", this.maxBound).add("percent", this.percent).add("count", this.count).toString();
    }
}
