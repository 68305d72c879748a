/*
 * Six plain enum constants with no fields or behavior.
 */
package app.calls;

public enum OpenAction {
    OPEN_APP,
    OPEN_APP_NEWS,
    OPEN_APP_MISSED_PERM,
    OPEN_STORE_PHONE,
    OPEN_STORE_CALLFILTER,
    OPEN_MY_WEB
}
