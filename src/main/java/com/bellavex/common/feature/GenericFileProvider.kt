/*
 * Subclasses the AndroidX FileProvider without adding or overriding any behavior.
 */
package com.bellavex.common.feature

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
