/*
 * Gives every telemetry event kind a fixed pair of numbers. Each nested sealed group passes its
 * group code to Event, and each leaf class passes its subCode to its group, so where a leaf is
 * declared fixes its pair. TelemetryEvent.encode writes only these two numbers, and parse rebuilds
 * a plain Event from them, so an event read back is not an instance of any leaf class. Event does
 * not override equals, so == is identity: two events with the same pair match only when their code
 * and subCode fields are compared.
 */
package com.zaltevo.engage.core.service.analytics

/**
 * A telemetry event kind: code is its group, subCode the event within the group. An event read
 * back from storage is a plain Event with the same two numbers.
 */
open class Event(val code: Int, val subCode: Int) {

    /**
     * Group 1, subCodes 1 to 4 with the binary steps first, so PinStartStep1 is (1, 3).
     */
    sealed class ChallengeStart(subCode: Int) : Event(1, subCode) {
        class BinaryStartStep1 : ChallengeStart(1)
        class BinaryStartStep2 : ChallengeStart(2)
        class PinStartStep1 : ChallengeStart(3)
        class PinStartStep2 : ChallengeStart(4)
    }

    /**
     * Group 2 continues the same flows at step 3, but its subCodes start again at 1:
     * BinaryCompleteStep3 is (2, 1) and PinCompleteStep3 is (2, 4).
     */
    sealed class ChallengeComplete(subCode: Int) : Event(2, subCode) {
        class BinaryCompleteStep3 : ChallengeComplete(1)
        class BinaryCompleteStep4 : ChallengeComplete(2)
        class BinaryCompleteStep5 : ChallengeComplete(3)
        class PinCompleteStep3 : ChallengeComplete(4)
        class PinCompleteStep4 : ChallengeComplete(5)
        class PinCompleteStep5 : ChallengeComplete(6)
    }

    sealed class ChallengeFlowEvent(subCode: Int) : Event(3, subCode) {
        class PushStartEvent : ChallengeFlowEvent(1)
        class PushFailEvent : ChallengeFlowEvent(2)
        class SmsStartEvent : ChallengeFlowEvent(3)
        class SmsFailEvent : ChallengeFlowEvent(4)
    }

    sealed class CompleteStepEvents(subCode: Int) : Event(4, subCode) {
        class RegistrationStartEvent : CompleteStepEvents(1)
        class RegistrationRetryEvent : CompleteStepEvents(2)
        class RegistrationSuccessEvent : CompleteStepEvents(3)
        class CodeSubmitEvent : CompleteStepEvents(4)
        class CodeRejectedEvent : CompleteStepEvents(5)
        class CodeVerifiedEvent : CompleteStepEvents(6)
    }

    sealed class CommandEvent(subCode: Int) : Event(5, subCode) {
        class RefreshTokenEvent : CommandEvent(1)
        class EventBuilder : CommandEvent(2)
        class ConfigUpdateEvent : CommandEvent(3)
        class UnknownCommandEvent : CommandEvent(4)
    }

    /**
     * Group 6 holds the most kinds. After CleanupEvent (9) and UnhandledCacheMode (10), the four
     * outcomes Ok, NoPermission, NonExistent and Unknown repeat in that order for four calls in
     * blocks of four, so BatchStatusNonExistent is 19 + 2 = 21.
     */
    sealed class ContactEvent(subCode: Int) : Event(6, subCode) {
        class TtlEvent : ContactEvent(1)
        class NoANumbersEvent : ContactEvent(2)
        class PeriodicCleaningEvent : ContactEvent(3)
        class ANumberRemovalEvent : ContactEvent(4)
        class NoContentNoAbstEvent : ContactEvent(5)
        class NoAbstNumbersEvent : ContactEvent(6)
        class NoZalteVoNumbersEvent : ContactEvent(7)
        class ApiReturn404Event : ContactEvent(8)
        class CleanupEvent : ContactEvent(9)
        class UnhandledCacheMode : ContactEvent(10)
        class InsightsTokenOk : ContactEvent(11)
        class InsightsTokenNoPermission : ContactEvent(12)
        class InsightsTokenNonExistent : ContactEvent(13)
        class InsightsTokenUnknown : ContactEvent(14)
        class BatchLookupOk : ContactEvent(15)
        class BatchLookupNoPermission : ContactEvent(16)
        class BatchLookupNonExistent : ContactEvent(17)
        class BatchLookupUnknown : ContactEvent(18)
        class BatchStatusOk : ContactEvent(19)
        class BatchStatusNoPermission : ContactEvent(20)
        class BatchStatusNonExistent : ContactEvent(21)
        class BatchStatusUnknown : ContactEvent(22)
        class BatchReportOk : ContactEvent(23)
        class BatchReportNoPermission : ContactEvent(24)
        class BatchReportNonExistent : ContactEvent(25)
        class BatchReportUnknown : ContactEvent(26)
    }

