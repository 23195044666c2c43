/*
 * Shows one device's readings and controls, built from a CimDetailModel that comes in through the
 * "serial_key" argument or a later updateDetailOnlineStatus call. Each update goes through
 * bindSensorValues, which fills the text fields, warning icons and run state and collects the
 * startup-mode items, and then through updateFanIcon, with a timer reload unless a timer request
 * is still pending. Set-point taps open AhuTemperatureInputActivity, and onActivityResult checks
 * the returned value against the item's min and max before sending it through the host
 * AhhEquipmentDetailActivity. The work-mode, startup-mode and timer screens are right-hand dialogs
 * whose adapters read the shared deviceItems and timerList. Timer save, toggle and delete requests
 * all raise the loading flag, and either the follow-up loadTimerList or a failed request clears
 * it.
 */
package com.eltalix.tellarix.fragment.ahu

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AddTimerAdapter
import app.ui.adapter.SmartDeviceAdapter2
import app.ui.adapter.TimerAdapter
import app.ui.adapter.WorkTypeAdapter
import app.api.core.ApiClient
import app.ahu.FragmentAhuLayoutBinding
import app.dialog.timepicker.DateUtil
import app.main.core.util.TouchUtil
import app.dialog.timepicker.UnitValueHelper
import app.ui.widget.ColorGradientSpan
import app.ui.widget.FadeGradientTextSpan
import app.ui.widget.GradientTextSpan
import com.bumptech.glide.Glide
import com.eltalix.tellarix.R
import com.eltalix.tellarix.activity.pay.AhuTemperatureInputActivity
import com.eltalix.tellarix.activity.smart.detail.AhhEquipmentDetailActivity
import com.eltalix.tellarix.activity.smart.detail.BaseSmartEquipmentActivity
import com.eltalix.tellarix.fragment.BaseKtLazyFragment
import com.eltalix.tellarix.fragment.CommonLandScanDialog
import com.eltalix.tellarix.fragment.CommonRightDialog
import com.eltalix.tellarix.model.CimDetailModel
import com.eltalix.tellarix.model.ahu.AddTimerRequest
import com.eltalix.tellarix.model.ahu.AhuAddTimerModel
import com.eltalix.tellarix.model.ahu.AhuTimeModel
import com.eltalix.tellarix.model.ahu.WorkTypeModel
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel
import com.eltalix.tellarix.widget.LinearItemDecoration
import com.eltalix.tellarix.widget.LinearLayoutCommonDividerDecorate
import lib.base.core.http.HttpSubscriber
import lib.base.core.http.RequestHelper
import lib.base.core.view.dialog.ConfirmCallback
import framework.base.core.util.ActivityUtil
import lib.base.core.util.Logger
import lib.base.core.util.ToastUtils
import lib.base.common.util.ValueFormatter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.google.gson.Gson
import net.talretra.framework.activity.RxAppCompatActivity
import net.talretra.framework.rx.view.FeedRootRecyclerView
import java.util.ArrayList
import java.util.Calendar

/**
 * Implements TimerAdapter.OnSwitchListener so that a timer row's switch in the timer dialog
 * reaches onSwitched and then toggleTimer. Every command path casts the host activity to
 * AhhEquipmentDetailActivity, so the fragment only works inside that activity.
 */
class AhuFragment : BaseKtLazyFragment<FragmentAhuLayoutBinding>(), TimerAdapter.OnSwitchListener {
    /**
     * Latest detail snapshot, replaced on each updateDetailOnlineStatus call. All item lookups by
     * item code (SATmSET, SYSOnOff, MODSEL and the rest) read from it, and the value edits made
     * before sending commands are written into its item beans.
     */
    var cimDetail: CimDetailModel? = null
    /**
     * Set to true before every timer save, toggle or delete request and cleared when
     * loadTimerList completes or a request fails. While it is true, updateDetailOnlineStatus skips reloading timers,
     * so repeated status pushes do not start list requests while a change is in flight.
     */
    var loading = false
    /**
     * Null until showTimerDialog runs for the first time, then replaced by a new adapter each time
     * that dialog opens. Callbacks use ?. on it, so list reloads before the dialog opens only
     * refresh timerList.
     */
    var timerAdapter: TimerAdapter? = null
        private set
    /**
     * Both typefaces are lateinit and are loaded in onCreate2, which must run before onResume2
     * calls applyTypefaces and before any dialog sets a title typeface.
     */
    lateinit var kallType: Typeface
    lateinit var blackTypeface: Typeface
    /**
     * Rebuilt in place on every bindSensorValues call from the detail items that the startup-mode
     * dialog shows. The same list object is passed to SmartDeviceAdapter2, and click handlers
     * index into it by adapter position.
     */
    var deviceItems: MutableList<SmartHardEquipmentDetailModel.DeviceItemsBean>? = null
        private set
    /**
     * Created empty in onCreate2, handed to TimerAdapter in showTimerDialog, and cleared and
     * refilled in place by loadTimerList.
     */
    var timerList: MutableList<AhuTimeModel>? = null
        private set
    /**
     * Null until the startup-mode dialog is first opened. bindSensorValues notifies it through ?.
     * after refilling deviceItems.
     */
    private var startupModeAdapter: SmartDeviceAdapter2? = null
    /**
     * Mirrors the SYSOnOff state (the sysOnOff argument of updateRunState, not the SARun state).
     * When false, set-point results, work-mode picks and startup-mode toggles are refused with a
     * toast.
     */
    var running = false
        private set
    /**
     * Loads the two asset fonts and reads the optional detail argument. It also creates the two
     * lists, so timerList and deviceItems are non-null from here on.
     */
    override fun onCreate2() {
        super.onCreate2()
        blackTypeface =
            Typeface.createFromAsset(baseActivity.assets, "black.ttf")
        kallType =
            Typeface.createFromAsset(baseActivity.assets, "kallisto light.otf")
        // The argument is read twice. The cast only runs when the first read is non-null, so a
        // missing "serial_key" leaves cimDetail null and the first bind is skipped in
        // onViewCreated2.
        if (arguments?.getSerializable("serial_key") != null) {
            cimDetail =
                arguments?.getSerializable("serial_key") as CimDetailModel
        }
        timerList = ArrayList()
        deviceItems = ArrayList()
    }

