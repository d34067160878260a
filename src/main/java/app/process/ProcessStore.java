/*
 * Builds a ProcessDatabase helper for the given context and a ProcessRepository over it, and
 * exposes the repository to callers.
 */
package app.process;

import android.content.Context;

public class ProcessStore {
    ProcessDatabase helper;
    public ProcessRepository repository;

    public ProcessStore(Context context) {
        helper = new ProcessDatabase(context);
        repository = new ProcessRepository(helper);
    }

}
