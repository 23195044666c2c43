package net.talretra.framework.rx.request;

import net.talretra.framework.rx.model.BaseModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A request whose body is built by the request itself.
 */
public abstract class AbstractCernoHttpRequest extends BaseModel {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The body to send, usually this request as JSON.
     */
    public abstract RequestBody toRequestBody();
}
