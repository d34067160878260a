/*
 * Checks ProcessListAdapter under Robolectric in three ways: which rows count as selected or
 * unselected after toggles, what a tap on a row's check box reports to the listener, and whether a
 * holder reused for a childless row clears the process count left by the row bound before it. Each
 * test builds plain ProcessInfo rows and passes them to the adapter. Where views matter, the test
 * creates one holder through onCreateViewHolder and binds it by position before reading or
 * clicking its binding.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import app.databinding.ProcessItemBinding;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.model.entries.ProcessInfo;
import com.belsania.kh.taskmanager.util.custom.BindingViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProcessListAdapterTest {

    /** A list parent under the app's theme, which the row layouts' attributes need. */
    static FrameLayout parent() {
        return new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void unselectedItemsAreTheRowsNotSelected() {
        List<ProcessInfo> rows = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ProcessInfo row = new ProcessInfo(ProcessInfo.USER_APP);
            row.setPackageName("com.example.app" + i);
            rows.add(row);
        }
        ProcessListAdapter adapter = new ProcessListAdapter(RuntimeEnvironment.getApplication(), rows);
        // Before any toggle, every row counts as unselected, and the list keeps its original
        // order.
        assertEquals(rows, adapter.getUnselectedItems());

        // Toggling positions 1 and 3 splits the four rows in two: unselected keeps rows 0 and 2,
        // and selected holds rows 1 and 3, both in list order.
        adapter.toggleSelection(1);
        adapter.toggleSelection(3);
        assertEquals(List.of(rows.get(0), rows.get(2)), adapter.getUnselectedItems());
        assertEquals(List.of(rows.get(1), rows.get(3)), adapter.getSelectedItems());
    }

    @Test
    public void checkboxTapReportsTheNewState() {
        List<ProcessInfo> rows = List.of(new ProcessInfo(ProcessInfo.USER_APP));
        rows.get(0).setPackageName("com.example.app");
        ProcessListAdapter adapter = new ProcessListAdapter(RuntimeEnvironment.getApplication(), rows);
        List<Boolean> reported = new ArrayList<>();
        adapter.setCheckListener((position, isChecked) -> reported.add(isChecked));
        // One holder is made with view type 0 and bound to the only row before the click, so its
        // check box carries that row's listener.
        BindingViewHolder<ProcessItemBinding> holder = adapter.onCreateViewHolder(parent(), 0);
        adapter.onBindViewHolder(holder, 0);

        // The click flips the box from unchecked to checked, so the listener runs once and reports
        // true.
        holder.getBinding().check.performClick();
        assertEquals(List.of(true), reported);
    }

    @Test
    public void recycledRowWithoutChildrenShowsNoCount() {
        ProcessInfo grouped = new ProcessInfo(ProcessInfo.USER_APP);
        grouped.setPackageName("com.example.grouped");
        // Two children make the first row a group whose process line reads "2 processes".
        grouped.addChildren(new ProcessInfo(ProcessInfo.USER_APP));
        grouped.addChildren(new ProcessInfo(ProcessInfo.USER_APP));
        ProcessInfo single = new ProcessInfo(ProcessInfo.USER_APP);
        single.setPackageName("com.example.single");
        ProcessListAdapter adapter = new ProcessListAdapter(RuntimeEnvironment.getApplication(),
                List.of(grouped, single));
        BindingViewHolder<ProcessItemBinding> holder = adapter.onCreateViewHolder(parent(), 0);

        adapter.onBindViewHolder(holder, 0);
        assertEquals("2 processes", holder.getBinding().process.getText().toString());
        // Rebinding the same holder to the childless row must empty that line rather than leave "2
        // processes" from position 0.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", holder.getBinding().process.getText().toString());
    }
}
