package com.belsania.kh.taskmanager.util.listener;

/**
 * Cache listener, when cache loading or cleaning is completed
 **/

public interface CacheListener {
    /**
     * Gives the size as a long together with a text form of it.
     */
    void onCacheLoadCompleted(long size, String text);

    void onDeleteCacheCompleted();
}
