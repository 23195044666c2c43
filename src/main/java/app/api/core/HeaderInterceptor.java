package app.api.core;

import android.text.TextUtils;

import java.io.IOException;

import app.prefs.SpPreferences;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the saved login token to every request, in the two headers the backend reads:
 * "token: &lt;token&gt;" and "Authorization: bearer &lt;token&gt;" (the same pair
 * TokenRefreshInterceptor sets on its retry). The token is read from the "login_token" preference
 * for each request, so a new login or refresh applies at once; with no token saved, the request
 * goes out unchanged. Headers the request already has are replaced.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = SpPreferences.getInstance().getString("login_token", "");
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        Request withToken = request.newBuilder()
                .header("token", token)
                .header("Authorization", "bearer " + token)
                .build();
        return chain.proceed(withToken);
    }
}