    /**
     * Re-applies the fonts on every resume, which relies on the lateinit typefaces from onCreate2.
     */
    override fun onResume2() {
        super.onResume2()
        applyTypefaces()
        ActivityUtil.setup(getActivity())
    }
    /**
     * Wires each display tap to its dialog or input screen. The five warning icons only show a
     * fixed toast and send nothing.
     */
    @SuppressLint("InflateParams")
    override fun initListeners() {
        super.initListeners()
        binding.showWorkModeTxt.setOnClickListener { showWorkModeDialog() }
        binding.temperatureValueTxt.setOnClickListener { onTempSetClick() }
        binding.humidityValueTxt.setOnClickListener { onHumiditySetClick() }
        binding.windValueTxt.setOnClickListener { onPressureSetClick()}
        binding.timerImg.setOnClickListener { showTimerDialog() }
        binding.settingsImg.setOnClickListener { showStartupModeDialog() }
        // onAlarmAreaTouch always returns false, so touches on totalBg are not consumed and still
        // reach later handlers.
        binding.totalBg.setOnTouchListener { v, event -> onAlarmAreaTouch(event) }
        binding.switchImg.setOnClickListener { togglePower() }
        binding.warning1Img.setOnClickListener { ToastUtils.makeText(requireActivity(), "初效压差堵塞")!!.show() }
        binding.warning2Img.setOnClickListener { ToastUtils.makeText(requireActivity(), "中效压差堵塞")!!.show() }
        binding.warning3Img.setOnClickListener { ToastUtils.makeText(requireActivity(), "防冻报警")!!.show() }
        binding.warning4Img.setOnClickListener { ToastUtils.makeText(requireActivity(), "风机跳脱")!!.show() }
        binding.warning5Img.setOnClickListener { ToastUtils.makeText(requireActivity(), "风机故障")!!.show() }
    }

    /**
     * Sets default icons for mode, hand/auto and function state before any data arrives;
     * bindSensorValues overwrites them once a detail is bound.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated2(savedInstanceState: Bundle?) {
        super.onViewCreated2(savedInstanceState)
        binding.makeCodeImg.setBackgroundResource(R.mipmap.icon_ahu_work_cool)
        binding.handleImg.setBackgroundResource(R.mipmap.icon_handle_mode)
        binding.fucntionImg.setBackgroundResource(R.mipmap.icon_hua_fuction)
        // The first bind only happens if onCreate2 got a detail from the arguments; otherwise the
        // screen waits for updateDetailOnlineStatus.
        if (cimDetail != null) {
            updateDetailOnlineStatus(cimDetail)
        }
    }

    /**
     * A null model from the adapter is ignored. Otherwise the row's current check state is sent by
     * toggleTimer.
     */
    override fun onSwitched(model: AhuTimeModel?, position: Int) {
        if (model != null) {
            toggleTimer(model, position)
        }
    }

    /**
     * Opens the input screen for the SATmSET item. The int_key 0 and request code 10018 pair with
     * the 10018 branch of onActivityResult; humidity uses 1/10022 and SAPASET uses 2/10019.
     */
    private fun onTempSetClick() {
        val detailModelByitemCode = cimDetail?.getDetailModelByitemCode("SATmSET")
        Intent(getActivity(), AhuTemperatureInputActivity::class.java).also {
            val bundle = Bundle()
            // The item bean is passed under "serial_key". It can be null if cimDetail is null or
            // has no such item, and the bundle then carries null.
            bundle.putInt("int_key", 0)
            bundle.putSerializable("serial_key", detailModelByitemCode)
            it.putExtras(bundle)
            startActivityForResult(it, 10018)
        }


    }

    /**
     * Same flow as onTempSetClick for the SAHumSET item, with int_key 1 and request code 10022.
     */
    private fun onHumiditySetClick() {
        val detailModelByitemCode = cimDetail?.getDetailModelByitemCode("SAHumSET")
        Intent(getActivity(), AhuTemperatureInputActivity::class.java).also {
            val bundle = Bundle()
            bundle.putInt("int_key", 1)
            bundle.putSerializable("serial_key", detailModelByitemCode)
            it.putExtras(bundle)
            startActivityForResult(it, 10022)
        }


    }

    /**
     * Same flow for the SAPASET item shown in windValueTxt, with int_key 2 and request code 10019.
     */
    private fun onPressureSetClick() {
        val detailModelByitemCode = cimDetail?.getDetailModelByitemCode("SAPASET")
        Intent(getActivity(), AhuTemperatureInputActivity::class.java).also {
            val bundle = Bundle()
            bundle.putInt("int_key", 2)
            bundle.putSerializable("serial_key", detailModelByitemCode)
            it.putExtras(bundle)
            startActivityForResult(it, 10019)
        }


    }

