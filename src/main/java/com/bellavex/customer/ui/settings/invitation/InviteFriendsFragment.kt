/*
 * Shows the signed-in user's invite code and lets them copy it or share it. Setup wires the
 * toolbar back button, starts the code load with an observer that writes the code into the code
 * text, binds the copy and invite buttons to the view model, and colours part of the title.
 */
package com.bellavex.customer.ui.settings.invitation

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.customize.ToolbarView
import com.bellavex.customer.R

class InviteFriendsFragment : BaseFragment<InviteFriendsViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_invite_friends

    override fun initView() {
        super.initView()

        requireView().findViewById<ToolbarView>(R.id.toolbar)
            .onBackPressed { activity?.onBackPressed() }

        // This starts the code load and its observer; the copy and invite buttons below act on
        // whatever code the view model holds when they are tapped.
        initViewModel()

        requireView().findViewById<AppCompatButton>(R.id.btnCopy)?.setOnClickListener {
            context?.let { context ->
                viewModel.copyCode(context) {
                    showToast(getString(R.string.text_copied))
                }
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.btnInvite)?.setOnClickListener {
            activity?.let { viewModel.actionInviteFriend(it) }
        }

        context?.let {
            val text = getString(R.string.text_invite_friends_title)
            val spannableString = SpannableString(text)

            // Colour the part of the title between the first and the last space
            val firstSpaceIndex = text.indexOfFirst { it == ' ' }
            val lastSpaceIndex = text.indexOfLast { it == ' ' }

            // For a title such as "Get a free wash", the first space is at 3 and the last at 10,
            // so with the end index exclusive the span colours " a free".
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        it,
                        R.color.color_green
                    )
                ), firstSpaceIndex, lastSpaceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            requireView().findViewById<AppCompatTextView>(R.id.tvFreeWash).text = spannableString
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.loadInviteCode()
        // Tied to the view's lifecycle owner, so updates stop once the fragment's view is
        // destroyed.
        viewModel.inviteCode.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<AppCompatTextView>(R.id.tvCode)?.text = it
        })
    }
}
