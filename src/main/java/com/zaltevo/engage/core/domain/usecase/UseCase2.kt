package com.zaltevo.engage.core.domain.usecase

/**
 * A use case that runs on the caller's thread.
 */
abstract class UseCase2<Params, Output> {
    abstract fun run(params: Params): Output

    fun runSync(params: Params): Output = run(params)

    fun compute(params: Params): Output = run(params)
}
