package framework.api;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import lib.base.core.util.Logger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Base of the Retrofit clients: one shared OkHttpClient and the Gson adapters that make decoding
 * tolerant of how the backend writes values.
 *
 * <ul>
 * <li>booleanAdapter reads true/false, 1/0 (number or text) and "true"/"false"; anything else is
 * false, and null stays null. It writes true/false.</li>
 * <li>numberAdapter (for fields declared as Number) reads a number or a numeric text; "" and null
 * give null.</li>
 * <li>stringAdapter reads text, and numbers and booleans as their text; null stays null.</li>
 * </ul>
 * The Kotlin client reaches the same objects as booleanAsIntAdapter, INTEGER, STRING and client.
 */
public class BaseApi {

    public static final TypeAdapter<Boolean> booleanAdapter = new TypeAdapter<Boolean>() {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case NULL:
                    in.nextNull();
                    return null;
                case BOOLEAN:
                    return in.nextBoolean();
                case NUMBER:
                    return in.nextDouble() != 0;
                case STRING:
                    String text = in.nextString().trim();
                    return "1".equals(text) || "true".equalsIgnoreCase(text);
                default:
                    in.skipValue();
                    return false;
            }
        }
    };

    public static final TypeAdapter<Number> numberAdapter = new TypeAdapter<Number>() {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
                String text = in.nextString().trim();
                if (text.isEmpty()) {
                    return null;
                }
                try {
                    Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    return null;
                }
                return new LazilyParsedNumber(text);
            }
            in.skipValue();
            return null;
        }
    };

    public static final TypeAdapter<String> stringAdapter = new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.BOOLEAN) {
                return Boolean.toString(in.nextBoolean());
            }
            if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
                return in.nextString();
            }
            in.skipValue();
            return null;
        }
    };

    public static final TypeAdapter<Boolean> booleanAsIntAdapter = booleanAdapter;
    public static final TypeAdapter<Number> INTEGER = numberAdapter;
    public static final TypeAdapter<String> STRING = stringAdapter;

    private static volatile OkHttpClient sharedClient;

    /**
     * The shared client: 15 s timeouts and a logging interceptor writing each call's request and
     * response lines and bodies to Logger. Callers add their own interceptors on a newBuilder()
     * copy.
     */
    public static OkHttpClient httpClient() {
        if (sharedClient == null) {
            synchronized (BaseApi.class) {
                if (sharedClient == null) {
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Logger.debug(message));
                    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                    sharedClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .addInterceptor(logging)
                            .build();
                }
            }
        }
        return sharedClient;
    }

    public OkHttpClient getClient() {
        return httpClient();
    }

    /**
     * The token a client sends with its calls. The base keeps none and gives ""; a client that
     * stores a login (ApiClient) returns its saved token.
     */
    public String token() {
        return "";
    }
}
