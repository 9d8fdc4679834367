// Stand-in for the missing printing SDK: a background task with a progression and a state.
package com.syveno.util.task;

/**
 * A thread running {@link #mainAction()}. The action reports its progression (0-100) through
 * {@link #setProgression(long)}; when it returns without setting an error or cancel state the task
 * is done and its progression 100.
 */
public abstract class LongTask extends Thread {
    public static final int READY = 0;
    public static final int RUNNING = 1;
    public static final int ERROR = 2;
    public static final int CANCELED = 3;
    public static final int DONE = 4;

    private volatile long progression;
    private volatile int taskState = READY;

    protected abstract void mainAction();

    @Override
    public final void run() {
        taskState = RUNNING;
        try {
            mainAction();
        } catch (RuntimeException e) {
            taskState = ERROR;
            throw e;
        }
        if (taskState == RUNNING) {
            progression = 100;
            taskState = DONE;
        }
    }

    public long getProgression() {
        return progression;
    }

    /** Sets the progression, kept within 0..100; the task reaches 100 only when its action has returned. */
    public void setProgression(long progression) {
        this.progression = Math.max(0, Math.min(99, progression));
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }
}
