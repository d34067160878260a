/*
 * Uninstall screen on BaseActivity, supplying activity_uninstaller through the getLayoutId
 * override and setting the action bar's up arrow and title.
 */
package com.belsania.kh.taskmanager.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.avrilapp.appskiller.R;

import com.belsania.kh.taskmanager.util.FabribUtil;

import base.BaseActivity;

public class UninstallerActivity extends BaseActivity {



       /**
        * Any exception thrown while dispatching a touch is swallowed, and the touch is reported as
        * unhandled.
        */
       @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception ex) {
            //ignore exception
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FabribUtil.init(this);

        super.onCreate(savedInstanceState);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.uninstall));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass still handles the item, but false is returned whatever it decides.
        super.onOptionsItemSelected(item);
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_uninstaller;
    }
}
