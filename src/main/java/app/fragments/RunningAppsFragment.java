/*
 * Scans running processes through the presenter, merges them by package and lists them with every
 * entry preselected, so the user can boost (kill) the checked ones. startScan calls
 * presenter.loadProcess, and the showProcess and onCompleted view callbacks receive the results.
 * showProcess fills processesByPackage, and onCompleted copies its values into processes one
 * second later, through showProcesses. onBoost sends the selected items to
 * presenter.killProcesses; hideProgress then keeps only the unselected items on API 24+ or rescans
 * on older versions. An attached AppScanListener is told about scan start and stop and about
 * selection counts, each tagged with type.
 */
package app.fragments;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.RunningAppsFragmentBinding;
import app.injection.AppsRunningComponent;
import app.injection.AppsRunningComponentImpl;
import app.ui.ProcessListAdapter;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.adapter.sort.SortLastUsed;
import com.belsania.kh.taskmanager.adapter.sort.SortSize;
import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.model.entries.ProcessInfo;
import com.belsania.kh.taskmanager.util.IntentUtil;
import com.belsania.kh.taskmanager.util.Util;
import com.belsania.kh.taskmanager.util.listener.AppScanListener;
import com.belsania.kh.taskmanager.util.listener.AppsBoostListener;
import com.belsania.kh.taskmanager.util.listener.CheckListener;
import com.belsania.kh.taskmanager.util.listener.ItemListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import nz.bradcampbell.compartment.PresenterControllerFragment;

import presenters.RunningAppsPresenter;

