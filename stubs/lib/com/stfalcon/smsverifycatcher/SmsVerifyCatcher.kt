// Stands in for the SmsVerifyCatcher library (com.stfalcon.smsverifycatcher), which no registry
// serves. The app only keeps a field of this type and calls onStart/onStop on it; it never makes
// one, so no screen or SMS listener is given to it and there is nothing to register or release.
// The code is read from SMS through AutoDetectOTP instead.
package com.stfalcon.smsverifycatcher

class SmsVerifyCatcher {
    fun onStart() {
        // No SMS listener was given to register.
    }

    fun onStop() {
        // Nothing was registered in onStart.
    }
}
