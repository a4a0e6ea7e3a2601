/*
 * Asks database for a connection with readOnly, passes an action built from block and both flags, and
 * returns the result.
 */
package unnamed

import androidx.room.PooledConnection
import androidx.room.RoomDatabase
import androidx.room.Transactor
import kotlinx.coroutines.CoroutineScope

class ConnectionTransaction(private val block: suspend (PooledConnection) -> Any?, private val database: RoomDatabase, private val readOnly: Boolean, private val inTransaction: Boolean) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
         return database.useConnection(readOnly) { connection -> if (inTransaction) connection.withTransaction(if (readOnly) Transactor.SQLiteTransactionType.DEFERRED else Transactor.SQLiteTransactionType.IMMEDIATE) { block(this) } else block(connection) }
    }
}
