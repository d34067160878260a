package app.ui;

import static org.junit.Assert.assertEquals;

import com.belsania.kh.taskmanager.model.entries.ProcessInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProcessListAdapterTest {

    @Test
    public void unselectedItemsAreTheRowsNotSelected() {
        List<ProcessInfo> rows = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ProcessInfo row = new ProcessInfo(ProcessInfo.USER_APP);
            row.setPackageName("com.example.app" + i);
            rows.add(row);
        }
        ProcessListAdapter adapter = new ProcessListAdapter(RuntimeEnvironment.getApplication(), rows);
        assertEquals(rows, adapter.getUnselectedItems());

        adapter.toggleSelection(1);
        adapter.toggleSelection(3);
        assertEquals(List.of(rows.get(0), rows.get(2)), adapter.getUnselectedItems());
        assertEquals(List.of(rows.get(1), rows.get(3)), adapter.getSelectedItems());
    }
}
