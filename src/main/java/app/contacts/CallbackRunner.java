package app.contacts;

import java.util.ArrayList;

/**
 * Both modes do the same thing: they pass items to the callback when run. Posting this runnable
 * decides which thread the callback runs on.
 */
public final class CallbackRunner implements Runnable {

    public final int mode;
    public final ArrayList items;
    public final l7.l_2 callback;

    public CallbackRunner(l7.l_2 callback, ArrayList arrayList, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ArrayList result = this.items;
                l7.l_2 listener = this.callback;
                listener.j(result);
                break;
            default:
                ArrayList ids = this.items;
                l7.l_2 ls = this.callback;
                ls.j(ids);
                break;
        }
    }
}
