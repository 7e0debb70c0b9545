/*
 * Maps a source string to the preference keys, default list, path, ids and name that belong to it,
 * with every method branching on isEctv.
 */
package tv.talnetra.ectv.helper;

import android.text.TextUtils;

import java.util.List;

import tv.talnetra.ectv.activity.MainActivity;
import tv.talnetra.ectv.util.FilterLists;

public class SourceConfig {

    String source;

    public SourceConfig(String source) {
        this.source = source;
    }

    /**
     * TextUtils.equals accepts null, so a null or any non-ectv source takes the harmony branch in
     * every method below, including sourceName.
     */
    public boolean isEctv() {
        return TextUtils.equals("ectv", source);
    }

    public String lastProgramsUpdateKey() {
        return isEctv() ? "lastEctvProgramsUpdateDate" : "lastHarmonyProgramsUpdateDate";
    }

    public List<String> defaultPrograms() {
        return isEctv() ? FilterLists.levels : FilterLists.paintingCategories;
    }


    public String programsPath() {
        return isEctv() ? "programs" : "classicalharmony";
    }

    /**
     * The ids come from MainActivity's companion and are read again on each call.
     */
    public int programsId() {
        return isEctv() ? MainActivity.Companion.getEctvProgramsId() : MainActivity.Companion.getHarmonyProgramsId();
    }

    public int scheduleId() {
        return isEctv() ? MainActivity.Companion.getEctvScheduleId() : MainActivity.Companion.getHarmonyScheduleId();
    }

    public String lastScheduleUpdateKey() {
        return isEctv() ? "lastEctvScheduleUpdateDate" : "lastHarmonyScheduleUpdateDate";
    }

    public String sourceName() {
        return isEctv() ? "ectv" : "harmony";
    }
}
