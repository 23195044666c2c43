/*
 * Same demo screen as the presenter version, but it extends BaseKtActivity directly with no
 * presenter or injection. It sets an icon and sample text, logs a one-item list, and wires the app
 * name label and the checkbox.
 */
package com.eltalix.tellarix.activity

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.resources.ids.ViewIds
import app.api.core.AppApiClient
import app.ahu.MeBinding
import com.eltalix.tellarix.R
import org.jetbrains.anko.startActivity
import toolkit.android.common.util.ItemSelectCallback
import app.dialog.timepicker.ListUtils
import lib.base.core.util.Logger

class KottlinActivity : BaseKtActivity<MeBinding>() {

    override fun initViews() {
        super.initViews()

        findViewById<ImageView>(ViewIds.iconImg)?.setBackgroundResource(R.mipmap.ic_launcher)
        findViewById<TextView>(ViewIds.appNameTxt).setText("hello world")

        AppApiClient.getInstance().login(null)

        val mutableListOf : MutableList<String> = mutableListOf()
        mutableListOf.add("1")
        Logger.log("mutableListOf == " + ListUtils.describe(mutableListOf))
        binding.versionText.setText("hello");
    }


    override fun initData() {
        super.initData()
    }


    override fun initListeners() {
        super.initListeners()
        // replaced by the click listener set right below
        findViewById<TextView>(ViewIds.appNameTxt)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {

            }
        })
        findViewById<TextView>(ViewIds.appNameTxt).setOnClickListener {
            // The request_time extra carries the literal string "DateUtil.nowTime" itself, not a
            // computed time.
            startActivity<MainActivity>("request_time" to "DateUtil.nowTime")
        }

        findViewById<TextView>(ViewIds.appNameTxt).setOnLongClickListener {
            ItemSelectCallback.show(R.string.about_me)
            // Returning true marks the long press as handled, which stops a click from also
            // firing.
            true
        }

        findViewById<CheckBox>(ViewIds.checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
            (buttonView as CheckBox).setText("hello world " + isChecked)
            ItemSelectCallback.show(R.string.account)
        }

    }
}
