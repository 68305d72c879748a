/*
 * Outcome codes for contact export and import, each of which can fail, succeed or be only partly
 * done.
 */
package app.contacts;

public enum TransferResult {
    EXPORT_FAIL,
    EXPORT_OK,
    EXPORT_PARTIAL,
    IMPORT_FAIL,
    IMPORT_OK,
    IMPORT_PARTIAL;

    TransferResult() {
    }
}