    /**
     * Handles the three set-point input screens. The result string is checked against the item's
     * inclusive getValueMin..getValueMax range. Only a value that differs from the item's stored
     * value is written back into the bean and sent through the host activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("WorkTypeModel == $resultCode")
        // The power check comes before the result code, so while the device is off even a
        // cancelled input screen shows the "turn on first" toast.
        if (running) {
            val activity: BaseSmartEquipmentActivity = getActivity() as AhhEquipmentDetailActivity
            if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK result must carry extras with "string_key"; the !! and the later
                // toFloat() throw if it is missing or not numeric.
                val bundle: Bundle = data!!.getExtras()!!
                val pwdStr = bundle.getString("string_key")
                if (requestCode == 10018) {
                    val detailModelByitemCode = cimDetail?.getDetailModelByitemCode("SATmSET")
                    // Inclusive range check on floats. With min "16" and max "30", "30" passes,
                    // "30.5" fails and shows the range toast, and "16.0" passes.
                    if ((pwdStr!!.toFloat() >= detailModelByitemCode!!.getValueMin()
                            .toFloat()) && pwdStr!!.toFloat() <= detailModelByitemCode!!.getValueMax()
                            .toFloat()
                    ) {
                        binding.temperatureValueTxt.setText(pwdStr)
                        // The text was just set to pwdStr, so this compares the new value with the
                        // bean's old value. Re-entering the current value sends nothing.
                        if (!TextUtils.isEmpty(binding.temperatureValueTxt.getText())
                            && (binding.temperatureValueTxt.getText().toString() != detailModelByitemCode?.getValue())
                        ) {
                            // The bean is updated before sending, so the next comparison and any
                            // rebind before a push arrives see the new value.
                            detailModelByitemCode?.setValue(pwdStr.toString())
                            // Only the temperature branch uses the WithShow variant with true; the
                            // humidity and SAPASET branches call sendItemPowerCommand.
                            activity.sendItemPowerCommandWithShow(detailModelByitemCode, binding.temperatureValueTxt.getText().toString(), true)
                        }
                    } else {
                        ToastUtils.makeText(
                            requireActivity(),
                            "设定温度在" + detailModelByitemCode!!.getValueMin() + "°C-" + detailModelByitemCode!!.getValueMax() + "°C之间"
                        )!!.show()
                    }
                }
                else if (requestCode == 10022) {
                    // Same range check and send-on-change flow as the temperature branch, for
                    // SAHumSET and humidityValueTxt.
                    val detailModelByitemCode =
                        cimDetail?.getDetailModelByitemCode("SAHumSET")
                    if (pwdStr!!.toFloat() >= detailModelByitemCode!!.getValueMin()
                            .toFloat() && pwdStr!!.toFloat() <= detailModelByitemCode!!.getValueMax()
                            .toFloat()
                    ) {
                        binding.humidityValueTxt.setText(pwdStr)
                        if (!TextUtils.isEmpty(binding.humidityValueTxt.getText())
                            && (binding.humidityValueTxt.getText().toString() != detailModelByitemCode?.getValue())
                        ) {
                            detailModelByitemCode?.setValue(pwdStr.toString())
                            activity.sendItemPowerCommand(detailModelByitemCode, binding.humidityValueTxt.getText().toString())
                        }
                    } else {
                        ToastUtils.makeText(
                            requireActivity(),
                            "设定湿度在" + detailModelByitemCode!!.getValueMin() + "%-" + detailModelByitemCode!!.getValueMax() + "%之间"
                        )!!.show()

                    }
                } else if (requestCode == 10019) {
                    // Same flow for SAPASET and windValueTxt, with a Pa range message.
                    val detailModelByitemCode =
                        cimDetail?.getDetailModelByitemCode("SAPASET")
                    if (pwdStr!!.toFloat() >= detailModelByitemCode!!.getValueMin()
                            .toFloat() && pwdStr!!.toFloat() <= detailModelByitemCode!!.getValueMax()
                            .toFloat()
                    ) {
                        binding.windValueTxt.setText(pwdStr)
                        if (!TextUtils.isEmpty(binding.windValueTxt.getText())
                            && (binding.windValueTxt.getText().toString() != detailModelByitemCode?.getValue())
                        ) {
                            detailModelByitemCode?.setValue(pwdStr.toString())
                            activity.sendItemPowerCommand(detailModelByitemCode, binding.windValueTxt.getText().toString())
                        }
                    } else {
                        ToastUtils.makeText(
                            requireActivity(),
                            "设定压差在" + detailModelByitemCode!!.getValueMin() + "Pa-" + detailModelByitemCode!!.getValueMax() + "Pa之间"
                        )!!.show()
                    }
                }
            }
        } else {
            // Reached for every request code and result code while running is false.
            ToastUtils.makeText(requireActivity(), "请先开启设备")!!.show()
        }
    }

    //启动模式
    private fun showStartupModeDialog() {
        // Builds the startup-mode dialog over deviceItems, the items collected in
        // bindSensorValues. Each open creates a new adapter and dialog, and the adapter is kept in
        // startupModeAdapter so later rebinds can refresh the open list.
        val contentView = LayoutInflater.from(getContext())
            .inflate(R.layout.fragment_right_startup_mode_dialog_layout, null)
        val recyclerView: FeedRootRecyclerView = contentView.findViewById(R.id.recyclerView)
        val titleTxt: TextView = contentView.findViewById(R.id.titleTxt)
        titleTxt.typeface = blackTypeface
        // The adapter gets the deviceItems list itself, so clearing and refilling it in
        // bindSensorValues followed by notifyDataSetChanged updates the open dialog.
        startupModeAdapter = SmartDeviceAdapter2(
            getContext(),
            deviceItems,
            R.layout.item_startup_mode_layout,
            blackTypeface
        )
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        recyclerView.addItemDecoration(LinearItemDecoration(getContext()))
        recyclerView.setAdapter(startupModeAdapter)
        val commonRightDialog = CommonRightDialog(contentView, R.style.common_right_dialog_style)
        commonRightDialog.setForceLayout(true)
        commonRightDialog.setCancelableFlag(true)
        commonRightDialog.show(childFragmentManager, "")
        // Both the handle icon and the switch send the opposite of the item's current value: any
        // value other than "0" sends "0", and "0" sends "1". For example "1" sends "0", and a null
        // value also sends "0" because "0" != null.
        startupModeAdapter!!.setItemClickListener { adapter, holder, clickView, position ->
            when (clickView.id) {
                R.id.handle_iv -> {
                    if (running) {
                        val activity: BaseSmartEquipmentActivity = getActivity() as AhhEquipmentDetailActivity
                        activity.sendItemPowerCommandWithShow(
                            deviceItems?.get(position),
                            if ("0" != deviceItems?.get(position)?.getValue()) "0" else "1",
                            true
                        )
                    } else {
                        ToastUtils.makeText(requireActivity(), "请先开启设备")!!.show()
                    }
                }

                // The on-screen switch is not set here on success. Its state follows the next
                // push, when bindSensorValues refills deviceItems and notifies the adapter.
                R.id.switch_btn -> {
                    if (running) {
                        val activity: BaseSmartEquipmentActivity = getActivity() as AhhEquipmentDetailActivity
                        activity.sendItemPowerCommandWithShow(
                            deviceItems?.get(position),
                            if ("0" != deviceItems?.get(position)?.getValue()) "0" else "1",
                            true
                        )
                    } else {
                        // When off, the Switch has already flipped itself on tap, so it is flipped
                        // back to match the unchanged item before the toast.
                        val switchBtn = holder.getView<Switch>(R.id.switch_btn)
                        switchBtn.setChecked(!switchBtn.isChecked)
                        ToastUtils.makeText(requireActivity(), "请先开启设备")!!.show()
                    }
                }
            }
        }
    }

    /**
     * Builds the timer dialog: a new TimerAdapter over timerList, an edit toggle that shows delete
     * buttons, an add action capped at five timers, and a confirm-then-delete path for rows.
     */
    private fun showTimerDialog() {
        val contentView =
            LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_right_timer_dialog_layout, null)
        val recyclerView: FeedRootRecyclerView = contentView.findViewById(R.id.recyclerView)
        val titleTxt: TextView = contentView.findViewById(R.id.titleTxt)
        val editImg: ImageView = contentView.findViewById(R.id.editImg)
        val addTimerTxt: TextView = contentView.findViewById(R.id.addTimerTxt)
        // Edit state lives only in this dialog instance; reopening the dialog starts again with
        // editing off.
        var editable = false
        titleTxt.typeface = blackTypeface
        addTimerTxt.typeface = blackTypeface
        val originStr1 = "添加"
        val spannableString = SpannableString(originStr1)
        val gradientSpan = GradientTextSpan(2)
        spannableString.setSpan(gradientSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        addTimerTxt.text = spannableString
        // Replacing timerAdapter here points loadTimerList, toggleTimer and deleteTimer at this
        // dialog's adapter.
        timerAdapter = TimerAdapter(R.layout.item_timer_mode_layout, timerList, blackTypeface)
        timerAdapter?.setListener(this@AhuFragment)
        timerAdapter?.bindToRecyclerView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        recyclerView.setAdapter(timerAdapter)
        recyclerView.addItemDecoration(LinearItemDecoration(getContext()))
        val commonRightDialog = CommonRightDialog(contentView!!, R.style.common_right_dialog_style)
        commonRightDialog.setForceLayout(true)
        commonRightDialog.setCancelableFlag(true)
        commonRightDialog.show(childFragmentManager, "")
        editImg.setOnClickListener {
            editable = !editable
            timerAdapter?.setEditMode(editable)
        }
        addTimerTxt.setOnClickListener { }
        // This second setOnClickListener replaces the empty one set on the line above.
        addTimerTxt.setOnClickListener {
            // With fewer than five rows, for example four, the add dialog opens. At five the limit
            // toast shows instead, and only if baseActivity is not null.
            if (timerAdapter?.getData()?.size!! < 5) {
                addTimerTask()
            } else {
                val activity1: RxAppCompatActivity? = baseActivity
                if (activity1 != null) {
                    ToastUtils.makeText(
                        activity1,
                        "单设备仅支持最多5个定时任务，请删减任务后重试"
                    )!!.show()
                }
            }
        }
        // Deleting only happens after confirmation. The position captured at tap time is used to
        // find the row and later to remove it in deleteTimer.
        timerAdapter?.setOnItemChildClickListener { adapter, clickView, position ->
            if (clickView.id == R.id.deleteBtn) {
                showConfirmDialog(
                    resources.getString(R.string.confirm_delete_timer),
                    object : ConfirmCallback {
                        override fun onCancel() {}
                        override fun onConfirm() {
                            val list = timerAdapter?.getData()
                            if (list != null) {
                                // The row is looked up when the user confirms, so it must still be
                                // at that position in the adapter data.
                                val timerDetail = list[position] as AhuTimeModel?
                                if (timerDetail != null) {
                                    deleteTimer(timerDetail, position)
                                }
                            }
                            // Called straight after starting the delete request; the row is
                            // removed only in deleteTimer's onNext.
                            timerAdapter?.notifyDataSetChanged()
                        }
                    })
            }
        }
    }

