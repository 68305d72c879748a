/*
 * Edits colour and theme settings in the shown map and writes them to preferences only on Save.
 * onCreate loads each setting with a fallback, wires the switches and the theme row, then calls
 * show(). Every edit goes through change(), which stores the value, marks changed and redraws all
 * swatches. save() writes each entry with putBoolean or putInt according to its runtime type, so
 * shown may hold only Boolean and Integer values. Back while changed opens a prompt whose answer
 * either saves or just finishes.
 */
package cz.telvolin.base.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.activities.BaseActivity;
import app.calls.CustomizationClickListener;
import app.ui.listeners.ViewBindingFactory;
import app.ui2.SettingsScreenBinding;
import app.util.UriBuilder;
import colorpicker.ColorPicker;
import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.h;
import cz.telvolin.base.views.MyMaterialSwitch;
import cz.telvolin.phone.R;
import dialogs.BlockDialogState;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

/**
 * The app's colours: the theme (light, dark or custom), the system's colours instead, each colour
 * row (the colour picker; the primary colour from the palette, since the app has a theme for each
 * palette colour) and the SIM colours. The changes apply when saved; leaving with changes asks
 * whether to save them.
 */
public final class CustomizationActivity extends BaseActivity {
    /** Read by the rows' click listener as it was built; it holds no value. */
    public static final int state = 0;
    /** The colour rows: the swatch and the setting each keeps. */
    private static final Object[][] COLORS = {
        {R.id.customization_text_color, "text_color"},
        {R.id.customization_background_color, "background_color"},
        {R.id.customization_primary_color, "primary_color"},
        {R.id.customization_accent_color, "accent_color"},
        {R.id.customization_app_icon_color, "app_icon_color"},
        {R.id.customization_navbar_color, "app_navbar_color"},
        {R.id.customization_popup_menu_background_color, "menu_background_color"},
        {R.id.customization_popup_menu_text_color, "menu_text_color"},
        {R.id.customization_sim1_color, "custom_sim1_color"},
        {R.id.customization_sim2_color, "custom_sim2_color"},
    };
    /**
     * Indexed by theme_id_mts, so that setting must stay 0, 1 or 2; for example, 2 shows
     * theme_custom.
     */
    private static final int[] THEMES = {R.string.theme_light, R.string.theme_dark, R.string.theme_custom};

