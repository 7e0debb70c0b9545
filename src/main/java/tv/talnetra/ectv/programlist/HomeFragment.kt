/*
 * Builds the home screen as one RecyclerView, with a program carousel row followed by the article
 * list. On creation, injection runs first, then the list is set up, then content is loaded.
 * Content comes from the local repositories if the last remote fetch was recent, or else from two
 * zipped API calls. A successful fetch is stored with a timestamp and then shown. A failed fetch
 * shows a network error. Swipe-to-refresh always goes to the network, and every path ends in
 * hideLoading so the spinner stops.
 */
package tv.talnetra.ectv.programlist

import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.util.Pair
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.orhanobut.logger.Logger
import composite.recycler.adapter.AdapterBuilder
import composite.recycler.adapter.AdapterDelegate
import composite.recycler.adapter.ViewPagerDelegate
import me.relex.circleindicator.CircleIndicator
import org.joda.time.DateTime
import retrofit2.Response
import rx.Observable
import rx.functions.Func2
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import tv.talnetra.ectv.TalneTraApp
import tv.talnetra.ectv.R
import tv.talnetra.ectv.adapter.ArticleAdapter
import tv.talnetra.ectv.adapter.ProgramPagerAdapter
import tv.talnetra.ectv.activity.MainActivity
import tv.talnetra.ectv.api.TalneTraApi
import tv.talnetra.ectv.api.param.QueryParam
import tv.talnetra.ectv.base.BaseFragment
import tv.talnetra.ectv.data.repository.ArticleRepository
import tv.talnetra.ectv.data.repository.ProgramRepository
import tv.talnetra.ectv.databinding.FragmentHomeBinding
import tv.talnetra.ectv.helper.Navigator
import tv.talnetra.ectv.model.Article
import tv.talnetra.ectv.model.Program
import javax.inject.Inject

