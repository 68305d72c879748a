package app.activities;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

/**
 * The app's base activity. Every screen extends it; back presses go through
 * {@link #handleBackPressed()} and finish the screen when it returns false. The theme follows
 * the colours chosen in the settings.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public BaseActivity() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!handleBackPressed()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(d_2.x(this, f_2.F(this).getThemeColor(), false));
        super.onCreate(savedInstanceState);
    }

    /** Returns true when the screen consumed the back press itself. */
    public boolean handleBackPressed() {
        return false;
    }
}
