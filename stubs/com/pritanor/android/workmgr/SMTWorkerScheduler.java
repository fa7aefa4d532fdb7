// Stand-in for the event worker scheduler of the push SDK that the bundled push helper belongs to
// (not in this tree). The stand-in recorder keeps its events in memory, so there is nothing to
// schedule.
package com.pritanor.android.workmgr;

import android.content.Context;

public class SMTWorkerScheduler {
    private static SMTWorkerScheduler instance;

    private SMTWorkerScheduler() {
    }

    public static synchronized SMTWorkerScheduler getInstance() {
        if (instance == null) instance = new SMTWorkerScheduler();
        return instance;
    }

    public synchronized void checkStatusAndScheduleEventWorker(Context context) {
    }
}
