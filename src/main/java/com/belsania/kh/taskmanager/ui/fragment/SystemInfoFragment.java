/*
 * Shows a device summary: a header with the device name and model, a six-row list (total memory,
 * total storage, battery health, battery level, Android version, uptime) and a banner ad.
 * onViewCreated builds the list in that fixed order, and batteryReceiver later rewrites rows 2 and
 * 3 in place by index, so the order and those indexes must stay in step. The battery receiver is
 * registered on the activity in onResume and unregistered in onPause. An AdLoader local broadcast
 * receiver, which shows or hides the ad container, is rebuilt on each onResume and unregistered in
 * onDestroy. When the host is a BaseActivity, onCreate copies its ad configuration.
 */
package com.belsania.kh.taskmanager.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import base.BaseActivity;
import app.databinding.FragmentSystemInfoBinding;
import device.DeviceNameHelper;
import receiver.AdLoader;
import app.ui.SystemInfoAdapter;

import com.avrilapp.appskiller.R;
import com.zallalix.appcontroller.AdsController;
import com.zallalix.appcontroller.model.UserControl;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.model.entries.BatteryHealth;
import com.belsania.kh.taskmanager.model.entries.SystemInfo;
import com.belsania.kh.taskmanager.util.DrawableUtil;
import com.belsania.kh.taskmanager.util.FabribUtil;
import com.belsania.kh.taskmanager.util.Util;

import java.util.ArrayList;
import java.util.List;

public class SystemInfoFragment extends Fragment {

    /**
     * Shares the infos list; edits to the SystemInfo objects appear on screen only after
     * notifyDataSetChanged.
     */
    private SystemInfoAdapter adapter;
    private FragmentSystemInfoBinding binding;
    /**
     * Created in onViewCreated; each row sits at a fixed position that the battery receiver relies
     * on.
     */
    private List<SystemInfo> infos;
    /**
     * Tints the row icons blue; it must exist before loadSystemInfo asks it for drawables.
     */
    private DrawableUtil iconTinter;
    /**
     * Replaced on every onResume; the previous instance is unregistered first.
     */
    private AdLoader adHelper;

    private AdView adView;
    private AdsController adConfig;
    private UserControl userControl;
    private AdSize adSize;

