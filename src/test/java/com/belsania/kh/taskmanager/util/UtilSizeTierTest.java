/*
 * Pins how measured byte counts map to marketed capacities. Memory moves up to the next whole
 * gigabyte strictly above the value, up to 4 GB. Storage moves to the next of 8, 16, 32, 64 and
 * 128 GB. Values beyond the top tier, such as 5 GB of memory or 200 GB of storage, come back
 * unchanged.
 */
package com.belsania.kh.taskmanager.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Measured sizes round up to the next marketed capacity.
 */
public class UtilSizeTierTest {
    /**
     * GB is binary: 1024³ = 1,073,741,824 bytes.
     */
    private static final long GB = 1024L * 1024 * 1024;

    @Test
    public void memoryRoundsUpToTheNextTierUpToFourGigabytes() {
        assertEquals(GB, Util.getExactMemorySize(GB / 2));
        // Exactly 1 GB still maps to 2 GB, so the tier bound is strict.
        assertEquals(2 * GB, Util.getExactMemorySize(GB));
        assertEquals(2 * GB, Util.getExactMemorySize(GB * 18 / 10));
        assertEquals(3 * GB, Util.getExactMemorySize(2 * GB + 1));
        assertEquals(4 * GB, Util.getExactMemorySize(3 * GB + GB / 2));
        assertEquals(5 * GB, Util.getExactMemorySize(5 * GB));
    }

    @Test
    public void storageRoundsUpToTheNextTierUpTo128Gigabytes() {
        assertEquals(8 * GB, Util.getExactStorageSize(5 * GB));
        assertEquals(16 * GB, Util.getExactStorageSize(12 * GB));
        assertEquals(32 * GB, Util.getExactStorageSize(25 * GB));
        assertEquals(64 * GB, Util.getExactStorageSize(50 * GB));
        assertEquals(128 * GB, Util.getExactStorageSize(100 * GB));
        assertEquals(200 * GB, Util.getExactStorageSize(200 * GB));
    }
}
