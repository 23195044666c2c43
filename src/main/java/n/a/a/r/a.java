/*
 * Abstract base whose subclasses must supply a no-argument method returning c.
 */
package n.a.a.r;

import n.a.a.c;

public abstract class a {
    abstract public c a();
}
