/*
 * Orders BaseInfo entries by size, ascending or descending as set in the constructor; a
 * NullPointerException leaves the result at 1.
 */
package com.belsania.kh.taskmanager.adapter.sort;

import com.belsania.kh.taskmanager.model.entries.BaseInfo;

import java.util.Comparator;

public class SortSize implements Comparator<BaseInfo> {
    private boolean isASC = false;

    public SortSize(boolean isASC) {
        this.isASC = isASC;
    }

    @Override
    public int compare(BaseInfo first, BaseInfo second) {
        int result = 1;
        try {
            if (isASC) {
                result = first.getSize() > second.getSize() ? 1 :
                        (first.getSize() == second.getSize() ? 0 : -1);
            } else {
                // Descending returns 1 when first is smaller: sizes 10 and 20 give 1, so the
                // larger entry sorts first.
                result = first.getSize() < second.getSize() ? 1 :
                        (first.getSize() == second.getSize() ? 0 : -1);
            }
        } catch (NullPointerException ne) {
            // ignore
        }
        return result;
    }
}