    /**
     * Registered only between onResume and onPause, and set to null in onDestroy.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Battery rows sit at indexes 2 (health) and 3 (level) of the list built in loadSystemInfo
            SystemInfo batteryLeft = infos.get(3);
            // A missing extra reads as 0, which matches no colour branch below. The row then keeps
            // its previous colour, black_55 at first, while its text shows 0.
            final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            // For example, 15 is coloured red, 35 yellow and 80 green; values above 100 also keep
            // the previous colour.
            if (level > 0 && level < 20) {
                batteryLeft.setColor(ContextCompat.getColor(getContext(), R.color.red_dark));
            } else if (level >= 20 && level < 50) {
                batteryLeft.setColor(ContextCompat.getColor(getContext(), R.color.yellow_dark));
            } else if (level >= 50 && level <= 100) {
                batteryLeft.setColor(ContextCompat.getColor(getContext(), R.color.green_dark));
            }
            batteryLeft.setValue(getString(R.string.battery_percent_format, level));
            // The health code becomes a label and a colour resource id, and the id is resolved to
            // a colour on the next lines.
            final int status = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            BatteryHealth health = buildBatteryHealth(status);
            SystemInfo batteryHealth = infos.get(2);
            batteryHealth.setValue(health.getHealth());
            batteryHealth.setColor(ContextCompat.getColor(getContext(), health.getColor()));

            adapter.notifyDataSetChanged();
        }
    };

    private AdSize getAdSize() {

        return adSize != null ? adSize : AdSize.BANNER;
    }

    /**
     * Returns a colour resource id, not a resolved colour. COLD is shown in green like GOOD.
     * UNKNOWN and UNSPECIFIED_FAILURE are shown in yellow. Any other code, including the
     * receiver's default of 0, gets black_85 and the unknown label.
     */
    private BatteryHealth buildBatteryHealth(int status) {
        final BatteryHealth health = new BatteryHealth();
        health.setStatus(status);
        switch (status) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                health.setColor(R.color.green_dark);
                health.setHealth(getString(R.string.battery_good));
                break;
            case BatteryManager.BATTERY_HEALTH_COLD:
                health.setColor(R.color.green_dark);
                health.setHealth(getString(R.string.battery_cold));
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                health.setColor(R.color.red_dark);
                health.setHealth(getString(R.string.battery_over_voltage));
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                health.setColor(R.color.red_dark);
                health.setHealth(getString(R.string.battery_dead));
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                health.setColor(R.color.red_dark);
                health.setHealth(getString(R.string.battery_overheat));
                break;
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                health.setColor(R.color.yellow_dark);
                health.setHealth(getString(R.string.battery_unknown));
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                health.setColor(R.color.yellow_dark);
                health.setHealth(getString(R.string.battery_unknown));
                break;
            default:
                health.setColor(R.color.black_85);
                health.setHealth(getString(R.string.battery_unknown));
                break;
        }
        return health;
    }

    /**
     * Upper-cases only the first character; null or empty input gives "". For example, "galaxy S9"
     * becomes "Galaxy S9", and text already starting with a capital is returned unchanged.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    private void setupViews() {
        // The adapter is created over the still-empty list; loadSystemInfo fills it afterwards.
        adapter = new SystemInfoAdapter(getContext(), infos);
        GridLayoutManager glm = new GridLayoutManager(getContext(), 1);
        binding.systemInfoList.setLayoutManager(glm);
        binding.systemInfoList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        binding.systemInfoList.setAdapter(adapter);
        DeviceNameHelper.DeviceName deviceName = DeviceNameHelper.getDeviceName(getContext());

        // The manufacturer is prefixed only when the name does not already start with it, and the
        // check is case-sensitive. Manufacturer "samsung" with name "Galaxy S9" gives "Samsung
        // Galaxy S9", while name "samsung S9" gives "Samsung S9".
        String name = deviceName.getName().startsWith(deviceName.manufacturer) ?
                capitalize(deviceName.getName()) : capitalize(deviceName.manufacturer).concat(" ").concat(capitalize(deviceName.getName()));

        binding.myDevice.setText(name);
        // When the model is empty, the manufacturer view keeps whatever text the layout gave it.
        if (!TextUtils.isEmpty(deviceName.model)) {
            binding.manufacturer.setText(deviceName.model);
        }
    }

    /**
     * Appends the six rows in the order the battery receiver's indexes assume. The two battery
     * rows get no value here; the receiver fills them.
     */
    private void loadSystemInfo() {
        final Context context = getContext();
        int color = ContextCompat.getColor(context, R.color.black_55);
        SystemInfo ram = new SystemInfo(getString(R.string.total_memory),
                iconTinter.getDrawable(R.drawable.ic_memory));
        // The total memory in bytes passes through Util.getExactMemorySize before short
        // formatting.
        ram.setValue(Formatter.formatShortFileSize(context, Util.getExactMemorySize(Util.getTotalMemory(context))));
        ram.setColor(color);
        infos.add(ram);

        SystemInfo storageInfo = new SystemInfo(getString(R.string.total_storage),
                iconTinter.getDrawable(R.drawable.ic_storage));
        storageInfo.setValue(Formatter.formatShortFileSize(context, Util.getExactStorageSize(Util.getMaxStorageSize().getTotal())));
        storageInfo.setColor(color);
        infos.add(storageInfo);

        SystemInfo batteryHealth = new SystemInfo(getString(R.string.battery_health),
                iconTinter.getDrawable(R.drawable.ic_battery));
        batteryHealth.setColor(color);
        infos.add(batteryHealth);

        SystemInfo batteryLeft = new SystemInfo(getString(R.string.battery_left),
                iconTinter.getDrawable(R.drawable.ic_battery));
        batteryLeft.setColor(color);
        infos.add(batteryLeft);

        SystemInfo device = new SystemInfo(getString(R.string.version_format, Build.VERSION.RELEASE),
                iconTinter.getDrawable(R.drawable.ic_device));
        device.setValue(Util.getVersionSDKName(Build.VERSION.SDK_INT));
        device.setColor(color);
        infos.add(device);

        SystemInfo uptime = new SystemInfo(getString(R.string.uptime),
                iconTinter.getDrawable(R.drawable.ic_time));
        // The boot moment is taken as wall-clock time minus elapsedRealtime. Two hours of
        // elapsedRealtime therefore yields the relative text for two hours before now.
        long now = System.currentTimeMillis();
        uptime.setValue(DateUtils.getRelativeTimeSpanString(now - SystemClock.elapsedRealtime(),
                now, DateUtils.FORMAT_ABBREV_RELATIVE).toString());
        uptime.setColor(color);
        infos.add(uptime);

        adapter.notifyDataSetChanged();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSystemInfoBinding.inflate(inflater, container, false);
        return binding.root;
    }

    /**
     * The local ad receiver is unregistered before both receiver fields are cleared; the AdView is
     * released before superclass teardown.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(adHelper);
        adHelper = null;
        batteryReceiver = null;
        if (adView!=null){
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registered again in onResume, which also delivers the current battery state.
        getActivity().unregisterReceiver(batteryReceiver);
        if (adView!=null){
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView!=null){
            adView.resume();
        }
        // Unregistering the previous listener keeps only one AdLoader registered across repeated
        // resumes.
        if (adHelper != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(adHelper);
        }
        adHelper = new AdLoader(new AdLoader.AdLoaderListener() {
            @Override
            public void hideAd() {
                // These listeners can fire on any local broadcast while registered, so the
                // container is checked before its visibility changes.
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
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(adHelper, AdLoader.getIntentFilter());
        // Registering for this sticky broadcast also hands the receiver the current battery state
        // right away.
        getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected members must be in place before onViewCreated runs.
        TaskManagerApp.getComponent(getContext()).injectSystemInfo(this);
        final FragmentActivity hostActivity = getActivity();
        // adConfig stays null when the host is not a BaseActivity, and onViewCreated reads it to
        // choose the banner.
        if (hostActivity instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) hostActivity;
            adConfig = activity.getAdConfig();
            userControl = activity.getUserControl();
            adSize = activity.getAdSize();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tinter and the list are created before setupViews and loadSystemInfo, which both use
        // them. The adapter must exist before loadSystemInfo calls notifyDataSetChanged.
        iconTinter = new DrawableUtil(getContext(), R.color.blue);
        infos = new ArrayList<>();
        setupViews();
        loadSystemInfo();
        FabribUtil.log(FabribUtil.SYSTEM_INFO_SCREEN);
        // An AdView left from an earlier view is destroyed before a new one is built with the
        // configured banner unit.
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
        // on success.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                binding.admobLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.admobLayout.setVisibility(View.VISIBLE);
            }
        });

        // A request is sent only when user control exists and allows AdMob; otherwise the
        // container is hidden and no request is sent.
        if (userControl != null && userControl.isShowAdMob()) {
            adView.loadAd(adRequest);
        } else {
            binding.admobLayout.setVisibility(View.GONE);
        }
    }
}