    /**
     * Shows a two-entry mode picker for the MODSEL item. Entry 0 has type 1 and entry 1 has type
     * 0, and a pick sends that type as a string.
     */
    private fun showWorkModeDialog() {
        var detailModelByitemCode: SmartHardEquipmentDetailModel.DeviceItemsBean? =
            cimDetail?.getDetailModelByitemCode("MODSEL")
        val contentView =
            LayoutInflater.from(getContext()).inflate(R.layout.fragment_right_dialog_layout, null)
        val recyclerView: FeedRootRecyclerView = contentView.findViewById(R.id.recyclerView)
        val titleTxt: TextView = contentView.findViewById(R.id.titleTxt)
        titleTxt.typeface = blackTypeface
        // The list order is fixed, so index 0 is type 1 and index 1 is type 0; setSelectedPosition
        // and the click handler depend on this order.
        val workTypeModelList: MutableList<WorkTypeModel> = ArrayList()
        workTypeModelList.add(
            WorkTypeModel(
                1,
                "制冷",
                R.mipmap.icon_make_cool_not_select,
                R.mipmap.icon_make_cool_select
            )
        )
        workTypeModelList.add(
            WorkTypeModel(
                0,
                "制热",
                R.mipmap.icon_make_heat_not_select,
                R.mipmap.icon_make_heat_select
            )
        )
        val workTypeAdapter =
            WorkTypeAdapter(R.layout.item_work_mode_layout, workTypeModelList, blackTypeface)
        // A MODSEL value of "0" highlights index 1 (type 0). Any other value, including "2" or a
        // missing item, highlights index 0 (type 1).
        workTypeAdapter.setSelectedPosition(if ("0" == detailModelByitemCode?.getValue()) 1 else 0)
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        recyclerView.setAdapter(workTypeAdapter)
        // The divider colour 0x10ffffff is white with a low alpha byte of 0x10.
        recyclerView.addItemDecoration(LinearLayoutCommonDividerDecorate(getContext(), 1f, 0f, 0f, 0x10ffffff,true))
        val commonRightDialog = CommonRightDialog(contentView, R.style.common_right_dialog_style)
        commonRightDialog.setForceLayout(true)
        commonRightDialog.setCancelableFlag(true)
        commonRightDialog.show(childFragmentManager, "")

        // While off, the dialog stays open and shows the toast. While on, the dialog is dismissed
        // after any pick, whether or not a command was sent.
        workTypeAdapter.setOnItemClickListener { adapter, clickView, position ->
            Logger.log("WorkTypeModel == $position")
            if (!running) {
                ToastUtils.makeText(requireActivity(), "请先开启设备")!!.show()
                return@setOnItemClickListener
            }
            // A command is only sent when the picked type differs from the stored value. For
            // example, with value "1" tapping index 0 (type 1) sends nothing, and tapping index 1
            // sends "0".
            if (workTypeModelList[position]!!.getType().toString() != detailModelByitemCode?.getValue()) {
                onWorkModeChanged(position)
                val activity: BaseSmartEquipmentActivity = getActivity() as AhhEquipmentDetailActivity
                // The bean's device item id is set to the host equipment's cim before sending;
                // togglePower does the same with SYSOnOff.
                detailModelByitemCode?.setDeviceItemId(activity.equipment.getCim())
                activity.sendItemPowerCommandWithShow(
                    detailModelByitemCode,
                    workTypeModelList[position]!!.getType().toString(),
                    true
                )
            }
            commonRightDialog.dismiss()
        }
    }

    fun setPowerState(o: Boolean) {
    }

    private fun onWorkModeChanged(integer: Int?) {}

    /**
     * Asks for confirmation and then sends the opposite of SYSOnOff: "1" sends "0" and anything
     * else sends "1". Without a SYSOnOff item the tap does nothing.
     */
    private fun togglePower() {
        val powerSelect =
            cimDetail?.getDetailModelByitemCode("SYSOnOff")
        if (powerSelect != null) {
            // The prompt text follows the same rule as the command: "1" shows the stop prompt and
            // any other value shows the start prompt.
            showConfirmDialog(
                if ("1" == powerSelect.getValue()) resources.getString(R.string.confirm_stop_ahu) else resources.getString(
                    R.string.confirm_start_ahu
                ),
                object : ConfirmCallback {
                    override fun onCancel() {
                        setPowerState(false)
                    }

                    override fun onConfirm() {
                        val activity: BaseSmartEquipmentActivity = baseActivity as AhhEquipmentDetailActivity
                        // This uses baseActivity, unlike the other command paths which use
                        // getActivity(); both are cast to AhhEquipmentDetailActivity.
                        powerSelect?.setDeviceItemId(activity.equipment.getCim())
                        activity.sendItemPowerCommandWithShow(
                            powerSelect,
                            if ("1" == powerSelect?.getValue()) "0" else "1",
                            true
                        )
                        setPowerState(false)
                    }
                })
        }
    }


    /**
     * Entry point for each new detail snapshot; a null model is ignored. It rebinds all views and
     * the fan image, reloads timers unless a timer request is pending, and animates the arc to the
     * RATmp value.
     */
    fun updateDetailOnlineStatus(model: CimDetailModel?) {
        if (model != null) {
            cimDetail = model
            bindSensorValues()
            updateFanIcon()
            // Every push would otherwise start a new timer list request; the loading flag holds
            // them back until the pending save, toggle or delete finishes.
            if (!loading) {
                loadTimerList()
            }
            // The value is parsed as a double and truncated toward zero, so "23.7" animates to 23
            // and "-0.5" to 0. A non-numeric value throws. 500 is passed as the second argument of
            // animateProgress.
            val temperatureModel = cimDetail?.getDetailModelByitemCode("RATmp")
            if (temperatureModel != null) {
                val minValue = temperatureModel.getValue().toDouble().toInt()
                binding.arcProgressBar.animateProgress(minValue, 500)
            }
        }
    }

