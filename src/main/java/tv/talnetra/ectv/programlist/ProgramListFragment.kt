/*
 * Shows the programs of one item type in a sortable, filterable list, taking them from the local
 * repository while the stored update time is recent and from the network otherwise. onCreateView
 * inflates the binding and calls setUp, which injects dependencies, reads arguments, builds the
 * adapter, loads the programs and wires pull-to-refresh. Network results are timestamped in
 * SharedPreferences and saved to the repository before being shown. The full list is kept in
 * programs, and applyFilter narrows it by the levels text chosen from a popup menu built from
 * sourceConfig.
 */
package tv.talnetra.ectv.programlist

import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import retrofit2.Response
import tv.talnetra.ectv.TalneTraApp
import tv.talnetra.ectv.R
import tv.talnetra.ectv.activity.MainActivity
import tv.talnetra.ectv.adapter.ProgramListAdapter
import tv.talnetra.ectv.api.TalneTraApi
import tv.talnetra.ectv.api.param.QueryParam
import tv.talnetra.ectv.base.BaseFragment
import tv.talnetra.ectv.data.repository.ProgramRepository
import tv.talnetra.ectv.databinding.FragmentProgramListBinding
import tv.talnetra.ectv.model.Program
import tv.talnetra.ectv.helper.Navigator
import tv.talnetra.ectv.helper.SourceConfig
import java.util.Collections
import java.util.Comparator
import javax.inject.Inject

class ProgramListFragment : BaseFragment() {

    /**
     * Holds the full, sorted list from the last showPrograms; applyFilter always filters from
     * this, so one filter replaces another instead of stacking.
     */
    private var programs: List<Program> = ArrayList()

    /**
     * Read from the arguments with "ectv" as the default, and used both to build SourceConfig and
     * as the repository key for saving and reading programs.
     */
    private var itemType: String? = null
    lateinit var programAdapter: ProgramListAdapter
    lateinit var sourceConfig: SourceConfig
    lateinit var binding: FragmentProgramListBinding
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var talneTraApi: TalneTraApi
    @Inject
    lateinit var programDao: ProgramRepository

    /**
     * Matches case-insensitively by substring on levels: filter "Beg" becomes "beg" and keeps a
     * program whose levels is "Beginner, Intermediate".
     */
    private fun filterPrograms(programs: List<Program>, filter: String): List<Program> {
        val adjustedFilter = filter.toLowerCase()
        val filteredItems = arrayListOf<Program>()

        programs.filterTo(filteredItems) {
            val adjustedText = it.levels.toLowerCase()

            adjustedText.contains(adjustedFilter)
        }

        com.orhanobut.logger.Logger.d("Filtered items - ${filteredItems.size}")

        return filteredItems
    }

