/*
 * Orders BaseInfo entries by name ignoring case, ascending or descending per the constructor flag.
 */
package com.belsania.kh.taskmanager.adapter.sort;

import com.belsania.kh.taskmanager.model.entries.BaseInfo;

import java.util.Comparator;

public class SortName implements Comparator<BaseInfo> {
    private boolean isASC = false;

    public SortName(boolean isASC) {
        this.isASC = isASC;
    }

    @Override
    public int compare(BaseInfo first, BaseInfo second) {
        int result = 1;
        try {
            // Descending swaps the arguments rather than negating the result; a thrown
            // NullPointerException, such as from a null name, leaves the result at 1.
            result = isASC ? first.getName().compareToIgnoreCase(second.getName())
                    : second.getName().compareToIgnoreCase(first.getName());
        } catch (NullPointerException ne) {
            // ignore
        }
        return result;
    }
}
