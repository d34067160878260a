/*
 * Shows the home dashboard: a menu list of tools, RAM and storage usage gauges fed by the injected
 * TaskScannerModel, and a banner ad. onCreate must run first. It injects taskScannerModel and,
 * when the host is a DashboardActivity, copies the ad configuration, user control and ad size that
 * onViewCreated later reads to build the AdView. Menu taps come back through onMenuClick, which
 * compares the tapped item's name with the same string resources loadMenus used as titles and
 * opens the matching screen by intent. The AdView is paused, resumed and destroyed along with the
 * fragment's lifecycle.
 */
package com.belsania.kh.taskmanager.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belsania.kh.taskmanager.intent.AdvanceBoostIntent;
import com.belsania.kh.taskmanager.intent.CacheCleanerIntent;
import com.belsania.kh.taskmanager.intent.IntentSetting;
import com.belsania.kh.taskmanager.intent.SystemInfoIntent;
import com.belsania.kh.taskmanager.intent.UninstallIntent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import ads.AdsRefreshable;
import com.zallalix.appcontroller.AdsController;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import app.databinding.DashboardFragmentBinding;
import com.belsania.kh.taskmanager.ui.fragment.dialog.QuickBoostDialog;
import app.ui.DashboardAdapter;
import com.belsania.kh.taskmanager.util.PermissionUtil;

