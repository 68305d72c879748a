/*
 * Implements several unrelated callback and factory interfaces in one class, and the kind passed
 * to the constructor picks the behaviour of the methods that switch on it. Kind 20 silences the
 * profile-installer logging, and kind 27 makes selectField return the primary profile. Every other
 * kind logs and returns the fallback profile. The menu callbacks and several hooks do nothing,
 * view models come from a static helper, and createLine builds a one-segment Path.
 */
package app.shape;

import android.graphics.Path;
import android.util.Log;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import f1.RequestOptions;
import f5.ProfileRecord;
import m7.KClassType;

import java.security.MessageDigest;
import java.util.ArrayList;

public class InstallerCallback implements MenuPresenter.Callback, ViewModelProvider.Factory, app.ui.DiagnosticsCallback, i1.CreatorFactory, j2.ResultCallback {
    public final int kind;
    public InstallerCallback(int kind) {
        this.kind = kind;
    }

    public static volatile InstallerCallback cachedInstance;
    public static InstallerCallback defaultInstance;

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {}

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        return false;
    }

    /**
     * Returns a new Path holding a single open straight segment from (x1, y1) to (x2, y2).
     */
    public static Path createLine(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    @Override
    public ViewModel create(Class modelClass) {
        return com.bumptech.glide.f_2.o(modelClass);
    }

    /**
     * The extras argument is ignored, so creation depends only on the class.
     */
    @Override
    public ViewModel create(Class modelClass, RequestOptions extras) {
        return create(modelClass);
    }

    @Override
    public ViewModel create(KClassType modelClass, RequestOptions extras) {
        // Converts the KClassType to a Class and passes it through the extras overload, so all
        // three overloads end in the single-argument one.
        return create(com.bumptech.glide.d_2.s(modelClass), extras);
    }

    public Object selectField(ProfileRecord profile) {
        switch (kind) {
            case 27:
                return profile.primaryProfile;
            default:
                return profile.fallbackProfile;
        }
    }

    @Override
    public void logCompressedProfile() {
        switch (kind) {
            // Kind 20 drops the diagnostic without logging anything.
            case 20:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
        }
    }

    @Override
    public Object createList() {
        return new ArrayList();
    }

    @Override
    public void logResult(int resultCode, Object result) {
        switch (kind) {
            case 20:
                break;
            default:
                String tag = "";
                // Codes without a case, such as 0 or 9, keep the empty tag and are logged with an
                // empty message.
                switch (resultCode) {
                    case 1:
                        tag = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        tag = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        tag = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        tag = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        tag = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        tag = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        tag = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        tag = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        tag = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        tag = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                // For codes 6, 7 and 8 the result is cast to Throwable, so callers must pass a
                // Throwable or null there, and any other object throws ClassCastException.
                if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
                    Log.e("ProfileInstaller", tag, (Throwable) result);
                } else {
                    Log.d("ProfileInstaller", tag);
                }
                break;

        }
    }

    private final void onStatus(int sessionId, Object status) {}

    private final void onFailure(Object errorCode) {}

    private final void onDiagnostics() {}

    /**
     * Does nothing, so dest and the digest are left untouched.
     */
    @Override
    public void updateDigest(byte[] dest, Object input, MessageDigest digest) {}
}
