/*
 * Shows one device's live readings from a CimDetailModel and lets the user act on them: set three
 * setpoints through AhuTemperatureInputActivity, switch power, choose a work mode, toggle
 * startup-mode items and manage timed tasks in side dialogs. initData reads the model and creates
 * the typefaces and the two shared lists; initView passes the model to bindCimDetail, which
 * redraws every label through updateDisplay and reloads the timers through fetchTimers. Commands
 * go out through the host PauEquipmentDetailActivity, and timer changes go through ApiClient.
 * timeModels and deviceItems are refilled in place because open adapters hold those same list
 * instances. The running flag, set in updateRunState, blocks most commands while the unit is not
 * running.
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
import app.ahu.FragmentPauLayoutBinding
import app.dialog.timepicker.DateUtil
import app.main.core.util.TouchUtil
import app.dialog.timepicker.UnitValueHelper
import app.ui.widget.ColorGradientSpan
import app.ui.widget.FadeGradientTextSpan
import app.ui.widget.GradientTextSpan
import com.bumptech.glide.Glide
import com.eltalix.tellarix.R
import com.eltalix.tellarix.activity.pay.AhuTemperatureInputActivity
import com.eltalix.tellarix.activity.smart.detail.PauEquipmentDetailActivity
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
import java.util.Calendar
import lib.base.core.http.HttpSubscriber
import lib.base.core.http.RequestHelper
import lib.base.core.view.dialog.ConfirmCallback
import lib.base.core.util.Logger
import lib.common.core.util.ScreenUtil
import lib.base.core.util.ToastUtils
import lib.base.common.util.ValueFormatter
import net.talretra.framework.rx.view.FeedRootRecyclerView

/**
 * Implements TimerAdapter.OnSwitchListener so that toggling a row's switch in the timer dialog
 * reaches onSwitched and becomes an update request.
 */
class PauFragment : BaseKtLazyFragment<FragmentPauLayoutBinding>(), TimerAdapter.OnSwitchListener {
    /**
     * Both typefaces are lateinit and are created in initData, so initStyle, applyTypefaces and
     * every dialog must run after initData or they throw.
     */
    lateinit var blackTypeface: Typeface
    lateinit var kallType: Typeface
    /**
     * The same list instance is given to every TimerAdapter built in showTimerDialog, so
     * fetchTimers clears and refills it instead of replacing it.
     */
    var timeModels: MutableList<AhuTimeModel>? = null
        private set
    var timerAdapter: TimerAdapter? = null
        private set
    /**
     * Current snapshot of the device's items; every reading and command looks its item up by code
     * through getDetailModelByitemCode, and bindCimDetail replaces it.
     */
    var cimDetail: CimDetailModel? = null
    /**
     * pending is set true before every delete, update and save request and cleared when
     * fetchTimers completes or a request fails. While it is true, bindCimDetail skips its own fetchTimers, so a detail
     * refresh does not start a second timer reload alongside the one the request triggers.
     */
    var pending = false
    /**
     * Subset of cimDetail.items shown in the startup-mode dialog; updateDisplay rebuilds it in
     * place so an open SmartDeviceAdapter2 sees the new rows.
     */
    var deviceItems: MutableList<SmartHardEquipmentDetailModel.DeviceItemsBean>? = null
        private set
    /**
     * Null until showStartupModeDialog first runs, so the notify at the end of updateDisplay does
     * nothing before then.
     */
    private var startupModeAdapter: SmartDeviceAdapter2? = null
    /**
     * Holds the isRun argument of updateRunState (the SARun state), not the on/off flag, and gates
     * startup-mode toggles, work-mode changes and setpoint results.
     */
    var running = false
        private set

    override fun initData() {
        super.initData()
        blackTypeface = Typeface.createFromAsset(baseActivity.assets, "black.ttf")
        kallType = Typeface.createFromAsset(baseActivity.assets, "kallisto light.otf")
        // The argument is read once for the null test and again for the cast; an argument of
        // another type under serial_key would throw ClassCastException.
        if (arguments?.getSerializable("serial_key") != null) {
            cimDetail = arguments?.getSerializable("serial_key") as CimDetailModel
        }
        // Both lists are created here and never reassigned, so after initData they are non-null
        // and every adapter shares these instances.
        timeModels = mutableListOf()
        deviceItems = mutableListOf()
    }

    override fun initStyle() {
        super.initStyle()
        // Runs after initData has created the typefaces; ScreenUtil.apply is then given the host
        // activity.
        applyTypefaces()
        ScreenUtil.apply(activity)
    }

