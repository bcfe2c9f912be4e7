/*
 * Calls iGolfDao.deleteIGolf with the key and returns whatever it returns.
 */
package app.telvono.viewmodels

suspend fun MapViewModel.RefreshIGolf(key: String) = iGolfDao.deleteIGolf(key)
