package app.billing

/**
 * Coroutine body started once billing setup has finished.
 */
internal suspend fun BillingService.initBilling() {
    // Suspends until awaitSetup returns; this body does nothing else.
    awaitSetup()
}