    /**
     * Builds the add-timer dialog: a horizontal repeat list (one-time plus seven weekdays), an
     * embedded time picker and a switch for the command value. Save collects these and hands them
     * to saveTimerTask.
     */
    @SuppressLint("InflateParams")
    private fun addTimerTask() {
        // Filled only by the picker's select callback, which returnData triggers on close and on
        // save. It stays "" until then.
        var time = ""
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // The picker flags array; in this picker library the order is year, month, day, hour,
        // minute, second, so only the hour and minute wheels show.
        var checkedDays = booleanArrayOf(false, false, false, true, true, false)
        val contentView = LayoutInflater.from(getContext())
            .inflate(R.layout.fragment_add_timer_dialog_layout, null)
        val closeImg: ImageView = contentView!!.findViewById(R.id.closeImg)
        val mTimePickerView: FrameLayout = contentView.findViewById(R.id.fragmen_fragment)
        val loopRecyclerView: RecyclerView = contentView.findViewById(R.id.recyclerView)
        val linearLayoutManager = LinearLayoutManager(getContext())
        val addToEquipmentSwitch: Switch = contentView.findViewById(R.id.switchBtn)
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        loopRecyclerView.layoutManager = linearLayoutManager
        val saveTxt: TextView = contentView.findViewById(R.id.saveTxt)
        val originStr1 = getActivity()?.resources?.getString(R.string.save_)
        val spannableString = SpannableString(originStr1)
        val gradientSpan = GradientTextSpan(2)
        spannableString.setSpan(gradientSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        saveTxt.text = spannableString
        // Index 0 is the one-time entry, checked at start with an empty code. Indexes 1 to 7 carry
        // the weekday codes that getCheckedWeeksText builds the expression from.
        val loopList: MutableList<AhuAddTimerModel> = ArrayList()
        loopList.add(AhuAddTimerModel("仅一次", true, ""))
        loopList.add(AhuAddTimerModel("星期一", false, "MON"))
        loopList.add(AhuAddTimerModel("星期二", false, "TUE"))
        loopList.add(AhuAddTimerModel("星期三", false, "WED"))
        loopList.add(AhuAddTimerModel("星期四", false, "THU"))
        loopList.add(AhuAddTimerModel("星期五", false, "FRI"))
        loopList.add(AhuAddTimerModel("星期六", false, "SAT"))
        loopList.add(AhuAddTimerModel("星期日", false, "SUN"))
        val commonTimerLoopAdapter =
            AddTimerAdapter(R.layout.item_add_ahu_timer_layout, loopList)
        loopRecyclerView.setAdapter(commonTimerLoopAdapter)
        // Keeps one-time and weekdays apart. Checking a weekday unchecks index 0, and unchecking
        // the last weekday re-checks index 0. Tapping index 0 toggles it and clears every weekday.
        // For example, with MON checked, unchecking MON leaves no weekday, so one-time is checked
        // again.
        commonTimerLoopAdapter.setOnItemClickListener { adapter, clickView, position ->
            val model = commonTimerLoopAdapter.getData()[position] as AhuAddTimerModel?
            model!!.setCheck(!model.isCheck)
            if (position > 0) {
                if ((commonTimerLoopAdapter.getData()[position] as AhuAddTimerModel?)!!.isCheck) {
                    (commonTimerLoopAdapter.getData()[0] as AhuAddTimerModel).setCheck(false)
                }
                if (!commonTimerLoopAdapter.hasCheckedItem()) {
                    (commonTimerLoopAdapter.getData()[0] as AhuAddTimerModel).setCheck(true)
                }
            } else {
                // 选中“仅一次”时取消所有星期
                val size = commonTimerLoopAdapter.getData().size - 1
                // The range 0..size covers every index, with size being the last index 7, and
                // index 0 is skipped so the toggle just made on it stays.
                for (i in 0..size) {
                    if (i != 0) {
                        (commonTimerLoopAdapter.getData()[i] as AhuAddTimerModel).setCheck(false)
                    }
                }
            }
            commonTimerLoopAdapter.notifyDataSetChanged()
        }

        // The select callback formats the picked date with DateUtil.FORMAT_DATE_MINUTE and appends
        // ":00" before storing it in time.
        val timePickerBuilder = TimePickerBuilder(getContext()
        ) { date, v ->
            time =
                DateUtil.format2(date, DateUtil.FORMAT_DATE_MINUTE) + ":00"
        }
        timePickerBuilder.setLayoutRes(R.layout.pickerview_custom_time) { }
        timePickerBuilder.setType(checkedDays)
        // Both bounds are Calendar instances taken when this dialog opens.
        timePickerBuilder.setRangDate(startDate, endDate)
        timePickerBuilder.setLabel("", "", "", "", "", "")
        timePickerBuilder.setDividerColor(-0xbbbbbc)
        timePickerBuilder.setContentTextSize(20)
        // The picker is drawn inside the dialog's fragmen_fragment frame instead of as its own
        // window.
        timePickerBuilder.setDecorView(mTimePickerView)
        timePickerBuilder.setOutSideColor(0x363A43)
        timePickerBuilder.setTextColorCenter(-0x1)
        timePickerBuilder.setTitleBgColor(Color.parseColor("#ff22283a"))
        timePickerBuilder.setBgColor(Color.parseColor("#ff22283a"))
        // Outside taps and back do not close the picker; the dialog's close icon and save handle
        // it.
        timePickerBuilder.setOutSideCancelable(false)
        val mTimePickerView1 = timePickerBuilder.build()
        val commonLandScanDialog =
            CommonLandScanDialog(contentView)
        commonLandScanDialog.setForceLayout(true)
        commonLandScanDialog.setCancelableFlag(true)
        commonLandScanDialog.show(childFragmentManager, "")
        // Closing also calls returnData, which updates time, and then dismisses the dialog without
        // saving.
        closeImg.setOnClickListener { v: View? ->
            mTimePickerView1.returnData()
            commonLandScanDialog.dismiss()
        }
        mTimePickerView1.setKeyBackCancelable(false)
        mTimePickerView1.show(closeImg, false)
        // returnData is called first so that the select callback has filled time before it is read
        // below.
        saveTxt.setOnClickListener(View.OnClickListener {
            mTimePickerView1.returnData()
            // loopType is "1" when one-time is checked and "2" otherwise. The command value is "1"
            // when the switch is on and "0" when off. The expression is the checked weekday text.
            saveTimerTask(
                commonLandScanDialog,
                if ((commonTimerLoopAdapter.getData()[0] as AhuAddTimerModel).isCheck) "1" else "2",
                if (addToEquipmentSwitch.isChecked) "1" else "0",
                commonTimerLoopAdapter.getCheckedWeeksText(),
                "1",
                time
            )
        })
    }

    /**
     * Builds one AddTimerRequest with a single SYSOnOff command for this device's cim, posts it,
     * and on success closes the add dialog and reloads the list. The type argument is not read in
     * the body.
     */
    private fun saveTimerTask(
        commonLandScanDialog: CommonLandScanDialog?,
        loopType: String?,
        valueState: String?,
        expression: String?,
        type: String?,
        time: String?
    ) {
        // The request carries the loop type, expression and time, plus a one-item command list
        // holding cim, SYSOnOff item code, timeout 0 and the chosen value.
        val model = AddTimerRequest()
        val commandListDTO = AddTimerRequest.CommandListDTO()
        val commandListDTO1: MutableList<AddTimerRequest.CommandListDTO> = ArrayList()
        val powerSelect =
            cimDetail?.getDetailModelByitemCode("SYSOnOff")
        commandListDTO.setCim(cimDetail?.getCim())
        // If there is no SYSOnOff item the item code is null, and the request is still sent.
        commandListDTO.setItemCode(powerSelect?.getItemCode())
        commandListDTO.setTimeout(0)
        commandListDTO.setValue(valueState)
        model.setLoopType(loopType)
        model.setExpression(expression)
        commandListDTO1.add(commandListDTO)
        model.setCommandList(commandListDTO1)
        model.setTime(time)
        model.setCim(cimDetail?.getCim())
        // Stays true until a later loadTimerList completes or this request fails.
        loading = true
        val observable = ApiClient.getInstance().fetchObjectByBody(model.toRequestBody())
        RequestHelper.subscribe(observable, object : HttpSubscriber<Any?>(this) {
            override fun onNext(o: Any?) {
                super.onNext(o)
                // The dialog closes only on success, so after an error the user can retry from the
                // same form.
                commonLandScanDialog!!.dismiss()
                loadTimerList()
            }

            // The error path clears loading and defers to the base subscriber's error handling.
            override fun onError(e: Throwable?) {
                loading = false
                super.onError(e)
            }
        })
    }

    /**
     * Sends the row's new enabled state by id. On success it copies the status into the adapter
     * row and reloads the list; on failure it flips the row's check state back.
     */
    fun toggleTimer(timerDetail: AhuTimeModel, position: Int) {
        Logger.log("timerDetail == " + Gson().toJson(timerDetail))
        val request = AddTimerRequest()
        val commandListDTO = AddTimerRequest.CommandListDTO()
        val commandList: MutableList<AddTimerRequest.CommandListDTO> = ArrayList()
        val powerSelect =
            cimDetail?.getDetailModelByitemCode("SYSOnOff")
        val activity: BaseSmartEquipmentActivity = getActivity() as AhhEquipmentDetailActivity
        powerSelect?.setDeviceItemId(activity.equipment.getCim())
        request.setId(timerDetail.getId())
        // The adapter has already changed isCheck before onSwitched, so this is the new state:
        // checked sends "1" and unchecked sends "0".
        request.setStatus(if (timerDetail.isCheck) "1" else "0")
        loading = true
        val observable = ApiClient.getInstance()
            .fetchObjectByBody2(request.toRequestBody())
        RequestHelper.subscribe(observable, object : HttpSubscriber<Any?>(this) {
            override fun onNext(o: Any?) {
                super.onNext(o)
                // Uses the position captured at switch time; the row at that index must still
                // exist when the response arrives.
                val model = timerAdapter!!.getData()[position]
                model?.setStatus(request.getStatus())
                timerAdapter!!.notifyDataSetChanged()
                loadTimerList()
            }

            // This error path does not call super.onError. It hides the loading UI and progress
            // itself and undoes the switch, so the row shows its state before the tap.
            override fun onError(e: Throwable?) {
                loading = false
                dismissLoadingUi()
                dismissProgress()
                timerDetail.setCheck(!timerDetail.isCheck)
                timerAdapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Deletes the timer by id. On success it removes the row at the given position and then
     * reloads the list from the server.
     */
    fun deleteTimer(timerDetail: AhuTimeModel, position: Int) {
        loading = true
        val observable =
            ApiClient.getInstance().fetchObjectByString(timerDetail.getId().toString())
        RequestHelper.subscribe(observable, object : HttpSubscriber<Any?>(this) {
            override fun onNext(o: Any?) {
                super.onNext(o)
                // Removes by the position captured when the delete was confirmed, before the
                // reload replaces the whole list.
                timerAdapter?.getData()!!.removeAt(position)
                timerAdapter?.notifyDataSetChanged()
                loadTimerList()
            }

            override fun onError(e: Throwable?) {
                loading = false
                super.onError(e)
            }
        })
    }

    /**
     * Fetches the timer list for the current cim and replaces timerList's contents. Both the
     * success and error paths clear the loading flag set by save, toggle or delete.
     */
    private fun loadTimerList() {
        val observable =
            ApiClient.getInstance().fetchAhuTimes(cimDetail?.getCim())
        RequestHelper.subscribe(observable, (object :
            HttpSubscriber<List<AhuTimeModel>>(this) {
            override fun onNext(models: List<AhuTimeModel>) {
                super.onNext(models)
                // Clearing and refilling keeps the same list object, so the adapter made in
                // showTimerDialog, which was given timerList, sees the new rows after the notify.
                timerList?.clear()
                timerList?.addAll(models)
                timerAdapter?.notifyDataSetChanged()
                loading = false
            }

            override fun onError(e: Throwable?) {
                loading = false
                super.onError(e)
            }
        }).setShow(false))
    }

    /**
     * Updates the power icon, status text and fan backgrounds. sysOnOff sets the running field,
     * and the second parameter, named running, shadows that field and holds the SARun state.
     */
    private fun updateRunState(sysOnOff: Boolean, running: Boolean) {
        this.running = sysOnOff
        binding.switchImg.setBackgroundResource(if (sysOnOff) R.mipmap.icon_hua_start else R.mipmap.icon_hua_stop)
        binding.statusTitleTxt.setText(resources.getString(if (sysOnOff) R.string.ahu_run_start else R.string.ahu_run_stop))
        // The moving-air images show only when both flags are true. Power on with SARun not ok
        // shows the no-wind background.
        if (sysOnOff && running) {
            binding.airFanImg.setVisibility(View.VISIBLE)
            binding.innerBgImg.setVisibility(View.VISIBLE)
            binding.innerNoWindBgImg.setVisibility(View.INVISIBLE)
        } else {
            binding.innerBgImg.setVisibility(View.INVISIBLE)
            binding.innerNoWindBgImg.setVisibility(View.VISIBLE)
            binding.airFanImg.setVisibility(View.INVISIBLE)
        }
        // The span is built from the text just set, so the gradient style changes with the power
        // state: GradientTextSpan(2) when on and GradientTextSpan(0) when off.
        val spannableString = SpannableString(binding.statusTitleTxt.getText())
        spannableString.setSpan(
            if (sysOnOff) GradientTextSpan(2) else GradientTextSpan(0),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.statusTitleTxt.text = spannableString
    }

    /**
     * Loads the same drawable as a GIF when SARun is ok, so it animates, and as a static bitmap
     * otherwise.
     */
    private fun updateFanIcon() {
        // Requires cimDetail to be set, because the !! throws on a null detail.
        val running = cimDetail?.isStateOk("SARun")!!
        if (running) {
            Glide.with(this)
                .asGif()
                .load(R.mipmap.icon_air_control)
                .into(binding.airFanImg)
        } else {
            Glide.with(this)
                .asBitmap()
                .load(R.mipmap.icon_air_control)
                .into(binding.airFanImg)
        }
    }

    /**
     * Copies the detail's values and units into the text views, re-applies gradient spans, updates
     * run state, warnings, hand/auto icon and work mode, and rebuilds deviceItems. It expects
     * cimDetail to be non-null.
     */
    private fun bindSensorValues() {
        Logger.log("makeCodeImg === }")
        var detail: SmartHardEquipmentDetailModel.DeviceItemsBean? =
            cimDetail?.getDetailModelByitemCode("CHValveFB")
        // Each reading is formatted with its item's decimal places, and the unit comes from the
        // item's cim unit code. A missing item passes nulls to both helpers.
        binding.waterValueNumbTxt.text = ValueFormatter.format(detail?.getValue(), detail?.getDecimalPlace())
        binding.waterValueNumbUnitTxt.text = UnitValueHelper.getUnitNameByCode(detail?.getCimUnit())
        detail = cimDetail?.getDetailModelByitemCode("OAValveFB")
        binding.airFanTitleValueTxt.text = ValueFormatter.format(detail?.getValue(), detail?.getDecimalPlace())
        binding.airFanTitleUnitTxt.text = UnitValueHelper.getUnitNameByCode(detail?.getCimUnit())

        detail = cimDetail?.getDetailModelByitemCode("RAValveFB")
        binding.huiFanTitleValueTxt.text = ValueFormatter.format(detail?.getValue(), detail?.getDecimalPlace())
        binding.airFanTitleUnitTxt1.text = UnitValueHelper.getUnitNameByCode(detail?.getCimUnit())

        detail = cimDetail?.getDetailModelByitemCode("SAValveFDFB")
        binding.giveFanTitleValueTxt.text = ValueFormatter.format(detail?.getValue(), detail?.getDecimalPlace())
        binding.airFanTitleUnitTxt2.text = UnitValueHelper.getUnitNameByCode(detail?.getCimUnit())

        detail = cimDetail?.getDetailModelByitemCode("SATmSET")
        binding.temperatureValueTxt.text = ValueFormatter.format(detail?.getValue(), detail?.getDecimalPlace())
        binding.temperatureValueUnitTxt.text = UnitValueHelper.getUnitNameByCode(detail?.getCimUnit())

        detail = cimDetail?.getDetailModelByitemCode("SAHumSET")
        binding.humidityValueTxt.text = ValueFormatter.format(detail?.getValue(), detail?.getDecimalPlace())
        binding.humidityValueUnitTxt.text = UnitValueHelper.getUnitNameByCode(detail?.getCimUnit())


        // Only RATmp is guarded, because its value is parsed as a number below and drives the
        // function icon.
        detail = cimDetail?.getDetailModelByitemCode("RATmp")
        if (detail != null) {
            binding.backWindTempValueTxt.text = ValueFormatter.format(detail.getValue(), detail.getDecimalPlace())
            binding.statusValueUnitTxt.text = UnitValueHelper.getUnitNameByCode(detail.getCimUnit())
            // Truncates toward zero, so "28.9" becomes 28 (normal) and "29.0" becomes 29 (high).
            // The icon is high above 28, low below 24, and normal from 24 to 28 inclusive.
            val value = detail.getValue().toDouble().toInt()
            if (value > 28) {
                binding.fucntionImg.setBackgroundResource(R.mipmap.icon_ahu_function_high)
            } else if (value < 24) {
                binding.fucntionImg.setBackgroundResource(R.mipmap.icon_ahu_function_low)
            } else {
                binding.fucntionImg.setBackgroundResource(R.mipmap.icon_ahu_function_normal)
            }
        }
        detail = cimDetail?.getDetailModelByitemCode("RAHum")
        binding.backWindHumidityValueTxt.text = ValueFormatter.format(detail?.getValue(), detail?.getDecimalPlace())
        binding.backWindHumidityValueUnitTxt.text = UnitValueHelper.getUnitNameByCode(detail?.getCimUnit())
        detail = cimDetail?.getDetailModelByitemCode("SAPASET")
        binding.windValueTxt.text = ValueFormatter.format(detail?.getValue(), detail?.getDecimalPlace())
        binding.windValueUnitTxt.text = UnitValueHelper.getUnitNameByCode(detail?.getCimUnit())
        // Each span is rebuilt from the text just set, so the gradient covers the whole new value
        // on every bind.
        var spannableString1 = SpannableString(binding.waterValueNumbTxt.getText())
        var fadeGradientTextSpan = FadeGradientTextSpan(2)
        spannableString1.setSpan(
            fadeGradientTextSpan,
            0,
            spannableString1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.waterValueNumbTxt.text = spannableString1
        spannableString1 = SpannableString(binding.airFanTitleValueTxt.getText())
        fadeGradientTextSpan = FadeGradientTextSpan(2)
        spannableString1.setSpan(
            fadeGradientTextSpan,
            0,
            spannableString1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.airFanTitleValueTxt.text = spannableString1
        spannableString1 = SpannableString(binding.huiFanTitleValueTxt.getText())
        fadeGradientTextSpan = FadeGradientTextSpan(2)
        spannableString1.setSpan(
            fadeGradientTextSpan,
            0,
            spannableString1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.huiFanTitleValueTxt.text = spannableString1
        spannableString1 = SpannableString(binding.giveFanTitleValueTxt.getText())
        fadeGradientTextSpan = FadeGradientTextSpan(2)
        spannableString1.setSpan(
            fadeGradientTextSpan,
            0,
            spannableString1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.giveFanTitleValueTxt.text = spannableString1

        spannableString1 = SpannableString(binding.temperatureValueTxt.getText())
        fadeGradientTextSpan = FadeGradientTextSpan(2)
        spannableString1.setSpan(
            fadeGradientTextSpan,
            0,
            spannableString1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.temperatureValueTxt.text = spannableString1

        spannableString1 = SpannableString(binding.windValueTxt.getText())
        val gradientTextSpan = ColorGradientSpan(2)
        spannableString1.setSpan(
            gradientTextSpan,
            0,
            spannableString1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.windValueTxt.text = spannableString1
        spannableString1 = SpannableString(binding.backWindTempValueTxt.getText())
        // The return-air fields use style 0, while the values above use style 2, and windValueTxt
        // uses ColorGradientSpan.
        fadeGradientTextSpan = FadeGradientTextSpan(0)
        spannableString1.setSpan(
            fadeGradientTextSpan,
            0,
            spannableString1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.backWindTempValueTxt.text = spannableString1
        spannableString1 = SpannableString(binding.statusValueUnitTxt.getText())
        fadeGradientTextSpan = FadeGradientTextSpan(0)
        spannableString1.setSpan(
            fadeGradientTextSpan,
            0,
            spannableString1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.statusValueUnitTxt.text = spannableString1
        spannableString1 = SpannableString(binding.backWindHumidityValueTxt.getText())
        fadeGradientTextSpan = FadeGradientTextSpan(0)
        spannableString1.setSpan(
            fadeGradientTextSpan,
            0,
            spannableString1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.backWindHumidityValueTxt.text = spannableString1
        // This replaces the unit text set from the RAHum item with the percent_unit string
        // resource.
        spannableString1 = SpannableString(resources.getString(R.string.percent_unit))
        fadeGradientTextSpan = FadeGradientTextSpan(0)
        spannableString1.setSpan(
            fadeGradientTextSpan,
            0,
            spannableString1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.backWindHumidityValueUnitTxt.text = spannableString1

        // updateRunState runs only when both flags are available; otherwise the power icon and
        // running field keep their last values.
        val sysOnOff = cimDetail?.isSysOnOff()
        val running = cimDetail?.isStateOk("SARun")
        if (sysOnOff != null && running != null) {
            updateRunState(sysOnOff, running)
        }
        updateFanIcon()
        // Each warning icon shows when its item's state is not ok. The !! makes a null result from
        // isStateOk throw.
        if (!cimDetail?.isStateOk("FDiff")!!) {
            binding.warning1Img.setVisibility(View.VISIBLE)
        } else {
            binding.warning1Img.setVisibility(View.INVISIBLE)
        }
        if (!cimDetail?.isStateOk("MDiff")!!) {
            binding.warning2Img.setVisibility(View.VISIBLE)
        } else {
            binding.warning2Img.setVisibility(View.INVISIBLE)
        }
        if (!cimDetail?.isStateOk("AFST")!!) {
            binding.warning3Img.setVisibility(View.VISIBLE)
        } else {
            binding.warning3Img.setVisibility(View.INVISIBLE)
        }
        // warning4 depends on SADiff only while SARun is ok; when SARun is not ok it is always
        // hidden.
        if (cimDetail?.isStateOk("SARun")!!) {
            if (!cimDetail?.isStateOk("SADiff")!!) {
                binding.warning4Img.setVisibility(View.VISIBLE)
            } else {
                binding.warning4Img.setVisibility(View.INVISIBLE)
            }
        } else {
            binding.warning4Img.setVisibility(View.INVISIBLE)
        }
        if (!cimDetail?.isStateOk("SAFault")!!) {
            binding.warning5Img.setVisibility(View.VISIBLE)
        } else {
            binding.warning5Img.setVisibility(View.INVISIBLE)
        }

        // A SAAM value of "0" shows the hand icon; any other value shows the auto icon. A missing
        // item leaves the icon unchanged.
        detail = cimDetail?.getDetailModelByitemCode("SAAM")
        if (detail != null) {
            if ("0" == detail!!.getValue()) {
                //手动模式
                binding.handleImg.setBackgroundResource(R.mipmap.icon_handle_mode)
            } else {
                binding.handleImg.setBackgroundResource(R.mipmap.icon_ahu_new_auto_mode)
            }
        }

        // Without a MODSEL item the label becomes empty and the icon becomes
        // icon_make_cool_select.
        detail = cimDetail?.getDetailModelByitemCode("MODSEL")
        var modeName = ""
        var drawableRes: Int = R.mipmap.icon_make_cool_select
        if (detail != null) {
            // "0" maps to heating, "1" to refrigeration, and any other value to the ventilate name
            // and icon.
            when (detail!!.getValue()) {
                "0" -> {
                    modeName = resources.getString(R.string.heating_mode)
                    drawableRes = R.mipmap.icon_ahu_work_heat
                }

                "1" -> {
                    modeName = resources.getString(R.string.refrigeration_mode)
                    drawableRes = R.mipmap.icon_ahu_work_cool
                }

                else -> {
                    modeName = resources.getString(R.string.ventilate_mode)
                    drawableRes = R.mipmap.icon_ahu_work_wind
                }
            }
        }
        binding.makeCodeTxt.setText(modeName)
        Logger.log("makeCodeImg === " + Gson().toJson(detail))
        binding.makeCodeImg.setBackgroundResource(drawableRes)
        // Refilled from scratch each bind, so items that disappear from the detail also drop out
        // of the startup-mode dialog.
        if (deviceItems != null) {
            deviceItems!!.clear()

            // 收集启动模式弹窗中展示的控制项
            for (item in cimDetail?.getItems()!!) {
                // An item is kept if its code contains "SAMA" or matches one of the listed codes
                // exactly, in the order the detail returns them.
                if (item.getItemCode().contains("SAMA") || item.getItemCode() == "SAHOA"
                    || item.getItemCode() == "HumMA"
                    || item.getItemCode() == "HumHOA"
                    || item.getItemCode() == "CHValveMA"
                    || item.getItemCode() == "FDMA"
                    || item.getItemCode() == "OAValveHOA"
                    || item.getItemCode() == "OAValveMA") {
                    deviceItems!!.add(item)
                }
            }
        }
        // Only has an effect once the startup-mode dialog has been opened at least once.
        startupModeAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows a toast when the touch falls inside a fixed box in totalBg's coordinates, as returned
     * by TouchUtil.getTouchPoint.
     */
    private fun onAlarmAreaTouch(event: MotionEvent): Boolean {
        val touchPoint = TouchUtil.getTouchPoint(binding.totalBg, event)
        val touchX = touchPoint[0]
        val touchY = touchPoint[1]
        // Both bounds are exclusive: (250, 170) shows the toast, while (220, 170) and (250, 190)
        // do not.
        if (touchX > 220f && touchX < 280f) {
            if (touchY > 160f && touchY < 190f) {
                ToastUtils.makeText(requireActivity(), "点击了报警区域")!!.show()
            }
        }
        return false
    }

    /**
     * Value and label views get the black typeface and unit views get the kallisto light typeface.
     */
    private fun applyTypefaces() {
        binding.airFanTitleTxt.typeface = blackTypeface
        binding.airFanTitleValueTxt.typeface = blackTypeface
        binding.huiFanTitleValueTxt.typeface = blackTypeface
        binding.giveFanTitleValueTxt.typeface = blackTypeface
        binding.waterValueNumbTxt.typeface = blackTypeface
        binding.waterValueTxt.typeface = blackTypeface
        binding.windTxt.typeface = blackTypeface
        binding.windValueTxt.typeface = blackTypeface
        binding.humidityTxt.typeface = blackTypeface
        binding.backWindTempTxt.typeface = blackTypeface
        binding.backWindHumidityValueTxt.typeface = blackTypeface
        binding.makeCodeTxt.typeface = blackTypeface
        binding.temperatureTxt.typeface = blackTypeface
        binding.leftNumTxt.typeface = blackTypeface
        binding.statusTitleTxt.typeface = blackTypeface
        binding.middleNumTxt.typeface = blackTypeface
        binding.handleTxt.typeface = blackTypeface
        binding.backWindTempValueTxt.typeface = blackTypeface
        binding.temperatureValueUnitTxt.typeface = kallType
        binding.humidityValueUnitTxt.typeface = kallType
        binding.temperatureValueTxt.typeface = blackTypeface
        binding.humidityValueTxt.typeface = blackTypeface
        binding.windValueUnitTxt.typeface = kallType
        binding.statusValueUnitTxt.typeface = kallType
        binding.backWindHumidityValueUnitTxt.typeface = kallType
        binding.airFanTitleUnitTxt.typeface = kallType
        binding.waterValueNumbUnitTxt.typeface = kallType
    }


}
