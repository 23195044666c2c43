/*
 * Exposes login calls to the UI, mostly by returning LiveData from a LoginLiveDataRepository. The
 * company password login is instead a suspend call to LoginRepository, and the verification code
 * is fetched into a LiveData that observers share. Both repositories are created lazily on first
 * use. updateVerificationCode runs the request in a coroutine and posts each successful response
 * to verificationCode.
 */
package com.eltalix.tellarix.model.viewmodels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.eltalix.tellarix.model.config.LoginModel
import com.eltalix.tellarix.model.config.VerificationCodeModel
import com.library.kotlinnet.entity.ApiResponse
import app.api.core.ApiClient
import lib.app.core.api.login.LoginLiveDataRepository
import app.api.livedata.LoginRepository
import h.v.a.network.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.talretra.framework.rx.response.CernoHttpCommonResponse
import okhttp3.RequestBody

/**
 *  Description : 1. 账号密码登录
 *                2. 账号验证码登录
 *                3. 企业密码登录
 *                4. 企业验证码登录
 */
class LoginViewModel : BaseViewModel() {

    val TAG = "LoginViewModel"

    private val repository: LoginLiveDataRepository by lazy { LoginLiveDataRepository() }
    private val flow_repository: LoginRepository by lazy { LoginRepository() }

    private val _verificationCode = MutableLiveData<CernoHttpCommonResponse<VerificationCodeModel>>()
    val verificationCode: LiveData<CernoHttpCommonResponse<VerificationCodeModel>> = _verificationCode

    /**
     * 登录
     */
    fun login(body: RequestBody): LiveData<CernoHttpCommonResponse<LoginModel>?> = repository.login(body)

    /**
     * 个人: 账号密码登录
     */
    fun userPwdLogin(body: RequestBody): LiveData<CernoHttpCommonResponse<LoginModel>?> = repository.userPwdLogin(body)

    /** 个人: 获取手机验证码
     */
    fun updateVerificationCode() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // blockingFirst waits for the first emission and throws if the stream errors, and
                // the catch below handles that. Running on Dispatchers.IO keeps this wait off the
                // main thread.
                val verificationCodeResponse =  ApiClient.getInstance().fetchVerificationCode().blockingFirst()
                // postValue is needed because this code runs on a background thread.
                _verificationCode.postValue(verificationCodeResponse)
            } catch (e: Exception) {
                // On failure, verificationCode keeps its previous value.
                Log.e(TAG, "fetchVerificationCode failed", e)
            }
        }
    }

    /**
     * 2. 个人: 手机号码 | 验证码 登录登录
     */
    fun userSmsLogin(body: RequestBody): LiveData<CernoHttpCommonResponse<LoginModel>?> = repository.userSmsLogin(body)

    /**
     * 企业: 个人 | 密码 登录登录
     */
    suspend fun companyPwdLogin(body: RequestBody?): ApiResponse<LoginModel> = flow_repository.login(body)

    /**
     * 企业: 手机号码 | 验证码 登录登录
     */
    fun companySmsLogin(body: RequestBody) = repository.companySmsLogin(body)
}
