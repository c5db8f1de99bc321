package app.login

/**
 * One-off events of the sign-in screens, sent through LoginViewModel's events channel: signed in,
 * a code sent to the phone, a WeChat user that has to bind a phone.
 */
sealed interface LoginEvent {
    /**
     * Data objects carry no payload, and equality and toString come from the type alone.
     */
    data object LoggedIn : LoginEvent

    data object CodeSent : LoginEvent

    data object NeedBindPhone : LoginEvent
}
