package com.eltalix.tellarix.fragment.home

import android.content.Intent
import app.ahu.FragmentMeBinding
import com.eltalix.tellarix.activity.config.AboutMeActivity
import com.eltalix.tellarix.fragment.BaseKtLazyFragment

/**
 * The "me" page (fragment_me) on a ViewBinding; only its about entry is wired here, the full page
 * is MePageFragment.
 */
class MeKtFragment : BaseKtLazyFragment<FragmentMeBinding>() {

    override fun initListeners() {
        super.initListeners()
        binding.aboutMeTxt.setOnClickListener {
            startActivity(Intent(baseActivity, AboutMeActivity::class.java))
        }
    }
}