    /**
     * Group 7. SubCodes are unique only within a group, so Received (7, 1) and BinaryStartStep1
     * (1, 1) differ only by code.
     */
    sealed class ContentPushMessage(subCode: Int) : Event(7, subCode) {
        class Received : ContentPushMessage(1)
        class Expired : ContentPushMessage(2)
        class TidMissing : ContentPushMessage(3)
        class JwtMissing : ContentPushMessage(4)
        class GetUrlMissing : ContentPushMessage(5)
        class DoneUrlMissing : ContentPushMessage(6)
        class DownloadTimeout : ContentPushMessage(7)
        class DownloadFailed : ContentPushMessage(8)
        class ContentNull : ContentPushMessage(9)
        class Downloaded : ContentPushMessage(10)
        class Saved : ContentPushMessage(11)
        class NotifyTimeout : ContentPushMessage(12)
        class NotifyFailed : ContentPushMessage(13)
        class Completed : ContentPushMessage(14)
    }

    sealed class DeviceState(subCode: Int) : Event(8, subCode) {
        class DozeModeEvent : DeviceState(1)
        class BatterySaverEvent : DeviceState(2)
        class DataSaverEvent : DeviceState(3)
        class NetworkUnavailableEvent : DeviceState(4)
        class BatteryLevelEvent : DeviceState(5)
        class PushThrottled : DeviceState(6)
        class Active : DeviceState(7)
        class WorkingSet : DeviceState(8)
        class Frequent : DeviceState(9)
        class Rare : DeviceState(10)
        class Restricted : DeviceState(11)
    }

    /**
     * Inside Event's body the simple name Exception means this group and not kotlin.Exception, so
     * a throwable type used in here has to be written qualified.
     */
    sealed class Exception(subCode: Int) : Event(9, subCode) {
        class ApiFailureEvent : Exception(1)
        class ContentException : Exception(2)
        class NotifyException : Exception(3)
    }

    sealed class Registration(subCode: Int) : Event(10, subCode) {
        class ChallengeCompletedPayload : Registration(1)
    }

    sealed class Telemetry(subCode: Int) : Event(11, subCode) {
        class Crash : Telemetry(1)
    }

    sealed class TokenRefreshEvent(subCode: Int) : Event(12, subCode) {
        class MissingApiKeyEvent : TokenRefreshEvent(1)
        class UnchangedEvent : TokenRefreshEvent(2)
        class RefreshedEvent : TokenRefreshEvent(3)
        class RefreshFailedEvent : TokenRefreshEvent(4)
    }

    sealed class UnknownPushEvent(subCode: Int) : Event(13, subCode) {
        class UnknownPushEventData : UnknownPushEvent(1)
    }

    /** The caller-ID overlay of a call: shown, then the call answered or ignored. */
    sealed class CallEvent(subCode: Int) : Event(14, subCode) {
        class Displayed : CallEvent(1)
        class Answered : CallEvent(2)
        class Ignored : CallEvent(3)
    }

    /**
     * Both numbers come from the caller, so this class can carry a pair that no leaf declares, or
     * one that a leaf already uses. TelemetryEvent.parse builds a plain Event, not this class.
     */
    class UnknownEvent(code: Int, subCode: Int) : Event(code, subCode)
}
