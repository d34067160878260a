/*
 * Keeps a set of selected positions for a RecyclerView adapter over a caller-supplied list, and
 * answers queries for selected and unselected positions and items. Selection is stored in a
 * SparseBooleanArray keyed by position whose only stored value is true, so the presence of a key
 * means selected. Mutators update that set and then notify the adapter so visible rows rebind. The
 * set is keyed by index, not by item, so it does not shift when the list changes.
 */
package com.belsania.kh.taskmanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectionAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> mObjects;
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    public BaseSelectionAdapter(List<T> objects) {
        mObjects = objects;
    }

    public boolean isSelected(int position) {
        // Builds the full index list and then searches it, so each call takes time linear in the
        // number of selected items.
        return getIndexSelectedItem().contains(position);
    }

    public void toggleSelection(int position) {
            // Removing the key instead of storing false keeps size() equal to the selected count.
            if (selectedItems.get(position, false)) {
        selectedItems.delete(position);
    } else {
        selectedItems.put(position, true);
    }
        // Exceptions from the notify call are caught and dropped, so the selection still changes
        // even when the adapter cannot notify.
        try {
            notifyItemChanged(position);
        } catch (Exception ignored) {
        }
    }

    public void clearSelection() {
        List<Integer> selectedItemPositions = getIndexSelectedItem();
        selectedItems.clear();
        try {
            notifyDataSetChanged();
        } catch (NullPointerException ignored) {
        }
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    public List<Integer> getIndexSelectedItem() {
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    public List<Integer> getIndexUnSelectedItem() {
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < mObjects.size(); i++) {
            int position = i;
            boolean unselected = selectedItems.indexOfKey(position) == -1;
            if (unselected) {
                items.add(position);
            }
        }
        return items;
    }

    public List<T> getSelectedItems() {
        List<T> list = new ArrayList<>();
        // The loop runs over copies of the list and the selection, so changes made while it runs
        // do not affect it. Positions beyond the end of the list, such as ones left after the list
        // shrank, are skipped.
        List<T> cloneObj = new ArrayList<>(mObjects);
        SparseBooleanArray cloneSparseBooleanArray = selectedItems.clone();
        int objLen = cloneObj.size();
        int len = cloneSparseBooleanArray.size();
        if (objLen > 0 && len > 0) {
            for (int i = 0; i < len; i++) {
                int pos = cloneSparseBooleanArray.keyAt(i);
                if (pos >= 0 && pos < objLen) {
                    list.add(cloneObj.get(pos));
                }
            }
        }
        return list;
    }

    public List<T> getUnselectedItems() {
        List<T> list = new ArrayList<>();
        List<T> cloneObj = new ArrayList<>(mObjects);
        SparseBooleanArray cloneSparseBooleanArray = selectedItems.clone();
        int objLen = cloneObj.size();
        if (objLen > 0) {
            for (int i = 0; i < objLen; i++) {
                if (cloneSparseBooleanArray.indexOfKey(i) < 0) {
                    list.add(cloneObj.get(i));
                }
            }
        }
        return list;
    }

    public void setSelectedAllItems() {
        selectedItems = new SparseBooleanArray();
        for (int i = 0; i < getItemCount(); i++) {
            selectedItems.put(i, true);
        }
        notifyDataSetChanged();
    }

    public void setDeselectedAllItems() {
        if (selectedItems != null) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mObjects.size();
    }
}
