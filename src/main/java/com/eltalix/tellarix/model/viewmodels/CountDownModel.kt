/*
 * Runs a countdown and publishes the remaining whole seconds through LiveData. Each countdown call
 * cancels any running timer before it starts a new one, and onCleared cancels the timer when the
 * ViewModel is discarded.
 */
package com.eltalix.tellarix.model.viewmodels

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 倒计时 ViewModel
 */
class CountDownModel: ViewModel() {
    val TAG = "CountdownViewModel"

    private val _countDownLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    val countDownLiveData: LiveData<Int> = _countDownLiveData

    private lateinit var countDownTimer: CountDownTimer


    /**
     * @param periodTime 倒计时 总时间
     * @param intervalTime 倒计时 回调间隔
     */
    fun countdown(periodTime : Long, intervalTime : Long){
        //倒计时 periodTime, 每 intervalTime 触发一次回调
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
        // The extra 300 ms makes the first tick report the full count: for periodTime 60000 the
        // timer starts near 60300 ms left, and 60300/1000 gives 60.
        countDownTimer = object : CountDownTimer( periodTime + 300, intervalTime){
            override fun onTick(millisUntilFinished: Long) {
                //剩余时间 单位 改为秒
                _countDownLiveData.value = (millisUntilFinished/1000).toInt()
            }

            // No value is posted here, so observers keep the value from the last tick.
            override fun onFinish() {
                //倒计时结束后 取消计时器
                this.cancel()
            }
        }
        countDownTimer.start()
    }


    override fun onCleared() {
        super.onCleared()
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
        Log.e(TAG,"onCleared")
    }
}
