package app.data.heartbeat;

import android.content.Context;
import android.widget.Toast;

import br.com.calretec.heartbeat.token.Token;
import br.com.garlebex.roadcardapp.R;

/**
 * Result of the token check started by the token screen's button, shown to the driver as a short
 * message. The SDK delivers it on the main thread.
 */
public final class TokenCheckCallback implements Token.CheckTokenCallback {

    public final Context context;

    public TokenCheckCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess() {
        Toast.makeText(context, R.string.token_check_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(int errorCode) {
        Toast.makeText(context, context.getString(R.string.token_check_failure, errorCode), Toast.LENGTH_LONG).show();
    }
}
