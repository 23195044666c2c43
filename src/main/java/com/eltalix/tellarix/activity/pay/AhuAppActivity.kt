/*
 * Hosts two fragments in R.id.fragmentLayout, AhuDataFragment first and AhuFragment on demand, and
 * swaps them from two tab layouts while restyling the tabs. The tab being shown gets white text
 * and its indicator image, and the other tab gets white_a4d text. loadData loads the black
 * typeface asset that initViews applies, and the back image finishes the activity.
 */
package com.eltalix.tellarix.activity.pay

import android.graphics.Typeface
import android.view.View
import app.ahu.AhuAppLayoutBinding
import com.eltalix.tellarix.R
import com.eltalix.tellarix.activity.BaseKtActivity
import com.eltalix.tellarix.fragment.ahu.AhuDataFragment
import com.eltalix.tellarix.fragment.ahu.AhuFragment

class AhuAppActivity : BaseKtActivity<AhuAppLayoutBinding>() , View.OnClickListener {
    /**
     * Set only in loadData, and reading it before then throws, so loadData must run before
     * initViews.
     */
    lateinit var blackTypeface : Typeface

    override fun initData() {
        super.initData()

        replaceFragment(R.id.fragmentLayout, AhuDataFragment(), false)
    }

    override fun loadData() {
        super.loadData()

        blackTypeface = Typeface.createFromAsset (getAssets (), "black.ttf")
    }

    override fun initListeners() {
        super.initListeners()

        binding.backgroundImage.setOnClickListener {
            finish()
        }

        binding.modeLayout.setOnClickListener {

            val ahuFragment = supportFragmentManager.findFragmentById(R.id.fragmentLayout)
            // Acting only when the data fragment is showing keeps repeated taps on this tab from
            // recreating AhuFragment.
            if(ahuFragment is AhuDataFragment) {
                binding.modeControlImage.visibility = View.VISIBLE
                binding.dataShowImage.visibility = View.INVISIBLE

                binding.modeControlText.setTextColor(resources.getColor(R.color.white))
                binding.dataShowText.setTextColor(resources.getColor(R.color.white_a4d))

                replaceFragment(R.id.fragmentLayout, AhuFragment(), false)
            }
        }

        binding.dataLayout.setOnClickListener {

            val ahuFragment = supportFragmentManager.findFragmentById(R.id.fragmentLayout)
            // The same guard applies in reverse, so a tap only swaps back when AhuFragment is the
            // current one.
            if(ahuFragment is AhuFragment) {

                binding.modeControlText.setTextColor(resources.getColor(R.color.white_a4d))
                binding.dataShowText.setTextColor(resources.getColor(R.color.white))

                binding.dataShowImage.visibility = View.VISIBLE
                binding.modeControlImage.visibility = View.INVISIBLE

                replaceFragment(R.id.fragmentLayout, AhuDataFragment(), false)
            }
        }
    }

    override fun initViews() {
        super.initViews()

        binding.dataShowText.typeface = blackTypeface
        binding.modeControlText.typeface = blackTypeface

        // These starting colors mark the data tab as active, matching AhuDataFragment, the
        // fragment that initData places.
        binding.modeControlText.setTextColor(resources.getColor(R.color.white_a4d))
        binding.dataShowText.setTextColor(resources.getColor(R.color.white))
    }

    override fun onClick(v: View?) {
        when(v?.id) {

        }
    }
}
