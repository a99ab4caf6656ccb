/*
 * Inflates view_pay_by_credit_card through BaseCustomView and adds no behavior of its own.
 */
package com.bellavex.common.utils.view

import android.content.Context
import android.util.AttributeSet
import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView

class PaybyCreditCardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {
    override fun getLayout() = R.layout.view_pay_by_credit_card
}
