package account;

import android.content.Context;

/** Built by the signal-info screen, which only checks that it could be made. */
public final class AccountStatusHelper {
    public final Context context;

    public AccountStatusHelper(Context context) {
        this.context = context;
    }
}
