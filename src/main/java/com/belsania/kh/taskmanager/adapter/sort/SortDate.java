/*
 * Orders BaseInfo entries by last-modified value, ascending or descending as set in the
 * constructor.
 */
package com.belsania.kh.taskmanager.adapter.sort;

import com.belsania.kh.taskmanager.model.entries.BaseInfo;

import java.util.Comparator;

public class SortDate implements Comparator<BaseInfo> {
    private boolean isASC = false;

    public SortDate(boolean isASC) {
        this.isASC = isASC;
    }

    @Override
    public int compare(BaseInfo first, BaseInfo second) {
        // Stays 1 if a NullPointerException is thrown, such as for a null argument.
        int result = 1;
        try {
            if (isASC) {
                // Ascending: first 5 and second 9 give -1, so the earlier value sorts first; the
                // descending branch gives 1 instead.
                result = first.getLastModified() > second.getLastModified() ? 1 :
                        (first.getLastModified() == second.getLastModified() ? 0 : -1);
            } else {
                result = first.getLastModified() < second.getLastModified() ? 1 :
                        (first.getLastModified() == second.getLastModified() ? 0 : -1);
            }
        } catch (NullPointerException ne) {
            // ignore
        }
        return result;
    }
}
