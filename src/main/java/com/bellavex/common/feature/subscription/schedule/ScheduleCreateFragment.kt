/*
 * Inherits every schedule editing behaviour unchanged, adding no members.
 */
package com.bellavex.common.feature.subscription.schedule

class ScheduleCreateFragment : ScheduleEditFragment()
