/*
 * Maps four repository interfaces to concrete classes through no-argument constructors; nothing
 * here is scoped, so each injection point receives its own new object.
 */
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
 * Supplies each repository interface with its database implementation.
 */
@Module
public class RepositoryModule {
    /**
     * The Dao in the method names is only a name; each method returns a repository interface. This
     * one is what ScheduleNotificationDaoFactory calls on every get().
     */
    @Provides
    ScheduleNotificationRepository provideScheduleNotificationDao() {
        return new ScheduleNotificationRepositoryImpl();
    }

    @Provides
    ScheduleRepository provideScheduleDao() {
        return new ScheduleRepositoryImpl();
    }

    @Provides
    ProgramRepository provideProgramDao() {
        return new ProgramRepositoryImpl();
    }

    @Provides
    ArticleRepository provideArticleDao() {
        return new ArticleRepositoryImpl();
    }
}
