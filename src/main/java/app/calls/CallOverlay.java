package app.calls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.ActionTask;
import app.dispatch.DeferredAction;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ManageNumbersCallback;
import com.bumptech.glide.f_2;
import cz.telvolin.phone.R;

/**
 * The SMS templates over the call screen or Settings, in a list that snaps to its centred row. In
 * CALL mode a double tap on the centred template replies with it (ManageNumbersCallback, then the
 * listener); in EDIT mode a double tap or long press edits it, its delete icon removes it, and the
 * last row adds a new one. The templates are kept in the settings under "sms_templates", as JSON;
 * the list opens on the one last replied with.
 */
public final class CallOverlay extends FrameLayout {
    public static final String PREF = "sms_templates";
    /** Read by the template listeners as they were built; it holds no value. */
    public static final int stateFlag = 0;

    public TemplateActionCallback listener;
    public RecyclerView recyclerView;
    public final LinearSnapHelper snapHelper = new LinearSnapHelper();
    public EditMode mode = EditMode.CALL;
    public final OverlayColors theme = new OverlayColors(0, 8);
    /** The last row, which adds a template; no typed text can equal it. */
    public final String newTemplateMarker = "\u0000new";
    private final ArrayList<String> templates;
    private final ScrollableLayoutManager layoutManager = new ScrollableLayoutManager(RecyclerView.VERTICAL);
    private final View[] options;
    private final View closeButton;
    private int currentPosition;
    private int selected = -1;

    public CallOverlay(Context context) {
        super(context);
        setBackgroundColor(theme.windowBackground);
        // the screen below takes no touches while the overlay shows
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.sms_template_overlay, this, true);
        templates = new Gson().fromJson(f_2.getPrefs(context).prefs.getString(PREF, "[]"), new TypeToken<ArrayList<String>>() { }.getType());
        ArrayList<String> rows = new ArrayList<>(templates);
        rows.add(newTemplateMarker);
        recyclerView = findViewById(R.id.sms_templates_list);
        layoutManager.scrollEnabled = true;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new SmsTemplateAdapter(this, rows, 20f, new ManageNumbersCallback(false, this, 2)));
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new ScrollListener(0, this));
        options = new View[] {findViewById(R.id.sms_templates_reply), findViewById(R.id.sms_templates_edit)};
        for (int option = 0; option < options.length; option++) {
            options[option].setOnClickListener(new ActionClickListener2(option, 1, this));
        }
        closeButton = findViewById(R.id.sms_templates_close);
        closeButton.setOnClickListener(new TemplateClickListener(0, this));
        selectOption(mode.ordinal(), this);
        int last = templates.indexOf(f_2.getPrefs(context).prefs.getString("last_used_sms_template", ""));
        recyclerView.post(new DeferredAction(layoutManager, Math.max(last, 0), this, 3));
    }

    public void setListener(TemplateActionCallback listener) {
        this.listener = listener;
    }

    public EditMode getMode() {
        return mode;
    }

    /** The row in the middle of the list now. */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The row the list last settled on, which is drawn highlighted. */
    public int selectedPosition() {
        return selected;
    }

    public void attachTo(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The keyboard goes away. */
    public void hide() {
        InputMethodManager keyboard = getContext().getSystemService(InputMethodManager.class);
        keyboard.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /** Fades out, then leaves the screen. */
    public void dismiss() {
        hide();
        animate().alpha(0f).setDuration(150L).withEndAction(new ViewRunnable(1, this)).start();
    }

    public void onListScrolled() {
        updateCurrentItem();
    }

    /** The list stopped: it snaps to the nearest row, which becomes the selected one. */
    public void onScrollIdle() {
        recyclerView.post(new ActionTask(this, layoutManager, 17));
    }

    public void updateCurrentItem() {
        View centred = snapHelper.findSnapView(layoutManager);
        if (centred != null) {
            currentPosition = layoutManager.getPosition(centred);
        }
    }

    /** The centred row is drawn as selected; in EDIT mode its delete icon removes it. */
    public void notifyItemSelected() {
        int previous = selected;
        selected = currentPosition;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (previous >= 0 && previous != selected) {
            adapter.notifyItemChanged(previous);
        }
        adapter.notifyItemChanged(selected);
    }

    /** The delete icon of the template at position (SmsTemplateAdapter). */
    void delete(int position) {
        SmsTemplateAdapter adapter = (SmsTemplateAdapter) recyclerView.getAdapter();
        templates.remove(position);
        adapter.templates.remove(position);
        saveTemplates();
        adapter.notifyItemRemoved(position);
        currentPosition = Math.min(position, adapter.templates.size() - 1);
        onScrollIdle();
    }

    public static List<String> savedTemplates(CallOverlay overlay) {
        return overlay.templates;
    }

    public void saveTemplates() {
        f_2.getPrefs(getContext()).prefs.edit().putString(PREF, new Gson().toJson(templates)).apply();
    }

    /** While a row is edited the list stays put and the buttons do nothing. */
    public static void setControlsEnabled(CallOverlay overlay, boolean enabled) {
        overlay.layoutManager.scrollEnabled = enabled;
        for (View option : overlay.options) {
            option.setEnabled(enabled);
        }
        overlay.closeButton.setEnabled(enabled);
    }

    /** The option buttons: 0 replies with a template, 1 edits them. */
    public static void selectOption(int option, CallOverlay overlay) {
        overlay.mode = EditMode.values()[option];
        for (int i = 0; i < overlay.options.length; i++) {
            overlay.options[i].setBackgroundColor(i == option ? overlay.theme.activeRowBackground : 0);
        }
        overlay.recyclerView.getAdapter().notifyDataSetChanged();
        overlay.recyclerView.post(() -> overlay.notifyItemSelected());
    }
}
