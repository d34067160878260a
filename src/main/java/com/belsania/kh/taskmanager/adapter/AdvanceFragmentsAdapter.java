/*
 * Pages two AppsRunningFragment instances in a ViewPager, with user apps at position 0 and system
 * apps at every other position, and forwards one scan listener to both. The constructor creates
 * both fragments up front. instantiateItem swaps in whichever fragment the fragment manager
 * actually returns, and the size and callback getters read from those current pages. The titles
 * array decides the page count, so it is expected to hold exactly two entries.
 */
package com.belsania.kh.taskmanager.adapter;

import android.support.annotation.Size;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.belsania.kh.taskmanager.model.entries.ProcessInfo;
import com.belsania.kh.taskmanager.ui.fragment.AppsRunningFragment;
import com.belsania.kh.taskmanager.util.listener.AppScanListener;
import com.belsania.kh.taskmanager.util.listener.AppsBoostListener;

public class AdvanceFragmentsAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private AppsRunningFragment mSystem;
    private AppsRunningFragment mUser;
    private AppScanListener mAppScanListener;

    public AdvanceFragmentsAdapter(FragmentManager fm, @Size(2) String[] titles, AppScanListener appScanListener) {
        super(fm);
        this.titles = titles;
        mAppScanListener = appScanListener;
        // 1 = system apps, 0 = user apps
        mSystem = AppsRunningFragment.newInstance(ProcessInfo.SYSTEM_APP);
        mUser = AppsRunningFragment.newInstance(ProcessInfo.USER_APP);
        mSystem.setScanLisener(appScanListener);
        mUser.setScanLisener(appScanListener);
    }

    /**
     * Stores the listener so that pages re-attached later in instantiateItem receive it too, then
     * pushes it to the current pages.
     */
    public void setAppScanLisener(AppScanListener appScanListener) {
        mAppScanListener = appScanListener;
        if (mSystem != null) {
            mSystem.setScanLisener(appScanListener);
        }
        if (mUser != null) {
            mUser.setScanLisener(appScanListener);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the user page; any other position maps to the system page.
        return position == 0 ? mUser : mSystem;
    }

    /**
     * After a restore the fragment manager hands back the fragments it kept without calling
     * getItem, so those become the pages that the getters below report on.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AppsRunningFragment fragment = (AppsRunningFragment) super.instantiateItem(container, position);
        fragment.setScanLisener(mAppScanListener);
        if (position == 0) {
            mUser = fragment;
        } else {
            mSystem = fragment;
        }
        return fragment;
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
