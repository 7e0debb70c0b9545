/*
 * Shows one Product taken from the launching Intent's extras. It fills the toolbar title, image,
 * name, subtitle and description from it. The floating button hands product.streamLink to
 * MediaPlayerActivity.start.
 */
package tv.talnetra.ectv.activity

import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import com.bumptech.glide.Glide
import javax.inject.Inject
import org.parceler.Parcels
import tv.talnetra.ectv.R
import tv.talnetra.ectv.TalneTraApp
import tv.talnetra.ectv.api.TalneTraApi
import tv.talnetra.ectv.base.BaseActivity
import tv.talnetra.ectv.databinding.ActivityProductLiveStreamBinding
import tv.talnetra.ectv.model.Product

/**
 * Shows a live stream product; its play button plays the product's stream link.
 */
class ProductLiveStreamActivity : BaseActivity() {
    @Inject
    lateinit var talneTraApi: TalneTraApi
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    lateinit var binding: ActivityProductLiveStreamBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initToolbar, which looks up the toolbar among the
        // inflated views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_live_stream)
        (application as TalneTraApp).appComponent.inject(this)
        initToolbar()
        enableHomeUp()
        // The launching Intent must carry the product under the "product" key, wrapped with
        // Parcels.wrap, so that unwrap gets back the Product.
        val product = Parcels.unwrap<Product>(intent.extras.getParcelable("product"))
        setActionBarTitle(product.name)
        // A null or empty imageUrl skips Glide and leaves the image view as the layout defines it.
        if (!TextUtils.isEmpty(product.imageUrl)) {
            Glide.with(this).load(product.imageUrl).into(binding.itemImage)
        }
        binding.itemName.text = product.name
        binding.itemSubTitle.text = product.subTitle
        binding.itemDescription.text = product.description
        // The listener captures this product, so every tap plays the same stream link.
        binding.playFab.setOnClickListener { MediaPlayerActivity.start(this, product.streamLink) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow that enableHomeUp turned on acts like Back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
