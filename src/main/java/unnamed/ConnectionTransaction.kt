/*
 * Asks database for a connection with readOnly, passes an ei built from scope and both flags, and
 * returns the result.
 */
package unnamed

class ConnectionTransaction(private val scope: ss, private val database: ia0, private val readOnly: Boolean, private val inTransaction: Boolean) : suspend (qh) -> Any? {
    override suspend fun invoke(coroutineScope: qh): Any? {
         return database.`useConnection$room_runtime_release`(readOnly, ei(null, scope, database, inTransaction, readOnly))
    }
}
