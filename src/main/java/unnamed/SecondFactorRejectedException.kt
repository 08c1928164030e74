package unnamed

/** Der Server hat den Code des zweiten Faktors abgelehnt; [isRetryable]: derselbe Vorgang darf es noch einmal versuchen. */
class SecondFactorRejectedException(message: String, val isRetryable: Boolean) : Exception(message)
