/*
 * Lists the running processes of one kind, chosen by the int type in the arguments, and lets the
 * user select some and pass them to the presenter to boost. refresh clears the shared list and
 * map, shows a scanning status and asks the presenter for processes. Each onProgress call merges a
 * running process into mProcessInfosMap by package name. onCompleted waits one second, then copies
 * the map values into mProcessInfos, which the adapter renders, and sorts and preselects them.
 * Selection changes go through onChecked to check, which updates the counters and notifies the
 * optional AppScanListener; onBoost and onBoostCompleted bracket a boost with a progress dialog.
 */
package com.belsania.kh.taskmanager.ui.fragment;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.belsania.kh.taskmanager.R;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.adapter.ProcessInfoAdapter;
import com.belsania.kh.taskmanager.adapter.sort.SortLastUsed;
import com.belsania.kh.taskmanager.adapter.sort.SortSize;
import com.belsania.kh.taskmanager.dagger.component.AppsRunningComponent;
import com.belsania.kh.taskmanager.dagger.component.DaggerAppsRunningComponent;
import com.belsania.kh.taskmanager.databinding.FragmentRunningAppsBinding;
import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.model.entries.ProcessInfo;
import com.belsania.kh.taskmanager.presenters.AppsRunningPresenter;
import com.belsania.kh.taskmanager.util.DividerItemDecoration;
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

