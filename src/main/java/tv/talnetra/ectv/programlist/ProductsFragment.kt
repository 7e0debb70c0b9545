/*
 * Shows the products screen as a vertical list filled from ProductCatalog. The adapter is created
 * before the products are loaded into it. Tapping a row opens that product through Navigator, then
 * logs an analytics page event if the product is one of the two named channels. The options menu
 * is cleared, and the drawer entry is marked on each resume.
 */
package tv.talnetra.ectv.programlist

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import tv.talnetra.analytics.EventTracker
import tv.talnetra.ectv.R
import tv.talnetra.ectv.adapter.ProductAdapter
import tv.talnetra.ectv.activity.MainActivity
import tv.talnetra.ectv.base.BaseFragment
import tv.talnetra.ectv.databinding.FragmentProductsBinding
import tv.talnetra.ectv.helper.Navigator
import tv.talnetra.ectv.model.Product
import tv.talnetra.ectv.util.ProductCatalog

class ProductsFragment : BaseFragment() {
    lateinit var binding: FragmentProductsBinding

    lateinit var productAdapter: ProductAdapter

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentProductsBinding>(inflater!!, R.layout.fragment_products,
                container, false)
        val view = binding.root
        setHasOptionsMenu(true)

        // initView runs after the binding is assigned, because setupRecyclerView uses
        // binding.itemList.
        initView()

        return view
    }

    private fun initView() {
        // This order is required: setupRecyclerView assigns the lateinit productAdapter, so
        // loading first would throw UninitializedPropertyAccessException.
        setupRecyclerView()
        loadProducts()
    }

    private fun loadProducts() {
        val products = ProductCatalog.INSTANCE.getProducts(activity)
        productAdapter.setProducts(products)
    }

    private fun setupRecyclerView() {
        productAdapter = ProductAdapter(activity,
                object : ProductAdapter.ProductViewHolder.ClickListener {
                    override fun onItemClick(caller: View, position: Int, holder: ProductAdapter.ProductViewHolder) {
                        // The position is used directly because this list has a single adapter
                        // with no extra rows.
                        val product = productAdapter.getProduct(position)
                        Navigator.instance.openProduct(activity, product)
                        // Navigation starts before the analytics event is logged.
                        onProductClicked(product)
                    }
                })
        binding.itemList.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.itemList.adapter = productAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // The menu is cleared and nothing is inflated, so this screen shows no menu actions.
        menu?.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).selectDrawerItem(MainActivity.productsId)
        setTitle(R.string.drawer_products)
    }


    // logs the page event of the known channel products
    private fun onProductClicked(product: Product) {
        // Matching is by exact name: the HD name is checked first, and a product matching neither
        // name logs nothing.
        if (product.name == ProductCatalog.INSTANCE.hdChannelName) {
            EventTracker.instance.logEvent(EventTracker.instance.getHdPageName())
        } else if (product.name == ProductCatalog.INSTANCE.kidsChannelName) {
            EventTracker.instance.logEvent(EventTracker.instance.getKidsPageName())
        }
    }
}
