/*
 * Shows the second page of the tutorial: three squircle containers (center, right, left) are
 * animated in, then filled from the second entry of the hosting activity's tutorial list, and a
 * tap on the center one moves to the third page. The center plays a fly-in animation while the
 * sides scale in. When the center's animation ends, it registers a callback on the center, and
 * inside it one on the left, whose callback starts the right container's description animation.
 * Data comes through LiveData observed in onViewCreated, so setData runs again on every posted
 * list.
 */
package com.bellavex.customer.ui.tutorial

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation

import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.customer.R
import com.bellavex.customer.model.Tutorial
import com.bellavex.customer.utils.Utils
import com.bellavex.customer.view.CustomSquircleImageView
import com.bellavex.customer.view.SquircleView

/**
 * Reads its data from the hosting activity's view model rather than the fragment's own.
 */
class TutorialTwoFragment : BaseFragment<EmptyViewModel>() {

    override fun getLayoutId() = R.layout.fragment_tutorial_two

    /**
     * All three animation helpers use view!!, so this must run only once the fragment's view
     * exists, or it throws a NullPointerException.
     */
    override fun initView() {
        super.initView()
        animaImageCenter()
        animImageRight()
        animImageLeft()
        // Only the center container is clickable; it advances to the third tutorial page.
        view?.findViewById<CustomSquircleImageView>(R.id.center_iamge)?.setOnClickListener {
            navController.navigate(R.id.action_tutorialFragmentTwo_to_tutorialFragmentThree)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The cast below needs this fragment to be hosted by TutorialActivity, or it throws
        // ClassCastException. Observing with viewLifecycleOwner stops updates once the view is
        // destroyed. If the data list is null, setData is not called and the views keep what they
        // showed.
        super.onViewCreated(view, savedInstanceState)
        (activity as TutorialActivity).viewModel.tutorials.observe(viewLifecycleOwner) {
            // This page shows the second tutorial entry; without one it shows the placeholder.
            it.data?.let { data -> setData(data.getOrNull(1)) }
        }
    }

    /**
     * Maps image slots to containers: index 0 to center, 1 to right, 2 to left. Each container
     * reuses the ids sqImage and tv_description, so every lookup goes through the container first.
     * A missing slot gets an empty-string load and an empty title; placeholder and error share one
     * drawable, so it shows the placeholder image.
     */
    private fun setData(data: Tutorial.TutorialData?) {
        view?.findViewById<CustomSquircleImageView>(R.id.center_iamge)?.findViewById<SquircleView>(R.id.sqImage)
            ?.let {
                Glide.with(requireContext())
                    .load(data?.images?.getOrNull(0)?.image ?: "")
                    .placeholder(R.drawable.img_place_holder_image)
                    .error(R.drawable.img_place_holder_image)
                    .into(it)
            }
        view?.findViewById<CustomSquircleImageView>(R.id.center_iamge)
            ?.findViewById<AppCompatTextView>(R.id.tv_description)?.text = data?.images?.getOrNull(0)?.title
            ?: ""
        // The center title is larger, 16sp against 12sp on the sides.
        view?.findViewById<CustomSquircleImageView>(R.id.center_iamge)
            ?.findViewById<AppCompatTextView>(R.id.tv_description)?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                16f
            )
        // setPadding takes raw pixels, so this 48 top offset, and the sides' 32, vary in physical
        // size across screen densities.
        view?.findViewById<CustomSquircleImageView>(R.id.center_iamge)
            ?.findViewById<AppCompatTextView>(R.id.tv_description)?.setPadding(0, 48, 0, 0)


        view?.findViewById<CustomSquircleImageView>(R.id.right_image)?.findViewById<SquircleView>(R.id.sqImage)
            ?.let {
                Glide.with(requireContext())
                    .load(data?.images?.getOrNull(1)?.image ?: "")
                    .placeholder(R.drawable.img_place_holder_image)
                    .error(R.drawable.img_place_holder_image)
                    .into(it)
            }
        view?.findViewById<CustomSquircleImageView>(R.id.right_image)
            ?.findViewById<AppCompatTextView>(R.id.tv_description)?.text = data?.images?.getOrNull(1)?.title
            ?: ""
        view?.findViewById<CustomSquircleImageView>(R.id.right_image)
            ?.findViewById<AppCompatTextView>(R.id.tv_description)?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                12f
            )
        view?.findViewById<CustomSquircleImageView>(R.id.right_image)
            ?.findViewById<AppCompatTextView>(R.id.tv_description)?.setPadding(0, 32, 0, 0)


