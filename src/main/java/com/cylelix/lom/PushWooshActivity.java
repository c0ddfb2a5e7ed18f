package com.cylelix.lom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pushwoosh.BaseRegistrationReceiver;
import com.pushwoosh.PushManager;
import com.cylelix.lom.serverConnection.services.PushTokenServerConnection;

/**
 * Base activity that registers the device for push notifications with Pushwoosh. When the
 * registration succeeds, the push token is sent to the application's server.
 */
public class PushWooshActivity extends AppCompatActivity
{
    private static final String C2D_MESSAGE_PERMISSION_SUFFIX = ".permission.C2D_MESSAGE";

    /**
     * Receives the result of the registration, sent by Pushwoosh as a broadcast. A success carries
     * the new token under REGISTER_EVENT, and the token is then sent to the server. After an error
     * (REGISTER_ERROR_EVENT) the app goes on without push notifications.
     */
    private final BroadcastReceiver registrationReceiver = new BaseRegistrationReceiver()
    {
        @Override
        protected void onRegisterActionReceive(Context context, Intent intent)
        {
            if (intent.hasExtra(PushManager.REGISTER_EVENT))
            {
                PushTokenServerConnection.sendPushTokenToServer(PushWooshActivity.this);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Null when the manifest gives no Pushwoosh application id or project id: then the app
        // runs without push notifications.
        PushManager pushManager = PushManager.getInstance(this);
        if (pushManager != null)
        {
            try
            {
                // Counts the application opening for Pushwoosh, then asks for a push token.
                pushManager.onStartup(this);
                pushManager.registerForPushNotifications();
            }
            catch (Exception e)
            {
                // Push notifications are not available on this device.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        registerReceivers();
    }

    @Override
    protected void onPause()
    {
        unregisterReceivers();
        super.onPause();
    }

    private void registerReceivers()
    {
        registerReceiver(registrationReceiver,
                new IntentFilter(getPackageName() + "." + PushManager.REGISTER_BROAD_CAST_ACTION),
                Manifest.permission.C2D_MESSAGE, null);
    }

    private void unregisterReceivers()
    {
        unregisterReceiver(registrationReceiver);
    }
}
