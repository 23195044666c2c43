package net.talretra.framework.rx.request;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import lib.base.core.util.Logger;

import okhttp3.RequestBody;

/**
 * A JSON object request built by put(key, value), in order: {@code new
 * CernoHttpCommonRequest().put("projectId", id).toRequestBody()} sends {"projectId": id}. Values
 * are written by Gson, so a model or a list becomes a nested object or array; a null value is left
 * out. Subclasses with a body of their own override toRequestBody.
 */
public class CernoHttpCommonRequest extends AbstractCernoHttpRequest {

    /**
     * Transient, so neither Gson (for subclasses that send their fields) nor Java serialization
     * sees it; getParams() creates it again when needed.
     */
    public transient Map<String, Object> params;

    public CernoHttpCommonRequest() {
    }

    /**
     * Sets the key, replacing an earlier value, and returns this request.
     */
    public CernoHttpCommonRequest put(String key, Object value) {
        getParams().put(key, value);
        return this;
    }

    public Map<String, Object> getParams() {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        return params;
    }

    public String toJson() {
        // org.json values (a JSONArray of codes, a nested JSONObject) are written as the JSON they
        // hold; Gson alone would write their inner fields.
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : getParams().entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof JSONObject || v instanceof org.json.JSONArray
                    ? com.google.gson.JsonParser.parseString(v.toString()) : v);
        }
        return new Gson().toJson(out);
    }

    @Override
    public RequestBody toRequestBody() {
        return RequestBody.create(JSON, toJson());
    }

    /**
     * The same JSON as the body, as an org.json object; empty if it cannot be parsed.
     */
    public JSONObject getJsonObject() {
        try {
            return new JSONObject(toJson());
        } catch (JSONException e) {
            Logger.error("getJsonObject " + e.getMessage());
            return new JSONObject();
        }
    }

    @Override
    public String toString() {
        return toJson();
    }
}
