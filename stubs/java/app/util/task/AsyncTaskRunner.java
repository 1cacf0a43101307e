// Stand-in for the AppTracker SDK's background task runner (ad network not available here: nothing is fetched).
package app.util.task;

import app.callback.ListCallback;

public class AsyncTaskRunner {
    public static void execute(Task task, String... urls) {
    }

    public static class Task {
        private ListCallback callback;

        public void setCallback(ListCallback callback) {
            this.callback = callback;
        }
    }
}
