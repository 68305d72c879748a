/*
 * When run, removes every still-queued post of the stored callback from the host's handler, so
 * those posts never execute.
 */
package dispatch;

import jobs.BlockedNumbersAction;
import jobs.TaskRunnable;

public final class CancelTask implements TaskRunnable {
    public final HandlerHost host;
    public final BlockedNumbersAction callback;

    public CancelTask(HandlerHost host, BlockedNumbersAction callback) { this.host = host; this.callback = callback; }

    @Override
    public final void run() {
        BlockedNumbersAction claimed = callback;
        // Only queued posts are dropped; a run of the callback already in progress continues.
        host.handler.removeCallbacks(claimed);
    }
}
