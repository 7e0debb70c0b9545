/*
 * Downloads the program list for one source, caches it, then opens a single program by name.
 * onCreate binds the layout and calls injectAndLoad. That method injects the dependencies, then
 * reads the item type and builds its SourceConfig before the request needs it. A successful
 * response stores a timestamp and the programs, and openProgram then looks up the name taken from
 * the extras. Every outcome, success or failure, ends by finishing the activity.
 */
package tv.talnetra.ectv.activity

import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.orhanobut.logger.Logger
import javax.inject.Inject
import tv.talnetra.ectv.TalneTraApp
import tv.talnetra.ectv.R
import tv.talnetra.ectv.api.TalneTraApi
import tv.talnetra.ectv.api.param.QueryParam
import tv.talnetra.ectv.base.BaseActivity
import tv.talnetra.ectv.data.repository.ProgramRepository
import tv.talnetra.ectv.databinding.ActivityPreloadBinding
import tv.talnetra.ectv.model.Program
import tv.talnetra.ectv.helper.Navigator
import tv.talnetra.ectv.helper.SourceConfig

class PreloadProgramsActivity : BaseActivity() {

    @Inject internal lateinit var talneTraApi: TalneTraApi
    @Inject internal lateinit var programDao: ProgramRepository
    @Inject internal lateinit var sharedPreferences: SharedPreferences

    private var itemType: String? = null
    private var sourceConfig: SourceConfig? = null
    internal lateinit var binding: ActivityPreloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityPreloadBinding>(this, R.layout.activity_preload)

        injectAndLoad()
    }

    private fun injectAndLoad() {
        val appComponent = (application as TalneTraApp).appComponent
        // Injection must come before fetchPrograms, because the lateinit api, repository and
        // preferences are read there.
        appComponent.inject(this)

        // readIntentExtras runs before fetchPrograms, since the request path comes from
        // sourceConfig.
        readIntentExtras()
        initToolbar()
        enableHomeUp()
        fetchPrograms()
    }

    private fun cachePrograms(programs: List<Program>) {
        val editor = sharedPreferences.edit()
        // The key comes from sourceConfig and the value is the current time in milliseconds; it is
        // written before the programs are saved.
        editor.putLong(sourceConfig?.lastProgramsUpdateKey(), org.joda.time.DateTime().millis).apply()

        programDao.savePrograms(itemType, programs)
    }

    private fun readIntentExtras() {
        // Without an itemType extra the source defaults to "ectv".
        itemType = intent.extras.getString("itemType", "ectv")
        sourceConfig = SourceConfig(itemType)
    }

    private fun fetchPrograms() {
        addSubscription(talneTraApi.getPrograms(QueryParam(sourceConfig?.programsPath()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnTerminate({

                })
                .subscribe({ programsResponse ->
                    Logger.d("Response code is " + programsResponse.code())
                    val programs = programsResponse.body()

                    // Only a 200 with a non-null body is cached. Any other code, for example 404,
                    // or a null body shows the failure toast and closes the screen.
                    if (programsResponse.code() == 200 && programs != null) {
                        cachePrograms(programs)
                        openProgram()
                    } else {
                        showDownloadFailed()
                    }
                }, { throwable ->
                    showDownloadFailed()
                    throwable.printStackTrace()
                    Logger.d("get programs failed")
                }))
    }

    private fun openProgram() {
        // An empty or missing name, or a name the repository does not find, falls through to the
        // no-program toast.
        val programName = intent.extras.getString("programName")
        val program: Program?
        if (!TextUtils.isEmpty(programName)) {
            program = programDao.getProgram(programName)
            if (program != null) {
                Navigator.instance.openProgram(this, program)
                // Finishing after navigation takes this loading screen off the back stack.
                finish()
                return
            }
        }
        Toast.makeText(this, R.string.schedule_no_program, Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun showDownloadFailed() {
        Toast.makeText(this, R.string.download_failed_message, Toast.LENGTH_SHORT).show()
        finish()
    }
}
