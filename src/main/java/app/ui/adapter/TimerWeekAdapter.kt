package app.ui.adapter

import com.eltalix.tellarix.R
import com.eltalix.tellarix.model.ahu.TimeWeekModel
import h.e.a.c.a.BaseQuickAdapter
import h.e.a.c.a.BaseViewHolder

class TimerWeekAdapter(resId:Int,list:List<TimeWeekModel>):BaseQuickAdapter<TimeWeekModel,BaseViewHolder>(resId,list){


    override fun convert(helper: BaseViewHolder, item: TimeWeekModel) {
        // False when z has at most one element or when item.name equals the name of z's last
        // element; otherwise names get a trailing comma.
        val hasMediator = z.size != 1&&(if (z.size > 1) z[z.size-1].name != item.name else false)
        // Names outside the seven codes are shown unchanged, with no separator.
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
        helper.k(R.id.weekNameTxt,weekName)
        if(item.open){
            helper.l(R.id.weekNameTxt,w.resources.getColor(R.color.white))
        }else{
            helper.l(R.id.weekNameTxt,w.resources.getColor(R.color.white_a65))
        }
    }


}