public class RunningAppsFragment
    extends PresenterControllerFragment<AppsRunningComponent, RunningAppsPresenter>
    implements ItemListener, CheckListener, RunningAppsPresenter.RunningAppsView,
    AppsBoostListener {

  /**
   * Argument key for the scan type.
   */
  private static final String EXTRA_TYPE = "type";

  /**
   * Passed to loadProcess and sent with each listener callback so the listener can tell which
   * instance reported.
   */
  private int type;

  private Handler handler;

  private AppScanListener listener;

  private ProcessListAdapter adapter;

  /**
   * The list object handed to the adapter; later updates change its contents in place rather than
   * reassigning it.
   */
  private List<ProcessInfo> processes;

  /**
   * Collects scan results keyed by package, so several processes of one package become one entry
   * with children.
   */
  private HashMap<String, ProcessInfo> processesByPackage;

  /**
   * Created in onBoost and dismissed in hideProgress, so hideProgress expects onBoost to have run
   * first.
   */
  private ProgressDialog progressDialog;

  private RunningAppsFragmentBinding binding;

  /**
   * On API 24+ the kill request is posted to the main thread one second later; on older versions
   * it runs at once.
   */
  private void boostProcesses(final List<ProcessInfo> processes) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          getPresenter().killProcesses(processes);
        }
      }, 1000);
    } else {
      getPresenter().killProcesses(processes);
    }
  }

  /**
   * Does nothing before the adapter exists. The selected label appears only when at least one item
   * is checked. The running count is shown for a non-empty list but is not hidden here when the
   * list is empty. The selected count is always passed to the listener.
   */
  private void updateSummary() {
    if (adapter != null) {
      int selectedCount = adapter.getSelectedCount();
      if (selectedCount > 0) {
        binding.primaryText.setVisibility(View.VISIBLE);
        binding.primaryText.setText(getString(R.string.selected_format, selectedCount));
      } else {
        binding.primaryText.setVisibility(View.GONE);
      }
      if (processes.size() > 0) {
        binding.statusText.setText(String.format(getString(R.string.running_format), processes.size()));
        binding.statusText.setVisibility(View.VISIBLE);
      }
      if (listener != null) {
        listener.onCheck(type, selectedCount);
      }
    }
  }

  /**
   * Both are cleared together so entries from a previous scan never merge into the next one.
   */
  private void clearData() {
    processesByPackage.clear();
    processes.clear();
  }

  private void setupRecyclerView() {
    binding.appList.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new ProcessListAdapter(getContext(), processes);
    adapter.setCheckListener(this);
    adapter.setClickListener(this);
    binding.appList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    binding.appList.setAdapter(adapter);
  }

  public static RunningAppsFragment newInstance(int type) {
    Bundle args = new Bundle();
    args.putInt(EXTRA_TYPE, type);
    RunningAppsFragment fragment = new RunningAppsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Puts the screen into its scanning state before requesting the load; the listener is told after
   * the request is issued.
   */
  private void startScan() {
    showProgressIndicator();

    binding.statusText.setVisibility(View.GONE);
    binding.primaryText.setVisibility(View.GONE);
    binding.appList.setVisibility(View.GONE);
    binding.secondaryText.setVisibility(View.VISIBLE);

    clearData();

    // "..." is a placeholder until showProcess replaces it with the name of the process being
    // scanned.
    binding.secondaryText.setText(String.format(getString(R.string.scanning_format), "..."));

    getPresenter().loadProcess(type);

    if (listener != null) {
      listener.onStartScan();
    }
  }

  /**
   * An empty or null collection shows the no-processes message and reports onStopScan with false.
   */
  private void showProcesses(Collection<ProcessInfo> processes) {
    binding.appList.setVisibility(View.VISIBLE);
    if (processes != null && processes.size() > 0) {
      this.processes.clear();
      this.processes.addAll(processes);
      sortProcesses(this.processes);
      adapter.setCheckListener(this);
      adapter.setClickListener(this);
      // Every process starts selected, so a boost without changes targets the whole list.
      adapter.selectAll();
      // The adapter refresh is queued to run after the current main-thread work.
      new Handler().post(new Runnable() {
        @Override public void run() {
          adapter.notifyDataSetChanged();
        }
      });
      binding.statusText.setText(String.format(getString(R.string.running_format), this.processes.size()));
      binding.statusText.setVisibility(View.VISIBLE);
      if (listener != null) {
        listener.onStopScan(type, true);
      }
      binding.secondaryText.setVisibility(View.GONE);
      updateSummary();
    } else {
      showNoProcesses();
      if (listener != null) {
        listener.onStopScan(type, false);
      }
    }
  }

  private void showNoProcesses() {
    binding.statusText.setVisibility(View.GONE);
    binding.primaryText.setVisibility(View.GONE);
    binding.secondaryText.setVisibility(View.VISIBLE);
    binding.secondaryText.setText(R.string.info_running_fine_new);
  }

  /**
   * Sorts by last use on API 24+ and with SortSize(false) otherwise, then reverses the result, so
   * the final order is the opposite of each comparator's own order.
   */
  private void sortProcesses(List<ProcessInfo> processes) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Collections.sort(processes, new SortLastUsed());
    } else {
      Collections.sort(processes, new SortSize(false));
    }
    Collections.reverse(processes);
  }

  public void hideProgressIndicator() {
    binding.progress.setVisibility(View.INVISIBLE);
  }

  @Override protected AppsRunningComponent onCreateNonConfigurationComponent() {
    // Builds this screen's component on top of the app-wide component.
    return AppsRunningComponentImpl.builder().appComponent(TaskManagerApp.getAppComponent(getActivity())).build();
  }

  public void setListener(AppScanListener listener) {
    this.listener = listener;
  }

  /**
   * Hands this fragment out as the AppsBoostListener, so the host can trigger onBoost.
   */
  public AppsBoostListener asProcessCallback() {
    return this;
  }

  public void showProgressIndicator() {
    binding.progress.setVisibility(View.VISIBLE);
  }

  /**
   * Without an AppInfo, only the package name is passed on to Util.openAppDetail.
   */
  @Override public void showAppInfo(AppInfo info, View v, String packageName) {
    if (info != null) {
      IntentUtil.openDetailScreen(getActivity(), info, v);
    } else {
      Util.openAppDetail(getActivity(), packageName);
    }
  }

  /**
   * On API 24+ the unselected items become the new list and are all selected, or the empty message
   * shows when none remain. Example: 5 listed and 3 selected leaves 2 rows, both selected. Older
   * versions clear the selection and rescan. The dialog from onBoost is dismissed in both cases.
   */
  @Override public void hideProgress() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      List<ProcessInfo> list = adapter.getUnselectedItems();
      processes.clear();
      if (list != null && list.size() > 0) {
        processes.addAll(list);
        adapter.selectAll();
        updateSummary();
      } else {
        showNoProcesses();
      }
      sortProcesses(processes);
      adapter.notifyDataSetChanged();
    } else {
      adapter.resetSelection();
      startScan();
    }
    progressDialog.dismiss();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = RunningAppsFragmentBinding.inflate(inflater, container, false);
    return binding.root;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    handler = new Handler();
    setupRecyclerView();
    startScan();
  }

  /**
   * pos can point past the end of a list that has since changed; that tap is ignored.
   */
  @Override public void onItemClick(View v, int pos) {
    try {
      getPresenter().loadAppInfo(processes.get(pos).getPackageName(), v);
    } catch (IndexOutOfBoundsException ignored) {
    }
  }

  @Override public void showProcess(ProcessInfo info) {
    Log.d("running", info.getName() + ", running: " + info.isRunning());
    // Only processes reported as running are kept, and only while the fragment is attached. A
    // second process with an already stored package is added to the first one's children, so both
    // show as one row.
    if (isAdded() && info.isRunning()) {
      if (!processesByPackage.containsKey(info.getPackageName())) {
        processesByPackage.put(info.getPackageName(), info);
      } else {
        ProcessInfo oldInfo = processesByPackage.get(info.getPackageName());
        oldInfo.addChildren(info);
        processesByPackage.put(info.getPackageName(), oldInfo);
      }
      binding.secondaryText.setText(
          String.format(getString(R.string.scanning_format), info.getName().toLowerCase()));
    }
  }

  @Override public void onCompleted() {
    // After a one-second delay the results are shown, but only if the fragment is still attached
    // to an activity.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        if (getActivity() != null && isAdded()) {
          hideProgressIndicator();
          showProcesses(processesByPackage.values());
        }
      }
    }, 1000);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    // Assumes the fragment was built with newInstance; getArguments would be null otherwise.
    type = args.getInt(EXTRA_TYPE);
    processes = new ArrayList<>();
    processesByPackage = new HashMap<>();
    // The refresh menu is offered only below API 24.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      setHasOptionsMenu(false);
    } else {
      setHasOptionsMenu(true);
    }
  }

  @Override public void onBoost() {
    // The selected items are captured before the dialog appears, and that list is what
    // boostProcesses receives.
    List<ProcessInfo> list = adapter.getSelectedItems();
    Log.e("running", "size: " + list.size());
    progressDialog =
        ProgressDialog.show(getActivity(), null, getString(R.string.boosting));
    boostProcesses(list);
  }

  @Override public void onChecked(int pos, boolean toBeIgnored) {
    // The bounds check ignores taps on rows that no longer exist in processes.
    if (processes != null && processes.size() > 0 && pos < processes.size()) {
      adapter.toggleSelection(pos);
      updateSummary();
    }
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_refresh, menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Refresh restarts a full scan; any other item goes to the superclass.
    if (id == R.id.action_refresh) {
      startScan();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }
}
