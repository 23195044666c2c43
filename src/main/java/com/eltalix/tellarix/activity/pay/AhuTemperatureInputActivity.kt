package com.eltalix.tellarix.activity.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import app.ahu.TemperatureInputBinding
import com.eltalix.tellarix.activity.BaseKtActivity
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel
import lib.base.core.util.ToastUtils
import net.talretra.framework.rx.view.TitleManager

/**
 * Set-point input of an air handling unit. The caller passes which set point it is under
 * "int_key" (0 temperature, 1 humidity, 2 static pressure) and the device item under "serial_key"
 * (may be null). Confirming returns RESULT_OK with the typed value under "string_key"; the caller
 * checks the range and sends the command.
 */
class AhuTemperatureInputActivity : BaseKtActivity<TemperatureInputBinding>() {

    /**
     * 0 temperature, 1 humidity, 2 static pressure.
     */
    var setPointType = 0
    var item: SmartHardEquipmentDetailModel.DeviceItemsBean? = null

    override fun loadData() {
        super.loadData()
        val extras = intent.extras
        if (extras != null) {
            setPointType = extras.getInt("int_key", 0)
            item = extras.getSerializable("serial_key") as SmartHardEquipmentDetailModel.DeviceItemsBean?
        }
    }

    /**
     * The input screen has no title bar.
     */
    override fun configTitle(builder: TitleManager.Builder?): TitleManager.Builder? {
        return null
    }

    override fun initViews() {
        super.initViews()
        binding.unitText.text = unitText()
        binding.inputEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        val current = item?.realValue
        if (!TextUtils.isEmpty(current)) {
            binding.inputEdit.setText(current)
            binding.inputEdit.setSelection(binding.inputEdit.text.length)
        }
        val min = item?.valueMin
        val max = item?.valueMax
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            binding.inputEdit.hint = min + "-" + max + unitText()
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.sureButton.setOnClickListener { confirm() }
        // A tap on the dimmed area around the input closes it without a result.
        binding.containerLayout.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    fun unitText(): String {
        return when (setPointType) {
            1 -> "%"
            2 -> "Pa"
            else -> "°C"
        }
    }

    /**
     * An empty or non-numeric input shows a toast and keeps the screen open.
     */
    fun confirm() {
        val text = binding.inputEdit.text.toString().trim()
        if (text.isEmpty() || text.toFloatOrNull() == null) {
            ToastUtils.makeText(this, "请输入正确的数值").show()
            return
        }
        val intent = Intent()
        val bundle = Bundle()
        bundle.putString("string_key", text)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
