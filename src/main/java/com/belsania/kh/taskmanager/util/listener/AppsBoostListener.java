package com.belsania.kh.taskmanager.util.listener;

/**
 * Apps boost listener
 **/
public interface AppsBoostListener {
    /**
     * Called with no arguments, so implementers get no count of boosted apps.
     */
    void onBoost();
}
