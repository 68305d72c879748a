/*
 * Shared base for every screen: it sets the saved theme before the screen builds its views,
 * adjusts status bar icons on each resume from a subclass's dark-mode answer, and routes back
 * presses through an overridable hook.
 */
package app.activities;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The app's base activity. Every screen extends it; back presses go through
 * {@link #handleBackPressed()} and finish the screen when it returns false. The theme follows
 * the colours chosen in the settings.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The screen's app bar, given by applyAppBar. */
    public AppBarLayout appBarLayout;

    public BaseActivity() {
        // Registered in the constructor with this activity as lifecycle owner, so it receives
        // presses only while the screen is started and is removed when the screen is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!handleBackPressed()) {
                    // Finishing here replaces the default back handling, so a subclass that
                    // returns false always closes its screen.
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate, or the views created there would use the
        // manifest's theme instead of the saved colour.
        setTheme(d_2.getThemeId(this, f_2.getPrefs(this).getThemeColor(), false));
        super.onCreate(savedInstanceState);
    }

    /** A screen that draws its own bars tells here whether its background is dark. */
    public Boolean getDarkMode() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null answer leaves the status bar as the theme set it. Checking on every resume lets a
        // screen whose background changed while it was paused match it on return.
        Boolean dark = getDarkMode();
        if (dark != null) {
            // light icons on a dark background, dark icons on a light one
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(!dark);
        }
    }

    /** registerForActivityResult with the callback first, as the screens call it. */
    public <I, O> ActivityResultLauncher<I> registerLauncher(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        // registerForActivityResult throws IllegalStateException once the activity is started, so
        // call this before then, for example from a field initialiser or onCreate.
        return registerForActivityResult(contract, callback);
    }

    /** Keeps the app bar, lifted while the content is scrolled. */
    public void applyAppBar(View scrollingView, AppBarLayout appBar) {
        appBarLayout = appBar;
        // Any other view type is still stored as appBarLayout but gets no lift listener. Example:
        // scrolling back to y = 0 lowers the bar, and any y above 0 lifts it.
        if (scrollingView instanceof NestedScrollView) {
            ((NestedScrollView) scrollingView).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (view, x, y, oldX, oldY) -> appBar.setLifted(y > 0));
        }
    }

    /** Returns true when the screen consumed the back press itself. */
    public boolean handleBackPressed() {
        return false;
    }
}
