/*
 * Builds three BaseInfo items whose name, size and modified time each give a different order. Each
 * check sorts a fresh list with one comparator, ascending when its flag is true and descending
 * when false. SortLastUsed takes no direction and is expected to give the same order as ascending
 * modified time, 100, 200, 300.
 */
package com.belsania.kh.taskmanager.adapter.sort;

import static org.junit.Assert.assertEquals;

import com.belsania.kh.taskmanager.model.entries.BaseInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The four list orders: name, size, date and last use.
 */
public class SortTest {
    private static BaseInfo info(String name, long size, long modified) {
        BaseInfo info = new BaseInfo();
        info.setName(name);
        info.setSize(size);
        info.setLastModified(modified);
        return info;
    }

    private final BaseInfo alpha = info("alpha", 30, 200);
    /**
     * The capital B matters: a case-sensitive compare would put "Beta" before "alpha", so the
     * expected order alpha, Beta, gamma shows that case is ignored.
     */
    private final BaseInfo beta = info("Beta", 10, 300);
    private final BaseInfo gamma = info("gamma", 20, 100);

    private List<BaseInfo> sorted(Comparator<BaseInfo> comparator) {
        // A new list on every call, so one sort never starts from another's result.
        List<BaseInfo> list = new ArrayList<>(Arrays.asList(beta, gamma, alpha));
        list.sort(comparator);
        return list;
    }

    @Test
    public void nameIgnoresCaseBothWays() {
        assertEquals(Arrays.asList(alpha, beta, gamma), sorted(new SortName(true)));
        assertEquals(Arrays.asList(gamma, beta, alpha), sorted(new SortName(false)));
    }

    @Test
    public void sizeBothWays() {
        assertEquals(Arrays.asList(beta, gamma, alpha), sorted(new SortSize(true)));
        assertEquals(Arrays.asList(alpha, gamma, beta), sorted(new SortSize(false)));
    }

    @Test
    public void dateBothWaysAndLastUsedAscending() {
        assertEquals(Arrays.asList(gamma, alpha, beta), sorted(new SortDate(true)));
        assertEquals(Arrays.asList(beta, alpha, gamma), sorted(new SortDate(false)));
        assertEquals(Arrays.asList(gamma, alpha, beta), sorted(new SortLastUsed()));
    }
}
