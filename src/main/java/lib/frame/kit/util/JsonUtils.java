package lib.frame.kit.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import lib.base.core.util.Logger;

/**
 * Gson helpers. A null or empty text, or text that does not parse into the type, gives null.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            Logger.error("fromJson " + e.getMessage());
            return null;
        }
    }
}
