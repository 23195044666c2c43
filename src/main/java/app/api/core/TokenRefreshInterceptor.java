/*
 * An OkHttp interceptor that sends each request on and watches the reply for expired
 * authorization. When the reply is 401, it closes that reply, gets a new access token from the
 * stored refresh token through refreshToken, and retries the same request once with the new token
 * in both the "token" and "Authorization" headers. A non-200 reply whose URL contains the
 * refresh-token path instead sends the "validity_broadcast" intent and throws. The refresh and the
 * retry both run while holding this interceptor's monitor, so 401s on several threads refresh one
 * after another.
 */
package app.api.core;

import android.content.Intent;

import app.prefs.SpPreferences;
import com.eltalix.tellarix.model.RefreshTokenModel;

import java.io.IOException;

import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import net.talretra.framework.app.BaseApp;
import net.talretra.framework.exception.IgnoreRunTimeError;
import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

public class TokenRefreshInterceptor implements Interceptor {

    /**
     * Calls the refresh endpoint on the current thread with the saved refresh_token, and on a
     * reply with data stores both new tokens before returning the access token. On IOException or
     * null data it returns "", and the retry in intercept then sends "bearer " with an empty
     * token.
     */
    public final synchronized String refreshToken() {
        String refreshToken = SpPreferences.getInstance().getString("refresh_token", "");
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("refreshToken", refreshToken);
        Call<CernoHttpCommonResponse<RefreshTokenModel>> refresh = ApiClient.getInstance().fetchRefreshToken(request.toRequestBody());
        try {
            retrofit2.Response<CernoHttpCommonResponse<RefreshTokenModel>> res = refresh.execute();
            RefreshTokenModel body = res.body().getData();
            if (body != null) {
                SpPreferences.getInstance().putString2("login_token", body.getAccess_token());
                SpPreferences.getInstance().putString2("refresh_token", body.getRefresh_token());
                return body.getAccess_token();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response response = chain.proceed(originalRequest);
        HttpUrl url = response.request().url();
        String path = url.toString();
        Logger.log("HttpErrorInterceptor  response code " + response.message() + ",," + response.code());

        Logger.debug("onReceive =======");
        // This check runs before the 401 branch, so a 401 from the refresh path throws here
        // instead of starting another refresh.
        if (response.code() != 200 && StringUtils.contains(path.trim(), "auth-service/api/auth/refreshToken")) {
            Intent intent = new Intent("validity_broadcast");
            BaseApp.getAppContext().sendBroadcast(intent);
            throw new IgnoreRunTimeError("授权失败");
        }

        //401，token过期
        if (response.code() == 401) {
            // The monitor is reentrant, so taking it here and again in the synchronized
            // refreshToken on the same object does not block.
            synchronized (TokenRefreshInterceptor.this) {
                //close当前response
                response.close();
                String newToken = refreshToken();
                //创建新的请求，并更新authorization
                Request newRequest = chain.request()
                        .newBuilder()
                        .header("token", newToken)
                        .header("Authorization", "bearer " + newToken)
                        .build();
                //retry
                return chain.proceed(newRequest);
            }
        }
        return response;
    }
}
