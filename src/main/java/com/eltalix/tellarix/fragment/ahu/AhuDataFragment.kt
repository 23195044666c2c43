package com.eltalix.tellarix.fragment.ahu

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import app.ahu.AhuDataBinding
import app.dialog.timepicker.UnitValueHelper
import app.dialog.timepicker.WifiUtil
import app.ui.widget.GradientTextSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.eltalix.tellarix.R
import com.eltalix.tellarix.fragment.BaseKtLazyFragment
import com.eltalix.tellarix.model.CimDetailModel
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel
import lib.base.core.util.Logger
import lib.base.core.util.ToastUtils
import lib.base.common.util.ValueFormatter

/**
 * Shows one air handling unit from a CimDetailModel, taken either from the "serial_key" argument
 * in initData or passed to showEquipment.
 */
class AhuDataFragment : BaseKtLazyFragment<AhuDataBinding>() {


    private var currentItem: SmartHardEquipmentDetailModel.DeviceItemsBean? = null
    var cimDetail: CimDetailModel? = null
    lateinit var blackTypeface: Typeface

    //绑定各设备项的数值和告警状态
    fun bindAhuItems() {
        // currentItem is scratch state that each lookup overwrites. A missing item code leaves it
        // null, and that null is passed on to ValueFormatter.format and getUnitNameByCode.
        currentItem = cimDetail?.getDetailModelByitemCode("OAValveFB")
        baseBind.freshAirValveView.setDrawableLeft(R.drawable.ic_icon_svg_wind_circle)
        baseBind.freshAirValveView.title_tv.text = "新风调节阀门"
        // Each value label is the formatted value followed by the unit name, with decimalPlace
        // taken from the same item.
        baseBind.freshAirValveView.feedback_value_tv.text = (ValueFormatter.format(
            currentItem?.getValue(),
            currentItem?.decimalPlace
        )
                + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))

