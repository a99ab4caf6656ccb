/*
 * Declares RouteAnimationActivity as an empty class with no members or supertype.
 */
package com.bellavex.customer.ui.route_ninja

class RouteAnimationActivity
