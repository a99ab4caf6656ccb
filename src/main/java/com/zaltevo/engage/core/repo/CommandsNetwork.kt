package com.zaltevo.engage.core.repo

import com.zaltevo.engage.core.domain.model.Command

interface CommandsNetwork {
    
    /**
     * This call blocks. CommandsDataSource turns its timeouts and other failures into ApiError.
     */
    fun fetchCommands(token: String?, appId: String?): List<Command>
    
}
