package sessions

/** Whether performance and crash data collection are on, and the session sampling rate. */
public data class DataCollectionStatus(
  val performanceEnabled: Boolean,
  val crashlyticsEnabled: Boolean,
  val sessionSamplingRate: Double,
)
