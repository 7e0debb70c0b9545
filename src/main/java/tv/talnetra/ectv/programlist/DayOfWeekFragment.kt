/*
 * Shows one day's schedule, handed in through fragment arguments, as a list in which the user can
 * open a program or toggle an alarm for an item. newInstance packs the items and a type string
 * into a bundle. onCreateView inflates the binding, runs injection, then loadSchedule unpacks the
 * arguments and shows either the empty placeholder or the list. scheduleItems always keeps the
 * full day while the adapter holds the rows currently shown, which the enclosing
 * ScheduleFragment's search text may narrow. When the day is today, showList ends by scrolling to
 * and selecting the item nearest the current time.
 */
package tv.talnetra.ectv.programlist

import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Interval
import org.parceler.Parcels
import tv.talnetra.ectv.TalneTraApp
import tv.talnetra.ectv.R
import tv.talnetra.ectv.adapter.ScheduleAdapter
import tv.talnetra.ectv.base.BaseFragment
import tv.talnetra.ectv.data.repository.ProgramRepository
import tv.talnetra.ectv.data.repository.ScheduleNotificationRepository
import tv.talnetra.ectv.databinding.FragmentDayOfWeekBinding
import tv.talnetra.ectv.helper.AlarmScheduler
import tv.talnetra.ectv.helper.Navigator
import tv.talnetra.ectv.helper.SourceConfig
import tv.talnetra.ectv.model.ScheduleItem
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

class DayOfWeekFragment: BaseFragment() {
    lateinit var binding: FragmentDayOfWeekBinding

    /**
     * The full, unfiltered day; filterByQuery always filters from this list, so clearing a query
     * brings back every item.
     */
    private var scheduleItems: List<ScheduleItem>? = null

    var adapter: ScheduleAdapter? = null
        private set

    private lateinit var itemType: String

    @Inject
    lateinit var alarmScheduler: AlarmScheduler

    @Inject
    lateinit var programDao: ProgramRepository

    @Inject
    lateinit var alarmDao: ScheduleNotificationRepository

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    lateinit var sourceConfig: SourceConfig

