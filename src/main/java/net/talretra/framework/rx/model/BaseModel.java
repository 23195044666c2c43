package net.talretra.framework.rx.model;

import java.io.Serializable;

/**
 * Base of the app's data models: Serializable, so a model can travel in an Intent or a Bundle.
 * Gson fills subclasses field by field, so they keep a no-argument constructor.
 */
public class BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public BaseModel() {
    }
}
