/*
 * Runtime-retained qualifier annotation that marks injection points and bindings for dependency
 * injection.
 */
package com.zaldavel.domain.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface ForApplication {
}
