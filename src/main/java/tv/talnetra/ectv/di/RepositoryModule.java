package tv.talnetra.ectv.di;

import dagger.Module;
import dagger.Provides;
import tv.talnetra.ectv.data.database.ArticleRepositoryImpl;
import tv.talnetra.ectv.data.database.ProgramRepositoryImpl;
import tv.talnetra.ectv.data.database.ScheduleNotificationRepositoryImpl;
import tv.talnetra.ectv.data.database.ScheduleRepositoryImpl;
import tv.talnetra.ectv.data.repository.ArticleRepository;
import tv.talnetra.ectv.data.repository.ProgramRepository;
import tv.talnetra.ectv.data.repository.ScheduleNotificationRepository;
import tv.talnetra.ectv.data.repository.ScheduleRepository;

/**
 * Bindings go by return type, not method name: provideContentDao supplies ScheduleRepository and
 * provideNotificationDao supplies ProgramRepository.
 */
@Module
public class RepositoryModule {
    /**
     * Unscoped, so each injection creates a new repository object.
     */
    @Provides
    ScheduleNotificationRepository provideScheduleNotificationDao() {
        return new ScheduleNotificationRepositoryImpl();
    }

    @Provides
    ScheduleRepository provideContentDao() {
        return new ScheduleRepositoryImpl();
    }

    @Provides
    ProgramRepository provideNotificationDao() {
        return new ProgramRepositoryImpl();
    }

    @Provides
    ArticleRepository provideCacheDao() {
        return new ArticleRepositoryImpl();
    }
}
