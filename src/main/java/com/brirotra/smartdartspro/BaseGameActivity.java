package com.brirotra.smartdartspro;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import org.andengine.ui.activity.LayoutGameActivity;

/**
 * BaseGameActivity should be extended by activities that connect to the
 * Play Games service.
 *
 */
public abstract class BaseGameActivity extends LayoutGameActivity implements GameHelper.GameHelperListener {

    // The game helper object. This class is mainly a wrapper around this object.
    protected GameHelper gameHelper;

    /**
     * Passed to the helper only when getGameHelper first creates it; changing it later has no
     * effect.
     */
    protected boolean autoStartSignIn = false;

    // Client type flags passed to the game helper.
    protected int clientType = 1;

    // Constructs a BaseGameActivity with the default client type.
    protected BaseGameActivity() {
    }

    // Constructs a BaseGameActivity with the requested clients.
    protected BaseGameActivity(int clientType) {
        setClientType(clientType);
    }

    /**
     * Must be called before onCreate, because the helper is built there and keeps the value it was
     * given.
     */
    protected void setClientType(int clientType) {
        this.clientType = clientType;
    }

    /**
     * Returns the game helper, creating it on first use.
     */
    public GameHelper getGameHelper() {
        // Lazily created so that subclasses may request the helper before or during onCreate;
        // either path gives the same single instance.
        if (gameHelper == null) {
            gameHelper = new GameHelper(this, clientType);
            gameHelper.setAutoStartSignIn(autoStartSignIn);
        }
        return gameHelper;
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        if (gameHelper == null) {
            getGameHelper();
        }
        // setup must precede onStart, because onStart and onActivityResult use gameHelper without
        // a null check.
        gameHelper.setup(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        gameHelper.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        gameHelper.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent)
    {
        super.onActivityResult(requestCode, responseCode, intent);

        // The helper sees every result after the activity's own super call, sign-in results
        // included.
        gameHelper.onActivityResult(requestCode, responseCode, intent);
    }

    protected GoogleApiClient getApiClient() {
        return gameHelper.getApiClient();
    }

    protected String getPendingInvitationId() {
        return gameHelper.getInvitationId();
    }
}
