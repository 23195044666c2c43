package lib.base.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Title of a fragment page as a string resource. BaseFragment.initTitle reads it by reflection
 * and sets it on the title builder when the id is greater than 0.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PageTitle {
    /**
     * The string resource id of the title.
     */
    int value();
}
