/*
 * Callback pair for a popup, one method for dismissal and one for completion.
 */
package app.ui.callback2

interface PopupCallback
{
    fun onDismiss();

    fun onComplete();
}
