package tv.talnetra.ectv.data.database;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;

import java.util.List;

import tv.talnetra.ectv.data.DataAccess;
import tv.talnetra.ectv.data.repository.ProgramRepository;
import tv.talnetra.ectv.model.Program;
import tv.talnetra.ectv.model.Program_Table;

public final class ProgramRepositoryImpl implements ProgramRepository {

    /**
     * Returns the program whose title matches the given name, or null.
     *
     * @return matching program
     */
    @Override
    public Program getProgram(String name) {
        // LIKE without wildcards matches the whole title, and SQLite compares ASCII letters
        // case-insensitively. querySingle gives null when nothing matches.
        return new Select().from(Program.class)
                .where(Program_Table.title.like(name.toLowerCase()))
                .querySingle();
    }

    /**
     * Called to save a list of programs for a given type. If a list of programs for
     * the given type already exists, it will be deleted.
     *
     * @param type type assigned to each program
     * @param programs programs to store
     */
    @Override
    public void savePrograms(String type, List<? extends Program> programs) {
        // An empty list does nothing, so the stored programs of this type remain.
        if (!programs.isEmpty()) {

            // Each program is tagged with the type before saving, so it can later be found and
            // replaced by type.
            for (Program program : programs) {
                program.setType(type.toLowerCase());
            }

            // Only this type's previous batch is removed, after tagging and before the save.
            deleteProgramsByType(type);

            FlowManager.getDatabase(DataAccess.class)
                    .beginTransactionAsync(new ProcessModelTransaction.Builder<>(ProgramSaver.instance)
                            .addAll(programs)
                            .build())
                    .build()
                    .executeSync();
        }
    }

    @Override
    public List<Program> findProgramsByPackage(String product) {
        // This is a substring match: product "abc" becomes the pattern "%abc%" against the
        // packages column.
        return new Select().from(Program.class)
                .where(Program_Table.packages.like("%"+product+"%"))
                .queryList();
    }

    @Override
    public List<Program> getProgramsByType(String type) {
        // The type is lowercased, as in deleteProgramsByType, so both use the same key.
        return new Select().from(Program.class)
                .where(Program_Table.type.eq(type.toLowerCase()))
                .queryList();
    }


    /**
     * Helper method used to delete all programs, with the given type, from the database.
     *
     * @param type type of the programs to delete
     */
    public final void deleteProgramsByType(String type) {
        SQLite.delete(Program.class)
                .where(Program_Table.type.eq(type.toLowerCase()))
                .execute();
    }


}
