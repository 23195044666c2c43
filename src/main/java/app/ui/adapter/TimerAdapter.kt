/*
 * Binds each timer to a card showing its formatted time, its work-day text, an on/off switch
 * driven by status, a status label styled by the first command's value and the switch, and a
 * nested list of week labels shown through TimerWeekAdapter. setEditMode swaps the switch for a
 * delete button on every card by rebinding them all. Flipping a switch writes isCheck on the model
 * and then calls the listener passed to setListener. Delete taps are reported through the
 * adapter's child-click mechanism.
 */
package app.ui.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.timepicker.DateUtil
import app.ui.widget.GradientTextSpan
import com.eltalix.tellarix.R
import com.eltalix.tellarix.model.ahu.AhuTimeModel
import com.eltalix.tellarix.model.ahu.TimeWeekModel
import lib.base.core.util.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TimerAdapter(resId:Int, list:MutableList<AhuTimeModel>?, private val blackTypeface: Typeface): BaseQuickAdapter<AhuTimeModel,BaseViewHolder>(resId,list){
     /**
      * Stays null until setListener is called, so switch changes are only reported after that.
      */
     private var listener:OnSwitchListener?=null
     private val cardMap=LinkedHashMap<Int?,ConstraintLayout?>()
     /**
      * Starts false, so cards first show the switch rather than the delete button.
      */
     private var editMode:Boolean=false

    override fun convert(helper: BaseViewHolder, model: AhuTimeModel?) {
        var cardView=helper.getView<ConstraintLayout>(R.id.card_view)
        // The tag is written only when it is absent, so a card keeps the adapter position from its
        // first bind.
        if(cardView?.getTag(R.id.statusbarutil_translucent_view)==null){
            cardView?.setTag(R.id.statusbarutil_translucent_view,helper.adapterPosition)
        }
        // Converts the stored time from the FORMAT_DATETIME pattern to the FORMAT_TIME pattern.
        helper.setText(R.id.timerDateTxt, DateUtil.convertDateFormat(model?.time,DateUtil.FORMAT_DATETIME, DateUtil.FORMAT_TIME))
        helper.setText(R.id.dateTypeTxt,model?.workDay())
        helper.setTypeface(R.id.timerDateTxt,blackTypeface)
        if(editMode){
            helper.setVisible(R.id.deleteBtn,true)
            helper.setVisible(R.id.switchBtn,false)
        }else {
            helper.setVisible(R.id.deleteBtn, false)
            helper.setVisible(R.id.switchBtn,true)
        }
        val timerStatusTxt=helper.getView<TextView>(R.id.timerStatusTxt)
        var switchBtn = helper.getView<Switch>(R.id.switchBtn)
        Logger.log("cardView ====2===${helper.adapterPosition}, ${model?.isCheck}")
        // The old listener is cleared first so that setting isChecked from status does not fire a
        // listener left over from the view's previous row.
        switchBtn?.setOnCheckedChangeListener(null)
        // The switch is on only when status is exactly "1". A null model leaves it off.
        switchBtn?.isChecked= model?.status=="1"
        switchBtn?.setOnCheckedChangeListener {
            buttonView, isChecked ->
            if(getRecyclerView()!=null&&getRecyclerView().isComputingLayout()){
                getRecyclerView().post { model?.isCheck = isChecked }
            }else{
                Logger.log("cardView ==3=====${helper.adapterPosition},${isChecked} ${model?.isCheck}")
                model?.isCheck = isChecked
                Logger.log("cardView ==3=====${helper.adapterPosition},${isChecked} ${model?.isCheck}")
            }
            // The position is read when the switch is toggled, not when the card was bound.
            getListener()?.onSwitched(model,helper.adapterPosition)
        }
        // Delete taps go to the adapter's item child click listener rather than OnSwitchListener.
        helper.addOnClickListener(R.id.deleteBtn)
        val commondList= model?.commandList
        // The status label and the date colour are only set when the command list has at least one
        // entry.
        if(commondList!=null&&commondList.size>0) {
            timerStatusTxt?.apply {
                // A first command value of "1" shows timer_start; any other value shows
                // timer_close.
                text = if (commondList[0]?.value == "1") mContext.resources.getText(R.string.timer_start) else mContext.resources.getText(
                    R.string.timer_close
                )
            }
            var spannableString=SpannableString(timerStatusTxt?.text)
            if (commondList[0]?.value == "1") {
                // The start label gets a gradient span over its whole text. The span argument is 2
                // when the switch is on and Typeface.NORMAL when it is off.
                val spanStyle = if (switchBtn?.isChecked!!) {
                        GradientTextSpan(2)
                    } else {
                        GradientTextSpan(Typeface.NORMAL)
                    }
                helper.setTextColor(R.id.timerStatusTxt, mContext.resources.getColor(R.color.white))
                spannableString.setSpan(spanStyle,0,spannableString.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                timerStatusTxt!!.text=spannableString
            } else {
                // The close label has no span and is only dimmed: white_a65 when the switch is on,
                // white_a35 when it is off.
                if (switchBtn?.isChecked!!) {
                    helper.setTextColor(R.id.timerStatusTxt, mContext.resources.getColor(R.color.white_a65))
                } else {
                    helper.setTextColor(R.id.timerStatusTxt, mContext.resources.getColor(R.color.white_a35))
                }
            }
            // This reads the switch state set from status above, not the isCheck value a later
            // toggle writes.
            if (switchBtn?.isChecked!!) {
                helper.setTextColor(R.id.timerDateTxt, mContext.resources.getColor(R.color.white))
            } else {
                helper.setTextColor(R.id.timerDateTxt, mContext.resources.getColor(R.color.white_a65))
            }
        }
        Logger.log("cardView ==3=====${helper.adapterPosition}, ${model?.isCheck}")
        // A new layout manager and adapter are built for the week list on every bind.
        val weekRecyclerView= helper.getView<RecyclerView>(R.id.weekRecyclerView)
        var linearManager=LinearLayoutManager(mContext)
        linearManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        // Nested scrolling is turned off so the inner week list does not take scroll gestures from
        // the outer list.
        weekRecyclerView.setNestedScrollingEnabled(false)
        val weekList=ArrayList<TimeWeekModel>()
        val workModel= model?.expression
        var weekName=""
        var timeWeekModel= TimeWeekModel(weekName,false)
        // The expression is matched as an exact string. A null expression gives one fixed label in
        // a horizontal list. The full week, weekdays and weekend strings each give one fixed label
        // in a one-column grid. Any other non-empty value is split on commas into one label per
        // entry, with min(count, 4) columns; for example, "SUN,SAT" gives 2 columns, and five days
        // give 4 columns over two rows. An empty string gives one fixed label. Every label's open
        // flag is status == "1".
        val layoutManager= let {
            if(workModel==null){
                weekList.add(TimeWeekModel("仅一次","1"==model?.status))
                linearManager
            }else if ( workModel=="MON,TUE,WED,THU,FRI,SAT,SUN"){
                weekList.add(TimeWeekModel("每天","1"==model?.status))
                GridLayoutManager(mContext,1)
            }else if(workModel=="MON,TUE,WED,THU,FRI") {
                weekList.add(TimeWeekModel("工作日","1"==model?.status))
                GridLayoutManager(mContext,1)
            }else if(workModel=="SAT,SUN") {
                weekList.add(TimeWeekModel("周末","1"==model?.status))
                GridLayoutManager(mContext,1)
            }else{
                if(workModel.isNotEmpty()) {
                    var weeks = workModel.split(",")
                    weeks.forEachIndexed { index, s ->
                        weekList.add(TimeWeekModel(s, "1" == model?.status))
                    }
                    GridLayoutManager(mContext,if(weeks.size<4) weeks.size else 4)
                }else{
                    weekList.add(TimeWeekModel("仅一次","1"==model?.status))
                    GridLayoutManager(mContext,1)
                }
            }
        }
        val timerWeekAdapter=TimerWeekAdapter(R.layout.item_timer_week_layout,weekList)
        weekRecyclerView.layoutManager=layoutManager
        weekRecyclerView.adapter=timerWeekAdapter

    }

    /**
     * Called after a switch toggle with the toggled model and its adapter position.
     */
    interface OnSwitchListener{
        fun onSwitched(timeModel:AhuTimeModel?,position:Int)
    }

    fun getListener(): OnSwitchListener? = listener

    fun setListener(result: OnSwitchListener) {
        this.listener = result
    }

    /**
     * notifyDataSetChanged rebinds every card, so all of them swap their delete and switch
     * visibility at once.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }
}
