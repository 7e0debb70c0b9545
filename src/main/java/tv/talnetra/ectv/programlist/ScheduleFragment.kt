/*
 * Shows a seven-day TV schedule as day tabs in a pager. The schedule comes from a local repository
 * cache, or is downloaded as tab-separated text files when the cache is too old or the user asks
 * for a refresh. initFragment has to inject dependencies and read the arguments before
 * loadSchedule runs. Both the cached and the downloaded paths end in groupByDay, which builds one
 * DayOfWeekFragment per day and hands them to the adapter. The loaded flag and the stored menu are
 * shared between loading and the options-menu callbacks, because the menu can be created before or
 * after loading finishes. Search text is stored and passed to the resumed day pages.
 */
package tv.talnetra.ectv.programlist

import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.util.Pair
import android.support.v4.view.MenuItemCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.SearchView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.util.Locale
import javax.inject.Inject
import org.joda.time.DateTime
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import tv.talnetra.ectv.TalneTraApp
import tv.talnetra.ectv.R
import tv.talnetra.ectv.adapter.ScheduleDayPagerAdapter
import tv.talnetra.ectv.activity.MainActivity
import tv.talnetra.ectv.base.TabLayoutFragment
import tv.talnetra.ectv.data.repository.ScheduleNotificationRepository
import tv.talnetra.ectv.data.repository.ScheduleRepository
import tv.talnetra.ectv.databinding.FragmentScheduleBinding
import tv.talnetra.ectv.helper.SourceConfig
import tv.talnetra.ectv.model.ScheduleItem

class ScheduleFragment : TabLayoutFragment(), SearchView.OnQueryTextListener {

    lateinit var binding: FragmentScheduleBinding
    private var itemType: String? = null
    lateinit var sourceConfig: SourceConfig
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var scheduleDao: ScheduleRepository
    @Inject lateinit var alarmDao: ScheduleNotificationRepository

    private var pagerAdapter: ScheduleDayPagerAdapter? = null
    private var viewPager: ViewPager? = null
    private var searchView: SearchView? = null
    /**
     * Set by showContent once pages or an error have been shown; it decides whether the menu
     * spinner is restored and whether the pager jumps to today.
     */
    private var loaded = false
    private var menu: Menu? = null
    /**
     * Latest search text, exposed through getQuery and reset to empty in onStop.
     */
    private var query = ""
    lateinit var progressCircleView: View

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        com.orhanobut.logger.Logger.d("Schedule fragment on create")
        binding = DataBindingUtil.inflate(inflater!!, R.layout.fragment_schedule, container, false)
        val view = binding.root
        setHasOptionsMenu(true)
        initFragment()
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Removes any items already in the menu, so the schedule menu is inflated into an empty
        // menu.
        menu!!.clear()
        this.menu = menu
        inflater!!.inflate(R.menu.menu_schedule, menu)
        // The earlier setUpdating call in initFragment ran while menu was still null, so the
        // spinner is attached here if loading has not finished.
        if (!loaded) setUpdating(true)
        com.orhanobut.logger.Logger.d("On create options menu fragment")

        val searchItem = menu.findItem(R.id.action_search)
        searchView = MenuItemCompat.getActionView(searchItem) as SearchView
        searchView!!.setOnQueryTextListener(this)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun initFragment() {
        (activity.application as TalneTraApp).appComponent.inject(this)
        readArguments()
        setupProgressView()
        setUpdating(true)
        setupPager()
        loadSchedule()
    }

