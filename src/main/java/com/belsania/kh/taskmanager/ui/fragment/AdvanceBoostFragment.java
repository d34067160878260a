/*
 * Live memory-usage graph above a two-tab pager of user and system apps, plus a boost button and
 * an AdMob banner. Polling runs as a loop: onResume asks the presenter for storage size and the
 * answer arrives in showSize. showSize plots the sample and posts refreshTask one second later to
 * ask again, and onPause removes the pending task. Ad settings come from the hosting BaseActivity
 * in onCreate, and a local broadcast receiver registered in onResume lets other code show or hide
 * the ad area.
 */
package com.belsania.kh.taskmanager.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.avrilapp.appskiller.R;
import com.zallalix.appcontroller.model.UserControl;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.model.entries.SizeInfo;
import com.jjoe64.graphview.GridLabelRenderer;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import app.databinding.AdvanceBoostFragmentBinding;
import app.injection.AdvanceBoostComponent;
import app.injection.AdvanceBoostComponentImpl;
import app.ui.TabPagerAdapter;

import receiver.AdLoader;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import base.BaseActivity;

import com.belsania.kh.taskmanager.util.listener.AppScanListener;
import com.belsania.kh.taskmanager.util.listener.AppsBoostListener;

import com.zallalix.appcontroller.AdsController;

import presenters.StorageSizePresenter;

import nz.bradcampbell.compartment.PresenterControllerFragment;

