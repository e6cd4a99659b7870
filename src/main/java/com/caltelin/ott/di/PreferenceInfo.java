package com.caltelin.ott.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the name of the preferences file.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceInfo {
}
