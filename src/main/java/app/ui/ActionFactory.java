/*
 * Builds g3_2 actions from a label id and a callback, all sharing one InstallerCallback created
 * with 17.
 */
package app.ui;

import androidx.appcompat.widget.g3_2;

import config.ActionConfig;
import app.shape.InstallerCallback;

public abstract class ActionFactory {
    public static final InstallerCallback iconPool = new InstallerCallback(17);

    public static g3_2 createAction(int label, ActionCallback callback) {
        ActionConfig config = new ActionConfig(label);
        return new g3_2(config, callback, iconPool);
    }
}
