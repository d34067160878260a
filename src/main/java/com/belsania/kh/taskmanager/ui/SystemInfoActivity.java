/*
 * Shows the system info layout under an action bar with Up and a title. FabribUtil.init runs
 * before BaseActivity.onCreate, so its setup happens ahead of the ad configuration and the layout.
 */
package com.belsania.kh.taskmanager.ui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.avrilapp.appskiller.R;

import com.belsania.kh.taskmanager.util.FabribUtil;

import base.BaseActivity;

/**
 * System info screen; its layout declares the SystemInfoFragment.
 */
public class SystemInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FabribUtil.init(this);
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.system_info));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_info;
    }
}
