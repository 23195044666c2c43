/*
 * Fills an air-handling unit screen from one CimDetailModel. It formats the model's items, looked
 * up by item code, into labeled panels, shows warning icons from state checks, and shows run
 * status as gradient text beside a looping fan GIF. The lifecycle sets the order: onCreate3 loads
 * the typefaces and reads the model from the arguments, onViewCreated3 applies the typeface, and
 * onLazyLoad hands the model to bindEquipment, which refreshes every view. The equipment field is
 * the state shared by all of them, while deviceItem is reused as scratch space during each
 * refresh.
 */
package com.eltalix.tellarix.fragment.ahu

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import com.bumptech.glide.Glide
import com.eltalix.tellarix.R
import com.eltalix.tellarix.fragment.BaseKtLazyFragment
import com.eltalix.tellarix.model.CimDetailModel
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel
import app.ahu.FragmentPauDataBinding
import app.dialog.timepicker.UnitValueHelper
import app.dialog.timepicker.WifiUtil
import app.ui.widget.GradientTextSpan
import lib.base.core.util.Logger
import lib.base.common.util.ValueFormatter
import lib.base.core.util.ToastUtils

/**
 *Description: 设备详情参数
 */
class PauDataFragment : BaseKtLazyFragment<FragmentPauDataBinding>() {