import com.avrilapp.appskiller.R;
import com.zallalix.appcontroller.model.UserControl;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.model.entries.DashboardMenu;
import com.belsania.kh.taskmanager.model.entries.SizeInfo;
import com.belsania.kh.taskmanager.ui.DashboardActivity;
import com.belsania.kh.taskmanager.util.custom.SimpleObserver;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends Fragment implements DashboardAdapter.OnMenuClickListener,
        AdsRefreshable {

    private DashboardFragmentBinding binding;
    /**
     * Built by loadMenus and handed to the adapter; onMenuClick dispatches on the titles of these
     * entries.
     */
    private List<DashboardMenu> menus;
    /**
     * Set in onAttach only when the context implements DashboardHost, otherwise left null.
     */
    private DashboardHost host;

    /**
     * Filled by injectDashboard in onCreate; observeSizes subscribes to its RAM and storage
     * streams.
     */
    TaskScannerModel taskScannerModel;
    private QuickBoostDialog quickBoostDialog;
    private AdView adView;

    /**
     * These three are copied from the host in onCreate and stay null when the host is not a
     * DashboardActivity.
     */
    private AdsController adConfig;
    private UserControl userControl;
    private AdSize adSize;

    /**
     * Declares no methods; onAttach keeps the attaching context as host only when it implements
     * this interface.
     */
    public interface DashboardHost {
    }

    /**
     * Returns true for any item, including items other than settings, so every selection is
     * reported as handled here.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            startActivity(new IntentSetting(getContext()));
        }
        return true;
    }

    /**
     * Falls back to the standard banner size when the host supplied no size.
     */
    private AdSize getAdSize() {

        return adSize != null ? adSize : AdSize.BANNER;
    }

    /**
     * Only the quick boost dialog is refreshed, and only while it is attached; an
     * IllegalStateException from the refresh is printed rather than propagated.
     */
    @Override
    public void refreshAds() {
        try {
            if (quickBoostDialog != null && quickBoostDialog.isAdded()) {
                quickBoostDialog.refresh();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView!=null){
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView!=null){
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Only invoked when onCreate enabled the options menu, which happens on API 26 and below.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DashboardHost) {
            host = (DashboardHost) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before onViewCreated, because observeSizes dereferences
        // taskScannerModel there.
        TaskManagerApp.getComponent(getContext()).injectDashboard(this);
        // The options menu is enabled only on Android O (API 26) or older.
        setHasOptionsMenu(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O);
        final FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof DashboardActivity) {
            final DashboardActivity activity = (DashboardActivity) hostActivity;
            adConfig = activity.getAppConfig();
            userControl = activity.getUserControl();
            adSize = activity.getAdSize();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DashboardFragmentBinding.inflate(inflater, container, false);
        // Menus are built before the adapter is created, because the adapter is given this list.
        loadMenus();
        binding.menuList.setLayoutManager(new LinearLayoutManager(getContext()));
        DashboardAdapter adapter = new DashboardAdapter(getContext(), menus);
        adapter.setListener(this);
        binding.menuList.setAdapter(adapter);
        binding.storageProgress.setBottomText(getString(R.string.storage).toUpperCase());
        return binding.root;
    }

    /**
     * Builds the entries in display order: boost, cache cleaner, uninstaller, device info. On a
     * device above API 26 the cleaner is skipped, so the list has three entries, for example on
     * API 30.
     */
    private void loadMenus() {
        menus = new ArrayList<>();
        Context context = getContext();
        DashboardMenu boostMenu = new DashboardMenu(getString(R.string.advanced_new),
                getString(R.string.memory_booster_new),
                ContextCompat.getDrawable(context, R.drawable.ic_boost), R.drawable.bg_round_yellow);
        menus.add(boostMenu);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            DashboardMenu cleaner = new DashboardMenu(getString(R.string.cache_cleaner),
                    getString(R.string.cleaner),
                    ContextCompat.getDrawable(context, R.drawable.ic_delete_forever), R.drawable.bg_round_green);
            menus.add(cleaner);
        }

        DashboardMenu uninstaller = new DashboardMenu(getString(R.string.apps),
                getString(R.string.uninstaller),
                ContextCompat.getDrawable(context, R.drawable.ic_android), R.drawable.bg_round_red);
        menus.add(uninstaller);

        DashboardMenu deviceInfo = new DashboardMenu(getString(R.string.device),
                getString(R.string.info),
                ContextCompat.getDrawable(context, R.drawable.ic_info), R.drawable.bg_round_blue);
        menus.add(deviceInfo);
    }

    /**
     * Observation starts first, then any earlier AdView is destroyed before a new one replaces it.
     * The fragment and its adView field can outlive a destroyed view, so onViewCreated may run
     * again with an old AdView still held. The ad unit id is looked up by the banner index from
     * adConfig.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeSizes();
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(getContext());
        final int bannerIndex = adConfig.getAdmobBannerIndex();
        adView.setAdUnitId(adConfig.getBannerIdByIndex(bannerIndex));
        binding.admobLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdSize(getAdSize());
        // The ad container's visibility follows the load result: it is hidden on failure and shown
        // once an ad arrives.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                Log.d("Ads", "Failed: " + error.getMessage());
                binding.admobLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.admobLayout.setVisibility(View.VISIBLE);
            }
        });

        // A request is sent only when user control exists and allows AdMob; otherwise the
        // container is hidden and the AdView is never loaded.
        if (userControl != null && userControl.isShowAdMob()) {
            adView.loadAd(adRequest);
        } else {
            binding.admobLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Matches by title string equality against the same resources loadMenus used; a name that
     * matches none of them does nothing.
     */
    @Override
    public void onMenuClick(View view, String name) {
        if (name.equals(getString(R.string.advanced_new))) {
            // From API 24 the boost screen needs usage access. Without it the user gets a toast
            // and is sent to the usage access settings instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!PermissionUtil.isPermissionUsageStateEnabled(getActivity())) {
                    Toast.makeText(getContext(), getString(R.string.info_permission_not_grant),
                            Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                } else {
                    startActivity(new AdvanceBoostIntent(getContext()));
                }
            } else {
                startActivity(new AdvanceBoostIntent(getContext()));
            }
        } else if (name.equals(getString(R.string.cache_cleaner))) {
            startActivity(new CacheCleanerIntent(getContext()));
        } else if (name.equals(getString(R.string.apps))) {
            startActivity(new UninstallIntent(getContext()));
        } else if (name.equals(getString(R.string.device))) {
            startActivity(new SystemInfoIntent(getContext()));
        }
    }

    /**
     * Each stream drives one progress gauge, and only onNext is handled. The cast drops the
     * fraction, so 63.8 percent shows as 63.
     */
    private void observeSizes() {
        taskScannerModel.getPercentageUsedRAM()
                .subscribe(new SimpleObserver<SizeInfo>() {
                    @Override
                    public void onNext(SizeInfo sizeInfo) {
                        binding.memoryProgress.setProgress((int) sizeInfo.getPercentage());
                    }
                });

        taskScannerModel.getPercentageUsedStorage()
                .subscribe(new SimpleObserver<SizeInfo>() {
                    @Override
                    public void onNext(SizeInfo sizeInfo) {
                        binding.storageProgress.setProgress((int) sizeInfo.getPercentage());
                    }
                });
    }
}