    private fun setupProgressView() {
        progressCircleView = LayoutInflater.from(activity).inflate(R.layout.action_progress_bar, null)
        val progressBar = progressCircleView.findViewById<ProgressBar>(R.id.appbar_progress_circle)
        // Tints the indeterminate circle white with MULTIPLY so it shows on the app bar.
        progressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(activity, android.R.color.white), PorterDuff.Mode.MULTIPLY)
    }

    private fun readArguments() {
        // Falls back to "ectv" when no type was passed.
        itemType = arguments.getString("itemType", "ectv")
        sourceConfig = SourceConfig(itemType)
    }

    private fun setupPager() {
        com.orhanobut.logger.Logger.d("Setting adapter")
        pagerAdapter = ScheduleDayPagerAdapter(childFragmentManager)
        viewPager = binding.viewPager
        viewPager!!.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)
    }

    fun getQuery() = query

    fun loadSchedule() {
        // A missing key gives 0, the epoch, so a source that was never saved always fetches.
        // Example: last update 13 hours ago gives 46,800,000 ms, which exceeds 43,200,000 ms (12
        // hours), so the schedule is refetched.
        val lastUpdate = sharedPreferences.getLong(sourceConfig.lastScheduleUpdateKey(), 0)
        val date = DateTime(lastUpdate)
        // refetch when the cached schedule is older than 12 hours
        if (DateTime().millis - date.millis > 43200000L) {
            fetchSchedule()
        } else {
            // An empty cache still reaches groupByDay and yields seven empty tabs.
            val cachedList = scheduleDao.getScheduleItems(sourceConfig.sourceName())
            groupByDay(cachedList)
        }
    }

    private fun fetchSchedule() {
        // The download runs on the io scheduler and the UI work on the main thread.
        addSubscription(scheduleObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    if (list != null && !list.isEmpty()) {
                        saveSchedule(list)
                        groupByDay(list)
                    } else {
                        com.orhanobut.logger.Logger.d("Got empty response")
                        onLoadComplete()
                    }
                }, { e ->
                    onLoadComplete()
                    e.printStackTrace()
                }))
    }

    fun scheduleObservable(): Observable<List<ScheduleItem>> {
        // defer delays the blocking fullScheduleList download until subscription, so it runs on
        // the io thread rather than where the observable is built.
        return Observable.defer { Observable.just(fullScheduleList) }
    }

    private val fullScheduleList: List<ScheduleItem>
        get() {
            val list = ArrayList<ScheduleItem>()
            // The window starts todayPosition days before today at UTC midnight. With 3 and 7 days
            // it spans three days back to three days ahead.
            val weekStart = DateTime(org.joda.time.DateTimeZone.UTC).withTimeAtStartOfDay().minusDays(todayPosition)
            val weekDates = (0..(daysPerWeek - 1)).map { weekStart.plusDays(it) }
            // A day that fails to download adds nothing, so the list can cover only part of the
            // week.
            weekDates.forEach { list.addAll(fetchDay(it)) }
            return list
        }

    private fun fetchDay(date: DateTime): List<ScheduleItem> {
        // Any exception, including a malformed line in parseItem, drops that whole day and returns
        // an empty list.
        return try {
            val url = buildUrl(date)
            val list = ArrayList<ScheduleItem>()
            val reader = BufferedReader(InputStreamReader(url.openStream()))
            reader.forEachLine { list.add(parseItem(date, it)) }
            reader.close()
            list
        } catch (e: Exception) {
            com.orhanobut.logger.Logger.d("No schedule for this day")
            arrayListOf()
        }
    }

    // each line is "HH:mm<TAB>title"
    private fun parseItem(date: DateTime, line: String): ScheduleItem {
        // The line is split on tabs with trailing empty tokens removed. For example,
        // "20:30<TAB>News" gives ["20:30", "News"]. A line without a tab throws at tokens[1].
        val tokens = line.split("\t".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val time = tokens[0]
        val title = tokens[1]
        val timeTokens = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val hour = Integer.parseInt(timeTokens[0])
        val minutes = Integer.parseInt(timeTokens[1])
        // Hour and minute are set on the day's UTC midnight. For example, "20:30" becomes 20:30
        // UTC on that date, with zero seconds.
        val dateTime = date.withHourOfDay(hour).withMinuteOfHour(minutes)
        val scheduleItem = ScheduleItem()
        scheduleItem.name = title
        scheduleItem.date = dateTime.millis
        return scheduleItem
    }

    private fun buildUrl(date: DateTime): URL {
        // The day is formatted as two-digit day, two-digit month and four-digit year, separated by
        // dots.
        val dateString = date.toString(org.joda.time.format.DateTimeFormat.forPattern("dd.MM.yyyy"))
        // The other source reads the same fixed file for every date, so each day's fetch stamps
        // that file's lines with its own date.
        return if (sourceConfig.isEctv()) {
            URL("http://schedule-one.example/tv_programs/$dateString.txt")
        } else {
            URL("http://schedule-two.example/tv_programs/shedule.txt")
        }
    }

    private fun groupByDay(list: List<ScheduleItem>) {
        // "EEE" with Locale.UK gives short English tab titles such as "Mon".
        val dayFormat = org.joda.time.format.DateTimeFormat.forPattern("EEE").withLocale(Locale.UK)
        val pages = ArrayList<Pair<String, DayOfWeekFragment>>(daysPerWeek)
        // This window is in the device's time zone, while fullScheduleList uses UTC.
        val weekStart = DateTime.now().minusDays(todayPosition).withTimeAtStartOfDay()
        val daysList = ArrayList<Pair<DateTime.Property, ArrayList<ScheduleItem>>>(daysPerWeek)
        for (i in 0..(daysPerWeek - 1)) {
            val day = weekStart.plusDays(i).dayOfWeek()
            daysList.add(Pair(day, arrayListOf()))
        }
        // Each item goes only into the first tab whose day-of-week property is equal to the
        // item's. The break stops it from being added twice.
        list.forEach {
            val day = it.dateTime.dayOfWeek()
            for (pair in daysList) {
                if (day == pair.first) {
                    pair.second.add(it)
                    break
                }
            }
        }
        daysList.forEach {
            val title = dayFormat.print(it.first.dateTime)
            val fragment = DayOfWeekFragment.newInstance(sourceConfig.sourceName(), it.second)
            pages.add(Pair(title, fragment))
        }
        showPages(pages)
    }

    private fun showPages(list: List<Pair<String, DayOfWeekFragment>>) {
        pagerAdapter!!.setFragments(list)
        // Only the first display selects today's tab (index todayPosition). Later refreshes keep
        // the page the user is on.
        if (!loaded) viewPager!!.currentItem = todayPosition
        showContent()
    }

    private fun saveSchedule(list: List<ScheduleItem>?) {
        list?.let {
            if (!list.isEmpty()) {
                val date = DateTime()
                // The timestamp is written before the items, and only for a non-empty list, so an
                // empty download never marks the cache as fresh.
                sharedPreferences.edit().putLong(sourceConfig.lastScheduleUpdateKey(), date.millis).apply()
                com.orhanobut.logger.Logger.d("Saving data to db, size - " + list.size)
                scheduleDao.saveScheduleItems(sourceConfig.sourceName(), list)
            }
        }
    }

    private fun showContent() {
        loaded = true
        binding.progressBar.visibility = View.GONE
        binding.mainContentView.visibility = View.VISIBLE
        showTabs()
        // Removes the menu spinner. This has no effect if the menu has not been created yet.
        setUpdating(false)
    }

    private fun onLoadComplete() {
        // Both a failed and an empty download end here: the error is shown, then any existing
        // pages are revealed.
        showNetworkError()
        showContent()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            R.id.action_update -> {
                setUpdating(true)
                // A manual refresh always goes to the network and skips the 12-hour cache check.
                fetchSchedule()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun setUpdating(isUpdating: Boolean) {
        menu?.let {
            // Returns early if the menu has no update item.
            val refresh = it.findItem(R.id.action_update) ?: return
            if (isUpdating) {
                // The spinner view replaces the refresh icon until setUpdating(false) clears it.
                refresh.actionView = progressCircleView
            } else {
                refresh.actionView = null
            }
        }
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        filterByQuery(query)
        return true
    }

    override fun onQueryTextChange(query: String): Boolean {
        filterByQuery(query)
        return true
    }

    fun isSearchExpanded(): Boolean {
        if (searchView == null) return false
        // A search view that is not iconified is expanded.
        return !searchView!!.isIconified
    }

    fun closeSearch() {
        // Submitting the empty query fires the listener, so the day pages are filtered with ""
        // before the view collapses.
        searchView!!.setQuery("", true)
        searchView!!.isIconified = true
    }

    private fun filterByQuery(query: String) {
        com.orhanobut.logger.Logger.d("Processing query - $query")
        this.query = query
        pagerAdapter?.let {
            // Only resumed day fragments get the new query; pages that are not resumed are left as
            // they are.
            val visibleFragments = it.fragments.filter { it.isResumed }
            visibleFragments.forEach { it.filterByQuery(query) }
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = activity as MainActivity
        // Assumes the host is MainActivity and highlights this source's schedule entry in the
        // drawer.
        activity.selectDrawerItem(sourceConfig.scheduleId())
        setTitle(R.string.drawer_schedule)
    }

    override fun onStop() {
        super.onStop()
        // Clears the stored query and the resumed pages' filter when the fragment stops.
        filterByQuery("")
    }

    companion object {
        /**
         * Index of today within the window. Both the fetched dates and the tab days are computed
         * from it, so the two must agree.
         */
        private var todayPosition = 3
        private val scheduleKey = "harmonySchedule"
        private var daysPerWeek = 7
        /**
         * Stores the source type under "itemType", which readArguments reads back.
         */
        fun newInstance(type: String): ScheduleFragment {
            val fragment = ScheduleFragment()
            val args = Bundle()
            args.putString("itemType", type)
            fragment.arguments = args
            return fragment
        }
    }
}
