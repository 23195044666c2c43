/*
 * Shows one air-handling unit's live data: item values and units, warning icons, the run/stop
 * title and the fan animation, all read from a CimDetailModel. initData loads the typefaces and
 * the model from the fragment arguments. onLazyLoad then passes that model to showEquipment, which
 * binds the item rows, starts the looping GIF and sets the run state. cimDetail is the one shared
 * source that every binding method reads, and currentItem is a scratch slot that bindAhuItems
 * keeps overwriting. blackTypeface must be assigned in initData before applyTypeface runs, because
 * reading an unset lateinit property throws.
 */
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

class AhuDataFragment : BaseKtLazyFragment<AhuDataBinding>() {


    /**
     * Scratch slot that is reassigned before each row is bound, so after bindAhuItems it holds
     * only the last item looked up.
     */
    private var currentItem: SmartHardEquipmentDetailModel.DeviceItemsBean? = null
    /**
     * Set from the arguments in initData or directly by showEquipment; while it is null,
     * onLazyLoad binds nothing.
     */
    var cimDetail: CimDetailModel? = null
    /**
     * Assigned only in initData and read in applyTypeface, so initData has to run first.
     */
    lateinit var blackTypeface: Typeface

    //绑定各设备项的数值和告警状态
    fun bindAhuItems() {
        // Each row follows the same pattern: look up an item by code, then write its value,
        // formatted to the item's decimalPlace, followed by the unit name for its cimUnit code.
        // Codes ending in FB go to feedback_value_tv, and codes containing adj go to
        // adjust_value_tv.
        currentItem = cimDetail?.getDetailModelByitemCode("OAValveFB")
        baseBind.newWindLayout.setDrawableLeft(R.drawable.ic_icon_svg_wind_circle)
        baseBind.newWindLayout.title_tv.text = "新风调节阀门"
        baseBind.newWindLayout.feedback_value_tv.text = (ValueFormatter.format(
            currentItem?.getValue(),
            currentItem?.decimalPlace
        )
                + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))

