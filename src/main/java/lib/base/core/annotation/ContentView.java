package lib.base.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Layout resource of an Activity or Fragment. BaseActivity and BaseFragment read it by reflection
 * in onCreate/onCreateView, so it must be kept at run time; without it they fall back to
 * getLayout().
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
    /**
     * The layout id, e.g. R.layout.activity_main.
     */
    int value();
}
