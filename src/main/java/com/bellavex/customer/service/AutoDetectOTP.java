/*
 * Waits for one SMS through the Play services SMS Retriever user-consent flow and reports the
 * outcome through SmsCallback. startSmsRetriever registers a broadcast receiver on the
 * application, stores the callback and starts the consent request. The receiver then forwards the
 * result bundle or a failure and unregisters itself.
 */
package com.bellavex.customer.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public class AutoDetectOTP {
    private AppCompatActivity appCompatActivity;
    private Context context;
    private BroadcastReceiver chargerReceiver;
    private SmsCallback smsCallback;

    /**
     * The context must be an AppCompatActivity; any other Context makes this cast throw
     * ClassCastException.
     */
    public AutoDetectOTP(Context context) {
        this.appCompatActivity = (AppCompatActivity) context;
        this.context = this.appCompatActivity.getApplicationContext();
    }

    /**
     * A receiver left over from an earlier start is unregistered first, so two receivers do not
     * both deliver to the callback.
     */
    public void startSmsRetriever(SmsCallback smsCallback) {
        if (chargerReceiver != null) {
            stopSmsReceiver();
        }
        registerReceiver();
        this.smsCallback = smsCallback;
        // A null sender number lets a message from any sender start the consent flow. The task
        // only reports whether the request started; the message itself arrives later through the
        // receiver.
        Task<Void> task = SmsRetriever.getClient(this.context).startSmsUserConsent(null);
        task.addOnSuccessListener(smsCallback::connectionSuccess);
        task.addOnFailureListener(e -> smsCallback.connectionFailed());

    }

    private void registerReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);

        chargerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    // requireNonNull turns a missing status extra into a NullPointerException
                    // instead of skipping the broadcast silently.
                    Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                    switch (Objects.requireNonNull(status).getStatusCode()) {
                        // Every status code unregisters the receiver once handled.
                        case CommonStatusCodes.SUCCESS:
                            smsCallback.smsCallback(extras);
                            stopSmsReceiver();
                            break;
                        case CommonStatusCodes.TIMEOUT:
                            smsCallback.connectionFailed();
                            stopSmsReceiver();
                            break;
                        default:
                            smsCallback.connectionFailed();
                            stopSmsReceiver();
                            break;
                    }
                }
            }
        };
        appCompatActivity.getApplication().registerReceiver(chargerReceiver, filter);
    }
    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * a repeated stop prints the trace rather than crashing.
     */
    public void stopSmsReceiver(){
        try {
            appCompatActivity.getApplicationContext().unregisterReceiver(chargerReceiver);
        }catch(IllegalArgumentException ex){
            ex.printStackTrace();
        }
    }
    /**
     * Returns the first entry that AppSignatureHelper reports, cast to String.
     */
    public static String getHashCode(Context context) {
        return (String) new AppSignatureHelper(context).getAppSignatures().get(0);
    }

    public interface SmsCallback{
        void smsCallback(Bundle bundle);
        void connectionFailed();
        void connectionSuccess(Void unused);
    }
}
