/*
 * Builds the main screen in code. The activity_main binding becomes the content of a DrawerLayout,
 * and a NavigationView filled from drawerItems is its start drawer. Both a fresh start and picking
 * a drawer item call showScreen, which replaces the fragment in content_frame. Fragments that show
 * tabs reach the binding's tabLayout through TabLayoutHolder.
 */
package tv.talnetra.ectv.activity

import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.view.Menu
import android.view.ViewGroup
import javax.inject.Inject
import tv.talnetra.ectv.R
import tv.talnetra.ectv.TalneTraApp
import tv.talnetra.ectv.base.BaseActivity
import tv.talnetra.ectv.base.TabLayoutHolder
import tv.talnetra.ectv.databinding.ActivityMainBinding
import tv.talnetra.ectv.programlist.AboutFragment
import tv.talnetra.ectv.programlist.HomeFragment
import tv.talnetra.ectv.programlist.ProductsFragment
import tv.talnetra.ectv.programlist.ProgramListFragment
import tv.talnetra.ectv.programlist.ScheduleFragment

/**
 * The launcher screen: a navigation drawer around activity_main, whose content_frame shows the
 * chosen screen. Home shows at start.
 */
class MainActivity : BaseActivity(), TabLayoutHolder {
    @Inject lateinit var preferences: SharedPreferences
    lateinit var binding: ActivityMainBinding
    lateinit var drawerLayout: DrawerLayout
    lateinit var navigationView: NavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent so the DrawerLayout can take its root view as the main child.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false)
        drawerLayout = DrawerLayout(this)
        drawerLayout.addView(binding.root, DrawerLayout.LayoutParams(MATCH, MATCH))
        navigationView = NavigationView(this)
        drawerLayout.addView(navigationView, DrawerLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, MATCH, GravityCompat.START))
        setContentView(drawerLayout)
        (application as TalneTraApp).appComponent.inject(this)
        // initToolbar looks up R.id.toolbar, so it must run after setContentView has attached the
        // drawer and the binding's views. The toggle below also needs that toolbar.
        initToolbar()
        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close)
        drawerLayout.addDrawerListener(toggle)
        // syncState sets the toggle icon to match the drawer's current open or closed state.
        toggle.syncState()
        setupDrawer()
        // Only a fresh start adds Home. After recreation the FragmentManager has already restored
        // the last screen, and a second replace would discard it.
        if (savedInstanceState == null) showScreen(homeId)
    }

    private fun setupDrawer() {
        val menu = navigationView.menu
        // Each item's menu id is its screen id, so selectDrawerItem and the listener can use the
        // same ids. Making the items checkable lets the current screen be highlighted.
        drawerItems.forEach { (id, title) -> menu.add(Menu.NONE, id, Menu.NONE, title).isCheckable = true }
        navigationView.setNavigationItemSelectedListener { item ->
            showScreen(item.itemId)
            drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
    }

    private fun showScreen(id: Int) {
        // Any id without a branch, including homeId, falls through to HomeFragment. The program
        // items share one fragment class, and so do the schedule items; the "ectv" or "harmony"
        // argument tells them apart.
        val fragment: Fragment = when (id) {
            productsId -> ProductsFragment()
            ectvProgramsId -> ProgramListFragment.newInstance("ectv")
            harmonyProgramsId -> ProgramListFragment.newInstance("harmony")
            ectvScheduleId -> ScheduleFragment.newInstance("ectv")
            harmonyScheduleId -> ScheduleFragment.newInstance("harmony")
            aboutId -> AboutFragment()
            else -> HomeFragment()
        }
        // No back-stack entry is added, so Back never returns to an earlier drawer screen; it goes
        // on to the activity instead.
        supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit()
    }

    fun selectDrawerItem(id: Int) {
        navigationView.setCheckedItem(id)
    }

    override fun getTabLayout(): TabLayout = binding.tabLayout

    override fun onBackPressed() {
        val screen = supportFragmentManager.findFragmentById(R.id.content_frame)
        // Back is used up in order: an expanded schedule search closes first, then an open drawer,
        // and only after that does the activity handle Back.
        if (screen is ScheduleFragment && screen.isSearchExpanded()) {
            screen.closeSearch()
        } else if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        /**
         * These values serve as menu item ids and as showScreen keys, so each must stay distinct.
         */
        val homeId = 1
        val productsId = 2
        val ectvProgramsId = 3
        val ectvScheduleId = 4
        val harmonyProgramsId = 5
        val harmonyScheduleId = 6
        val aboutId = 7
        private val drawerItems = listOf(
                homeId to R.string.drawer_main,
                productsId to R.string.drawer_products,
                ectvProgramsId to R.string.drawer_ectv_programs,
                ectvScheduleId to R.string.drawer_ectv_schedule,
                harmonyProgramsId to R.string.drawer_harmony_programs,
                harmonyScheduleId to R.string.drawer_harmony_schedule,
                aboutId to R.string.drawer_about)
    }
}
