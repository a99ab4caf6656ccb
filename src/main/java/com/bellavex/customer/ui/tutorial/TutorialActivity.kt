/*
 * Runs an onboarding screen that shows tutorial pages in a ViewPager, with a row of dots and a
 * title and description for the current page. The ViewModel loads the tutorials, and its observer
 * fills both adapters, shows the first page's text and starts the auto-advance loop. The loop is a
 * self-reposting runnable on a Handler. It is started from onResume and from the observer, and
 * cancelled in onStop. The language buttons save a new language, apply the locale and relaunch the
 * activity, and the continue button marks the first run and opens LoginActivity.
 */
package com.bellavex.customer.ui.tutorial

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.onPageSelected
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R
import com.bellavex.customer.base.BaseActivity
import com.bellavex.customer.ui.login.LoginActivity
import com.bellavex.customer.utils.AppPrefs
import kotlinx.android.synthetic.main.activity_tutorial.*

class TutorialActivity : BaseActivity<TutorialViewModel>() {
    private var handler: Handler = Handler()
    private lateinit var runnable: Runnable
    internal val mImageAdapter: TutorialAdapter by lazy {
        // A tap on a page moves to the next one and wraps around: with a count of 3, tapping
        // position 2 goes to 0.
        TutorialAdapter { _, p ->
            viewPager.setCurrentItem(if (p + 1 >= mImageAdapter.count) 0 else p + 1)
        }
    }
    internal val mDotAdapter: TutorialDotAdapter by lazy {
        TutorialDotAdapter()
    }

    /**
     * Initial setup, shows the screen in full screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setFullScreen(window)
    }

    /**
     * Called OnResume, restarts the automatic page change.
     */
    override fun onResume() {
        super.onResume()
        startAnimate()
    }

    /**
     * initial View
     */
    public override fun initView() {
        super.initView()
        tv_welcome?.text = getString(R.string.txt_welcome)
        changeTextLanguage(configurationPrefs.language == "ar")
        btn_continue?.setOnClickListener {
            AppPrefs(this).saveFirstUser()
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("is_from_tutorial", true)
            startActivity(intent)
        }
        viewPager?.adapter = mImageAdapter
        viewPager?.onPageSelected {
            // Only page index 2 gets black welcome text, and every other page gets white.
            tv_welcome?.setTextColor(
                ContextCompat.getColor(
                    viewPager.context,
                    if (it == 2)
                        R.color.black
                    else
                        R.color.white
                )
            )
            mDotAdapter.updateSelected(it)
            // runCatching absorbs a failed lookup, for example an index past the end of the loaded
            // list.
            runCatching {
                viewModel.tutorials.value?.data?.get(it)?.run {
                    tv_title?.text = title
                    tv_desc?.text = description
                }
            }
        }
        rv_status?.run {
            layoutManager = LinearLayoutManager(rv_status.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mDotAdapter
        }
        initViewModel()
        // The runnable reposts itself after each move, so one removeCallbacks call stops the whole
        // loop. Passing false jumps without a smooth scroll: with a count of 4 and the current
        // item at 3, it jumps to 0.
        runnable = Runnable {
            viewPager.setCurrentItem(
                if (viewPager.currentItem + 1 >= mImageAdapter.count)
                    0
                else
                    viewPager.currentItem + 1,
                false
            )
            handler.postDelayed(runnable, 5000)
        }
        tv_english?.setOnDelayClickListener {
            // This only acts when Arabic is active. The activity is relaunched after
            // changeLanguage reports back, so the new locale is applied to a fresh layout.
            if (configurationPrefs.language == "ar") {
                configurationPrefs.language = "en"
                viewModel.changeLanguage {
                    Utils.setLocale(configurationPrefs.language, resources, baseContext)
                    finish()
                    startActivity(Intent(intent))
                }
            }
        }
        tv_arabic?.setOnClickListener {
            if (configurationPrefs.language == "en") {
                configurationPrefs.language = "ar"
                viewModel.changeLanguage {
                    Utils.setLocale(configurationPrefs.language, resources, baseContext)
                    finish()
                    startActivity(Intent(intent))
                }
            }
        }
    }

    /**
     * Change text language.
     */
    private fun changeTextLanguage(isAr: Boolean) {
        tv_arabic?.isSelected = isAr
        tv_english?.isSelected = !isAr
    }

    /**
     * Start animation.
     */
    private fun startAnimate() {
        // runCatching covers the case where runnable has not been assigned yet. Removing any
        // pending post before posting keeps onResume and the observer from running two loops at
        // once.
        runCatching {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 5000)
        }
    }

    /**
     * initial View Model
     */
    override fun initViewModel() {
        super.initViewModel()
        viewModel.tutorials.observe(this) {
            mImageAdapter.updateTutorials(it.data ?: arrayListOf())
            mDotAdapter.updateCount(it.data?.size.getDefault())
            runCatching {
                // The text for the first page is set here directly, because it does not come from
                // onPageSelected.
                it.data?.get(0)?.run {
                    tv_title?.text = title
                    tv_desc?.text = description
                }
            }
            startAnimate()
        }
        viewModel.onBindAuthenticationChangedEvent {
            if (it) finish()
        }
        viewModel.getTutorial()
    }

    // This assumes the first fragment is a NavHostFragment and forwards the result to each of its
    // children. A failed cast or an empty fragment list lands in the catch block.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            val host = supportFragmentManager.fragments[0] as NavHostFragment
            val fragments = host.childFragmentManager.fragments
            for (fragment in fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping the loop here means pages do not change while the screen is hidden, and
        // onResume starts it again.
        runCatching { handler.removeCallbacks(runnable) }
    }

    override fun getLayoutRes() = R.layout.activity_tutorial
}
