/*
 * Shows work types as icon-and-name cells, with one highlighted at selectedPosition (index 0 by
 * default). setSelectedPosition only stores the index; the caller must refresh the adapter for the
 * change to show.
 */
package app.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import app.ui.widget.GradientTextSpan
import com.eltalix.tellarix.R
import com.eltalix.tellarix.model.ahu.WorkTypeModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.binding.bindTextColor

class WorkTypeAdapter(resId:Int, list:MutableList<WorkTypeModel>, private val blackTypeface: Typeface): BaseQuickAdapter<WorkTypeModel,BaseViewHolder>(resId, list){
    private var selectedPosition: Int = 0

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun convert(helper: BaseViewHolder, model: WorkTypeModel?) {
        helper.setText(R.id.nameTxt,model?.name)
        helper.setTypeface(R.id.nameTxt,blackTypeface)
        // The selected cell uses selectBg and the others use defBg. Both are forced non-null, so
        // the model must supply them.
        if(selectedPosition==helper.adapterPosition){
            helper.setBackgroundRes(R.id.iconImg,model?.selectBg!!)
        }else{
            helper.setBackgroundRes(R.id.iconImg,model?.defBg!!)
        }
        // The selected name gets a gradient span over its full text. Other names get plain text
        // with white applied through bindTextColor.
        if(selectedPosition==helper.adapterPosition){
            var spannableString=SpannableString(model?.name)
            var spanStyle = GradientTextSpan(2)
            spannableString.setSpan(spanStyle,0,spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.getView<TextView>(R.id.nameTxt)?.text=spannableString
        }else{
            helper.getView<TextView>(R.id.nameTxt)?.text=model?.name
            helper.getView<TextView>(R.id.nameTxt)?.let { bindTextColor(it, Color.WHITE) }
        }
    }
}
