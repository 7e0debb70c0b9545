/*
 * Shows the about screen. It inflates a data-binding layout, fills two text views from HTML string
 * resources, and wires a contact button that opens an email chooser. It also adds a share action
 * to the options menu and marks the drawer entry each time the fragment resumes. The binding is
 * assigned in onCreateView before setupListeners runs, because both the text setup and the button
 * listener read it.
 */
package tv.talnetra.ectv.programlist

import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import tv.talnetra.ectv.R
import tv.talnetra.ectv.activity.MainActivity
import tv.talnetra.ectv.base.BaseFragment
import tv.talnetra.ectv.databinding.FragmentAboutBinding
import tv.talnetra.ectv.util.shareText

class AboutFragment : BaseFragment() {

    lateinit var binding: FragmentAboutBinding

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The binding must be assigned before setupListeners is called, since showAboutText and
        // the click listener use it; inflater!! throws if the framework passes null.
        binding = DataBindingUtil.inflate<FragmentAboutBinding>(inflater!!, R.layout.fragment_about,
                container, false)
        val view = binding.root

        setupListeners()
        setHasOptionsMenu(true)

        return view
    }

    override fun onCreateOptionsMenu(pMenu: Menu?, pInflater: MenuInflater?) {
        // Clearing first drops items that other fragments put in the shared options menu, so only
        // the actions from menu_about appear here.
        pMenu!!.clear()
        pInflater!!.inflate(R.menu.menu_about, pMenu)
        super.onCreateOptionsMenu(pMenu, pInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            R.id.action_share -> shareText(activity, getString(R.string.about_share_text))
        }
        // The super result is returned even after share is handled, so this method does not itself
        // report the item as consumed.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).selectDrawerItem(MainActivity.aboutId)
        setTitle(R.string.drawer_about)
    }


    private fun setupListeners() {
        showAboutText()
        binding.contactButton.setOnClickListener {
            sendEmail()
        }
    }

    private fun sendEmail() {
        // ACTION_SENDTO with mailto data lets only apps that handle that scheme respond, and the
        // chooser makes the user pick one each time.
        val emailMessageIntent = Intent(Intent.ACTION_SENDTO)
        emailMessageIntent.type = "message/rfc822"
        emailMessageIntent.data = Uri.parse("mailto:distribution@company.example")
        startActivity(Intent.createChooser(emailMessageIntent, "Send Email"))
    }

    @Suppress("DEPRECATION")
    private fun showAboutText() {
        // toString drops any styling spans from the resource, so the markup in the string is
        // parsed by Html.fromHtml instead; the single-argument form is deprecated, hence the
        // suppression.
        val distributionText: Spanned = Html.fromHtml(resources.getText(R.string.about_distribution).toString())
        val contactsText: Spanned = Html.fromHtml(resources.getText(R.string.about_contacts).toString())
        binding.contentDescription2.text = distributionText
        binding.contentDescription3.text = contactsText
    }
}
