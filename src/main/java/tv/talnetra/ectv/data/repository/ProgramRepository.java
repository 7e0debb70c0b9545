/*
 * Storage contract for programs grouped by a type string, with lookup by package and by title.
 */
package tv.talnetra.ectv.data.repository;

import java.util.List;

import tv.talnetra.ectv.model.Program;

public interface ProgramRepository {

    List<Program> findProgramsByPackage(String type);

    List<Program> getProgramsByType(String type);

    Program getProgram(String name);

    void savePrograms(String type, List<? extends Program> programs);


}
