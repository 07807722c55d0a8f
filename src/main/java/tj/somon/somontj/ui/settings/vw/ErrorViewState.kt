/*
 * The two error outcomes a settings screen can report: generic or network.
 */
package tj.somon.somontj.ui.settings.vw

sealed class ErrorViewState {
    class Error : ErrorViewState()
    object NetworkError : ErrorViewState()
}
