/*
 * Defines runTask, which takes a Task whose execute returns an Object.
 */
package app.task;

public interface TaskRunner {

    interface Task {
        Object execute();
    }

    Object runTask(Task task);
}
