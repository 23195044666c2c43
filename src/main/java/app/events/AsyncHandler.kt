/*
 * Declares two entry points for events of any type: one suspending, one ordinary call.
 */
package app.events

interface AsyncHandler {
    suspend fun handle(event: Any)
    fun onEvent(event: Any)
}