    /**
     * Comes from the "serial_key" argument in onCreate3 or is replaced by bindEquipment.
     * refreshDeviceItems dereferences it with !!, so it must be non-null before that runs.
     */
    var equipment: CimDetailModel? = null
    /**
     * Is overwritten for every lookup in refreshDeviceItems, so once that method returns it holds
     * the item found for "SAPA" (or null), not any earlier one.
     */
    var deviceItem: SmartHardEquipmentDetailModel.DeviceItemsBean? = null
    /**
     * Is assigned in onCreate3 and read by setFontTypeFace. Reading it before onCreate3 has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var blackTypeface: Typeface

    /**
     * Every panel text is built the same way: ValueFormatter.formatDecimal of the item's value and
     * decimal places, followed by the unit name for its cimUnit code. When a code is missing from
     * the model, nulls reach both helpers, and what the text shows then depends on them.
     */
    fun refreshDeviceItems() {

        // A two-reading panel takes its feedback text from one item code and its adjust text from
        // a second code, so deviceItem is reassigned between the two.
        deviceItem = equipment?.getDetailModelByitemCode("OAValveFB")
        binding.newWindLayout.setDrawableLeft(R.drawable.ic_icon_svg_wind_circle)
        binding.newWindLayout.title_tv.text = "新风调节阀门"
        binding.newWindLayout.feedback_value_tv.text =
                ValueFormatter.formatDecimal(deviceItem?.getValue(), deviceItem?.getDecimalPlace()) +
                        UnitValueHelper.getUnitNameByCode(deviceItem?.cimUnit)
        deviceItem = equipment?.getDetailModelByitemCode("OAadj")
        binding.newWindLayout.adjust_value_tv.text =
                ValueFormatter.formatDecimal(deviceItem?.getValue(), deviceItem?.getDecimalPlace()) +
                        UnitValueHelper.getUnitNameByCode(deviceItem?.cimUnit)
        deviceItem = equipment?.getDetailModelByitemCode("RAValveFB")
        binding.backWindLayout.setDrawableLeft(R.mipmap.icon_send_wind)
        binding.backWindLayout.title_tv.text = "回风调节阀门"
        binding.backWindLayout.feedback_value_tv.text =
                ValueFormatter.formatDecimal(deviceItem?.getValue(), deviceItem?.getDecimalPlace()) +
                        UnitValueHelper.getUnitNameByCode(deviceItem?.cimUnit)
        deviceItem = equipment?.getDetailModelByitemCode("RAadj")
        binding.backWindLayout.adjust_value_tv.text =
                ValueFormatter.formatDecimal(deviceItem?.getValue(), deviceItem?.getDecimalPlace()) +
                        UnitValueHelper.getUnitNameByCode(deviceItem?.cimUnit)
        deviceItem = equipment?.getDetailModelByitemCode("CHValveFB")
        binding.coolWaterLayout.setDrawableLeft(R.mipmap.icon_make_cool_turn)
        binding.coolWaterLayout.title_tv.text = "水阀调节"
        binding.coolWaterLayout.feedback_value_tv.text =
                ValueFormatter.formatDecimal(deviceItem?.getValue(), deviceItem?.getDecimalPlace()) +
                        UnitValueHelper.getUnitNameByCode(deviceItem?.cimUnit)
        deviceItem = equipment?.getDetailModelByitemCode("CHVadj")
        binding.coolWaterLayout.adjust_value_tv.text =
                ValueFormatter.formatDecimal(deviceItem?.getValue(), deviceItem?.getDecimalPlace()) +
                        UnitValueHelper.getUnitNameByCode(deviceItem?.cimUnit)
        // This panel shows only an adjust value. Its feedback caption and value are hidden with
        // GONE, which removes their layout space.
        deviceItem = equipment?.getDetailModelByitemCode("Jheateradj")
        binding.heatingLayout.setDrawableLeft(R.mipmap.icon_send_wind)
        binding.heatingLayout.title_tv.text = "加热调节"
        binding.heatingLayout.adjust_value_tv.text =
                ValueFormatter.formatDecimal(deviceItem?.getValue(), deviceItem?.getDecimalPlace()) +
                        UnitValueHelper.getUnitNameByCode(deviceItem?.cimUnit)
        binding.heatingLayout.feedback_tv.visibility = View.GONE
        binding.heatingLayout.feedback_value_tv.visibility = View.GONE

        deviceItem = equipment?.getDetailModelByitemCode("FDadj")
        binding.wetLayout.setDrawableLeft(R.mipmap.icon_send_wind)
        binding.wetLayout.title_tv.text = "变频调节"
        binding.wetLayout.adjust_value_tv.text =
                ValueFormatter.formatDecimal(deviceItem?.getValue(), deviceItem?.getDecimalPlace()) +
                        UnitValueHelper.getUnitNameByCode(deviceItem?.cimUnit)
        deviceItem = equipment?.getDetailModelByitemCode("SAValveFDFB")
        binding.wetLayout.feedback_value_tv.text =
                ValueFormatter.formatDecimal(deviceItem?.getValue(), deviceItem?.getDecimalPlace()) +
                        UnitValueHelper.getUnitNameByCode(deviceItem?.cimUnit)
        // Visibility is set both ways across panels (shown here, hidden elsewhere), so each
        // panel's look is fixed by this method and does not depend on the layout's defaults.
        binding.wetLayout.feedback_tv.visibility = View.VISIBLE
        binding.wetLayout.feedback_value_tv.visibility = View.VISIBLE

        deviceItem = equipment?.getDetailModelByitemCode("SAValveFDFB")
        binding.fanLayout.setDrawableLeft(R.mipmap.icon_send_wind)
        binding.fanLayout.title_tv.text = "送风机频率"
        binding.fanLayout.feedback_value_tv.text =
                ValueFormatter.formatDecimal(deviceItem?.getValue(), deviceItem?.getDecimalPlace()) +
                        UnitValueHelper.getUnitNameByCode(deviceItem?.cimUnit)
        deviceItem = equipment?.getDetailModelByitemCode("FDadj")
        binding.fanLayout.adjust_value_tv.text =
                ValueFormatter.formatDecimal(deviceItem?.getValue(), deviceItem?.getDecimalPlace()) +
                        UnitValueHelper.getUnitNameByCode(deviceItem?.cimUnit)
        binding.fanLayout.feedback_tv.visibility = View.GONE
        binding.fanLayout.feedback_value_tv.visibility = View.GONE

        // This panel shows two readings side by side: the first item fills feedback_value_tv and
        // the second fills feedback_value_2_tv. Below that, the divider line and the second field
        // are made visible and the adjust row is hidden.
        deviceItem = equipment?.getDetailModelByitemCode("RATmp")
        binding.backHumidityLayout.setDrawableLeft(R.mipmap.icon_send_wind)
        binding.backHumidityLayout.title_tv.text = "送风温湿度"
        binding.backHumidityLayout.feedback_value_tv.text =
                ValueFormatter.formatDecimal(deviceItem?.getValue(), deviceItem?.getDecimalPlace()) +
                        UnitValueHelper.getUnitNameByCode(deviceItem?.cimUnit)
        deviceItem = equipment?.getDetailModelByitemCode("RAHum")
        binding.backHumidityLayout.feedback_value_2_tv.text =
                ValueFormatter.formatDecimal(deviceItem?.getValue(), deviceItem?.getDecimalPlace()) +
                        UnitValueHelper.getUnitNameByCode(deviceItem?.cimUnit)
        binding.backHumidityLayout.feedback_tv.visibility = View.GONE

        binding.backHumidityLayout.adjust_tv.visibility = View.GONE
        binding.backHumidityLayout.adjust_value_tv.visibility = View.GONE
        binding.backHumidityLayout.line.visibility = View.VISIBLE
        binding.backHumidityLayout.feedback_value_2_tv.visibility = View.VISIBLE

        // The pressure panel relabels its feedback caption and hides the adjust row, which leaves
        // a single reading.
        deviceItem = equipment?.getDetailModelByitemCode("SAPA")
        binding.sendWindLayout.setDrawableLeft(R.mipmap.icon_send_wind)
        binding.sendWindLayout.title_tv.text = "静压监测"
        binding.sendWindLayout.feedback_tv.text = "监测"
        binding.sendWindLayout.feedback_value_tv.text =
                ValueFormatter.formatDecimal(deviceItem?.getValue(), deviceItem?.getDecimalPlace()) +
                        UnitValueHelper.getUnitNameByCode(deviceItem?.cimUnit)
        binding.sendWindLayout.adjust_tv.visibility = View.GONE
        binding.sendWindLayout.adjust_value_tv.visibility = View.GONE


        // Each warning icon becomes VISIBLE when its state check is not OK and INVISIBLE
        // otherwise. INVISIBLE keeps the icon's space, so nearby views do not shift, and Android
        // does not dispatch touches to an invisible view, so the click toasts in setListeners only
        // fire while the icon is shown.
        if (!equipment!!.isStateOk("FDiff")) {
            binding.strainerWarningImg.visibility = View.VISIBLE
        } else {
            binding.strainerWarningImg.visibility = View.INVISIBLE
        }
        if (!equipment!!.isStateOk("MDiff")) {
            binding.warning4Img.visibility = View.VISIBLE
        } else {
            binding.warning4Img.visibility = View.INVISIBLE
        }
        if (!equipment!!.isStateOk("AFST")) {
            binding.warning1Img.visibility = View.VISIBLE
        } else {
            binding.warning1Img.visibility = View.INVISIBLE
        }
        // This warning depends on two states: "SADiff" is considered only while "SARun" is OK.
        // When "SARun" is not OK the icon stays hidden whatever "SADiff" reports.
        if (equipment!!.isStateOk("SARun")) {
            if (!equipment!!.isStateOk("SADiff")) {
                binding.warning2Img.visibility = View.VISIBLE
            } else {
                binding.warning2Img.visibility = View.INVISIBLE
            }
        } else {
            binding.warning2Img.visibility = View.INVISIBLE
        }

        if (!equipment!!.isStateOk("SAFault")) {
            binding.warning3Img.visibility = View.VISIBLE
        } else {
            binding.warning3Img.visibility = View.INVISIBLE
        }
        // A value of exactly "0" picks the hand-mode image and any other value picks the auto-mode
        // image. If the model has no "SAAM" item the block is skipped and the image keeps its
        // previous background.
        equipment?.getDetailModelByitemCode("SAAM")?.run {
            if ("0" == value) {
                binding.handleImg.setBackgroundResource(R.mipmap.icon_ahu_hand_mode)
            } else {
                binding.handleImg.setBackgroundResource(R.mipmap.icon_ahu_auto_mode)
            }
        }

    }

