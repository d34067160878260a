/*
 * Counts samples into a fixed set of buckets taken from a HistogramBuilder and reports each
 * bucket's count and share. The builder's sorted parallel lists become arrays of names, bounds and
 * counts indexed alike. addSample updates counts and total, and getBuckets reads them into
 * HistogramBucket values.
 */
package app.webview;

import java.util.ArrayList;
import java.util.List;

public final class HistogramSnapshot {

    private final String[] names;

    private final double[] maxBounds;

    private final double[] minBounds;

    private final int[] counts;

    private int total;

    private static final double[] toArray(List<Double> list) {
        double[] values = new double[list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = list.get(i).doubleValue();
        }
        return values;
    }

    /**
     * A bucket matches a sample when min <= sample < max, and overlapping buckets each count it.
     * With [0,10) and [5,20), sample 7 raises both counts, while 25 raises only total, so percents
     * need not add to 1.
     */
    public final void addSample(double sample) {
        this.total++;
        int i = 0;
        while (true) {
            double[] mins = this.minBounds;
            if (i < mins.length) {
                if (mins[i] <= sample && sample < this.maxBounds[i]) {
                    int[] bucketCounts = this.counts;
                    bucketCounts[i] = bucketCounts[i] + 1;
                }
                // Buckets are sorted by lower bound, so no later bucket can match
                if (sample < mins[i]) {
                    return;
                }
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Percent is count divided by every sample seen: 3 of 12 gives 0.25. With no samples, 0/0
     * yields NaN.
     */
    public final List<HistogramBucket> getBuckets() {
        ArrayList<HistogramBucket> buckets = new ArrayList<>(this.names.length);
        int i = 0;
        while (true) {
            String[] bucketNames = this.names;
            if (i >= bucketNames.length) {
                return buckets;
            }
            buckets.add(new HistogramBucket(bucketNames[i], this.minBounds[i], this.maxBounds[i], ((double) this.counts[i]) / ((double) this.total), this.counts[i]));
            i++;
        }
    }

    HistogramSnapshot(HistogramBuilder histogramBuilder, ConstructorToken constructorToken) {
        // The three builder lists grow together, so any of them gives the bucket count.
        int size = histogramBuilder.maxBounds.size();
        this.names = histogramBuilder.names.toArray(new String[size]);
        this.maxBounds = toArray(histogramBuilder.maxBounds);
        this.minBounds = toArray(histogramBuilder.minBounds);
        this.counts = new int[size];
        this.total = 0;
    }
}
