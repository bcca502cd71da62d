package unnamed;

import cn.zhui.client3295101.MyApplication;

/**
 * Sets the application's ready state to false when run.
 */
public final class ApplicationStartTask implements Runnable {
    /**
     * An instance of the {@link MyApplication This application}.
     */
    private MyApplication application;

    /**
     * Create a new {@link ApplicationStartTask}.
     * 
     * @param application
     *            the {@link MyApplication This application} instance to create
     *            this task for.
     */
    public ApplicationStartTask(MyApplication application) {
        this.application = application;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        // Always sets the flag to false, whatever its current value. Running the task again
        // changes nothing further.
        MyApplication.setReady(this.application, false);
    }
}