        currentItem = cimDetail?.getDetailModelByitemCode("OAadj")
        //新风阀门调节
        baseBind.newWindLayout.adjust_value_tv.text =
            (ValueFormatter.format(
                currentItem?.getValue(),
                currentItem?.decimalPlace
            )
                    + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))

        //回风阀门
        currentItem = cimDetail?.getDetailModelByitemCode("RAValveFB")
        baseBind.backWindLayout.setDrawableLeft(R.mipmap.icon_send_wind)
        baseBind.backWindLayout.title_tv.text = "回风调节阀门"
        baseBind.backWindLayout.feedback_value_tv.text = (ValueFormatter.format(
            currentItem?.getValue(),
            currentItem?.decimalPlace
        )
                + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        //回风调节阀门
        currentItem = cimDetail?.getDetailModelByitemCode("RAadj")
        baseBind.backWindLayout.adjust_value_tv.text =
            (ValueFormatter.format(
                currentItem?.getValue(),
                currentItem?.decimalPlace
            )
                    + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))

        //水阀调节
        currentItem = cimDetail?.getDetailModelByitemCode("CHValveFB")
        baseBind.coolWaterLayout.setDrawableLeft(R.mipmap.icon_make_cool_turn)
        baseBind.coolWaterLayout.title_tv.text = "水阀调节"
        baseBind.coolWaterLayout.feedback_value_tv.text = (ValueFormatter.format(
            currentItem?.getValue(),
            currentItem?.decimalPlace
        )
                + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))

        currentItem = cimDetail?.getDetailModelByitemCode("CHVadj")
        baseBind.coolWaterLayout.adjust_value_tv.text =
            (ValueFormatter.format(
                currentItem?.getValue(),
                currentItem?.decimalPlace
            )
                    + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))

        //加热阀调节
        currentItem = cimDetail?.getDetailModelByitemCode("Jheateradj")
        baseBind.heatingLayout.setDrawableLeft(R.mipmap.icon_send_wind)
        baseBind.heatingLayout.title_tv.text = "加热调节"
        baseBind.heatingLayout.adjust_value_tv.text =
            (ValueFormatter.format(
                currentItem?.getValue(),
                currentItem?.decimalPlace
            )
                    + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        // The heating row binds only an adjust item, so its feedback label and value are hidden.
        baseBind.heatingLayout.feedback_tv.visibility = View.GONE
        baseBind.heatingLayout.feedback_value_tv.visibility = View.GONE
        //变频调节
        currentItem = cimDetail?.getDetailModelByitemCode("FDadj")
        baseBind.fanLayout.setDrawableLeft(R.mipmap.icon_send_wind)
        baseBind.fanLayout.title_tv.text = "变频调节"
        baseBind.fanLayout.adjust_value_tv.text =
            (ValueFormatter.format(
                currentItem?.getValue(),
                currentItem?.decimalPlace
            )
                    + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        // SAValveFDFB also fills the send-wind row below, and FDadj appears in both the fan row
        // and the send-wind row.
        currentItem = cimDetail?.getDetailModelByitemCode("SAValveFDFB")
        baseBind.fanLayout.feedback_value_tv.text =
            (ValueFormatter.format(
                currentItem?.getValue(),
                currentItem?.decimalPlace
            )
                    + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        // Visibility is set explicitly in both directions, so a repeated bind leaves each layout
        // in a known state whatever its earlier state was.
        baseBind.fanLayout.feedback_tv.visibility = View.VISIBLE
        baseBind.fanLayout.feedback_value_tv.visibility = View.VISIBLE
        //送风机频率
        currentItem = cimDetail?.getDetailModelByitemCode("SAValveFDFB")
        baseBind.sendWindLayout.setDrawableLeft(R.mipmap.icon_send_wind)
        baseBind.sendWindLayout.title_tv.text = "送风机频率"
        baseBind.sendWindLayout.feedback_value_tv.text =
            (
                    ValueFormatter.format(
                        currentItem?.getValue(),
                        currentItem?.decimalPlace
                    )
                            + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        currentItem = cimDetail?.getDetailModelByitemCode("FDadj")
        baseBind.sendWindLayout.adjust_value_tv.text =
            (ValueFormatter.format(
                currentItem?.getValue(),
                currentItem?.decimalPlace
            )
                    + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        // The send-wind feedback text was set just above but is hidden here, so this row visibly
        // shows only the FDadj value.
        baseBind.sendWindLayout.feedback_tv.visibility = View.GONE
        baseBind.sendWindLayout.feedback_value_tv.visibility = View.GONE
        //回风温湿度
        currentItem = cimDetail?.getDetailModelByitemCode("RATmp")
        baseBind.backHumidityLayout.setDrawableLeft(R.mipmap.icon_send_wind)
        baseBind.backHumidityLayout.title_tv.text = "回风温湿度"
        baseBind.backHumidityLayout.feedback_value_tv.text = (ValueFormatter.format(
            currentItem?.getValue(),
            currentItem?.decimalPlace
        )
                + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        currentItem = cimDetail?.getDetailModelByitemCode("RAHum")
        baseBind.backHumidityLayout.feedback_value_2_tv.text =
            (ValueFormatter.format(
                currentItem?.getValue(),
                currentItem?.decimalPlace
            )
                    + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        baseBind.backHumidityLayout.feedback_tv.visibility = View.GONE
        baseBind.backHumidityLayout.adjust_tv.visibility = View.GONE
        baseBind.backHumidityLayout.adjust_value_tv.visibility = View.GONE
        baseBind.backHumidityLayout.line.visibility = View.VISIBLE
        baseBind.backHumidityLayout.feedback_value_2_tv.visibility = View.VISIBLE
        //静压检测
        currentItem = cimDetail?.getDetailModelByitemCode("SAPA")
        baseBind.wetLayout.setDrawableLeft(R.mipmap.icon_send_wind)
        baseBind.wetLayout.title_tv.text = "静压监测"
        // The label reads "监测" and the adjust pair is hidden, leaving a single monitored value.
        baseBind.wetLayout.feedback_tv.text = "监测"
        baseBind.wetLayout.feedback_value_tv.text = (ValueFormatter.format(
            currentItem?.getValue(),
            currentItem?.decimalPlace
        )
                + UnitValueHelper.getUnitNameByCode(currentItem?.cimUnit))
        baseBind.wetLayout.adjust_tv.visibility = View.GONE
        baseBind.wetLayout.adjust_value_tv.visibility = View.GONE

        //故障

        //初效回风压差
        if (!cimDetail?.isStateOk("FDiff")!!) {
            baseBind.warning1Image.visibility = View.VISIBLE
        } else {
            baseBind.warning1Image.visibility = View.INVISIBLE
        }
        //中/亚效回风压差
        if (!cimDetail?.isStateOk("MDiff")!!) {
            baseBind.warning2Image.visibility = View.VISIBLE
        } else {
            baseBind.warning2Image.visibility = View.INVISIBLE
        }
        //防冻报警
        if (!cimDetail?.isStateOk("AFST")!!) {
            baseBind.warning3Image.visibility = View.VISIBLE
        } else {
            baseBind.warning3Image.visibility = View.INVISIBLE
        }
        //风机跳脱
        if (cimDetail?.isStateOk("SARun")!!) {
            if (!cimDetail?.isStateOk("SADiff")!!) {
                baseBind.warning4Image.visibility = View.VISIBLE
            } else {
                baseBind.warning4Image.visibility = View.INVISIBLE
            }
        } else {
            baseBind.warning4Image.visibility = View.INVISIBLE
        }
        //风机故障
        if (!cimDetail?.isStateOk("SAFault")!!) {
            baseBind.warning5Image.visibility = View.VISIBLE
        } else {
            baseBind.warning5Image.visibility = View.INVISIBLE
        }
        //判断送风机的展示图片
        val cimSystemDetailModelWithItemModel = cimDetail?.getDetailModelByitemCode("SAAM")
        if (cimSystemDetailModelWithItemModel != null) {
            if ("0" == cimSystemDetailModelWithItemModel.value) {
                //手动模式
                baseBind.handleImage.setBackgroundResource(R.mipmap.icon_ahu_hand_mode)
            } else {
                //自动运行
                baseBind.handleImage.setBackgroundResource(R.mipmap.icon_ahu_auto_mode)
            }
        }
    }

    /**
     * @apiNote //加载空调gif
     */
    fun loadAirControlGif() {
        // Loads the animated resource into airFanImage. Both listener callbacks return false, so
        // Glide still delivers the result or the failure to the target as usual. onResourceReady
        // only forces endless looping.
        Glide.with(this).asGif().load(R.mipmap.icon_air_control)
            .listener(object : RequestListener<GifDrawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.setLoopCount(GifDrawable.LOOP_FOREVER)
                    return false
                }
            }).into(baseBind.airFanImage)
    }

    //根据一些系统模式字段，更改界面展示
    fun updateRunState(
        isSysOnOff: Boolean, airFanImg: Boolean,
    ) {
        //开停状态文字显示改变
        baseBind.statusTitleText.text = resources.getString(if (isSysOnOff) R.string.ahu_run_start else R.string.ahu_run_stop)
        Logger.log("airFanImg == $airFanImg")
        if (airFanImg && isSysOnOff) {
            Logger.log("airFanImg == $airFanImg")
            baseBind.airFanImage.visibility = View.VISIBLE
            baseBind.innerBgImage.visibility = View.VISIBLE
            baseBind.innerNoWindBgImage.visibility = View.INVISIBLE
        } else {
            baseBind.innerBgImage.visibility = View.INVISIBLE
            baseBind.innerNoWindBgImage.visibility = View.VISIBLE
            baseBind.airFanImage.visibility = View.INVISIBLE
        }
        // The span wraps a copy of the text just set, so it must be built after that assignment.
        // GradientTextSpan(2) covers the whole text when running, and GradientTextSpan(0) when
        // stopped.
        val text: Spannable = SpannableString(baseBind.statusTitleText.text)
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
        baseBind.statusTitleText.text = text
    }

    /**
     * 同时更新运行状态文字和停车图标
     * @param isOn 系统是否在运行
     */
    fun updateRunStatusText(isOn: Boolean) {
        // 更新运行状态文字
        val statusText = SpannableString(if (isOn) "运行中" else "已停止")
        // Uses the same gradient indices as updateRunState, 2 for running and 0 for stopped,
        // across the full string.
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
        baseBind.statusTitleText.text = statusText

        // 更新停车图标
        val drawable = if (isOn) {
            resources.getDrawable(R.mipmap.icon_ahu_data_power)  // 运行时显示
        } else {
            resources.getDrawable(R.mipmap.icon_ahu_data_power_off)  // 停止时显示
        }
        // Puts the power icon on the left at its intrinsic size. Passing null clears any drawables
        // on the other three sides. The icon survives the later text replacement in
        // updateRunState, because changing the text does not remove compound drawables.
        baseBind.statusTitleText.setCompoundDrawablesWithIntrinsicBounds(
            drawable, null, null, null
        )
    }


    /**
     * applyTypeface reads the lateinit blackTypeface, so it throws if initData has not assigned it
     * yet.
     */
    override fun initView() {
        super.initView()
        applyTypeface()
    }

    fun applyTypeface() {
        baseBind.handleText.typeface = blackTypeface
        baseBind.statusTitleText.typeface = blackTypeface
    }

    // 该字体不保存
    fun setKallistoTypeface(kallistotypeface: Typeface) {
    }

    override fun initData() {
        super.initData()
        // Typeface.createFromAsset throws if the named asset cannot be found.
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
        // The explicit cast throws ClassCastException if "serial_key" holds some other
        // Serializable type. A missing argument leaves cimDetail as it was.
        val `object` = arguments?.getSerializable("serial_key")
        if (`object` != null) {
            cimDetail = `object` as CimDetailModel
        }
    }

    /**
     * Assigns the model first, because every step after this reads the cimDetail field rather than
     * the parameter.
     */
    fun showEquipment(equipment: CimDetailModel) {
        cimDetail = equipment
        bindAhuItems()
        loadAirControlGif()

        // Both values come through safe calls, so their types are nullable. The !! below throws
        // only if isSysOnOff or isStateOk itself yields null.
        val isRunning = cimDetail?.isSysOnOff()
        val isKaiTing = cimDetail?.isStateOk("SARun")

        // Order matters here: this call sets the icon and text, then updateRunState replaces the
        // text and gradient while the icon stays.
        updateRunStatusText(isRunning!!)  // 更新文字和停车图标显示
        updateRunState(isRunning, isKaiTing!!)    // updateRunState 中不处理图标，只更新文字颜色和其他元素
        // The arc animates to fixed arguments (73, 3000) that do not come from cimDetail.
        baseBind.arcProgressBar.animateProgress(73, 3000)
    }

    override fun initListener() {
        super.initListener()
        // Maps the touch into image coordinates and shows a toast only inside the open box 360 < x
        // < 400, 160 < y < 190. For example, (380, 170) shows the toast, while (400, 170) does
        // not, because the bounds are strict. Returning false leaves the event unconsumed.
        baseBind.airFanWarningImage.setOnTouchListener { v, event ->
            val floats =
                WifiUtil.mapTouchToImage(baseBind.strainerWarningImage, event)
            val x = floats[0]
            val y = floats[1]
            if (x > 360f && x < 400f) {
                if (y > 160f && y < 190f) {
                    ToastUtils.makeText(requireActivity(), "送风机报警").show()
                }
            }
            false
        }
        // Same hit-test as above with an x range of 220 to 280, so a mapped point (250, 175) shows
        // the filter alarm toast.
        baseBind.strainerWarningImage.setOnTouchListener { v, event ->
            val floats =
                WifiUtil.mapTouchToImage(baseBind.innerBgImage, event)
            val x = floats[0]
            val y = floats[1]
            if (x > 220f && x < 280f) {
                if (y > 160f && y < 190f) {
                    ToastUtils.makeText(requireActivity(), "滤网报警").show()
                }
            }
            false
        }
        // Each warning icon shows a fixed message. Views left INVISIBLE by bindAhuItems do not
        // receive touch events, so the toast appears only while its icon is shown.
        baseBind.warning1Image.setOnClickListener {
            ToastUtils.makeText(
                requireActivity(),
                "初效压差堵塞"
            ).show()
        }
        baseBind.warning2Image.setOnClickListener {
            ToastUtils.makeText(
                requireActivity(),
                "中效压差堵塞"
            ).show()
        }
        baseBind.warning3Image.setOnClickListener {
            ToastUtils.makeText(
                requireActivity(),
                "防冻报警"
            ).show()
        }
        baseBind.warning4Image.setOnClickListener {
            ToastUtils.makeText(
                requireActivity(),
                "风机跳脱"
            ).show()
        }
        baseBind.warning5Image.setOnClickListener {
            ToastUtils.makeText(
                requireActivity(),
                "风机故障"
            ).show()
        }
    }

    /**
     * Binds the screen only when a model has already been set, either from the arguments or by an
     * earlier showEquipment call.
     */
    override fun onLazyLoad(savedInstanceState: Bundle?) {
        super.onLazyLoad(savedInstanceState)
        cimDetail?.let { showEquipment(it) }
    }
}
