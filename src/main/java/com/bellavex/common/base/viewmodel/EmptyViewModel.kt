/*
 * Adds nothing to TemplateViewModel; the @Inject constructor lets the injector create it.
 */
package com.bellavex.common.base.viewmodel

import javax.inject.Inject

class EmptyViewModel @Inject constructor() : TemplateViewModel()
