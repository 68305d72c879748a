/*
 * Callback for the template overlay: either dismissal, or the text of a chosen template.
 */
package app.calls;

public interface TemplateActionCallback {

    void onDismiss();

    void onTemplateSelected(String text);
}
