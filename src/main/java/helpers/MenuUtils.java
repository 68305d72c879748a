/*
 * Styles menus and toolbars. applyStyle recolours item titles through spans. setupToolbar records
 * each enabled toolbar with its menu background colour in the shared registry and tints its
 * overflow icon.
 */
package helpers;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;

/** Menus in the app's own colours: each styled toolbar is kept in registry with its menu background. */
public final class MenuUtils {
    /**
     * Weak keys let a toolbar be collected once nothing else holds it, and its entry goes with it.
     */
    public static final WeakHashMap<MaterialToolbar, Integer> registry = new WeakHashMap<>();

    private MenuUtils() {
    }

    /** Item titles in the style's text colour: 0 light text (dark menus), 1 dark text. */
    public static void applyStyle(int style, Menu menu) {
        // Any style other than 1 gives white.
        int color = style == 1 ? 0xFF333333 : 0xFFFFFFFF;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SpannableString title = new SpannableString(item.getTitle());
            title.setSpan(new ForegroundColorSpan(color), 0, title.length(), 0);
            item.setTitle(title);
        }
    }

    /**
     * Remembers the toolbar as styled while enabled says so, and tints its overflow button in the
     * text colour that textColor supplies; backgroundColor supplies the menu's background.
     */
    public static void setupToolbar(MaterialToolbar toolbar, Function0<?> backgroundColor, Function0<?> textColor,
                                    Function0<Boolean> enabled, Object unused, Activity activity) {
        if (!enabled.invoke()) {
            return;
        }
        // Both suppliers must return an Integer colour, or these casts throw ClassCastException.
        registry.put(toolbar, (Integer) backgroundColor.invoke());
        if (toolbar.getOverflowIcon() != null) {
            // mutate gives this toolbar its own drawable state, so the tint does not spread to
            // other users of the same icon.
            toolbar.getOverflowIcon().mutate().setTint((Integer) textColor.invoke());
        }
    }
}