    /**
     * In NONE mode the binding is created on the first getValue, without locking.
     */
    private final Lazy<SettingsScreenBinding> binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 99));
    /** The colours and switches as shown, saved only on Save. */
    private final Map<String, Object> shown = new LinkedHashMap<>();
    /**
     * Set by every change() and cleared only by save(); handleBackPressed reads it.
     */
    private boolean changed;

    private SharedPreferences prefs() {
        return f_2.getPrefs(this).prefs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getValue().coordinatorLayout);
        // One fallback for each of the first four COLORS rows, in order; rows from index 4 on fall
        // back to getThemeColor(), so an unsaved navbar colour at index 5 gets the theme colour.
        int[] defaults = {h.getTextColor(this), h.getBackgroundColor(this), f_2.getPrefs(this).getThemeColor(), h.getAccentColor(this)};
        for (int i = 0; i < COLORS.length; i++) {
            String key = (String) COLORS[i][1];
            shown.put(key, prefs().getInt(key, i < defaults.length ? defaults[i] : f_2.getPrefs(this).getThemeColor()));
        }
        // A missing theme id counts as 2, which is THEMES' custom entry.
        shown.put("theme_id_mts", prefs().getInt("theme_id_mts", 2));
        shown.put("is_using_system_theme", f_2.getPrefs(this).isUsingSystemTheme());
        shown.put("custom_sim_icon_color", prefs().getBoolean("custom_sim_icon_color", false));
        // Must come after the shown.put calls above, because onSwitch reads its initial state from
        // shown.
        onSwitch(R.id.settings_use_dynamic_theme, "is_using_system_theme");
        onSwitch(R.id.settings_use_custom_sim_color, "custom_sim_icon_color");
        findViewById(R.id.customization_theme_holder).setOnClickListener(view -> chooseTheme());
        binding.getValue().toolbar.inflateMenu(R.menu.menu_customization);
        binding.getValue().toolbar.setOnMenuItemClickListener(item -> {
            save();
            return true;
        });
        // Called last, once every key that show() unboxes is in shown.
        show();
    }

    private void onSwitch(int id, String key) {
        MyMaterialSwitch option = findViewById(id);
        // Unboxes the value, so the key must already be in shown as a Boolean.
        option.setChecked((Boolean) shown.get(key));
        ((android.view.View) option.getParent()).setOnClickListener(view -> {
            option.toggle();
            change(key, option.isChecked());
        });
    }

    private void change(String key, Object value) {
        shown.put(key, value);
        changed = true;
        // Redraws every row and rebinds its click listener, so switching to the system colours
        // takes effect at once.
        show();
    }

    /** The swatches and the theme as they are now; with the system's colours the rows do nothing. */
    private void show() {
        boolean system = (Boolean) shown.get("is_using_system_theme");
        for (Object[] row : COLORS) {
            ImageView swatch = findViewById((Integer) row[0]);
            String key = (String) row[1];
            d_2.setCircleBackground(swatch, (Integer) shown.get(key), h.getBackgroundColor(this));
            ((android.view.View) swatch.getParent()).setOnClickListener(system ? new CustomizationClickListener(0)
                : view -> pick(key));
        }
        ((TextView) findViewById(R.id.customization_theme)).setText(THEMES[(Integer) shown.get("theme_id_mts")]);
    }

    private void pick(String key) {
        // Only the primary colour uses ColorPicker, whose callback always applies the colour; the
        // others use BlockDialogState and apply it only when picked is true.
        if (key.equals("primary_color")) {
            new ColorPicker(this, color -> {
                change(key, color);
                return Unit.INSTANCE;
            });
        } else {
            new BlockDialogState(this, (Integer) shown.get(key), (picked, color) -> {
                if (picked) {
                    change(key, color);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /** Light and dark set the text and background colours; custom keeps them. */
    private void chooseTheme() {
        String[] names = {getString(THEMES[0]), getString(THEMES[1]), getString(THEMES[2])};
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(R.string.theme)
            .setSingleChoiceItems(names, (Integer) shown.get("theme_id_mts"), (dialog, which) -> {
                // 0 sets text 0xFF333333 on 0xFFFFFFFF, 1 sets text 0xFFFFFFFF on 0xFF212121, and
                // 2 changes neither.
                if (which < 2) {
                    // Put directly, because the change() call below marks changed and redraws once
                    // for all three values.
                    shown.put("text_color", which == 0 ? 0xFF333333 : 0xFFFFFFFF);
                    shown.put("background_color", which == 0 ? 0xFFFFFFFF : 0xFF212121);
                }
                change("theme_id_mts", which);
                dialog.dismiss();
            }).show();
    }

    private void save() {
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, Object> value : shown.entrySet()) {
            // Anything not Boolean is cast to Integer, which holds because every value in shown is
            // one of the two.
            if (value.getValue() instanceof Boolean) {
                editor.putBoolean(value.getKey(), (Boolean) value.getValue());
            } else {
                editor.putInt(value.getKey(), (Integer) value.getValue());
            }
        }
        editor.commit();
        changed = false;
        // Saving also closes the screen.
        finish();
    }

    /** Leaving with changes asks whether to save them. */
    @Override
    public boolean handleBackPressed() {
        // Returning false means nothing was handled here.
        if (!changed) {
            return false;
        }
        // Either answer closes the screen: yes goes through save(), which also finishes, and no
        // finishes without writing.
        new UriBuilder(this, getString(R.string.save_changes), 0, 0, save -> {
            if (save) {
                save();
            } else {
                finish();
            }
            return Unit.INSTANCE;
        }, 124);
        // Back counts as handled while the prompt is open.
        return true;
    }
}