public class AppsRunningFragment extends PresenterControllerFragment<AppsRunningComponent, AppsRunningPresenter> implements
        ItemListener, CheckListener, AppsRunningPresenter.AppsRunningView, AppsBoostListener {
    private ProcessInfoAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter in initControls, so it is only changed in
     * place with clear and addAll and then the adapter is notified; reassigning it would
     * disconnect the adapter.
     */
    private List<ProcessInfo> mProcessInfos;
    /**
     * Collects scan results keyed by package name, so several processes of one package end up as
     * one entry; it is copied into mProcessInfos only when the scan completes.
     */
    private HashMap<String, ProcessInfo> mProcessInfosMap;

    private Handler mHandler;

    private FragmentRunningAppsBinding mBinding;
    private ProgressDialog mProgressDialog;
    /**
     * Optional; every call on it in this class is guarded by a null check.
     */
    private AppScanListener mScanLisener;
    /**
     * Read from the arguments in onCreate, passed to getRunningProcesses and reported back in
     * onCheck and onStopScan so the listener can tell which instance is speaking.
     */
    private int mType;

    /**
     * onCreate reads "type" from the arguments, so the fragment must be created here; without
     * arguments getArguments() returns null and onCreate throws.
     */
    public static AppsRunningFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        AppsRunningFragment fragment = new AppsRunningFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getArguments().getInt("type");
        mProcessInfos = new ArrayList<>();
        mProcessInfosMap = new HashMap<>();
        // The refresh menu is shown only below Android N; on N and later this screen offers no
        // manual refresh action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setHasOptionsMenu(false);
        } else {
            setHasOptionsMenu(true);
        }
    }

    @Override
    protected AppsRunningComponent onCreateNonConfigurationComponent() {
        // Builds this screen's component on top of the application-wide component obtained through
        // the activity.
        return DaggerAppsRunningComponent.builder()
                .appComponent(TaskManagerApp.getAppComponent(getActivity()))
                .build();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentRunningAppsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHandler = new Handler();
        // Must run before refresh because showData, reached at the end of the scan, calls methods
        // on mAdapter.
        initControls();
        refresh();

    }

    private void initControls() {
        mBinding.appList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads from mProcessInfos directly, which is why later updates mutate that
        // list.
        mAdapter = new ProcessInfoAdapter(getContext(), mProcessInfos);
        mAdapter.addCheckListener(this);
        mAdapter.addItemListener(this);
        mBinding.appList.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        mBinding.appList.setAdapter(mAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_refresh, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            refresh();
        }
        // Returns true for every item, not only refresh, so all menu events are marked handled
        // here.
        return true;
    }


    @Override
    public void onItemClick(View v, int pos) {
        // A position that is no longer in the list, for example after refresh cleared it, throws
        // IndexOutOfBoundsException, which is ignored so the click does nothing.
        try {
            // The presenter looks up the package and answers through onLoadedAppInfo with the same
            // view.
            getPresenter().getAppInfo(mProcessInfos.get(pos).getPackageName(), v);
        } catch (IndexOutOfBoundsException e) {

        }
    }

    private void refresh() {
        // Hides the counters and card and clears the previous results before asking for a new
        // scan, so old entries are not merged with the new ones.
        showLoading();
        mBinding.running.setVisibility(View.GONE);
        mBinding.selected.setVisibility(View.GONE);
        mBinding.cv.setVisibility(View.GONE);
        mBinding.status.setVisibility(View.VISIBLE);
        clear();
        // "..." stands in until the first running process reported by onProgress replaces it with
        // its name.
        mBinding.status.setText(String.format(getString(R.string.scanning_format), "..."));
        getPresenter().getRunningProcesses(mType);
        if (mScanLisener != null) mScanLisener.onStartScan();
    }

    private void check() {
        if (mAdapter != null) {
            int size = mAdapter.getSelectedItemCount();
            if (size > 0) {
                mBinding.selected.setVisibility(View.VISIBLE);
                mBinding.selected.setText(getString(R.string.selected_format, size));
            } else {
                mBinding.selected.setVisibility(View.GONE);
            }
            // With an empty list the running label is left as it was rather than hidden.
            if (mProcessInfos.size() > 0) {
                mBinding.running.setText(String.format(getString(R.string.running_format), mProcessInfos.size()));
                mBinding.running.setVisibility(View.VISIBLE);
            }
            if (mScanLisener != null) {
                mScanLisener.onCheck(mType, size);
            }
        }
    }

    private void clear() {
        mProcessInfosMap.clear();
        mProcessInfos.clear();
    }

    /**
     * On N and later the comparator is SortLastUsed, otherwise SortSize(false); the list is then
     * reversed, so the final order is the opposite of the comparator's, e.g. a sorted [a, b, c]
     * ends as [c, b, a].
     */
    private void sortBigSizeFirst(List<ProcessInfo> processInfos) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(processInfos, new SortLastUsed());
        } else {
            Collections.sort(processInfos, new SortSize(false));
        }
        Collections.reverse(processInfos);
    }

    @Override
    public void onChecked(int index, boolean isChecked) {
        // Ignores indices outside the current list, such as a stale callback after the list was
        // cleared.
        if (mProcessInfos != null && mProcessInfos.size() > 0 && index < mProcessInfos.size()) {
            // Flips the adapter's selection for the row, then check recomputes the selected count
            // shown and reported.
            mAdapter.toggleSelection(index);
            check();
        }
    }

    @Override
    public void onProgress(ProcessInfo processInfo) {
        Log.d("running", processInfo.getName() + ", running: " + processInfo.isRunning());
        // Events arriving after the fragment is detached are dropped, since getString needs an
        // attached fragment.
        if (isAdded()) {
            if (processInfo.isRunning()) {
                // The first process seen for a package becomes its entry; later ones are attached
                // as children, e.g. two processes of package p yield one entry p with the second
                // as its child.
                if (!mProcessInfosMap.containsKey(processInfo.getPackageName())) {
                    mProcessInfosMap.put(processInfo.getPackageName(), processInfo);
                } else {
                    ProcessInfo existProcess = mProcessInfosMap.get(processInfo.getPackageName());
                    existProcess.addChildren(processInfo);
                    mProcessInfosMap.put(processInfo.getPackageName(), existProcess);
                }
                // The status line shows the lowercased name of the latest running process while
                // the scan goes on.
                mBinding.status.setText(String.format(getString(R.string.scanning_format),
                        processInfo.getName().toLowerCase()));
            }
        }

    }

    @Override
    public void onLoadedAppInfo(AppInfo appInfo, View view, String packageName) {

        // With no loaded AppInfo it falls back to opening the detail page by package name through
        // Util.
        if (appInfo != null) {
            IntentUtil.openDetailScreen(getActivity(), appInfo, view);
        } else {
            Util.openAppDetail(getActivity(), packageName);
        }

    }

    @Override
    public void onCompleted() {
        // Shows results one second later; the runnable checks the activity and isAdded because the
        // fragment may be detached during the delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(getActivity() != null && isAdded()) {
                    hideLoading();
                    showData(mProcessInfosMap.values());
                }
            }
        }, 1000L);
    }


    private void showData(Collection<ProcessInfo> collections) {
        mBinding.cv.setVisibility(View.VISIBLE);
        // A null or empty result shows the running-fine message and reports onStopScan with false;
        // otherwise onStopScan gets true.
        if (collections != null && collections.size() > 0) {
            mProcessInfos.clear();
            mProcessInfos.addAll(collections);

            sortBigSizeFirst(mProcessInfos);
            mAdapter.addCheckListener(this);
            mAdapter.addItemListener(this);
            // Every entry starts selected, so a boost without changes covers the whole list.
            mAdapter.setSelectedAllItems();
            // The notify is posted to this thread's looper, so it runs after this method has
            // returned.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
            mBinding.running.setText(String.format(getString(R.string.running_format), mProcessInfos.size()));
            mBinding.running.setVisibility(View.VISIBLE);
            if (mScanLisener != null) mScanLisener.onStopScan(mType, true);
            mBinding.status.setVisibility(View.GONE);
            // Updates the selected label and reports the selected count to the listener.
            check();
        } else {
            showRunningFine();
            if (mScanLisener != null) mScanLisener.onStopScan(mType, false);
        }
    }


    /**
     * Leaves the card visible, only swapping the counters for the status message.
     */
    private void showRunningFine() {
        mBinding.running.setVisibility(View.GONE);
        mBinding.selected.setVisibility(View.GONE);
        mBinding.status.setVisibility(View.VISIBLE);
        mBinding.status.setText(R.string.info_running_fine);
    }

    /**
     * Counts displayed entries, i.e. packages after merging, not individual processes.
     */
    public int getRunningAppsSize() {
        return mProcessInfos != null ? mProcessInfos.size() : 0;
    }

    @Override
    public void showLoading() {
        mBinding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the progress view's space in the layout, unlike GONE.
        mBinding.progress.setVisibility(View.INVISIBLE);
    }

    /**
     * Exposes this fragment as the boost listener so the caller can trigger onBoost.
     */
    public AppsBoostListener getCallBack() {
        return this;
    }

    @Override
    public void onBoostCompleted() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<ProcessInfo> processInfos = mAdapter.getUnselectedItems();
            mProcessInfos.clear();
            if (processInfos != null && processInfos.size() > 0) {
                mProcessInfos.addAll(processInfos);
                mAdapter.setSelectedAllItems();
                check();
            } else {
                showRunningFine();
            }
            sortBigSizeFirst(mProcessInfos);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.clearSelection();
            refresh();
        }
        mProgressDialog.dismiss();
    }

    @Override
    public void onBoost() {
        // Takes the selected items before the dialog appears; they are what the presenter boosts.
        List<ProcessInfo> processInfos = mAdapter.getSelectedItems();
        Log.e("running", "size: " + processInfos.size());
        mProgressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.boosting));
        boost(processInfos);

    }

    private void boost(List<ProcessInfo> processInfos) {
        // On N and later the boost request reaches the presenter after 1000 ms; below N it is sent
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPresenter().boost(processInfos);
                }
            }, 1000);

        } else {
            getPresenter().boost(processInfos);
        }
    }

    /**
     * refresh already runs in onViewCreated, so a listener must be set before then to receive the
     * first onStartScan.
     */
    public void setScanLisener(AppScanListener scanLisener) {
        mScanLisener = scanLisener;
    }
}
