/*
 * Insert and update shared by the DAOs; deletes are logical and live in each DAO.
 */
package com.quadazo.lib.db.basic

interface BaseDao<T> {
    suspend fun insert(t: T): Long

    suspend fun update(t: T): Int
}
