package com.belsania.kh.taskmanager.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b8.b_2;

import com.avrilapp.appskiller.R;
import com.zallalix.appcontroller.model.UserControl;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.model.entries.SizeInfo;
import com.jjoe64.graphview.GridLabelRenderer;

import app.databinding.AdvanceBoostFragmentBinding;
import app.injection.AdvanceBoostComponent;
import app.injection.AdvanceBoostComponentImpl;
import app.ui.TabPagerAdapter;

import receiver.AdLoader;

import h2.c_2;
import h2.f_2;
import h2.g_2;
import h2.i_2;
import h2.m_2;

import base.BaseActivity;

import listeners.FragmentListener;
import listeners.FragmentState;

import ads.AdConfig;

import presenters.StorageSizePresenter;

import nz.bradcampbell.compartment.PresenterControllerFragment;

/**
 * Memory graph that polls storage size once per second while resumed, plus user and system app
 * tabs and a banner ad.
 */
public class AdvanceBoostFragment extends PresenterControllerFragment<AdvanceBoostComponent, StorageSizePresenter>
        implements StorageSizePresenter.SizeView, FragmentListener {

    private final int refreshIntervalMs = 1000; // ms
    private float sampleCount = 0;
    private int viewportWidth = 0;
    private Handler handler;
    private AdvanceBoostFragmentBinding binding;
    private String[] tabTitles;
    private FragmentState userAppsTab, systemAppsTab;
    private AdLoader visibilityReceiver;
    private b8.d_2<b_2> graphSeries;
    private TabPagerAdapter pagerAdapter;

    private i_2 adView;
    private AdConfig adConfig;
    private UserControl userControl;
    private g_2 adSize;

    private g_2 getAdSize() {
        if (adSize != null) {
            return adSize;
        }

        return g_2.o;
    }

    /**
     * Each sample is plotted at a tenth of the percentage, so 73 percent is drawn at 7.3.
     */
    private void appendMemorySample(float percentage) {
        float maxX = Math.round(graphSeries.c());
        sampleCount++;

        b_2 sample = new b_2(sampleCount, percentage / 10);
        // The Y maximum stays at least 10: with a rounded series maximum of 4, twice that is 8, so
        // 8 is used; with 6, twice is 12, so 6 is used.
        if (maxX + maxX > 10) {
            binding.graph.getViewport().B(maxX);
        } else {
            binding.graph.getViewport().B(maxX + maxX);
        }

        graphSeries.k(sample, true, viewportWidth);
        String memoryStatusFormat = getString(R.string.memory_used_format);
        String memoryStatus = String.format(memoryStatusFormat, String.valueOf(Math.round(percentage)));
        binding.memoryStatus.setText(memoryStatus.toUpperCase());

        // Start a fresh series once the graph width is filled
        if (sampleCount == viewportWidth) {
            sampleCount = 0;
            binding.graph.g(graphSeries);
            graphSeries = createGraphSeries();
            binding.graph.a(graphSeries);
        }
    }

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // The presenter answers through showSize, which posts this task again, making a one
            // second loop.
            getPresenter().loadStorageSize();
        }
    };

    private b8.d_2<b_2> createGraphSeries() {
        b8.d_2<b_2> series = new b8.d_2<>();
        series.r("Memory Used: ... ");
        series.q(androidx.core.content.ContextCompat.c(getContext(), R.color.red));
        series.v(8);
        return series;
    }

    private void setupGraph() {
        graphSeries = createGraphSeries();
        binding.graph.a(graphSeries);

        binding.graph.getViewport().E(true);
        binding.graph.getViewport().C(0);
        binding.graph.getViewport().A(40);

        binding.graph.getViewport().F(true);
        binding.graph.getViewport().D(0);
        binding.graph.getViewport().B(10);

        binding.graph.getGridLabelRenderer().L(androidx.core.content.ContextCompat.c(getContext(), R.color.white_85));
        binding.graph.getGridLabelRenderer().N(Color.WHITE);
        binding.graph.getGridLabelRenderer().R(Color.WHITE);
        binding.graph.getGridLabelRenderer().S(false);
        binding.graph.getGridLabelRenderer().Q(120);
        binding.graph.getGridLabelRenderer().O(false);
        binding.graph.getGridLabelRenderer().M(GridLabelRenderer.GridStyle.BOTH);
        binding.graph.getGridLabelRenderer().J();

        binding.graph.getLegendRenderer().c(false);
        // Taken once at setup; it is the point count after which a new series starts.
        viewportWidth = Math.abs(binding.graph.getGraphContentWidth());
    }

    @Override
    protected AdvanceBoostComponent onCreateNonConfigurationComponent() {
        AdvanceBoostComponent component = AdvanceBoostComponentImpl.builder()
                .appComponent(TaskManagerApp.getAppComponent(getActivity()))
                .build();
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaskManagerApp.getAppComponent(getContext()).inject(this);
        handler = new Handler();
        tabTitles = new String[]{getString(R.string.user_apps), getString(R.string.system_apps)};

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AdvanceBoostFragmentBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onDestroy() {
        r0.a_2.b(getContext()).e(visibilityReceiver);
        visibilityReceiver = null;
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops the refresh loop; onResume starts it again by loading directly.
        handler.removeCallbacks(refreshTask);
        super.onPause();
        if (adView != null) {
            adView.c();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.d();
        }
        getPresenter().loadStorageSize();
        // A new receiver is made each resume but only unregistered in onDestroy, so earlier ones
        // stay registered.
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
        r0.a_2.b(getContext()).c(visibilityReceiver, AdLoader.getIntentFilter());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupGraph();

        pagerAdapter = new TabPagerAdapter(getFragmentManager(), tabTitles, this);
        binding.pager.setAdapter(pagerAdapter);
        binding.tabs.setupWithViewPager(binding.pager);

        // The boost button is hidden on Android 14 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            binding.boostButton.setVisibility(View.GONE);
        } else {
            binding.boostButton.setVisibility(View.VISIBLE);
        }

        binding.boostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.boostButton.setVisibility(View.GONE);
                int position = binding.pager.getCurrentItem();
                if (position == 0) {
                    // Position 0 starts the state named systemAppsTab, which holds the adapter's
                    // first state.
                    systemAppsTab.startBoost();
                } else { // position == 1
                    userAppsTab.startBoost();
                }
            }
        });

        // The adapter's second state goes to userAppsTab and the first to systemAppsTab, matching
        // the click mapping above.
        userAppsTab = pagerAdapter.getSecondState();
        systemAppsTab = pagerAdapter.getFirstState();
        //initialize admob ad
        adView = new i_2(getContext());

        // adConfig is only set when the host is a BaseActivity; any other host throws here.
        int bannerIndex = adConfig.getBannerIndex();
        adView.setAdUnitId(adConfig.getAdUnitId(bannerIndex));
        binding.admobLayout.addView(adView);
        f_2 adRequest = new f_2.a_2().c();

        adView.setAdSize(getAdSize());
        adView.setAdListener(new c_2() {
            @Override
            public void m(m_2 adError) {
                super.m(adError);
                binding.admobLayout.setVisibility(View.GONE);
            }

            @Override
            public void q() {
                super.q();
                binding.admobLayout.setVisibility(View.VISIBLE);
            }
        });

        // The banner is requested only when the user control allows it; otherwise the container
        // stays hidden.
        if (userControl != null && userControl.isShowAdMob()) {
            adView.b(adRequest);
        } else {
            binding.admobLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSize(final SizeInfo sizeInfo) {
        appendMemorySample(sizeInfo.getPercentage());
        // Scheduling the next poll only after a result means a failed load ends the loop.
        handler.postDelayed(refreshTask, refreshIntervalMs);
    }

    @Override
    public void onSelectionChanged(int position, boolean isVisible) {
    }

    @Override
    public void onProgressChanged(int position, int total) {
    }

    @Override
    public void onFinished() {

    }
}
