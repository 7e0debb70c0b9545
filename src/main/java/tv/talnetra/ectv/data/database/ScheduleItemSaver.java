/*
 * Lets a DBFlow ProcessModelTransaction store schedule items: each queued model reaches
 * processModel, which casts it to ScheduleItem and saves it, so only ScheduleItem models may be
 * queued.
 */
package tv.talnetra.ectv.data.database;

import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;

import tv.talnetra.ectv.model.ScheduleItem;

/**
 * Saves each schedule item processed by a transaction.
 */
final class ScheduleItemSaver<TModel extends Model> implements ProcessModelTransaction.ProcessModel {

    /**
     * Shared stateless instance passed to the transaction builder.
     */
    public static final ScheduleItemSaver instance = new ScheduleItemSaver();

    public final void saveScheduleItem(ScheduleItem scheduleItem){
        scheduleItem.save();
    }

    @Override
    public void processModel(Model scheduleItem) {
        saveScheduleItem((ScheduleItem)scheduleItem);
    }


}
