/*
 * Shows one short toast, picked by an integer code, from the container of a ContactBinding. Codes
 * 0 to 4 map to file-format and export messages, with 2 and 4 both showing exporting_failed. Any
 * other value, negatives included, shows no_items_found.
 */
package app.calls;

import android.widget.Toast;
import app.filter.ContactBinding;
import app.activities.BaseActivity;

import cz.telvolin.phone.R;

public final class ToastRunnable implements Runnable {
    public final int code;
    public final ContactBinding target;

    public ToastRunnable(ContactBinding target, int code) {
        this.code = code;
        this.target = target;
    }

    /**
     * The casts throw ClassCastException unless target.container is an BaseActivity.
     */
    @Override
    public final void run() {
        // code is final and set in the constructor, so each instance always shows the same
        // message.
        switch (this.code) {
            case 0:
                com.bumptech.glide.f_2.showToastRes((BaseActivity) this.target.container, R.string.invalid_file_format, Toast.LENGTH_SHORT);
                break;
            case 1:
                com.bumptech.glide.f_2.showToastRes((BaseActivity) this.target.container, R.string.no_entries_for_exporting, Toast.LENGTH_SHORT);
                break;
            case 2:
                com.bumptech.glide.f_2.showToastRes((BaseActivity) this.target.container, R.string.exporting_failed, Toast.LENGTH_SHORT);
                break;
            case 3:
                com.bumptech.glide.f_2.showToastRes((BaseActivity) this.target.container, R.string.exporting_successful, Toast.LENGTH_SHORT);
                break;
            case 4:
                com.bumptech.glide.f_2.showToastRes((BaseActivity) this.target.container, R.string.exporting_failed, Toast.LENGTH_SHORT);
                break;
            default:
                com.bumptech.glide.f_2.showToastRes((BaseActivity) this.target.container, R.string.no_items_found, Toast.LENGTH_SHORT);
                break;
        }
    }
}
