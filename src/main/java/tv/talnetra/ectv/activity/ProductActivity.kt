/*
 * Shows one product, passed as a Parcel in the extras, above a two-column grid of its programs.
 * loadProduct sets the title and builds the recycler from an AdapterBuilder that holds a
 * full-width header and the program list. It then either reads programs from the local repository
 * or, when no update time is stored, downloads them first. During the download a preloader item is
 * added to the builder and the loading flag widens its cell; doOnTerminate removes it whether the
 * request succeeds or fails. Programs are filtered by the product's level, and tapping one opens
 * it through Navigator.
 */
package tv.talnetra.ectv.activity

import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.orhanobut.logger.Logger
import composite.recycler.adapter.AdapterDelegate
import composite.recycler.adapter.ViewPagerDelegate
import composite.recycler.adapter.AdapterBuilder
import javax.inject.Inject
import org.parceler.Parcels
import tv.talnetra.ectv.TalneTraApp
import tv.talnetra.ectv.R
import tv.talnetra.ectv.adapter.ProgramAdapter
import tv.talnetra.ectv.api.TalneTraApi
import tv.talnetra.ectv.api.param.QueryParam
import tv.talnetra.ectv.base.BaseActivity
import tv.talnetra.ectv.data.repository.ProgramRepository
import tv.talnetra.ectv.databinding.ActivityProductBinding
import tv.talnetra.ectv.model.Product
import tv.talnetra.ectv.model.Program
import tv.talnetra.ectv.helper.Navigator

class ProductActivity : BaseActivity() {
    @Inject
    lateinit var programDao: ProgramRepository
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var talneTraApi: TalneTraApi

    private var product: Product? = null
    /**
     * Read by the span lookup; true only between showPreloader and hidePreloader.
     */
    private var loading: Boolean = false
    lateinit var programAdapter: ProgramAdapter
    lateinit var rvJoiner: AdapterBuilder

    lateinit var preloaderLayout: ViewPagerDelegate
    lateinit var binding: ActivityProductBinding

    val isLoading: Boolean
        get() = loading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityProductBinding>(this, R.layout.activity_product)
        val applicationComponent = (application as TalneTraApp).appComponent
        // Injection comes before loadProduct, because the repository, preferences and api are all
        // used from there.
        applicationComponent.inject(this)
        loadProduct()
    }

    private fun setupSpanSizeLookup(lm: GridLayoutManager) {
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // && binds tighter than ||, so position 0 (the header) always spans both columns,
                // and position 1 does too while loading. For example, position 1 gets 2 during a
                // download and 1 afterwards; every other cell takes one column.
                if (position == 0 || position == 1 && isLoading) {
                    return 2
                } else {
                    return 1
                }
            }
        }
    }

    private fun cachePrograms(ectvPrograms: List<Program>) {
        // The same key loadCachedOrFetch checks, so once this runs, later visits read from the
        // repository instead of downloading.
        sharedPreferences.edit().putLong("lastEctvProgramsUpdateDate", org.joda.time.DateTime().millis).apply()
        programDao.savePrograms("ectv", ectvPrograms)
    }

    private fun setupRecyclerView(product: Product) {
        // Created here, but added to the builder only by showPreloader.
        preloaderLayout = ViewPagerDelegate(R.layout.item_preloader)
        val mNumColumns = 2
        val lm = GridLayoutManager(this, mNumColumns, GridLayoutManager.VERTICAL, false)
        binding.itemList.layoutManager = lm

        rvJoiner = AdapterBuilder()
        val positionHelper = AdapterBuilder.Builder(rvJoiner)

        // First delegate: the product header, filled from the product when it is inflated. A blank
        // imageUrl clears the image with resource 0.
        rvJoiner.add(ViewPagerDelegate(R.layout.activity_product_layout, object : ViewPagerDelegate.Callback {
            override fun onInflate(view: View, parent: ViewGroup?) {
                val title = view.findViewById<TextView>(R.id.item_name)
                val subTitle = view.findViewById<TextView>(R.id.item_sub_title)
                val description = view.findViewById<TextView>(R.id.item_description)
                val imageView = view.findViewById<ImageView>(R.id.item_image)
                if (!TextUtils.isEmpty(product.imageUrl)) {
                    Glide.with(this@ProductActivity)
                            .load(product.imageUrl)
                            .into(imageView)
                } else {
                    imageView.setImageResource(0)
                }
                title.text = product.name
                subTitle.text = product.subTitle
                description.text = product.description
                Logger.d("Callback called")
            }
        }))

        programAdapter = ProgramAdapter(this, object : ProgramAdapter.ProgramViewHolder.ClickListener {
            override fun onItemClick(caller: View, position: Int, holder: ProgramAdapter.ProgramViewHolder) {
                // The clicked position is converted with positionHelper before it is used as an
                // index into programAdapter.
                val listPosition = positionHelper.convertPosition(position)
                val program = programAdapter.getProgram(listPosition)
                Navigator.instance.openProgram(this@ProductActivity, program)
            }
        })

        rvJoiner.add(AdapterDelegate(programAdapter))

        binding.itemList.adapter = rvJoiner.build()
        // Set after the adapter is attached; the lookup reads isLoading each time a span is
        // requested.
        setupSpanSizeLookup(lm)
    }

    private fun loadProduct() {
        initToolbar()
        enableHomeUp()
        // A null product leaves the title unset and the list unbuilt, and nothing else runs.
        product = Parcels.unwrap<Product>(intent.extras.getParcelable("product"))
        if (product != null) {
            val product = product
            setActionBarTitle(product!!.name)
            setupRecyclerView(product)
            loadCachedOrFetch()
        }
    }

    private fun loadProgramsForLevel() {
        val product = product
        // A blank level leaves the adapter empty; otherwise the repository selects programs by
        // that level.
        if (!TextUtils.isEmpty(product!!.level)) {
            val programList = programDao.findProgramsByPackage(product.level)
            programAdapter.setPrograms(programList)
        }
    }

    private fun loadCachedOrFetch() {
        // 0 is the default for a missing key, so only a stored positive time counts as a cache,
        // and its age is not checked.
        val lastUpdate = sharedPreferences.getLong("lastEctvProgramsUpdateDate", 0)
        if (lastUpdate > 0) {
            loadProgramsForLevel()
        } else {
            fetchPrograms()
        }
    }

    private fun fetchPrograms() {
        showPreloader()

        addSubscription(talneTraApi.getPrograms(QueryParam("programs"))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnTerminate({ hidePreloader() })
                .subscribe({ programsResponse ->
                    Logger.d("Response code is " + programsResponse.code())
                    // Any non-200 code shows the toast, but unlike PreloadProgramsActivity this
                    // screen stays open with an empty list.
                    if (programsResponse.code() == 200) {
                        cachePrograms(programsResponse.body()!!)
                        showCachedPrograms()
                    } else {
                        showDownloadFailed()
                    }
                }, { throwable ->
                    showDownloadFailed()
                    throwable.printStackTrace()
                }))
    }

    private fun showCachedPrograms() {
        loadProgramsForLevel()
    }

    private fun showDownloadFailed() {
        Toast.makeText(this, R.string.download_failed_message, Toast.LENGTH_SHORT).show()
    }

    private fun showPreloader() {
        loading = true
        // The preloader is appended after the header and program delegates; hidePreloader removes
        // the same instance.
        rvJoiner.add(preloaderLayout)
    }

    private fun hidePreloader() {
        loading = false
        rvJoiner.remove(preloaderLayout)
    }

    /**
     * Returning true with no items inflated still lets the options menu be created, with nothing
     * in it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * The up arrow acts as back; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }
}
