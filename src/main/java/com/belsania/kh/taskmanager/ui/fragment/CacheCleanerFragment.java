/*
 * Scans installed apps for cache and lists the apps found with selection checkboxes. It cleans the
 * selected ones after confirmation, with an AdMob banner below. A scan is a chain of presenter
 * calls and view callbacks: startScan clears the list and asks for installed apps, and
 * showInstalledApps passes them to scanCache. Each result arrives in showCacheInfo, and
 * showScanComplete shows the total and builds the adapter. startScan runs only from toggle(true),
 * the CacheCleanerActivity.ToggleListener callback, and from showCleanSuccess after a clean.
 * Sorting and selection both act on the single cacheInfos list.
 */
package com.belsania.kh.taskmanager.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.avrilapp.appskiller.R;
import com.zallalix.appcontroller.AdsController;
import com.zallalix.appcontroller.model.UserControl;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.model.entries.CacheInfo;
import com.belsania.kh.taskmanager.ui.CacheCleanerActivity;
import com.belsania.kh.taskmanager.adapter.sort.SortName;
import com.belsania.kh.taskmanager.adapter.sort.SortSize;
import com.belsania.kh.taskmanager.util.FabribUtil;
import com.belsania.kh.taskmanager.util.IntentUtil;
import com.belsania.kh.taskmanager.util.Util;
import com.belsania.kh.taskmanager.util.listener.CheckListener;
import com.belsania.kh.taskmanager.util.listener.ItemListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.databinding.CleanerFragmentBinding;
import app.injection.CacheCleanerComponent;
import app.injection.CacheCleanerComponentImpl;
import app.ui.CacheListAdapter;

import receiver.AdLoader;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import base.BaseActivity;

import permission.PermissionHelper;
import presenters.CacheCleanerPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nz.bradcampbell.compartment.PresenterControllerFragment;

