package tv.talnetra.ectv.di.component;

import tv.talnetra.ectv.activity.MainActivity;
import tv.talnetra.ectv.activity.PreloadProgramsActivity;
import tv.talnetra.ectv.activity.ProductActivity;
import tv.talnetra.ectv.activity.ProductLiveStreamActivity;
import tv.talnetra.ectv.programlist.DayOfWeekFragment;
import tv.talnetra.ectv.programlist.HomeFragment;
import tv.talnetra.ectv.programlist.ProgramListFragment;
import tv.talnetra.ectv.programlist.ScheduleFragment;
import tv.talnetra.ectv.service.ProgramNotificationService;

/**
 * Injects the application's activities, fragments and services.
 */
public interface AppComponent {

    /**
     * This method will add members injection to Main Activity
     * @param activity the activity whose members are injected
     */
    void inject(MainActivity activity);

    /**
     * Each overload fills the injected members of the given instance; Dagger picks the overload by
     * static type, so pass the exact declared class.
     */
    void inject(PreloadProgramsActivity activity);

    void inject(ProductActivity activity);

    void inject(ProductLiveStreamActivity activity);

    void inject(HomeFragment fragment);

    void inject(ProgramListFragment fragment);

    void inject(DayOfWeekFragment fragment);

    void inject(ScheduleFragment fragment);

    void inject(ProgramNotificationService service);
}