    /**
     * Glide.with(this) ties the request to this fragment's lifecycle, so the load is cleared when
     * the fragment's lifecycle ends. The listener sets the loop count before the first frame is
     * drawn.
     */
    fun loadAirControlGif() {
        Glide.with(this)
                .asGif()
                .load(R.mipmap.icon_air_control)
                .listener(AirControlGifListener())
                .into(this.binding.airFanImg)


    }

    /**
     * The fan GIF and the moving-air background show only when both flags are true. Each of the
     * other three combinations shows the no-wind background and hides the fan. Afterwards the
     * status text is replaced with a string resource and wrapped in a GradientTextSpan, using mark
     * 2 when running and 0 when stopped.
     */
    fun updateRunState(isSysRunning: Boolean, isSaRun: Boolean) {
        binding.statusTitleTxt.setText(resources.getString(if (isSysRunning) R.string.ahu_run_start else R.string.ahu_run_stop))
        Logger.debug("airFanImg == " + isSaRun)
        if (isSaRun) {
            if (isSysRunning) {
                Logger.debug("airFanImg == " + isSaRun)
                binding.airFanImg.visibility = View.VISIBLE
                binding.innerBgImg.visibility = View.VISIBLE
                binding.innerNoWindBgImg.visibility = View.INVISIBLE
            } else {
                binding.innerBgImg.visibility = View.INVISIBLE
                binding.innerNoWindBgImg.visibility = View.VISIBLE
                binding.airFanImg.visibility = View.INVISIBLE
            }
        } else {
            binding.innerBgImg.visibility = View.INVISIBLE
            binding.innerNoWindBgImg.visibility = View.VISIBLE
            binding.airFanImg.visibility = View.INVISIBLE
        }
        // Copies the text just set from the resource so the span can cover it. The range 0 to
        // length spans the whole string, and EXCLUSIVE_EXCLUSIVE keeps the span from growing if
        // text is inserted at either edge.
        val ss_1 = SpannableString(binding.statusTitleTxt.getText())
        val mark = if (isSysRunning) 2 else 0

        val gradientTextSpan_1 = GradientTextSpan(mark)
        ss_1.setSpan(gradientTextSpan_1, 0, ss_1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置文字渐变效果
        binding.statusTitleTxt.setText(ss_1)
    }

    /**
     * Sets the same gradient status text from literals and adds the power icon on the left. In
     * bindEquipment this runs before updateRunState, so that method's resource text ends up shown
     * while this icon stays.
     */
    fun updateRunText(isSysRunning: Boolean) {

        var ss_1: SpannableString? = null
        var gradient_mark: Int = 0
        var gradientTextSpan_1: GradientTextSpan? = null

        ss_1 = SpannableString(if (isSysRunning) "运行中" else "已停止")
        gradient_mark = if (isSysRunning) 2 else 0
        gradientTextSpan_1 = GradientTextSpan(gradient_mark)
        ss_1.setSpan(gradientTextSpan_1, 0, ss_1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置文字渐变效果
        binding.statusTitleTxt.setText(ss_1)
        val drawable = if (isSysRunning) resources.getDrawable(R.mipmap.icon_ahu_data_power) else resources.getDrawable(R.mipmap.icon_ahu_data_power_off)
        // The icon is sized to its own intrinsic bounds, and the top, right and bottom drawables
        // are cleared.
        binding.statusTitleTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * The typeface is applied here because the binding's views exist at this point, and
     * blackTypeface was already set in onCreate3.
     */
    override fun onViewCreated3() {
        super.onViewCreated3()
        setFontTypeFace()
    }

    fun setFontTypeFace() {
        binding.handleTxt.typeface = blackTypeface
        binding.statusTitleTxt.typeface = blackTypeface


    }

    override fun onCreate3() {
        super.onCreate3()
        // Both fonts load from the host activity's assets by file name. After that the model is
        // read from the arguments only if one is present. A serialized object of any other type
        // makes the cast throw ClassCastException.
        blackTypeface = Typeface.createFromAsset(baseActivity.assets, "black.ttf")
        val light = Typeface.createFromAsset(baseActivity.assets, "kallisto light.otf")
        setLightTypeface(light)
        if (null != arguments?.getSerializable("serial_key")) {
            equipment = arguments?.getSerializable("serial_key") as CimDetailModel
        }
    }


    /**
     * The field is assigned first so that refreshDeviceItems reads the new model. The running
     * flags are read from the same model and passed to the two status methods in a fixed order.
     * The progress bar animation uses fixed arguments that do not come from the model.
     */
    fun bindEquipment(equipment: CimDetailModel) {
        this.equipment = equipment
        refreshDeviceItems()
        loadAirControlGif()
        var isSysRunning: Boolean = equipment!!.isSysOnOff()
        var isSaRun: Boolean = equipment!!.isStateOk("SARun")
        updateRunText(isSysRunning)
        updateRunState(isSysRunning, isSaRun)
        binding.arcProgressBar.animateProgress(73, 3000)

    }

    /**
     * Each touch listener maps the event into an image's coordinate space with
     * WifiUtil.mapTouchToImage and toasts when the point falls strictly inside a rectangle. For
     * example, in the first listener a mapped point (380, 170) satisfies 360 < x < 400 and 160 < y
     * < 190 and toasts, while (400, 170) fails the strict bound. Returning false leaves the event
     * unconsumed.
     */
    override fun setListeners() {
        super.setListeners()


        binding.airFanWarningImg.setOnTouchListener { v, event ->
            val aloc = WifiUtil.mapTouchToImage(binding.warning5Img, event)
            val flotX = aloc[0]
            val floatY = aloc[1]
            if (flotX > 360 && flotX < 400) {
                if (floatY > 160 && floatY < 190) {
                    ToastUtils.makeToast(requireActivity(), "送风机报警").show()
                }
            }
            false
        }
        binding.warning5Img.setOnTouchListener { v, event ->
            val aloc = WifiUtil.mapTouchToImage(binding.innerBgImg, event)
            val flotX = aloc[0]
            val floatY = aloc[1]
            if (flotX > 220 && flotX < 280) {
                if (floatY > 160 && floatY < 190) {
                    ToastUtils.makeToast(requireActivity(), "滤网报警").show()
                }
            }
            false
        }
        // Each click listener below shows a fixed message for its warning icon, and it only fires
        // while refreshDeviceItems has made that icon VISIBLE.
        binding.strainerWarningImg.setOnClickListener {
            ToastUtils.makeToast(requireActivity(), "初效压差堵塞").show()
        }
        binding.warning4Img.setOnClickListener {
            ToastUtils.makeToast(requireActivity(), "中效压差堵塞").show()

        }
        binding.warning1Img.setOnClickListener {
            ToastUtils.makeToast(requireActivity(), "防冻报警").show()
        }
        binding.warning2Img.setOnClickListener {
            ToastUtils.makeToast(requireActivity(), "风机跳脱").show()
        }
        binding.warning3Img.setOnClickListener {
            ToastUtils.makeToast(requireActivity(), "风机故障").show()
        }
    }

    fun setLightTypeface(light: Typeface) {

    }

    /**
     * Binding happens here rather than in onCreate3, so views are filled only when the lazy-load
     * hook fires. If no model arrived through the arguments or a setter, nothing is bound.
     */
    override fun onLazyLoad(savedInstanceState: Bundle?) {
        super.onLazyLoad(savedInstanceState)
        equipment?.run { bindEquipment(this) }
    }


    // Loops the GIF without end and lets Glide put it into the target.
    private class AirControlGifListener : com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable?> {
        /**
         * Returning false lets Glide continue its normal failure handling, so the target is still
         * notified of the failure. No retry happens here.
         */
        override fun onLoadFailed(e: com.bumptech.glide.load.engine.GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable?>?, isFirstResource: Boolean): Boolean = false

        /**
         * A null resource skips the loop setting. Returning false keeps Glide's default path of
         * delivering the drawable to airFanImg.
         */
        override fun onResourceReady(resource: com.bumptech.glide.load.resource.gif.GifDrawable?, model: Any?, target: com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable?>?, dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean): Boolean {
            resource?.setLoopCount(com.bumptech.glide.load.resource.gif.GifDrawable.LOOP_FOREVER)
            return false
        }
    }
}