        currentItem = cimDetail?.getDetailModelByitemCode("OAadj")
        //新风阀门调节
        baseBind.freshAirValveView.adjust_value_tv.text =
            (ValueFormatter.format(
                currentItem?.getValue(),
                currentItem?.decimalPlace
            )
                    + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))

        //回风阀门
        currentItem = cimDetail?.getDetailModelByitemCode("RAValveFB")
        baseBind.returnAirValveView.setDrawableLeft(R.mipmap.icon_send_wind)
        baseBind.returnAirValveView.title_tv.text = "回风调节阀门"
        baseBind.returnAirValveView.feedback_value_tv.text = (ValueFormatter.format(
            currentItem?.getValue(),
            currentItem?.decimalPlace
        )
                + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        //回风调节阀门
        currentItem = cimDetail?.getDetailModelByitemCode("RAadj")
        baseBind.returnAirValveView.adjust_value_tv.text =
            (ValueFormatter.format(
                currentItem?.getValue(),
                currentItem?.decimalPlace
            )
                    + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))

        //水阀调节
        currentItem = cimDetail?.getDetailModelByitemCode("CHValveFB")
        baseBind.waterValveView.setDrawableLeft(R.mipmap.icon_make_cool_turn)
        baseBind.waterValveView.title_tv.text = "水阀调节"
        baseBind.waterValveView.feedback_value_tv.text = (ValueFormatter.format(
            currentItem?.getValue(),
            currentItem?.decimalPlace
        )
                + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))

        currentItem = cimDetail?.getDetailModelByitemCode("CHVadj")
        baseBind.waterValveView.adjust_value_tv.text =
            (ValueFormatter.format(
                currentItem?.getValue(),
                currentItem?.decimalPlace
            )
                    + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))

        //加热阀调节
        currentItem = cimDetail?.getDetailModelByitemCode("Jheateradj")
        baseBind.heatingView.setDrawableLeft(R.mipmap.icon_send_wind)
        baseBind.heatingView.title_tv.text = "加热调节"
        baseBind.heatingView.adjust_value_tv.text =
            (ValueFormatter.format(
                currentItem?.getValue(),
                currentItem?.decimalPlace
            )
                    + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        // Heating has only an adjust value, so its feedback label and value are hidden.
        baseBind.heatingView.feedback_tv.visibility = View.GONE
        baseBind.heatingView.feedback_value_tv.visibility = View.GONE
        //变频调节
        currentItem = cimDetail?.getDetailModelByitemCode("FDadj")
        baseBind.frequencyView.setDrawableLeft(R.mipmap.icon_send_wind)
        baseBind.frequencyView.title_tv.text = "变频调节"
        baseBind.frequencyView.adjust_value_tv.text =
            (ValueFormatter.format(
                currentItem?.getValue(),
                currentItem?.decimalPlace
            )
                    + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        // SAValveFDFB and FDadj are shown here and again in supplyFanFrequencyView, so both views
        // read the same two items.
        currentItem = cimDetail?.getDetailModelByitemCode("SAValveFDFB")
        baseBind.frequencyView.feedback_value_tv.text =
            (ValueFormatter.format(
                currentItem?.getValue(),
                currentItem?.decimalPlace
            )
                    + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        baseBind.frequencyView.feedback_tv.visibility = View.VISIBLE
        baseBind.frequencyView.feedback_value_tv.visibility = View.VISIBLE
        //送风机频率
        currentItem = cimDetail?.getDetailModelByitemCode("SAValveFDFB")
        baseBind.supplyFanFrequencyView.setDrawableLeft(R.mipmap.icon_send_wind)
        baseBind.supplyFanFrequencyView.title_tv.text = "送风机频率"
        baseBind.supplyFanFrequencyView.feedback_value_tv.text =
            (
                    ValueFormatter.format(
                        currentItem?.getValue(),
                        currentItem?.decimalPlace
                    )
                            + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        currentItem = cimDetail?.getDetailModelByitemCode("FDadj")
        baseBind.supplyFanFrequencyView.adjust_value_tv.text =
            (ValueFormatter.format(
                currentItem?.getValue(),
                currentItem?.decimalPlace
            )
                    + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        // This view keeps only the adjust value, even though its feedback text was set just above.
        baseBind.supplyFanFrequencyView.feedback_tv.visibility = View.GONE
        baseBind.supplyFanFrequencyView.feedback_value_tv.visibility = View.GONE
        //回风温湿度
        currentItem = cimDetail?.getDetailModelByitemCode("RATmp")
        baseBind.returnAirTempHumView.setDrawableLeft(R.mipmap.icon_send_wind)
        baseBind.returnAirTempHumView.title_tv.text = "回风温湿度"
        baseBind.returnAirTempHumView.feedback_value_tv.text = (ValueFormatter.format(
            currentItem?.getValue(),
            currentItem?.decimalPlace
        )
                + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        currentItem = cimDetail?.getDetailModelByitemCode("RAHum")
        // Humidity goes into the second feedback field, which only this view makes visible.
        baseBind.returnAirTempHumView.feedback_value_2_tv.text =
            (ValueFormatter.format(
                currentItem?.getValue(),
                currentItem?.decimalPlace
            )
                    + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        baseBind.returnAirTempHumView.feedback_tv.visibility = View.GONE
        baseBind.returnAirTempHumView.adjust_tv.visibility = View.GONE
        baseBind.returnAirTempHumView.adjust_value_tv.visibility = View.GONE
        baseBind.returnAirTempHumView.line.visibility = View.VISIBLE
        baseBind.returnAirTempHumView.feedback_value_2_tv.visibility = View.VISIBLE
        //静压检测
        currentItem = cimDetail?.getDetailModelByitemCode("SAPA")
        baseBind.staticPressureView.setDrawableLeft(R.mipmap.icon_send_wind)
        baseBind.staticPressureView.title_tv.text = "静压监测"
        baseBind.staticPressureView.feedback_tv.text = "监测"
        baseBind.staticPressureView.feedback_value_tv.text = (ValueFormatter.format(
            currentItem?.getValue(),
            currentItem?.decimalPlace
        )
                + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        // Static pressure is monitor only, so the adjust row is hidden.
        baseBind.staticPressureView.adjust_tv.visibility = View.GONE
        baseBind.staticPressureView.adjust_value_tv.visibility = View.GONE

        //故障

        //初效回风压差
        if (!cimDetail?.isStateOk("FDiff")!!) {
            // INVISIBLE rather than GONE keeps each alarm icon's space, so the layout does not
            // shift when an alarm clears.
            baseBind.primaryFilterAlarm.visibility = View.VISIBLE
        } else {
            baseBind.primaryFilterAlarm.visibility = View.INVISIBLE
        }
        //中/亚效回风压差
        if (!cimDetail?.isStateOk("MDiff")!!) {
            baseBind.mediumFilterAlarm.visibility = View.VISIBLE
        } else {
            baseBind.mediumFilterAlarm.visibility = View.INVISIBLE
        }
        //防冻报警
        if (!cimDetail?.isStateOk("AFST")!!) {
            baseBind.antiFreezeAlarm.visibility = View.VISIBLE
        } else {
            baseBind.antiFreezeAlarm.visibility = View.INVISIBLE
        }
        //风机跳脱
        if (cimDetail?.isStateOk("SARun")!!) {
            if (!cimDetail?.isStateOk("SADiff")!!) {
                baseBind.fanTripAlarm.visibility = View.VISIBLE
            } else {
                baseBind.fanTripAlarm.visibility = View.INVISIBLE
            }
        } else {
            baseBind.fanTripAlarm.visibility = View.INVISIBLE
        }
        //风机故障
        if (!cimDetail?.isStateOk("SAFault")!!) {
            baseBind.fanFaultAlarm.visibility = View.VISIBLE
        } else {
            baseBind.fanFaultAlarm.visibility = View.INVISIBLE
        }
        //判断送风机的展示图片
        val cimSystemDetailModelWithItemModel = cimDetail?.getDetailModelByitemCode("SAAM")
        // When SAAM is missing, the mode image keeps whatever background it already had.
        if (cimSystemDetailModelWithItemModel != null) {
            // Only the exact string "0" means manual. Any other value, including null, selects the
            // auto icon.
            if ("0" == cimSystemDetailModelWithItemModel.value) {
                //手动模式
                baseBind.modeImage.setBackgroundResource(R.mipmap.icon_ahu_hand_mode)
            } else {
                //自动运行
                baseBind.modeImage.setBackgroundResource(R.mipmap.icon_ahu_auto_mode)
            }
        }
    }

    /**
     * @apiNote //加载空调gif
     */
    fun loadAirControlGif() {
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this).asGif().load(R.mipmap.icon_air_control)
            .listener(object : RequestListener<GifDrawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide carry on with its normal failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // This overrides the loop count stored in the GIF, so the animation repeats
                    // without end.
                    resource?.setLoopCount(GifDrawable.LOOP_FOREVER)
                    // Returning false lets Glide still put the drawable into airControlGif.
                    return false
                }
            }).into(baseBind.airControlGif)
    }

    //根据一些系统模式字段，更改界面展示
    fun updateRunState(
        isSysOnOff: Boolean, airFanImg: Boolean,
    ) {
        //开停状态文字显示改变
        baseBind.runStateText.text = resources.getString(if (isSysOnOff) R.string.ahu_run_start else R.string.ahu_run_stop)
        Logger.log("airFanImg == $airFanImg")
        // The animation and the running image need both the system to be on and airFanImg to be
        // true. Otherwise the stopped image is shown.
        if (airFanImg && isSysOnOff) {
            Logger.log("airFanImg == $airFanImg")
            baseBind.airControlGif.visibility = View.VISIBLE
            baseBind.runningImage.visibility = View.VISIBLE
            baseBind.stoppedImage.visibility = View.INVISIBLE
        } else {
            baseBind.runningImage.visibility = View.INVISIBLE
            baseBind.stoppedImage.visibility = View.VISIBLE
            baseBind.airControlGif.visibility = View.INVISIBLE
        }
        // The text just set from the string resource is wrapped again so a gradient span can cover
        // its full length.
        val text: Spannable = SpannableString(baseBind.runStateText.text)
        if (isSysOnOff) {
            text.setSpan(
                GradientTextSpan(2),
                0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            text.setSpan(
                GradientTextSpan(0),
                0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        baseBind.runStateText.text = text
    }

    /**
     * 同时更新运行状态文字和停车图标
     * @param isOn 系统是否在运行
     */
    fun updateRunStatusText(isOn: Boolean) {
        // 更新运行状态文字
        val statusText = SpannableString(if (isOn) "运行中" else "已停止")
        if (isOn) {
            statusText.setSpan(
                GradientTextSpan(2),
                0,
                statusText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            statusText.setSpan(
                GradientTextSpan(0),
                0,
                statusText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        baseBind.runStateText.text = statusText

        // 更新停车图标
        val drawable = if (isOn) {
            resources.getDrawable(R.mipmap.icon_ahu_data_power)  // 运行时显示
        } else {
            resources.getDrawable(R.mipmap.icon_ahu_data_power_off)  // 停止时显示
        }
        baseBind.runStateText.setCompoundDrawablesWithIntrinsicBounds(
            drawable, null, null, null
        )
    }


    override fun initView() {
        super.initView()
        applyTypeface()
    }

    /**
     * blackTypeface is lateinit and only assigned in initData. Calling this first throws
     * UninitializedPropertyAccessException.
     */
    fun applyTypeface() {
        baseBind.titleText.typeface = blackTypeface
        baseBind.runStateText.typeface = blackTypeface
    }

    // 该字体不保存
    fun setKallistoTypeface(kallistotypeface: Typeface) {
    }

    override fun initData() {
        super.initData()
        blackTypeface =
            Typeface.createFromAsset(
                baseActivity.assets,
                "black.ttf"
            )
        val kallistotypeface = Typeface.createFromAsset(
            baseActivity.assets,
            "kallisto light.otf"
        )
        setKallistoTypeface(kallistotypeface)
        // If the argument is missing, cimDetail is left unchanged. If it holds some other
        // Serializable type, the cast throws ClassCastException.
        val `object` = arguments?.getSerializable("serial_key")
        if (`object` != null) {
            cimDetail = `object` as CimDetailModel
        }
    }

    fun showEquipment(equipment: CimDetailModel) {
        cimDetail = equipment
        bindAhuItems()
        loadAirControlGif()

        // cimDetail was assigned a non-null value on the line above, so ?. does not short-circuit
        // here.
        val isRunning = cimDetail?.isSysOnOff()
        val isKaiTing = cimDetail?.isStateOk("SARun")

        updateRunStatusText(isRunning!!)  // 更新文字和停车图标显示
        // Order matters. This call overwrites the text from updateRunStatusText with the string
        // resource and reapplies the gradient, while the icon set in updateRunStatusText stays.
        updateRunState(isRunning, isKaiTing!!)    // updateRunState 中不处理图标，只更新文字颜色和其他元素
        // The target 73 is fixed and does not depend on cimDetail.
        baseBind.progressView.animateTo(73, 3000)
    }

    override fun initListener() {
        super.initListener()
        // The listener runs for every MotionEvent with no action check, so down, move and up
        // inside the box can each show a toast. Returning false leaves the event unconsumed.
        baseBind.fanTouchLayout.setOnTouchListener { v, event ->
            val floats =
                WifiUtil.mapTouchToImage(baseBind.filterTouchLayout, event)
            val x = floats[0]
            val y = floats[1]
            if (x > 360f && x < 400f) {
                if (y > 160f && y < 190f) {
                    ToastUtils.makeText(requireActivity(), "送风机报警").show()
                }
            }
            false
        }
        baseBind.filterTouchLayout.setOnTouchListener { v, event ->
            val floats =
                WifiUtil.mapTouchToImage(baseBind.runningImage, event)
            val x = floats[0]
            val y = floats[1]
            if (x > 220f && x < 280f) {
                if (y > 160f && y < 190f) {
                    ToastUtils.makeText(requireActivity(), "滤网报警").show()
                }
            }
            false
        }
        baseBind.primaryFilterAlarm.setOnClickListener {
            ToastUtils.makeText(
                requireActivity(),
                "初效压差堵塞"
            ).show()
        }
        baseBind.mediumFilterAlarm.setOnClickListener {
            ToastUtils.makeText(
                requireActivity(),
                "中效压差堵塞"
            ).show()
        }
        baseBind.antiFreezeAlarm.setOnClickListener {
            ToastUtils.makeText(
                requireActivity(),
                "防冻报警"
            ).show()
        }
        baseBind.fanTripAlarm.setOnClickListener {
            ToastUtils.makeText(
                requireActivity(),
                "风机跳脱"
            ).show()
        }
        baseBind.fanFaultAlarm.setOnClickListener {
            ToastUtils.makeText(
                requireActivity(),
                "风机故障"
            ).show()
        }
    }

    override fun onLazyLoad(savedInstanceState: Bundle?) {
        super.onLazyLoad(savedInstanceState)
        // With no model from the arguments, nothing is shown until showEquipment is called
        // directly.
        cimDetail?.let { showEquipment(it) }
    }
}
