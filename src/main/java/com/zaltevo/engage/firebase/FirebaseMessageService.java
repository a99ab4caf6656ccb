/*
 * Receives Firebase push messages and token refreshes and forwards them to EngageApp only once it
 * is initialized. Messages whose data EngageApp does not recognise are ignored. For recognised
 * messages, a priority change is first reported as a push-throttled telemetry event through the
 * analytics manager that FirebaseComponent stored, when one is set.
 */
package com.zaltevo.engage.firebase;

import com.zaltevo.engage.core.EngageApp;
import com.zaltevo.engage.core.service.analytics.Event;
import com.zaltevo.engage.core.service.analytics.TelemetryEvent;
import com.zaltevo.engage.core.util.log.L;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.UUID;

public class FirebaseMessageService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        L.d("Received message");

        if (message == null) {
            L.e("Firebase RemoteMessage is null");
            return;
        }

        // Handle push message only if its a Engage message!
        if (EngageApp.isEngageMessage(message.getData())) {
            // A delivered priority that differs from the original one, for example high sent but
            // normal delivered, counts as throttling.
            if (message.getPriority() != message.getOriginalPriority()) {
                if (AnalyticsHolder.analyticsManager != null) {
                    TelemetryEvent pushThrottledEvent = new TelemetryEvent(
                        UUID.randomUUID().toString(), null,
                        new Event.DeviceState.PushThrottled());
                    // Stashed before the upload so the upload includes this event.
                    AnalyticsHolder.analyticsManager.stashImmediateEvent(pushThrottledEvent);
                    AnalyticsHolder.analyticsManager.uploadImmediateEvents(this);
                }
            }

            if (EngageApp.isInitialized()) {
                EngageApp.getInstance().handlePushMessage(message.getData());
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        L.d("Token Refreshed by firebase");
        if (token != null) {
            if (EngageApp.isInitialized()) {
                EngageApp.getInstance().onCustomTokenRefreshed(token);
            }
        }
    }
}
