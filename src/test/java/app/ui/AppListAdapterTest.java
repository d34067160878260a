/*
 * Robolectric test that binds one app row in AppListAdapter, taps its checkbox and expects the
 * check listener to report a single call with true.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import app.databinding.UpdateItemBaseBinding;

import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.util.custom.BindingViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppListAdapterTest {

    @Test
    public void checkboxTapReportsTheNewState() {
        // List.of gives a list that cannot be changed, but its element still can, so setting the
        // package name on it works.
        List<AppInfo> apps = List.of(new AppInfo());
        apps.get(0).setPackageName("com.example.app");
        AppListAdapter adapter = new AppListAdapter(RuntimeEnvironment.getApplication(), apps);
        List<Boolean> reported = new ArrayList<>();
        adapter.setCheckListener((position, isChecked) -> reported.add(isChecked));
        // The parent view comes from the helper in ProcessListAdapterTest, and view type 0 is
        // passed.
        BindingViewHolder<UpdateItemBaseBinding> holder = adapter.onCreateViewHolder(ProcessListAdapterTest.parent(), 0);
        adapter.onBindViewHolder(holder, 0);

        // A real click on the bound checkbox, so the report goes through whatever listener the
        // adapter set while binding.
        holder.getBinding().check.performClick();
        assertEquals(List.of(true), reported);
    }
}
