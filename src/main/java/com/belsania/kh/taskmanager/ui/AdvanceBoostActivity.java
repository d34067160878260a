/*
 * Simple screen for the advanced memory booster: it supplies its layout id, shows an up button and
 * a title in the action bar, and suppresses exceptions thrown during touch dispatch.
 */
package com.belsania.kh.taskmanager.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.appcompat.app.ActionBar;

import com.avrilapp.appskiller.R;

import com.belsania.kh.taskmanager.util.FabribUtil;

import base.BaseActivity;

public class AdvanceBoostActivity extends BaseActivity {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An exception during dispatch is caught and the touch counted as unconsumed instead of
        // crashing the screen.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advance_boost;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FabribUtil.init(this);
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.advanced_memory_booster_new));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false even when the base class handles the item.
        super.onOptionsItemSelected(item);
        return false;
    }

}
