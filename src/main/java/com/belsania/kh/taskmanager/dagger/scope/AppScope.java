/*
 * Dagger scope annotation, retained at runtime, for marking a component and its scoped bindings.
 */
package com.belsania.kh.taskmanager.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AppScope {
}
