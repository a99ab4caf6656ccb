package com.zaltevo.engage.core.repo

interface NumberNetwork {
    
    /**
     * Takes the same token and app id as CommandsNetwork.fetchCommands but returns plain strings.
     */
    fun fetchNumbers(token: String?, appId: String?): List<String>
    
}
