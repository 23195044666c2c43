/*
 * Adapter for a row of selectable timer options, each drawn as a card whose background and text
 * colour follow its isCheck flag. The first card has no left margin and the rest get 6dp, so gaps
 * only appear between cards. After the user picks, hasCheckedItem and getCheckedWeeksText read the
 * check flags straight from the adapter's data.
 */
package app.ui.adapter

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltalix.tellarix.R
import com.eltalix.tellarix.model.ahu.AhuAddTimerModel
import lib.base.core.util.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AddTimerAdapter(resId:Int, list:MutableList<AhuAddTimerModel>):BaseQuickAdapter<AhuAddTimerModel,BaseViewHolder>(resId, list){

    override fun convert(helper: BaseViewHolder, model: AhuAddTimerModel?) {
        // Margins are reset on every bind because recycled views keep whatever margin their last
        // position set.
        var layout = helper.getView<ConstraintLayout>(R.id.layout)
        var layoutParams= layout?.layoutParams as RecyclerView.LayoutParams
        if(helper.adapterPosition==0){
            layoutParams.leftMargin=0
        }else{
            layoutParams.leftMargin=DensityUtils.dpToPx(6f)
        }
        layout?.layoutParams = layoutParams
        helper.setText(R.id.nameTitleTxt,model?.name)
        // Checked cards get white text and the select background; all other cards get the other
        // background and white_a4d text.
        if(model?.isCheck == true){
            helper.setTextColor(R.id.nameTitleTxt,Color.WHITE)
            helper.getView<ConstraintLayout>(R.id.layout)?.setBackgroundResource(R.drawable.shape_add_timer_select_bg)
        }else{
            helper.getView<ConstraintLayout>(R.id.layout)?.setBackgroundResource(R.drawable.shape_add_timer_not_select_bg)
            helper.setTextColor(R.id.nameTitleTxt,mContext.resources.getColor(R.color.white_a4d))
        }
    }

    /**
     * Returns true as soon as any item is checked, and false for an empty list.
     */
    fun hasCheckedItem():Boolean{
        (0 until data.size).forEach {
            if ((data[it] as AhuAddTimerModel).isCheck)
                return true
        }
        return false
    }

    fun getCheckedWeeksText():String{
        var days=""
        // When the first item is checked, an empty string is returned at once. Otherwise the week
        // of each later checked item is joined with commas. For example, items 1 and 3 checked
        // with weeks A and B give "A,B,", and the last comma is then cut off.
        if((data[0] as? AhuAddTimerModel)?.isCheck!!) return days
        (0 until data.size).forEach {
            if(it!=0&&((data[it] as AhuAddTimerModel)).isCheck)
                days = days+(data[it] as AhuAddTimerModel).week+","
        }
        return days.substring(0,days.length-1)
    }
}
