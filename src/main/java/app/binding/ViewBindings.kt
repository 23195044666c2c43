/*
 * Helpers that hand a drawable resource id or a color int to Android view setters.
 */
package app.binding

import android.widget.ImageView
import android.widget.TextView

fun bindImageResource(view: ImageView, resId: Int) =
    view.setImageResource(resId)

fun bindTextColor(view: TextView, color: Int) =
    view.setTextColor(color)