    /**
     * Headings and numeric values get blackTypeface, and unit labels get kallType.
     */
    fun applyTypefaces() {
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

    @SuppressLint("InflateParams")
    override fun initListener() {
        super.initListener()
        binding.showWorkModeTxt.setOnClickListener { showWorkModeDialog() }
        binding.temperatureValueTxt.setOnClickListener {
            // All three setpoint handlers follow one pattern: look up the item (null if cimDetail
            // or the item is missing), pass an index 0, 1 or 2 under int_key with the item under
            // serial_key, and start with a request code that onActivityResult matches to the same
            // item code.
            val bean = cimDetail?.getDetailModelByitemCode("SATmSET")
            val intent = Intent(
                activity,
                AhuTemperatureInputActivity::class.java
            )
            val bundle = Bundle()
            bundle.putInt("int_key", 0)
            bundle.putSerializable("serial_key", bean)
            intent.putExtras(bundle)
            startActivityForResult(intent, 10018)
        }
        binding.humidityValueTxt.setOnClickListener {
            val bean = cimDetail?.getDetailModelByitemCode("SAHumSET")
            val intent = Intent(
                activity,
                AhuTemperatureInputActivity::class.java
            )
            val bundle = Bundle()
            bundle.putInt("int_key", 1)
            bundle.putSerializable("serial_key", bean)
            intent.putExtras(bundle)
            startActivityForResult(intent, 10022)
        }
        binding.windValueTxt.setOnClickListener {
            val bean = cimDetail?.getDetailModelByitemCode("SAPASET")
            val intent = Intent(
                activity,
                AhuTemperatureInputActivity::class.java
            )
            val bundle = Bundle()
            bundle.putInt("int_key", 2)
            bundle.putSerializable("serial_key", bean)
            intent.putExtras(bundle)
            startActivityForResult(intent, 10019)
        }
        binding.timerImg.setOnClickListener { showTimerDialog() }
        binding.settings_iv.setOnClickListener { showStartupModeDialog() }
        // Maps the touch to the background image's own coordinates so the hit box holds at any
        // view size; a point with x between 220 and 280 and y between 160 and 190 (both exclusive)
        // shows a toast.
        binding.totalBg.setOnTouchListener { v, event ->
            val abc = TouchUtil.mapTouchToImage(binding.totalBg, event)
            val flotX = abc[0]
            val floatY = abc[1]
            if (flotX > 220f && flotX < 280f) {
                if (floatY > 160f && floatY < 190f) {
                    ToastUtils.create(requireActivity(), "点击了报警区域").show()
                }
            }
            // Returning false leaves the event unconsumed, so the view's normal touch handling
            // still runs.
            false
        }
        binding.switchImg.setOnClickListener { togglePower() }
        // Each warning icon only shows a fixed toast; whether the icon is visible is decided in
        // updateDisplay.
        binding.warning1Iv.setOnClickListener { ToastUtils.create(requireActivity(), "初效压差堵塞").show() }
        binding.warning2Iv.setOnClickListener { ToastUtils.create(requireActivity(), "中效压差堵塞").show() }
        binding.warning3Iv.setOnClickListener { ToastUtils.create(requireActivity(), "防冻报警").show() }
        binding.warning4Iv.setOnClickListener { ToastUtils.create(requireActivity(), "风机跳脱").show() }
        binding.warning5Iv.setOnClickListener { ToastUtils.create(requireActivity(), "风机故障").show() }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // Default icons are set first so the views are not blank when no model came in;
        // updateDisplay later replaces makeCodeImg always, handleImg only when SAAM exists and
        // fucntionImg only when RATmp exists.
        binding.makeCodeImg.setBackgroundResource(R.mipmap.icon_ahu_work_cool)
        binding.handleImg.setBackgroundResource(R.mipmap.icon_handle_mode)
        binding.fucntionImg.setBackgroundResource(R.mipmap.icon_hua_fuction)
        if (cimDetail != null) {
            bindCimDetail(cimDetail!!)
        }
    }

    /**
     * A null detail is ignored and the previous snapshot stays; a non-null one is stored before
     * updateDisplay and updateStatusIcon read it.
     */
    fun bindCimDetail(detail: CimDetailModel?) {
        if (detail != null) {
            cimDetail = detail
            updateDisplay()
            updateStatusIcon()
            // While a timer request is in flight, that request's own fetchTimers will reload the
            // list, so no second reload is started here.
            if (!pending) {
                fetchTimers()
            }
            val backWIndTemp = cimDetail?.getDetailModelByitemCode("RATmp")
            if (backWIndTemp != null) {
                // The value is parsed as Double and truncated, so "25.7" animates the arc to 25; a
                // non-numeric value throws NumberFormatException.
                val number = backWIndTemp.value.toDouble().toInt()
                binding.arcProgressBar.animateProgress(number, 500)
            }
        }
    }

    fun updateStatusIcon() {
        // The !! requires cimDetail to be set. The same resource is loaded as an animated GIF
        // while SARun is ok and through asBitmap, which gives a still frame, otherwise.
        if (cimDetail?.isStateOk("SARun")!!) {
            Glide.with(this).asGif()
                .load(R.mipmap.icon_air_control)
                .into(binding.airFanImg)
        } else {
            Glide.with(this).asBitmap()
                .load(R.mipmap.icon_air_control)
                .into(binding.airFanImg)
        }
    }

    fun showStartupModeDialog() {
        val ret_layout = LayoutInflater.from(context)
            .inflate(R.layout.fragment_right_startup_mode_dialog_layout, null)
        val recyclerView = ret_layout.findViewById<FeedRootRecyclerView>(R.id.recyclerView)
        val titleTxt = ret_layout.findViewById<TextView>(R.id.titleTxt)
        titleTxt.typeface = blackTypeface
        // A new adapter is built on every opening, but always over the shared deviceItems list,
        // and it is stored so updateDisplay can refresh the open dialog.
        startupModeAdapter = SmartDeviceAdapter2(
            context,
            deviceItems,
            R.layout.item_startup_mode_layout,
            blackTypeface
        )
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(LinearItemDecoration(context))
        recyclerView.adapter = startupModeAdapter
        val dialogFragment =
            CommonRightDialog(ret_layout, R.style.common_right_dialog_style)
        dialogFragment.setForceLayout(true)
        dialogFragment.setCancelableFlag(true)
        dialogFragment.show(childFragmentManager, "")
        startupModeAdapter!!.setItemClickListener { itemView, viewHolder, view, position ->
            when (view.id) {
                R.id.handle_iv, R.id.switch_btn -> {
                    if (!running) {
                        // A tap on the Switch has already flipped its checked state, so it is
                        // flipped back before the toast to keep it matching the device value.
                        if (view.id == R.id.switch_btn) {
                            val switch_btn = viewHolder.findView<Switch>(R.id.switch_btn)
                            switch_btn.isChecked = !switch_btn.isChecked
                        }
                        ToastUtils.create(
                            requireActivity(), "请先开启设备"
                        ).show()
                        return@setItemClickListener
                    }
                    (activity as PauEquipmentDetailActivity).sendItemPowerCommandWithShow(
                        deviceItems?.get(position),
                        if (deviceItems?.get(position)?.value != "0") "0" else "1",
                        true
                    )
                }
            }
        }
    }

    fun showTimerDialog() {
        val ret_layout = LayoutInflater.from(context)
            .inflate(R.layout.fragment_right_timer_dialog_layout, null)
        val recyclerView = ret_layout.findViewById<FeedRootRecyclerView>(R.id.recyclerView)
        val titleTxt = ret_layout.findViewById<TextView>(R.id.titleTxt)
        val editImg = ret_layout.findViewById<ImageView>(R.id.editImg)
        val addTimerTxt = ret_layout.findViewById<TextView>(R.id.addTimerTxt)
        // Edit mode is local to this dialog, so every opening starts with isEdit false and the
        // edit image only flips it for this adapter.
        var isEdit = false
        titleTxt.typeface = blackTypeface
        addTimerTxt.typeface = blackTypeface
        val spannableString = SpannableString("添加")
        spannableString.setSpan(
            GradientTextSpan(2),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        addTimerTxt.text = spannableString
        // The adapter is replaced on every opening and registered with this fragment as its switch
        // listener; it reads the shared timeModels list.
        timerAdapter = TimerAdapter(R.layout.item_timer_mode_layout, timeModels, blackTypeface)
        timerAdapter?.setListener(this)
        timerAdapter?.bindToRecyclerView(recyclerView)
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.setAdapter(timerAdapter)
        recyclerView.addItemDecoration(LinearItemDecoration(context))
        val dialogFragment =
            CommonRightDialog(ret_layout, R.style.common_right_dialog_style)
        dialogFragment.setForceLayout(true)
        dialogFragment.setCancelableFlag(true)
        dialogFragment.show(childFragmentManager, "")
        editImg.setOnClickListener {
            isEdit = !isEdit
            timerAdapter?.setEditMode(isEdit)
        }
        addTimerTxt.setOnClickListener { }
        addTimerTxt.setOnClickListener {
            // The limit is counted on the adapter data, which is timeModels: with 4 tasks the add
            // dialog opens, with 5 a toast is shown instead.
            if (timerAdapter?.getData()
                    ?.size!! < 5
            ) {
                showAddTimerDialog()
            } else {
                baseActivity?.let {
                    ToastUtils.create(
                        it,
                        "单设备仅支持最多5个定时任务，请删减任务后重试"
                    ).show()
                }
            }
        }
        timerAdapter?.setOnItemChildClickListener { adapter, view, which ->
            when (view.id) {
                R.id.deleteBtn -> {
                    // Deleting needs confirmation; which is the row position at the time of the
                    // tap and is passed on to deleteTimer.
                    showConfirmDialog(
                        resources.getString(R.string.confirm_delete_timer),
                        object : ConfirmCallback {
                            override fun onConfirm() {
                                val list =
                                    timerAdapter?.getData()
                                if (list != null) {
                                    val tempModel = list[which] as AhuTimeModel?
                                    if (tempModel != null) {
                                        deleteTimer(tempModel, which)
                                    }
                                }
                                // Refreshes the rows at once; the row itself is only removed when
                                // the delete request succeeds.
                                timerAdapter?.notifyDataSetChanged()
                            }

                            override fun onCancel() {}
                        })
                }
            }
        }
    }

    fun deleteTimer(timerDetail: AhuTimeModel, position: Int) {
        // The id is sent as a string; on success the row at the given position is dropped locally
        // and fetchTimers then replaces the whole list from the server.
        pending = true
        val call = ApiClient.getInstance().fetchObjectByString("" + timerDetail.id)
        RequestHelper.subscribe(call, object : HttpSubscriber<Any?>(this) {
            override fun onNext(t: Any?) {
                super.onNext(t)
                timerAdapter?.getData()!!
                    .removeAt(position)
                timerAdapter?.notifyDataSetChanged()
                fetchTimers()
            }

            // On failure the list is left as it was; only pending is cleared so later detail
            // refreshes reload timers again.
            override fun onError(e: Throwable) {
                super.onError(e)
                pending = false
            }
        })
    }

    override fun onSwitched(
        value: AhuTimeModel?,
        position: Int
    ) {
        // A null row is ignored; otherwise its current isCheck state is sent through updateTimer.
        if (value != null) {
            updateTimer(value, position)
        }
    }

    fun updateTimer(timerDetail: AhuTimeModel, position: Int) {
        Logger.d("timerDetail == " + com.google.gson.Gson().toJson(timerDetail))
        val requestCommen = AddTimerRequest()
        val bean = AddTimerRequest.CommandListDTO()
        val commandList = ArrayList<AddTimerRequest.CommandListDTO>()
        val deviceDetailModel = cimDetail?.getDetailModelByitemCode("SYSOnOff")
        val equipmentActivity = activity as PauEquipmentDetailActivity
        deviceDetailModel?.deviceItemId = equipmentActivity.equipment.cim
        // Only the id and the new status go out: isCheck true sends "1", false sends "0".
        requestCommen.id = timerDetail.id
        requestCommen.status = if (timerDetail.isCheck) "1" else "0"
        pending = true
        val call = ApiClient.getInstance().fetchObjectByBody2(requestCommen.toRequestBody())
        RequestHelper.subscribe(call, object : HttpSubscriber<Any?>(this) {
            // super.onError is not called here; the loading views are dismissed directly, and
            // isCheck is inverted so the switch shows the state it had before the tap.
            override fun onError(e: Throwable) {
                dismissLoadingUi()
                dismissProgress()
                pending = false
                timerDetail.isCheck =
                    !timerDetail.isCheck
                timerAdapter?.notifyDataSetChanged()
            }

            override fun onNext(t: Any?) {
                super.onNext(t)
                // On success the sent status is copied into the row at the same position, and
                // fetchTimers then reloads the list and clears pending.
                val orignModel = timerAdapter!!.getData()[position] as AhuTimeModel?
                if (orignModel != null) {
                    orignModel.status = requestCommen.status
                }
                timerAdapter!!.notifyDataSetChanged()
                fetchTimers()
            }
        })
    }

    @SuppressLint("InflateParams")
    fun showAddTimerDialog() {
        // Flags for the picker columns in the library's order (year, month, day, hours, minutes,
        // seconds); only hours and minutes are shown.
        val typestr = booleanArrayOf(
            false,
            false,
            false,
            true,
            true,
            false
        )
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.fragment_add_timer_dialog_layout, null)
        val closeImg = layout.findViewById<ImageView>(R.id.closeImg)
        val fragment_container = layout.findViewById<FrameLayout>(R.id.fragmen_fragment)
        val recyclerView = layout.findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
        val switch_btn = layout.findViewById<Switch>(R.id.switchBtn)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        recyclerView.setLayoutManager(layoutManager)
        val saveTxt = layout.findViewById<TextView>(R.id.saveTxt)
        val saveStr = activity?.resources?.getString(R.string.save_)
        val spannableString = SpannableString(saveStr)
        spannableString.setSpan(
            GradientTextSpan(2),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        saveTxt.setText(spannableString)
        val models: MutableList<AhuAddTimerModel> =
            ArrayList<AhuAddTimerModel>()
        // Index 0 is the one-off entry, with an empty code and checked by default, and indexes 1
        // to 7 are the weekdays with codes MON to SUN; the save handler tests index 0 to choose
        // the loop type.
        models.add(AhuAddTimerModel("仅一次", true, ""))
        models.add(AhuAddTimerModel("星期一", false, "MON"))
        models.add(AhuAddTimerModel("星期二", false, "TUE"))
        models.add(AhuAddTimerModel("星期三", false, "WED"))
        models.add(AhuAddTimerModel("星期四", false, "THU"))
        models.add(AhuAddTimerModel("星期五", false, "FRI"))
        models.add(AhuAddTimerModel("星期六", false, "SAT"))
        models.add(AhuAddTimerModel("星期日", false, "SUN"))
        val timerAddAdapter = AddTimerAdapter(R.layout.item_add_ahu_timer_layout, models)
        recyclerView.setAdapter(timerAddAdapter)
        // Keeps the one-off entry and the weekdays apart. Starting from {0}, tapping MON gives
        // {MON}, and tapping MON again leaves nothing checked, so index 0 is checked again.
        // Tapping index 0 flips it and clears every weekday.
        timerAddAdapter.setOnItemClickListener { _, _, which ->
            val bean = (timerAddAdapter.getData()[which] as AhuAddTimerModel)
            bean.isCheck = !bean.isCheck
            if (which > 0) {
                if ((timerAddAdapter.getData()[which] as AhuAddTimerModel).isCheck) {
                    (timerAddAdapter.getData()[0] as AhuAddTimerModel).isCheck = false
                }
                if (!timerAddAdapter.hasCheckedItem()) {
                    (timerAddAdapter.getData()[0] as AhuAddTimerModel).isCheck = true
                }
            } else {
                for (i in 0 until timerAddAdapter.getData().size) {
                    if (i != 0) (timerAddAdapter.getData()[i] as AhuAddTimerModel).isCheck = false
                }
            }
            timerAddAdapter.notifyDataSetChanged()
        }
        // Stays empty until the picker's returnData fires the listener, which writes the selected
        // value formatted with FORMAT_DATE_MINUTE plus ":00" seconds.
        var time = ""
        val listener = com.bigkoo.pickerview.listener.OnTimeSelectListener { date, v ->
            time = DateUtil.format2(date, DateUtil.FORMAT_DATE_MINUTE) + ":00"
        }
        // Both bounds are taken from the current time when the dialog is built.
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        val timePickerBuilder = com.bigkoo.pickerview.builder.TimePickerBuilder(
            context, listener
        )
        timePickerBuilder.setLayoutRes(
            R.layout.pickerview_custom_time,
            TimePickerLayoutListener()
        )
        timePickerBuilder.setType(typestr)
            .setRangDate(start, end)
            .setLabel("", "", "", "", "", "")
            .setDividerColor(Color.DKGRAY)
            .setContentTextSize(20)
            .setDecorView(fragment_container)
            .setOutSideColor(0x363A43)
            .setTextColorCenter(Color.WHITE)
            .setTitleBgColor(Color.parseColor("#ff22283a"))
            .setBgColor(Color.parseColor("#ff22283a"))
            .setOutSideCancelable(false)
        val pickerView = timePickerBuilder.build()
        val commonDialog = CommonLandScanDialog(layout)
        commonDialog.setForceLayout(true)
        commonDialog.setCancelableFlag(true)
        commonDialog.show(childFragmentManager, "")
        closeImg.setOnClickListener {
            // Closing also calls returnData, which updates time, but nothing is saved and the
            // dialog is simply dismissed.
            pickerView.returnData()
            commonDialog.dismiss()
        }
        pickerView.setKeyBackCancelable(false)
        pickerView.show(closeImg, false)
        saveTxt.setOnClickListener {
            // returnData must run first so that time holds the picker's current value when
            // saveTimerTask reads it.
            pickerView.returnData()
            // Example: one-off checked with the switch on sends state "1" and running "1";
            // weekdays checked with the switch off send "2" and "0". The fourth argument is always
            // "1".
            saveTimerTask(
                commonDialog,
                if ((timerAddAdapter.getData()[0] as AhuAddTimerModel).isCheck) "1" else "2",
                if (!switch_btn.isChecked) "0" else "1",
                timerAddAdapter.getCheckedWeeksText(),
                "1",
                time
            )
        }
    }

    fun showWorkModeDialog() {
        // Looked up once when the dialog opens, so the comparison and the command both use this
        // item even if cimDetail is replaced while the dialog is open.
        val workModelControl = cimDetail?.getDetailModelByitemCode("MODSEL")
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.fragment_right_dialog_layout, null)
        val recyclerView = layout.findViewById<FeedRootRecyclerView>(R.id.recyclerView)
        val titleTxt = layout.findViewById<TextView>(R.id.titleTxt)
        titleTxt.typeface = blackTypeface
        val list: MutableList<WorkTypeModel> =
            ArrayList<WorkTypeModel>()
        // Row order is fixed: index 0 carries type 1 and index 1 carries type 0, so the row
        // position and the sent value differ.
        list.add(
            WorkTypeModel(
                1,
                "制冷",
                R.mipmap.icon_make_cool_not_select,
                R.mipmap.icon_make_cool_select
            )
        )
        list.add(
            WorkTypeModel(
                0,
                "制热",
                R.mipmap.icon_make_heat_not_select,
                R.mipmap.icon_make_heat_select
            )
        )
        val adapter =
            WorkTypeAdapter(R.layout.item_work_mode_layout, list, blackTypeface)
        // MODSEL "0" selects row 1; "1", any other value or a missing item selects row 0.
        adapter.setSelectedPosition(if ("0" == workModelControl?.value) 1 else 0)
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.setAdapter(adapter)
        recyclerView.addItemDecoration(
            LinearLayoutCommonDividerDecorate(context, 1f, 0f, 0f, 0x10FFFFFF, true)
        )
        val rightDataFragment =
            CommonRightDialog(layout, R.style.common_right_dialog_style)
        rightDataFragment.setForceLayout(true)
        rightDataFragment.setCancelableFlag(true)
        rightDataFragment.show(childFragmentManager, "")
        adapter.setOnItemClickListener { _, _, position ->
            Logger.d("WorkTypeModel == $position")
            // While not running, the toast shows and the dialog stays open.
            if (!running) {
                ToastUtils.create(
                    requireActivity(), "请先开启设备"
                ).show()
                return@setOnItemClickListener
            }
            // Picking the mode that is already active sends nothing and only closes the dialog; a
            // different one sets the item's deviceItemId to equipment.cim and sends the row's type
            // as a string.
            val selectedType = list[position].type.toString()
            if (selectedType != workModelControl?.value) {
                onWorkModeIndexChanged(position)
                val equipmentActivity = activity as PauEquipmentDetailActivity
                workModelControl?.deviceItemId =
                    equipmentActivity.equipment.cim
                equipmentActivity.sendItemPowerCommandWithShow(
                    workModelControl, list[position].type.toString(), true
                )
            }
            rightDataFragment.dismiss()
        }
    }

    fun updateDisplay() {
        Logger.d("makeCodeImg === }")
        // Each reading follows the same steps: look up the item, format its value with its
        // decimalPlace through ValueFormatter, and show the unit name for its cimUnit; a missing
        // item passes nulls to both helpers.
        val valveOpenDetail = cimDetail?.getDetailModelByitemCode("CHValveFB")
        binding.waterValueNumbTxt.text = ValueFormatter.format(
            valveOpenDetail?.value,
            valveOpenDetail?.decimalPlace
        )
        binding.waterValueNumbUnitTxt.text = UnitValueHelper.getUnitNameByCode(valveOpenDetail?.cimUnit)

        val sRTmpDetail = cimDetail?.getDetailModelByitemCode("OAValveFB")
        binding.airFanTitleValueTxt.text = ValueFormatter.format(
            sRTmpDetail?.value,
            sRTmpDetail?.decimalPlace
        )
        binding.airFanTitleUnitTxt.text = UnitValueHelper.getUnitNameByCode(sRTmpDetail?.cimUnit)
        val nTDetail = cimDetail?.getDetailModelByitemCode("RAValveFB")
        binding.huiFanTitleValueTxt.text = ValueFormatter.format(
            nTDetail?.value,
            nTDetail?.decimalPlace
        )
        binding.airFanTitleUnitTxt1.text = UnitValueHelper.getUnitNameByCode(nTDetail?.cimUnit)
        val fTDetail = cimDetail?.getDetailModelByitemCode("SAValveFDFB")
        binding.giveFanTitleValueTxt.text = ValueFormatter.format(
            fTDetail?.value,
            fTDetail?.decimalPlace
        )
        binding.airFanTitleUnitTxt2.text = UnitValueHelper.getUnitNameByCode(fTDetail?.cimUnit)
        val heatTempSetDetail = cimDetail?.getDetailModelByitemCode("SATmSET")
        binding.temperatureValueTxt.text = ValueFormatter.format(
            heatTempSetDetail?.value,
            heatTempSetDetail?.decimalPlace
        )
        binding.temperatureValueUnitTxt.text = UnitValueHelper.getUnitNameByCode(heatTempSetDetail?.cimUnit)
        val humSetDetail = cimDetail?.getDetailModelByitemCode("SAHumSET")
        binding.humidityValueTxt.text = ValueFormatter.format(
            humSetDetail?.value,
            humSetDetail?.decimalPlace
        )
        binding.humidityValueUnitTxt.text = UnitValueHelper.getUnitNameByCode(humSetDetail?.cimUnit)
        // Only here is the value parsed, so a missing RATmp item leaves the previous text and icon
        // in place.
        val backTempControl = cimDetail?.getDetailModelByitemCode("RATmp")
        if (backTempControl != null) {
            binding.backWindTempValueTxt.text = ValueFormatter.format(
                backTempControl.value,
                backTempControl.decimalPlace
            )
            binding.statusValueUnitTxt.text = UnitValueHelper.getUnitNameByCode(backTempControl.cimUnit)
            // Truncated before comparing: 28.9 becomes 28, which is normal; 29 is high; 23.5
            // becomes 23, which is low; 24 to 28 is normal.
            val temp = backTempControl.value.toDouble().toInt()
            if (temp > 28) {
                binding.fucntionImg.setBackgroundResource(R.mipmap.icon_ahu_function_high)
            } else if (temp < 24) {
                binding.fucntionImg.setBackgroundResource(R.mipmap.icon_ahu_function_low)
            } else {
                binding.fucntionImg.setBackgroundResource(R.mipmap.icon_ahu_function_normal)
            }
        }
        val humDetail = cimDetail?.getDetailModelByitemCode("RAHum")
        binding.backWindHumidityValueTxt.text = ValueFormatter.format(
            humDetail?.value,
            humDetail?.decimalPlace
        )
        binding.backWindHumidityValueUnitTxt.text = UnitValueHelper.getUnitNameByCode(humDetail?.cimUnit)
        val sapDetail = cimDetail?.getDetailModelByitemCode("SAPASET")
        binding.windValueTxt.text = ValueFormatter.format(
            sapDetail?.value,
            sapDetail?.decimalPlace
        )
        binding.windValueUnitTxt.text = UnitValueHelper.getUnitNameByCode(sapDetail?.cimUnit)
        // The gradient spans wrap whatever text the views hold, so they must be applied after all
        // the values above have been written.
        var spString = SpannableString(binding.waterValueNumbTxt.text)
        spString.setSpan(
            FadeGradientTextSpan(2),
            0,
            spString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.waterValueNumbTxt.text = spString
        spString = SpannableString(binding.airFanTitleValueTxt.text)
        spString.setSpan(
            FadeGradientTextSpan(2),
            0,
            spString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.airFanTitleValueTxt.text = spString
        spString = SpannableString(binding.temperatureValueTxt.text)
        spString.setSpan(
            FadeGradientTextSpan(2),
            0,
            spString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.temperatureValueTxt.text = spString
        spString = SpannableString(binding.windValueTxt.text)
        spString.setSpan(
            ColorGradientSpan(2),
            0,
            spString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.windValueTxt.text = spString
        spString = SpannableString(binding.backWindTempValueTxt.text)
        spString.setSpan(
            FadeGradientTextSpan(0),
            0,
            spString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.backWindTempValueTxt.text = spString
        spString = SpannableString(binding.statusValueUnitTxt.text)
        spString.setSpan(
            FadeGradientTextSpan(0),
            0,
            spString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.statusValueUnitTxt.text = spString
        spString = SpannableString(binding.backWindHumidityValueTxt.text)
        spString.setSpan(
            FadeGradientTextSpan(0),
            0,
            spString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.backWindHumidityValueTxt.text = spString
        // Replaces the RAHum unit name set above with the fixed percent_unit string.
        spString = SpannableString(resources.getString(R.string.percent_unit))
        spString.setSpan(
            FadeGradientTextSpan(0),
            0,
            spString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.backWindHumidityValueUnitTxt.text = spString
        // Both flags are null only when cimDetail is null, and then the run state is left as it
        // was.
        val isOnOff = cimDetail?.isSysOnOff
        val isRunOk = cimDetail?.isStateOk("SARun")
        if (isOnOff != null && isRunOk != null) {
            updateRunState(isOnOff, isRunOk)
        }
        updateStatusIcon()
        // The !! calls require cimDetail to be set. Each warning icon shows while its state is not
        // ok and is made INVISIBLE, keeping its layout space, when it is ok.
        if (cimDetail?.isStateOk("FDiff")!!) {
            binding.warning1Iv.visibility = View.INVISIBLE
        } else {
            binding.warning1Iv.visibility = View.VISIBLE
        }
        if (cimDetail?.isStateOk("MDiff")!!) binding.warning2Iv.visibility =
            View.INVISIBLE else binding.warning2Iv.visibility = View.VISIBLE
        if (cimDetail?.isStateOk("AFST")!!) binding.warning3Iv.visibility =
            View.INVISIBLE else binding.warning3Iv.visibility = View.VISIBLE
        // The SADiff warning counts only while SARun is ok; when the fan is not running, that icon
        // stays hidden whatever SADiff reports.
        if (cimDetail?.isStateOk("SARun")!!) {
            if (cimDetail?.isStateOk("SADiff")!!) binding.warning4Iv.visibility =
                View.INVISIBLE else binding.warning4Iv.visibility = View.VISIBLE
        } else binding.warning4Iv.visibility = View.INVISIBLE
        if (cimDetail?.isStateOk("SAFault")!!) binding.warning5Iv.visibility =
            View.INVISIBLE else binding.warning5Iv.visibility = View.VISIBLE
        val modeDetail = cimDetail?.getDetailModelByitemCode("SAAM")
        if (modeDetail != null) {
            // SAAM "0" shows the manual icon and any other value shows the auto icon; a missing
            // SAAM item keeps the current icon.
            if ("0" == modeDetail.value) binding.handleImg.setBackgroundResource(R.mipmap.icon_handle_mode) else binding.handleImg.setBackgroundResource(
                R.mipmap.icon_ahu_new_auto_mode
            )
        }
        val workModelSelDetail = cimDetail?.getDetailModelByitemCode("MODSEL")
        var streng = ""
        var iconres = R.mipmap.icon_make_cool_select
        if (workModelSelDetail != null) {
            val value = workModelSelDetail.value
            // "0" means heating, "1" refrigeration and any other value ventilation; with no MODSEL
            // item the label is empty and the cooling icon is shown.
            when (value) {
                "0" -> {
                    streng = resources.getString(R.string.heating_mode)
                    iconres = R.mipmap.icon_ahu_work_heat
                }

                "1" -> {
                    streng = resources.getString(R.string.refrigeration_mode)
                    iconres = R.mipmap.icon_ahu_work_cool
                }

                else -> {
                    streng = resources.getString(R.string.ventilate_mode)
                    iconres = R.mipmap.icon_ahu_work_wind
                }
            }
        }
        binding.makeCodeTxt.text = streng
        Logger.d("makeCodeImg === " + com.google.gson.Gson().toJson(workModelSelDetail))
        binding.makeCodeImg.setBackgroundResource(iconres)
        // The list is cleared and refilled in place so the startup-mode adapter, which holds this
        // instance, stays in step; the order follows cimDetail.items.
        if (deviceItems != null) {
            deviceItems!!.clear()
            for (deviceItem in cimDetail?.items!!) {
                // Any code containing SAMA is taken, plus the seven exact codes listed below; the
                // !! on items requires cimDetail to be set.
                if (deviceItem.itemCode.contains("SAMA")) {
                    deviceItems!!.add(deviceItem)
                } else {
                    when (deviceItem.itemCode) {
                        "SAHOA", "HumMA", "HumHOA", "CHValveMA", "FDMA", "OAValveHOA", "OAValveMA" -> deviceItems!!.add(
                            deviceItem
                        )
                    }
                }
            }
        }
        startupModeAdapter?.notifyDataSetChanged()
    }

    /**
     * Both hooks are empty; togglePower and showWorkModeDialog call them.
     */
    fun onPowerStateChanged(start: Boolean) {}
    fun onWorkModeIndexChanged(position: Int?) {}

    fun updateRunState(
        isOnOff: Boolean,
        isRun: Boolean
    ) {
        // The power icon and the title follow isOnOff, while running and the title's gradient
        // follow isRun; the fan and airflow images show only when both are true.
        running = isRun
        binding.switchImg.setBackgroundResource(if (isOnOff) R.mipmap.icon_hua_start else R.mipmap.icon_hua_stop)
        binding.statusTitleTxt.text = resources.getString(if (isOnOff) R.string.ahu_run_start else R.string.ahu_run_stop)
        if (isOnOff && isRun) {
            binding.airFanImg.visibility = View.VISIBLE
            binding.innerBgImg.visibility = View.VISIBLE
            binding.innerNoWindBgImg.visibility = View.INVISIBLE
        } else {
            binding.innerBgImg.visibility = View.INVISIBLE
            binding.innerNoWindBgImg.visibility = View.VISIBLE
            binding.airFanImg.visibility = View.INVISIBLE
        }
        // The span is applied after the title text is set, because it wraps the current text:
        // GradientTextSpan(2) while running, GradientTextSpan(0) otherwise.
        val isOnOffStr = SpannableString(binding.statusTitleTxt.text)
        isOnOffStr.setSpan(
            if (isRun) GradientTextSpan(2) else GradientTextSpan(0),
            0,
            isOnOffStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.statusTitleTxt.text = isOnOffStr
    }

    private fun fetchTimers() {
        // Reloads the device's tasks by its cim. On success the shared list is cleared and
        // refilled, the adapter refreshed and pending cleared; on failure only pending is cleared.
        RequestHelper.subscribe(
            ApiClient.getInstance().fetchAhuTimes(cimDetail?.cim),
            object :
                HttpSubscriber<List<AhuTimeModel>>(this) {
                override fun onNext(t: List<AhuTimeModel>) {
                    super.onNext(t)
                    timeModels?.clear()
                    timeModels?.addAll(t)
                    timerAdapter?.notifyDataSetChanged()
                    pending = false
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    pending = false
                }
            }.setShow(false)
        )
    }

    fun togglePower() {
        // Does nothing when there is no SYSOnOff item. Value "1" asks to stop and sends "0"; any
        // other value asks to start and sends "1".
        val bean =
            cimDetail?.getDetailModelByitemCode("SYSOnOff")
        if (bean != null) {
            showConfirmDialog(
                resources.getString(
                    if ("1" == bean.value) R.string.confirm_stop_ahu else R.string.confirm_start_ahu
                ),
                object : ConfirmCallback {
                    override fun onConfirm() {
                        val equipmentActivity = baseActivity as PauEquipmentDetailActivity
                        // deviceItemId is set to the equipment's cim before sending, as in the
                        // other commands.
                        bean.deviceItemId = equipmentActivity.equipment.cim
                        equipmentActivity.sendItemPowerCommandWithShow(
                            bean,
                            if ("1" == bean.value) "0" else "1", true
                        )
                        onPowerStateChanged(false)
                    }

                    override fun onCancel() {
                        onPowerStateChanged(false)
                    }
                })
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d("WorkTypeModel == $resultCode")
        // This check comes before the result code is read, so every returning request, cancelled
        // ones included, shows the toast while the device is not running.
        if (!running) {
            ToastUtils.create(
                requireActivity(), "请先开启设备"
            ).show()
            return
        }
        val powerDetailActivity = activity as PauEquipmentDetailActivity
        if (resultCode == Activity.RESULT_OK) {
            val bundle = data?.extras
            // A RESULT_OK return must carry extras with string_key; the !! throws if the extras
            // are missing, and the branches below throw if the string is missing or not a number.
            val string = bundle!!.getString("string_key")
            when (requestCode) {
                10018 -> {
                    val bean =
                        cimDetail?.getDetailModelByitemCode("SATmSET")
                    // Both bounds are inclusive: with valueMin 16 and valueMax 30, "16" and "30"
                    // pass and "15.5" shows the range toast. The branch requires the item to
                    // exist.
                    if (string!!.toFloat() >= bean?.valueMin!!
                            .toFloat() && string.toFloat() <= bean?.valueMax!!
                            .toFloat()
                    ) {
                        binding.temperatureValueTxt.text = string
                        // The command is sent only when the text differs from the stored value as
                        // a string, so "25.0" against "25" still counts as a change; this branch
                        // also writes the new value into the item before sending.
                        if (!TextUtils.isEmpty(binding.temperatureValueTxt.text) && binding.temperatureValueTxt.text.toString() != bean?.value) {
                            bean!!.setValue(string)
                            powerDetailActivity.sendItemPowerCommand(
                                bean,
                                binding.temperatureValueTxt.text.toString()
                            )
                        }
                    } else {
                        ToastUtils.create(
                            requireActivity(),
                            "设定温度在" + bean?.valueMin + "°C-" + bean?.valueMax + "°C之间"
                        ).show()
                    }
                }

                10022 -> {
                    val bean =
                        cimDetail?.getDetailModelByitemCode("SAHumSET")
                    // Same inclusive range check and string comparison as the temperature branch,
                    // but the item's stored value is not changed before sending.
                    if (string!!.toFloat() >= bean?.valueMin!!
                            .toFloat() && string.toFloat() <= bean?.valueMax!!
                            .toFloat()
                    ) {
                        binding.humidityValueTxt.text = string
                        if (!TextUtils.isEmpty(binding.humidityValueTxt.text) && binding.humidityValueTxt.text.toString() != bean?.value) {
                            powerDetailActivity.sendItemPowerCommand(
                                bean,
                                binding.humidityValueTxt.text.toString()
                            )
                        }
                    } else {
                        ToastUtils.create(
                            requireActivity(),
                            "设定湿度在" + bean?.valueMin + "%-" + bean?.valueMax + "%之间"
                        ).show()
                    }
                }

                10019 -> {
                    val bean =
                        cimDetail?.getDetailModelByitemCode("SAPASET")
                    // Same range check and send rule for the SAPASET item.
                    if (string!!.toFloat() >= bean?.valueMin!!
                            .toFloat() && string.toFloat() <= bean?.valueMax!!
                            .toFloat()
                    ) {
                        binding.windValueTxt.text = string
                        if (!TextUtils.isEmpty(binding.windValueTxt.text) && binding.windValueTxt.text.toString() != bean?.value) {
                            powerDetailActivity.sendItemPowerCommand(
                                bean,
                                binding.windValueTxt.text.toString()
                            )
                        }
                    } else {
                        ToastUtils.create(
                            requireActivity(),
                            "设定压差在" + bean?.valueMin + "Pa-" + bean?.valueMax + "Pa之间"
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Passed to setLayoutRes along with the custom layout; its hook is empty, so the layout's
     * views are used unchanged.
     */
    class TimePickerLayoutListener : com.bigkoo.pickerview.listener.CustomListener {
        override fun customLayout(v: View) {}

    }

    /**
     * Observer for the save request: success closes the add dialog and reloads the timers, which
     * clears pending; failure keeps the dialog open and clears pending directly.
     */
    class SaveDeviceTaskObserver constructor(
        private val dialog: CommonLandScanDialog,
        private val fragment: PauFragment
    ) : HttpSubscriber<Any?>(fragment) {
        override fun onNext(t: Any?) {
            super.onNext(t)
            dialog.dismiss()
            fragment.fetchTimers()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            fragment.pending = false
        }

    }

    /**
     * Here running is the command value chosen by the add dialog's switch, not the fragment's
     * running field, and state is the loop type "1" or "2".
     */
    fun saveTimerTask(
        dialog: CommonLandScanDialog,
        state: String?,
        running: String?,
        week: String,
        kind: String?,
        time: String
    ) {
        // Builds a single-command request: the command targets the SYSOnOff item of this device
        // with timeout 0 and the chosen value, and the task carries the loop type, the weekday
        // expression, the time and the device's cim.
        val requestCommen = AddTimerRequest()
        val bean = AddTimerRequest.CommandListDTO()
        val commandList = ArrayList<AddTimerRequest.CommandListDTO>()
        val deviceDetailModel =
            cimDetail?.getDetailModelByitemCode("SYSOnOff")
        bean.cim = cimDetail?.cim
        bean.itemCode = deviceDetailModel?.itemCode
        bean.timeout = 0
        bean.value = running
        requestCommen.loopType = state
        requestCommen.expression = week
        commandList.add(bean)
        requestCommen.commandList = commandList
        requestCommen.time = time
        requestCommen.cim = cimDetail?.cim
        // Set before the request so detail refreshes do not start another timer reload;
        // SaveDeviceTaskObserver or the following fetchTimers clears it.
        pending = true
        val call = ApiClient.getInstance().fetchObjectByBody(requestCommen.toRequestBody())
        RequestHelper.subscribe(call, SaveDeviceTaskObserver(dialog, this))
    }
}
