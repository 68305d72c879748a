/*
 * Runnable that hands a stored ArrayList to a Kotlin Function1 when run, so the call can be posted
 * and run later on another thread or looper.
 */
package app.contacts;

import java.util.ArrayList;

public final class CallbackRunner implements Runnable {

    public final int mode;
    public final ArrayList items;
    public final kotlin.jvm.functions.Function1 callback;

    public CallbackRunner(kotlin.jvm.functions.Function1 callback, ArrayList arrayList, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        // Mode 0 and every other mode do the same thing: invoke the callback once with the stored
        // list and drop its return value.
        switch (this.mode) {
            case 0:
                ArrayList result = this.items;
                kotlin.jvm.functions.Function1 listener = this.callback;
                listener.invoke(result);
                break;
            default:
                ArrayList ids = this.items;
                kotlin.jvm.functions.Function1 ls = this.callback;
                ls.invoke(ids);
                break;
        }
    }
}
