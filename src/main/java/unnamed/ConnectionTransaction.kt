/*
 * Asks database for a connection with readOnly, passes an ei built from scope and both flags, and
 * returns the result.
 */
package unnamed

import androidx.room.PooledConnection
import androidx.room.RoomDatabase
import androidx.room.Transactor
import kotlinx.coroutines.CoroutineScope

class ConnectionTransaction(private val scope: suspend (PooledConnection) -> Any?, private val database: RoomDatabase, private val readOnly: Boolean, private val inTransaction: Boolean) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
         return database.useConnection(readOnly) { t -> if (inTransaction) t.withTransaction(if (readOnly) Transactor.SQLiteTransactionType.DEFERRED else Transactor.SQLiteTransactionType.IMMEDIATE) { scope(this) } else scope(t) }
    }
}
