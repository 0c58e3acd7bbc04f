package com.jess.arms.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Dagger scope of a component that lives as long as one activity.
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface ActivityScope {
}