    private fun showFilterMenu(activityView: View) {
        val popup = PopupMenu(activity, activityView)
        val categories = sourceConfig.defaultPrograms()

        // Group, item id and order are all the category index, so a clicked item's id maps back to
        // its position in categories.
        categories.indices.forEach { popup.menu.add(it, it, it, categories[it]) }
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                // The first category is not used as a filter text; it passes an empty query
                // instead of its title.
                0 -> applyFilter("")
                else -> applyFilter(it.title.toString())
            }
            // Returning true marks the click as handled.
            true
        }

        popup.show()
    }

    private fun saveToCache(programList: List<Program>) {
        // Stores the update time that loadPrograms later compares against to decide whether the
        // cache is still fresh.
        sharedPreferences.edit().putLong(sourceConfig.lastProgramsUpdateKey(), org.joda.time.DateTime().millis).apply()
        programDao.savePrograms(itemType, programList)
    }

    private fun showPrograms(programs: List<Program>) {
        this.programs = programs
        hideLoading()
        // Sorting is done in place, so the list just stored in this.programs is sorted too; the
        // adapter then gets its own ArrayList copy.
        sortByTitle(programs)
        programAdapter.setPrograms(ArrayList(programs))
    }

    private fun sortByTitle(mPrograms: List<Program>?) {
        // Null or empty lists are left as they are.
        if (mPrograms != null && mPrograms.isNotEmpty())
            Collections.sort(mPrograms, TitleComparator)
    }

    private fun setUp() {
        (activity.application as TalneTraApp)
                .appComponent.inject(this)
        // The order matters: readArguments sets sourceConfig, and setUpRecycler must create
        // programAdapter before loadPrograms can call showPrograms.
        readArguments()
        setUpRecycler()
        loadPrograms()
        setUpRefresh()
    }

    private fun readArguments() {
        itemType = arguments.getString("itemType", "ectv")
        sourceConfig = SourceConfig(itemType)
    }

    // Uses the cached programs unless the last update is more than 12 hours old
    private fun loadPrograms() {
        val programsUpdateKey = sourceConfig.lastProgramsUpdateKey()
        val dateUpdateTime = sharedPreferences.getLong(programsUpdateKey, 0)
        val currentTime = org.joda.time.DateTime()
        val updateTime = org.joda.time.DateTime(dateUpdateTime)
        val diff = currentTime.millis - updateTime.millis

        // Example: with no stored time the value is 0, so diff is the whole current epoch time and
        // a fetch happens; an update 5 hours ago gives 18,000,000 ms, which is below 43,200,000,
        // so the cache is used.
        if (diff > 43200000L) {
            fetchFromNetwork()
        } else {
            val programList = programDao.getProgramsByType(itemType)

            showPrograms(programList)
        }
    }

    private fun fetchFromNetwork() {
        val programsPath = sourceConfig.programsPath()
        // The request runs on the io scheduler and its callbacks are delivered on the main thread,
        // so they can update the views directly.
        val subscription = talneTraApi.getPrograms(QueryParam(programsPath))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnTerminate(EmptyAction)
                .subscribe(rx.functions.Action1<Response<List<Program>>> {
                    com.orhanobut.logger.Logger.d("Response code is ${it.code()}")
                    val content = it.body()
                    // Only a 200 with a non-null body is cached and shown; any other code, such as
                    // 404, goes to the error path and leaves the cache and its timestamp
                    // unchanged.
                    if (it.code() == 200 && content != null) {
                        saveToCache(content)
                        showPrograms(content)
                    } else {
                        handleFetchError()
                    }
                }, rx.functions.Action1<Throwable> {
                    handleFetchError()
                    it.printStackTrace()
                    com.orhanobut.logger.Logger.d("Call failed")
                })
        addSubscription(subscription)
    }

    /**
     * Also ends the refresh indicator, so a failed pull-to-refresh does not keep spinning.
     */
    private fun handleFetchError() {
        showNetworkError()
        hideLoading()
    }

    private fun hideLoading() {
        // Clears both the pull-to-refresh indicator and the first-load progress bar, then reveals
        // the content.
        binding.refreshLayout.isRefreshing = false
        binding.progressBar.visibility = View.GONE
        binding.mainContentView.visibility = View.VISIBLE
    }

    private fun setUpRecycler() {
        programAdapter = ProgramListAdapter(activity, object : ProgramListAdapter.ProgramListViewHolder.ClickListener {
            override fun onItemClick(caller: View, position: Int, holder: ProgramListAdapter.ProgramListViewHolder) {
                // The position is resolved through the adapter, which may hold a filtered list, so
                // the item the user tapped is the one opened.
                val program = programAdapter.getProgram(position)
                Navigator.instance.openProgram(activity, program)
            }
        })
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.programList.layoutManager = layoutManager
        binding.programList.adapter = programAdapter
    }

    private fun setUpRefresh() {
        // A manual refresh always goes to the network, whatever the age of the cache.
        binding.refreshLayout.setOnRefreshListener({ fetchFromNetwork() })
    }

    fun applyFilter(query: String) {
        val filteredPrograms = filterPrograms(programs, query)
        programAdapter.updateItems(filteredPrograms)
        // Jumps back to the top because the filtered list may be shorter than the old scroll
        // position.
        binding.programList.scrollToPosition(0)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Removes existing items before inflating this menu.
        menu!!.clear()
        inflater!!.inflate(R.menu.menu_program_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentProgramListBinding>(inflater!!, R.layout.fragment_program_list, container, false)
        val view = binding.root
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
        setUp()

        return view
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item!!.itemId) {
            R.id.action_filter -> {
                // Anchors the popup on the toolbar's filter action view; the result still comes
                // from the superclass.
                showFilterMenu(activity.findViewById(R.id.action_filter))

                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).selectDrawerItem(sourceConfig.programsId())
        setTitle(R.string.drawer_programs)
    }

    private object EmptyAction : rx.functions.Action0 {
        override fun call() {
        }
    }

    private object TitleComparator : Comparator<Program> {
        /**
         * String compareTo is case-sensitive, so "Zebra" sorts before "apple".
         */
        override fun compare(programFirst: Program, programSecond: Program) =
                programFirst.title.compareTo(programSecond.title)
    }

    companion object {
        /**
         * Stores the type under the same "itemType" key that readArguments reads.
         */
        fun newInstance(type: String): ProgramListFragment {
            val fragment = ProgramListFragment()
            val args = Bundle()
            args.putString("itemType", type)
            fragment.arguments = args

            return fragment
        }
    }
}
