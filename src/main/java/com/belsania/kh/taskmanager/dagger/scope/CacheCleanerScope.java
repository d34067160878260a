package com.belsania.kh.taskmanager.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so the annotation stays visible through reflection, not only at compile time.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CacheCleanerScope {
}
