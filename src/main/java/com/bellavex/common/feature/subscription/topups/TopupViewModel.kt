/*
 * Declares an empty injectable view model that relies wholly on TemplateViewModel.
 */
package com.bellavex.common.feature.subscription.topups

import com.bellavex.common.base.viewmodel.TemplateViewModel
import javax.inject.Inject

class TopupViewModel @Inject constructor(): TemplateViewModel() {
}