public class AdvanceBoostFragment extends PresenterControllerFragment<AdvanceBoostComponent, StorageSizePresenter>
        implements StorageSizePresenter.SizeView, AppScanListener {

    /**
     * Delay between receiving one sample and requesting the next; the real period also includes
     * the load time.
     */
    private final int refreshIntervalMs = 1000; // ms
    /**
     * Number of points in the current series; it is a float because it also serves as the x value
     * of each DataPoint.
     */
    private float sampleCount = 0;
    /**
     * Point cap for the series and the count at which a new series starts; set from the graph's
     * content width in setupGraph.
     */
    private int viewportWidth = 0;
    private Handler handler;
    private AdvanceBoostFragmentBinding binding;
    private String[] tabTitles;
    private AppsBoostListener userAppsTab, systemAppsTab;
    /**
     * Registered in onResume and unregistered in onDestroy; onResume first unregisters any earlier
     * receiver so only one is live.
     */
    private AdLoader visibilityReceiver;
    private LineGraphSeries<DataPoint> graphSeries;
    private TabPagerAdapter pagerAdapter;

    private AdView adView;
    private AdsController adConfig;
    private UserControl userControl;
    /**
     * Banner size from the host activity; null when the host is not a BaseActivity or gave none.
     */
    private AdSize adSize;

    /**
     * Falls back to the standard banner when the host supplied no size.
     */
    private AdSize getAdSize() {
        if (adSize != null) {
            return adSize;
        }

        return AdSize.BANNER;
    }

    /**
     * Plots one sample and updates the label. The y value is percentage / 10, so 0–100 maps to
     * 0–10, the initial axis range. The axis top comes from the highest y already plotted,
     * rounded. A highest of 3.4 rounds to 3, and 3+3=6 is not over 10, so the max becomes 6. A
     * highest of 7.6 rounds to 8, and 16 is over 10, so the max becomes 8. The new point is added
     * only after this.
     */
    private void appendMemorySample(float percentage) {
        float maxY = Math.round(graphSeries.getHighestValueY());
        sampleCount++;

        DataPoint sample = new DataPoint(sampleCount, percentage / 10);
        if (maxY + maxY > 10) {
            binding.graph.getViewport().setMaxY(maxY);
        } else {
            binding.graph.getViewport().setMaxY(maxY + maxY);
        }

        // scrollToEnd is true, and viewportWidth caps how many points the series keeps.
        graphSeries.appendData(sample, true, viewportWidth);
        String memoryStatusFormat = getString(R.string.memory_used_format);
        // The rounded percentage goes into the memory_used_format string; for example, 45.6
        // becomes "46".
        String memoryStatus = String.format(memoryStatusFormat, String.valueOf(Math.round(percentage)));
        binding.memoryStatus.setText(memoryStatus.toUpperCase());

        // Start a fresh series once the graph width is filled
        if (sampleCount == viewportWidth) {
            // Dropping the full series and adding a new one restarts plotting from x = 1 on an
            // empty line.
            sampleCount = 0;
            binding.graph.removeSeries(graphSeries);
            graphSeries = createGraphSeries();
            binding.graph.addSeries(graphSeries);
        }
    }

    /**
     * One step of the polling loop; it is posted only by showSize and removed in onPause.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            getPresenter().loadStorageSize();
        }
    };

    private LineGraphSeries<DataPoint> createGraphSeries() {
        LineGraphSeries<DataPoint> series = new LineGraphSeries<>();
        series.setTitle("Memory Used: ... ");
        series.setColor(ContextCompat.getColor(getContext(), R.color.red));
        series.setThickness(8);
        return series;
    }

    /**
     * Fixes the x range at 0–40 and the y range at 0–10, hides the labels and legend, and records
     * viewportWidth from the content width read at this point.
     */
    private void setupGraph() {
        graphSeries = createGraphSeries();
        binding.graph.addSeries(graphSeries);

        binding.graph.getViewport().setXAxisBoundsManual(true);
        binding.graph.getViewport().setMinX(0);
        binding.graph.getViewport().setMaxX(40);

        binding.graph.getViewport().setYAxisBoundsManual(true);
        binding.graph.getViewport().setMinY(0);
        binding.graph.getViewport().setMaxY(10);

        binding.graph.getGridLabelRenderer().setGridColor(ContextCompat.getColor(getContext(), R.color.white_85));
        binding.graph.getGridLabelRenderer().setHorizontalLabelsColor(Color.WHITE);
        binding.graph.getGridLabelRenderer().setVerticalLabelsColor(Color.WHITE);
        binding.graph.getGridLabelRenderer().setVerticalLabelsVisible(false);
        binding.graph.getGridLabelRenderer().setPadding(120);
        binding.graph.getGridLabelRenderer().setHorizontalLabelsVisible(false);
        binding.graph.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.BOTH);
        binding.graph.getGridLabelRenderer().reloadStyles();

        binding.graph.getLegendRenderer().setVisible(false);
        viewportWidth = Math.abs(binding.graph.getGraphContentWidth());
    }

    @Override
    protected AdvanceBoostComponent onCreateNonConfigurationComponent() {
        return AdvanceBoostComponentImpl.builder()
                .appComponent(TaskManagerApp.getAppComponent(getActivity()))
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaskManagerApp.getAppComponent(getContext()).injectAdvanceBoost(this);
        // This Handler uses the looper of the thread running onCreate, the main thread, so
        // refreshTask and its UI updates run there.
        handler = new Handler();
        tabTitles = new String[]{getString(R.string.user_apps), getString(R.string.system_apps)};

        androidx.fragment.app.FragmentActivity activity = getActivity();
        // The ad fields stay null unless the host is a BaseActivity.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;

            //get AdMob data
            adConfig = baseActivity.getAdConfig();
            userControl = baseActivity.getUserControl();
            adSize = baseActivity.getAdSize();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AdvanceBoostFragmentBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(visibilityReceiver);
        visibilityReceiver = null;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Removing the pending refreshTask stops the polling loop until onResume requests a new
        // sample.
        handler.removeCallbacks(refreshTask);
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
        // Restarts the polling loop; the reply reaches showSize, which schedules the next request.
        getPresenter().loadStorageSize();
        // Unregistering the old receiver first prevents two live receivers after repeated resumes.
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
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupGraph();

        // The adapter gets the tab titles and this fragment; its two pages supply the listeners
        // that the boost button calls.
        pagerAdapter = new TabPagerAdapter(getFragmentManager(), tabTitles, this);
        binding.pager.setAdapter(pagerAdapter);
        binding.tabs.setupWithViewPager(binding.pager);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            binding.boostButton.setVisibility(View.GONE);
        } else {
            binding.boostButton.setVisibility(View.VISIBLE);
        }

        binding.boostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hides after one press, and this fragment does not show it again.
                binding.boostButton.setVisibility(View.GONE);
                // The adapter's first page (type 0) lists user apps, its second system apps. They
                // are read here, once the pager holds its pages.
                systemAppsTab = pagerAdapter.getSecondState();
                userAppsTab = pagerAdapter.getFirstState();
                // Boost goes only to the visible tab: position 0 means user apps, and any other
                // position means system apps.
                int position = binding.pager.getCurrentItem();
                if (position == 0) {
                    userAppsTab.onBoost();
                } else { // position == 1
                    systemAppsTab.onBoost();
                }
            }
        });

        //initialize admob ad
        adView = new AdView(getContext());

        int bannerIndex = adConfig.getAdmobBannerIndex();
        adView.setAdUnitId(adConfig.getBannerIdByIndex(bannerIndex));
        binding.admobLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdSize(getAdSize());
        // The ad area is shown when an ad loads and hidden when loading fails.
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

        // No request is made unless the stored UserControl allows AdMob; a null UserControl counts
        // as not allowed.
        if (userControl != null && userControl.isShowAdMob()) {
            adView.loadAd(adRequest);
        } else {
            binding.admobLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSize(final SizeInfo sizeInfo) {
        // Each sample is plotted first, then the next request is scheduled refreshIntervalMs
        // later.
        appendMemorySample(sizeInfo.getPercentage());
        handler.postDelayed(refreshTask, refreshIntervalMs);
    }

    @Override
    public void onStopScan(int position, boolean isVisible) {
    }

    @Override
    public void onCheck(int position, int total) {
    }

    @Override
    public void onStartScan() {

    }
}
