/*
 * Holds one selectable audio route: the display label, icon text, route kind and, for HARDWARE
 * routes, the AudioDeviceInfo. equals, hashCode and toString cover all four fields, so two items
 * are equal only when every field matches.
 */
package app.calls;

import android.media.AudioDeviceInfo;

import java.util.Objects;


public final class RouteItem {

    /**
     * Null for the EARPIECE and SPEAKER items that AudioRouteDialog builds.
     */
    public final AudioDeviceInfo device;
    public final String icon;
    public final String label;
    public final AudioRoute type;

    public RouteItem(String label, String icon, AudioRoute type, AudioDeviceInfo device) {
        this.label = label;
        this.icon = icon;
        this.type = type;
        this.device = device;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteItem)) {
            return false;
        }
        RouteItem routeItem = (RouteItem) obj;
        if (!Objects.equals(this.label, routeItem.label)) {
            return false;
        }
        if (!Objects.equals(this.icon, routeItem.icon)) {
            return false;
        }
        if (this.type != routeItem.type) {
            return false;
        }
        return Objects.equals(this.device, routeItem.device);
    }

    @Override
    public final int hashCode() {
        // Objects.hash covers label, icon and type, and that value is multiplied by 31 before the
        // device hash is added, or 0 when device is null. For example, an earpiece item whose
        // three-field hash is h gets h*31.
        int result = Objects.hash(this.label, this.icon, this.type) * 31;
        AudioDeviceInfo audioDeviceInfo = this.device;
        return result + (audioDeviceInfo == null ? 0 : audioDeviceInfo.hashCode());
    }

    @Override
    public final String toString() {
        return "RouteItem(label=" + this.label + ", icon=" + this.icon + ", type=" + this.type + ", device=" + this.device + ")";
    }
}
