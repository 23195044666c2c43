package app.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import app.ui.widget.GradientTextSpan
import com.eltalix.tellarix.R
import com.eltalix.tellarix.model.ahu.WorkTypeModel
import h.e.a.c.a.BaseQuickAdapter
import h.e.a.c.a.BaseViewHolder
import app.binding.a

class WorkTypeAdapter(resId:Int, list:MutableList<WorkTypeModel>, private val blackTypeface: Typeface): BaseQuickAdapter<WorkTypeModel,BaseViewHolder>(resId, list){
    /**
     * Defaults to the first row; the setter does not refresh, so callers must notify the adapter
     * themselves.
     */
    private var selectedPosition: Int = 0

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun convert(helper: BaseViewHolder, model: WorkTypeModel?) {
        helper.k(R.id.nameTxt,model?.name)
        helper.m(R.id.nameTxt,blackTypeface)
        // The selected row uses selectBg, others defBg; both must be non-null or !! throws.
        if(selectedPosition==helper.adapterPosition){
            helper.h(R.id.iconImg,model?.selectBg!!)
        }else{
            helper.h(R.id.iconImg,model?.defBg!!)
        }
        if(selectedPosition==helper.adapterPosition){
            var spannableString=SpannableString(model?.name)
            var spanStyle = GradientTextSpan(2)
            spannableString.setSpan(spanStyle,0,spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.e<TextView>(R.id.nameTxt)?.text=spannableString
        }else{
            helper.e<TextView>(R.id.nameTxt)?.text=model?.name
            helper.e<TextView>(R.id.nameTxt)?.let { a.b(it, Color.WHITE) }
        }
    }
}
