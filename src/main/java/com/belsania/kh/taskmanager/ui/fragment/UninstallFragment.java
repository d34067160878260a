/*
 * Screen that lists apps which can be uninstalled, with multi-select, sorting and a banner ad. The
 * presenter sends data back through showApps, showTotalSize and the loading callbacks. The
 * fragment keeps one appList that it shares with the adapter, so refilling that list and notifying
 * the adapter redraws the rows. Checking rows toggles the adapter's selection by position and
 * shows the uninstall button with a count. Pressing the button starts one system uninstall request
 * per selected app, and each result reloads the list. Setup depends on lifecycle order: onCreate
 * reads ad settings from the host activity, onCreateView builds the binding, onViewCreated wires
 * the views and the ad, and onResume reloads data and registers the ad-visibility receiver.
 */
package com.belsania.kh.taskmanager.ui.fragment;

import app.databinding.AppDetailsFragmentBaseBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.avrilapp.appskiller.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.zallalix.appcontroller.model.UserControl;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.adapter.sort.SortDate;
import com.belsania.kh.taskmanager.adapter.sort.SortName;
import com.belsania.kh.taskmanager.adapter.sort.SortSize;
import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.util.FabribUtil;
import com.belsania.kh.taskmanager.util.IntentUtil;
import com.belsania.kh.taskmanager.util.listener.CheckListener;
import com.belsania.kh.taskmanager.util.listener.ItemListener;
import com.zallalix.appcontroller.AdsController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nz.bradcampbell.compartment.PresenterControllerFragment;

import app.ui.AppListAdapter;

import app.injection.UninstallerComponentImpl;
import app.injection.UninstallerComponent;

import presenters.UninstallerPresenter;

import provider.AdConfigProvider;

import receiver.AdLoader;