public class CacheCleanerFragment extends PresenterControllerFragment<CacheCleanerComponent, CacheCleanerPresenter>
        implements CacheCleanerPresenter.CacheCleanerView, CacheCleanerActivity.ToggleListener, CheckListener,
        ItemListener {

    private CleanerFragmentBinding binding;
    private CacheListAdapter adapter;
    /**
     * Results of the current scan, in display order; cleared at the start of each scan and
     * reordered in place by the sort menu.
     */
    private List<CacheInfo> cacheInfos;

    /**
     * Sum of getSize over the scanned entries, displayed through Formatter.formatFileSize and so
     * treated as bytes. It is set back to zero only in showCleanSuccess.
     */
    private long totalSize = 0;
    private AdLoader visibilityReceiver;

    private AdView adView;
    private AdsController adConfig;
    private UserControl userControl;
    private AdSize adSize;

    /**
     * Does nothing until a scan with results has created the adapter. With three items selected,
     * the clear button shows and the label shows the selected_format text with 3; with none, both
     * are hidden.
     */
    private void refreshSelectionUi() {
        if (adapter != null) {
            int selectedCount = adapter.getSelectedCount();
            if (selectedCount > 0) {
                binding.clearButton.show();
                binding.selected.setVisibility(View.VISIBLE);
                binding.selected.setText(getString(R.string.selected_format, selectedCount));
            } else {
                binding.selected.setVisibility(View.GONE);
                binding.clearButton.hide();
            }
        }
    }

    /**
     * Uses the host's banner size, or the standard banner when none was supplied.
     */
    private AdSize getAdSize() {
        if (adSize != null) {
            return adSize;
        }

        return AdSize.BANNER;
    }

    private void setupRecyclerView() {
        binding.appList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * The size animation started here is stopped in showScanComplete or showScanError. The
     * progress layout is hidden only in showScanComplete.
     */
    private void startScan() {
        binding.cacheSize.startAnimation();
        binding.progressLayout.setVisibility(View.VISIBLE);
        // Emptying the list before the presenter call keeps results from a previous scan out of
        // this one.
        cacheInfos.clear();
        getPresenter().loadInstalledApps();
    }

    @Override
    public void showCleanError() {
        Toast.makeText(getContext(), getString(R.string.default_label_try_again_later), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected CacheCleanerComponent onCreateNonConfigurationComponent() {
        return CacheCleanerComponentImpl.builder()
                .appComponent(TaskManagerApp.getAppComponent(getActivity()))
                .build();
    }

    /**
     * size is in bytes; the platform formatter turns it into a short readable string, such as a
     * value in megabytes.
     */
    public void updateTotalSize(long size) {
        binding.cacheSize.setText(Formatter.formatFileSize(getContext(), size));
    }

    @Override
    public void hideLoading() {
        binding.progress.setVisibility(View.GONE);
    }

    /**
     * A non-null AppInfo goes to IntentUtil.openDetailScreen together with sharedView; with null,
     * Util.openAppDetail gets only the package name.
     */
    @Override
    public void showAppInfo(AppInfo app, View sharedView, String packageName) {
        if (app != null) {
            IntentUtil.openDetailScreen(getActivity(), app, sharedView);
        } else {
            Util.openAppDetail(getActivity(), packageName);
        }
    }

    @Override
    public void showLoading() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    /**
     * Runs once per scanned app: the entry is appended, its lower-cased name is shown as the
     * current scan target, and its size is added to totalSize. Sizes of 1,000 and 2,500 give a
     * totalSize of 3,500.
     */
    @Override
    public void showCacheInfo(CacheInfo cacheInfo) {
        cacheInfos.add(cacheInfo);
        binding.statusScan.setText(String.format(getString(R.string.scanning_format), cacheInfo.getName().toLowerCase()));
        totalSize += cacheInfo.getSize();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Ignored while the list is empty; otherwise the package at that position in cacheInfos is
        // looked up through the presenter.
        if (cacheInfos != null && cacheInfos.size() > 0) {
            getPresenter().loadAppInfo(cacheInfos.get(position).getPackageName(), view);
        }
    }

    /**
     * After a clean, the list, total, selection and displayed size are reset before a fresh scan
     * shows what remains.
     */
    @Override
    public void showCleanSuccess() {
        cacheInfos.clear();
        totalSize = 0;
        adapter.resetSelection();
        adapter.notifyDataSetChanged();
        updateTotalSize(totalSize);
        startScan();
    }

    @Override
    public void showScanComplete() {
        binding.cacheSize.stopAnimation();

        binding.progressLayout.setVisibility(View.GONE);
        updateTotalSize(totalSize);

        // With no results, the empty state on Android 6.0 (API 23) and later depends on storage
        // permission. If granted, the all-clean status shows; if missing, toggle(false) shows the
        // permission message. Earlier versions grant permissions at install, so the all-clean
        // status shows directly.
        if (cacheInfos.size() == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionHelper.hasPermissions(getActivity(), CacheCleanerActivity.STORAGE_PERMISSIONS)) {
                    binding.statusClean.setVisibility(View.VISIBLE);
                    binding.status.setVisibility(View.GONE);
                } else {
                    toggle(false);
                }
            } else {
                binding.statusClean.setVisibility(View.VISIBLE);
                binding.status.setVisibility(View.GONE);
            }
        } else {
            binding.status.setVisibility(View.VISIBLE);
            binding.statusClean.setVisibility(View.GONE);
            binding.status.setText(String.format(getString(R.string.total_format), cacheInfos.size()));

            // A new adapter over cacheInfos is created after every scan with results, with this
            // fragment as its check and click listener.
            adapter = new CacheListAdapter(getContext(), cacheInfos);
            adapter.setCheckListener(this);
            adapter.setClickListener(this);
            binding.appList.setAdapter(adapter);
            binding.clearButton.setVisibility(View.VISIBLE);
        }
        // Runs in both branches, so the clear button and count match the adapter now in place.
        refreshSelectionUi();
    }

    @Override
    public void showInstalledApps(List<ApplicationInfo> applicationInfos) {
        // Installed apps go straight back to the presenter for their caches to be scanned.
        getPresenter().scanCache(applicationInfos);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaskManagerApp.getAppComponent(getContext()).injectCacheCleaner(this);
        // Enables the sort menu inflated in onCreateOptionsMenu.
        setHasOptionsMenu(true);
        // Created once here; later scans clear and refill this same list object rather than
        // replacing it.
        cacheInfos = new ArrayList<>();
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;

            //get AdMob data
            adConfig = baseActivity.getAdConfig();
            userControl = baseActivity.getUserControl();
            adSize = baseActivity.getAdSize();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_sort_cache, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CleanerFragmentBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onResume and releases the banner.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(visibilityReceiver);
        visibilityReceiver = null;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both options sort cacheInfos in place, then the adapter is told the data changed;
        // returning false lets normal menu handling continue.
        if (item.getItemId() == R.id.action_sort_by_name) {
            Collections.sort(cacheInfos, new SortName(true));
        } else if (item.getItemId() == R.id.action_sort_by_size) {
            Collections.sort(cacheInfos, new SortSize(false));
        }
        if (isAdded() && adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

        // Only one AdLoader receiver is registered at a time; the previous one is removed before a
        // new one replaces it.
        if (visibilityReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(visibilityReceiver);
        }
        visibilityReceiver = new AdLoader(new AdLoader.AdLoaderListener() {
            @Override
            public void hideAd() {
                if (binding.admobLayout != null) {
                    binding.admobLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void showAd() {
                if (binding.admobLayout != null) {
                    binding.admobLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(visibilityReceiver, AdLoader.getIntentFilter());
    }

    @Override
    public void onViewCreated(final View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        setupRecyclerView();


        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing happens when no item is selected. Otherwise a non-cancelable dialog asks
                // for confirmation, and the ad area is hidden while the dialog is open. Either
                // answer shows the ad area again.
                List<CacheInfo> appToDelete = adapter.getSelectedItems();
                if (appToDelete.size() > 0) {
                    String selectedCountString = getString(R.string.selected_format, appToDelete.size());
                    String messageBody = String.format("%s\n%s", selectedCountString, getString(R.string.info_delete_unnecessary_files));
                    Dialog dialog = new MaterialAlertDialogBuilder(rootView.getContext())
                            .setTitle(getString(R.string.default_label_confirm))
                            .setMessage(messageBody )
                            .setPositiveButton(getString(R.string.default_label_delete), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getPresenter().cleanCache(appToDelete);
                                    binding.admobLayout.setVisibility(View.VISIBLE);
                                }
                            }).setNegativeButton(getString(R.string.default_label_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    binding.admobLayout.setVisibility(View.VISIBLE);
                                    // Cancel discards the whole selection and hides the clear
                                    // button.
                                    adapter.clearSelection();
                                    binding.clearButton.hide();
                                }
                            }).create();
                    dialog.setCancelable(false);
                    dialog.show();
                    binding.admobLayout.setVisibility(View.GONE);
                }
            }
        });
        // The size animation runs from view creation until a scan completes or fails.
        binding.cacheSize.startAnimation();
        FabribUtil.log(FabribUtil.CACHE_CLEANER_SCREEN);

        //initialize admob ad
        adView = new AdView(getContext());

        // The banner unit id is chosen by the index AdsController reports; adConfig comes from the
        // host BaseActivity in onCreate.
        int bannerIndex = adConfig.getAdmobBannerIndex();
        adView.setAdUnitId(adConfig.getBannerIdByIndex(bannerIndex));
        binding.admobLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdSize(getAdSize());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                binding.admobLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.admobLayout.setVisibility(View.VISIBLE);
            }
        });

        // No ad is requested unless UserControl allows AdMob; without that, the ad area is hidden.
        if (userControl != null && userControl.isShowAdMob()) {
            adView.loadAd(adRequest);
        } else {
            binding.admobLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChecked(int position, boolean isChecked) {
        // Positions outside the current list are ignored, so an index past the end cannot toggle a
        // missing row.
        if (cacheInfos != null && cacheInfos.size() > 0) {
            if (position < cacheInfos.size()) {
                adapter.toggleSelection(position);
                refreshSelectionUi();
            }
        }
    }

    /**
     * true starts a scan; false leaves the list alone and shows the permission-not-granted
     * message, with a yellow info icon, in the clean-status view.
     */
    @Override
    public void toggle(boolean enabled) {
        if (enabled) {
            startScan();
        } else {
            binding.statusClean.setVisibility(View.VISIBLE);
            binding.statusClean.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.circle_info_yellow, 0, 0);
            binding.statusClean.setText(getString(R.string.info_permission_not_grant));
        }
    }

    @Override
    public void showScanError() {
        // Only the size animation stops on error; the progress layout shown by startScan stays as
        // it is.
        binding.cacheSize.stopAnimation();
    }
}
