package app.ui.listeners;

import app.callbacks.ContactsPresenter;
import app.common.UnitResult;
import app.contacts.ContactInfo;
import app.dispatch.DispatchRunnable;

import cz.telvolin.phone.activities.DialpadActivity;

import java.util.ArrayList;

/**
 * One callback for several dialpad events. type decides how obj is cast, and every branch returns
 * the shared UnitResult.INSTANCE.
 */
public final class DialpadCallback implements ContactsPresenter {

    public final int type;

    public final DialpadActivity activity;

    public DialpadCallback(DialpadActivity dialpadActivity, int type) {
        this.type = type;
        this.activity = dialpadActivity;
    }

    @Override // app.callbacks.ContactsPresenter
    public final Object invoke(Object obj) {
        int type = this.type;
        UnitResult unitResult = UnitResult.INSTANCE;
        DialpadActivity dialpadActivity = this.activity;
        switch (type) {
            case 0: {
                String it = (String) obj;
                int classInit = DialpadActivity.CLASS_INIT;
                dialpadActivity.onDialpadTextChanged(it);
                return unitResult;
            }
            case 1: {
                ArrayList contacts = (ArrayList) obj;
                int classInit = DialpadActivity.CLASS_INIT;
                // The list is stored before the follow-up is posted to the UI thread, so the
                // runnable sees the new contacts whichever thread called this.
                dialpadActivity.allContacts = contacts;
                dialpadActivity.runOnUiThread(new DispatchRunnable(3, dialpadActivity));
                return unitResult;
            }
            case 2: {
                int classInit = DialpadActivity.CLASS_INIT;
                // resetDialpad runs as soon as showContactActions returns, not after the user
                // picks an action.
                DialogHelper.INSTANCE.showContactActions(dialpadActivity, (ContactInfo) obj, -2, new ContactsLoadCallback(dialpadActivity, 0));
                dialpadActivity.resetDialpad();
                return unitResult;
            }
            default: {
                int classInit = DialpadActivity.CLASS_INIT;
                // Types other than 0 to 2 expect a ContactInfo; any other object throws
                // ClassCastException.
                ContactInfo contactInfo = (ContactInfo) obj;
                com.bumptech.glide.e_2.R(dialpadActivity, contactInfo.rawId, contactInfo.source);
                return unitResult;
            }
        }
    }
}
