/*
 * Lets a DBFlow ProcessModelTransaction store programs: each queued model reaches processModel,
 * which casts it to Program and saves it.
 */
package tv.talnetra.ectv.data.database;

import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;

import tv.talnetra.ectv.model.Program;

/**
 * Saves each program processed by a transaction.
 */
final class ProgramSaver<TModel extends Model> implements ProcessModelTransaction.ProcessModel {

    public static final ProgramSaver instance = new ProgramSaver();

    public final void saveProgram(Program program){
        program.save();
    }

    @Override
    public void processModel(Model program) {
        // A model of any other class fails here with ClassCastException.
        saveProgram((Program)program);
    }


}
