/*
 * Hosts the update-info screens in a navigation host fragment and gives two ways to launch them.
 * The two helpers differ only in the intent extra: a phone number under KEY_NUMBER_PHONE, or a
 * true flag under KEY_CREATE_CUSTOMER. Each helper does nothing when the given activity is null.
 */
package com.bellavex.common.feature.user_info

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bellavex.common.R
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.base.viewmodel.EmptyViewModel

class UpdateInfoActivity : TemplateActivity<EmptyViewModel>() {

    override fun getLayoutRes(): Int = R.layout.activity_update_info

    private lateinit var navController: NavController

    override fun initView() {
        super.initView()
        // Must run after super.initView(). navController is lateinit, so reading it before this
        // line throws.
        navController = Navigation.findNavController(this,
            R.id.navHostFragment
        )
    }

    companion object {
        const val KEY_NUMBER_PHONE = "KEY_NUMBER_PHONE"
        const val KEY_CREATE_CUSTOMER = "KEY_CREATE_CUSTOMER"

        /**
         * The phone number is stored under KEY_NUMBER_PHONE for the hosted screens to read.
         */
        fun startUpdateInfoActivity(activity: Activity?, phonenumber: String) {
            activity?.apply {
                val intent = Intent(this, UpdateInfoActivity::class.java)
                intent.putExtra(KEY_NUMBER_PHONE, phonenumber)
                startActivity(intent)
            }
        }

        /**
         * Only the boolean flag is sent, with no phone number.
         */
        fun startUpdateInfoActivityForCreateCustomer(activity: Activity?) {
            activity?.apply {
                val intent = Intent(this, UpdateInfoActivity::class.java)
                intent.putExtra(KEY_CREATE_CUSTOMER, true)
                startActivity(intent)
            }
        }
    }
}
