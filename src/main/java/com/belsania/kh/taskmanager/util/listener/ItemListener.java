package com.belsania.kh.taskmanager.util.listener;

import android.view.View;

/**
 * General item click listener
 **/
public interface ItemListener {
    /**
     * Passes the clicked view along with its item position.
     */
    void onItemClick(View view, int position);
}
