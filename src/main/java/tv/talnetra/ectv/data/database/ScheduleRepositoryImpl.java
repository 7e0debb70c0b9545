package tv.talnetra.ectv.data.database;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;

import java.util.List;

import tv.talnetra.ectv.data.DataAccess;
import tv.talnetra.ectv.data.repository.ScheduleRepository;
import tv.talnetra.ectv.model.ScheduleItem;
import tv.talnetra.ectv.model.ScheduleItem_Table;

public final class ScheduleRepositoryImpl implements ScheduleRepository {

    /**
     * Returns all schedule items of the given type.
     *
     * @return list of schedules
     */
    @Override
    public List<ScheduleItem> getScheduleItems(String type) {
        // The type is lowercased to match the key that deleteScheduleItemsByType uses.
        return new Select().from(ScheduleItem.class)
                .where(ScheduleItem_Table.type.eq(type.toLowerCase()))
                .queryList();
    }

    /**
     * Called to save a list of schedules for a given type. If a list of schedules for
     * the given type already exists, it will be deleted.
     *
     * @param type type assigned to each schedule item
     * @param scheduleItems schedule items to store
     */
    @Override
    public void saveScheduleItems(String type, List<ScheduleItem> scheduleItems) {
        // An empty list changes nothing and keeps the previously stored items.
        if (!scheduleItems.isEmpty()) {

            // Each item is given the type so it can later be queried and replaced by it.
            for (ScheduleItem item : scheduleItems) {
                item.setType(type.toLowerCase());
            }

            // Old items of this type are removed before the new ones are saved. Items of other
            // types stay.
            deleteScheduleItemsByType(type);

            // executeSync waits for all saves to finish before returning.
            FlowManager.getDatabase(DataAccess.class)
                    .beginTransactionAsync(new ProcessModelTransaction.Builder<>(ScheduleItemSaver.instance)
                            .addAll(scheduleItems)
                            .build())
                    .build()
                    .executeSync();
        }
    }


    /**
     * Helper method used to delete all schedules, with the given type, from the database.
     *
     * @param type type of the schedule items to delete
     */
    public final void deleteScheduleItemsByType(String type) {
        SQLite.delete(ScheduleItem.class)
                .where(ScheduleItem_Table.type.eq(type.toLowerCase()))
                .execute();
    }


}
