/*
 * Orders BaseInfo entries by ascending last-modified value, replacing BaseSort's constant result
 * with Long.compare.
 */
package com.belsania.kh.taskmanager.adapter.sort;

import android.annotation.TargetApi;
import android.os.Build;

import com.belsania.kh.taskmanager.model.entries.BaseInfo;

@TargetApi(Build.VERSION_CODES.N)
public class SortLastUsed extends BaseSort {

    @Override
    public int compare(BaseInfo first, BaseInfo second) {
        return Long.compare(first.getLastModified(), second.getLastModified());
    }
}
