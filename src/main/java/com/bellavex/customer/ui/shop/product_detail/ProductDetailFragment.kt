/*
 * Shows one product passed in through the navigation arguments and lets the user pick its
 * attributes and add it to the cart. The fragment hands the product to ProductDetailViewModel.
 * Each productObs emission is then drawn into the attribute list, the text fields, the price and
 * the image slider. The add-to-cart button follows validateAddCartStageObs, and attribute picks go
 * from ListAttributeAdapter back to the view model. The shared shop view model drives the cart
 * badge and receives the added item.
 */
package com.bellavex.customer.ui.shop.product_detail

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.shop.Product
import com.bellavex.common.model.shop.ProductAttribute
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R
import com.bellavex.customer.ui.shop.BaseShopFragment
import com.bellavex.customer.ui.shop.ShopActivity
import com.bellavex.customer.ui.shop.payment.ShopPaymentFragment
import com.bellavex.customer.ui.shop.product_detail.adapter.DotAdapter
import com.bellavex.customer.ui.shop.product_detail.adapter.ListAttributeAdapter
import com.bellavex.customer.ui.shop.product_detail.adapter.SliderAdapter
import kotlinx.android.synthetic.main.fragment_product_detail.view.*

class ProductDetailFragment: BaseShopFragment<ProductDetailViewModel>() {

    // Created in initView with an empty list, and its items are replaced each time productObs
    // emits.
    private var slideBannerAdapter: SliderAdapter? = null
    // Highlights the slider's current page, and its dot count is reset from the album size on each
    // product emission.
    private var dotAdapter: DotAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_product_detail

    private val colorAdapter: ListAttributeAdapter by lazy {
        // Writes the chosen value onto the attribute object itself before passing it on, so the
        // view model's selector stores that same instance with its value set.
        ListAttributeAdapter { attribute, value ->
            attribute.value = value
            viewModel.onSelectedAttribute(attribute)
        }
    }

    override fun initView() {
        super.initView()
        // Observers and the view model's shop reference are set up here, before the product is
        // read from the arguments below.
        initViewModel()
        requireView().rv_attribute_selector.run {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = colorAdapter
        }
        // Filled by the companion navigate method; without this argument the view model never gets
        // a product and productObs never emits.
        arguments?.getParcelable<Product>(PRODUCT)?.let {
            viewModel.setProduct(it)
        }
        /// Slide Banner
        requireView().slide?.run {
            slideBannerAdapter = SliderAdapter(context, arrayListOf(), true) {
            }
            adapter = slideBannerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Keeps the highlighted dot in step with the page the user swiped to.
                    dotAdapter?.updatePosition(position)
                }

            })
        }
        requireView().dot_list?.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            dotAdapter = DotAdapter(0, 0)
            adapter = dotAdapter
        }
    }


    override val isShowSpecialView: Boolean = false

    override fun initViewModel() {
        super.initViewModel()
        viewModel.shopViewModel = baseViewModel

        viewModel.validateAddCartStageObs.observe(viewLifecycleOwner, Observer {
            // A null value leaves the button enabled.
            requireView().btAddCart.isEnabled = it ?: true
        })

        viewModel.productObs.observe(viewLifecycleOwner, Observer { data ->
            requireView().rv_attribute_selector?.run {
                visible(!data.attributes.isNullOrEmpty())
            }
            // A null attribute list becomes a new ArrayList, so the MutableList cast below holds
            // in that case.
            val mData = data.attributes ?: arrayListOf()
            if (data.isPlaceText.isTrue()) {
                // The INPUT check stops a second text field being added each time the same product
                // is emitted again. When mData is the product's own list, the added entry also
                // counts toward the attribute total the view model compares.
                if (mData.firstOrNull { it.options == ProductAttribute.Type.INPUT.type } == null) {
                    (mData as MutableList<ProductAttribute>).add(
                        0, ProductAttribute(
                            name = data.placeText,
                            options = ProductAttribute.Type.INPUT.type
                        )
                    )
                }
            }
            colorAdapter.updateAdapter(mData)

            requireView().tvProductName.text = data.name

            requireView().tvSubDescription.run {
                // Hidden for null or empty text.
                visible(data.shortDescription?.isNotEmpty() == true)
                text = data.shortDescription
            }

            requireView().tvDescription.setHtml(data.description ?: "")
            requireView().tvMoney.text =
                Utils.formatPriceWithoutCurrency(data?.price.toString())
            slideBannerAdapter?.run {
                itemList = data.getAlbumImages()
                notifyDataSetChanged()
            }
            // The dot count follows the album size and falls back to 1 when albums is null; an
            // empty album list gives 0.
            dotAdapter?.updateDot(data.albums?.size ?: 1)
        })

        baseViewModel.shoppingCart.observe(viewLifecycleOwner, Observer {
            requireView().tvCartCount?.run {
                visible(it?.items.isNullOrEmpty().not())
                // Shows the item count, capped as "99+" from 100 items up, and "0" when the cart
                // or its items are null.
                text = it?.items?.size?.run {
                    if (this > 99) {
                        "99+"
                    } else {
                        toString()
                    }
                } ?: "0"
                // The badge animation plays on every cart emission, including the current value
                // delivered when observation starts.
                YoYo.with(Techniques.Tada).duration(700).repeat(1).playOn(this)
            }
        })
    }

    override fun onContinueClicked() {
        super.onContinueClicked()
        // Only the location step is started here; navigation to payment happens in
        // onLocationConfirmed.
        startConfirmLocation()
    }

    override fun onLocationConfirmed() {
        super.onLocationConfirmed()
        (activity as? ShopActivity)?.run {
            // Records this screen as the start destination for payment on the host activity before
            // navigating; if the activity is not a ShopActivity, this step is skipped.
            this.startPaymentDestination = R.id.productDetailFragment
        }
        ShopPaymentFragment.navigate(navController, R.id.action_productDetailFragment_to_shopPaymentFragment)
    }


    override fun setEvent() {
        super.setEvent()
        requireView().cart_layout?.setOnDelayClickListener {
            parentActivity.showCartDetails()
        }
        // addCart is passed to the activity's authentication handler, which decides when it runs.
        requireView().btAddCart.setOnDelayClickListener {
            parentActivity.onAuthenticationClickListener {
                viewModel.addCart()
            }
        }
    }

    companion object {
        const val PRODUCT = "product"
        /**
         * Puts the product under PRODUCT, the key initView reads it back from.
         */
        fun navigate(navController: NavController, actionId: Int, product: Product) {
            navController.navigate(actionId, Bundle().also {
                it.putParcelable(PRODUCT, product)
            })
        }
    }
}
