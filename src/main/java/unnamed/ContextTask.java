package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContextTask implements Callable {
    public final String name;
    public final Context context;
    public final TaskRequest task;
    public final int flags;

    public ContextTask(String name, Context context, TaskRequest task, int flags) {
        this.name = name;
        this.context = context;
        this.task = task;
        this.flags = flags;
    }

    @Override
    public Object call() {
        // Runs the task through TaskRunner with the stored name, context and flags, and returns
        // its result.
        return TaskRunner.run(name, context, task, flags);
    }
}
