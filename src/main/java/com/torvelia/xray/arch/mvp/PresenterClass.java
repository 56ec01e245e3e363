/*
 * Runtime-visible annotation naming a presenter class; @Inherited lets subclasses of an annotated
 * class inherit it.
 */
package com.torvelia.xray.arch.mvp;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface PresenterClass {
    Class<? extends Presenter> value();
}
