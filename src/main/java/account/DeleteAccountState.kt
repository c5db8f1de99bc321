package account

/** The account deletion page's state: idle (app.ui3.InitialAuthState), deleting, done or failed (app.ui3.ErrorResult). */
interface DeleteAccountState

/**
 * Holds no data, so one shared instance stands for every deletion in progress.
 */
data object DeleteAccountLoading : DeleteAccountState

data object DeleteAccountDone : DeleteAccountState