        view?.findViewById<CustomSquircleImageView>(R.id.left_image)?.findViewById<SquircleView>(R.id.sqImage)
            ?.let {
                Glide.with(requireContext())
                    .load(data?.images?.getOrNull(2)?.image ?: "")
                    .placeholder(R.drawable.img_place_holder_image)
                    .error(R.drawable.img_place_holder_image)
                    .into(it)
            }
        view?.findViewById<CustomSquircleImageView>(R.id.left_image)
            ?.findViewById<AppCompatTextView>(R.id.tv_description)?.text = data?.images?.getOrNull(2)?.title
            ?: ""
        view?.findViewById<CustomSquircleImageView>(R.id.left_image)
            ?.findViewById<AppCompatTextView>(R.id.tv_description)?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                12f
            )
        view?.findViewById<CustomSquircleImageView>(R.id.left_image)
            ?.findViewById<AppCompatTextView>(R.id.tv_description)?.setPadding(0, 32, 0, 0)
    }


    /**
     * Scales the left container from zero to full size on both axes, pivoting on its top-left
     * corner; fillAfter keeps the full size after the 350 ms run.
     */
    private fun animImageLeft() {
        // animation image left
        val animLeft = ScaleAnimation(
            0.0f,
            1.0f,
            0.0f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        animLeft.interpolator = Utils.interpolator()
        animLeft.fillAfter = true
        animLeft.duration = 350
        view!!.findViewById<CustomSquircleImageView>(R.id.left_image).startAnimation(animLeft)
    }


    /**
     * Starting at scaleX -1, the container begins mirrored and flips through zero to normal while
     * Y grows from zero. The pivot is the right edge horizontally and one view height above the
     * top vertically; 320 ms, with fillAfter keeping the end state.
     */
    private fun animImageRight() {
        // animation image right
        val animRight = ScaleAnimation(
            -1f,
            1.0f,
            0.0f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            -1f
        )
        animRight.interpolator = Utils.interpolator()
        animRight.fillAfter = true
        animRight.duration = 320
        view!!.findViewById<CustomSquircleImageView>(R.id.right_image).startAnimation(animRight)
    }

    /**
     * The listener is attached by reading the animation back from the view right after
     * startAnimation, so this relies on the view still holding the animation just started.
     */
    private fun animaImageCenter() {
        // animation image center
        val slide = AnimationUtils.loadAnimation(context, R.anim.fly_from_bottom)
        slide.interpolator = Utils.interpolator()
        view!!.findViewById<CustomSquircleImageView>(R.id.center_iamge)
            .startAnimation(slide)
        view!!.findViewById<CustomSquircleImageView>(R.id.center_iamge).animation
            .setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    // Each callback is registered only inside the previous one, so the right
                    // container's description waits for both the center and left callbacks.
                    override fun onAnimationEnd(animation: Animation?) {
                        // center finishes, then left, then the right description starts
                        view?.findViewById<CustomSquircleImageView>(R.id.center_iamge)
                            ?.setListener {
                                view?.findViewById<CustomSquircleImageView>(R.id.left_image)
                                    ?.setListener {
                                        view?.findViewById<CustomSquircleImageView>(R.id.right_image)
                                            ?.startAnimDescription()
                                    }
                            }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
    }
}
