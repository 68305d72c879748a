/*
 * Static helpers that activities call once their views exist. enableEdgeToEdge turns off
 * system-window fitting and pads views from an insets listener on the content view. observe
 * colours and pads the app bar and wires its toolbar's back arrow. applyMenu tints the icons of
 * the top-level menu items.
 */
package ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.h;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The screens that draw behind the system bars: insets for their views, and their app bar and
 * toolbar menu in the theme's colours. The last argument of each is Kotlin's default-argument mask
 * that the callers pass along.
 */
public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    /**
     * Draws behind the system bars: the top view (when given) is padded by the status bar and the
     * listed views by the navigation bar.
     */
    public static void enableEdgeToEdge(Activity activity, View topView, List<? extends View> padBottomViews,
                                        Object unused, int defaults) {
        // With fitting off, the window lays out under the status and navigation bars, so the
        // padding the listener sets is what keeps content clear of them.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        View content = activity.findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            if (topView != null) {
                // Padding is set to the bar size rather than added to it, so repeated insets
                // dispatches do not grow it; left, right and bottom padding are kept.
                topView.setPadding(topView.getPaddingLeft(), bars.top, topView.getPaddingRight(), topView.getPaddingBottom());
            }
            // padBottomViews must not be null; an empty list pads nothing.
            for (View padded : padBottomViews) {
                padded.setPadding(padded.getPaddingLeft(), padded.getPaddingTop(), padded.getPaddingRight(), bars.bottom);
            }
            // The insets are returned unconsumed, so the content's children still receive them.
            return insets;
        });
    }

    /**
     * The app bar in the theme's primary colour, padded by the status bar, with a back arrow that
     * runs onNavigate (or finishes the screen when none is given).
     */
    public static void observe(Activity activity, AppBarLayout appBar, int unused, Function0<?> onNavigate, int defaults) {
        appBar.setBackgroundColor(com.bumptech.glide.f_2.getPrefs(activity).getThemeColor());
        ViewCompat.setOnApplyWindowInsetsListener(appBar, (view, insets) -> {
            // This replaces all of the app bar's padding: the status bar height on top and zero on
            // the other sides.
            view.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0);
            return insets;
        });
        // Only direct children of the app bar are checked; every MaterialToolbar among them gets
        // the arrow and the listener.
        for (int i = 0; i < appBar.getChildCount(); i++) {
            if (appBar.getChildAt(i) instanceof MaterialToolbar) {
                MaterialToolbar toolbar = (MaterialToolbar) appBar.getChildAt(i);
                toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
                toolbar.setNavigationOnClickListener(view -> {
                    if (onNavigate != null) {
                        onNavigate.invoke();
                    } else {
                        activity.finish();
                    }
                });
            }
        }
    }

    /** Tints the menu's icons in the theme's text colour. */
    public static void applyMenu(Activity activity, Menu menu, int unused, int defaults) {
        int color = h.getTextColor(activity);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate() gives this icon its own state, so the tint does not spread to other
                // drawables loaded from the same resource; icons inside submenus are not visited.
                icon.mutate().setTint(color);
            }
        }
    }
}
