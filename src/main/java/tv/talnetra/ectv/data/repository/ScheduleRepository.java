/*
 * Reads schedule items by type and replaces the stored set for a type with a new list.
 */
package tv.talnetra.ectv.data.repository;

import java.util.List;

import tv.talnetra.ectv.model.ScheduleItem;

public interface ScheduleRepository {

    List<ScheduleItem> getScheduleItems(String type);

    void saveScheduleItems(String type, List<ScheduleItem> scheduleItems);
}
