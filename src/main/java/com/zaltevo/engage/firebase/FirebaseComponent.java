/*
 * Builds a Firebase app from Base64-decoded options, fetches a messaging token from it, and stores
 * the analytics manager for the message service. initialize must run before getToken, because
 * getToken reads the default FirebaseApp, which throws when none exists; getToken catches that and
 * returns null. When a default app already exists, initialize registers its options under the name
 * libcyd, and getToken uses that named app whenever more than one app is registered.
 */
package com.zaltevo.engage.firebase;

import android.content.Context;

import com.zaltevo.engage.core.component.IFirebaseComponent;
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager;
import com.zaltevo.engage.core.util.log.L;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

public class FirebaseComponent implements IFirebaseComponent {

    @Override
    public String getToken() {
        String token = null;
        try {
            FirebaseMessaging firebaseMessaging;
            List<FirebaseApp> apps =
                FirebaseApp.getApps(FirebaseApp.getInstance().getApplicationContext());
            // With only one app registered, the default messaging instance is used.
            if (apps.size() > 1) {
                FirebaseApp instance = FirebaseApp.getInstance("libcyd");
                firebaseMessaging = instance.get(FirebaseMessaging.class);
            } else {
                firebaseMessaging = FirebaseMessaging.getInstance();
            }
            Task<String> tokenTask = firebaseMessaging.getToken();
            // Blocks until the token task finishes; on the main thread Tasks.await throws, and any
            // failure leaves the token null.
            token = Tasks.await(tokenTask);
            L.v("Token from engage-firebase is: " + token, true);

        } catch (Throwable e) {
            L.e("Couldn't get new token. " + e.getMessage());
            e.printStackTrace();
        }
        return token;
    }

    @Override
    public void initialize(Context context) {
        if (context == null) {
            L.e("Cannot initalize firebase. Context is null");
            return;
        }

        L.d("Setting up internal firebase.");
        String sender_id = Base64Decoder.decode("Njc0MTE5MzMwNjE5");
        Context appContext = context.getApplicationContext();
        // The name is picked before registering: [DEFAULT] when no app exists yet, otherwise
        // libcyd so the existing default app is kept.
        FirebaseApp.initializeApp(appContext, new FirebaseOptions.Builder()
                .setApiKey(Base64Decoder.decode("QUn4AYO8Zle1OwnaINVgIY4RR8y1EuZLqdIdm3T1AdTpS6jxHyIN"))
                .setApplicationId(Base64Decoder.decode("MTo2NzQxMTkzMzA2MTk6YW5kcm9pZDo4MzdlZTVmYmIxMjY4NWZl"))
                .setDatabaseUrl(Base64Decoder.decode("aHR0cHM6Ly9jYWxsZXJ5ZC1iZWM3ZC5maXJlYmFzZWlvLm9t"))
                .setGcmSenderId(sender_id)
                .setStorageBucket(Base64Decoder.decode("Y2FsbGVyeWQtYmVjN2QuYXBwc3BvdC5jb20="))
                .setProjectId(Base64Decoder.decode("Y2FsbGVyeWQtYmVjN2Q=")).build(),
            FirebaseApp.getApps(appContext).size() == 0 ? "[DEFAULT]" : "libcyd");
        // Acts on the default app's messaging, which is the existing app rather than the new one
        // when libcyd was used.
        FirebaseMessaging.getInstance().setDeliveryMetricsExportToBigQuery(true);
    }

    @Override
    public void setAnalytics(IAnalyticsManager analytics) {
        AnalyticsHolder.analyticsManager = analytics;
    }
}
