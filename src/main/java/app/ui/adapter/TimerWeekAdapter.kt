/*
 * Renders one timer's week labels. Three-letter day codes become day names, and any other name,
 * such as a fixed label, is shown as it is. Labels are white when open and white_a65 otherwise.
 */
package app.ui.adapter

import com.eltalix.tellarix.R
import com.eltalix.tellarix.model.ahu.TimeWeekModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TimerWeekAdapter(resId:Int,list:List<TimeWeekModel>):BaseQuickAdapter<TimeWeekModel,BaseViewHolder>(resId,list){


    override fun convert(helper: BaseViewHolder, item: TimeWeekModel) {
        // False when mData has at most one element or when item.name equals the name of mData's last
        // element; otherwise names get a trailing comma.
        val hasMediator = mData.size != 1&&(if (mData.size > 1) mData[mData.size-1].name != item.name else false)
        // For items MON, WED, FRI, the first two get a trailing comma and FRI, as the last name,
        // gets only a trailing space. A single-item list never gets a comma.
        val weekName= when (item.name) {
            "MON" -> if(!hasMediator)"星期一 " else "星期一, "
            "TUE" -> if(!hasMediator)"星期二 " else "星期二, "
            "WED" -> if(!hasMediator)"星期三 " else "星期三, "
            "THU" -> if(!hasMediator)"星期四 " else "星期四, "
            "FRI" -> if(!hasMediator)"星期五 " else "星期五, "
            "SAT" -> if(!hasMediator)"星期六 " else "星期六, "
            "SUN" -> if(!hasMediator)"星期日 " else "星期日, "
            else -> item.name
        }
        helper.setText(R.id.weekNameTxt,weekName)
        if(item.open){
            helper.setTextColor(R.id.weekNameTxt,mContext.resources.getColor(R.color.white))
        }else{
            helper.setTextColor(R.id.weekNameTxt,mContext.resources.getColor(R.color.white_a65))
        }
    }


}
