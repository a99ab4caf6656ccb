/*
 * Request body that carries only a shop location under the JSON key location.
 */
package com.bellavex.common.model.request

import com.google.gson.annotations.SerializedName
import com.bellavex.common.model.Shop

class ProfileBody(
    @SerializedName("location") var location: Shop.Location? = null
) {
}