    override fun onCreateView(inflater: LayoutInflater?,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater!!, R.layout.fragment_day_of_week, container, false)
        val root = binding.root
        val app = activity.application as TalneTraApp
        // Injection runs before loadSchedule because the click handlers built in showList, and
        // handleMissingProgram, use the injected fields.
        app.appComponent.inject(this)
        loadSchedule()
        return root
    }

    /**
     * Case-insensitive substring match on the item name that keeps the input order; an empty query
     * keeps every item, since any name contains the empty string.
     */
    private fun filterItems(items: List<ScheduleItem>, query: String): List<ScheduleItem> {
        val loweredFilter = query.toLowerCase()
        val filtered: MutableList<ScheduleItem> = mutableListOf()
        for (item in items) {
            val loweredName = item.name.toLowerCase()
            if (loweredName.contains(loweredFilter))
                filtered.add(item)
        }
        Timber.d("Filtered items - ${filtered.size}")
        return filtered
    }

    /**
     * A null item is ignored; otherwise the program is looked up by the item's name.
     */
    private fun openProgram(scheduleItem: ScheduleItem?) {
        if (scheduleItem != null) {
            val program = programDao.getProgram(scheduleItem.name)
            if (program != null) {
                Navigator.instance.openProgram(activity, program)
            } else {
                handleMissingProgram(scheduleItem)
            }
        }
    }

    private fun handleMissingProgram(itemClicked: ScheduleItem) {
        // A stored time of 0 (the default when the key is absent) launches preloading with the
        // type and clicked name; any positive time shows a toast instead.
        val timeUpdated = sharedPreferences.getLong(sourceConfig.lastProgramsUpdateKey(), 0)
        if (timeUpdated > 0) {
            showToast(R.string.schedule_no_program)
        } else {
            Navigator.instance.launchPreloadPrograms(activity, itemType, itemClicked.name)
        }
    }

    private fun readArguments() {
        // Falls back to "ectv" when no type was passed.
        itemType = arguments.getString(ITEM_TYPE_ARG, "ectv")
        // Nothing injects sourceConfig: it is set only here.
        sourceConfig = SourceConfig(itemType)
    }

    private fun showPlaceholder() {
        Timber.d("Showing placeholder")
        binding.placeholderEmpty.visibility = View.VISIBLE
        binding.scheduleItemList.visibility = View.GONE
    }

    private fun showList() {
        binding.placeholderEmpty.visibility = View.GONE
        binding.scheduleItemList.visibility = View.VISIBLE

        adapter = ScheduleAdapter(activity, object: ScheduleAdapter.ScheduleViewHolder.ClickListener {
            override fun onItemClick(caller: View, position: Int, holder: ScheduleAdapter.ScheduleViewHolder) {
                // position indexes the adapter's current, possibly filtered rows, so the item is
                // read from the adapter and not from scheduleItems.
                val scheduleItem = adapter!!.getItem(position)
                openProgram(scheduleItem)
            }

            override fun onItemButtonClick(caller: View, position: Int, holder: ScheduleAdapter.ScheduleViewHolder) {
                val scheduleItem = adapter!!.getItem(position)
                // Items whose time has passed only get a message; otherwise the alert is cancelled
                // or scheduled, the flag flips to match, and notifyItemChanged redraws that row.
                if (scheduleItem.dateTime.isBeforeNow) {
                    showMessage("already passed")
                } else if (scheduleItem.isScheduledForAlert) {
                    alarmScheduler.cancel(scheduleItem)
                    scheduleItem.isScheduledForAlert = false
                } else {
                    alarmScheduler.schedule(scheduleItem)
                    scheduleItem.isScheduledForAlert = true
                }
                adapter!!.notifyItemChanged(position)
            }
        })

        val listManager = LinearLayoutManager(activity)
        listManager.orientation = LinearLayoutManager.VERTICAL
        binding.scheduleItemList.layoutManager = listManager
        binding.scheduleItemList.adapter = adapter
        // The adapter gets its own ArrayList copy; showList runs only when scheduleItems is
        // non-empty, so the non-null assertion holds here.
        adapter!!.setItems(ArrayList(scheduleItems!!))

        // Filtering runs before scrolling, so scrollToItem searches the rows that are actually
        // shown.
        applyParentQuery()

        scrollToNearest()
    }

    private fun applyParentQuery() {
        val parent = parentFragment as ScheduleFragment
        // The page picks up whatever search text is already entered in the enclosing
        // ScheduleFragment.
        val parentQuery = parent.getQuery()
        if (!TextUtils.isEmpty(parentQuery)) {
            filterByQuery(parentQuery)
        }
    }

    private fun scrollToNearest() {
        val list = scheduleItems
        if (list.isNullOrEmpty()) {
            return
        }
        val firstItem = list[0]
        // проверим, есть ли сегодня элементы в расписании
        val today = Interval(DateTime.now().withTimeAtStartOfDay(), Days.ONE)
        // Only the first item is checked: if it falls in today's interval, from midnight through
        // the next day, the list is treated as today's and scrolled.
        if (today.contains(firstItem.dateTime)) {
            val nearestItem = findNearestItem(list, DateTime().toDate())

            if (nearestItem != null) {
                Timber.d("Nearest item is item with name - ${nearestItem.name}")
                scrollToItem(nearestItem)
            }
        }
    }

    /**
     * Picks the item whose time is closest to targetDate, then steps back one if that item has not
     * started yet. Example: items at 10:00, 11:00 and 12:00 with the time now 11:40 give 12:00,
     * which lies ahead, so 11:00 is returned. At 11:20 the result is 11:00, which has begun and is
     * kept. On a tie the earlier item wins, because only a strictly smaller gap replaces it. An
     * empty list returns null.
     */
    fun findNearestItem(items: List<ScheduleItem>, targetDate: Date): ScheduleItem? {
        var result: ScheduleItem? = null
        // -1 marks that no candidate has been taken yet.
        var diff: Long = -1
        val needToFind = targetDate.time

        for (scheduleItem in items) {
            val duration = Math.abs(scheduleItem.dateObject.time - needToFind)
            if (diff == -1L || duration < diff) {
                diff = duration
                result = scheduleItem
            }
        }
        // если найденный элемент еще не начался - возьмем на 1 элемент выше
        Timber.d("additional index - ${items.indexOf(result)}")
        if (result != null && !result.dateTime.isBeforeNow) {
            val additionalIndex = items.indexOf(result) - 1
            if (additionalIndex >= 0)
                result = items[additionalIndex]
        }
        return result
    }

    fun scrollToItem(scheduleItem: ScheduleItem) {
        val list = scheduleItems
        if (list.isNullOrEmpty()) {
            return
        }
        // The shown rows may be narrowed by the parent's query, so the index is looked up in them.
        val index = (0 until adapter!!.itemCount).indexOfFirst { adapter!!.getItem(it) == scheduleItem }
        Timber.d("Nearest item index is $index")
        binding.scheduleItemList.scrollToPosition(index)
        adapter!!.selectPosition(index)
    }

    fun filterByQuery(query: String) {
        Timber.d("onQueryTextChange with query - $query")
        // While the placeholder is showing no adapter exists, so queries are ignored.
        if (adapter != null) {
            val filtered = filterItems(scheduleItems!!, query)
            adapter!!.updateItems(filtered)
            // Jumps to the top, since the previous position may now point at a different item or
            // be past the end.
            binding.scheduleItemList.scrollToPosition(0)
        }
    }

    private fun loadSchedule() {
        // распаковываем расписание из аргументов
        val items: Parcelable? = arguments.getParcelable(getKey())
        scheduleItems = Parcels.unwrap<List<ScheduleItem>>(items)
        // поднимаем данные из аргументов
        readArguments()
        // readArguments has already set itemType and sourceConfig, so both are ready before any
        // click handler created by showList can run.
        if (scheduleItems.isNullOrEmpty()) {
            showPlaceholder()
        } else {
            showList()
        }
    }

    companion object {
        private const val ITEM_TYPE_ARG = "itemType"

        private val programListKey = "programList"
        private fun getKey(): String {
            return programListKey
        }

        /**
         * The two bundle keys written here are the ones loadSchedule and readArguments read back.
         */
        fun newInstance(type: String, scheduleItems: List<ScheduleItem>): DayOfWeekFragment {
            val bundle = Bundle()
            // упаковываем список в bundle
            bundle.putParcelable(getKey(), Parcels.wrap(scheduleItems))
            bundle.putString(ITEM_TYPE_ARG, type)
            val fragment = DayOfWeekFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
