/*
 * Handles the recents row menu for one call: each menu id maps to one action on that call's
 * number, such as calling, messaging, showing calls, adding it to a contact, copying or blocking.
 * Lists of calls go back through the presenter's listener, and the recents action scans the
 * presenter's current rows. An unknown id returns false, leaving the item to other handlers.
 */
package app.filter;

import android.widget.Toast;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import app.activities.BaseActivity;
import app.calls.model.ListItem;
import app.calls.model.RecentCall;
import app.contacts.ContactInfo;
import calllog.CallLogHelper;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import cz.telvolin.phone.R;

/** Does what the recents row menu's item says, for that row's number. */
public final class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final RecentCall call;
    public final RecentsFragmentPresenter adapter;
    public final ContactInfo contact;

    public PopupItemClickListener(RecentCall call, RecentsFragmentPresenter adapter, ContactInfo contact) {
        this.call = call;
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        BaseActivity activity = adapter.activity;
        String number = call.phoneNumber;
        int id = item.getItemId();
        if (id == R.id.cab_call) {
            f_2.callNumber(activity, number, null);
        } else if (id == R.id.cab_call_sim_1 || id == R.id.cab_call_sim_2) {
            // The menu id picks the slot passed along: 1 for the first SIM item, 2 for the second.
            f_2.callNumber(activity, number, f_2.simAccount(activity, id == R.id.cab_call_sim_1 ? 1 : 2));
        } else if (id == R.id.cab_send_sms) {
            // ACTION_SENDTO with an smsto URI lets only messaging apps answer, with the number
            // filled in.
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null)));
        } else if (id == R.id.cab_show_call_details) {
            // A grouped row shows every call in its group; a single call shows itself.
            adapter.listener.showCalls(call.groupedCalls != null ? call.groupedCalls : List.of(call));
        } else if (id == R.id.cab_view_recents) {
            ArrayList<RecentCall> calls = new ArrayList<>();
            // Gathers calls from every row whose number matches after normalizing, so the same
            // number written differently still matches; grouped rows add all their calls.
            for (ListItem row : adapter.items) {
                if (row instanceof RecentCall && CallLogHelper.normalize(((RecentCall) row).phoneNumber).equals(CallLogHelper.normalize(number))) {
                    RecentCall other = (RecentCall) row;
                    calls.addAll(other.groupedCalls != null ? other.groupedCalls : List.of(other));
                }
            }
            adapter.listener.showCalls(calls);
        } else if (id == R.id.cab_view_details) {
            e_2.openRecentContact(activity, call);
        } else if (id == R.id.cab_add_number) {
            // ACTION_INSERT_OR_EDIT with the contact item type lets the user pick an existing
            // contact or make a new one, with the number filled in.
            Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
            intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
            activity.startActivity(intent);
        } else if (id == R.id.cab_copy_number) {
            ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
            // The clip's label is the app's name and its text is the bare number.
            clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.app_name), number));
            f_2.showToastRes(activity, R.string.value_copied_to_clipboard, Toast.LENGTH_SHORT);
        } else if (id == R.id.cab_block_number) {
            com.bumptech.glide.AppUtils.Companion.blockNumber(activity, number);
            f_2.showToastRes(activity, R.string.block_contact_success, Toast.LENGTH_SHORT);
        } else {
            // Returning false tells the menu that the item was not handled.
            return false;
        }
        return true;
    }
}
