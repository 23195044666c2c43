// Stand-in for butterknife's BindView annotation (the served annotations jar is left out): a marker only.
// The *_ViewBinding classes do the binding, so nothing reads it. The value is optional because the
// first commit writes the field both as @BindView(R.id.x) and as a bare @BindView.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    int value() default -1;
}
