package com.belsania.kh.taskmanager.adapter;

import android.support.annotation.Size;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belsania.kh.taskmanager.ui.fragment.AppsRunningFragment;
import com.belsania.kh.taskmanager.util.listener.AppScanListener;
import com.belsania.kh.taskmanager.util.listener.AppsBoostListener;

/**
 * Two-page pager: position 0 shows user apps and any other position shows system apps.
 */
public class AdvanceFragmentsAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private AppsRunningFragment mSystem;
    private AppsRunningFragment mUser;

    /**
     * Titles must have exactly two entries, since getCount follows its length and only two
     * fragments exist.
     */
    public AdvanceFragmentsAdapter(FragmentManager fm, @Size(2) String[] titles, AppScanListener appScanListener) {
        super(fm);
        this.titles = titles;
        // 1 = system apps, 0 = user apps
        mSystem = AppsRunningFragment.newInstance(1);
        mUser = AppsRunningFragment.newInstance(0);
        mSystem.setScanLisener(appScanListener);
        mUser.setScanLisener(appScanListener);
    }

    /**
     * Null checks are defensive; the constructor always sets both fragments.
     */
    public void setAppScanLisener(AppScanListener appScanListener) {
        if (mSystem != null) {
            mSystem.setScanLisener(appScanListener);
        }
        if (mUser != null) {
            mUser.setScanLisener(appScanListener);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? mUser : mSystem;
    }

    public int getSystemRunningAppsSize() {
        return mSystem.getRunningAppsSize();
    }

    public int getUserRunningAppsSize() {
        return mUser.getRunningAppsSize();
    }

    public AppsBoostListener getSystemCallback() {
        return mSystem.getCallBack();
    }

    public AppsBoostListener getUserCallback() {
        return mUser.getCallBack();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
