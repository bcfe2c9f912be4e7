/*
 * Data class bundling a session's ids, index, timestamp, data-collection status and Firebase
 * installation credentials.
 */
package sessions

public data class SessionInfo(
  val sessionId: String,
  val firstSessionId: String,
  val sessionIndex: Int,
  val eventTimestampUs: Long,
  val dataCollectionStatus: DataCollectionStatus,
  val firebaseInstallationId: String,
  val firebaseAuthenticationToken: String,
)
