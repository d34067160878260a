package app.ui;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter with in-built select/ deselect functions.
 * @param <T> model data type
 * @param <VH> type of ViewHolder
 */
public abstract class SelectableAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private List<T> items;
    /**
     * Keys are list positions, so selections refer to positions, not to items, and go stale when
     * the list changes.
     */
    private SparseBooleanArray selected = new SparseBooleanArray();

    /**
     * Create a new instance of this adapter.
     * @param items list of data to be shown.
     */
    public SelectableAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * Check if an item is currently selected or not.
     * @param position position of the item in the list.
     * @return true if selected; false otherwise.
     */
    public boolean isSelected(int position) {
        // Builds the whole key list on each call, so the check costs time linear in the number of
        // selections.
        return getSelectedKeys().contains(position);
    }

    /**
     * Clear the current selections.
     */
    public void clearSelection() {

        if (selected != null)
            selected.clear();

        notifyDataSetChanged();
    }

    /**
     * Mark all items as selected.
     */
    public void selectAll() {

        // A fresh array replaces the old one rather than clearing it, so a copy taken earlier by a
        // caller is not affected.
        selected = new SparseBooleanArray();

        for (int i = 0; i < getItemCount(); i++)
            selected.put(i, true);

        notifyDataSetChanged();
    }

    /**
     * Select or deselect a given position in the list.
     * @param position position at which the item is to be toggled.
     */
    public void toggleSelection(int position) {

        // A position maps only to true or is absent, so absence means not selected.
        if (selected.get(position, false))
            selected.delete(position);
         else
            selected.put(position, true);


        // The refresh after a toggle is best-effort; the selection change stays even if it fails.
        try {
            notifyItemChanged(position);
        } catch (Exception e) {
            // Failures to refresh the item are ignored.
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Reset selections to the default state.
     */
    public void resetSelection() {

        // The returned indexes are gathered before clearing but not used afterwards.
        List<Integer> indexes = getSelectedKeys();
        selected.clear();

        try {
            notifyDataSetChanged();
        } catch (NullPointerException e) {
            // Failures to refresh the list are ignored.
        }
    }

    /**
     * Get a list of all the selected indices.
     * @return list of all the selected indices.
     */
    public List<Integer> getSelectedKeys() {

        // Keys come out in the ascending order SparseBooleanArray keeps them in.
        List<Integer> list = new ArrayList<>(selected.size());

        for (int i = 0; i < selected.size(); i++)
            list.add(selected.keyAt(i));

        return list;
    }

    /**
     * Return the number of selected items.
     * @return count of the selected items.
     */
    public int getSelectedCount() {
        return selected.size();
    }

    /**
     * Get a list of all the selected items.
     * @return list of all the selected items.
     */
    public List<T> getSelectedItems() {

        List<T> selectedItems = new ArrayList<>();
        List<T> totalItems = new ArrayList<>(items);

        // Works on copies of the items and selection so changes made during the loop do not alter
        // the result.
        SparseBooleanArray tempArray = this.selected.clone();

        int count = totalItems.size();
        int selectedCount = tempArray.size();

        if (count > 0 && selectedCount > 0) {

            for (int i = 0; i < selectedCount; i++) {
                int index = tempArray.keyAt(i);

                // Keys outside the current list range are skipped, so selections left over from a
                // longer list are dropped.
                if (index >= 0 && index < count) {
                    T item =  totalItems.get(index);
                    selectedItems.add(item);
                }
            }
        }

        return selectedItems;
    }

    /**
     * Get a list of all the items are not selected.
     * @return get a list of all unselected items.
     */
    public List<T> getUnselectedItems() {

        List<T> unselectedItems = new ArrayList<>();

        List<T> totalItems = new ArrayList<>(items);
        SparseBooleanArray selected = this.selected.clone();

        int count = totalItems.size();

        if (count > 0) {

            for (int i = 0; i < count; i++) {

                if (!selected.get(i, false)) {
                    T item = totalItems.get(i);
                    unselectedItems.add(item);
                }
            }
        }

        return unselectedItems;
    }
}
