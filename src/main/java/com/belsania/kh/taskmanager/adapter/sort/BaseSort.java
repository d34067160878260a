/*
 * A comparator that returns 1 for every pair, reporting the first argument as greater.
 */
package com.belsania.kh.taskmanager.adapter.sort;

import com.belsania.kh.taskmanager.model.entries.BaseInfo;

import java.util.Comparator;

public class BaseSort implements Comparator<BaseInfo> {

    @Override
    public int compare(BaseInfo first, BaseInfo second) {
        return 1;
    }
}
