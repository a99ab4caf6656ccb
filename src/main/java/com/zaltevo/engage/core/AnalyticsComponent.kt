package com.zaltevo.engage.core

/**
 * The component that hands Engage content events to the host's listeners.
 */
interface AnalyticsComponent