public class UninstallFragment
        extends PresenterControllerFragment<UninstallerComponent, UninstallerPresenter> implements UninstallerPresenter.UninstallerView, CheckListener, ItemListener {

    /**
     * Set in onCreateView; every view access goes through it, so any method that touches views
     * must run after that.
     */
    private AppDetailsFragmentBaseBinding binding;
    /**
     * Hides or shows the ad container on local broadcasts; it is recreated on each resume and
     * unregistered in onDestroy.
     */
    private AdLoader adVisibilityReceiver;
    private AdView adView;
    private AppListAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initViews, so changing it and then
     * calling a notify method redraws the rows.
     */
    private List<AppInfo> appList;
    /**
     * This field and the next two come from the host activity in onCreate; a null userControl
     * keeps ads off, and a null adSize falls back in getAdSize.
     */
    private AdsController adUnitProvider;
    private UserControl userControl;
    private AdSize adSize;

    /**
     * With anything checked, shows the uninstall button and the count label; for example, three
     * checked rows format selected_format with 3. Otherwise it hides both. Before initViews has
     * created the adapter, it does nothing.
     */
    private void updateSelectionUi() {
        if (adapter != null) {
            int count = adapter.getSelectedCount();
            if (count > 0) {
                binding.uninstall.show();
                binding.selected.setVisibility(View.VISIBLE);
                binding.selected.setText(getString(R.string.selected_format, count));
            } else {
                binding.selected.setVisibility(View.GONE);
                binding.uninstall.hide();
            }
        }
    }

    private AdSize getAdSize() {
        // falls back to the default size when the activity provides none
        return adSize != null ? adSize : AdSize.BANNER;
    }

    /**
     * Runs from onViewCreated, so the binding exists and the ad fields from onCreate are already
     * set.
     */
    private void initViews(View rootView) {
        appList = new ArrayList<>();
        binding.appList.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new AppListAdapter(getContext(), appList);
        adapter.setCheckListener(this);
        adapter.setClickListener(this);
        binding.appList.setAdapter(adapter);

        binding.uninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the count label is hidden here; the rows are refreshed once results come
                // back in onActivityResult.
                binding.selected.setVisibility(View.GONE);

                List<AppInfo> selectedApps = adapter.getSelectedItems();
                // uninstall the selected apps in reverse order
                Collections.reverse(selectedApps);
                for (AppInfo info : selectedApps) {
                    startUninstall(info.getPackageName());
                }
            }
        });

        adView = new AdView(getContext());
        // The banner unit id is looked up by the index the provider reports, and the view is added
        // to the container before its size and listener are set.
        int adUnitIndex = adUnitProvider.getAdmobBannerIndex();
        String adUnitId = adUnitProvider.getBannerIdByIndex(adUnitIndex);
        adView.setAdUnitId(adUnitId);
        binding.admobLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdSize(getAdSize());
        // The container's visibility follows the load result: it is hidden on failure and shown
        // once an ad has loaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                binding.admobLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.admobLayout.setVisibility(View.VISIBLE);
            }
        });
        // A request is sent only when user control exists and allows AdMob; otherwise the
        // container is hidden.
        if (userControl != null && userControl.isShowAdMob()) {
            adView.loadAd(adRequest);
        } else {
            binding.admobLayout.setVisibility(View.GONE);
        }
    }

    private void loadApps() {
        getPresenter().loadUninstallableApps();
    }

    /**
     * Asks the system to uninstall one package through a package: URI; request code 4 is what
     * onActivityResult matches to reload the list. Each call opens its own system screen.
     */
    private void startUninstall(final String packageName) {
        Uri packageUri = Uri.parse("package:" + packageName);
        Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
        startActivityForResult(uninstallIntent, 4);
    }

    /**
     * Builds the presenter's component on top of the application-wide component taken from the
     * activity.
     */
    @Override
    protected UninstallerComponent onCreateNonConfigurationComponent() {
        return UninstallerComponentImpl.builder()
                .appComponent(TaskManagerApp.getAppComponent(getActivity()))
                .build();
    }

    @Override
    public void hideLoading() {
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {

    }

    /**
     * A position outside the current list is caught and only logged, so a stale click does
     * nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        FragmentActivity activity = getActivity();
        try {
            AppInfo info = appList.get(position);
            IntentUtil.openDetailScreen(activity, info, view);
        } catch (IndexOutOfBoundsException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Clearing first empties the rows at once, while the presenter fetches the new list, which
     * arrives in showApps.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4) {
            // reload the list.
            appList.clear();
            adapter.notifyDataSetChanged();
            getPresenter().loadUninstallableApps();
        }
    }

    /**
     * The host activity must implement AdConfigProvider, or the cast below throws a
     * ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaskManagerApp.getAppComponent(getContext()).injectUninstall(this);
        setHasOptionsMenu(true);
        AdConfigProvider adConfig = (AdConfigProvider) getActivity();
        adUnitProvider = adConfig.getAdConfig();
        userControl = adConfig.getUserControl();
        adSize = adConfig.getAdSize();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_sort_uninstaller, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_uninstall, container, false);
        return binding.getRoot();
    }

    /**
     * Unregisters the receiver made in onResume and releases the ad view.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(adVisibilityReceiver);
        adVisibilityReceiver = null;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Sorting changes the list in place and then redraws it. The checks are moved with the apps to
     * their new positions. The method returns false so the event keeps going to other handlers.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Selected items are read before sorting, while the adapter's positions still match the
        // old order; afterwards each one is found again with indexOf.
        List<AppInfo> selectedApps = adapter.getSelectedItems();
        if (item.getItemId() == R.id.action_sort_by_name) {
            Collections.sort(appList, new SortName(true));
        } else if (item.getItemId() == R.id.action_sort_by_size) {
            Collections.sort(appList, new SortSize(false));
        } else if (item.getItemId() == R.id.action_sort_by_modified) {
            Collections.sort(appList, new SortDate(false));
        }
        adapter.resetSelection();
        for (AppInfo info : selectedApps) {
            adapter.toggleSelection(appList.indexOf(info));
        }
        adapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Runs on every return to the screen, so the total size and the app list are reloaded each
     * time, including after the uninstall screens close.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        if (isAdded()) {
            getPresenter().loadTotalSize();
            loadApps();
        }
        // Any older receiver is unregistered before a new one is made, so only one is registered
        // at a time.
        if (adVisibilityReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(adVisibilityReceiver);
        }
        adVisibilityReceiver = new AdLoader(new AdLoader.AdLoaderListener() {
            @Override
            public void hideAd() {
                if (binding.admobLayout != null) binding.admobLayout.setVisibility(View.GONE);
            }

            @Override
            public void showAd() {
                if (binding.admobLayout != null) binding.admobLayout.setVisibility(View.VISIBLE);
            }
        });
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(adVisibilityReceiver, AdLoader.getIntentFilter());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        FabribUtil.log(FabribUtil.UNINSTALLER_SCREEN);
    }

    /**
     * Replaces the contents in place, keeping the adapter's reference, and drops the selection
     * because old positions no longer match; the status line shows the new count.
     */
    @Override
    public void showApps(List<AppInfo> apps) {
        appList.clear();
        appList.addAll(apps);
        adapter.resetSelection();
        adapter.notifyDataSetChanged();
        binding.status.setText(String.format(getString(R.string.total_format), appList.size()));
    }

    /**
     * Calls on an empty list and positions past its end are ignored; otherwise the row's selection
     * is toggled and the button and count are refreshed.
     */
    @Override
    public void onChecked(int position, boolean isChecked) {
        if (appList != null && appList.size() > 0) {
            if (position < appList.size()) {
                adapter.toggleSelection(position);
                updateSelectionUi();
            }
        }
    }

    /**
     * Turns the byte count into a readable size string with the platform's file size formatter.
     */
    @Override
    public void showTotalSize(long bytes) {
        binding.storageSize.setText(Formatter.formatFileSize(getContext(), bytes));
    }
}