class HomeFragment : BaseFragment() {
    lateinit var binding: FragmentHomeBinding
    lateinit var mPagerAdapter: ProgramPagerAdapter
    var viewPager: ViewPager? = null
    var indicator: CircleIndicator? = null
    private var articles: List<Article> = ArrayList<Article>()
    @Inject lateinit var talneTraApi: TalneTraApi
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var articleDao: ArticleRepository
    @Inject lateinit var programDao: ProgramRepository
    lateinit var articleAdapter: ArticleAdapter


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentHomeBinding>(inflater!!, R.layout
                .fragment_home, container, false)
        val view = binding.root
        setHasOptionsMenu(true)
        // Injection also builds the list and starts loading, so the adapters exist before
        // showContent can be called.
        injectDependencies()

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        menu?.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).selectDrawerItem(MainActivity.homeId)
        setTitle(R.string.drawer_main)
    }

    private fun injectDependencies() {
        val app = activity.application as TalneTraApp
        // This must come before setupArticleList and loadContent, which use the injected api,
        // preferences and repositories.
        app.appComponent.inject(this)
        setupArticleList()
        loadContent()
        setupSwipeRefresh()
    }

    private fun loadContent() {
        // With no stored value the default is 0, so the age equals the whole current epoch time
        // and a remote fetch always happens on first launch.
        val lastUpdate = DateTime(sharedPreferences.getLong("newsUpdateDate", 0))
        // cached content is refreshed after 12 hours
        val needUpdate = (DateTime().millis - lastUpdate.millis) > 43200000L
        if (needUpdate) {
            fetchRemoteData()
        } else {
            // The "new" key matches the one persistData saves programs under.
            val programs = programDao.getProgramsByType("new")
            val articles = articleDao.getArticles()
            showContent(programs, articles)
        }
    }

    private fun setupSwipeRefresh() {
        // A manual refresh skips the age check and always fetches remotely.
        binding.refreshLayout.setOnRefreshListener { fetchRemoteData() }
    }

    private fun setupArticleList() {
        binding.newsList.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        val adapterBuilder = AdapterBuilder()
        val helper = AdapterBuilder.Builder(adapterBuilder)

        val articleClickListener = object : ArticleAdapter.ArticleViewHolder.ClickListener {
            override fun onItemClick(caller: View, position: Int, holder: ArticleAdapter.ArticleViewHolder) {
                // the pager item shifts article positions in the combined list
                val rightPos = helper.convertPosition(position)
                val article = articleAdapter.getArticle(rightPos)
                Navigator.instance.openArticle(activity, article)
            }
        }
        articleAdapter = ArticleAdapter(activity, articleClickListener)
        mPagerAdapter = ProgramPagerAdapter(activity)
        // The pager delegate is added before the article delegate, so the carousel row comes first
        // and article rows follow it.
        val delegate = ViewPagerDelegate(
                R.layout.item_viewpager,
                object : ViewPagerDelegate.Callback {
                    override fun onInflate(view: View, container: ViewGroup?) {
                        // viewPager and indicator stay null until this row is inflated, which is
                        // why showContent reaches them only through safe calls.
                        viewPager = view.findViewById<ViewPager>(R.id.pager)
                        viewPager?.adapter = mPagerAdapter
                        indicator = view.findViewById<CircleIndicator>(R.id.indicator)
                        indicator?.setViewPager(viewPager)
                        Logger.d("Inflating")
                    }
                }
        )
        adapterBuilder.add(delegate)
        adapterBuilder.add(AdapterDelegate(articleAdapter))
        binding.newsList.adapter = adapterBuilder.build()
    }

    private fun fetchRemoteData() {
        val programsOb = talneTraApi.getNewPrograms(QueryParam("novelty"))
        val newsOb = talneTraApi.getNews(QueryParam("news"))
        // zip emits one pair only after both calls have emitted, and an error from either goes to
        // the error handler; the work runs on the io scheduler and the result is handled on the
        // main thread so views can be touched.
        addSubscription(Observable.zip(programsOb, newsOb, ResponsePairCombiner())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pair ->
                    val programs = pair.first.body()
                    val articles = pair.second.body()
                    // Both responses must be 200 with non-null bodies. For example, programs 200
                    // with news 500 goes to onLoadError, nothing is saved and the timestamp stays
                    // old, so the next load tries the network again.
                    if (pair.first.code() == 200 &&
                            pair.second.code() == 200 &&
                            programs != null &&
                            articles != null) {
                        persistData(programs, articles)
                        showContent(programs, articles)
                    } else {
                        onLoadError()
                    }
                }, { e ->
                    onLoadError()
                    e.printStackTrace()
                })
        )
    }

    /**
     * Pairs the two responses unchanged so the subscriber can check each status code and body.
     */
    private class ResponsePairCombiner : Func2<Response<List<Program>>,
            Response<List<Article>>,
            Pair<Response<List<Program>>, Response<List<Article>>>> {
        override fun call(programs: Response<List<Program>>?, articles: Response<List<Article>>?)
                : Pair<Response<List<Program>>, Response<List<Article>>> {
            return Pair(programs, articles)
        }
    }

    private fun persistData(programs: List<Program>, articles: List<Article>) {
        sharedPreferences.edit().run {
            // The timestamp is written before the lists are saved; apply writes the preference
            // asynchronously.
            putLong("newsUpdateDate", DateTime().millis)
            apply()
        }
        programDao.savePrograms("new", programs)
        articleDao.saveArticles(articles)
    }

    private fun showContent(programs: List<Program>,
                            articles: List<Article>) {
        hideLoading()
        // The lists are copied into new ArrayLists before they go to the adapters.
        mPagerAdapter.setPrograms(ArrayList<Program>(programs))
        // The indicator is bound to the pager again after the pager data changes, but only once
        // the pager row has been inflated.
        viewPager?.let { indicator?.setViewPager(it) }
        articleAdapter.setArticles(ArrayList<Article>(articles))
    }

    private fun onLoadError() {
        // The loading state is also cleared on error, so the spinner stops and the content view
        // becomes visible.
        showNetworkError()
        hideLoading()
    }

    private fun hideLoading() {
        binding.refreshLayout.isRefreshing = false
        binding.progressBar.visibility = View.GONE
        binding.mainContentView.visibility = View.VISIBLE
    }
}
